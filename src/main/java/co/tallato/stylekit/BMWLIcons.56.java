package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static routines that each fill one icon shape in a single color, scaled to the frame passed in.
 * The scratch objects below are static, so every call reuses and overwrites them and no routine
 * keeps state between calls.
 */
public class BMWLIcons {

    // Drawing objects reused between calls of each drawing routine.

    private static class CacheForCheck {
        /**
         * Shared by every drawCheck call and reset on each use. Two calls running at once on
         * different threads would write into the same objects.
         */
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * No Paint here because this routine only clips and translates, then delegates. Drawing
     * happens in drawTimeRestrictedEmpty.
     */
    private static class CacheForTimeRestrictedPass {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForDownloadPass {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForLockedPass {
        private static RectF group = new RectF();
        private static RectF symbolRect = new RectF();
    }

    private static class CacheForBellFilled {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Fills a bell made of three closed subpaths: the small round top, the body with a notch under
     * the top, and the clapper below the rim. All three are drawn in one drawPath call.
     */
    public static void drawBellFilled(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForBellFilled.paint;
        RectF group = CacheForBellFilled.group;
        // Insets the shape by 18 on the left and 11 at the top. The remaining size is scaled and
        // rounded to a whole number with floor(x + 0.5), where a half rounds up. Example: a frame
        // at (0,0) sized 57 by 96 gives (57-18)*0.79487 = 31 and (96-11)*0.87059 = 74, so group is
        // (18,11)-(49,85). If the frame is narrower than 18 or shorter than 11, the extent is
        // negative.
        group.set(
                (float) (frame.left + 18.0f),
                (float) (frame.top + 11.000000f),
                (float) (frame.left + 18.000000f + (float) Math.floor((frame.width() - 18.000000f) * 0.79487f + 0.5f)),
                (float) (frame.top + 11.000000f + (float) Math.floor((frame.height() - 11.000000f) * 0.87059f + 0.5f))
        );

        RectF bezier2Rect = CacheForBellFilled.bezier2Rect;
        bezier2Rect.set(group.left, group.top, (float) (group.left + (float) Math.floor(group.width() + 0.5f)), (float) (group.top + (float) Math.floor(group.height() + 0.5f)));
        Path bezier2Path = CacheForBellFilled.bezier2Path;
        bezier2Path.reset();
        // Every point is a fraction of group's width and height, so the outline scales with the
        // frame. The top subpath spans 0 to 0.16 of the height.
        bezier2Path.moveTo((float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.00000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.44748f), (float) (group.top + group.height() * 0.00000f), (float) (group.left + group.width() * 0.40476f), (float) (group.top + group.height() * 0.03588f), (float) (group.left + group.width() * 0.40476f), (float) (group.top + group.height() * 0.08000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.40476f), (float) (group.top + group.height() * 0.12412f), (float) (group.left + group.width() * 0.44748f), (float) (group.top + group.height() * 0.16000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.16000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.55252f), (float) (group.top + group.height() * 0.16000f), (float) (group.left + group.width() * 0.59524f), (float) (group.top + group.height() * 0.12412f), (float) (group.left + group.width() * 0.59524f), (float) (group.top + group.height() * 0.08000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.59524f), (float) (group.top + group.height() * 0.03588f), (float) (group.left + group.width() * 0.55252f), (float) (group.top + group.height() * 0.00000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.00000f));
        bezier2Path.close();
        // The body's upper edge dips to 0.20 under the top, leaving a gap below the top's bottom
        // at 0.16, so the two subpaths never overlap.
        bezier2Path.moveTo((float) (group.left + group.width() * 0.36607f), (float) (group.top + group.height() * 0.12188f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.25724f), (float) (group.top + group.height() * 0.16100f), (float) (group.left + group.width() * 0.19048f), (float) (group.top + group.height() * 0.24912f), (float) (group.left + group.width() * 0.19048f), (float) (group.top + group.height() * 0.36000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.19048f), (float) (group.top + group.height() * 0.58000f), (float) (group.left + group.width() * 0.10001f), (float) (group.top + group.height() * 0.63527f), (float) (group.left + group.width() * 0.04613f), (float) (group.top + group.height() * 0.66812f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.02227f), (float) (group.top + group.height() * 0.68266f), (float) (group.left + group.width() * 0.00000f), (float) (group.top + group.height() * 0.69614f), (float) (group.left + group.width() * 0.00000f), (float) (group.top + group.height() * 0.72000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.00000f), (float) (group.top + group.height() * 0.80412f), (float) (group.left + group.width() * 0.14952f), (float) (group.top + group.height() * 0.84000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.84000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.85048f), (float) (group.top + group.height() * 0.84000f), (float) (group.left + group.width() * 1.00000f), (float) (group.top + group.height() * 0.80412f), (float) (group.left + group.width() * 1.00000f), (float) (group.top + group.height() * 0.72000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 1.00000f), (float) (group.top + group.height() * 0.69614f), (float) (group.left + group.width() * 0.97773f), (float) (group.top + group.height() * 0.68266f), (float) (group.left + group.width() * 0.95387f), (float) (group.top + group.height() * 0.66812f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.89999f), (float) (group.top + group.height() * 0.63527f), (float) (group.left + group.width() * 0.80952f), (float) (group.top + group.height() * 0.58000f), (float) (group.left + group.width() * 0.80952f), (float) (group.top + group.height() * 0.36000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.80952f), (float) (group.top + group.height() * 0.24882f), (float) (group.left + group.width() * 0.74283f), (float) (group.top + group.height() * 0.16093f), (float) (group.left + group.width() * 0.63393f), (float) (group.top + group.height() * 0.12188f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.61357f), (float) (group.top + group.height() * 0.16731f), (float) (group.left + group.width() * 0.56112f), (float) (group.top + group.height() * 0.20000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.20000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.43890f), (float) (group.top + group.height() * 0.20000f), (float) (group.left + group.width() * 0.38645f), (float) (group.top + group.height() * 0.16728f), (float) (group.left + group.width() * 0.36607f), (float) (group.top + group.height() * 0.12188f));
        bezier2Path.close();
        // The clapper spans 0.8775 to 1.0 of the height, below the body's rim at 0.84.
        bezier2Path.moveTo((float) (group.left + group.width() * 0.35714f), (float) (group.top + group.height() * 0.87750f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.35712f), (float) (group.top + group.height() * 0.87828f), (float) (group.left + group.width() * 0.35714f), (float) (group.top + group.height() * 0.87922f), (float) (group.left + group.width() * 0.35714f), (float) (group.top + group.height() * 0.88000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.35714f), (float) (group.top + group.height() * 0.94618f), (float) (group.left + group.width() * 0.42121f), (float) (group.top + group.height() * 1.00000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 1.00000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.57879f), (float) (group.top + group.height() * 1.00000f), (float) (group.left + group.width() * 0.64286f), (float) (group.top + group.height() * 0.94618f), (float) (group.left + group.width() * 0.64286f), (float) (group.top + group.height() * 0.88000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.64286f), (float) (group.top + group.height() * 0.87922f), (float) (group.left + group.width() * 0.64288f), (float) (group.top + group.height() * 0.87828f), (float) (group.left + group.width() * 0.64286f), (float) (group.top + group.height() * 0.87750f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.59805f), (float) (group.top + group.height() * 0.87906f), (float) (group.left + group.width() * 0.55038f), (float) (group.top + group.height() * 0.88000f), (float) (group.left + group.width() * 0.50000f), (float) (group.top + group.height() * 0.88000f));
        bezier2Path.cubicTo((float) (group.left + group.width() * 0.44962f), (float) (group.top + group.height() * 0.88000f), (float) (group.left + group.width() * 0.40198f), (float) (group.top + group.height() * 0.87906f), (float) (group.left + group.width() * 0.35714f), (float) (group.top + group.height() * 0.87750f));
        bezier2Path.close();
        // Reset first because the cached paint still holds whatever the previous call set on it.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier2Path, paint);
    }

    /**
     * Snaps the frame to a whole-pixel size and draws drawLockedEmpty inside it. The inner routine
     * sees a frame whose origin is (0,0).
     */
    public static void drawLockedPass(Canvas canvas, RectF frame, int color) {
        RectF group = CacheForLockedPass.group;
        // Only the size is rounded. The left and top stay as given, so a fractional origin is
        // kept.
        group.set(
                (float) (frame.left),
                (float) (frame.top),
                (float) (frame.left + (float) Math.floor(frame.width() + 0.5f)),
                (float) (frame.top + (float) Math.floor(frame.height() + 0.5f))
        );
        RectF symbolRect = CacheForLockedPass.symbolRect;
        // group's width and height are already whole numbers, so rounding them again leaves
        // symbolRect equal to group.
        symbolRect.set(group.left, group.top, (float) (group.left + (float) Math.floor(group.width() + 0.5f)), (float) (group.top + (float) Math.floor(group.height() + 0.5f)));
        // Clip before translate, so the clip is applied in the caller's coordinates. restore()
        // must follow the inner call to undo both changes for later drawing on this canvas.
        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);
        // A new RectF is created on every call, so unlike the cached rects it is not shared
        // between calls.
        drawLockedEmpty(canvas, new RectF(0, 0, symbolRect.width(), symbolRect.height()), color);
        canvas.restore();
    }

    /**
     * Same structure as drawLockedPass, delegating to drawCloudDownloadEmpty. Keep the save, clip,
     * translate, restore order.
     */
    public static void drawDownloadPass(Canvas canvas, RectF frame, int color) {
        RectF group = CacheForDownloadPass.group;
        group.set(
                (float) (frame.left),
                (float) (frame.top),
                (float) (frame.left + (float) Math.floor(frame.width() + 0.5f)),
                (float) (frame.top + (float) Math.floor(frame.height() + 0.5f))
        );
        RectF symbolRect = CacheForDownloadPass.symbolRect;
        symbolRect.set(group.left, group.top, (float) (group.left + (float) Math.floor(group.width() + 0.5f)), (float) (group.top + (float) Math.floor(group.height() + 0.5f)));
        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);
        drawCloudDownloadEmpty(canvas, new RectF(0, 0, symbolRect.width(), symbolRect.height()), color);
        canvas.restore();
    }

    /**
     * Same structure as drawLockedPass, delegating to drawTimeRestrictedEmpty.
     */
    public static void drawTimeRestrictedPass(Canvas canvas, RectF frame, int color) {
        RectF group = CacheForTimeRestrictedPass.group;
        group.set(
                (float) (frame.left),
                (float) (frame.top),
                (float) (frame.left + (float) Math.floor(frame.width() + 0.5f)),
                (float) (frame.top + (float) Math.floor(frame.height() + 0.5f))
        );
        RectF symbolRect = CacheForTimeRestrictedPass.symbolRect;
        symbolRect.set(group.left, group.top, (float) (group.left + (float) Math.floor(group.width() + 0.5f)), (float) (group.top + (float) Math.floor(group.height() + 0.5f)));
        canvas.save();
        canvas.clipRect(symbolRect);
        canvas.translate(symbolRect.left, symbolRect.top);
        drawTimeRestrictedEmpty(canvas, new RectF(0, 0, symbolRect.width(), symbolRect.height()), color);
        canvas.restore();
    }

    /**
     * Fills a check mark as one closed outline inside an area inset 11 from the left and 17 from
     * the top.
     */
    public static void drawCheck(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForCheck.paint;
        RectF group = CacheForCheck.group;
        // floor(v + 0.37) + 0.13 rounds v to a value whose fraction is .13, moving up once v's
        // fraction reaches 0.63. The height works the same way with 0.16 and .34. Example: a 100
        // by 100 frame at (0,0) gives 89*0.87212 = 77.62, which becomes 77.13, so right = 88.13.
        // It also gives 83*0.85239 = 70.75, which becomes 70.34, so bottom = 87.34.
        group.set(
                (float) (frame.left + 11.000000f),
                (float) (frame.top + 17.000000f),
                (float) (frame.left + 11.000000f + (float) Math.floor((frame.width() - 11.000000f) * 0.87212f + 0.37f) + 0.13f),
                (float) (frame.top + 17.000000f + (float) Math.floor((frame.height() - 17.000000f) * 0.85239f + 0.16f) + 0.34f)
        );

        RectF bezierRect = CacheForCheck.bezierRect;
        bezierRect.set(group.left, group.top, (float) (group.left + (float) Math.floor(group.width() + 0.37f) + 0.13f), (float) (group.top + (float) Math.floor(group.height() + 0.16f) + 0.34f));
        Path bezierPath = CacheForCheck.bezierPath;
        bezierPath.reset();
        // The outline starts at the top right of the stroke, runs down to the bottom point near x
        // 0.41, then out to the left end near y 0.56. It returns along the inner edge.
        bezierPath.moveTo((float) (group.left + group.width() * 0.96987f), (float) (group.top + group.height() * 0.00032f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.96969f), (float) (group.top + group.height() * 0.00038f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.96881f), (float) (group.top + group.height() * 0.00066f), (float) (group.left + group.width() * 0.96795f), (float) (group.top + group.height() * 0.00098f), (float) (group.left + group.width() * 0.96710f), (float) (group.top + group.height() * 0.00136f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.96736f), (float) (group.top + group.height() * 0.00124f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.96046f), (float) (group.top + group.height() * 0.00313f), (float) (group.left + group.width() * 0.95455f), (float) (group.top + group.height() * 0.00802f), (float) (group.left + group.width() * 0.95100f), (float) (group.top + group.height() * 0.01478f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.41538f), (float) (group.top + group.height() * 0.92725f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.04681f), (float) (group.top + group.height() * 0.56188f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.04687f), (float) (group.top + group.height() * 0.56196f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.03796f), (float) (group.top + group.height() * 0.54942f), (float) (group.left + group.width() * 0.02148f), (float) (group.top + group.height() * 0.54720f), (float) (group.left + group.width() * 0.01008f), (float) (group.top + group.height() * 0.55699f));
        // Some control points here and at the right-hand tip lie slightly outside 0..1 of group.
        // drawCheck sets no clip, so the curve can reach just past group's edges.
        bezierPath.cubicTo((float) (group.left + group.width() * -0.00133f), (float) (group.top + group.height() * 0.56679f), (float) (group.left + group.width() * -0.00335f), (float) (group.top + group.height() * 0.58489f), (float) (group.left + group.width() * 0.00556f), (float) (group.top + group.height() * 0.59742f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.00744f), (float) (group.top + group.height() * 0.60007f), (float) (group.left + group.width() * 0.00973f), (float) (group.top + group.height() * 0.60233f), (float) (group.left + group.width() * 0.01232f), (float) (group.top + group.height() * 0.60411f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.40309f), (float) (group.top + group.height() * 0.99294f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.40309f), (float) (group.top + group.height() * 0.99294f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.41401f), (float) (group.top + group.height() * 1.00337f), (float) (group.left + group.width() * 0.43057f), (float) (group.top + group.height() * 1.00210f), (float) (group.left + group.width() * 0.44006f), (float) (group.top + group.height() * 0.99009f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.44096f), (float) (group.top + group.height() * 0.98896f), (float) (group.left + group.width() * 0.44178f), (float) (group.top + group.height() * 0.98774f), (float) (group.left + group.width() * 0.44251f), (float) (group.top + group.height() * 0.98646f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.99526f), (float) (group.top + group.height() * 0.04532f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.99526f), (float) (group.top + group.height() * 0.04532f));
        bezierPath.cubicTo((float) (group.left + group.width() * 1.00356f), (float) (group.top + group.height() * 0.03229f), (float) (group.left + group.width() * 1.00068f), (float) (group.top + group.height() * 0.01433f), (float) (group.left + group.width() * 0.98882f), (float) (group.top + group.height() * 0.00521f));
        bezierPath.cubicTo((float) (group.left + group.width() * 0.98326f), (float) (group.top + group.height() * 0.00093f), (float) (group.left + group.width() * 0.97640f), (float) (group.top + group.height() * -0.00081f), (float) (group.left + group.width() * 0.96969f), (float) (group.top + group.height() * 0.00035f));
        bezierPath.lineTo((float) (group.left + group.width() * 0.96987f), (float) (group.top + group.height() * 0.00032f));
        bezierPath.close();
        // The cached paint is reset so that no style or color carries over from the previous call.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
