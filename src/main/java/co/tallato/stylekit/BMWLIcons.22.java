package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * Holds the objects reused by drawPushNotificationEmpty. The JVM creates them when this nested
     * class is first used, so a draw call allocates nothing new.
     */
    private static class CacheForPushNotificationEmpty {
        /**
         * Every call shares this one Paint, RectF and Path. Calls that overlap in time, such as
         * calls from two threads, write into the same objects, so one drawing can pick up the
         * other's contours or color.
         */
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Fills the icon with color inside frame. Each point is frame.left + frame.width() * fx and
     * frame.top + frame.height() * fy. The shape therefore stretches in a non-square frame,
     * mirrors when left > right or top > bottom, and collapses to nothing visible when the width
     * or height is 0. The canvas's current matrix and clip apply unchanged, and frame is only
     * read.
     */
    public static void drawPushNotificationEmpty(Canvas canvas, RectF frame, int color) {
        // Cache
        Paint paint = CacheForPushNotificationEmpty.paint;
        RectF bezier2Rect = CacheForPushNotificationEmpty.bezier2Rect;
        bezier2Rect.set(frame.left + 26, frame.top + 11, frame.left + 90, frame.top + 85);
        // The cached path still holds the previous call's contours. It is reset before the first
        // moveTo; without that, each call would add another copy of the icon to the same path and
        // draw it again.
        Path bezier2Path = CacheForPushNotificationEmpty.bezier2Path;
        // Initialization
        bezier2Path.reset();
        // Bezier 2 Drawing
        bezier2Path.moveTo(frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.11458f);
        // Worked number: for a frame of (0, 0, 100, 96), the start point above lands at (32.368,
        // 11.0), since 100 * 0.32368 = 32.368 and 96 * 0.11458 ≈ 11.0. From there the outer
        // contour runs down the left edge, along the bottom and back up the right side.
        bezier2Path.cubicTo(frame.left + frame.width() * 0.29482f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.13831f, frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.16714f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.21675f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.27105f, frame.top + frame.height() * 0.21687f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.27075f, frame.top + frame.height() * 0.21879f, frame.left + frame.width() * 0.27076f, frame.top + frame.height() * 0.22074f, frame.left + frame.width() * 0.2711f, frame.top + frame.height() * 0.22265f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.75984f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.27105f, frame.top + frame.height() * 0.75996f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.27075f, frame.top + frame.height() * 0.76187f, frame.left + frame.width() * 0.27076f, frame.top + frame.height() * 0.76383f, frame.left + frame.width() * 0.2711f, frame.top + frame.height() * 0.76574f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.83286f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.27107f, frame.top + frame.height() * 0.86169f, frame.left + frame.width() * 0.29482f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.88542f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.88542f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70329f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.86169f, frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.83286f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.76573f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72707f, frame.top + frame.height() * 0.76561f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.72737f, frame.top + frame.height() * 0.76369f, frame.left + frame.width() * 0.72735f, frame.top + frame.height() * 0.76174f, frame.left + frame.width() * 0.72702f, frame.top + frame.height() * 0.75983f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.62263f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88489f, frame.top + frame.height() * 0.62263f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.91365f, frame.top + frame.height() * 0.62263f, frame.left + frame.width() * 0.9375f, frame.top + frame.height() * 0.59891f, frame.left + frame.width() * 0.9375f, frame.top + frame.height() * 0.57008f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.9375f, frame.top + frame.height() * 0.36159f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.9375f, frame.top + frame.height() * 0.33184f, frame.left + frame.width() * 0.91305f, frame.top + frame.height() * 0.30729f, frame.left + frame.width() * 0.88328f, frame.top + frame.height() * 0.30729f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.30729f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.22264f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72707f, frame.top + frame.height() * 0.22252f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.72737f, frame.top + frame.height() * 0.22061f, frame.left + frame.width() * 0.72735f, frame.top + frame.height() * 0.21865f, frame.left + frame.width() * 0.72702f, frame.top + frame.height() * 0.21674f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.16714f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.13831f, frame.left + frame.width() * 0.70329f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.11458f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.11458f);
        bezier2Path.close();
        // Each moveTo after close() starts a new contour. The outer contour turns one way (down,
        // right, up, left on screen) and this one turns the other way (right, down, left, up). The
        // path's fill type is never changed here, so it stays winding. Under winding, the opposite
        // turn is what makes this top strip a hole. Reversing this contour's point order would
        // fill the strip instead.
        bezier2Path.moveTo(frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.14962f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.14962f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.68416f, frame.top + frame.height() * 0.14962f, frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.15743f, frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.16714f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.20218f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.20218f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.16714f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.15743f, frame.left + frame.width() * 0.31396f, frame.top + frame.height() * 0.14962f, frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.14962f);
        bezier2Path.close();
        // This inner area runs from x 0.306 to 0.692 and y 0.237 to 0.745. It turns the same way
        // as the strip above, so it is also a hole. Its right edge is cut in around x 0.499 to
        // 0.692, y 0.307 to 0.623, which leaves that region filled by the outer contour.
        bezier2Path.moveTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.23722f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.23722f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.30729f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.55328f, frame.top + frame.height() * 0.30729f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.5235f, frame.top + frame.height() * 0.30729f, frame.left + frame.width() * 0.49906f, frame.top + frame.height() * 0.33184f, frame.left + frame.width() * 0.49906f, frame.top + frame.height() * 0.36159f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.49906f, frame.top + frame.height() * 0.57008f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.49906f, frame.top + frame.height() * 0.59891f, frame.left + frame.width() * 0.52291f, frame.top + frame.height() * 0.62263f, frame.left + frame.width() * 0.55167f, frame.top + frame.height() * 0.62263f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.58445f, frame.top + frame.height() * 0.62263f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.58369f, frame.top + frame.height() * 0.6284f, frame.left + frame.width() * 0.58371f, frame.top + frame.height() * 0.63646f, frame.left + frame.width() * 0.58212f, frame.top + frame.height() * 0.64019f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.57894f, frame.top + frame.height() * 0.64763f, frame.left + frame.width() * 0.57423f, frame.top + frame.height() * 0.65313f, frame.left + frame.width() * 0.56253f, frame.top + frame.height() * 0.66017f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.56253f, frame.top + frame.height() * 0.66017f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.55422f, frame.top + frame.height() * 0.66515f, frame.left + frame.width() * 0.55154f, frame.top + frame.height() * 0.67592f, frame.left + frame.width() * 0.55653f, frame.top + frame.height() * 0.68421f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.5597f, frame.top + frame.height() * 0.68948f, frame.left + frame.width() * 0.5654f, frame.top + frame.height() * 0.69271f, frame.left + frame.width() * 0.57156f, frame.top + frame.height() * 0.69271f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.61071f, frame.top + frame.height() * 0.69271f, frame.left + frame.width() * 0.65919f, frame.top + frame.height() * 0.67446f, frame.left + frame.width() * 0.68433f, frame.top + frame.height() * 0.62263f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.62263f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.74527f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.74527f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.23722f);
        bezier2Path.close();
        // This contour spans x 0.534 to 0.902 and y 0.342 to 0.588 and turns the same way as the
        // holes. It cuts a hole inside the filled region left by the cut-in above and the outer
        // contour's right-hand step. That leaves a filled ring around it.
        bezier2Path.moveTo(frame.left + frame.width() * 0.55328f, frame.top + frame.height() * 0.34233f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70656f, frame.top + frame.height() * 0.34233f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70668f, frame.top + frame.height() * 0.34235f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.7086f, frame.top + frame.height() * 0.34265f, frame.left + frame.width() * 0.71056f, frame.top + frame.height() * 0.34263f, frame.left + frame.width() * 0.71247f, frame.top + frame.height() * 0.3423f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88328f, frame.top + frame.height() * 0.34233f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.89384f, frame.top + frame.height() * 0.34233f, frame.left + frame.width() * 0.90242f, frame.top + frame.height() * 0.35087f, frame.left + frame.width() * 0.90242f, frame.top + frame.height() * 0.36159f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.90242f, frame.top + frame.height() * 0.57008f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.90242f, frame.top + frame.height() * 0.58171f, frame.left + frame.width() * 0.89646f, frame.top + frame.height() * 0.58759f, frame.left + frame.width() * 0.88489f, frame.top + frame.height() * 0.58759f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.58759f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.58759f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.66706f, frame.top + frame.height() * 0.58759f, frame.left + frame.width() * 0.66047f, frame.top + frame.height() * 0.5922f, frame.left + frame.width() * 0.65795f, frame.top + frame.height() * 0.59912f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.64821f, frame.top + frame.height() * 0.62576f, frame.left + frame.width() * 0.63265f, frame.top + frame.height() * 0.63952f, frame.left + frame.width() * 0.61535f, frame.top + frame.height() * 0.64768f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.61973f, frame.top + frame.height() * 0.63461f, frame.left + frame.width() * 0.62182f, frame.top + frame.height() * 0.62113f, frame.left + frame.width() * 0.62182f, frame.top + frame.height() * 0.60511f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.62182f, frame.top + frame.height() * 0.60512f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.62182f, frame.top + frame.height() * 0.59544f, frame.left + frame.width() * 0.61397f, frame.top + frame.height() * 0.58759f, frame.left + frame.width() * 0.60428f, frame.top + frame.height() * 0.58759f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.55167f, frame.top + frame.height() * 0.58759f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.54009f, frame.top + frame.height() * 0.58759f, frame.left + frame.width() * 0.53413f, frame.top + frame.height() * 0.58171f, frame.left + frame.width() * 0.53413f, frame.top + frame.height() * 0.57008f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.53413f, frame.top + frame.height() * 0.36159f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.53413f, frame.top + frame.height() * 0.35087f, frame.left + frame.width() * 0.54272f, frame.top + frame.height() * 0.34233f, frame.left + frame.width() * 0.55328f, frame.top + frame.height() * 0.34233f);
        bezier2Path.close();
        // This contour turns the same way as the outer one (left, down, right, up). It lies wholly
        // inside the hole above, so its winding count comes back to nonzero and it is filled
        // again.
        bezier2Path.moveTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.37737f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.37737f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.71736f, frame.top + frame.height() * 0.37737f, frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.38521f, frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.39489f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.39495f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.39597f, frame.left + frame.width() * 0.7096f, frame.top + frame.height() * 0.39699f, frame.left + frame.width() * 0.70978f, frame.top + frame.height() * 0.39799f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.68925f, frame.top + frame.height() * 0.4052f, frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.42449f, frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.44744f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.5f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.50967f, frame.left + frame.width() * 0.66658f, frame.top + frame.height() * 0.51752f, frame.left + frame.width() * 0.6569f, frame.top + frame.height() * 0.51752f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.6569f, frame.top + frame.height() * 0.53504f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.53504f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.53504f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70951f, frame.top + frame.height() * 0.54471f, frame.left + frame.width() * 0.71736f, frame.top + frame.height() * 0.55256f, frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.55256f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.55256f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.73673f, frame.top + frame.height() * 0.55256f, frame.left + frame.width() * 0.74459f, frame.top + frame.height() * 0.54471f, frame.left + frame.width() * 0.74459f, frame.top + frame.height() * 0.53504f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.7972f, frame.top + frame.height() * 0.53504f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.7972f, frame.top + frame.height() * 0.51752f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.78752f, frame.top + frame.height() * 0.51752f, frame.left + frame.width() * 0.77966f, frame.top + frame.height() * 0.50967f, frame.left + frame.width() * 0.77966f, frame.top + frame.height() * 0.5f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.77966f, frame.top + frame.height() * 0.44744f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.77966f, frame.top + frame.height() * 0.42447f, frame.left + frame.width() * 0.76483f, frame.top + frame.height() * 0.40515f, frame.left + frame.width() * 0.74428f, frame.top + frame.height() * 0.398f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.74426f, frame.top + frame.height() * 0.39807f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.74446f, frame.top + frame.height() * 0.39707f, frame.left + frame.width() * 0.74457f, frame.top + frame.height() * 0.39605f, frame.left + frame.width() * 0.74458f, frame.top + frame.height() * 0.39503f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.74459f, frame.top + frame.height() * 0.39489f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.74459f, frame.top + frame.height() * 0.38521f, frame.left + frame.width() * 0.73673f, frame.top + frame.height() * 0.37737f, frame.left + frame.width() * 0.72705f, frame.top + frame.height() * 0.37737f);
        bezier2Path.close();
        // The bottom strip, x 0.306 to 0.692 and y 0.780 to 0.850, turns like the other holes and
        // is cut out.
        bezier2Path.moveTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.7803f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.7803f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.83286f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.69197f, frame.top + frame.height() * 0.84257f, frame.left + frame.width() * 0.68416f, frame.top + frame.height() * 0.85038f, frame.left + frame.width() * 0.67443f, frame.top + frame.height() * 0.85038f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.32368f, frame.top + frame.height() * 0.85038f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.31396f, frame.top + frame.height() * 0.85038f, frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.84257f, frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.83286f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.30614f, frame.top + frame.height() * 0.7803f);
        bezier2Path.close();
        // The small bar, x 0.429 to 0.569 and y 0.798 to 0.833, turns like the outer contour. It
        // sits inside the bottom hole, so it is filled.
        bezier2Path.moveTo(frame.left + frame.width() * 0.44644f, frame.top + frame.height() * 0.79782f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.4465f, frame.top + frame.height() * 0.79782f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.43682f, frame.top + frame.height() * 0.79765f, frame.left + frame.width() * 0.42883f, frame.top + frame.height() * 0.80536f, frame.left + frame.width() * 0.42866f, frame.top + frame.height() * 0.81504f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.42849f, frame.top + frame.height() * 0.82471f, frame.left + frame.width() * 0.43621f, frame.top + frame.height() * 0.83269f, frame.left + frame.width() * 0.44589f, frame.top + frame.height() * 0.83286f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.44609f, frame.top + frame.height() * 0.83286f, frame.left + frame.width() * 0.4463f, frame.top + frame.height() * 0.83286f, frame.left + frame.width() * 0.4465f, frame.top + frame.height() * 0.83286f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.55167f, frame.top + frame.height() * 0.83286f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.55161f, frame.top + frame.height() * 0.83286f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.5613f, frame.top + frame.height() * 0.83303f, frame.left + frame.width() * 0.56929f, frame.top + frame.height() * 0.82532f, frame.left + frame.width() * 0.56946f, frame.top + frame.height() * 0.81565f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.56962f, frame.top + frame.height() * 0.80597f, frame.left + frame.width() * 0.56191f, frame.top + frame.height() * 0.79799f, frame.left + frame.width() * 0.55223f, frame.top + frame.height() * 0.79782f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.55202f, frame.top + frame.height() * 0.79782f, frame.left + frame.width() * 0.55182f, frame.top + frame.height() * 0.79782f, frame.left + frame.width() * 0.55161f, frame.top + frame.height() * 0.79782f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.44644f, frame.top + frame.height() * 0.79782f);
        bezier2Path.close();
        //fill
        paint.reset();
        // The paint is shared, so reset() above clears settings left by the previous call.
        // setFlags then replaces the whole flag set that reset() restored, so anti-aliasing is the
        // only flag.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL paints each region whose winding count is nonzero. That is what turns the
        // opposite-turning contours into holes.
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, and its alpha byte is used as given. A color with alpha 0
        // draws nothing, and 0xFF000000 draws opaque black.
        paint.setColor(color);
        //draw
        canvas.drawPath(bezier2Path, paint);
    }
}
