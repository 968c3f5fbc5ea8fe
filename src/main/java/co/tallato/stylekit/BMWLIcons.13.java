package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Each method draws one icon as filled paths scaled into targetRect. Every x is a fraction of
 * targetRect.width() and every y a fraction of height(), so a non-square rect stretches the icon.
 * A rect with left > right (negative width) mirrors it, and a zero-size rect draws nothing
 * visible.
 */
public class BMWLIcons {

    /**
     * Holds one Paint, RectF and Path shared by every drawEnterEmpty call, so repeated draws
     * create no new objects. Because these are static and rewritten on each call, two threads
     * drawing at once would overwrite each other's path and paint. Calls must come from one thread
     * at a time. The JVM builds this holder only when drawEnterEmpty first touches it.
     */
    private static class CacheForEnterEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Same pattern as CacheForEnterEmpty, kept separate so the two icons never share a Path or
     * Paint.
     */
    private static class CacheForExitEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills two contours in color: a rectangular band open on its right side, and a left-pointing
     * arrow whose shaft runs out through that opening. Example: targetRect (0, 0, 100, 100) starts
     * the band at (27.293, 12.509), puts the arrow tip near (47.0, 50.0) and ends the shaft at x =
     * 100.
     */
    public static void drawEnterEmpty(Canvas canvas, RectF targetRect, int color) {
        //// General Declarations
        Paint paint = CacheForEnterEmpty.paint;

        //// Bezier Drawing
        CacheForEnterEmpty.bezierRect.set(targetRect.left + 25, targetRect.top + 12, targetRect.left + 96, targetRect.top + 84);
        // This is the cached Path, not a copy, so it must be fully rebuilt before each draw.
        Path bezier2Path = CacheForEnterEmpty.bezierPath;
        // Without this reset, each call would append another pair of contours to the cached path.
        // Reset keeps the fill type, which this code never changes.
        bezier2Path.reset();
        // First contour: one closed outline that traces the outer edge of the band and then its
        // inner edge. Only the strip between them, about 3% of the width thick (0.26042 to
        // 0.29217), gets filled.
        bezier2Path.moveTo(targetRect.left + targetRect.width() * 0.27293f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27283f, targetRect.top + targetRect.height() * 0.12511f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.26546f, targetRect.top + targetRect.height() * 0.12676f, targetRect.left + targetRect.width() * 0.26029f, targetRect.top + targetRect.height() * 0.13321f, targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.14056f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.85955f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.85942f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.86792f, targetRect.left + targetRect.width() * 0.26742f, targetRect.top + targetRect.height() * 0.87485f, targetRect.left + targetRect.width() * 0.27615f, targetRect.top + targetRect.height() * 0.875f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.73809f, targetRect.top + targetRect.height() * 0.875f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.73796f, targetRect.top + targetRect.height() * 0.875f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.74669f, targetRect.top + targetRect.height() * 0.875f, targetRect.left + targetRect.width() * 0.75381f, targetRect.top + targetRect.height() * 0.86819f, targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.85969f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.70976f);
        // From y 0.70976 up to 0.29033 the outline steps inward, leaving the band's right side
        // open. The arrow shaft at y 0.485–0.515 passes through this gap. Moving these ys past the
        // shaft would make the two shapes overlap.
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72222f, targetRect.top + targetRect.height() * 0.70976f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72222f, targetRect.top + targetRect.height() * 0.8441f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.29217f, targetRect.top + targetRect.height() * 0.8441f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.29217f, targetRect.top + targetRect.height() * 0.15598f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72222f, targetRect.top + targetRect.height() * 0.15598f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72222f, targetRect.top + targetRect.height() * 0.29033f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.29033f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.14053f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.14067f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.75397f, targetRect.top + targetRect.height() * 0.13217f, targetRect.left + targetRect.width() * 0.74697f, targetRect.top + targetRect.height() * 0.12524f, targetRect.left + targetRect.width() * 0.73824f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27629f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27628f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.27517f, targetRect.top + targetRect.height() * 0.12497f, targetRect.left + targetRect.width() * 0.27405f, targetRect.top + targetRect.height() * 0.12497f, targetRect.left + targetRect.width() * 0.27294f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27293f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.close();
        // Second contour, started with moveTo after close() so it stays a separate shape from the
        // band.
        bezier2Path.moveTo(targetRect.left + targetRect.width() * 0.62697f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.62702f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.62352f, targetRect.top + targetRect.height() * 0.35212f, targetRect.left + targetRect.width() * 0.6203f, targetRect.top + targetRect.height() * 0.35375f, targetRect.left + targetRect.width() * 0.6179f, targetRect.top + targetRect.height() * 0.35626f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.48074f, targetRect.top + targetRect.height() * 0.48928f);
        // Arrow tip, at about 47% of the width and the vertical middle (0.50004). The barbs meet
        // here from y 0.35 and 0.65.
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.47015f, targetRect.top + targetRect.height() * 0.50004f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.48074f, targetRect.top + targetRect.height() * 0.51081f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.61783f, targetRect.top + targetRect.height() * 0.64375f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.61786f, targetRect.top + targetRect.height() * 0.64378f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.62321f, targetRect.top + targetRect.height() * 0.65021f, targetRect.left + targetRect.width() * 0.6329f, targetRect.top + targetRect.height() * 0.6512f, targetRect.left + targetRect.width() * 0.63951f, targetRect.top + targetRect.height() * 0.646f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.64612f, targetRect.top + targetRect.height() * 0.64079f, targetRect.left + targetRect.width() * 0.64714f, targetRect.top + targetRect.height() * 0.63135f, targetRect.left + targetRect.width() * 0.64178f, targetRect.top + targetRect.height() * 0.62492f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.64111f, targetRect.top + targetRect.height() * 0.62411f, targetRect.left + targetRect.width() * 0.64034f, targetRect.top + targetRect.height() * 0.62337f, targetRect.left + targetRect.width() * 0.63951f, targetRect.top + targetRect.height() * 0.62271f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.52932f, targetRect.top + targetRect.height() * 0.51502f);
        // The shaft runs from x 0.52932 to the right edge, 0.48506–0.51502 of the height, so it is
        // about 3% of the height thick.
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.98439f, targetRect.top + targetRect.height() * 0.51502f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.98434f, targetRect.top + targetRect.height() * 0.51502f);
        // The rounded end lands exactly on the right edge (width × 1.0). Its control point at
        // 1.00015 can push the curve a hair past targetRect, so the rect should not clip tightly
        // on that side.
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.99284f, targetRect.top + targetRect.height() * 0.51517f, targetRect.left + targetRect.width() * 0.99985f, targetRect.top + targetRect.height() * 0.50858f, targetRect.left + targetRect.width() * 1.0f, targetRect.top + targetRect.height() * 0.5003f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 1.00015f, targetRect.top + targetRect.height() * 0.49203f, targetRect.left + targetRect.width() * 0.99337f, targetRect.top + targetRect.height() * 0.48521f, targetRect.left + targetRect.width() * 0.98487f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.98469f, targetRect.top + targetRect.height() * 0.48506f, targetRect.left + targetRect.width() * 0.98452f, targetRect.top + targetRect.height() * 0.48506f, targetRect.left + targetRect.width() * 0.98434f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.52932f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.63948f, targetRect.top + targetRect.height() * 0.3774f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.6394f, targetRect.top + targetRect.height() * 0.37747f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.64562f, targetRect.top + targetRect.height() * 0.37183f, targetRect.left + targetRect.width() * 0.64596f, targetRect.top + targetRect.height() * 0.36235f, targetRect.left + targetRect.width() * 0.64016f, targetRect.top + targetRect.height() * 0.3563f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.6368f, targetRect.top + targetRect.height() * 0.35279f, targetRect.left + targetRect.width() * 0.63192f, targetRect.top + targetRect.height() * 0.35106f, targetRect.left + targetRect.width() * 0.62702f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.62697f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.close();

        // Clears whatever the previous call left on the shared Paint, including its color. It must
        // run before the setters below or they would be lost.
        paint.reset();
        // setFlags replaces all flags, so anti-aliasing is the only one on. It has to follow
        // reset, which clears flags.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is packed ARGB. Its alpha byte applies, so a color with zero alpha draws nothing.
        paint.setColor(color);

        canvas.drawPath(bezier2Path, paint);
    }

    /**
     * Same band as drawEnterEmpty, slightly narrower (right edge at 0.74007 instead of 0.75397).
     * Its arrow points right: the shaft starts inside the band at about x 0.485 and the tip sits
     * on the right edge. Example: targetRect (0, 0, 100, 100) puts the tip at (100, 50.0).
     */
    public static void drawExitEmpty(Canvas canvas, RectF targetRect, int color) {
        //// General Declarations
        Paint paint = CacheForExitEmpty.paint;

        //// Bezier Drawing
        CacheForExitEmpty.bezierRect.set(targetRect.left + 25, targetRect.top + 12, targetRect.left + 96, targetRect.top + 84);
        Path bezier2Path = CacheForExitEmpty.bezierPath;
        // Reset is needed here too, or the cached path would keep growing on every call.
        bezier2Path.reset();
        bezier2Path.moveTo(targetRect.left + targetRect.width() * 0.27257f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27248f, targetRect.top + targetRect.height() * 0.12511f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.26532f, targetRect.top + targetRect.height() * 0.12676f, targetRect.left + targetRect.width() * 0.26029f, targetRect.top + targetRect.height() * 0.13321f, targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.14056f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.85955f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.85942f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.26042f, targetRect.top + targetRect.height() * 0.86792f, targetRect.left + targetRect.width() * 0.26722f, targetRect.top + targetRect.height() * 0.87485f, targetRect.left + targetRect.width() * 0.27571f, targetRect.top + targetRect.height() * 0.875f);
        // This band ends at 0.72464–0.74007, leaving room for the arrow head, whose barbs reach
        // back only to about x 0.83.
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72464f, targetRect.top + targetRect.height() * 0.875f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.72451f, targetRect.top + targetRect.height() * 0.875f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.733f, targetRect.top + targetRect.height() * 0.875f, targetRect.left + targetRect.width() * 0.73992f, targetRect.top + targetRect.height() * 0.86819f, targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.85969f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.70976f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.70922f, targetRect.top + targetRect.height() * 0.70976f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.70922f, targetRect.top + targetRect.height() * 0.8441f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.29127f, targetRect.top + targetRect.height() * 0.8441f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.29127f, targetRect.top + targetRect.height() * 0.15598f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.70922f, targetRect.top + targetRect.height() * 0.15598f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.70922f, targetRect.top + targetRect.height() * 0.29033f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.29033f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.14053f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.14067f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.74007f, targetRect.top + targetRect.height() * 0.13217f, targetRect.left + targetRect.width() * 0.73327f, targetRect.top + targetRect.height() * 0.12524f, targetRect.left + targetRect.width() * 0.72478f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27585f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27584f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.27475f, targetRect.top + targetRect.height() * 0.12497f, targetRect.left + targetRect.width() * 0.27366f, targetRect.top + targetRect.height() * 0.12497f, targetRect.left + targetRect.width() * 0.27258f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.27257f, targetRect.top + targetRect.height() * 0.12509f);
        bezier2Path.close();
        // Second contour: the right-pointing arrow. Its shaft starts with a rounded end at x
        // 0.48459 and its barbs meet at the tip at the right edge.
        bezier2Path.moveTo(targetRect.left + targetRect.width() * 0.84292f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.84299f, targetRect.top + targetRect.height() * 0.35164f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.83486f, targetRect.top + targetRect.height() * 0.35308f, targetRect.left + targetRect.width() * 0.82942f, targetRect.top + targetRect.height() * 0.36085f, targetRect.left + targetRect.width() * 0.83086f, targetRect.top + targetRect.height() * 0.36899f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.83142f, targetRect.top + targetRect.height() * 0.3722f, targetRect.left + targetRect.width() * 0.83301f, targetRect.top + targetRect.height() * 0.37513f, targetRect.left + targetRect.width() * 0.83539f, targetRect.top + targetRect.height() * 0.37735f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.9425f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.50024f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.50033f, targetRect.top + targetRect.height() * 0.48507f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.49989f, targetRect.top + targetRect.height() * 0.48504f, targetRect.left + targetRect.width() * 0.49946f, targetRect.top + targetRect.height() * 0.48504f, targetRect.left + targetRect.width() * 0.49902f, targetRect.top + targetRect.height() * 0.48506f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.49876f, targetRect.top + targetRect.height() * 0.48507f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.4905f, targetRect.top + targetRect.height() * 0.4855f, targetRect.left + targetRect.width() * 0.48415f, targetRect.top + targetRect.height() * 0.49256f, targetRect.left + targetRect.width() * 0.48459f, targetRect.top + targetRect.height() * 0.50083f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.48502f, targetRect.top + targetRect.height() * 0.5091f, targetRect.left + targetRect.width() * 0.49207f, targetRect.top + targetRect.height() * 0.51545f, targetRect.left + targetRect.width() * 0.50033f, targetRect.top + targetRect.height() * 0.51502f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.9425f, targetRect.top + targetRect.height() * 0.51502f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.83544f, targetRect.top + targetRect.height() * 0.62269f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.83541f, targetRect.top + targetRect.height() * 0.62271f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.82899f, targetRect.top + targetRect.height() * 0.62792f, targetRect.left + targetRect.width() * 0.828f, targetRect.top + targetRect.height() * 0.63735f, targetRect.left + targetRect.width() * 0.8332f, targetRect.top + targetRect.height() * 0.64378f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.8384f, targetRect.top + targetRect.height() * 0.65021f, targetRect.left + targetRect.width() * 0.84782f, targetRect.top + targetRect.height() * 0.6512f, targetRect.left + targetRect.width() * 0.85424f, targetRect.top + targetRect.height() * 0.646f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.85506f, targetRect.top + targetRect.height() * 0.64534f, targetRect.left + targetRect.width() * 0.8558f, targetRect.top + targetRect.height() * 0.64459f, targetRect.left + targetRect.width() * 0.85646f, targetRect.top + targetRect.height() * 0.64378f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.98972f, targetRect.top + targetRect.height() * 0.51081f);
        // The tip sits exactly on targetRect's right edge with no inset, so anti-aliased pixels at
        // the tip can touch the next pixel column.
        bezier2Path.lineTo(targetRect.left + targetRect.width(), targetRect.top + targetRect.height() * 0.50004f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.98972f, targetRect.top + targetRect.height() * 0.48928f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.85648f, targetRect.top + targetRect.height() * 0.35633f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.85651f, targetRect.top + targetRect.height() * 0.35636f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.85337f, targetRect.top + targetRect.height() * 0.35299f, targetRect.left + targetRect.width() * 0.84885f, targetRect.top + targetRect.height() * 0.35126f, targetRect.left + targetRect.width() * 0.84426f, targetRect.top + targetRect.height() * 0.35166f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.84441f, targetRect.top + targetRect.height() * 0.35166f);
        bezier2Path.cubicTo(targetRect.left + targetRect.width() * 0.84397f, targetRect.top + targetRect.height() * 0.35163f, targetRect.left + targetRect.width() * 0.84353f, targetRect.top + targetRect.height() * 0.35163f, targetRect.left + targetRect.width() * 0.8431f, targetRect.top + targetRect.height() * 0.35164f);
        bezier2Path.lineTo(targetRect.left + targetRect.width() * 0.84292f, targetRect.top + targetRect.height() * 0.35165f);
        bezier2Path.close();

        // Same paint rebuild as drawEnterEmpty. The reset has to come before the flags, style and
        // color, since it clears all of them.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(bezier2Path, paint);
    }

}
