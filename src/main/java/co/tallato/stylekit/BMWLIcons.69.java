package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helper. The icon is drawn straight onto the caller's canvas, scaled to whatever
 * frame is passed in.
 */
public class BMWLIcons {

    /**
     * Paint, rects and paths shared by every call to drawStoredValue, so drawing allocates no new
     * objects. Each call overwrites them, so the method must not run on two threads at once.
     */
    private static class CacheForStoredValue {
        private static Paint paint = new Paint();
        private static RectF billingsvgGroup = new RectF();
        private static RectF group2 = new RectF();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }


    /**
     * Draws five filled shapes into targetFrame, each over the ones before it. The canvas matrix
     * and clip are never changed. Only the cached paint keeps the last shape's settings when the
     * method returns.
     */
    public static void drawStoredValue (Canvas canvas, RectF targetFrame) {
        // All five colours are fully opaque, so where shapes overlap, the later one hides the
        // earlier one completely.
        int color0 = Color.argb(255, 255, 152, 0);
        int color1 = Color.argb(255, 255, 224, 178);
        int color2 = Color.argb(255, 221, 128, 5);
        int color3 = Color.argb(255, 255, 248, 225);
        int color4 = Color.argb(255, 255, 193, 7);

        // A single Paint is reused for every shape and reset before each one.
        Paint paint = CacheForStoredValue.paint;

        // Local Variables
        RectF billingsvgGroup = CacheForStoredValue.billingsvgGroup;
        // The drawing area is inset 11 units from the frame's top-left. Each side is (side - 11) *
        // 0.87059, rounded to the nearest whole unit by floor(x + 0.5). For a 100x100 frame at
        // (0,0): (100 - 11) * 0.87059 = 77.48, which rounds to 77, so the group spans (11,11) to
        // (88,88). A frame 11 units or less on a side gives a zero or negative size.
        billingsvgGroup.set(
                targetFrame.left + 11,
                targetFrame.top + 11,
                targetFrame.left + 11 + (float)Math.floor((targetFrame.width() - 11) * 0.87059f + 0.5f),
                targetFrame.top + 11 + (float)Math.floor((targetFrame.height() - 11) * 0.87059f + 0.5f));

        RectF group2 = CacheForStoredValue.group2;
        group2.set(billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.41892f + 0.5f), billingsvgGroup.top,
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() + 0.5f), billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.58108f + 0.5f));
        RectF ovalRect = CacheForStoredValue.ovalRect;
        // The first circle sits on the right: from 0.41892 of the group width to the full width,
        // and from the top down to 0.58108 of the height. With a 77-unit group that is 32 to 77
        // across and 0 to 45 down, so it spans (43,11) to (88,56). The edges are rounded so they
        // land on whole units.
        ovalRect.set(billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.41892f + 0.5f), billingsvgGroup.top,
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() + 0.5f), billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.58108f + 0.5f));
        Path ovalPath = CacheForStoredValue.ovalPath;
        // The path is cached, so it must be cleared first. Otherwise the oval from the previous
        // call would be drawn again.
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);
        // The paint is reset first because reset() also clears the flags. Anti-aliasing and fill
        // are then set again, so nothing carries over from the previous shape.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color0);
        canvas.drawPath(ovalPath, paint);


        RectF oval2Rect = CacheForStoredValue.oval2Rect;
        // The second circle sits on the left and overlaps the first. It spans the left edge to
        // 0.75676 of the width, and 0.24324 of the height down to the bottom. With a 77-unit group
        // that is (11,30) to (69,88), 58 units across. Being drawn second, it covers part of the
        // first circle.
        oval2Rect.set(billingsvgGroup.left, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.24324f + 0.5f),
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.75676f + 0.5f), billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() + 0.5f));
        Path oval2Path = CacheForStoredValue.oval2Path;
        oval2Path.reset();
        oval2Path.addOval(oval2Rect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color4);
        canvas.drawPath(oval2Path, paint);


        // Local Variables
        RectF bezierRect = CacheForStoredValue.bezierRect;
        bezierRect.set(billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.22578f - 0.21f) + 0.71f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.42667f - 0.07f) + 0.57f,
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.51969f + 0.04f) + 0.46f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.86708f + 0.34f) + 0.16f);
        Path bezierPath = CacheForStoredValue.bezierPath;
        bezierPath.reset();
        // Unlike the ovals, path points are plain fractions of the group size with no rounding, so
        // the outline scales smoothly with the frame. This glyph is filled on top of the left
        // circle.
        bezierPath.moveTo(billingsvgGroup.left + 0.23681f * billingsvgGroup.width(), billingsvgGroup.top + 0.64747f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.26186f * billingsvgGroup.width(), billingsvgGroup.top + 0.42667f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.50536f * billingsvgGroup.width(), billingsvgGroup.top + 0.42667f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.50536f * billingsvgGroup.width(), billingsvgGroup.top + 0.49858f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.33258f * billingsvgGroup.width(), billingsvgGroup.top + 0.49858f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.32183f * billingsvgGroup.width(), billingsvgGroup.top + 0.59197f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.34231f * billingsvgGroup.width(), billingsvgGroup.top + 0.58103f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.36408f * billingsvgGroup.width(), billingsvgGroup.top + 0.57556f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.38719f * billingsvgGroup.width(), billingsvgGroup.top + 0.57556f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.42856f * billingsvgGroup.width(), billingsvgGroup.top + 0.57556f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.461f * billingsvgGroup.width(), billingsvgGroup.top + 0.58839f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.48447f * billingsvgGroup.width(), billingsvgGroup.top + 0.61406f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.50794f * billingsvgGroup.width(), billingsvgGroup.top + 0.63972f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.51969f * billingsvgGroup.width(), billingsvgGroup.top + 0.67564f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.51969f * billingsvgGroup.width(), billingsvgGroup.top + 0.72178f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.51969f * billingsvgGroup.width(), billingsvgGroup.top + 0.74983f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.51378f * billingsvgGroup.width(), billingsvgGroup.top + 0.77494f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.50194f * billingsvgGroup.width(), billingsvgGroup.top + 0.79711f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.49008f * billingsvgGroup.width(), billingsvgGroup.top + 0.81931f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.47314f * billingsvgGroup.width(), billingsvgGroup.top + 0.8365f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.45106f * billingsvgGroup.width(), billingsvgGroup.top + 0.84875f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.42897f * billingsvgGroup.width(), billingsvgGroup.top + 0.86094f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.40292f * billingsvgGroup.width(), billingsvgGroup.top + 0.86708f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.37289f * billingsvgGroup.width(), billingsvgGroup.top + 0.86708f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.34664f * billingsvgGroup.width(), billingsvgGroup.top + 0.86708f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.32228f * billingsvgGroup.width(), billingsvgGroup.top + 0.86178f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.29978f * billingsvgGroup.width(), billingsvgGroup.top + 0.85114f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.27728f * billingsvgGroup.width(), billingsvgGroup.top + 0.84047f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.25956f * billingsvgGroup.width(), billingsvgGroup.top + 0.8255f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.24653f * billingsvgGroup.width(), billingsvgGroup.top + 0.80622f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.23347f * billingsvgGroup.width(), billingsvgGroup.top + 0.78694f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.22656f * billingsvgGroup.width(), billingsvgGroup.top + 0.76494f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.22578f * billingsvgGroup.width(), billingsvgGroup.top + 0.74028f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.31111f * billingsvgGroup.width(), billingsvgGroup.top + 0.74028f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.31289f * billingsvgGroup.width(), billingsvgGroup.top + 0.75836f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.31922f * billingsvgGroup.width(), billingsvgGroup.top + 0.77244f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.33008f * billingsvgGroup.width(), billingsvgGroup.top + 0.78253f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.34092f * billingsvgGroup.width(), billingsvgGroup.top + 0.79256f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.35508f * billingsvgGroup.width(), billingsvgGroup.top + 0.79758f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.37258f * billingsvgGroup.width(), billingsvgGroup.top + 0.79758f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.39208f * billingsvgGroup.width(), billingsvgGroup.top + 0.79758f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.40708f * billingsvgGroup.width(), billingsvgGroup.top + 0.79056f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.41764f * billingsvgGroup.width(), billingsvgGroup.top + 0.77656f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.42819f * billingsvgGroup.width(), billingsvgGroup.top + 0.7625f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.43344f * billingsvgGroup.width(), billingsvgGroup.top + 0.74267f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.43344f * billingsvgGroup.width(), billingsvgGroup.top + 0.717f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.43344f * billingsvgGroup.width(), billingsvgGroup.top + 0.69233f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.42736f * billingsvgGroup.width(), billingsvgGroup.top + 0.67344f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.41525f * billingsvgGroup.width(), billingsvgGroup.top + 0.66031f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.40314f * billingsvgGroup.width(), billingsvgGroup.top + 0.64717f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.38589f * billingsvgGroup.width(), billingsvgGroup.top + 0.64061f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.36364f * billingsvgGroup.width(), billingsvgGroup.top + 0.64061f * billingsvgGroup.height());
        bezierPath.cubicTo(billingsvgGroup.left + 0.34317f * billingsvgGroup.width(), billingsvgGroup.top + 0.64061f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.32653f * billingsvgGroup.width(), billingsvgGroup.top + 0.64597f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.31381f * billingsvgGroup.width(), billingsvgGroup.top + 0.65672f * billingsvgGroup.height());
        bezierPath.lineTo(billingsvgGroup.left + 0.30544f * billingsvgGroup.width(), billingsvgGroup.top + 0.66447f * billingsvgGroup.height());
        // Returns exactly to the starting point before close(), so the closing segment has zero
        // length.
        bezierPath.lineTo(billingsvgGroup.left + 0.23681f * billingsvgGroup.width(), billingsvgGroup.top + 0.64747f * billingsvgGroup.height());
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color3);
        canvas.drawPath(bezierPath, paint);


        // Local Variables
        RectF bezier2Rect = CacheForStoredValue.bezier2Rect;
        bezier2Rect.set(billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.41667f - 0.33f) + 0.83f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.14617f - 0.32f) + 0.82f,
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.85097f - 0.47f) + 0.97f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.58047f - 0.45f) + 0.95f);
        Path bezier2Path = CacheForStoredValue.bezier2Path;
        bezier2Path.reset();
        // This shape is drawn after both circles, so it paints over them both. Its curved edges
        // are Bezier curves whose control points are also fractions of the group size.
        bezier2Path.moveTo(billingsvgGroup.left + 0.45292f * billingsvgGroup.width(), billingsvgGroup.top + 0.14617f * billingsvgGroup.height());
        bezier2Path.cubicTo(billingsvgGroup.left + 0.43433f * billingsvgGroup.width(), billingsvgGroup.top + 0.17839f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.42181f * billingsvgGroup.width(), billingsvgGroup.top + 0.21442f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.41667f * billingsvgGroup.width(), billingsvgGroup.top + 0.25289f * billingsvgGroup.height());
        bezier2Path.cubicTo(billingsvgGroup.left + 0.58808f * billingsvgGroup.width(), billingsvgGroup.top + 0.27322f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.72392f * billingsvgGroup.width(), billingsvgGroup.top + 0.40906f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.74425f * billingsvgGroup.width(), billingsvgGroup.top + 0.58047f * billingsvgGroup.height());
        bezier2Path.cubicTo(billingsvgGroup.left + 0.78272f * billingsvgGroup.width(), billingsvgGroup.top + 0.57533f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.81875f * billingsvgGroup.width(), billingsvgGroup.top + 0.56281f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.85097f * billingsvgGroup.width(), billingsvgGroup.top + 0.54422f * billingsvgGroup.height());
        bezier2Path.cubicTo(billingsvgGroup.left + 0.81672f * billingsvgGroup.width(), billingsvgGroup.top + 0.34089f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.65622f * billingsvgGroup.width(), billingsvgGroup.top + 0.18039f * billingsvgGroup.height(),
                billingsvgGroup.left + 0.45292f * billingsvgGroup.width(), billingsvgGroup.top + 0.14617f * billingsvgGroup.height());
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color2);
        canvas.drawPath(bezier2Path, paint);


        // Local Variables
        RectF bezier3Rect = CacheForStoredValue.bezier3Rect;
        bezier3Rect.set(billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.62186f + 0.48f) + 0.02f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.10825f + 0.49f) + 0.01f,
                billingsvgGroup.left + (float)Math.floor(billingsvgGroup.width() * 0.76803f - 0.33f) + 0.83f, billingsvgGroup.top + (float)Math.floor(billingsvgGroup.height() * 0.44444f - 0.39f) + 0.89f);
        Path bezier3Path = CacheForStoredValue.bezier3Path;
        bezier3Path.reset();
        // This straight-edged shape lies inside the right circle's area and is drawn last, so it
        // stays on top. Its start point at 0.768 and the nearly equal corner at 0.76803 are both
        // kept, so the outline has a tiny step there.
        bezier3Path.moveTo(billingsvgGroup.left + 0.768f * billingsvgGroup.width(), billingsvgGroup.top + 0.44444f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.70139f * billingsvgGroup.width(), billingsvgGroup.top + 0.44444f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.70139f * billingsvgGroup.width(), billingsvgGroup.top + 0.18722f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.62186f * billingsvgGroup.width(), billingsvgGroup.top + 0.21181f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.62186f * billingsvgGroup.width(), billingsvgGroup.top + 0.15806f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.76089f * billingsvgGroup.width(), billingsvgGroup.top + 0.10825f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.76803f * billingsvgGroup.width(), billingsvgGroup.top + 0.10825f * billingsvgGroup.height());
        bezier3Path.lineTo(billingsvgGroup.left + 0.768f * billingsvgGroup.width(), billingsvgGroup.top + 0.44444f * billingsvgGroup.height());
        bezier3Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezier3Path, paint);

    }

}
