package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers for icons. Every point is a fraction of the target frame, so the icon
 * scales with the frame and stretches if the frame is not square.
 */
public class BMWLIcons {

    // Cache
    private static class CacheForAlarmEmpty {
        /**
         * One Paint and one Path per process, reused on every call so drawing allocates nothing.
         * Each call overwrites them, so calls must not run at the same time on different threads.
         */
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Fills the icon outline into targetFrame with one ARGB color. targetFrame is read at once, so
     * null throws NullPointerException. A frame with zero width or height collapses every point
     * onto a line and nothing visible is drawn.
     */
    public static void drawAlarmEmpty(Canvas context, RectF targetFrame, int color)
    {
        // Cached instance; it is fully reset before use below, so nothing from an earlier call
        // leaks into this one.
        Paint paint = CacheForAlarmEmpty.paint;
        RectF bezierRect = CacheForAlarmEmpty.bezierRect;
        bezierRect.set(targetFrame.left + 11, targetFrame.top + 11,
                targetFrame.left + 85, targetFrame.top + 85);

        //// Bezier Drawing
        Path bezierPath = CacheForAlarmEmpty.bezierPath;
        // The cached path still holds the previous call's subpaths; without this reset each draw
        // would add another copy of every shape.
        bezierPath.reset();
        // Every coordinate is left + fx * width, top + fy * height. For a frame (10, 20, 110, 120)
        // this first point is 10 + 0.26393 * 100 = 36.393 and 20 + 0.11458 * 100 = 31.458. Keep fx
        // and fy in 0..1 or the shape spills outside the frame. This subpath is the outer edge of
        // the upper-left cap.
        bezierPath.moveTo(targetFrame.left + 0.26393f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.18149f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.11458f * targetFrame.width(), targetFrame.top + 0.18147f * targetFrame.height(), targetFrame.left + 0.11458f * targetFrame.width(), targetFrame.top + 0.26388f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.11458f * targetFrame.width(), targetFrame.top + 0.29075f * targetFrame.height(), targetFrame.left + 0.12193f * targetFrame.width(), targetFrame.top + 0.31629f * targetFrame.height(), targetFrame.left + 0.13434f * targetFrame.width(), targetFrame.top + 0.33805f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.14397f * targetFrame.width(), targetFrame.top + 0.35539f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.15842f * targetFrame.width(), targetFrame.top + 0.34142f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.3415f * targetFrame.width(), targetFrame.top + 0.15841f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.35547f * targetFrame.width(), targetFrame.top + 0.14396f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.33813f * targetFrame.width(), targetFrame.top + 0.13433f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.31635f * targetFrame.width(), targetFrame.top + 0.12193f * targetFrame.height(), targetFrame.left + 0.2908f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.26393f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.close();
        // Outer edge of the upper-right cap, a mirror of the left one about x = 0.5. Each x here
        // is 1 minus the left x, e.g. 1 - 0.26393 = 0.73607. Change both caps together or the icon
        // loses its symmetry.
        bezierPath.moveTo(targetFrame.left + 0.73607f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.7092f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.68365f * targetFrame.width(), targetFrame.top + 0.12193f * targetFrame.height(), targetFrame.left + 0.66188f * targetFrame.width(), targetFrame.top + 0.13433f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.64453f * targetFrame.width(), targetFrame.top + 0.14396f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.6585f * targetFrame.width(), targetFrame.top + 0.15841f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.84158f * targetFrame.width(), targetFrame.top + 0.34142f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.85603f * targetFrame.width(), targetFrame.top + 0.35539f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.86566f * targetFrame.width(), targetFrame.top + 0.33805f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.87807f * targetFrame.width(), targetFrame.top + 0.31629f * targetFrame.height(), targetFrame.left + 0.88542f * targetFrame.width(), targetFrame.top + 0.29075f * targetFrame.height(), targetFrame.left + 0.88542f * targetFrame.width(), targetFrame.top + 0.26388f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.88542f * targetFrame.width(), targetFrame.top + 0.18147f * targetFrame.height(), targetFrame.left + 0.81851f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height(), targetFrame.left + 0.73607f * targetFrame.width(), targetFrame.top + 0.11458f * targetFrame.height());
        bezierPath.close();
        // Inner edge of the left cap. It runs in the opposite direction to the outer edge above,
        // so under the default winding fill the overlap cancels and only a rim is painted.
        // Reversing either loop turns the cap into a solid blob.
        bezierPath.moveTo(targetFrame.left + 0.26393f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.27791f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height(), targetFrame.left + 0.29103f * targetFrame.width(), targetFrame.top + 0.14819f * targetFrame.height(), targetFrame.left + 0.30344f * targetFrame.width(), targetFrame.top + 0.15263f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.15264f * targetFrame.width(), targetFrame.top + 0.30338f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.1482f * targetFrame.width(), targetFrame.top + 0.29097f * targetFrame.height(), targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.27786f * targetFrame.height(), targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.26388f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.19813f * targetFrame.height(), targetFrame.left + 0.19815f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height(), targetFrame.left + 0.26393f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height());
        bezierPath.close();
        // Inner edge of the right cap, wound against its outer edge for the same reason as on the
        // left.
        bezierPath.moveTo(targetFrame.left + 0.73607f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.80185f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height(), targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.19813f * targetFrame.height(), targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.26388f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.27786f * targetFrame.height(), targetFrame.left + 0.8518f * targetFrame.width(), targetFrame.top + 0.29097f * targetFrame.height(), targetFrame.left + 0.84736f * targetFrame.width(), targetFrame.top + 0.30338f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.69656f * targetFrame.width(), targetFrame.top + 0.15263f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.70897f * targetFrame.width(), targetFrame.top + 0.14819f * targetFrame.height(), targetFrame.left + 0.72209f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height(), targetFrame.left + 0.73607f * targetFrame.width(), targetFrame.top + 0.14541f * targetFrame.height());
        bezierPath.close();
        // Outer edge of the round body, including the two feet at the bottom. It starts at the top
        // and runs through the left side first; the inner circle that follows runs the other way.
        bezierPath.moveTo(targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.17623f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.30435f * targetFrame.width(), targetFrame.top + 0.17623f * targetFrame.height(), targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.33511f * targetFrame.height(), targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.5307f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14542f * targetFrame.width(), targetFrame.top + 0.62678f * targetFrame.height(), targetFrame.left + 0.18389f * targetFrame.width(), targetFrame.top + 0.71388f * targetFrame.height(), targetFrame.left + 0.24611f * targetFrame.width(), targetFrame.top + 0.77776f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.16517f * targetFrame.width(), targetFrame.top + 0.85867f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.16517f * targetFrame.width(), targetFrame.top + 0.85867f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.15905f * targetFrame.width(), targetFrame.top + 0.86479f * targetFrame.height(), targetFrame.left + 0.15905f * targetFrame.width(), targetFrame.top + 0.87471f * targetFrame.height(), targetFrame.left + 0.16517f * targetFrame.width(), targetFrame.top + 0.88083f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.17129f * targetFrame.width(), targetFrame.top + 0.88695f * targetFrame.height(), targetFrame.left + 0.18121f * targetFrame.width(), targetFrame.top + 0.88695f * targetFrame.height(), targetFrame.left + 0.18733f * targetFrame.width(), targetFrame.top + 0.88083f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.26875f * targetFrame.width(), targetFrame.top + 0.79895f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.33089f * targetFrame.width(), targetFrame.top + 0.85256f * targetFrame.height(), targetFrame.left + 0.4116f * targetFrame.width(), targetFrame.top + 0.88516f * targetFrame.height(), targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.88516f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.5884f * targetFrame.width(), targetFrame.top + 0.88516f * targetFrame.height(), targetFrame.left + 0.66911f * targetFrame.width(), targetFrame.top + 0.85256f * targetFrame.height(), targetFrame.left + 0.73125f * targetFrame.width(), targetFrame.top + 0.79895f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.81267f * targetFrame.width(), targetFrame.top + 0.88083f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.81267f * targetFrame.width(), targetFrame.top + 0.88083f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.81879f * targetFrame.width(), targetFrame.top + 0.88695f * targetFrame.height(), targetFrame.left + 0.82871f * targetFrame.width(), targetFrame.top + 0.88695f * targetFrame.height(), targetFrame.left + 0.83483f * targetFrame.width(), targetFrame.top + 0.88083f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.84095f * targetFrame.width(), targetFrame.top + 0.87471f * targetFrame.height(), targetFrame.left + 0.84095f * targetFrame.width(), targetFrame.top + 0.86479f * targetFrame.height(), targetFrame.left + 0.83483f * targetFrame.width(), targetFrame.top + 0.85867f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.75389f * targetFrame.width(), targetFrame.top + 0.77776f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.81611f * targetFrame.width(), targetFrame.top + 0.71388f * targetFrame.height(), targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.62678f * targetFrame.height(), targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.5307f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85458f * targetFrame.width(), targetFrame.top + 0.33511f * targetFrame.height(), targetFrame.left + 0.69565f * targetFrame.width(), targetFrame.top + 0.17623f * targetFrame.height(), targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.17623f * targetFrame.height());
        bezierPath.close();
        // Inner circle of the body, centred on x = 0.5 and y = 0.5307 like the outer edge, but
        // with radius 0.5 - 0.17625 = 0.32375 against 0.35458 outside. It starts at the top and
        // goes right, against the outer edge, so the body is filled as a ring about 0.031 of the
        // width thick.
        bezierPath.moveTo(targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.20705f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.67898f * targetFrame.width(), targetFrame.top + 0.20705f * targetFrame.height(), targetFrame.left + 0.82375f * targetFrame.width(), targetFrame.top + 0.35177f * targetFrame.height(), targetFrame.left + 0.82375f * targetFrame.width(), targetFrame.top + 0.5307f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.82375f * targetFrame.width(), targetFrame.top + 0.70962f * targetFrame.height(), targetFrame.left + 0.67898f * targetFrame.width(), targetFrame.top + 0.85434f * targetFrame.height(), targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.85434f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.32102f * targetFrame.width(), targetFrame.top + 0.85434f * targetFrame.height(), targetFrame.left + 0.17625f * targetFrame.width(), targetFrame.top + 0.70962f * targetFrame.height(), targetFrame.left + 0.17625f * targetFrame.width(), targetFrame.top + 0.5307f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.17625f * targetFrame.width(), targetFrame.top + 0.35177f * targetFrame.height(), targetFrame.left + 0.32102f * targetFrame.width(), targetFrame.top + 0.20705f * targetFrame.height(), targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.20705f * targetFrame.height());
        bezierPath.close();
        // The two hands as one closed outline. It runs opposite to the inner circle, so the
        // winding count becomes non-zero again and the hands are filled inside the ring's hollow.
        // The vertical hand spans x 0.48458 to 0.51542; the horizontal one ends at x about 0.33,
        // and both meet near x 0.5, y 0.53.
        bezierPath.moveTo(targetFrame.left + 0.49855f * targetFrame.width(), targetFrame.top + 0.26822f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.49865f * targetFrame.width(), targetFrame.top + 0.2682f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49803f * targetFrame.width(), targetFrame.top + 0.26831f * targetFrame.height(), targetFrame.left + 0.49742f * targetFrame.width(), targetFrame.top + 0.26846f * targetFrame.height(), targetFrame.left + 0.49681f * targetFrame.width(), targetFrame.top + 0.26864f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.49653f * targetFrame.width(), targetFrame.top + 0.26872f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.48934f * targetFrame.width(), targetFrame.top + 0.27038f * targetFrame.height(), targetFrame.left + 0.48433f * targetFrame.width(), targetFrame.top + 0.2769f * targetFrame.height(), targetFrame.left + 0.48459f * targetFrame.width(), targetFrame.top + 0.28428f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.48458f * targetFrame.width(), targetFrame.top + 0.51528f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34583f * targetFrame.width(), targetFrame.top + 0.51528f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34592f * targetFrame.width(), targetFrame.top + 0.51529f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.34547f * targetFrame.width(), targetFrame.top + 0.51527f * targetFrame.height(), targetFrame.left + 0.34502f * targetFrame.width(), targetFrame.top + 0.51526f * targetFrame.height(), targetFrame.left + 0.34457f * targetFrame.width(), targetFrame.top + 0.51528f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.3443f * targetFrame.width(), targetFrame.top + 0.51529f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.33579f * targetFrame.width(), targetFrame.top + 0.51573f * targetFrame.height(), targetFrame.left + 0.32925f * targetFrame.width(), targetFrame.top + 0.52299f * targetFrame.height(), targetFrame.left + 0.3297f * targetFrame.width(), targetFrame.top + 0.5315f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.33014f * targetFrame.width(), targetFrame.top + 0.54001f * targetFrame.height(), targetFrame.left + 0.33741f * targetFrame.width(), targetFrame.top + 0.54655f * targetFrame.height(), targetFrame.left + 0.34592f * targetFrame.width(), targetFrame.top + 0.5461f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.5f * targetFrame.width(), targetFrame.top + 0.54611f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.49989f * targetFrame.width(), targetFrame.top + 0.5461f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.50051f * targetFrame.width(), targetFrame.top + 0.54614f * targetFrame.height(), targetFrame.left + 0.50114f * targetFrame.width(), targetFrame.top + 0.54615f * targetFrame.height(), targetFrame.left + 0.50177f * targetFrame.width(), targetFrame.top + 0.54612f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.502f * targetFrame.width(), targetFrame.top + 0.5461f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.5028f * targetFrame.width(), targetFrame.top + 0.546f * targetFrame.height(), targetFrame.left + 0.50359f * targetFrame.width(), targetFrame.top + 0.54584f * targetFrame.height(), targetFrame.left + 0.50437f * targetFrame.width(), targetFrame.top + 0.54562f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.50431f * targetFrame.width(), targetFrame.top + 0.54563f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.50587f * targetFrame.width(), targetFrame.top + 0.54522f * targetFrame.height(), targetFrame.left + 0.50736f * targetFrame.width(), targetFrame.top + 0.54455f * targetFrame.height(), targetFrame.left + 0.50871f * targetFrame.width(), targetFrame.top + 0.54367f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.50865f * targetFrame.width(), targetFrame.top + 0.54372f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.50996f * targetFrame.width(), targetFrame.top + 0.54277f * targetFrame.height(), targetFrame.left + 0.51111f * targetFrame.width(), targetFrame.top + 0.54161f * targetFrame.height(), targetFrame.left + 0.51206f * targetFrame.width(), targetFrame.top + 0.54031f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51195f * targetFrame.width(), targetFrame.top + 0.54041f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51228f * targetFrame.width(), targetFrame.top + 0.54011f * targetFrame.height(), targetFrame.left + 0.5126f * targetFrame.width(), targetFrame.top + 0.5398f * targetFrame.height(), targetFrame.left + 0.51291f * targetFrame.width(), targetFrame.top + 0.53947f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51297f * targetFrame.width(), targetFrame.top + 0.53942f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51439f * targetFrame.width(), targetFrame.top + 0.53723f * targetFrame.height(), targetFrame.left + 0.51524f * targetFrame.width(), targetFrame.top + 0.53471f * targetFrame.height(), targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53211f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53217f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53199f * targetFrame.height(), targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53181f * targetFrame.height(), targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53163f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51541f * targetFrame.width(), targetFrame.top + 0.53172f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51543f * targetFrame.width(), targetFrame.top + 0.53136f * targetFrame.height(), targetFrame.left + 0.51543f * targetFrame.width(), targetFrame.top + 0.531f * targetFrame.height(), targetFrame.left + 0.51541f * targetFrame.width(), targetFrame.top + 0.53064f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.53062f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51555f * targetFrame.width(), targetFrame.top + 0.52946f * targetFrame.height(), targetFrame.left + 0.51554f * targetFrame.width(), targetFrame.top + 0.52829f * targetFrame.height(), targetFrame.left + 0.51539f * targetFrame.width(), targetFrame.top + 0.52713f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.28411f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.51542f * targetFrame.width(), targetFrame.top + 0.2841f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51571f * targetFrame.width(), targetFrame.top + 0.27559f * targetFrame.height(), targetFrame.left + 0.50906f * targetFrame.width(), targetFrame.top + 0.26846f * targetFrame.height(), targetFrame.left + 0.50055f * targetFrame.width(), targetFrame.top + 0.26816f * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49992f * targetFrame.width(), targetFrame.top + 0.26814f * targetFrame.height(), targetFrame.left + 0.49929f * targetFrame.width(), targetFrame.top + 0.26815f * targetFrame.height(), targetFrame.left + 0.49866f * targetFrame.width(), targetFrame.top + 0.26821f * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.49855f * targetFrame.width(), targetFrame.top + 0.26822f * targetFrame.height());
        // Closing here ends the last subpath; any shape added after it must set its own winding
        // direction against the ring hollow to show up as filled.
        bezierPath.close();

        // The Paint is cached too, so reset clears color, style and flags left by any earlier use
        // before they are set again.
        paint.reset();
        // setFlags replaces the whole flag set; only anti-aliasing stays on, which smooths the
        // many short curves at small sizes.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The outlines are already encoded as filled rims, so FILL draws the intended thickness;
        // STROKE would trace both edges of every rim instead.
        paint.setStyle(Paint.Style.FILL);
        // The int is taken as ARGB, so its alpha byte matters: a color with alpha 0 draws nothing
        // even though the path is built.
        paint.setColor(color);
        // Everything is drawn in one call from the single combined path, so the holes are resolved
        // by winding across all subpaths together. Drawing them as separate paths would fill every
        // hole.
        context.drawPath(bezierPath, paint);
    }
}
