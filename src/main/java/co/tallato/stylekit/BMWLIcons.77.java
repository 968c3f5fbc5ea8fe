package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector icons drawn straight into a Canvas, each scaled to the frame the caller passes. Every
 * method reuses static scratch objects below. Calls have to come from one thread at a time,
 * because two overlapping calls would reset and rebuild the same Path and Paint under each other.
 */
public class BMWLIcons {

    /**
     * Scratch objects for drawTwitterFilled. Java initializes this nested holder the first time
     * one of its static fields is read, so they are created once and then reused on every call
     * instead of being allocated per draw.
     */
    private static class CacheForTwitterFilled {
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Scratch objects for drawYoutubeColor. The one Paint serves both fills in that method, which
     * is why it is reset before each.
     */
    private static class CacheForYoutubeColor {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF polygonRect = new RectF();
        private static Path polygonPath = new Path();
    }

    /**
     * Scratch objects for drawYoutubeEmpty. Only that method touches bezierPath and it never sets
     * a fill type, so the path keeps the default winding fill that the hole contours there depend
     * on.
     */
    private static class CacheForYoutubeEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a single closed contour with the caller's color, including its alpha. The shape is
     * stretched to targetFrame's width and height independently, so a non-square frame distorts
     * it.
     */
    public static void drawTwitterFilled(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForTwitterFilled.paint;

        // Every coordinate below is left/top plus a fraction of width/height. For a 96x96 frame at
        // the origin the start point is 0.88542*96 ≈ 85.0, 0.26149*96 ≈ 25.1. A zero-size frame
        // collapses all points onto one and draws nothing. An inverted frame (right < left) has a
        // negative width and mirrors the icon.
        RectF resizedFrame = targetFrame;

        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForTwitterFilled.bezier2Rect;
        bezier2Rect.set(
            resizedFrame.left + 11.0f,
            resizedFrame.top + 18.0f,
            resizedFrame.left + 85.0f,
            resizedFrame.top + 78.0f
        );
        Path bezier2Path = CacheForTwitterFilled.bezier2Path;
        // Clears the contours from the previous call; without it each call would append another
        // copy of the outline to the shared path.
        bezier2Path.reset();
        bezier2Path.moveTo(resizedFrame.left + 0.88542f * resizedFrame.width(), resizedFrame.top + 0.26149f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.85703f * resizedFrame.width(), resizedFrame.top + 0.27404f * resizedFrame.height(), resizedFrame.left + 0.82657f * resizedFrame.width(), resizedFrame.top + 0.28250f * resizedFrame.height(), resizedFrame.left + 0.79455f * resizedFrame.width(), resizedFrame.top + 0.28635f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.82724f * resizedFrame.width(), resizedFrame.top + 0.26682f * resizedFrame.height(), resizedFrame.left + 0.85234f * resizedFrame.width(), resizedFrame.top + 0.23587f * resizedFrame.height(), resizedFrame.left + 0.86412f * resizedFrame.width(), resizedFrame.top + 0.19907f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.83357f * resizedFrame.width(), resizedFrame.top + 0.21713f * resizedFrame.height(), resizedFrame.left + 0.79968f * resizedFrame.width(), resizedFrame.top + 0.23027f * resizedFrame.height(), resizedFrame.left + 0.76367f * resizedFrame.width(), resizedFrame.top + 0.23732f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.73485f * resizedFrame.width(), resizedFrame.top + 0.20663f * resizedFrame.height(), resizedFrame.left + 0.69374f * resizedFrame.width(), resizedFrame.top + 0.18750f * resizedFrame.height(), resizedFrame.left + 0.64827f * resizedFrame.width(), resizedFrame.top + 0.18750f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.56091f * resizedFrame.width(), resizedFrame.top + 0.18750f * resizedFrame.height(), resizedFrame.left + 0.49010f * resizedFrame.width(), resizedFrame.top + 0.25815f * resizedFrame.height(), resizedFrame.left + 0.49010f * resizedFrame.width(), resizedFrame.top + 0.34527f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.49010f * resizedFrame.width(), resizedFrame.top + 0.35763f * resizedFrame.height(), resizedFrame.left + 0.49152f * resizedFrame.width(), resizedFrame.top + 0.36966f * resizedFrame.height(), resizedFrame.left + 0.49424f * resizedFrame.width(), resizedFrame.top + 0.38123f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.36281f * resizedFrame.width(), resizedFrame.top + 0.37464f * resizedFrame.height(), resizedFrame.left + 0.24626f * resizedFrame.width(), resizedFrame.top + 0.31182f * resizedFrame.height(), resizedFrame.left + 0.16824f * resizedFrame.width(), resizedFrame.top + 0.21636f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.15463f * resizedFrame.width(), resizedFrame.top + 0.23972f * resizedFrame.height(), resizedFrame.left + 0.14685f * resizedFrame.width(), resizedFrame.top + 0.26683f * resizedFrame.height(), resizedFrame.left + 0.14685f * resizedFrame.width(), resizedFrame.top + 0.29573f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.14685f * resizedFrame.width(), resizedFrame.top + 0.35046f * resizedFrame.height(), resizedFrame.left + 0.17472f * resizedFrame.width(), resizedFrame.top + 0.39873f * resizedFrame.height(), resizedFrame.left + 0.21720f * resizedFrame.width(), resizedFrame.top + 0.42707f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.19123f * resizedFrame.width(), resizedFrame.top + 0.42625f * resizedFrame.height(), resizedFrame.left + 0.16689f * resizedFrame.width(), resizedFrame.top + 0.41914f * resizedFrame.height(), resizedFrame.left + 0.14557f * resizedFrame.width(), resizedFrame.top + 0.40731f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.14557f * resizedFrame.width(), resizedFrame.top + 0.40799f * resizedFrame.height(), resizedFrame.left + 0.14557f * resizedFrame.width(), resizedFrame.top + 0.40863f * resizedFrame.height(), resizedFrame.left + 0.14557f * resizedFrame.width(), resizedFrame.top + 0.40932f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.14557f * resizedFrame.width(), resizedFrame.top + 0.48580f * resizedFrame.height(), resizedFrame.left + 0.20008f * resizedFrame.width(), resizedFrame.top + 0.54948f * resizedFrame.height(), resizedFrame.left + 0.27238f * resizedFrame.width(), resizedFrame.top + 0.56406f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.25915f * resizedFrame.width(), resizedFrame.top + 0.56768f * resizedFrame.height(), resizedFrame.left + 0.24517f * resizedFrame.width(), resizedFrame.top + 0.56958f * resizedFrame.height(), resizedFrame.left + 0.23074f * resizedFrame.width(), resizedFrame.top + 0.56958f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.22053f * resizedFrame.width(), resizedFrame.top + 0.56958f * resizedFrame.height(), resizedFrame.left + 0.21061f * resizedFrame.width(), resizedFrame.top + 0.56860f * resizedFrame.height(), resizedFrame.left + 0.20094f * resizedFrame.width(), resizedFrame.top + 0.56673f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.22113f * resizedFrame.width(), resizedFrame.top + 0.62935f * resizedFrame.height(), resizedFrame.left + 0.27950f * resizedFrame.width(), resizedFrame.top + 0.67506f * resizedFrame.height(), resizedFrame.left + 0.34869f * resizedFrame.width(), resizedFrame.top + 0.67633f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.29460f * resizedFrame.width(), resizedFrame.top + 0.71864f * resizedFrame.height(), resizedFrame.left + 0.22641f * resizedFrame.width(), resizedFrame.top + 0.74383f * resizedFrame.height(), resizedFrame.left + 0.15229f * resizedFrame.width(), resizedFrame.top + 0.74383f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.13948f * resizedFrame.width(), resizedFrame.top + 0.74383f * resizedFrame.height(), resizedFrame.left + 0.12693f * resizedFrame.width(), resizedFrame.top + 0.74310f * resizedFrame.height(), resizedFrame.left + 0.11458f * resizedFrame.width(), resizedFrame.top + 0.74162f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.18453f * resizedFrame.width(), resizedFrame.top + 0.78641f * resizedFrame.height(), resizedFrame.left + 0.26770f * resizedFrame.width(), resizedFrame.top + 0.81250f * resizedFrame.height(), resizedFrame.left + 0.35699f * resizedFrame.width(), resizedFrame.top + 0.81250f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.64790f * resizedFrame.width(), resizedFrame.top + 0.81250f * resizedFrame.height(), resizedFrame.left + 0.80700f * resizedFrame.width(), resizedFrame.top + 0.57208f * resizedFrame.height(), resizedFrame.left + 0.80700f * resizedFrame.width(), resizedFrame.top + 0.36364f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.80700f * resizedFrame.width(), resizedFrame.top + 0.35677f * resizedFrame.height(), resizedFrame.left + 0.80683f * resizedFrame.width(), resizedFrame.top + 0.34992f * resizedFrame.height(), resizedFrame.left + 0.80654f * resizedFrame.width(), resizedFrame.top + 0.34320f * resizedFrame.height());
        // The last segment ends exactly on the moveTo point, so close() adds no visible edge.
        bezier2Path.cubicTo(resizedFrame.left + 0.83742f * resizedFrame.width(), resizedFrame.top + 0.32095f * resizedFrame.height(), resizedFrame.left + 0.86424f * resizedFrame.width(), resizedFrame.top + 0.29313f * resizedFrame.height(), resizedFrame.left + 0.88542f * resizedFrame.width(), resizedFrame.top + 0.26149f * resizedFrame.height());
        bezier2Path.close();

        // Drops whatever the previous draw left on the shared paint (style, color, shader and so
        // on) before the fields are set again. setFlags then replaces all flags, leaving only
        // anti-aliasing on.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier2Path, paint);

    }

    /**
     * Uses fixed colors and takes no color argument: an opaque (252, 36, 7) rounded body with an
     * opaque white triangle on top. Both shapes are placed relative to the pixel-snapped group
     * below, not to ctx directly.
     */
    public static void drawYoutubeColor(Canvas canvas, RectF ctx) {
        //// General Declarations
        Paint paint = CacheForYoutubeColor.paint;

        //// Color Declarations
        int g1 = Color.argb(255, 255, 255, 255);
        int g2 = Color.argb(255, 252, 36, 7);

        //// Group
        {
            RectF group = CacheForYoutubeColor.group;
            // floor(x + 0.5) rounds each inset to the nearest whole pixel, so the edges land on
            // pixel boundaries; the right edge instead rounds with +0.4 and then adds 0.1. For a
            // 96x96 ctx at the origin: left floor(10.9997 + 0.5) = 11, top floor(19.9997 + 0.5) =
            // 20, right floor(85.1002 + 0.4) + 0.1 = 85.1, bottom floor(76.0003 + 0.5) = 76. That
            // makes group 74.1 wide and 56 high.
            group.set(
                    ctx.left + (float) Math.floor(ctx.width() * 0.11458f + 0.5f),
                    ctx.top + (float) Math.floor(ctx.height() * 0.20833f + 0.5f),
                    ctx.left + (float) Math.floor(ctx.width() * 0.88646f + 0.4f) + 0.1f,
                    ctx.top + (float) Math.floor(ctx.height() * 0.79167f + 0.5f)
            );

            //// Bezier Drawing
            RectF bezierRect = CacheForYoutubeColor.bezierRect;
            bezierRect.set(
                    group.left,
                    group.top,
                    group.left + (float) Math.floor(group.width() + 0.4f) + 0.1f,
                    group.top + (float) Math.floor(group.height() + 0.5f)
            );
            Path bezierPath = CacheForYoutubeColor.bezierPath;
            // Clears the previous call's contours from the shared path before rebuilding it.
            bezierPath.reset();
            // These fractions are of group, not ctx: with the 96x96 example the start x is 11 +
            // 0.97756*74.1 ≈ 83.4.
            bezierPath.moveTo(group.left + 0.97756f * group.width(), group.top + 0.83000f * group.height());
            bezierPath.cubicTo(group.left + 0.96758f * group.width(), group.top + 0.90000f * group.height(), group.left + 0.92519f * group.width(), group.top + 0.95333f * group.height(), group.left + 0.87282f * group.width(), group.top + 0.96333f * group.height());
            bezierPath.cubicTo(group.left + 0.79052f * group.width(), group.top + 0.98000f * group.height(), group.left + 0.65337f * group.width(), group.top + group.height(), group.left + 0.49875f * group.width(), group.top + group.height());
            bezierPath.cubicTo(group.left + 0.34663f * group.width(), group.top + group.height(), group.left + 0.20948f * group.width(), group.top + 0.98000f * group.height(), group.left + 0.12469f * group.width(), group.top + 0.96333f * group.height());
            bezierPath.cubicTo(group.left + 0.07232f * group.width(), group.top + 0.95333f * group.height(), group.left + 0.02993f * group.width(), group.top + 0.90000f * group.height(), group.left + 0.01995f * group.width(), group.top + 0.83000f * group.height());
            bezierPath.cubicTo(group.left + 0.00998f * group.width(), group.top + 0.75333f * group.height(), group.left, group.top + 0.64000f * group.height(), group.left, group.top + 0.50000f * group.height());
            bezierPath.cubicTo(group.left, group.top + 0.36000f * group.height(), group.left + 0.00998f * group.width(), group.top + 0.24667f * group.height(), group.left + 0.01995f * group.width(), group.top + 0.17000f * group.height());
            bezierPath.cubicTo(group.left + 0.02993f * group.width(), group.top + 0.10000f * group.height(), group.left + 0.07232f * group.width(), group.top + 0.04667f * group.height(), group.left + 0.12469f * group.width(), group.top + 0.03667f * group.height());
            bezierPath.cubicTo(group.left + 0.20698f * group.width(), group.top + 0.02000f * group.height(), group.left + 0.34414f * group.width(), group.top, group.left + 0.49875f * group.width(), group.top);
            bezierPath.cubicTo(group.left + 0.65337f * group.width(), group.top, group.left + 0.78803f * group.width(), group.top + 0.02000f * group.height(), group.left + 0.87282f * group.width(), group.top + 0.03667f * group.height());
            bezierPath.cubicTo(group.left + 0.92519f * group.width(), group.top + 0.04667f * group.height(), group.left + 0.96758f * group.width(), group.top + 0.10000f * group.height(), group.left + 0.97756f * group.width(), group.top + 0.17000f * group.height());
            bezierPath.cubicTo(group.left + 0.98753f * group.width(), group.top + 0.24667f * group.height(), group.left + group.width(), group.top + 0.36000f * group.height(), group.left + group.width(), group.top + 0.50000f * group.height());
            bezierPath.cubicTo(group.left + 0.99751f * group.width(), group.top + 0.64000f * group.height(), group.left + 0.98753f * group.width(), group.top + 0.75333f * group.height(), group.left + 0.97756f * group.width(), group.top + 0.83000f * group.height());
            bezierPath.close();
            // The reset matters here as well, since the same Paint is refilled for the triangle
            // right after this draw.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(g2);
            canvas.drawPath(bezierPath, paint);

            //// Polygon Drawing
            RectF polygonRect = CacheForYoutubeColor.polygonRect;
            polygonRect.set(
                    group.left + (float) Math.floor(group.width() * 0.39641f + 0.13f) + 0.37f,
                    group.top + (float) Math.floor(group.height() * 0.27111f + 0.32f) + 0.18f,
                    group.left + (float) Math.floor(group.width() * 0.70116f - 0.46f) + 0.96f,
                    group.top + (float) Math.floor(group.height() * 0.73615f + 0.28f) + 0.22f
            );
            Path polygonPath = CacheForYoutubeColor.polygonPath;
            polygonPath.reset();
            // The triangle is drawn after the body so it paints over it; swapping the two drawPath
            // calls would hide it under the body. The path returns to its first vertex explicitly
            // before close().
            polygonPath.moveTo(group.left + 0.39641f * group.width(), group.top + 0.27111f * group.height());
            polygonPath.lineTo(group.left + 0.70116f * group.width(), group.top + 0.50274f * group.height());
            polygonPath.lineTo(group.left + 0.39869f * group.width(), group.top + 0.73615f * group.height());
            polygonPath.lineTo(group.left + 0.39641f * group.width(), group.top + 0.27111f * group.height());
            polygonPath.close();
            // Reset again; only the color differs from the body fill.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(g1);
            canvas.drawPath(polygonPath, paint);
        }
    }

    /**
     * Outline icon in the caller's color: a rounded-rect ring with a triangular ring inside. It is
     * built as one path of four contours and filled once, with the holes coming from contour
     * direction rather than from separate draws.
     */
    public static void drawYoutubeEmpty(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForYoutubeEmpty.paint;

        // Same fraction-of-frame scheme as drawTwitterFilled. For a 96x96 frame the outer top edge
        // sits at 0.20833*96 ≈ 20.0 and the inner one at 0.24414*96 ≈ 23.4, giving about 3.4 px of
        // ring at the top.
        RectF resizedFrame = targetFrame;

        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForYoutubeEmpty.bezierRect;
        bezier2Rect.set(
                resizedFrame.left + 11.0f,
                resizedFrame.top + 20.0f,
                resizedFrame.left + 85.0f,
                resizedFrame.top + 75.0f
        );
        Path bezier2Path = CacheForYoutubeEmpty.bezierPath;
        // Without the reset, every call would stack another set of all four contours onto the
        // shared path.
        bezier2Path.reset();
        // Outer contour. It runs from the top middle toward the left, down the left side, across
        // the bottom and back up the right. That is the opposite direction from the inner contour
        // below.
        bezier2Path.moveTo(resizedFrame.left + 0.49733f * resizedFrame.width(), resizedFrame.top + 0.20833f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.37929f * resizedFrame.width(), resizedFrame.top + 0.20833f * resizedFrame.height(), resizedFrame.left + 0.26841f * resizedFrame.width(), resizedFrame.top + 0.21727f * resizedFrame.height(), resizedFrame.left + 0.20939f * resizedFrame.width(), resizedFrame.top + 0.22980f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.17004f * resizedFrame.width(), resizedFrame.top + 0.23876f * resizedFrame.height(), resizedFrame.left + 0.13606f * resizedFrame.width(), resizedFrame.top + 0.26562f * resizedFrame.height(), resizedFrame.left + 0.12891f * resizedFrame.width(), resizedFrame.top + 0.30680f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.12175f * resizedFrame.width(), resizedFrame.top + 0.34977f * resizedFrame.height(), resizedFrame.left + 0.11458f * resizedFrame.width(), resizedFrame.top + 0.41423f * resizedFrame.height(), resizedFrame.left + 0.11458f * resizedFrame.width(), resizedFrame.top + 0.49479f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.11458f * resizedFrame.width(), resizedFrame.top + 0.57536f * resizedFrame.height(), resizedFrame.left + 0.12174f * resizedFrame.width(), resizedFrame.top + 0.63802f * resizedFrame.height(), resizedFrame.left + 0.13069f * resizedFrame.width(), resizedFrame.top + 0.68278f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.13784f * resizedFrame.width(), resizedFrame.top + 0.72217f * resizedFrame.height(), resizedFrame.left + 0.17182f * resizedFrame.width(), resizedFrame.top + 0.75083f * resizedFrame.height(), resizedFrame.left + 0.21117f * resizedFrame.width(), resizedFrame.top + 0.75978f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.27377f * resizedFrame.width(), resizedFrame.top + 0.77231f * resizedFrame.height(), resizedFrame.left + 0.38107f * resizedFrame.width(), resizedFrame.top + 0.78125f * resizedFrame.height(), resizedFrame.left + 0.49911f * resizedFrame.width(), resizedFrame.top + 0.78125f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.61715f * resizedFrame.width(), resizedFrame.top + 0.78125f * resizedFrame.height(), resizedFrame.left + 0.72445f * resizedFrame.width(), resizedFrame.top + 0.77231f * resizedFrame.height(), resizedFrame.left + 0.78705f * resizedFrame.width(), resizedFrame.top + 0.75978f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.8264f * resizedFrame.width(), resizedFrame.top + 0.75083f * resizedFrame.height(), resizedFrame.left + 0.86038f * resizedFrame.width(), resizedFrame.top + 0.72396f * resizedFrame.height(), resizedFrame.left + 0.86753f * resizedFrame.width(), resizedFrame.top + 0.68278f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.87469f * resizedFrame.width(), resizedFrame.top + 0.63802f * resizedFrame.height(), resizedFrame.left + 0.88363f * resizedFrame.width(), resizedFrame.top + 0.57357f * resizedFrame.height(), resizedFrame.left + 0.88542f * resizedFrame.width(), resizedFrame.top + 0.49301f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.88542f * resizedFrame.width(), resizedFrame.top + 0.41244f * resizedFrame.height(), resizedFrame.left + 0.87647f * resizedFrame.width(), resizedFrame.top + 0.34800f * resizedFrame.height(), resizedFrame.left + 0.86753f * resizedFrame.width(), resizedFrame.top + 0.30324f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.86038f * resizedFrame.width(), resizedFrame.top + 0.26385f * resizedFrame.height(), resizedFrame.left + 0.82640f * resizedFrame.width(), resizedFrame.top + 0.23519f * resizedFrame.height(), resizedFrame.left + 0.78705f * resizedFrame.width(), resizedFrame.top + 0.22624f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.72445f * resizedFrame.width(), resizedFrame.top + 0.21729f * resizedFrame.height(), resizedFrame.left + 0.61537f * resizedFrame.width(), resizedFrame.top + 0.20833f * resizedFrame.height(), resizedFrame.left + 0.49733f * resizedFrame.width(), resizedFrame.top + 0.20833f * resizedFrame.height());
        bezier2Path.close();
        // Inner contour, traced the other way round (toward the right first). Under winding fill
        // the two contours cancel inside it, leaving a hole and so an outline ring. Reversing
        // either contour's direction would make the counts add up instead, and the whole rounded
        // rect would fill solid.
        bezier2Path.moveTo(resizedFrame.left + 0.49733f * resizedFrame.width(), resizedFrame.top + 0.24414f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.62610f * resizedFrame.width(), resizedFrame.top + 0.24414f * resizedFrame.height(), resizedFrame.left + 0.72981f * resizedFrame.width(), resizedFrame.top + 0.25488f * resizedFrame.height(), resizedFrame.left + 0.77989f * resizedFrame.width(), resizedFrame.top + 0.26383f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.80672f * resizedFrame.width(), resizedFrame.top + 0.27099f * resizedFrame.height(), resizedFrame.left + 0.82818f * resizedFrame.width(), resizedFrame.top + 0.28891f * resizedFrame.height(), resizedFrame.left + 0.83176f * resizedFrame.width(), resizedFrame.top + 0.31219f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.84249f * resizedFrame.width(), resizedFrame.top + 0.36948f * resizedFrame.height(), resizedFrame.left + 0.84965f * resizedFrame.width(), resizedFrame.top + 0.43035f * resizedFrame.height(), resizedFrame.left + 0.84965f * resizedFrame.width(), resizedFrame.top + 0.49301f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.84786f * resizedFrame.width(), resizedFrame.top + 0.56999f * resizedFrame.height(), resizedFrame.left + 0.83892f * resizedFrame.width(), resizedFrame.top + 0.63264f * resizedFrame.height(), resizedFrame.left + 0.83176f * resizedFrame.width(), resizedFrame.top + 0.67739f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.82640f * resizedFrame.width(), resizedFrame.top + 0.71141f * resizedFrame.height(), resizedFrame.left + 0.79062f * resizedFrame.width(), resizedFrame.top + 0.72217f * resizedFrame.height(), resizedFrame.left + 0.77989f * resizedFrame.width(), resizedFrame.top + 0.72576f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.71550f * resizedFrame.width(), resizedFrame.top + 0.73829f * resizedFrame.height(), resizedFrame.left + 0.60820f * resizedFrame.width(), resizedFrame.top + 0.74723f * resizedFrame.height(), resizedFrame.left + 0.50089f * resizedFrame.width(), resizedFrame.top + 0.74723f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.39358f * resizedFrame.width(), resizedFrame.top + 0.74723f * resizedFrame.height(), resizedFrame.left + 0.28449f * resizedFrame.width(), resizedFrame.top + 0.74008f * resizedFrame.height(), resizedFrame.left + 0.22189f * resizedFrame.width(), resizedFrame.top + 0.72576f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.19507f * resizedFrame.width(), resizedFrame.top + 0.71859f * resizedFrame.height(), resizedFrame.left + 0.17360f * resizedFrame.width(), resizedFrame.top + 0.70067f * resizedFrame.height(), resizedFrame.left + 0.17002f * resizedFrame.width(), resizedFrame.top + 0.67739f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.15571f * resizedFrame.width(), resizedFrame.top + 0.62726f * resizedFrame.height(), resizedFrame.left + 0.15035f * resizedFrame.width(), resizedFrame.top + 0.56104f * resizedFrame.height(), resizedFrame.left + 0.15035f * resizedFrame.width(), resizedFrame.top + 0.49479f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.15035f * resizedFrame.width(), resizedFrame.top + 0.41243f * resizedFrame.height(), resizedFrame.left + 0.15752f * resizedFrame.width(), resizedFrame.top + 0.35157f * resizedFrame.height(), resizedFrame.left + 0.16468f * resizedFrame.width(), resizedFrame.top + 0.31397f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.17004f * resizedFrame.width(), resizedFrame.top + 0.27995f * resizedFrame.height(), resizedFrame.left + 0.20757f * resizedFrame.width(), resizedFrame.top + 0.26919f * resizedFrame.height(), resizedFrame.left + 0.21651f * resizedFrame.width(), resizedFrame.top + 0.26561f * resizedFrame.height());
        bezier2Path.cubicTo(resizedFrame.left + 0.27553f * resizedFrame.width(), resizedFrame.top + 0.25308f * resizedFrame.height(), resizedFrame.left + 0.38465f * resizedFrame.width(), resizedFrame.top + 0.24414f * resizedFrame.height(), resizedFrame.left + 0.49733f * resizedFrame.width(), resizedFrame.top + 0.24414f * resizedFrame.height());
        bezier2Path.close();
        // Outer triangle, running the same direction as the outer rect. Inside the hole the count
        // is zero, so this contour fills there again.
        bezier2Path.moveTo(resizedFrame.left + 0.40074f * resizedFrame.width(), resizedFrame.top + 0.35156f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.40074f * resizedFrame.width(), resizedFrame.top + 0.63802f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.65113f * resizedFrame.width(), resizedFrame.top + 0.49479f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.40074f * resizedFrame.width(), resizedFrame.top + 0.35156f * resizedFrame.height());
        bezier2Path.close();
        // Inner triangle, reversed once more, which cancels the middle and leaves only a
        // triangular outline.
        bezier2Path.moveTo(resizedFrame.left + 0.43651f * resizedFrame.width(), resizedFrame.top + 0.41244f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.57959f * resizedFrame.width(), resizedFrame.top + 0.49479f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.43651f * resizedFrame.width(), resizedFrame.top + 0.57714f * resizedFrame.height());
        bezier2Path.lineTo(resizedFrame.left + 0.43651f * resizedFrame.width(), resizedFrame.top + 0.41244f * resizedFrame.height());
        bezier2Path.close();

        // Clears what any earlier call left on the shared paint before setting the caller's color.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier2Path, paint);

    }
}
