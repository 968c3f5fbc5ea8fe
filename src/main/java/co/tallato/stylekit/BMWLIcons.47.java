package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws fixed icon shapes into a frame the caller passes in. Every point is the frame origin plus
 * a fraction of the frame width or height, so each icon stretches to fill any frame. A non-square
 * frame distorts the icon, and an empty frame collapses every point onto its top-left corner, so
 * nothing visible is drawn.
 */
public class BMWLIcons {

    /**
     * Each icon keeps its own Paint, RectF and Path in static fields, so drawing allocates
     * nothing. Every call rewrites these same objects: one call must finish before another call
     * for the same icon starts, and the path holds only the latest call's shape.
     */
    private static class CacheForKeyholeShieldEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForKeyholeShieldFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    private static class CacheForAirportFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    /**
     * Draws a shield outline with a solid keyhole inside, filled with color, an ARGB int whose
     * alpha is used as given. The hollow centre comes from contour direction, not from separate
     * stroke and fill passes.
     */
    public static void drawKeyholeShieldEmpty(Canvas c, RectF frame, int color) {
        Paint paint = CacheForKeyholeShieldEmpty.paint;
        RectF bezierRect = CacheForKeyholeShieldEmpty.bezierRect;
        bezierRect.set(
                frame.left + 15.0f,
                frame.top + 11.0f,
                frame.left + 81.0f,
                frame.top + 85.0f
        );
        Path bezierPath = CacheForKeyholeShieldEmpty.bezierPath;
        // Clears the previous call's contours. Without this, each call would append another copy
        // of the shield to the shared path.
        bezierPath.reset();
        // In a 96 x 96 frame at the origin this point is (48, 11): 0.5 * 96 and 0.11458 * 96. The
        // outline spans x 15 to 81 (0.15625 and 0.84375 of the width) and y 11 to 85 (0.11458 and
        // 0.88542 of the height). The first contour, the outer edge, runs leftwards from the top
        // centre, down the left side, round the tip and back up the right side.
        bezierPath.moveTo(frame.left + 0.50000f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.cubicTo(frame.left + 0.46169f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.42932f * frame.width(), frame.top + 0.13574f * frame.height(),frame.left + 0.38132f * frame.width(), frame.top + 0.16020f * frame.height());
        bezierPath.cubicTo(frame.left + 0.33332f * frame.width(), frame.top + 0.18466f * frame.height(),frame.left + 0.26904f * frame.width(), frame.top + 0.21415f * frame.height(),frame.left + 0.16852f * frame.width(), frame.top + 0.23601f * frame.height());
        bezierPath.lineTo(frame.left + 0.15625f * frame.width(), frame.top + 0.23870f * frame.height());
        bezierPath.lineTo(frame.left + 0.15625f * frame.width(), frame.top + 0.25113f * frame.height());
        bezierPath.cubicTo(frame.left + 0.15625f * frame.width(), frame.top + 0.48824f * frame.height(),frame.left + 0.23995f * frame.width(), frame.top + 0.64657f * frame.height(),frame.left + 0.32401f * frame.width(), frame.top + 0.74482f * frame.height());
        bezierPath.cubicTo(frame.left + 0.40806f * frame.width(), frame.top + 0.84308f * frame.height(),frame.left + 0.49344f * frame.width(), frame.top + 0.88227f * frame.height(),frame.left + 0.49344f * frame.width(), frame.top + 0.88227f * frame.height());
        bezierPath.lineTo(frame.left + 0.50034f * frame.width(), frame.top + 0.88542f * frame.height());
        bezierPath.lineTo(frame.left + 0.50708f * frame.width(), frame.top + 0.88203f * frame.height());
        bezierPath.cubicTo(frame.left + 0.50708f * frame.width(), frame.top + 0.88203f * frame.height(),frame.left + 0.84375f * frame.width(), frame.top + 0.71013f * frame.height(),frame.left + 0.84375f * frame.width(), frame.top + 0.25113f * frame.height());
        bezierPath.lineTo(frame.left + 0.84375f * frame.width(), frame.top + 0.23870f * frame.height());
        bezierPath.lineTo(frame.left + 0.83148f * frame.width(), frame.top + 0.23601f * frame.height());
        bezierPath.cubicTo(frame.left + 0.73096f * frame.width(), frame.top + 0.21415f * frame.height(),frame.left + 0.66668f * frame.width(), frame.top + 0.18466f * frame.height(),frame.left + 0.61868f * frame.width(), frame.top + 0.16020f * frame.height());
        bezierPath.cubicTo(frame.left + 0.57068f * frame.width(), frame.top + 0.13574f * frame.height(),frame.left + 0.53831f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.50000f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.close();
        // Second contour, the inner edge, traced the opposite way (rightwards first). Under the
        // path's default winding fill the two contours cancel, so only the band between them is
        // painted. Reversing either contour would fill the whole shield.
        bezierPath.moveTo(frame.left + 0.50000f * frame.width(), frame.top + 0.14554f * frame.height());
        bezierPath.cubicTo(frame.left + 0.52572f * frame.width(), frame.top + 0.14554f * frame.height(),frame.left + 0.55537f * frame.width(), frame.top + 0.16272f * frame.height(),frame.left + 0.60440f * frame.width(), frame.top + 0.18771f * frame.height());
        bezierPath.cubicTo(frame.left + 0.65094f * frame.width(), frame.top + 0.21142f * frame.height(),frame.left + 0.71659f * frame.width(), frame.top + 0.24018f * frame.height(),frame.left + 0.81149f * frame.width(), frame.top + 0.26234f * frame.height());
        bezierPath.cubicTo(frame.left + 0.80596f * frame.width(), frame.top + 0.68226f * frame.height(),frame.left + 0.51997f * frame.width(), frame.top + 0.83952f * frame.height(),frame.left + 0.49976f * frame.width(), frame.top + 0.85008f * frame.height());
        bezierPath.cubicTo(frame.left + 0.49000f * frame.width(), frame.top + 0.84538f * frame.height(),frame.left + 0.42236f * frame.width(), frame.top + 0.81189f * frame.height(),frame.left + 0.34787f * frame.width(), frame.top + 0.72481f * frame.height());
        bezierPath.cubicTo(frame.left + 0.26928f * frame.width(), frame.top + 0.63295f * frame.height(),frame.left + 0.19125f * frame.width(), frame.top + 0.48542f * frame.height(),frame.left + 0.18848f * frame.width(), frame.top + 0.26234f * frame.height());
        bezierPath.cubicTo(frame.left + 0.28340f * frame.width(), frame.top + 0.24017f * frame.height(),frame.left + 0.34906f * frame.width(), frame.top + 0.21142f * frame.height(),frame.left + 0.39560f * frame.width(), frame.top + 0.18771f * frame.height());
        bezierPath.cubicTo(frame.left + 0.44463f * frame.width(), frame.top + 0.16272f * frame.height(),frame.left + 0.47428f * frame.width(), frame.top + 0.14554f * frame.height(),frame.left + 0.50000f * frame.width(), frame.top + 0.14554f * frame.height());
        bezierPath.close();
        // Third contour, the keyhole, traced leftwards like the outer edge, so it is painted again
        // inside the hollow area.
        bezierPath.moveTo(frame.left + 0.50000f * frame.width(), frame.top + 0.36222f * frame.height());
        bezierPath.lineTo(frame.left + 0.50000f * frame.width(), frame.top + 0.36222f * frame.height());
        bezierPath.cubicTo(frame.left + 0.46548f * frame.width(), frame.top + 0.36222f * frame.height(),frame.left + 0.43750f * frame.width(), frame.top + 0.38993f * frame.height(),frame.left + 0.43750f * frame.width(), frame.top + 0.42413f * frame.height());
        bezierPath.lineTo(frame.left + 0.43750f * frame.width(), frame.top + 0.42405f * frame.height());
        bezierPath.cubicTo(frame.left + 0.43750f * frame.width(), frame.top + 0.44501f * frame.height(),frame.left + 0.44821f * frame.width(), frame.top + 0.46455f * frame.height(),frame.left + 0.46596f * frame.width(), frame.top + 0.47597f * frame.height());
        bezierPath.lineTo(frame.left + 0.43750f * frame.width(), frame.top + 0.60211f * frame.height());
        bezierPath.lineTo(frame.left + 0.56250f * frame.width(), frame.top + 0.60211f * frame.height());
        bezierPath.lineTo(frame.left + 0.53418f * frame.width(), frame.top + 0.47591f * frame.height());
        bezierPath.lineTo(frame.left + 0.53404f * frame.width(), frame.top + 0.47600f * frame.height());
        bezierPath.cubicTo(frame.left + 0.55179f * frame.width(), frame.top + 0.46458f * frame.height(),frame.left + 0.56250f * frame.width(), frame.top + 0.44504f * frame.height(),frame.left + 0.56250f * frame.width(), frame.top + 0.42408f * frame.height());
        bezierPath.lineTo(frame.left + 0.56250f * frame.width(), frame.top + 0.42413f * frame.height());
        bezierPath.cubicTo(frame.left + 0.56250f * frame.width(), frame.top + 0.38993f * frame.height(),frame.left + 0.53452f * frame.width(), frame.top + 0.36222f * frame.height(),frame.left + 0.50000f * frame.width(), frame.top + 0.36222f * frame.height());
        bezierPath.close();
        // Reset first so no setting from an earlier use of this shared Paint carries over. After
        // that, only anti-aliasing, fill style and the given colour apply.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        c.drawPath(bezierPath, paint);
    }
    /**
     * Draws a solid shield with the keyhole cut out. It uses the same frame fractions as the
     * outline version, so the two line up when one replaces the other.
     */
    public static void drawKeyholeShieldFilled(Canvas c, RectF frame, int color) {
        Paint paint = CacheForKeyholeShieldFilled.paint;
        RectF bezierRect = CacheForKeyholeShieldFilled.bezierRect;
        bezierRect.set(
                frame.left + 15.0f,
                frame.top + 11.0f,
                frame.left + 81.0f,
                frame.top + 85.0f
        );
        Path bezierPath = CacheForKeyholeShieldFilled.bezierPath;
        bezierPath.reset();
        // Outer edge: starts at the right shoulder, runs leftwards across the top, down the left
        // side, round the tip and back up the right side.
        bezierPath.moveTo(frame.left + 0.83148f * frame.width(), frame.top + 0.23603f * frame.height());
        bezierPath.cubicTo(frame.left + 0.71581f * frame.width(), frame.top + 0.21087f * frame.height(),frame.left + 0.64750f * frame.width(), frame.top + 0.17528f * frame.height(),frame.left + 0.59764f * frame.width(), frame.top + 0.14931f * frame.height());
        bezierPath.cubicTo(frame.left + 0.55892f * frame.width(), frame.top + 0.12915f * frame.height(),frame.left + 0.53095f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.50000f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.cubicTo(frame.left + 0.46905f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.44108f * frame.width(), frame.top + 0.12915f * frame.height(),frame.left + 0.40236f * frame.width(), frame.top + 0.14931f * frame.height());
        bezierPath.cubicTo(frame.left + 0.35248f * frame.width(), frame.top + 0.17530f * frame.height(),frame.left + 0.28419f * frame.width(), frame.top + 0.21088f * frame.height(),frame.left + 0.16853f * frame.width(), frame.top + 0.23603f * frame.height());
        bezierPath.lineTo(frame.left + 0.15625f * frame.width(), frame.top + 0.23869f * frame.height());
        bezierPath.lineTo(frame.left + 0.15625f * frame.width(), frame.top + 0.25114f * frame.height());
        bezierPath.cubicTo(frame.left + 0.15625f * frame.width(), frame.top + 0.72263f * frame.height(),frame.left + 0.49008f * frame.width(), frame.top + 0.88073f * frame.height(),frame.left + 0.49345f * frame.width(), frame.top + 0.88227f * frame.height());
        bezierPath.lineTo(frame.left + 0.50033f * frame.width(), frame.top + 0.88542f * frame.height());
        bezierPath.lineTo(frame.left + 0.50709f * frame.width(), frame.top + 0.88201f * frame.height());
        bezierPath.cubicTo(frame.left + 0.51045f * frame.width(), frame.top + 0.88029f * frame.height(),frame.left + 0.84375f * frame.width(), frame.top + 0.70692f * frame.height(),frame.left + 0.84375f * frame.width(), frame.top + 0.25114f * frame.height());
        bezierPath.lineTo(frame.left + 0.84375f * frame.width(), frame.top + 0.23869f * frame.height());
        bezierPath.lineTo(frame.left + 0.83148f * frame.width(), frame.top + 0.23603f * frame.height());
        bezierPath.close();
        // Keyhole: starts at its bottom-right corner, runs left, then up the left side and round
        // the top. This is the opposite turn to the outer edge, so winding fill leaves it
        // unpainted and the background shows through. Tracing it the same way as the outer edge
        // would fill the keyhole in.
        bezierPath.moveTo(frame.left + 0.56250f * frame.width(), frame.top + 0.60211f * frame.height());
        bezierPath.lineTo(frame.left + 0.43750f * frame.width(), frame.top + 0.60211f * frame.height());
        bezierPath.lineTo(frame.left + 0.46583f * frame.width(), frame.top + 0.47586f * frame.height());
        bezierPath.cubicTo(frame.left + 0.44880f * frame.width(), frame.top + 0.46481f * frame.height(),frame.left + 0.43750f * frame.width(), frame.top + 0.44581f * frame.height(),frame.left + 0.43750f * frame.width(), frame.top + 0.42412f * frame.height());
        bezierPath.cubicTo(frame.left + 0.43750f * frame.width(), frame.top + 0.38994f * frame.height(),frame.left + 0.46548f * frame.width(), frame.top + 0.36222f * frame.height(),frame.left + 0.50000f * frame.width(), frame.top + 0.36222f * frame.height());
        bezierPath.cubicTo(frame.left + 0.53452f * frame.width(), frame.top + 0.36222f * frame.height(),frame.left + 0.56250f * frame.width(), frame.top + 0.38994f * frame.height(),frame.left + 0.56250f * frame.width(), frame.top + 0.42412f * frame.height());
        bezierPath.cubicTo(frame.left + 0.56250f * frame.width(), frame.top + 0.44581f * frame.height(),frame.left + 0.55120f * frame.width(), frame.top + 0.46481f * frame.height(),frame.left + 0.53417f * frame.width(), frame.top + 0.47586f * frame.height());
        bezierPath.lineTo(frame.left + 0.56250f * frame.width(), frame.top + 0.60211f * frame.height());
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        c.drawPath(bezierPath, paint);
    }
    /**
     * Draws a single closed filled shape. Its on-curve points stay within about 0.115 to 0.885 of
     * each axis, roughly 11 to 85 in a 96-unit frame, the same margin as the shield icons.
     */
    public static void drawAirportFilled(
            Canvas c, RectF frame, int color) {
        Paint paint = CacheForAirportFilled.paint;
        RectF bezierRect = CacheForAirportFilled.bezierRect;
        bezierRect.set(
                frame.left + 11.0f,
                frame.top + 11.0f,
                frame.left + 85.0f,
                frame.top + 85.0f
        );
        Path bezierPath = CacheForAirportFilled.bezierPath;
        // Clears the previous call's contour so the shared path holds only this call's shape.
        bezierPath.reset();
        // In a 96 x 96 frame at the origin this first point is about (80.5, 11.0): 0.83884 * 96
        // and 0.11458 * 96. The outline goes once round the shape and returns here before close().
        bezierPath.moveTo(frame.left + 0.83884f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.cubicTo(frame.left + 0.78058f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.68126f * frame.width(), frame.top + 0.18422f * frame.height(),frame.left + 0.66079f * frame.width(), frame.top + 0.20596f * frame.height());
        bezierPath.lineTo(frame.left + 0.55628f * frame.width(), frame.top + 0.31039f * frame.height());
        bezierPath.lineTo(frame.left + 0.18469f * frame.width(), frame.top + 0.26011f * frame.height());
        bezierPath.cubicTo(frame.left + 0.17988f * frame.width(), frame.top + 0.25946f * frame.height(),frame.left + 0.17505f * frame.width(), frame.top + 0.26141f * frame.height(),frame.left + 0.17163f * frame.width(), frame.top + 0.26494f * frame.height());
        bezierPath.lineTo(frame.left + 0.11889f * frame.width(), frame.top + 0.31909f * frame.height());
        bezierPath.cubicTo(frame.left + 0.11528f * frame.width(), frame.top + 0.32280f * frame.height(),frame.left + 0.11392f * frame.width(), frame.top + 0.32805f * frame.height(),frame.left + 0.11502f * frame.width(), frame.top + 0.33311f * frame.height());
        bezierPath.cubicTo(frame.left + 0.11612f * frame.width(), frame.top + 0.33817f * frame.height(),frame.left + 0.11938f * frame.width(), frame.top + 0.34234f * frame.height(),frame.left + 0.12421f * frame.width(), frame.top + 0.34423f * frame.height());
        bezierPath.lineTo(frame.left + 0.41064f * frame.width(), frame.top + 0.45639f * frame.height());
        bezierPath.lineTo(frame.left + 0.26307f * frame.width(), frame.top + 0.60675f * frame.height());
        bezierPath.lineTo(frame.left + 0.19195f * frame.width(), frame.top + 0.60675f * frame.height());
        bezierPath.cubicTo(frame.left + 0.18828f * frame.width(), frame.top + 0.60675f * frame.height(),frame.left + 0.18458f * frame.width(), frame.top + 0.60822f * frame.height(),frame.left + 0.18179f * frame.width(), frame.top + 0.61062f * frame.height());
        bezierPath.lineTo(frame.left + 0.11986f * frame.width(), frame.top + 0.66283f * frame.height());
        bezierPath.cubicTo(frame.left + 0.11543f * frame.width(), frame.top + 0.66659f * frame.height(),frame.left + 0.11369f * frame.width(), frame.top + 0.67265f * frame.height(),frame.left + 0.11502f * frame.width(), frame.top + 0.67830f * frame.height());
        bezierPath.cubicTo(frame.left + 0.11635f * frame.width(), frame.top + 0.68395f * frame.height(),frame.left + 0.12051f * frame.width(), frame.top + 0.68851f * frame.height(),frame.left + 0.12615f * frame.width(), frame.top + 0.68990f * frame.height());
        bezierPath.lineTo(frame.left + 0.27372f * frame.width(), frame.top + 0.72616f * frame.height());
        bezierPath.lineTo(frame.left + 0.31001f * frame.width(), frame.top + 0.87362f * frame.height());
        bezierPath.cubicTo(frame.left + 0.31131f * frame.width(), frame.top + 0.87888f * frame.height(),frame.left + 0.31548f * frame.width(), frame.top + 0.88313f * frame.height(),frame.left + 0.32065f * frame.width(), frame.top + 0.88474f * frame.height());
        bezierPath.cubicTo(frame.left + 0.32581f * frame.width(), frame.top + 0.88639f * frame.height(),frame.left + 0.33111f * frame.width(), frame.top + 0.88493f * frame.height(),frame.left + 0.33517f * frame.width(), frame.top + 0.88135f * frame.height());
        bezierPath.lineTo(frame.left + 0.38790f * frame.width(), frame.top + 0.83494f * frame.height());
        bezierPath.cubicTo(frame.left + 0.39123f * frame.width(), frame.top + 0.83200f * frame.height(),frame.left + 0.39323f * frame.width(), frame.top + 0.82778f * frame.height(),frame.left + 0.39323f * frame.width(), frame.top + 0.82334f * frame.height());
        bezierPath.lineTo(frame.left + 0.39323f * frame.width(), frame.top + 0.73728f * frame.height());
        bezierPath.lineTo(frame.left + 0.54515f * frame.width(), frame.top + 0.58934f * frame.height());
        bezierPath.lineTo(frame.left + 0.65595f * frame.width(), frame.top + 0.87555f * frame.height());
        bezierPath.cubicTo(frame.left + 0.65782f * frame.width(), frame.top + 0.88038f * frame.height(),frame.left + 0.66201f * frame.width(), frame.top + 0.88364f * frame.height(),frame.left + 0.66708f * frame.width(), frame.top + 0.88474f * frame.height());
        bezierPath.cubicTo(frame.left + 0.66818f * frame.width(), frame.top + 0.88497f * frame.height(),frame.left + 0.66937f * frame.width(), frame.top + 0.88522f * frame.height(),frame.left + 0.67046f * frame.width(), frame.top + 0.88522f * frame.height());
        bezierPath.cubicTo(frame.left + 0.67446f * frame.width(), frame.top + 0.88522f * frame.height(),frame.left + 0.67818f * frame.width(), frame.top + 0.88370f * frame.height(),frame.left + 0.68111f * frame.width(), frame.top + 0.88087f * frame.height());
        bezierPath.lineTo(frame.left + 0.73530f * frame.width(), frame.top + 0.82817f * frame.height());
        bezierPath.cubicTo(frame.left + 0.73881f * frame.width(), frame.top + 0.82475f * frame.height(),frame.left + 0.74079f * frame.width(), frame.top + 0.81998f * frame.height(),frame.left + 0.74014f * frame.width(), frame.top + 0.81512f * frame.height());
        bezierPath.lineTo(frame.left + 0.68982f * frame.width(), frame.top + 0.44382f * frame.height());
        bezierPath.lineTo(frame.left + 0.79433f * frame.width(), frame.top + 0.33939f * frame.height());
        bezierPath.cubicTo(frame.left + 0.81572f * frame.width(), frame.top + 0.31803f * frame.height(),frame.left + 0.92074f * frame.width(), frame.top + 0.17630f * frame.height(),frame.left + 0.87319f * frame.width(), frame.top + 0.12667f * frame.height());
        bezierPath.cubicTo(frame.left + 0.86479f * frame.width(), frame.top + 0.11864f * frame.height(),frame.left + 0.85319f * frame.width(), frame.top + 0.11458f * frame.height(),frame.left + 0.83884f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.close();
        // Same Paint setup as the shield icons: reset, then anti-aliasing, fill style and the
        // caller's colour only.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        c.drawPath(bezierPath, paint);
    }
}
