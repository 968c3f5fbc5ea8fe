package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing routines that paint an icon into a given frame on a Canvas with one fill color.
 * Each icon keeps its own Paint, Path and RectF in a nested holder, so no objects are allocated
 * per draw. Because every call reuses those same objects, calls must not overlap across threads.
 */
public class BMWLIcons {
    /**
     * Scratch objects for drawWarningFilled. They are created once, when the holder class is first
     * used, and overwritten on every call.
     */
    private static class CacheForWarningFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Scratch objects for drawBellEmpty; group receives the scaled bell bounds on every call.
     */
    private static class CacheForBellEmpty {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    //// Warning Filled Drawing Method

    public static void drawWarningFilled(Canvas canvas, RectF frame, int color) {
        //// General Declarations
        Paint context = CacheForWarningFilled.paint;

        //// Bezier Drawing
        CacheForWarningFilled.bezierRect.set(frame.left + 11f, frame.top + 16f, frame.left + 85f, frame.top + 80f);
        // Only frame.left and frame.top are read, so the warning sign never scales. It always
        // spans x 11 to 85 and y 16 to 80 from the frame origin, a 74 by 64 area, whatever the
        // frame's size. A smaller frame does not clip the drawing.
        Path bezierPath = CacheForWarningFilled.bezierPath;
        // The path is shared across calls. Without reset, the previous call's contours would stay
        // in it and be drawn again at their old position.
        bezierPath.reset();
        // Outer rounded triangle. It is traced in the opposite rotational direction to the two
        // contours that follow, which the single fill below depends on.
        bezierPath.moveTo(frame.left + 84.64f, frame.top + 77.57f);
        bezierPath.lineTo(frame.left + 49.27f, frame.top + 16.68f);
        bezierPath.cubicTo(frame.left + 48.74f, frame.top + 15.77f, frame.left + 47.23f, frame.top + 15.77f, frame.left + 46.7f, frame.top + 16.68f);
        bezierPath.lineTo(frame.left + 11.2f, frame.top + 77.79f);
        bezierPath.cubicTo(frame.left + 10.93f, frame.top + 78.25f, frame.left + 10.93f, frame.top + 78.81f, frame.left + 11.2f, frame.top + 79.26f);
        bezierPath.cubicTo(frame.left + 11.46f, frame.top + 79.72f, frame.left + 11.95f, frame.top + 80f, frame.left + 12.48f, frame.top + 80f);
        bezierPath.lineTo(frame.left + 83.49f, frame.top + 80f);
        bezierPath.cubicTo(frame.left + 83.5f, frame.top + 80f, frame.left + 83.51f, frame.top + 80f, frame.left + 83.52f, frame.top + 80f);
        bezierPath.cubicTo(frame.left + 84.34f, frame.top + 80f, frame.left + 85f, frame.top + 79.34f, frame.left + 85f, frame.top + 78.53f);
        bezierPath.cubicTo(frame.left + 85f, frame.top + 78.16f, frame.left + 84.86f, frame.top + 77.83f, frame.left + 84.64f, frame.top + 77.57f);
        bezierPath.close();
        // Exclamation bar, a rounded rectangle about 4.45 wide and 22.3 tall (x 45.76 to 50.21, y
        // 38.7 to 61.01). It is wound opposite to the triangle, so under the path's default
        // winding fill it stays unpainted and shows as a cut-out. Reversing its point order would
        // fill it in.
        bezierPath.moveTo(frame.left + 45.76f, frame.top + 39.22f);
        bezierPath.cubicTo(frame.left + 45.76f, frame.top + 38.91f, frame.left + 45.97f, frame.top + 38.7f, frame.left + 46.29f, frame.top + 38.7f);
        bezierPath.lineTo(frame.left + 49.68f, frame.top + 38.7f);
        bezierPath.cubicTo(frame.left + 50f, frame.top + 38.7f, frame.left + 50.21f, frame.top + 38.91f, frame.left + 50.21f, frame.top + 39.22f);
        bezierPath.lineTo(frame.left + 50.21f, frame.top + 60.49f);
        bezierPath.cubicTo(frame.left + 50.21f, frame.top + 60.8f, frame.left + 50f, frame.top + 61.01f, frame.left + 49.68f, frame.top + 61.01f);
        bezierPath.lineTo(frame.left + 46.29f, frame.top + 61.01f);
        bezierPath.cubicTo(frame.left + 45.97f, frame.top + 61.01f, frame.left + 45.76f, frame.top + 60.8f, frame.left + 45.76f, frame.top + 60.49f);
        bezierPath.lineTo(frame.left + 45.76f, frame.top + 39.22f);
        bezierPath.close();
        // Exclamation dot, about 4.67 by 4.9 (x 45.65 to 50.32, y 65.24 to 70.14). It is also
        // wound opposite to the triangle, so it becomes a hole.
        bezierPath.moveTo(frame.left + 50.32f, frame.top + 69.61f);
        bezierPath.cubicTo(frame.left + 50.32f, frame.top + 69.93f, frame.left + 50.11f, frame.top + 70.14f, frame.left + 49.79f, frame.top + 70.14f);
        bezierPath.lineTo(frame.left + 46.18f, frame.top + 70.14f);
        bezierPath.cubicTo(frame.left + 45.87f, frame.top + 70.14f, frame.left + 45.65f, frame.top + 69.93f, frame.left + 45.65f, frame.top + 69.61f);
        bezierPath.lineTo(frame.left + 45.65f, frame.top + 65.76f);
        bezierPath.cubicTo(frame.left + 45.65f, frame.top + 65.45f, frame.left + 45.87f, frame.top + 65.24f, frame.left + 46.18f, frame.top + 65.24f);
        bezierPath.lineTo(frame.left + 49.79f, frame.top + 65.24f);
        bezierPath.cubicTo(frame.left + 50.11f, frame.top + 65.24f, frame.left + 50.32f, frame.top + 65.45f, frame.left + 50.32f, frame.top + 65.76f);
        bezierPath.lineTo(frame.left + 50.32f, frame.top + 69.61f);
        bezierPath.close();
        // The Paint is static and shared between calls, so it is reset and fully reconfigured each
        // time instead of relying on the state it was left in.
        context.reset();
        context.setFlags(Paint.ANTI_ALIAS_FLAG);
        context.setStyle(Paint.Style.FILL);
        context.setColor(color);
        // One fill pass paints the triangle in the given ARGB color, with the bar and dot knocked
        // out.
        canvas.drawPath(bezierPath, context);
    }

    //// Bell Empty Drawing Method

    public static void drawBellEmpty(Canvas canvas, RectF frame, int color) {
        //// General Declarations
        Paint context = CacheForBellEmpty.paint;

        //// Group
        {
            //// bell

            //// Bezier Drawing
            RectF bellRect = CacheForBellEmpty.group;
            // Unlike the warning sign, this icon scales. The bell box starts 18 right of and 11
            // below the frame corner, and its size is a fixed fraction of what remains, rounded
            // half up to whole units by floor(x + 0.5). For a 96 by 96 frame: width = floor(78 ×
            // 0.79487 + 0.5) = 62 and height = floor(85 × 0.87059 + 0.5) = 74, giving a bell from
            // (18, 11) to (80, 85). A frame narrower than 18 or shorter than 11 yields a negative
            // width or height.
            bellRect.set(frame.left + 18.0f, frame.top + 11.0f, frame.left + 18.0f + (float) Math.floor((frame.width() - 18.0f) * 0.79487f + 0.5f), frame.top + 11.0f + (float) Math.floor((frame.height() - 11.0f) * 0.87059f + 0.5f));
            CacheForBellEmpty.bezierRect.set(bellRect.left, bellRect.top, bellRect.left + (float) Math.floor(bellRect.width() + 0.5f), bellRect.top + (float) Math.floor(bellRect.height() + 0.5f));
            // Shared path, reset so that earlier contours are not drawn again.
            Path bezierPath = CacheForBellEmpty.bezierPath;
            bezierPath.reset();
            // Every point below is a fraction of bellRect's width and height, so the shape
            // stretches with the box. This first contour is the outer silhouette: top knob, body,
            // flared rim and the clapper lobe below the rim, traced down the left side and back up
            // the right.
            bezierPath.moveTo(bellRect.left + bellRect.width() * 0.5f, bellRect.top);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.44768f, bellRect.top, bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.03605f, bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.08f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.09029f, bellRect.left + bellRect.width() * 0.40718f, bellRect.top + bellRect.height() * 0.10031f, bellRect.left + bellRect.width() * 0.41146f, bellRect.top + bellRect.height() * 0.10938f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.27749f, bellRect.top + bellRect.height() * 0.13859f, bellRect.left + bellRect.width() * 0.19048f, bellRect.top + bellRect.height() * 0.23631f, bellRect.left + bellRect.width() * 0.19048f, bellRect.top + bellRect.height() * 0.36f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.19048f, bellRect.top + bellRect.height() * 0.51667f, bellRect.left + bellRect.width() * 0.1447f, bellRect.top + bellRect.height() * 0.588f, bellRect.left + bellRect.width() * 0.10119f, bellRect.top + bellRect.height() * 0.62812f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.07944f, bellRect.top + bellRect.height() * 0.64819f, bellRect.left + bellRect.width() * 0.05797f, bellRect.top + bellRect.height() * 0.66042f, bellRect.left + bellRect.width() * 0.03943f, bellRect.top + bellRect.height() * 0.67188f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.03016f, bellRect.top + bellRect.height() * 0.6776f, bellRect.left + bellRect.width() * 0.0217f, bellRect.top + bellRect.height() * 0.6833f, bellRect.left + bellRect.width() * 0.01414f, bellRect.top + bellRect.height() * 0.69062f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.00658f, bellRect.top + bellRect.height() * 0.69795f, bellRect.left, bellRect.top + bellRect.height() * 0.70844f, bellRect.left, bellRect.top + bellRect.height() * 0.72f);
            bezierPath.cubicTo(bellRect.left, bellRect.top + bellRect.height() * 0.74746f, bellRect.left + bellRect.width() * 0.0201f, bellRect.top + bellRect.height() * 0.77086f, bellRect.left + bellRect.width() * 0.04836f, bellRect.top + bellRect.height() * 0.78625f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.07662f, bellRect.top + bellRect.height() * 0.80164f, bellRect.left + bellRect.width() * 0.11378f, bellRect.top + bellRect.height() * 0.81159f, bellRect.left + bellRect.width() * 0.15848f, bellRect.top + bellRect.height() * 0.81937f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.21649f, bellRect.top + bellRect.height() * 0.82947f, bellRect.left + bellRect.width() * 0.28811f, bellRect.top + bellRect.height() * 0.83476f, bellRect.left + bellRect.width() * 0.36682f, bellRect.top + bellRect.height() * 0.8375f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.36091f, bellRect.top + bellRect.height() * 0.85076f, bellRect.left + bellRect.width() * 0.35714f, bellRect.top + bellRect.height() * 0.8651f, bellRect.left + bellRect.width() * 0.35714f, bellRect.top + bellRect.height() * 0.88f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.35714f, bellRect.top + bellRect.height() * 0.94604f, bellRect.left + bellRect.width() * 0.42138f, bellRect.top + bellRect.height(), bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height());
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.57862f, bellRect.top + bellRect.height(), bellRect.left + bellRect.width() * 0.64286f, bellRect.top + bellRect.height() * 0.94604f, bellRect.left + bellRect.width() * 0.64286f, bellRect.top + bellRect.height() * 0.88f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.64286f, bellRect.top + bellRect.height() * 0.86502f, bellRect.left + bellRect.width() * 0.63924f, bellRect.top + bellRect.height() * 0.85072f, bellRect.left + bellRect.width() * 0.63318f, bellRect.top + bellRect.height() * 0.8375f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.71189f, bellRect.top + bellRect.height() * 0.83476f, bellRect.left + bellRect.width() * 0.78351f, bellRect.top + bellRect.height() * 0.82947f, bellRect.left + bellRect.width() * 0.84152f, bellRect.top + bellRect.height() * 0.81937f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.88622f, bellRect.top + bellRect.height() * 0.81159f, bellRect.left + bellRect.width() * 0.92338f, bellRect.top + bellRect.height() * 0.80164f, bellRect.left + bellRect.width() * 0.95164f, bellRect.top + bellRect.height() * 0.78625f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.9799f, bellRect.top + bellRect.height() * 0.77086f, bellRect.left + bellRect.width(), bellRect.top + bellRect.height() * 0.74746f, bellRect.left + bellRect.width(), bellRect.top + bellRect.height() * 0.72f);
            bezierPath.cubicTo(bellRect.left + bellRect.width(), bellRect.top + bellRect.height() * 0.70844f, bellRect.left + bellRect.width() * 0.99342f, bellRect.top + bellRect.height() * 0.69795f, bellRect.left + bellRect.width() * 0.98586f, bellRect.top + bellRect.height() * 0.69062f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.9783f, bellRect.top + bellRect.height() * 0.6833f, bellRect.left + bellRect.width() * 0.96984f, bellRect.top + bellRect.height() * 0.6776f, bellRect.left + bellRect.width() * 0.96057f, bellRect.top + bellRect.height() * 0.67188f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.94203f, bellRect.top + bellRect.height() * 0.66042f, bellRect.left + bellRect.width() * 0.92056f, bellRect.top + bellRect.height() * 0.64819f, bellRect.left + bellRect.width() * 0.89881f, bellRect.top + bellRect.height() * 0.62812f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.8553f, bellRect.top + bellRect.height() * 0.588f, bellRect.left + bellRect.width() * 0.80952f, bellRect.top + bellRect.height() * 0.51667f, bellRect.left + bellRect.width() * 0.80952f, bellRect.top + bellRect.height() * 0.36f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.80952f, bellRect.top + bellRect.height() * 0.23642f, bellRect.left + bellRect.width() * 0.72228f, bellRect.top + bellRect.height() * 0.13875f, bellRect.left + bellRect.width() * 0.58854f, bellRect.top + bellRect.height() * 0.10938f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.59282f, bellRect.top + bellRect.height() * 0.10031f, bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.09029f, bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.08f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.03605f, bellRect.left + bellRect.width() * 0.55232f, bellRect.top, bellRect.left + bellRect.width() * 0.5f, bellRect.top);
            bezierPath.close();
            // Ring inside the top knob. It is traced in the opposite direction to the silhouette,
            // so the default winding fill leaves it empty.
            bezierPath.moveTo(bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.04f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.52658f, bellRect.top + bellRect.height() * 0.04f, bellRect.left + bellRect.width() * 0.54762f, bellRect.top + bellRect.height() * 0.05767f, bellRect.left + bellRect.width() * 0.54762f, bellRect.top + bellRect.height() * 0.08f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.54762f, bellRect.top + bellRect.height() * 0.10233f, bellRect.left + bellRect.width() * 0.52658f, bellRect.top + bellRect.height() * 0.12f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.12f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.47342f, bellRect.top + bellRect.height() * 0.12f, bellRect.left + bellRect.width() * 0.45238f, bellRect.top + bellRect.height() * 0.10233f, bellRect.left + bellRect.width() * 0.45238f, bellRect.top + bellRect.height() * 0.08f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.45238f, bellRect.top + bellRect.height() * 0.05767f, bellRect.left + bellRect.width() * 0.47342f, bellRect.top + bellRect.height() * 0.04f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.04f);
            bezierPath.close();
            // Inner body edge, also wound opposite to the silhouette. Only the band between it and
            // the silhouette gets painted, which makes this the empty bell: an outline rather than
            // a solid shape.
            bezierPath.moveTo(bellRect.left + bellRect.width() * 0.5558f, bellRect.top + bellRect.height() * 0.14375f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.68278f, bellRect.top + bellRect.height() * 0.16277f, bellRect.left + bellRect.width() * 0.7619f, bellRect.top + bellRect.height() * 0.24514f, bellRect.left + bellRect.width() * 0.7619f, bellRect.top + bellRect.height() * 0.36f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.7619f, bellRect.top + bellRect.height() * 0.52333f, bellRect.left + bellRect.width() * 0.81137f, bellRect.top + bellRect.height() * 0.6073f, bellRect.left + bellRect.width() * 0.8631f, bellRect.top + bellRect.height() * 0.655f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.88896f, bellRect.top + bellRect.height() * 0.67885f, bellRect.left + bellRect.width() * 0.91512f, bellRect.top + bellRect.height() * 0.69376f, bellRect.left + bellRect.width() * 0.93229f, bellRect.top + bellRect.height() * 0.70437f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.94088f, bellRect.top + bellRect.height() * 0.70968f, bellRect.left + bellRect.width() * 0.94729f, bellRect.top + bellRect.height() * 0.7141f, bellRect.left + bellRect.width() * 0.95015f, bellRect.top + bellRect.height() * 0.71687f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.95301f, bellRect.top + bellRect.height() * 0.71965f, bellRect.left + bellRect.width() * 0.95238f, bellRect.top + bellRect.height() * 0.71938f, bellRect.left + bellRect.width() * 0.95238f, bellRect.top + bellRect.height() * 0.72f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.95238f, bellRect.top + bellRect.height() * 0.73254f, bellRect.left + bellRect.width() * 0.94553f, bellRect.top + bellRect.height() * 0.74164f, bellRect.left + bellRect.width() * 0.9256f, bellRect.top + bellRect.height() * 0.7525f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.90566f, bellRect.top + bellRect.height() * 0.76336f, bellRect.left + bellRect.width() * 0.87331f, bellRect.top + bellRect.height() * 0.77341f, bellRect.left + bellRect.width() * 0.83185f, bellRect.top + bellRect.height() * 0.78063f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.74891f, bellRect.top + bellRect.height() * 0.79506f, bellRect.left + bellRect.width() * 0.63078f, bellRect.top + bellRect.height() * 0.8f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.8f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.36922f, bellRect.top + bellRect.height() * 0.8f, bellRect.left + bellRect.width() * 0.25109f, bellRect.top + bellRect.height() * 0.79506f, bellRect.left + bellRect.width() * 0.16815f, bellRect.top + bellRect.height() * 0.78063f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.12669f, bellRect.top + bellRect.height() * 0.77341f, bellRect.left + bellRect.width() * 0.09434f, bellRect.top + bellRect.height() * 0.76336f, bellRect.left + bellRect.width() * 0.0744f, bellRect.top + bellRect.height() * 0.7525f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.05447f, bellRect.top + bellRect.height() * 0.74164f, bellRect.left + bellRect.width() * 0.04762f, bellRect.top + bellRect.height() * 0.73254f, bellRect.left + bellRect.width() * 0.04762f, bellRect.top + bellRect.height() * 0.72f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.04762f, bellRect.top + bellRect.height() * 0.71938f, bellRect.left + bellRect.width() * 0.04699f, bellRect.top + bellRect.height() * 0.71965f, bellRect.left + bellRect.width() * 0.04985f, bellRect.top + bellRect.height() * 0.71687f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.05271f, bellRect.top + bellRect.height() * 0.7141f, bellRect.left + bellRect.width() * 0.05912f, bellRect.top + bellRect.height() * 0.70968f, bellRect.left + bellRect.width() * 0.06771f, bellRect.top + bellRect.height() * 0.70437f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.08488f, bellRect.top + bellRect.height() * 0.69376f, bellRect.left + bellRect.width() * 0.11104f, bellRect.top + bellRect.height() * 0.67885f, bellRect.left + bellRect.width() * 0.1369f, bellRect.top + bellRect.height() * 0.655f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.18863f, bellRect.top + bellRect.height() * 0.6073f, bellRect.left + bellRect.width() * 0.2381f, bellRect.top + bellRect.height() * 0.52333f, bellRect.left + bellRect.width() * 0.2381f, bellRect.top + bellRect.height() * 0.36f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.2381f, bellRect.top + bellRect.height() * 0.24521f, bellRect.left + bellRect.width() * 0.31738f, bellRect.top + bellRect.height() * 0.16347f, bellRect.left + bellRect.width() * 0.4442f, bellRect.top + bellRect.height() * 0.14438f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.45997f, bellRect.top + bellRect.height() * 0.15412f, bellRect.left + bellRect.width() * 0.47907f, bellRect.top + bellRect.height() * 0.16f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.16f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.5211f, bellRect.top + bellRect.height() * 0.16f, bellRect.left + bellRect.width() * 0.53996f, bellRect.top + bellRect.height() * 0.15363f, bellRect.left + bellRect.width() * 0.5558f, bellRect.top + bellRect.height() * 0.14375f);
            bezierPath.close();
            // Opening of the clapper, again reversed, so only a rim of the lobe drawn by the
            // silhouette (y 0.8375 to 1.0 of the box) is filled.
            bezierPath.moveTo(bellRect.left + bellRect.width() * 0.41815f, bellRect.top + bellRect.height() * 0.83875f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.44485f, bellRect.top + bellRect.height() * 0.83925f, bellRect.left + bellRect.width() * 0.47203f, bellRect.top + bellRect.height() * 0.84f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.84f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.52797f, bellRect.top + bellRect.height() * 0.84f, bellRect.left + bellRect.width() * 0.55515f, bellRect.top + bellRect.height() * 0.83925f, bellRect.left + bellRect.width() * 0.58185f, bellRect.top + bellRect.height() * 0.83875f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.59036f, bellRect.top + bellRect.height() * 0.85075f, bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.86499f, bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.88f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.59524f, bellRect.top + bellRect.height() * 0.92444f, bellRect.left + bellRect.width() * 0.5529f, bellRect.top + bellRect.height() * 0.96f, bellRect.left + bellRect.width() * 0.5f, bellRect.top + bellRect.height() * 0.96f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.4471f, bellRect.top + bellRect.height() * 0.96f, bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.92444f, bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.88f);
            bezierPath.cubicTo(bellRect.left + bellRect.width() * 0.40476f, bellRect.top + bellRect.height() * 0.86484f, bellRect.left + bellRect.width() * 0.40955f, bellRect.top + bellRect.height() * 0.85077f, bellRect.left + bellRect.width() * 0.41815f, bellRect.top + bellRect.height() * 0.83875f);
            bezierPath.close();
            // Same reset-and-reconfigure rule as the warning sign, since this paint is also static
            // and reused.
            context.reset();
            context.setFlags(Paint.ANTI_ALIAS_FLAG);
            context.setStyle(Paint.Style.FILL);
            context.setColor(color);
            // A single fill of all four contours. Reversing the direction of any inner contour
            // would fill that hole solid.
            canvas.drawPath(bezierPath, context);
        }
    }

}
