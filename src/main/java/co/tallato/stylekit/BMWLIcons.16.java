package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that draw fixed vector icons scaled into a target rectangle. All drawing state
 * lives in static cached objects that every call mutates, so calls must not overlap. Keep them on
 * one thread, normally the one running onDraw.
 */
public class BMWLIcons {
    /**
     * C A C H I N G    S T R U C T U R E S
     * -----------------------------------
     */
    private static class CacheForUnlockedEmpty {
        /**
         * Java initializes this holder on first access, so these objects are allocated once, on
         * the first drawUnlockedEmpty call, and then reused. No allocation happens per frame.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Holder for drawConnectionsFilled, initialized on its first call. Each draw method owns its
     * own Paint, RectF and Path.
     */
    private static class CacheForConnectionsFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * D R A W    M E T H O D S
     * ---------------------------------------
     */
    public static void drawConnectionsFilled(Canvas canvas, RectF target, int color) {
        // Cache the paint and bezierPath
        Paint paint = CacheForConnectionsFilled.paint;
        RectF bezierRect = CacheForConnectionsFilled.bezierRect;
        // Resize the bezier drawing frame to the target
        bezierRect.set(target.left + 11, target.top + 11, target.left + 85, target.top + 85);
        Path bezierPath = CacheForConnectionsFilled.bezierPath;
        // The cached path still holds the contours from the previous call. Without this reset,
        // each call appends another copy and the path grows every frame.
        bezierPath.reset();
        // Every point is target.left/top plus a fraction of target width/height, so the icon
        // stretches to fill the target and is not kept square. For a 96x96 target at the origin,
        // this start point is (70.2, 11.0), and the fractions .11458 and .88542 map to 11 and 85,
        // leaving an 11 px margin on each side. A zero width or height collapses the shape onto
        // one edge and nothing visible is drawn. If right < left or bottom < top, width() or
        // height() is negative and the shape is mirrored.
        bezierPath.moveTo(target.left + target.width() * .73125f, target.top + target.height() * .11458f);
        bezierPath.cubicTo(target.left + target.width() * .64701f, target.top + target.height() * .11458f, target.left + target.width() * .5783f, target.top + target.height() * .18238f, target.left + target.width() * .57708f, target.top + target.height() * .26634f);
        bezierPath.cubicTo(target.left + target.width() * .57707f, target.top + target.height() * .2671f, target.left + target.width() * .57708f, target.top + target.height() * .26799f, target.left + target.width() * .57708f, target.top + target.height() * .26875f);
        bezierPath.cubicTo(target.left + target.width() * .57708f, target.top + target.height() * .32561f, target.left + target.width() * .60787f, target.top + target.height() * .37499f, target.left + target.width() * .65368f, target.top + target.height() * .40172f);
        bezierPath.cubicTo(target.left + target.width() * .67646f, target.top + target.height() * .41505f, target.left + target.width() * .70299f, target.top + target.height() * .42292f, target.left + target.width() * .73125f, target.top + target.height() * .42292f);
        bezierPath.cubicTo(target.left + target.width() * .81626f, target.top + target.height() * .42292f, target.left + target.width() * .88542f, target.top + target.height() * .35376f, target.left + target.width() * .88542f, target.top + target.height() * .26875f);
        bezierPath.cubicTo(target.left + target.width() * .88542f, target.top + target.height() * .18374f, target.left + target.width() * .81626f, target.top + target.height() * .11458f, target.left + target.width() * .73125f, target.top + target.height() * .11458f);
        // Five closed contours follow: this top-right circle, a band toward the left circle, the
        // left circle, a band toward the bottom-right circle, and that circle. The bands end short
        // of the circles, so no contours overlap.
        bezierPath.close();
        bezierPath.moveTo(target.left + target.width() * .54721f, target.top + target.height() * .28176f);
        bezierPath.lineTo(target.left + target.width() * .38967f, target.top + target.height() * .36077f);
        bezierPath.cubicTo(target.left + target.width() * .42635f, target.top + target.height() * .39259f, target.left + target.width() * .45042f, target.top + target.height() * .43833f, target.left + target.width() * .45327f, target.top + target.height() * .48988f);
        bezierPath.lineTo(target.left + target.width() * .61273f, target.top + target.height() * .40991f);
        bezierPath.cubicTo(target.left + target.width() * .57549f, target.top + target.height() * .37864f, target.left + target.width() * .55088f, target.top + target.height() * .33314f, target.left + target.width() * .54721f, target.top + target.height() * .28176f);
        bezierPath.close();
        bezierPath.moveTo(target.left + target.width() * .26875f, target.top + target.height() * .34583f);
        bezierPath.cubicTo(target.left + target.width() * .18374f, target.top + target.height() * .34583f, target.left + target.width() * .11458f, target.top + target.height() * .41499f, target.left + target.width() * .11458f, target.top + target.height() * .5f);
        bezierPath.cubicTo(target.left + target.width() * .11458f, target.top + target.height() * .58501f, target.left + target.width() * .18374f, target.top + target.height() * .65417f, target.left + target.width() * .26875f, target.top + target.height() * .65417f);
        bezierPath.cubicTo(target.left + target.width() * .30037f, target.top + target.height() * .65417f, target.left + target.width() * .32954f, target.top + target.height() * .64455f, target.left + target.width() * .35402f, target.top + target.height() * .62815f);
        bezierPath.cubicTo(target.left + target.width() * .39539f, target.top + target.height() * .60052f, target.left + target.width() * .42292f, target.top + target.height() * .55351f, target.left + target.width() * .42292f, target.top + target.height() * .5f);
        bezierPath.cubicTo(target.left + target.width() * .42292f, target.top + target.height() * .44467f, target.left + target.width() * .39347f, target.top + target.height() * .39615f, target.left + target.width() * .34969f, target.top + target.height() * .36896f);
        bezierPath.cubicTo(target.left + target.width() * .3261f, target.top + target.height() * .35425f, target.left + target.width() * .29852f, target.top + target.height() * .34583f, target.left + target.width() * .26875f, target.top + target.height() * .34583f);
        bezierPath.close();
        bezierPath.moveTo(target.left + target.width() * .45327f, target.top + target.height() * .51012f);
        bezierPath.cubicTo(target.left + target.width() * .45043f, target.top + target.height() * .56161f, target.left + target.width() * .42676f, target.top + target.height() * .60788f, target.left + target.width() * .39016f, target.top + target.height() * .63971f);
        bezierPath.lineTo(target.left + target.width() * .54721f, target.top + target.height() * .71824f);
        bezierPath.cubicTo(target.left + target.width() * .55087f, target.top + target.height() * .66686f, target.left + target.width() * .57507f, target.top + target.height() * .62139f, target.left + target.width() * .61225f, target.top + target.height() * .59009f);
        bezierPath.lineTo(target.left + target.width() * .45327f, target.top + target.height() * .51012f);
        bezierPath.close();
        bezierPath.moveTo(target.left + target.width() * .73125f, target.top + target.height() * .57708f);
        bezierPath.cubicTo(target.left + target.width() * .69945f, target.top + target.height() * .57708f, target.left + target.width() * .67005f, target.top + target.height() * .58702f, target.left + target.width() * .64549f, target.top + target.height() * .60358f);
        bezierPath.cubicTo(target.left + target.width() * .60438f, target.top + target.height() * .63127f, target.left + target.width() * .57708f, target.top + target.height() * .67795f, target.left + target.width() * .57708f, target.top + target.height() * .73125f);
        bezierPath.cubicTo(target.left + target.width() * .57708f, target.top + target.height() * .73148f, target.left + target.width() * .57708f, target.top + target.height() * .73152f, target.left + target.width() * .57708f, target.top + target.height() * .73173f);
        bezierPath.cubicTo(target.left + target.width() * .5764f, target.top + target.height() * .73178f, target.left + target.width() * .57583f, target.top + target.height() * .73217f, target.left + target.width() * .57516f, target.top + target.height() * .73221f);
        bezierPath.lineTo(target.left + target.width() * .57708f, target.top + target.height() * .73318f);
        bezierPath.cubicTo(target.left + target.width() * .5781f, target.top + target.height() * .81732f, target.left + target.width() * .64687f, target.top + target.height() * .88542f, target.left + target.width() * .73125f, target.top + target.height() * .88542f);
        bezierPath.cubicTo(target.left + target.width() * .81626f, target.top + target.height() * .88542f, target.left + target.width() * .88542f, target.top + target.height() * .81626f, target.left + target.width() * .88542f, target.top + target.height() * .73125f);
        bezierPath.cubicTo(target.left + target.width() * .88542f, target.top + target.height() * .64624f, target.left + target.width() * .81626f, target.top + target.height() * .57708f, target.left + target.width() * .73125f, target.top + target.height() * .57708f);
        bezierPath.close();


        // Reset gives the shared paint a known state before it is configured. setFlags replaces
        // the whole flag set, so anti-aliasing is the only flag left on.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The default non-zero winding fill paints each contour solid. Because no contours
        // overlap, their direction does not change the result.
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Draws a lock body as an outline, with a shackle that is open on its right end and a solid
     * keyhole, all in one fill color. The coordinates scale with target the same way as in
     * drawConnectionsFilled. In a 96x96 target the body spans x 20 to 76 and y 40.6 to 85, and the
     * shackle reaches up to y 11.
     */
    public static void drawUnlockedEmpty(Canvas canvas, RectF target, int color) {
        // Cache the paint and bezierPath
        Paint paint = CacheForUnlockedEmpty.paint;
        RectF bezierRect = CacheForUnlockedEmpty.bezierRect;
        // Resize the bezier drawing frame to the target
        bezierRect.set(target.left + 20, target.top + 11, target.left + 76, target.top + 85);
        Path bezierPath = CacheForUnlockedEmpty.bezierPath;
        // Without this reset, the cached path would keep every earlier call's contours and draw
        // them again on top.
        bezierPath.reset();
        // First contour: one closed outline that traces the shackle band and the outer edge of the
        // body. The shackle's right end stops near y .31 of height, above the body top at .42292,
        // which leaves the gap.
        bezierPath.moveTo(target.left + target.width() * .46594f, target.top + target.height() * .11459f);
        bezierPath.cubicTo(target.left + target.width() * .4479f, target.top + target.height() * .1145f, target.left + target.width() * .42945f, target.top + target.height() * .1171f, target.left + target.width() * .41125f, target.top + target.height() * .12278f);
        bezierPath.cubicTo(target.left + target.width() * .31426f, target.top + target.height() * .15301f, target.left + target.width() * .2588f, target.top + target.height() * .25751f, target.left + target.width() * .28893f, target.top + target.height() * .35499f);
        bezierPath.lineTo(target.left + target.width() * .28893f, target.top + target.height() * .35547f);
        bezierPath.lineTo(target.left + target.width() * .28893f, target.top + target.height() * .35595f);
        bezierPath.cubicTo(target.left + target.width() * .29288f, target.top + target.height() * .36688f, target.left + target.width() * .30348f, target.top + target.height() * .40161f, target.left + target.width() * .31003f, target.top + target.height() * .42292f);
        bezierPath.lineTo(target.left + target.width() * .25439f, target.top + target.height() * .42292f);
        bezierPath.cubicTo(target.left + target.width() * .22913f, target.top + target.height() * .42292f, target.left + target.width() * .20833f, target.top + target.height() * .4438f, target.left + target.width() * .20833f, target.top + target.height() * .46917f);
        bezierPath.lineTo(target.left + target.width() * .20833f, target.top + target.height() * .83917f);
        bezierPath.cubicTo(target.left + target.width() * .20833f, target.top + target.height() * .86453f, target.left + target.width() * .22913f, target.top + target.height() * .88542f, target.left + target.width() * .25439f, target.top + target.height() * .88542f);
        bezierPath.lineTo(target.left + target.width() * .74561f, target.top + target.height() * .88542f);
        bezierPath.cubicTo(target.left + target.width() * .77087f, target.top + target.height() * .88542f, target.left + target.width() * .79167f, target.top + target.height() * .86453f, target.left + target.width() * .79167f, target.top + target.height() * .83917f);
        bezierPath.lineTo(target.left + target.width() * .79167f, target.top + target.height() * .46917f);
        bezierPath.cubicTo(target.left + target.width() * .79167f, target.top + target.height() * .4438f, target.left + target.width() * .77087f, target.top + target.height() * .42292f, target.left + target.width() * .74561f, target.top + target.height() * .42292f);
        bezierPath.lineTo(target.left + target.width() * .34265f, target.top + target.height() * .42292f);
        bezierPath.cubicTo(target.left + target.width() * .33789f, target.top + target.height() * .4076f, target.left + target.width() * .32366f, target.top + target.height() * .36237f, target.left + target.width() * .31771f, target.top + target.height() * .34583f);
        bezierPath.lineTo(target.left + target.width() * .31819f, target.top + target.height() * .34583f);
        bezierPath.cubicTo(target.left + target.width() * .29305f, target.top + target.height() * .26448f, target.left + target.width() * .33881f, target.top + target.height() * .17792f, target.left + target.width() * .41989f, target.top + target.height() * .15265f);
        bezierPath.cubicTo(target.left + target.width() * .50075f, target.top + target.height() * .12744f, target.left + target.width() * .5874f, target.top + target.height() * .17313f, target.left + target.width() * .61273f, target.top + target.height() * .2543f);
        bezierPath.cubicTo(target.left + target.width() * .61275f, target.top + target.height() * .25438f, target.left + target.width() * .61271f, target.top + target.height() * .2547f, target.left + target.width() * .61273f, target.top + target.height() * .25478f);
        bezierPath.cubicTo(target.left + target.width() * .61622f, target.top + target.height() * .26699f, target.left + target.width() * .63288f, target.top + target.height() * .32126f, target.left + target.width() * .63288f, target.top + target.height() * .32126f);
        bezierPath.lineTo(target.left + target.width() * .63289f, target.top + target.height() * .3213f);
        bezierPath.cubicTo(target.left + target.width() * .63494f, target.top + target.height() * .32957f, target.left + target.width() * .64327f, target.top + target.height() * .33459f, target.left + target.width() * .6515f, target.top + target.height() * .33253f);
        bezierPath.cubicTo(target.left + target.width() * .65973f, target.top + target.height() * .33047f, target.left + target.width() * .66473f, target.top + target.height() * .32211f, target.left + target.width() * .66268f, target.top + target.height() * .31384f);
        bezierPath.cubicTo(target.left + target.width() * .66253f, target.top + target.height() * .31323f, target.left + target.width() * .66234f, target.top + target.height() * .31263f, target.left + target.width() * .66212f, target.top + target.height() * .31205f);
        bezierPath.cubicTo(target.left + target.width() * .66214f, target.top + target.height() * .31211f, target.left + target.width() * .6448f, target.top + target.height() * .25597f, target.left + target.width() * .642f, target.top + target.height() * .24611f);
        bezierPath.lineTo(target.left + target.width() * .642f, target.top + target.height() * .24563f);
        bezierPath.cubicTo(target.left + target.width() * .61942f, target.top + target.height() * .17257f, target.left + target.width() * .55527f, target.top + target.height() * .12297f, target.left + target.width() * .48369f, target.top + target.height() * .11555f);
        bezierPath.cubicTo(target.left + target.width() * .47772f, target.top + target.height() * .11493f, target.left + target.width() * .47195f, target.top + target.height() * .11461f, target.left + target.width() * .46594f, target.top + target.height() * .11459f);
        bezierPath.close();
        // Inner edge of the body. It runs opposite to the outer edge: right, down, left, up on
        // screen, where the outer edge runs down, right, up, left. Under non-zero winding the two
        // cancel, so the inside of the body stays empty. Reversing this contour's point order
        // would fill the body solid.
        bezierPath.moveTo(target.left + target.width() * .25439f, target.top + target.height() * .45375f);
        bezierPath.lineTo(target.left + target.width() * .74561f, target.top + target.height() * .45375f);
        bezierPath.cubicTo(target.left + target.width() * .75413f, target.top + target.height() * .45375f, target.left + target.width() * .76096f, target.top + target.height() * .46062f, target.left + target.width() * .76096f, target.top + target.height() * .46917f);
        bezierPath.lineTo(target.left + target.width() * .76096f, target.top + target.height() * .83917f);
        bezierPath.cubicTo(target.left + target.width() * .76096f, target.top + target.height() * .84772f, target.left + target.width() * .75413f, target.top + target.height() * .85458f, target.left + target.width() * .74561f, target.top + target.height() * .85458f);
        bezierPath.lineTo(target.left + target.width() * .25439f, target.top + target.height() * .85458f);
        bezierPath.cubicTo(target.left + target.width() * .24587f, target.top + target.height() * .85458f, target.left + target.width() * .23904f, target.top + target.height() * .84772f, target.left + target.width() * .23904f, target.top + target.height() * .83917f);
        bezierPath.lineTo(target.left + target.width() * .23904f, target.top + target.height() * .46917f);
        bezierPath.cubicTo(target.left + target.width() * .23904f, target.top + target.height() * .46062f, target.left + target.width() * .24587f, target.top + target.height() * .45375f, target.left + target.width() * .25439f, target.top + target.height() * .45375f);
        bezierPath.close();
        // The keyhole runs in the same direction as the outer body edge. Inside it, the winding is
        // back to non-zero, so it is painted solid within the hollow body. If its direction is
        // flipped, it cancels the outer edge instead of adding to it, and the keyhole is not
        // drawn.
        bezierPath.moveTo(target.left + target.width() * .5f, target.top + target.height() * .57708f);
        bezierPath.cubicTo(target.left + target.width() * .4739f, target.top + target.height() * .57708f, target.left + target.width() * .45395f, target.top + target.height() * .59713f, target.left + target.width() * .45395f, target.top + target.height() * .62333f);
        bezierPath.cubicTo(target.left + target.width() * .45395f, target.top + target.height() * .63721f, target.left + target.width() * .46009f, target.top + target.height() * .64935f, target.left + target.width() * .4693f, target.top + target.height() * .65706f);
        bezierPath.lineTo(target.left + target.width() * .4693f, target.top + target.height() * .70042f);
        bezierPath.cubicTo(target.left + target.width() * .4693f, target.top + target.height() * .71738f, target.left + target.width() * .48311f, target.top + target.height() * .73125f, target.left + target.width() * .5f, target.top + target.height() * .73125f);
        bezierPath.cubicTo(target.left + target.width() * .51689f, target.top + target.height() * .73125f, target.left + target.width() * .5307f, target.top + target.height() * .71738f, target.left + target.width() * .5307f, target.top + target.height() * .70042f);
        bezierPath.lineTo(target.left + target.width() * .5307f, target.top + target.height() * .65706f);
        bezierPath.cubicTo(target.left + target.width() * .53991f, target.top + target.height() * .64935f, target.left + target.width() * .54605f, target.top + target.height() * .63721f, target.left + target.width() * .54605f, target.top + target.height() * .62333f);
        bezierPath.cubicTo(target.left + target.width() * .54605f, target.top + target.height() * .59713f, target.left + target.width() * .5261f, target.top + target.height() * .57708f, target.left + target.width() * .5f, target.top + target.height() * .57708f);
        bezierPath.close();

        // Same paint setup as drawConnectionsFilled. Reset first so only anti-aliasing, fill style
        // and the given color take effect.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The path is already in the target's coordinates, so nothing is translated here. Any
        // matrix or clip already on the canvas still applies. color is a packed ARGB int, so its
        // alpha sets the icon's opacity.
        canvas.drawPath(bezierPath, paint);
    }
}
