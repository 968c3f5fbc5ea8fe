package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws filled icons as vector paths inside a caller-given frame. The color is an ARGB int, alpha
 * included.
 */
public class BMWLIcons {

    /**
     * Each icon keeps its own Paint, RectF and Path in a holder class like this one, created on
     * first use, so drawing allocates nothing. Every call overwrites the same objects, so calls
     * for one icon must not run at the same time on different threads.
     */
    private static class CacheForExitFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForEnterFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForProfileFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a circle with a cutout inside it, relative to frame. A frame of zero width or height
     * collapses every point and draws nothing visible. A frame with right < left mirrors the icon.
     */
    public static void drawProfileFilled(Canvas canvas, RectF frame, int color) {

        //// General Declarations

        Paint paint = CacheForProfileFilled.paint;
        RectF bezierRect = CacheForProfileFilled.bezierRect;
        bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);
        Path bezierPath = CacheForProfileFilled.bezierPath;
        // The Path outlives the call, so it is cleared before rebuilding. Without this, every draw
        // would append another copy of the contours.
        bezierPath.reset();
        // Every point is a fraction of the frame's width or height, so the icon scales with the
        // frame and stretches when the frame is not square. In a 96 by 96 frame the outer circle
        // spans 0.11458 to 0.88542, which is 11 to 85 px.
        bezierPath.moveTo(frame.left + 0.50000f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.cubicTo(frame.left + 0.28732f * frame.width(), frame.top + 0.11458f * frame.height(), frame.left + 0.11458f * frame.width(), frame.top + 0.28732f * frame.height(), frame.left + 0.11458f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + 0.11458f * frame.width(), frame.top + 0.71268f * frame.height(), frame.left + 0.28732f * frame.width(), frame.top + 0.88542f * frame.height(), frame.left + 0.50000f * frame.width(), frame.top + 0.88542f * frame.height());
        bezierPath.cubicTo(frame.left + 0.71268f * frame.width(), frame.top + 0.88542f * frame.height(), frame.left + 0.88542f * frame.width(), frame.top + 0.71268f * frame.height(), frame.left + 0.88542f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + 0.88542f * frame.width(), frame.top + 0.28732f * frame.height(), frame.left + 0.71268f * frame.width(), frame.top + 0.11458f * frame.height(), frame.left + 0.50000f * frame.width(), frame.top + 0.11458f * frame.height());
        bezierPath.close();
        // This contour runs the opposite way round from the outer circle (top, right, bottom, left
        // against top, left, bottom, right). Under the path's default winding fill, the area it
        // encloses is therefore left empty. What stays filled is a ring 0.03084 of the frame
        // thick, about 3 px in a 96 px frame, plus the shape below its detour. Reversing either
        // contour would fill the whole disc.
        bezierPath.moveTo(frame.left + 0.50000f * frame.width(), frame.top + 0.14542f * frame.height());
        bezierPath.cubicTo(frame.left + 0.69601f * frame.width(), frame.top + 0.14542f * frame.height(), frame.left + 0.85458f * frame.width(), frame.top + 0.30399f * frame.height(), frame.left + 0.85458f * frame.width(), frame.top + 0.50000f * frame.height());
        // Here the contour leaves the inner circle at (0.74089, 0.76016), rises over the top of
        // the figure and rejoins the circle at (0.25911, 0.76016). The points nearly mirror about
        // x = 0.5.
        bezierPath.cubicTo(frame.left + 0.85458f * frame.width(), frame.top + 0.60291f * frame.height(), frame.left + 0.81077f * frame.width(), frame.top + 0.69542f * frame.height(), frame.left + 0.74089f * frame.width(), frame.top + 0.76016f * frame.height());
        bezierPath.cubicTo(frame.left + 0.68264f * frame.width(), frame.top + 0.71818f * frame.height(), frame.left + 0.59430f * frame.width(), frame.top + 0.71129f * frame.height(), frame.left + 0.57612f * frame.width(), frame.top + 0.66236f * frame.height());
        bezierPath.cubicTo(frame.left + 0.57387f * frame.width(), frame.top + 0.63751f * frame.height(), frame.left + 0.57467f * frame.width(), frame.top + 0.62003f * frame.height(), frame.left + 0.57467f * frame.width(), frame.top + 0.59732f * frame.height());
        bezierPath.cubicTo(frame.left + 0.58593f * frame.width(), frame.top + 0.59141f * frame.height(), frame.left + 0.60595f * frame.width(), frame.top + 0.55397f * frame.height(), frame.left + 0.60936f * frame.width(), frame.top + 0.52216f * frame.height());
        bezierPath.cubicTo(frame.left + 0.61821f * frame.width(), frame.top + 0.52144f * frame.height(), frame.left + 0.63226f * frame.width(), frame.top + 0.51289f * frame.height(), frame.left + 0.63634f * frame.width(), frame.top + 0.47880f * frame.height());
        bezierPath.cubicTo(frame.left + 0.63855f * frame.width(), frame.top + 0.46050f * frame.height(), frame.left + 0.62963f * frame.width(), frame.top + 0.45024f * frame.height(), frame.left + 0.62430f * frame.width(), frame.top + 0.44701f * frame.height());
        bezierPath.cubicTo(frame.left + 0.63870f * frame.width(), frame.top + 0.40370f * frame.height(), frame.left + 0.66900f * frame.width(), frame.top + 0.26959f * frame.height(), frame.left + 0.56937f * frame.width(), frame.top + 0.25574f * frame.height());
        bezierPath.cubicTo(frame.left + 0.55912f * frame.width(), frame.top + 0.23774f * frame.height(), frame.left + 0.53267f * frame.width(), frame.top + 0.22876f * frame.height(), frame.left + 0.49855f * frame.width(), frame.top + 0.22876f * frame.height());
        bezierPath.cubicTo(frame.left + 0.36206f * frame.width(), frame.top + 0.23128f * frame.height(), frame.left + 0.34578f * frame.width(), frame.top + 0.33184f * frame.height(), frame.left + 0.37570f * frame.width(), frame.top + 0.44701f * frame.height());
        bezierPath.cubicTo(frame.left + 0.37038f * frame.width(), frame.top + 0.45024f * frame.height(), frame.left + 0.36147f * frame.width(), frame.top + 0.46050f * frame.height(), frame.left + 0.36366f * frame.width(), frame.top + 0.47880f * frame.height());
        bezierPath.cubicTo(frame.left + 0.36776f * frame.width(), frame.top + 0.51289f * frame.height(), frame.left + 0.38179f * frame.width(), frame.top + 0.52144f * frame.height(), frame.left + 0.39064f * frame.width(), frame.top + 0.52216f * frame.height());
        bezierPath.cubicTo(frame.left + 0.39403f * frame.width(), frame.top + 0.55395f * frame.height(), frame.left + 0.41500f * frame.width(), frame.top + 0.59141f * frame.height(), frame.left + 0.42629f * frame.width(), frame.top + 0.59732f * frame.height());
        bezierPath.cubicTo(frame.left + 0.42629f * frame.width(), frame.top + 0.62003f * frame.height(), frame.left + 0.42709f * frame.width(), frame.top + 0.63751f * frame.height(), frame.left + 0.42484f * frame.width(), frame.top + 0.66236f * frame.height());
        bezierPath.cubicTo(frame.left + 0.40662f * frame.width(), frame.top + 0.71135f * frame.height(), frame.left + 0.31761f * frame.width(), frame.top + 0.71799f * frame.height(), frame.left + 0.25911f * frame.width(), frame.top + 0.76016f * frame.height());
        bezierPath.cubicTo(frame.left + 0.18923f * frame.width(), frame.top + 0.69542f * frame.height(), frame.left + 0.14542f * frame.width(), frame.top + 0.60291f * frame.height(), frame.left + 0.14542f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + 0.14542f * frame.width(), frame.top + 0.30399f * frame.height(), frame.left + 0.30399f * frame.width(), frame.top + 0.14542f * frame.height(), frame.left + 0.50000f * frame.width(), frame.top + 0.14542f * frame.height());
        bezierPath.close();

        //// Profile Drawing
        paint.reset();
        // Paint.reset() clears flags, style and color, so all three are set again here. Nothing
        // from the previous call carries over.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Draws a rounded rectangle with a left-pointing chevron cut into it, plus a bar joining it
     * from the right. The shape spans x 0.26042 to 1.0 of the frame, so it sits right of centre:
     * 25 to 96 px in a 96 px frame.
     */
    public static void drawEnterFilled(Canvas canvas, RectF frame, int color) {

        //// Bezier Drawing
        Paint paint = CacheForEnterFilled.paint;
        RectF bezierRect = CacheForEnterFilled.bezierRect;
        bezierRect.set(frame.left + 25, frame.top + 12, frame.left + 96, frame.top + 84);
        Path bezierPath = CacheForEnterFilled.bezierPath;
        bezierPath.reset();
        // Rectangle outline with corners of radius about 0.016 of the frame, traced down the left
        // side first.
        bezierPath.moveTo(frame.left + 0.27630f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.cubicTo(frame.left + 0.26746f * frame.width(), frame.top + 0.12500f * frame.height(), frame.left + 0.26042f * frame.width(), frame.top + 0.13185f * frame.height(), frame.left + 0.26042f * frame.width(), frame.top + 0.14045f * frame.height());
        bezierPath.lineTo(frame.left + 0.26042f * frame.width(), frame.top + 0.85955f * frame.height());
        bezierPath.cubicTo(frame.left + 0.26042f * frame.width(), frame.top + 0.86815f * frame.height(), frame.left + 0.26746f * frame.width(), frame.top + 0.87500f * frame.height(), frame.left + 0.27630f * frame.width(), frame.top + 0.87500f * frame.height());
        bezierPath.lineTo(frame.left + 0.73823f * frame.width(), frame.top + 0.87500f * frame.height());
        bezierPath.cubicTo(frame.left + 0.74707f * frame.width(), frame.top + 0.87500f * frame.height(), frame.left + 0.75411f * frame.width(), frame.top + 0.86815f * frame.height(), frame.left + 0.75411f * frame.width(), frame.top + 0.85955f * frame.height());
        bezierPath.lineTo(frame.left + 0.75411f * frame.width(), frame.top + 0.51498f * frame.height());
        // Between y 0.48502 and 0.51498 the outline turns inward and traces a chevron with its tip
        // at x 0.47021. The slit and chevron are thus cut out of the rectangle rather than drawn
        // over it.
        bezierPath.lineTo(frame.left + 0.52892f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.lineTo(frame.left + 0.63959f * frame.width(), frame.top + 0.62266f * frame.height());
        bezierPath.cubicTo(frame.left + 0.64561f * frame.width(), frame.top + 0.62852f * frame.height(), frame.left + 0.64561f * frame.width(), frame.top + 0.63787f * frame.height(), frame.left + 0.63959f * frame.width(), frame.top + 0.64373f * frame.height());
        bezierPath.cubicTo(frame.left + 0.63659f * frame.width(), frame.top + 0.64665f * frame.height(), frame.left + 0.63247f * frame.width(), frame.top + 0.64841f * frame.height(), frame.left + 0.62852f * frame.width(), frame.top + 0.64841f * frame.height());
        bezierPath.cubicTo(frame.left + 0.62458f * frame.width(), frame.top + 0.64841f * frame.height(), frame.left + 0.62094f * frame.width(), frame.top + 0.64665f * frame.height(), frame.left + 0.61794f * frame.width(), frame.top + 0.64373f * frame.height());
        bezierPath.lineTo(frame.left + 0.47021f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.lineTo(frame.left + 0.61794f * frame.width(), frame.top + 0.35627f * frame.height());
        bezierPath.cubicTo(frame.left + 0.62396f * frame.width(), frame.top + 0.35042f * frame.height(), frame.left + 0.63357f * frame.width(), frame.top + 0.35042f * frame.height(), frame.left + 0.63959f * frame.width(), frame.top + 0.35627f * frame.height());
        bezierPath.cubicTo(frame.left + 0.64561f * frame.width(), frame.top + 0.36213f * frame.height(), frame.left + 0.64561f * frame.width(), frame.top + 0.37148f * frame.height(), frame.left + 0.63959f * frame.width(), frame.top + 0.37734f * frame.height());
        bezierPath.lineTo(frame.left + 0.52892f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.75411f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.75411f * frame.width(), frame.top + 0.14045f * frame.height());
        bezierPath.cubicTo(frame.left + 0.75411f * frame.width(), frame.top + 0.13185f * frame.height(), frame.left + 0.74707f * frame.width(), frame.top + 0.12500f * frame.height(), frame.left + 0.73823f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.lineTo(frame.left + 0.27630f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.close();
        // The bar starts at the rectangle's edge x 0.75411 with the same two y values as the slit,
        // so the gap inside and the filled bar outside line up. Its rounded end touches
        // frame.right. Its thickness is 0.02996 of the height, about 2.9 px at 96.
        bezierPath.moveTo(frame.left + 0.75411f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.75411f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.lineTo(frame.left + 0.98460f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.cubicTo(frame.left + 0.99312f * frame.width(), frame.top + 0.51498f * frame.height(), frame.left + frame.width(), frame.top + 0.50827f * frame.height(), frame.left + frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + frame.width(), frame.top + 0.49173f * frame.height(), frame.left + 0.99312f * frame.width(), frame.top + 0.48502f * frame.height(), frame.left + 0.98460f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.75411f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.close();


        //// Bezier Drawing
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Same rectangle outline as drawEnterFilled, but with the right edge at 0.74007, and the
     * arrowhead outside the rectangle pointing right.
     */
    public static void drawExitFilled(Canvas canvas, RectF frame, int color) {
        //// Bezier Drawing
        Paint paint = CacheForExitFilled.paint;
        RectF bezierRect = CacheForExitFilled.bezierRect;
        bezierRect.set(frame.left + 25, frame.top + 12, frame.left + 96, frame.top + 84);
        Path bezierPath = CacheForExitFilled.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(frame.left + 0.27584f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.cubicTo(frame.left + 0.26726f * frame.width(), frame.top + 0.12500f * frame.height(), frame.left + 0.26042f * frame.width(), frame.top + 0.13185f * frame.height(), frame.left + 0.26042f * frame.width(), frame.top + 0.14045f * frame.height());
        bezierPath.lineTo(frame.left + 0.26042f * frame.width(), frame.top + 0.85955f * frame.height());
        bezierPath.cubicTo(frame.left + 0.26042f * frame.width(), frame.top + 0.86815f * frame.height(), frame.left + 0.26726f * frame.width(), frame.top + 0.87500f * frame.height(), frame.left + 0.27584f * frame.width(), frame.top + 0.87500f * frame.height());
        bezierPath.lineTo(frame.left + 0.72464f * frame.width(), frame.top + 0.87500f * frame.height());
        bezierPath.cubicTo(frame.left + 0.73323f * frame.width(), frame.top + 0.87500f * frame.height(), frame.left + 0.74007f * frame.width(), frame.top + 0.86815f * frame.height(), frame.left + 0.74007f * frame.width(), frame.top + 0.85955f * frame.height());
        bezierPath.lineTo(frame.left + 0.74007f * frame.width(), frame.top + 0.51498f * frame.height());
        // The slit here stops at a rounded end reaching x 0.48528, with no chevron inside the
        // rectangle.
        bezierPath.lineTo(frame.left + 0.50024f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.cubicTo(frame.left + 0.49199f * frame.width(), frame.top + 0.51498f * frame.height(), frame.left + 0.48528f * frame.width(), frame.top + 0.50827f * frame.height(), frame.left + 0.48528f * frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.cubicTo(frame.left + 0.48528f * frame.width(), frame.top + 0.49173f * frame.height(), frame.left + 0.49199f * frame.width(), frame.top + 0.48502f * frame.height(), frame.left + 0.50024f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.74007f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.74007f * frame.width(), frame.top + 0.14045f * frame.height());
        bezierPath.cubicTo(frame.left + 0.74007f * frame.width(), frame.top + 0.13185f * frame.height(), frame.left + 0.73323f * frame.width(), frame.top + 0.12500f * frame.height(), frame.left + 0.72464f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.lineTo(frame.left + 0.27584f * frame.width(), frame.top + 0.12500f * frame.height());
        bezierPath.close();
        // This one contour holds both the bar and the arrowhead. It starts at x 0.74007 between
        // the slit's two y values so that it lines up with the slit.
        bezierPath.moveTo(frame.left + 0.74007f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.74007f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.lineTo(frame.left + 0.94297f * frame.width(), frame.top + 0.51498f * frame.height());
        bezierPath.lineTo(frame.left + 0.83544f * frame.width(), frame.top + 0.62266f * frame.height());
        bezierPath.cubicTo(frame.left + 0.82959f * frame.width(), frame.top + 0.62852f * frame.height(), frame.left + 0.82959f * frame.width(), frame.top + 0.63787f * frame.height(), frame.left + 0.83544f * frame.width(), frame.top + 0.64373f * frame.height());
        bezierPath.cubicTo(frame.left + 0.83836f * frame.width(), frame.top + 0.64665f * frame.height(), frame.left + 0.84190f * frame.width(), frame.top + 0.64841f * frame.height(), frame.left + 0.84573f * frame.width(), frame.top + 0.64841f * frame.height());
        bezierPath.cubicTo(frame.left + 0.84956f * frame.width(), frame.top + 0.64841f * frame.height(), frame.left + 0.85356f * frame.width(), frame.top + 0.64665f * frame.height(), frame.left + 0.85648f * frame.width(), frame.top + 0.64373f * frame.height());
        // The arrow tip lies exactly on frame.right, the only point of this icon on that edge.
        bezierPath.lineTo(frame.left + frame.width(), frame.top + 0.50000f * frame.height());
        bezierPath.lineTo(frame.left + 0.85648f * frame.width(), frame.top + 0.35627f * frame.height());
        bezierPath.cubicTo(frame.left + 0.85063f * frame.width(), frame.top + 0.35042f * frame.height(), frame.left + 0.84129f * frame.width(), frame.top + 0.35042f * frame.height(), frame.left + 0.83544f * frame.width(), frame.top + 0.35627f * frame.height());
        bezierPath.cubicTo(frame.left + 0.82959f * frame.width(), frame.top + 0.36213f * frame.height(), frame.left + 0.82959f * frame.width(), frame.top + 0.37148f * frame.height(), frame.left + 0.83544f * frame.width(), frame.top + 0.37734f * frame.height());
        bezierPath.lineTo(frame.left + 0.94297f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.lineTo(frame.left + 0.74007f * frame.width(), frame.top + 0.48502f * frame.height());
        bezierPath.close();

        //// Bezier Drawing
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
