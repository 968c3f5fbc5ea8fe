package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/***
//    What is an icon slot?
//    ---------------------
//    An icon slot is a RectF.
//    When drawn, icons will not ask you for x and y explicitly.  Instead, x and y are pre-calculated
//    in the rectangle itself.  So, when you want to draw the icon, you pass
//    a RectF, and a color.
//
//    Background icons are merely silhouettes drawn in a single color.
//
//    Background icon template:
//
//         // The icon's silhouette is drawn with fillColor at rect.
//         void drawAlarmFilled     (Canvas canvas, RectF rect, int fillColor);
//
//    The icon coordinates are fractions of the rectangle's width and height,
//    so the icons scale with the rectangle they are drawn into.
///
 */

public class BMWLIcons {

    /**
     * One Paint, RectF and Path live here and are reused by every call to drawMoreDotsEmpty, so
     * drawing allocates nothing. Each call overwrites their whole state before use.
     */
    private static class CacheForMoreDotsEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    /**
     * Draws three hollow dots in a row, filled with fillColor. Every point is a fraction of
     * rectangle's width and height added to its left and top, so the icon scales with the
     * rectangle and is not clipped to it. On a 96x96 rectangle the dots span x 11 to 85 and y 38
     * to 58, since 0.11458 * 96 = 11 and 0.60417 * 96 = 58. A zero-width or zero-height rectangle
     * collapses every point onto one edge and nothing visible is drawn. A rectangle with right <
     * left or bottom < top gives a negative width() or height() and mirrors the icon.
     */
    public static void drawMoreDotsEmpty(Canvas canvas, RectF rectangle, int fillColor) {
        final Paint p = CacheForMoreDotsEmpty.paint;
        final RectF bezierRect = CacheForMoreDotsEmpty.bezierRect;
        final Path bezierPath = CacheForMoreDotsEmpty.bezierPath;
        bezierRect.set(rectangle.left +11, rectangle.top +38, rectangle.left +85, rectangle.top +58);
        // The path is shared across calls, so it must be emptied first. Otherwise the contours
        // from the previous call, at the previous rectangle, would be drawn again.
        bezierPath.reset();
        // Outer edge of the left dot: four cubics from top to left to bottom to right. This is
        // counter-clockwise on screen. Its centre is (0.21970, 0.50000) and its radii are 0.10511
        // of the width and 0.10417 of the height. Each control point sits about 0.55 of a radius
        // from its end point (0.05785 / 0.10511), the usual factor for approximating a quarter
        // circle with one cubic.
        bezierPath.moveTo(rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.16185f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.16185f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.27754f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.32481f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.32481f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.32481f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.27754f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.close();
        // Outer edge of the middle dot, centred at x 0.5. It runs in the same direction as the
        // left one. The dot centres are 0.2803 of the width apart: about 21.1, 48 and 74.9 on a
        // 96-pixel-wide rectangle.
        bezierPath.moveTo(rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.44215f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.39489f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.39489f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.39489f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.44215f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.5f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.55785f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.60511f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.60511f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.60511f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.55785f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.5f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.close();
        // Outer edge of the right dot, the mirror of the left one about x 0.5 (0.78030 = 1 -
        // 0.21970).
        bezierPath.moveTo(rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.72246f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.67519f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.67519f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.67519f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.72246f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.83815f * rectangle.width()),
                rectangle.top +(0.60417f * rectangle.height()),
                rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.55732f * rectangle.height()),
                rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.44268f * rectangle.height()),
                rectangle.left +(0.83815f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()),
                rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.39583f * rectangle.height()));
        bezierPath.close();
        // Inner edges start here. They run top to right to bottom to left, opposite to the outer
        // edges. Under the path's default winding fill, the opposite direction cancels the outer
        // edge, and that cancellation is what leaves each dot hollow. Reversing either set of
        // contours would fill the dots solid. The inner radii are 0.07007 of the width and 0.06944
        // of the height, so on a 96x96 rectangle the ring is about 3.3 pixels thick.
        bezierPath.moveTo(rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.25861f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.28977f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.28977f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.28977f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.25861f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.18079f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.14962f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.14962f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.14962f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.18079f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.21970f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.close();
        // Inner edge of the middle dot, in the same reversed direction as the left inner edge.
        bezierPath.moveTo(rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.53891f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.57008f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.57008f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.57008f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.53891f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.46109f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.42992f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.42992f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.42992f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.46109f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.close();
        // Inner edge of the right dot, in the same reversed direction.
        bezierPath.moveTo(rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.81921f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.85038f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.85038f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.85038f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.81921f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.74139f * rectangle.width()),
                rectangle.top +(0.56944f * rectangle.height()),
                rectangle.left +(0.71023f * rectangle.width()),
                rectangle.top +(0.53856f * rectangle.height()),
                rectangle.left +(0.71023f * rectangle.width()),
                rectangle.top +(0.50000f * rectangle.height()));
        bezierPath.cubicTo(rectangle.left +(0.71023f * rectangle.width()),
                rectangle.top +(0.46144f * rectangle.height()),
                rectangle.left +(0.74139f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()),
                rectangle.left +(0.78030f * rectangle.width()),
                rectangle.top +(0.43056f * rectangle.height()));
        bezierPath.close();
        // The Paint is shared too. Resetting it first drops any state left by earlier calls before
        // the fill settings are applied. setFlags then replaces all flags with anti-aliasing
        // alone.
        p.reset();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        // A fill style is needed for the winding rule to punch the holes; a stroke would outline
        // all six circles instead. The alpha of fillColor is used as given.
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        canvas.drawPath(bezierPath, p);
    }

    /**
     * One Paint, RectF and Path live here and are reused by every call to drawAlarmFilled, so
     * drawing allocates nothing.
     */
    private static class CacheForAlarmFilled {
        private static Paint paint = new Paint();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }
    /**
     * Draws a solid clock with two bells on top, two feet, and hands cut out of the face, all in
     * fillColor. Coordinates are fractions of rectangle's width and height, as in
     * drawMoreDotsEmpty. The shape stays between 0.11458 and 0.88542 on both axes, which is 11 to
     * 85 pixels on a 96x96 rectangle.
     */
    public static void drawAlarmFilled(Canvas canvas, RectF rectangle, int fillColor) {
        final Paint p = CacheForAlarmFilled.paint;
        final RectF bezier2Rect = CacheForAlarmFilled.bezier2Rect;
        final Path bezier2Path = CacheForAlarmFilled.bezier2Path;
        bezier2Rect.set(rectangle.left +11, rectangle.top +11, rectangle.left +85, rectangle.top +85);
        // Cleared first, because the shared path would otherwise keep the previous call's
        // contours.
        bezier2Path.reset();
        // Left bell: an arc joined by short lines to a straight lower edge. It runs
        // counter-clockwise on screen, the same direction as the face, so it adds to the fill.
        bezier2Path.moveTo(rectangle.left +(0.26393f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.18145f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()),
                rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.18145f * rectangle.height()),
                rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.26393f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.11458f * rectangle.width()),
                rectangle.top +(0.28974f * rectangle.height()),
                rectangle.left +(0.12151f * rectangle.width()),
                rectangle.top +(0.31562f * rectangle.height()),
                rectangle.left +(0.13434f * rectangle.width()),
                rectangle.top +(0.33813f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.14397f * rectangle.width()),
                rectangle.top +(0.35547f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.35547f * rectangle.width()),
                rectangle.top +(0.14397f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.33813f * rectangle.width()),
                rectangle.top +(0.13434f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.31562f * rectangle.width()),
                rectangle.top +(0.12151f * rectangle.height()),
                rectangle.left +(0.28974f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()),
                rectangle.left +(0.26393f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()));
        bezier2Path.close();
        // Right bell, the mirror of the left one about x 0.5 (0.73607 = 1 - 0.26393). It is also
        // traced counter-clockwise so it fills rather than cancels.
        bezier2Path.moveTo(rectangle.left +(0.73607f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.71026f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()),
                rectangle.left +(0.68440f * rectangle.width()),
                rectangle.top +(0.12151f * rectangle.height()),
                rectangle.left +(0.66188f * rectangle.width()),
                rectangle.top +(0.13434f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.64453f * rectangle.width()),
                rectangle.top +(0.14397f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.85603f * rectangle.width()),
                rectangle.top +(0.35547f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.86566f * rectangle.width()),
                rectangle.top +(0.33813f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.87849f * rectangle.width()),
                rectangle.top +(0.31560f * rectangle.height()),
                rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.28974f * rectangle.height()),
                rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.26393f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.88542f * rectangle.width()),
                rectangle.top +(0.18145f * rectangle.height()),
                rectangle.left +(0.81855f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()),
                rectangle.left +(0.73607f * rectangle.width()),
                rectangle.top +(0.11458f * rectangle.height()));
        bezier2Path.close();
        // Face: a circle centred at (0.5, 0.53083) with a radius of 0.35458 of each side, traced
        // counter-clockwise. On 96x96 that is centre (48, 51) and radius of about 34 pixels.
        bezier2Path.moveTo(rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.17625f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.30449f * rectangle.width()),
                rectangle.top +(0.17625f * rectangle.height()),
                rectangle.left +(0.14542f * rectangle.width()),
                rectangle.top +(0.33532f * rectangle.height()),
                rectangle.left +(0.14542f * rectangle.width()),
                rectangle.top +(0.53083f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.14542f * rectangle.width()),
                rectangle.top +(0.72636f * rectangle.height()),
                rectangle.left +(0.30449f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.69553f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.85458f * rectangle.width()),
                rectangle.top +(0.72636f * rectangle.height()),
                rectangle.left +(0.85458f * rectangle.width()),
                rectangle.top +(0.53083f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.85458f * rectangle.width()),
                rectangle.top +(0.33532f * rectangle.height()),
                rectangle.left +(0.69553f * rectangle.width()),
                rectangle.top +(0.17625f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.17625f * rectangle.height()));
        bezier2Path.close();
        // Hands: an L shape traced clockwise, opposite to the face. Under the default winding fill
        // this cuts the hands out of the face, so they show as gaps. Tracing this contour
        // counter-clockwise would hide the hands inside the solid face. The hands are 0.03084 of
        // the side wide, about 3 pixels at 96, with rounded ends from the cubics.
        bezier2Path.moveTo(rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.26875f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.50851f * rectangle.width()),
                rectangle.top +(0.26875f * rectangle.height()),
                rectangle.left +(0.51542f * rectangle.width()),
                rectangle.top +(0.27566f * rectangle.height()),
                rectangle.left +(0.51542f * rectangle.width()),
                rectangle.top +(0.28417f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.51542f * rectangle.width()),
                rectangle.top +(0.53083f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.51542f * rectangle.width()),
                rectangle.top +(0.53936f * rectangle.height()),
                rectangle.left +(0.50851f * rectangle.width()),
                rectangle.top +(0.54625f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.54625f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.34583f * rectangle.width()),
                rectangle.top +(0.54625f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.33732f * rectangle.width()),
                rectangle.top +(0.54625f * rectangle.height()),
                rectangle.left +(0.33042f * rectangle.width()),
                rectangle.top +(0.53936f * rectangle.height()),
                rectangle.left +(0.33042f * rectangle.width()),
                rectangle.top +(0.53083f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.33042f * rectangle.width()),
                rectangle.top +(0.52231f * rectangle.height()),
                rectangle.left +(0.33732f * rectangle.width()),
                rectangle.top +(0.51542f * rectangle.height()),
                rectangle.left +(0.34583f * rectangle.width()),
                rectangle.top +(0.51542f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.48458f * rectangle.width()),
                rectangle.top +(0.51542f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.48458f * rectangle.width()),
                rectangle.top +(0.28417f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.48458f * rectangle.width()),
                rectangle.top +(0.27566f * rectangle.height()),
                rectangle.left +(0.49149f * rectangle.width()),
                rectangle.top +(0.26875f * rectangle.height()),
                rectangle.left +(0.50000f * rectangle.width()),
                rectangle.top +(0.26875f * rectangle.height()));
        bezier2Path.close();
        // Left foot: a short bar from under the face to a rounded tip near the bottom-left corner.
        // It turns the same way as the face, so where they meet the fill stays solid.
        bezier2Path.moveTo(rectangle.left +(0.22443f * rectangle.width()),
                rectangle.top +(0.80014f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.16517f * rectangle.width()),
                rectangle.top +(0.85892f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.15914f * rectangle.width()),
                rectangle.top +(0.86495f * rectangle.height()),
                rectangle.left +(0.15914f * rectangle.width()),
                rectangle.top +(0.87505f * rectangle.height()),
                rectangle.left +(0.16517f * rectangle.width()),
                rectangle.top +(0.88108f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.16818f * rectangle.width()),
                rectangle.top +(0.88409f * rectangle.height()),
                rectangle.left +(0.17230f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.17625f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.18020f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.18432f * rectangle.width()),
                rectangle.top +(0.88409f * rectangle.height()),
                rectangle.left +(0.18733f * rectangle.width()),
                rectangle.top +(0.88108f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.24707f * rectangle.width()),
                rectangle.top +(0.82134f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.23933f * rectangle.width()),
                rectangle.top +(0.81457f * rectangle.height()),
                rectangle.left +(0.23163f * rectangle.width()),
                rectangle.top +(0.80750f * rectangle.height()),
                rectangle.left +(0.22443f * rectangle.width()),
                rectangle.top +(0.80014f * rectangle.height()));
        bezier2Path.close();
        // Right foot, the mirror of the left one about x 0.5, also turning the same way as the
        // face.
        bezier2Path.moveTo(rectangle.left +(0.77557f * rectangle.width()),
                rectangle.top +(0.80014f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.76839f * rectangle.width()),
                rectangle.top +(0.80751f * rectangle.height()),
                rectangle.left +(0.76067f * rectangle.width()),
                rectangle.top +(0.81457f * rectangle.height()),
                rectangle.left +(0.75293f * rectangle.width()),
                rectangle.top +(0.82134f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.81267f * rectangle.width()),
                rectangle.top +(0.88108f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.81568f * rectangle.width()),
                rectangle.top +(0.88409f * rectangle.height()),
                rectangle.left +(0.81980f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.82375f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.82770f * rectangle.width()),
                rectangle.top +(0.88542f * rectangle.height()),
                rectangle.left +(0.83182f * rectangle.width()),
                rectangle.top +(0.88409f * rectangle.height()),
                rectangle.left +(0.83483f * rectangle.width()),
                rectangle.top +(0.88108f * rectangle.height()));
        bezier2Path.cubicTo(rectangle.left +(0.84086f * rectangle.width()),
                rectangle.top +(0.87505f * rectangle.height()),
                rectangle.left +(0.84086f * rectangle.width()),
                rectangle.top +(0.86495f * rectangle.height()),
                rectangle.left +(0.83483f * rectangle.width()),
                rectangle.top +(0.85892f * rectangle.height()));
        bezier2Path.lineTo(rectangle.left +(0.77557f * rectangle.width()),
                rectangle.top +(0.80014f * rectangle.height()));
        bezier2Path.close();
        // The shared Paint is reset so that nothing from earlier calls carries over. The fill
        // style is what lets the hands contour punch through the face.
        p.reset();
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        canvas.drawPath(bezier2Path, p);
    }

}
