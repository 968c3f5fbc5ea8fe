package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {
    // Drawing objects reused between calls to drawAddToCartEmpty.
    private static class CacheForAddToCartEmpty {
            private static Paint paint = new Paint();
            private static RectF bezier2Rect = new RectF();
            private static Path bezier2Path = new Path();
        }

    /**
     * Fills the icon into frame in one solid color. canvas and frame must not be null. frame is
     * only read, never changed.
     */
    public static void drawAddToCartEmpty(Canvas canvas, RectF frame, int color) {
            Paint paint = CacheForAddToCartEmpty.paint;
            RectF bezier2Rect = CacheForAddToCartEmpty.bezier2Rect;
            bezier2Rect.set(frame.left + 1.0f, frame.top + 11.0f, frame.left + 75.0f, frame.top + 85.0f);
            // reset() drops the contours from the previous call. Without it, each draw would
            // append another full copy of the icon to the shared Path.
            Path bezier2Path = CacheForAddToCartEmpty.bezier2Path; bezier2Path.reset();
            // Every point is the frame origin plus a fraction of the frame's width or height, so
            // the icon stretches to fit any frame and a non-square frame distorts it. For a frame
            // of (10, 20, 110, 220), this point lands at (10 + 100 × 0.50667, 20 + 200 × 0.11465)
            // = (60.667, 42.93). A frame with zero width or height collapses the points onto a
            // line or a single spot, so nothing is filled.
            bezier2Path.moveTo(frame.left + frame.width() * 0.50667f, frame.top + frame.height() * 0.11465f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.50676f, frame.top + frame.height() * 0.11464f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.50612f, frame.top + frame.height() * 0.11475f, frame.left + frame.width() * 0.50548f, frame.top + frame.height() * 0.1149f, frame.left + frame.width() * 0.50486f, frame.top + frame.height() * 0.11508f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.50456f, frame.top + frame.height() * 0.11517f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.49707f, frame.top + frame.height() * 0.11686f, frame.left + frame.width() * 0.49185f, frame.top + frame.height() * 0.12351f, frame.left + frame.width() * 0.49212f, frame.top + frame.height() * 0.13103f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.49212f, frame.top + frame.height() * 0.40694f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.43943f, frame.top + frame.height() * 0.35536f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.43946f, frame.top + frame.height() * 0.3554f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.43609f, frame.top + frame.height() * 0.35186f, frame.left + frame.width() * 0.43124f, frame.top + frame.height() * 0.35003f, frame.left + frame.width() * 0.42632f, frame.top + frame.height() * 0.35046f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.42648f, frame.top + frame.height() * 0.35043f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.42583f, frame.top + frame.height() * 0.35055f, frame.left + frame.width() * 0.4252f, frame.top + frame.height() * 0.3507f, frame.left + frame.width() * 0.42457f, frame.top + frame.height() * 0.35088f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.42446f, frame.top + frame.height() * 0.35093f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.41572f, frame.top + frame.height() * 0.35244f, frame.left + frame.width() * 0.40989f, frame.top + frame.height() * 0.36059f, frame.left + frame.width() * 0.41143f, frame.top + frame.height() * 0.36914f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.41203f, frame.top + frame.height() * 0.3725f, frame.left + frame.width() * 0.41374f, frame.top + frame.height() * 0.37558f, frame.left + frame.width() * 0.41629f, frame.top + frame.height() * 0.37791f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.49663f, frame.top + frame.height() * 0.45656f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.50817f, frame.top + frame.height() * 0.46737f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.51971f, frame.top + frame.height() * 0.45656f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.6f, frame.top + frame.height() * 0.37796f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.6f, frame.top + frame.height() * 0.37796f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.60637f, frame.top + frame.height() * 0.37172f, frame.left + frame.width() * 0.60637f, frame.top + frame.height() * 0.3616f, frame.left + frame.width() * 0.6f, frame.top + frame.height() * 0.35536f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.59362f, frame.top + frame.height() * 0.34912f, frame.left + frame.width() * 0.58329f, frame.top + frame.height() * 0.34912f, frame.left + frame.width() * 0.57692f, frame.top + frame.height() * 0.35536f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.52423f, frame.top + frame.height() * 0.40694f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.52423f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.52423f, frame.top + frame.height() * 0.13085f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.52454f, frame.top + frame.height() * 0.12218f, frame.left + frame.width() * 0.51761f, frame.top + frame.height() * 0.1149f, frame.left + frame.width() * 0.50874f, frame.top + frame.height() * 0.11459f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.50809f, frame.top + frame.height() * 0.11457f, frame.left + frame.width() * 0.50743f, frame.top + frame.height() * 0.11459f, frame.left + frame.width() * 0.50678f, frame.top + frame.height() * 0.11464f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.50667f, frame.top + frame.height() * 0.11465f);
            bezier2Path.close();
            // Second contour: the cart body. It runs from the handle tip along the handle, down
            // the basket's left side and around the rims of both wheels. It then comes back along
            // the basket's right side to the start point before close().
            bezier2Path.moveTo(frame.left + frame.width() * 0.03801f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.03791f, frame.top + frame.height() * 0.13089f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.03737f, frame.top + frame.height() * 0.13105f, frame.left + frame.width() * 0.03684f, frame.top + frame.height() * 0.13122f, frame.left + frame.width() * 0.03631f, frame.top + frame.height() * 0.13143f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.03635f, frame.top + frame.height() * 0.13139f, frame.left + frame.width() * 0.03617f, frame.top + frame.height() * 0.13132f, frame.left + frame.width() * 0.03601f, frame.top + frame.height() * 0.13136f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.0359f, frame.top + frame.height() * 0.13141f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.03556f, frame.top + frame.height() * 0.13156f, frame.left + frame.width() * 0.03522f, frame.top + frame.height() * 0.13173f, frame.left + frame.width() * 0.03489f, frame.top + frame.height() * 0.13191f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.02092f, frame.top + frame.height() * 0.13518f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.14749f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.1623f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.17967f, frame.left + frame.width() * 0.02479f, frame.top + frame.height() * 0.19374f, frame.left + frame.width() * 0.04253f, frame.top + frame.height() * 0.19374f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.06027f, frame.top + frame.height() * 0.19374f, frame.left + frame.width() * 0.07464f, frame.top + frame.height() * 0.17967f, frame.left + frame.width() * 0.07464f, frame.top + frame.height() * 0.1623f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.14941f, frame.top + frame.height() * 0.1623f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.16942f, frame.top + frame.height() * 0.1623f, frame.left + frame.width() * 0.17982f, frame.top + frame.height() * 0.16633f, frame.left + frame.width() * 0.18754f, frame.top + frame.height() * 0.17311f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.19514f, frame.top + frame.height() * 0.17978f, frame.left + frame.width() * 0.20127f, frame.top + frame.height() * 0.19113f, frame.left + frame.width() * 0.20661f, frame.top + frame.height() * 0.20848f);
            // Straight run down the basket's left side, from the handle bend to the bottom rail.
            bezier2Path.lineTo(frame.left + frame.width() * 0.33506f, frame.top + frame.height() * 0.71594f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.33992f, frame.top + frame.height() * 0.73395f, frame.left + frame.width() * 0.34475f, frame.top + frame.height() * 0.75246f, frame.left + frame.width() * 0.35814f, frame.top + frame.height() * 0.76752f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.36372f, frame.top + frame.height() * 0.77379f, frame.left + frame.width() * 0.37075f, frame.top + frame.height() * 0.77889f, frame.left + frame.width() * 0.37922f, frame.top + frame.height() * 0.78275f);
            // From here the contour wraps the lower half of the left wheel rim. It then runs along
            // the axle line to the right wheel and wraps that rim the same way.
            bezier2Path.cubicTo(frame.left + frame.width() * 0.36984f, frame.top + frame.height() * 0.79369f, frame.left + frame.width() * 0.36366f, frame.top + frame.height() * 0.80725f, frame.left + frame.width() * 0.36366f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.36366f, frame.top + frame.height() * 0.85708f, frame.left + frame.width() * 0.39261f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.42789f, frame.top + frame.height() * 0.88542f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.46317f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.49212f, frame.top + frame.height() * 0.85708f, frame.left + frame.width() * 0.49212f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.49212f, frame.top + frame.height() * 0.81102f, frame.left + frame.width() * 0.48868f, frame.top + frame.height() * 0.80041f, frame.left + frame.width() * 0.48308f, frame.top + frame.height() * 0.7911f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.58143f, frame.top + frame.height() * 0.7911f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.57584f, frame.top + frame.height() * 0.80041f, frame.left + frame.width() * 0.5724f, frame.top + frame.height() * 0.81102f, frame.left + frame.width() * 0.5724f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.5724f, frame.top + frame.height() * 0.85708f, frame.left + frame.width() * 0.60134f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.63663f, frame.top + frame.height() * 0.88542f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.67191f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.70085f, frame.top + frame.height() * 0.85708f, frame.left + frame.width() * 0.70085f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.70085f, frame.top + frame.height() * 0.80638f, frame.left + frame.width() * 0.69415f, frame.top + frame.height() * 0.79196f, frame.left + frame.width() * 0.68379f, frame.top + frame.height() * 0.78078f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.6838f, frame.top + frame.height() * 0.78075f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.68684f, frame.top + frame.height() * 0.7726f, frame.left + frame.width() * 0.68254f, frame.top + frame.height() * 0.76358f, frame.left + frame.width() * 0.67421f, frame.top + frame.height() * 0.76061f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.67245f, frame.top + frame.height() * 0.75998f, frame.left + frame.width() * 0.67059f, frame.top + frame.height() * 0.75966f, frame.left + frame.width() * 0.66871f, frame.top + frame.height() * 0.75966f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.42337f, frame.top + frame.height() * 0.75966f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.39863f, frame.top + frame.height() * 0.75966f, frame.left + frame.width() * 0.38851f, frame.top + frame.height() * 0.7545f, frame.left + frame.width() * 0.38173f, frame.top + frame.height() * 0.74689f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.37502f, frame.top + frame.height() * 0.73935f, frame.left + frame.width() * 0.37092f, frame.top + frame.height() * 0.72612f, frame.left + frame.width() * 0.36617f, frame.top + frame.height() * 0.70857f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.36617f, frame.top + frame.height() * 0.70808f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.35513f, frame.top + frame.height() * 0.66534f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.64967f, frame.top + frame.height() * 0.66534f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.64972f, frame.top + frame.height() * 0.66534f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.65643f, frame.top + frame.height() * 0.66534f, frame.left + frame.width() * 0.66242f, frame.top + frame.height() * 0.66123f, frame.left + frame.width() * 0.66471f, frame.top + frame.height() * 0.65506f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.78013f, frame.top + frame.height() * 0.35635f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.78008f, frame.top + frame.height() * 0.35646f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.78338f, frame.top + frame.height() * 0.34847f, frame.left + frame.width() * 0.77944f, frame.top + frame.height() * 0.33936f, frame.left + frame.width() * 0.77127f, frame.top + frame.height() * 0.33613f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.76858f, frame.top + frame.height() * 0.33507f, frame.left + frame.width() * 0.76566f, frame.top + frame.height() * 0.33474f, frame.left + frame.width() * 0.7628f, frame.top + frame.height() * 0.33519f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.76261f, frame.top + frame.height() * 0.33522f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.75678f, frame.top + frame.height() * 0.33612f, frame.left + frame.width() * 0.75194f, frame.top + frame.height() * 0.3401f, frame.left + frame.width() * 0.75002f, frame.top + frame.height() * 0.34556f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.63863f, frame.top + frame.height() * 0.6339f);
            // Top edge of the bottom rail, running back toward the handle. Together with the lower
            // edge, it gives the rail its thickness of about 0.03 of the height.
            bezier2Path.lineTo(frame.left + frame.width() * 0.34761f, frame.top + frame.height() * 0.6339f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.23772f, frame.top + frame.height() * 0.20111f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.23772f, frame.top + frame.height() * 0.20117f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.23773f, frame.top + frame.height() * 0.2008f, frame.left + frame.width() * 0.23773f, frame.top + frame.height() * 0.20044f, frame.left + frame.width() * 0.23772f, frame.top + frame.height() * 0.20008f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.23158f, frame.top + frame.height() * 0.17988f, frame.left + frame.width() * 0.22363f, frame.top + frame.height() * 0.16228f, frame.left + frame.width() * 0.20912f, frame.top + frame.height() * 0.14953f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.1946f, frame.top + frame.height() * 0.13679f, frame.left + frame.width() * 0.17427f, frame.top + frame.height() * 0.13086f, frame.left + frame.width() * 0.14941f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.04253f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.04261f, frame.top + frame.height() * 0.13087f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.04215f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.04168f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.04122f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.04111f, frame.top + frame.height() * 0.13087f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.04065f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.04018f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.03971f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.03961f, frame.top + frame.height() * 0.13087f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.03914f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.03867f, frame.top + frame.height() * 0.13084f, frame.left + frame.width() * 0.0382f, frame.top + frame.height() * 0.13086f);
            bezier2Path.lineTo(frame.left + frame.width() * 0.03801f, frame.top + frame.height() * 0.13086f);
            bezier2Path.close();
            // The two wheel hubs are traced top, right, bottom, left. That is opposite to the
            // wheel arcs in the cart contour, so the default winding fill leaves the hubs as
            // holes. Reversing the direction of either one would fill that wheel solid.
            bezier2Path.moveTo(frame.left + frame.width() * 0.42789f, frame.top + frame.height() * 0.7911f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.44582f, frame.top + frame.height() * 0.7911f, frame.left + frame.width() * 0.46f, frame.top + frame.height() * 0.80499f, frame.left + frame.width() * 0.46f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.46f, frame.top + frame.height() * 0.84009f, frame.left + frame.width() * 0.44582f, frame.top + frame.height() * 0.85398f, frame.left + frame.width() * 0.42789f, frame.top + frame.height() * 0.85398f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.40996f, frame.top + frame.height() * 0.85398f, frame.left + frame.width() * 0.39578f, frame.top + frame.height() * 0.84009f, frame.left + frame.width() * 0.39578f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.39578f, frame.top + frame.height() * 0.80499f, frame.left + frame.width() * 0.40996f, frame.top + frame.height() * 0.7911f, frame.left + frame.width() * 0.42789f, frame.top + frame.height() * 0.7911f);
            bezier2Path.close();
            // Right wheel hub, the same circle as the left hub moved across by 0.20874 of the
            // width, and traced in the same direction so it also stays hollow.
            bezier2Path.moveTo(frame.left + frame.width() * 0.63663f, frame.top + frame.height() * 0.7911f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.65455f, frame.top + frame.height() * 0.7911f, frame.left + frame.width() * 0.66874f, frame.top + frame.height() * 0.80499f, frame.left + frame.width() * 0.66874f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.66874f, frame.top + frame.height() * 0.84009f, frame.left + frame.width() * 0.65455f, frame.top + frame.height() * 0.85398f, frame.left + frame.width() * 0.63663f, frame.top + frame.height() * 0.85398f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.6187f, frame.top + frame.height() * 0.85398f, frame.left + frame.width() * 0.60451f, frame.top + frame.height() * 0.84009f, frame.left + frame.width() * 0.60451f, frame.top + frame.height() * 0.82254f);
            bezier2Path.cubicTo(frame.left + frame.width() * 0.60451f, frame.top + frame.height() * 0.80499f, frame.left + frame.width() * 0.6187f, frame.top + frame.height() * 0.7911f, frame.left + frame.width() * 0.63663f, frame.top + frame.height() * 0.7911f);
            bezier2Path.close();
            // The shared Paint still holds whatever the previous call set, and reset() clears all
            // of it, including flags. Anti-aliasing therefore has to be set again after the reset.
            // setFlags replaces the whole flag set rather than adding one flag.
            paint.reset(); paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // color is a packed ARGB int, so a value whose alpha byte is zero draws nothing.
            paint.setColor(color);
            canvas.drawPath(bezier2Path, paint);
        }
}
