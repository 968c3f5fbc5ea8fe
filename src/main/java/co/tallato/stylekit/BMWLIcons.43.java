package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector icon drawing. Each icon draws with static objects from its own nested cache class, so a
 * draw call allocates no Paint, Path or RectF.
 */
public class BMWLIcons {

    /**
     * One Paint, RectF and Path shared by every call to drawTimetableFilled. Because they are
     * static and changed on every call, the method must not run on two threads at once, or one
     * call's path and paint would be rebuilt under the other.
     */
    private static class CacheForTimetableFilled {

        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

    }

    /**
     * Fills a timetable glyph into frame: a 3x4 grid of cells with a clock in the lower right.
     * Every path point is frame.left or frame.top plus a fixed fraction of frame.width() or
     * frame.height(), so the icon scales with the frame and stretches if the frame is not square.
     * A zero width or height collapses it to nothing visible. A frame with right < left gives a
     * negative width and mirrors the icon within the frame. A null canvas or frame throws
     * NullPointerException.
     */
    public static void drawTimetableFilled(Canvas canvas, RectF frame, int color) {
        //// Cache
        Paint paint = CacheForTimetableFilled.paint;

        RectF bezierRect = CacheForTimetableFilled.bezierRect;
        bezierRect.set(frame.left + 13, frame.top + 18, frame.left + 87, frame.top + 87);
        Path bezierPath = CacheForTimetableFilled.bezierPath;
        // The Path is shared across calls, so it must be emptied before rebuilding. Without this
        // each call would append another copy of every contour. reset() keeps the fill type, and
        // it is never set here, so it stays the default non-zero winding rule, which the clock
        // hole below relies on.
        bezierPath.reset();
        // Top-left cell, with a rounded top-left corner of about 0.049 of the frame. Worked
        // example for a frame of (0, 0, 100, 100): this start point is (18.462, 18.75). The cells
        // use three columns, x 0.13542-0.34863, 0.38143-0.61104 and 0.64384-0.85705, and four rows
        // of height 0.13068 starting at y 0.18750, 0.35085, 0.51420 and 0.67756. The gaps between
        // them are about 0.0328, or 3.28 px at 100 px.
        bezierPath.moveTo(frame.left + 0.18462f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.cubicTo(frame.left + 0.15749f * frame.width(), frame.top + 0.18750f * frame.height(),
                frame.left + 0.13542f * frame.width(), frame.top + 0.20949f * frame.height(),
                frame.left + 0.13542f * frame.width(), frame.top + 0.23651f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.lineTo(frame.left + 0.18462f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.38143f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.close();
        // Top-right cell; the mirror of the top-left cell, with its top-right corner rounded.
        bezierPath.moveTo(frame.left + 0.64384f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.31818f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.23651f * frame.height());
        bezierPath.cubicTo(frame.left + 0.85705f * frame.width(), frame.top + 0.20949f * frame.height(),
                frame.left + 0.83497f * frame.width(), frame.top + 0.18750f * frame.height(),
                frame.left + 0.80785f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.18750f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.13542f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.38143f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.64384f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.48153f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.35085f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.13542f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.close();
        bezierPath.moveTo(frame.left + 0.38143f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.61104f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.close();
        // One contour joins three shapes: the middle cell of the bottom row, with a notch where
        // the clock meets it; the outer edge of the clock; and the right cell of the third row.
        // The clock's outer edge is centred near (0.74224, 0.74290) with radius about 0.164.
        // Because the overlapping pieces form one outline, no overlapping subpaths add or cancel
        // winding. Changing any point here must keep the outline closed and non-self-crossing.
        bezierPath.moveTo(frame.left + 0.61104f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.cubicTo(frame.left + 0.60349f * frame.width(), frame.top + 0.65487f * frame.height(),
                frame.left + 0.59719f * frame.width(), frame.top + 0.66600f * frame.height(),
                frame.left + 0.59207f * frame.width(), frame.top + 0.67756f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.67756f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.79190f * frame.height());
        bezierPath.lineTo(frame.left + 0.38143f * frame.width(), frame.top + 0.80824f * frame.height());
        bezierPath.lineTo(frame.left + 0.59207f * frame.width(), frame.top + 0.80824f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61755f * frame.width(), frame.top + 0.86571f * frame.height(),
                frame.left + 0.67540f * frame.width(), frame.top + 0.90625f * frame.height(),
                frame.left + 0.74224f * frame.width(), frame.top + 0.90625f * frame.height());
        bezierPath.cubicTo(frame.left + 0.83245f * frame.width(), frame.top + 0.90625f * frame.height(),
                frame.left + 0.90625f * frame.width(), frame.top + 0.83274f * frame.height(),
                frame.left + 0.90625f * frame.width(), frame.top + 0.74290f * frame.height());
        bezierPath.cubicTo(frame.left + 0.90625f * frame.width(), frame.top + 0.69747f * frame.height(),
                frame.left + 0.88737f * frame.width(), frame.top + 0.65619f * frame.height(),
                frame.left + 0.85705f * frame.width(), frame.top + 0.62651f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.53054f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.51420f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.61273f * frame.height());
        bezierPath.cubicTo(frame.left + 0.63155f * frame.width(), frame.top + 0.62198f * frame.height(),
                frame.left + 0.62030f * frame.width(), frame.top + 0.63263f * frame.height(),
                frame.left + 0.61104f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.close();
        // Inner edge of the clock ring, radius about 0.131 (0.87345 - 0.74224), so the ring is
        // about 0.0328 thick, matching the cell gaps. This contour runs top, right, bottom, left,
        // the opposite direction to the outer contour above. Under non-zero winding that cancels
        // the fill and cuts the hole. Reversing its direction would fill the whole clock face.
        bezierPath.moveTo(frame.left + 0.74224f * frame.width(), frame.top + 0.61222f * frame.height());
        bezierPath.cubicTo(frame.left + 0.74675f * frame.width(), frame.top + 0.61222f * frame.height(),
                frame.left + 0.75117f * frame.width(), frame.top + 0.61228f * frame.height(),
                frame.left + 0.75557f * frame.width(), frame.top + 0.61273f * frame.height());
        bezierPath.cubicTo(frame.left + 0.75712f * frame.width(), frame.top + 0.61289f * frame.height(),
                frame.left + 0.75865f * frame.width(), frame.top + 0.61302f * frame.height(),
                frame.left + 0.76018f * frame.width(), frame.top + 0.61324f * frame.height());
        bezierPath.cubicTo(frame.left + 0.76123f * frame.width(), frame.top + 0.61338f * frame.height(),
                frame.left + 0.76222f * frame.width(), frame.top + 0.61358f * frame.height(),
                frame.left + 0.76326f * frame.width(), frame.top + 0.61375f * frame.height());
        bezierPath.cubicTo(frame.left + 0.76796f * frame.width(), frame.top + 0.61452f * frame.height(),
                frame.left + 0.77257f * frame.width(), frame.top + 0.61606f * frame.height(),
                frame.left + 0.77709f * frame.width(), frame.top + 0.61732f * frame.height());
        bezierPath.cubicTo(frame.left + 0.77725f * frame.width(), frame.top + 0.61736f * frame.height(),
                frame.left + 0.77745f * frame.width(), frame.top + 0.61728f * frame.height(),
                frame.left + 0.77761f * frame.width(), frame.top + 0.61732f * frame.height());
        bezierPath.cubicTo(frame.left + 0.77776f * frame.width(), frame.top + 0.61736f * frame.height(),
                frame.left + 0.77797f * frame.width(), frame.top + 0.61728f * frame.height(),
                frame.left + 0.77812f * frame.width(), frame.top + 0.61732f * frame.height());
        bezierPath.cubicTo(frame.left + 0.77915f * frame.width(), frame.top + 0.61762f * frame.height(),
                frame.left + 0.78018f * frame.width(), frame.top + 0.61802f * frame.height(),
                frame.left + 0.78119f * frame.width(), frame.top + 0.61834f * frame.height());
        bezierPath.cubicTo(frame.left + 0.78530f * frame.width(), frame.top + 0.61962f * frame.height(),
                frame.left + 0.78906f * frame.width(), frame.top + 0.62077f * frame.height(),
                frame.left + 0.79298f * frame.width(), frame.top + 0.62243f * frame.height());
        bezierPath.cubicTo(frame.left + 0.79347f * frame.width(), frame.top + 0.62263f * frame.height(),
                frame.left + 0.79404f * frame.width(), frame.top + 0.62273f * frame.height(),
                frame.left + 0.79452f * frame.width(), frame.top + 0.62294f * frame.height());
        bezierPath.cubicTo(frame.left + 0.79589f * frame.width(), frame.top + 0.62353f * frame.height(),
                frame.left + 0.79728f * frame.width(), frame.top + 0.62434f * frame.height(),
                frame.left + 0.79862f * frame.width(), frame.top + 0.62498f * frame.height());
        bezierPath.cubicTo(frame.left + 0.80247f * frame.width(), frame.top + 0.62682f * frame.height(),
                frame.left + 0.80626f * frame.width(), frame.top + 0.62891f * frame.height(),
                frame.left + 0.80990f * frame.width(), frame.top + 0.63110f * frame.height());
        bezierPath.cubicTo(frame.left + 0.81030f * frame.width(), frame.top + 0.63135f * frame.height(),
                frame.left + 0.81052f * frame.width(), frame.top + 0.63188f * frame.height(),
                frame.left + 0.81092f * frame.width(), frame.top + 0.63212f * frame.height());
        bezierPath.cubicTo(frame.left + 0.81612f * frame.width(), frame.top + 0.63534f * frame.height(),
                frame.left + 0.82109f * frame.width(), frame.top + 0.63845f * frame.height(),
                frame.left + 0.82578f * frame.width(), frame.top + 0.64233f * frame.height());
        bezierPath.cubicTo(frame.left + 0.82955f * frame.width(), frame.top + 0.64545f * frame.height(),
                frame.left + 0.83315f * frame.width(), frame.top + 0.64903f * frame.height(),
                frame.left + 0.83655f * frame.width(), frame.top + 0.65254f * frame.height());
        bezierPath.cubicTo(frame.left + 0.83886f * frame.width(), frame.top + 0.65494f * frame.height(),
                frame.left + 0.84108f * frame.width(), frame.top + 0.65713f * frame.height(),
                frame.left + 0.84321f * frame.width(), frame.top + 0.65969f * frame.height());
        bezierPath.cubicTo(frame.left + 0.84477f * frame.width(), frame.top + 0.66157f * frame.height(),
                frame.left + 0.84636f * frame.width(), frame.top + 0.66334f * frame.height(),
                frame.left + 0.84782f * frame.width(), frame.top + 0.66531f * frame.height());
        bezierPath.cubicTo(frame.left + 0.84890f * frame.width(), frame.top + 0.66676f * frame.height(),
                frame.left + 0.84988f * frame.width(), frame.top + 0.66840f * frame.height(),
                frame.left + 0.85090f * frame.width(), frame.top + 0.66990f * frame.height());
        bezierPath.cubicTo(frame.left + 0.85302f * frame.width(), frame.top + 0.67302f * frame.height(),
                frame.left + 0.85519f * frame.width(), frame.top + 0.67629f * frame.height(),
                frame.left + 0.85705f * frame.width(), frame.top + 0.67960f * frame.height());
        bezierPath.lineTo(frame.left + 0.85705f * frame.width(), frame.top + 0.68011f * frame.height());
        bezierPath.cubicTo(frame.left + 0.86739f * frame.width(), frame.top + 0.69877f * frame.height(),
                frame.left + 0.87345f * frame.width(), frame.top + 0.72019f * frame.height(),
                frame.left + 0.87345f * frame.width(), frame.top + 0.74290f * frame.height());
        bezierPath.cubicTo(frame.left + 0.87345f * frame.width(), frame.top + 0.81477f * frame.height(),
                frame.left + 0.81441f * frame.width(), frame.top + 0.87358f * frame.height(),
                frame.left + 0.74224f * frame.width(), frame.top + 0.87358f * frame.height());
        bezierPath.cubicTo(frame.left + 0.69395f * frame.width(), frame.top + 0.87358f * frame.height(),
                frame.left + 0.65175f * frame.width(), frame.top + 0.84721f * frame.height(),
                frame.left + 0.62898f * frame.width(), frame.top + 0.80824f * frame.height());
        bezierPath.cubicTo(frame.left + 0.62616f * frame.width(), frame.top + 0.80342f * frame.height(),
                frame.left + 0.62349f * frame.width(), frame.top + 0.79861f * frame.height(),
                frame.left + 0.62129f * frame.width(), frame.top + 0.79343f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61956f * frame.width(), frame.top + 0.78938f * frame.height(),
                frame.left + 0.61850f * frame.width(), frame.top + 0.78543f * frame.height(),
                frame.left + 0.61719f * frame.width(), frame.top + 0.78118f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61640f * frame.width(), frame.top + 0.77869f * frame.height(),
                frame.left + 0.61577f * frame.width(), frame.top + 0.77608f * frame.height(),
                frame.left + 0.61514f * frame.width(), frame.top + 0.77353f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61427f * frame.width(), frame.top + 0.76999f * frame.height(),
                frame.left + 0.61315f * frame.width(), frame.top + 0.76645f * frame.height(),
                frame.left + 0.61257f * frame.width(), frame.top + 0.76281f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61236f * frame.width(), frame.top + 0.76144f * frame.height(),
                frame.left + 0.61224f * frame.width(), frame.top + 0.76010f * frame.height(),
                frame.left + 0.61206f * frame.width(), frame.top + 0.75872f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61142f * frame.width(), frame.top + 0.75349f * frame.height(),
                frame.left + 0.61104f * frame.width(), frame.top + 0.74829f * frame.height(),
                frame.left + 0.61104f * frame.width(), frame.top + 0.74290f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61104f * frame.width(), frame.top + 0.71014f * frame.height(),
                frame.left + 0.62365f * frame.width(), frame.top + 0.68014f * frame.height(),
                frame.left + 0.64384f * frame.width(), frame.top + 0.65714f * frame.height());
        bezierPath.lineTo(frame.left + 0.64384f * frame.width(), frame.top + 0.65663f * frame.height());
        bezierPath.cubicTo(frame.left + 0.64678f * frame.width(), frame.top + 0.65331f * frame.height(),
                frame.left + 0.65032f * frame.width(), frame.top + 0.64993f * frame.height(),
                frame.left + 0.65358f * frame.width(), frame.top + 0.64693f * frame.height());
        bezierPath.cubicTo(frame.left + 0.65529f * frame.width(), frame.top + 0.64535f * frame.height(),
                frame.left + 0.65691f * frame.width(), frame.top + 0.64382f * frame.height(),
                frame.left + 0.65870f * frame.width(), frame.top + 0.64233f * frame.height());
        bezierPath.cubicTo(frame.left + 0.65953f * frame.width(), frame.top + 0.64165f * frame.height(),
                frame.left + 0.66042f * frame.width(), frame.top + 0.64096f * frame.height(),
                frame.left + 0.66126f * frame.width(), frame.top + 0.64029f * frame.height());
        bezierPath.cubicTo(frame.left + 0.66329f * frame.width(), frame.top + 0.63869f * frame.height(),
                frame.left + 0.66529f * frame.width(), frame.top + 0.63718f * frame.height(),
                frame.left + 0.66741f * frame.width(), frame.top + 0.63570f * frame.height());
        bezierPath.cubicTo(frame.left + 0.66842f * frame.width(), frame.top + 0.63500f * frame.height(),
                frame.left + 0.66947f * frame.width(), frame.top + 0.63432f * frame.height(),
                frame.left + 0.67049f * frame.width(), frame.top + 0.63366f * frame.height());
        bezierPath.cubicTo(frame.left + 0.67204f * frame.width(), frame.top + 0.63264f * frame.height(),
                frame.left + 0.67351f * frame.width(), frame.top + 0.63155f * frame.height(),
                frame.left + 0.67510f * frame.width(), frame.top + 0.63059f * frame.height());
        bezierPath.cubicTo(frame.left + 0.67897f * frame.width(), frame.top + 0.62829f * frame.height(),
                frame.left + 0.68330f * frame.width(), frame.top + 0.62637f * frame.height(),
                frame.left + 0.68740f * frame.width(), frame.top + 0.62447f * frame.height());
        bezierPath.cubicTo(frame.left + 0.69123f * frame.width(), frame.top + 0.62269f * frame.height(),
                frame.left + 0.69518f * frame.width(), frame.top + 0.62128f * frame.height(),
                frame.left + 0.69919f * frame.width(), frame.top + 0.61987f * frame.height());
        bezierPath.cubicTo(frame.left + 0.69991f * frame.width(), frame.top + 0.61962f * frame.height(),
                frame.left + 0.70052f * frame.width(), frame.top + 0.61909f * frame.height(),
                frame.left + 0.70124f * frame.width(), frame.top + 0.61885f * frame.height());
        bezierPath.cubicTo(frame.left + 0.70600f * frame.width(), frame.top + 0.61728f * frame.height(),
                frame.left + 0.71113f * frame.width(), frame.top + 0.61579f * frame.height(),
                frame.left + 0.71610f * frame.width(), frame.top + 0.61477f * frame.height());
        bezierPath.cubicTo(frame.left + 0.72451f * frame.width(), frame.top + 0.61306f * frame.height(),
                frame.left + 0.73334f * frame.width(), frame.top + 0.61222f * frame.height(),
                frame.left + 0.74224f * frame.width(), frame.top + 0.61222f * frame.height());
        bezierPath.close();
        // Clock hands as one closed polygon inside the hole: a vertical bar plus a bar slanting
        // down-left. It runs the same direction as the outer contour, so inside the hole its
        // winding is non-zero again and the hands are filled. All its points lie within the inner
        // radius, so it never touches the ring.
        bezierPath.moveTo(frame.left + 0.72584f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.72584f * frame.width(), frame.top + 0.73473f * frame.height());
        bezierPath.lineTo(frame.left + 0.66690f * frame.width(), frame.top + 0.77863f * frame.height());
        bezierPath.lineTo(frame.left + 0.68638f * frame.width(), frame.top + 0.80518f * frame.height());
        bezierPath.lineTo(frame.left + 0.75864f * frame.width(), frame.top + 0.75107f * frame.height());
        bezierPath.lineTo(frame.left + 0.75864f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.lineTo(frame.left + 0.72584f * frame.width(), frame.top + 0.64489f * frame.height());
        bezierPath.close();
        // Bottom-left cell, with only its bottom-left corner rounded, radius about 0.0164. The
        // right cell of the bottom row is absent because the clock takes its place.
        bezierPath.moveTo(frame.left + 0.13542f * frame.width(), frame.top + 0.67756f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.79190f * frame.height());
        bezierPath.cubicTo(frame.left + 0.13542f * frame.width(), frame.top + 0.80094f * frame.height(),
                frame.left + 0.14276f * frame.width(), frame.top + 0.80824f * frame.height(),
                frame.left + 0.15182f * frame.width(), frame.top + 0.80824f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.80824f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.79190f * frame.height());
        bezierPath.lineTo(frame.left + 0.34863f * frame.width(), frame.top + 0.67756f * frame.height());
        bezierPath.lineTo(frame.left + 0.13542f * frame.width(), frame.top + 0.67756f * frame.height());
        bezierPath.close();

        // Render paths
        paint.reset();
        // The paint is shared, so the reset just above clears every setting left by earlier calls.
        // setFlags then replaces all flags with anti-aliasing only. The alpha channel of color
        // applies as given, so a color with zero alpha draws nothing visible.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The whole icon is drawn in one fill call with a single color. Overlaps between contours
        // are resolved only by the winding rule described above, never by draw order.
        canvas.drawPath(bezierPath, paint);
    }

}
