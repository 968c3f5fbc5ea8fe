package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Icons are drawn in coordinates relative to the frame, so each path scales to any frame. A 96 by
 * 96 frame gives the design size: 0.11458 maps to 11 and 0.88542 maps to 85.
 */
public class BMWLIcons {

    /**
     * Each icon keeps one Paint, RectF and Path in a holder class. They are created on first use
     * and reused by every later call, and each call rebuilds them, so their contents belong only
     * to the most recent call.
     */
    private static class CacheForMoreMenuFilled {
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForMoreMenuEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForMoreDotsFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    // DRAW METHODS

    public static void drawMoreDotsFilled(Canvas canvas, RectF frame, int color) {
        // Draws three filled dots side by side, centred at 0.2197, 0.5 and 0.7803 of the width on
        // the vertical midline. In a 96-unit frame each dot is about 20 units across; a frame that
        // is not square stretches the dots into ellipses.
        Paint paint = CacheForMoreDotsFilled.paint;
        RectF bezierRect = CacheForMoreDotsFilled.bezierRect;
        // These offsets are absolute units, unlike the path, and agree with it only for a 96 by 96
        // frame (38 = 0.39583 × 96, 58 = 0.60417 × 96).
        bezierRect.set(frame.left + 11, frame.top + 38, frame.left + 85, frame.top + 58);
        Path bezierPath = CacheForMoreDotsFilled.bezierPath;
        // Without this reset the path would keep the previous call's contours, and the dots would
        // be added to the older geometry.
        bezierPath.reset();
        // Each dot is four cubic segments that start at its top point and run through its left,
        // bottom and right points back to the top. The control points sit about 0.058 of the width
        // from each end, which approximates a circle.
        bezierPath.moveTo(frame.left + frame.width() * 0.2197f, frame.top + frame.height() * 0.39583f);
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.16173f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.16173f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.2197f, frame.top + frame.height() * 0.60417f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.27767f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.32481f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.32481f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.32481f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.27767f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.2197f, frame.top + frame.height() * 0.39583f
        );
        // Closing here ends this dot, so the next moveTo starts a separate contour. The dots do
        // not overlap, so the fill rule does not change the result.
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.39583f);
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.44203f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.39489f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.39489f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.39489f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.44203f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.60417f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.55797f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.60511f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.60511f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.60511f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.55797f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.50000f, frame.top + frame.height() * 0.39583f
        );
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.7803f, frame.top + frame.height() * 0.39583f);
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.72233f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.67519f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.67519f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.67519f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.72233f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.7803f, frame.top + frame.height() * 0.60417f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.83827f, frame.top + frame.height() * 0.60417f,
                frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.55745f,
                frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.50000f
        );
        bezierPath.cubicTo(
                frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.44255f,
                frame.left + frame.width() * 0.83827f, frame.top + frame.height() * 0.39583f,
                frame.left + frame.width() * 0.7803f, frame.top + frame.height() * 0.39583f
        );
        bezierPath.close();
        // The shared Paint may still hold state from an earlier call. The reset must come before
        // setFlags, which replaces every flag and leaves only anti-aliasing on.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, so its alpha byte controls how transparent the icon is.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    public static void drawMoreMenuEmpty(Canvas canvas, RectF frame, int color) {
        // Draws three thin horizontal bars spanning 0.11458 to 0.88542 of the width. Each bar is
        // 0.03125 of the height (3 units in a 96 frame), and the bars are centred at about 0.266,
        // 0.5 and 0.734 of the height.
        Paint paint = CacheForMoreMenuEmpty.paint;
        RectF bezierRect = CacheForMoreMenuEmpty.bezierRect;
        bezierRect.set(frame.left + 11, frame.top + 24, frame.left + 85, frame.top + 72);
        Path bezierPath = CacheForMoreMenuEmpty.bezierPath;
        bezierPath.reset();
        // Each bar is traced as a rectangle that returns to its start point, so close() adds no
        // extra edge.
        bezierPath.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.25000f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.28125f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.28125f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.25000f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.25000f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.48437f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.51562f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.51562f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.48437f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.48437f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71875f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.75000f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.75000f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.71875f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.71875f);
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    public static void drawMoreMenuFilled(Canvas canvas, RectF frame, int color) {
        // Uses the same three-bar layout as drawMoreMenuEmpty with thicker bars. Each bar is
        // 0.07738 of the height, about 7.4 units in a 96 frame, and the bars are centred at 0.268,
        // 0.5 and 0.732.
        Paint paint = CacheForMoreMenuFilled.paint;
        RectF bezier2Rect = CacheForMoreMenuFilled.bezier2Rect;
        bezier2Rect.set(frame.left + 11, frame.top + 22, frame.left + 85, frame.top + 74);
        Path bezier2Path = CacheForMoreMenuFilled.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.22917f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.30655f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.30655f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.22917f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.22917f);
        bezier2Path.close();
        bezier2Path.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.46131f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.53869f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.53869f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.46131f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.46131f);
        bezier2Path.close();
        bezier2Path.moveTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.69345f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.77083f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.77083f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.69345f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.69345f);
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier2Path, paint);
    }
}
