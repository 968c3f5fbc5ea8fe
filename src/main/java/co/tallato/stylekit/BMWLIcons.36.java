package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers for two variants of one icon, a box with an arrow leaving its top-right
 * corner. Every coordinate is a fraction of the frame's width or height added to its left or top.
 * The icon therefore scales to any frame, and stretches in a non-square one.
 */
public class BMWLIcons {

    /**
     * Objects reused by every call to drawExternalEmpty, so drawing allocates nothing. Because
     * they are shared statics, each call overwrites what the previous call left, and two calls
     * running at once would rebuild the same Path and Paint.
     */
    private static class CacheForExternalEmpty {
        private static Paint paint = new Paint();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
    }

    /**
     * The same reuse for drawExternalFilled, kept apart from the empty variant's cache so the two
     * methods never share a path or paint.
     */
    private static class CacheForExternalFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    // region - DrawExternalEmpty
    // ==============================================================================================
    public static void drawExternalEmpty(Canvas canvas, RectF frame, int color) {

        // Fills the outline variant in the given colour. A null frame throws NullPointerException
        // at the first frame read. A zero-width or zero-height frame collapses every point onto
        // one line, so nothing visible is filled.
        Paint paint = CacheForExternalEmpty.paint;

        CacheForExternalEmpty.bezier3Rect.set(frame.left + 18, frame.top + 4, frame.left + 92, frame.top + 78);
        Path bezier3Path = CacheForExternalEmpty.bezier3Path;
        // The cached path still holds the previous call's contours; without this reset every call
        // would add another copy of both contours.
        bezier3Path.reset();
        // First contour: the arrow, traced as a closed band rather than stroked. With a
        // 0,0,100,100 frame this point is (70.251, 4.168).
        bezier3Path.moveTo(frame.left + frame.width() * 0.70251f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.70261f, frame.top + frame.height() * 0.04167f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.69409f, frame.top + frame.height() * 0.04242f, frame.left + frame.width() * 0.68779f, frame.top + frame.height() * 0.04993f, frame.left + frame.width() * 0.68853f, frame.top + frame.height() * 0.05845f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.68928f, frame.top + frame.height() * 0.06697f, frame.left + frame.width() * 0.69679f, frame.top + frame.height() * 0.07327f, frame.left + frame.width() * 0.70531f, frame.top + frame.height() * 0.07252f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.90534f, frame.top + frame.height() * 0.07252f);
        // Diagonal shaft from the arrowhead's inner corner down-left to a rounded tip near (0.584,
        // 0.395); the return edge runs parallel back up to the right side.
        bezier3Path.lineTo(frame.left + frame.width() * 0.58351f, frame.top + frame.height() * 0.39481f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.58349f, frame.top + frame.height() * 0.39484f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.57687f, frame.top + frame.height() * 0.4002f, frame.left + frame.width() * 0.57585f, frame.top + frame.height() * 0.4099f, frame.left + frame.width() * 0.58121f, frame.top + frame.height() * 0.41652f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.58657f, frame.top + frame.height() * 0.42314f, frame.left + frame.width() * 0.59627f, frame.top + frame.height() * 0.42416f, frame.left + frame.width() * 0.60289f, frame.top + frame.height() * 0.4188f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.60373f, frame.top + frame.height() * 0.41812f, frame.left + frame.width() * 0.60449f, frame.top + frame.height() * 0.41736f, frame.left + frame.width() * 0.60517f, frame.top + frame.height() * 0.41652f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.9275f, frame.top + frame.height() * 0.09468f);
        // Band thickness is 0.95833 - 0.92750 = 0.03083 of the frame, the same as 0.07252 -
        // 0.04168 and as the box wall (0.21833 - 0.18750), so arrow and box share one stroke
        // weight; on a 96 px frame that is about 3 px.
        bezier3Path.lineTo(frame.left + frame.width() * 0.9275f, frame.top + frame.height() * 0.29461f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.9275f, frame.top + frame.height() * 0.29456f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.92735f, frame.top + frame.height() * 0.30307f, frame.left + frame.width() * 0.93413f, frame.top + frame.height() * 0.31009f, frame.left + frame.width() * 0.94265f, frame.top + frame.height() * 0.31024f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.95116f, frame.top + frame.height() * 0.31039f, frame.left + frame.width() * 0.95818f, frame.top + frame.height() * 0.30361f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29509f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29492f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29474f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29456f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.05710f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.94292f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.70540f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.70549f, frame.top + frame.height() * 0.04169f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.70504f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70459f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70414f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.70404f, frame.top + frame.height() * 0.04169f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.70359f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70314f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70270f, frame.top + frame.height() * 0.04168f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.70251f, frame.top + frame.height() * 0.04168f);
        bezier3Path.close();
        // Second contour: the box wall as one closed band. It runs round the outer edge, turns
        // back at a rounded end on the right side, and returns along the inner edge, leaving the
        // top-right stretch open where the arrow's shaft passes.
        bezier3Path.moveTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.19585f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.21028f, frame.top + frame.height() * 0.19585f, frame.left + frame.width() * 0.20198f, frame.top + frame.height() * 0.19871f, frame.left + frame.width() * 0.19617f, frame.top + frame.height() * 0.20452f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.19036f, frame.top + frame.height() * 0.21033f, frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.21863f, frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.22668f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.78167f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.78972f, frame.left + frame.width() * 0.19036f, frame.top + frame.height() * 0.79802f, frame.left + frame.width() * 0.19617f, frame.top + frame.height() * 0.80383f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.20198f, frame.top + frame.height() * 0.80964f, frame.left + frame.width() * 0.21028f, frame.top + frame.height() * 0.81250f, frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.81250f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.81250f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.78138f, frame.top + frame.height() * 0.81250f, frame.left + frame.width() * 0.78968f, frame.top + frame.height() * 0.80964f, frame.left + frame.width() * 0.79549f, frame.top + frame.height() * 0.80383f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.80131f, frame.top + frame.height() * 0.79802f, frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.78972f, frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.78167f);
        // The outer right wall stops at 0.31918 of the height, and the inner top edge stops at
        // 0.68083 of the width; the corner between them is left open.
        bezier3Path.lineTo(frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.31918f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.80416f, frame.top + frame.height() * 0.31923f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.80431f, frame.top + frame.height() * 0.31071f, frame.left + frame.width() * 0.79753f, frame.top + frame.height() * 0.30369f, frame.left + frame.width() * 0.78902f, frame.top + frame.height() * 0.30354f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.78050f, frame.top + frame.height() * 0.30340f, frame.left + frame.width() * 0.77348f, frame.top + frame.height() * 0.31018f, frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.31869f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.31887f, frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.31905f, frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.31923f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.78167f);
        // Inner edge, 0.03083 in from the outer edge on every side, so the fill between the two
        // edges forms the wall.
        bezier3Path.lineTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.78167f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.22668f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.68083f, frame.top + frame.height() * 0.22668f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.68078f, frame.top + frame.height() * 0.22668f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.68930f, frame.top + frame.height() * 0.22683f, frame.left + frame.width() * 0.69632f, frame.top + frame.height() * 0.22005f, frame.left + frame.width() * 0.69647f, frame.top + frame.height() * 0.21153f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.69661f, frame.top + frame.height() * 0.20302f, frame.left + frame.width() * 0.68983f, frame.top + frame.height() * 0.19600f, frame.left + frame.width() * 0.68132f, frame.top + frame.height() * 0.19585f);
        bezier3Path.cubicTo(frame.left + frame.width() * 0.68114f, frame.top + frame.height() * 0.19584f, frame.left + frame.width() * 0.68096f, frame.top + frame.height() * 0.19584f, frame.left + frame.width() * 0.68078f, frame.top + frame.height() * 0.19585f);
        bezier3Path.lineTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.19585f);
        bezier3Path.close();

        // The Paint is shared, so reset clears whatever a previous call set before the fill
        // settings are applied.
        paint.reset();
        // setFlags replaces all flags, leaving only anti-aliasing on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL is required because the outlines are already traced as closed bands; stroking them
        // would draw a line along both sides of each band.
        paint.setStyle(Paint.Style.FILL);
        // The whole int, alpha included, becomes the paint colour.
        paint.setColor(color);
        canvas.drawPath(bezier3Path, paint);
    }
    // endregion ====================================================================================

    // region - DrawExternalFilled
    // ==============================================================================================
    public static void drawExternalFilled(Canvas canvas, RectF frame, int color) {

        // Fills the solid variant, with the same coordinate scheme and the same null and zero-size
        // behaviour as drawExternalEmpty.
        Paint paint = CacheForExternalFilled.paint;

        CacheForExternalFilled.bezierRect.set(frame.left + 18, frame.top + 4, frame.left + 92, frame.top + 78);
        Path bezierPath = CacheForExternalFilled.bezierPath;
        // Reset for the same reason as in the empty variant: the cached path would otherwise
        // accumulate contours.
        bezierPath.reset();
        bezierPath.moveTo(frame.left + frame.width() * 0.70251f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.70261f, frame.top + frame.height() * 0.04167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.69409f, frame.top + frame.height() * 0.04242f, frame.left + frame.width() * 0.68779f, frame.top + frame.height() * 0.04993f, frame.left + frame.width() * 0.68853f, frame.top + frame.height() * 0.05845f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68928f, frame.top + frame.height() * 0.06697f, frame.left + frame.width() * 0.69679f, frame.top + frame.height() * 0.07327f, frame.left + frame.width() * 0.70531f, frame.top + frame.height() * 0.07252f);
        bezierPath.lineTo(frame.left + frame.width() * 0.90582f, frame.top + frame.height() * 0.07252f);
        // Unlike the empty variant, the arrow's outer shaft stops at the box's top-right corner
        // (0.78249, 0.19585) and rounds over it to (0.80417, 0.21753). Inside the box, the shaft
        // is drawn by the cut-out further down.
        bezierPath.lineTo(frame.left + frame.width() * 0.78249f, frame.top + frame.height() * 0.19585f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.79328f, frame.top + frame.height() * 0.19893f, frame.left + frame.width() * 0.80108f, frame.top + frame.height() * 0.20673f, frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.21753f);
        bezierPath.lineTo(frame.left + frame.width() * 0.92750f, frame.top + frame.height() * 0.09420f);
        bezierPath.lineTo(frame.left + frame.width() * 0.92750f, frame.top + frame.height() * 0.29461f);
        bezierPath.lineTo(frame.left + frame.width() * 0.92750f, frame.top + frame.height() * 0.29456f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.92735f, frame.top + frame.height() * 0.30307f, frame.left + frame.width() * 0.93413f, frame.top + frame.height() * 0.31009f, frame.left + frame.width() * 0.94265f, frame.top + frame.height() * 0.31024f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.95116f, frame.top + frame.height() * 0.31039f, frame.left + frame.width() * 0.95818f, frame.top + frame.height() * 0.30361f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29509f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29492f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29474f, frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.29456f);
        bezierPath.lineTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.05710f);
        bezierPath.lineTo(frame.left + frame.width() * 0.95833f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.94292f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.70540f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.70549f, frame.top + frame.height() * 0.04169f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70504f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70459f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70414f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.70404f, frame.top + frame.height() * 0.04169f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70359f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70314f, frame.top + frame.height() * 0.04166f, frame.left + frame.width() * 0.70270f, frame.top + frame.height() * 0.04168f);
        bezierPath.lineTo(frame.left + frame.width() * 0.70251f, frame.top + frame.height() * 0.04168f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.19585f);
        // Second contour: the box as a solid rounded square, outer edge only, with no inner wall.
        bezierPath.cubicTo(frame.left + frame.width() * 0.20137f, frame.top + frame.height() * 0.19585f, frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.20972f, frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.22668f);
        bezierPath.lineTo(frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.78167f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.18750f, frame.top + frame.height() * 0.79863f, frame.left + frame.width() * 0.20137f, frame.top + frame.height() * 0.81250f, frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.81250f);
        bezierPath.lineTo(frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.81250f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.79029f, frame.top + frame.height() * 0.81250f, frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.79863f, frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.78167f);
        bezierPath.lineTo(frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.22668f);
        // From the top-right corner the outline dips in along the diagonal to a rounded tip near
        // (0.584, 0.42) and back out, leaving an unfilled sliver. The two diagonals are offset by
        // 0.02168 on each axis, about 0.0307 across, which matches the 0.03083 band width. The
        // shaft therefore reads as a stroke-wide gap through the fill.
        bezierPath.cubicTo(frame.left + frame.width() * 0.80417f, frame.top + frame.height() * 0.22360f, frame.left + frame.width() * 0.80426f, frame.top + frame.height() * 0.22205f, frame.left + frame.width() * 0.80272f, frame.top + frame.height() * 0.21897f);
        bezierPath.lineTo(frame.left + frame.width() * 0.60519f, frame.top + frame.height() * 0.41649f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60211f, frame.top + frame.height() * 0.41958f, frame.left + frame.width() * 0.59768f, frame.top + frame.height() * 0.42083f, frame.left + frame.width() * 0.59460f, frame.top + frame.height() * 0.42083f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.58997f, frame.top + frame.height() * 0.42083f, frame.left + frame.width() * 0.58660f, frame.top + frame.height() * 0.41958f, frame.left + frame.width() * 0.58351f, frame.top + frame.height() * 0.41649f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57735f, frame.top + frame.height() * 0.41033f, frame.left + frame.width() * 0.57735f, frame.top + frame.height() * 0.40098f, frame.left + frame.width() * 0.58351f, frame.top + frame.height() * 0.39481f);
        bezierPath.lineTo(frame.left + frame.width() * 0.78104f, frame.top + frame.height() * 0.19729f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77796f, frame.top + frame.height() * 0.19575f, frame.left + frame.width() * 0.77642f, frame.top + frame.height() * 0.19585f, frame.left + frame.width() * 0.77333f, frame.top + frame.height() * 0.19585f);
        bezierPath.lineTo(frame.left + frame.width() * 0.21833f, frame.top + frame.height() * 0.19585f);
        bezierPath.close();

        // Same shared-Paint reset and fill settings as the empty variant, so the two variants draw
        // with identical paint state.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
    // endregion ====================================================================================


}
