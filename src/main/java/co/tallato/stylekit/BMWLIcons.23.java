package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds static methods for drawing icons.
 *
 */
public class BMWLIcons {

    // Caching
    
    private static class CacheForPushNotificationFilled {
        /**
         * These three objects are created once, when the holder class is first used, and every
         * call reuses them. That keeps each draw free of allocation, but it also means calls must
         * not run on more than one thread at the same time.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }    

    /**
     * Draws the Push Notification asset, filled color
     *
     * @param canvas to draw on
     * @param frame - rectangle to fit in
     * @param color to use for fill
     */
    public static void drawPushNotificationFilled(Canvas canvas, RectF frame, int color) {
        //// Cache

        Paint paint = CacheForPushNotificationFilled.paint;
        RectF bezierRect = CacheForPushNotificationFilled.bezierRect;
        Path bezierPath = CacheForPushNotificationFilled.bezierPath;

        //// Bezier Drawing
        bezierRect.set(frame.left + 26, frame.top + 11, frame.left + 90, frame.top + 85);
        // The shared path still holds the previous call's contours. Without this reset, each draw
        // would add another copy of the icon on top of the old ones.
        bezierPath.reset();
        // Every point is a fraction of the frame's width or height, so the icon scales to any
        // frame. For a frame at left 0 and top 0, 96 by 96, this point lands at about (31.05,
        // 11.0). If the frame is not square, the icon stretches unevenly, and a zero-size frame
        // collapses every point onto its top-left corner. The fractions stay within about 0.27 to
        // 0.94 across and 0.11 to 0.89 down, so the icon never touches the frame edges.
        bezierPath.moveTo(frame.left + 0.32346f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.cubicTo(frame.left + 0.29460f * frame.width(), frame.top + 0.11458f * frame.height(), frame.left + 0.27083f * frame.width(), frame.top + 0.13831f * frame.height(), frame.left + 0.27083f * frame.width(), frame.top + 0.16714f * frame.height());
        // This first contour is the outer outline, with a tab reaching out to the right between
        // 0.31 and 0.62 of the height. It runs counter-clockwise on screen, and the contours after
        // it rely on that direction.
        bezierPath.lineTo(frame.left + 0.27083f * frame.width(), frame.top + 0.83286f * frame.height());
        bezierPath.cubicTo(frame.left + 0.27083f * frame.width(), frame.top + 0.86169f * frame.height(), frame.left + 0.29460f * frame.width(), frame.top + 0.88542f * frame.height(), frame.left + 0.32346f * frame.width(), frame.top + 0.88542f * frame.height());
        bezierPath.lineTo(frame.left + 0.67434f * frame.width(), frame.top + 0.88542f * frame.height());
        bezierPath.cubicTo(frame.left + 0.70321f * frame.width(), frame.top + 0.88542f * frame.height(), frame.left + 0.72697f * frame.width(), frame.top + 0.86169f * frame.height(), frame.left + 0.72697f * frame.width(), frame.top + 0.83286f * frame.height());
        bezierPath.lineTo(frame.left + 0.72697f * frame.width(), frame.top + 0.62263f * frame.height());
        bezierPath.lineTo(frame.left + 0.88487f * frame.width(), frame.top + 0.62263f * frame.height());
        bezierPath.cubicTo(frame.left + 0.91364f * frame.width(), frame.top + 0.62263f * frame.height(), frame.left + 0.93750f * frame.width(), frame.top + 0.59891f * frame.height(), frame.left + 0.93750f * frame.width(), frame.top + 0.57008f * frame.height());
        bezierPath.lineTo(frame.left + 0.93750f * frame.width(), frame.top + 0.36159f * frame.height());
        bezierPath.cubicTo(frame.left + 0.93750f * frame.width(), frame.top + 0.33184f * frame.height(), frame.left + 0.91304f * frame.width(), frame.top + 0.30729f * frame.height(), frame.left + 0.88326f * frame.width(), frame.top + 0.30729f * frame.height());
        bezierPath.lineTo(frame.left + 0.72697f * frame.width(), frame.top + 0.30729f * frame.height());
        bezierPath.lineTo(frame.left + 0.72697f * frame.width(), frame.top + 0.16714f * frame.height());
        bezierPath.cubicTo(frame.left + 0.72697f * frame.width(), frame.top + 0.13831f * frame.height(), frame.left + 0.70321f * frame.width(), frame.top + 0.11458f * frame.height(), frame.left + 0.67434f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.lineTo(frame.left + 0.32346f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.close();
        // This inner rectangle runs clockwise, opposite to the outline. Under the path's default
        // winding fill rule, the opposite direction cancels out and the rectangle shows as a hole.
        // Reversing its point order would fill it in instead.
        bezierPath.moveTo(frame.left + 0.30592f * frame.width(), frame.top + 0.23722f * frame.height());
        bezierPath.lineTo(frame.left + 0.69189f * frame.width(), frame.top + 0.23722f * frame.height());
        bezierPath.lineTo(frame.left + 0.69189f * frame.width(), frame.top + 0.30729f * frame.height());
        // The hole's right edge turns inward at the tab's height, so the hole goes around the
        // bubble drawn next rather than through it.
        bezierPath.lineTo(frame.left + 0.55315f * frame.width(), frame.top + 0.30729f * frame.height());
        bezierPath.cubicTo(frame.left + 0.52336f * frame.width(), frame.top + 0.30729f * frame.height(), frame.left + 0.49890f * frame.width(), frame.top + 0.33184f * frame.height(), frame.left + 0.49890f * frame.width(), frame.top + 0.36159f * frame.height());
        bezierPath.lineTo(frame.left + 0.49890f * frame.width(), frame.top + 0.57008f * frame.height());
        bezierPath.cubicTo(frame.left + 0.49890f * frame.width(), frame.top + 0.59891f * frame.height(), frame.left + 0.52277f * frame.width(), frame.top + 0.62263f * frame.height(), frame.left + 0.55154f * frame.width(), frame.top + 0.62263f * frame.height());
        bezierPath.lineTo(frame.left + 0.58433f * frame.width(), frame.top + 0.62263f * frame.height());
        // This short curve is the tail below the bubble, joining the hole's edge at 0.62 of the
        // height.
        bezierPath.cubicTo(frame.left + 0.58357f * frame.width(), frame.top + 0.62840f * frame.height(), frame.left + 0.58359f * frame.width(), frame.top + 0.63646f * frame.height(), frame.left + 0.58200f * frame.width(), frame.top + 0.64019f * frame.height());
        bezierPath.cubicTo(frame.left + 0.57881f * frame.width(), frame.top + 0.64763f * frame.height(), frame.left + 0.57410f * frame.width(), frame.top + 0.65313f * frame.height(), frame.left + 0.56240f * frame.width(), frame.top + 0.66017f * frame.height());
        bezierPath.lineTo(frame.left + 0.56240f * frame.width(), frame.top + 0.66017f * frame.height());
        bezierPath.cubicTo(frame.left + 0.55409f * frame.width(), frame.top + 0.66515f * frame.height(), frame.left + 0.55140f * frame.width(), frame.top + 0.67592f * frame.height(), frame.left + 0.55639f * frame.width(), frame.top + 0.68421f * frame.height());
        bezierPath.cubicTo(frame.left + 0.55956f * frame.width(), frame.top + 0.68948f * frame.height(), frame.left + 0.56527f * frame.width(), frame.top + 0.69271f * frame.height(), frame.left + 0.57143f * frame.width(), frame.top + 0.69271f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61060f * frame.width(), frame.top + 0.69271f * frame.height(), frame.left + 0.65909f * frame.width(), frame.top + 0.67446f * frame.height(), frame.left + 0.68424f * frame.width(), frame.top + 0.62263f * frame.height());
        bezierPath.lineTo(frame.left + 0.69189f * frame.width(), frame.top + 0.62263f * frame.height());
        bezierPath.lineTo(frame.left + 0.69189f * frame.width(), frame.top + 0.74527f * frame.height());
        bezierPath.lineTo(frame.left + 0.30592f * frame.width(), frame.top + 0.74527f * frame.height());
        bezierPath.lineTo(frame.left + 0.30592f * frame.width(), frame.top + 0.23722f * frame.height());
        bezierPath.close();
        // This bubble sits inside the hole and runs clockwise again, the same way as the hole. Its
        // winding therefore adds up to a nonzero value, so it is filled.
        bezierPath.moveTo(frame.left + 0.55315f * frame.width(), frame.top + 0.34233f * frame.height());
        bezierPath.lineTo(frame.left + 0.70648f * frame.width(), frame.top + 0.34233f * frame.height());
        bezierPath.lineTo(frame.left + 0.70660f * frame.width(), frame.top + 0.34235f * frame.height());
        bezierPath.cubicTo(frame.left + 0.70852f * frame.width(), frame.top + 0.34265f * frame.height(), frame.left + 0.71048f * frame.width(), frame.top + 0.34263f * frame.height(), frame.left + 0.71239f * frame.width(), frame.top + 0.34230f * frame.height());
        bezierPath.lineTo(frame.left + 0.88326f * frame.width(), frame.top + 0.34233f * frame.height());
        bezierPath.cubicTo(frame.left + 0.89382f * frame.width(), frame.top + 0.34233f * frame.height(), frame.left + 0.90241f * frame.width(), frame.top + 0.35087f * frame.height(), frame.left + 0.90241f * frame.width(), frame.top + 0.36159f * frame.height());
        bezierPath.lineTo(frame.left + 0.90241f * frame.width(), frame.top + 0.57008f * frame.height());
        bezierPath.cubicTo(frame.left + 0.90241f * frame.width(), frame.top + 0.58171f * frame.height(), frame.left + 0.89645f * frame.width(), frame.top + 0.58759f * frame.height(), frame.left + 0.88487f * frame.width(), frame.top + 0.58759f * frame.height());
        bezierPath.lineTo(frame.left + 0.67434f * frame.width(), frame.top + 0.58759f * frame.height());
        bezierPath.lineTo(frame.left + 0.67434f * frame.width(), frame.top + 0.58759f * frame.height());
        bezierPath.cubicTo(frame.left + 0.66696f * frame.width(), frame.top + 0.58759f * frame.height(), frame.left + 0.66037f * frame.width(), frame.top + 0.59220f * frame.height(), frame.left + 0.65785f * frame.width(), frame.top + 0.59912f * frame.height());
        bezierPath.cubicTo(frame.left + 0.64811f * frame.width(), frame.top + 0.62576f * frame.height(), frame.left + 0.63254f * frame.width(), frame.top + 0.63952f * frame.height(), frame.left + 0.61523f * frame.width(), frame.top + 0.64768f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61962f * frame.width(), frame.top + 0.63461f * frame.height(), frame.left + 0.62171f * frame.width(), frame.top + 0.62113f * frame.height(), frame.left + 0.62171f * frame.width(), frame.top + 0.60511f * frame.height());
        bezierPath.lineTo(frame.left + 0.62171f * frame.width(), frame.top + 0.60512f * frame.height());
        bezierPath.cubicTo(frame.left + 0.62171f * frame.width(), frame.top + 0.59544f * frame.height(), frame.left + 0.61386f * frame.width(), frame.top + 0.58759f * frame.height(), frame.left + 0.60416f * frame.width(), frame.top + 0.58759f * frame.height());
        bezierPath.lineTo(frame.left + 0.55154f * frame.width(), frame.top + 0.58759f * frame.height());
        bezierPath.cubicTo(frame.left + 0.53995f * frame.width(), frame.top + 0.58759f * frame.height(), frame.left + 0.53399f * frame.width(), frame.top + 0.58171f * frame.height(), frame.left + 0.53399f * frame.width(), frame.top + 0.57008f * frame.height());
        bezierPath.lineTo(frame.left + 0.53399f * frame.width(), frame.top + 0.36159f * frame.height());
        bezierPath.cubicTo(frame.left + 0.53399f * frame.width(), frame.top + 0.35087f * frame.height(), frame.left + 0.54258f * frame.width(), frame.top + 0.34233f * frame.height(), frame.left + 0.55315f * frame.width(), frame.top + 0.34233f * frame.height());
        bezierPath.close();
        // This bell-shaped contour runs counter-clockwise inside the filled bubble. That direction
        // cancels the bubble's winding, so the bell shows as a cutout.
        bezierPath.moveTo(frame.left + 0.72697f * frame.width(), frame.top + 0.37737f * frame.height());
        bezierPath.lineTo(frame.left + 0.72697f * frame.width(), frame.top + 0.37737f * frame.height());
        bezierPath.cubicTo(frame.left + 0.71728f * frame.width(), frame.top + 0.37737f * frame.height(), frame.left + 0.70943f * frame.width(), frame.top + 0.38521f * frame.height(), frame.left + 0.70943f * frame.width(), frame.top + 0.39489f * frame.height());
        bezierPath.lineTo(frame.left + 0.70943f * frame.width(), frame.top + 0.39495f * frame.height());
        bezierPath.cubicTo(frame.left + 0.70943f * frame.width(), frame.top + 0.39597f * frame.height(), frame.left + 0.70952f * frame.width(), frame.top + 0.39699f * frame.height(), frame.left + 0.70970f * frame.width(), frame.top + 0.39799f * frame.height());
        bezierPath.cubicTo(frame.left + 0.68916f * frame.width(), frame.top + 0.40520f * frame.height(), frame.left + 0.67434f * frame.width(), frame.top + 0.42449f * frame.height(), frame.left + 0.67434f * frame.width(), frame.top + 0.44744f * frame.height());
        bezierPath.lineTo(frame.left + 0.67434f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + 0.67434f * frame.width(), frame.top + 0.50967f * frame.height(), frame.left + 0.66648f * frame.width(), frame.top + 0.51752f * frame.height(), frame.left + 0.65680f * frame.width(), frame.top + 0.51752f * frame.height());
        // The bell's brim spans 0.657 to 0.797 of the width. The clapper below it is the rounded
        // bump between 0.709 and 0.745.
        bezierPath.lineTo(frame.left + 0.65680f * frame.width(), frame.top + 0.53504f * frame.height());
        bezierPath.lineTo(frame.left + 0.70943f * frame.width(), frame.top + 0.53504f * frame.height());
        bezierPath.lineTo(frame.left + 0.70943f * frame.width(), frame.top + 0.53504f * frame.height());
        bezierPath.cubicTo(frame.left + 0.70943f * frame.width(), frame.top + 0.54471f * frame.height(), frame.left + 0.71728f * frame.width(), frame.top + 0.55256f * frame.height(), frame.left + 0.72697f * frame.width(), frame.top + 0.55256f * frame.height());
        bezierPath.lineTo(frame.left + 0.72697f * frame.width(), frame.top + 0.55256f * frame.height());
        bezierPath.cubicTo(frame.left + 0.73666f * frame.width(), frame.top + 0.55256f * frame.height(), frame.left + 0.74452f * frame.width(), frame.top + 0.54471f * frame.height(), frame.left + 0.74452f * frame.width(), frame.top + 0.53504f * frame.height());
        bezierPath.lineTo(frame.left + 0.79715f * frame.width(), frame.top + 0.53504f * frame.height());
        bezierPath.lineTo(frame.left + 0.79715f * frame.width(), frame.top + 0.51752f * frame.height());
        bezierPath.cubicTo(frame.left + 0.78746f * frame.width(), frame.top + 0.51752f * frame.height(), frame.left + 0.77961f * frame.width(), frame.top + 0.50967f * frame.height(), frame.left + 0.77961f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.lineTo(frame.left + 0.77961f * frame.width(), frame.top + 0.44744f * frame.height());
        bezierPath.cubicTo(frame.left + 0.77961f * frame.width(), frame.top + 0.42447f * frame.height(), frame.left + 0.76477f * frame.width(), frame.top + 0.40515f * frame.height(), frame.left + 0.74421f * frame.width(), frame.top + 0.39800f * frame.height());
        bezierPath.lineTo(frame.left + 0.74420f * frame.width(), frame.top + 0.39807f * frame.height());
        bezierPath.cubicTo(frame.left + 0.74439f * frame.width(), frame.top + 0.39707f * frame.height(), frame.left + 0.74450f * frame.width(), frame.top + 0.39605f * frame.height(), frame.left + 0.74452f * frame.width(), frame.top + 0.39503f * frame.height());
        bezierPath.lineTo(frame.left + 0.74452f * frame.width(), frame.top + 0.39489f * frame.height());
        bezierPath.cubicTo(frame.left + 0.74452f * frame.width(), frame.top + 0.38521f * frame.height(), frame.left + 0.73666f * frame.width(), frame.top + 0.37737f * frame.height(), frame.left + 0.72697f * frame.width(), frame.top + 0.37737f * frame.height());
        bezierPath.close();
        // This bar lies below the inner hole, which ends at 0.745 of the height, and runs
        // clockwise. Like the hole, it cancels the outline's winding and shows as a slot.
        bezierPath.moveTo(frame.left + 0.44627f * frame.width(), frame.top + 0.79782f * frame.height());
        bezierPath.lineTo(frame.left + 0.55154f * frame.width(), frame.top + 0.79782f * frame.height());
        bezierPath.cubicTo(frame.left + 0.56122f * frame.width(), frame.top + 0.79782f * frame.height(), frame.left + 0.56908f * frame.width(), frame.top + 0.80567f * frame.height(), frame.left + 0.56908f * frame.width(), frame.top + 0.81534f * frame.height());
        bezierPath.cubicTo(frame.left + 0.56908f * frame.width(), frame.top + 0.82501f * frame.height(), frame.left + 0.56122f * frame.width(), frame.top + 0.83286f * frame.height(), frame.left + 0.55154f * frame.width(), frame.top + 0.83286f * frame.height());
        bezierPath.lineTo(frame.left + 0.44627f * frame.width(), frame.top + 0.83286f * frame.height());
        bezierPath.cubicTo(frame.left + 0.43659f * frame.width(), frame.top + 0.83286f * frame.height(), frame.left + 0.42873f * frame.width(), frame.top + 0.82501f * frame.height(), frame.left + 0.42873f * frame.width(), frame.top + 0.81534f * frame.height());
        bezierPath.cubicTo(frame.left + 0.42873f * frame.width(), frame.top + 0.80567f * frame.height(), frame.left + 0.43659f * frame.width(), frame.top + 0.79782f * frame.height(), frame.left + 0.44627f * frame.width(), frame.top + 0.79782f * frame.height());
        bezierPath.close();

        // The shared Paint keeps whatever the last call set. Resetting it first makes sure the
        // only settings in effect are the three that follow.
        paint.reset();
        // Anti-aliasing matters here because the small curves, such as the bell and the bubble's
        // tail, are only a few pixels across at typical icon sizes.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A fill style is required for the contour directions to act as holes. With a stroke
        // style, every contour would simply be outlined.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        // Nothing clips the drawing to the frame. The path is drawn using the canvas's current
        // transform and clip, which the caller controls.
        canvas.drawPath(bezierPath, paint);
    }
}
