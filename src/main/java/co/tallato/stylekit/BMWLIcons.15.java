package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static vector icon drawers that scale every point to the rectangle the caller passes, so one
 * shape serves any size.
 */
public class BMWLIcons {

    /**
     * Objects shared by every call to drawConnectionsEmpty so a draw allocates nothing. Because
     * they are static and mutable, two draws of this icon must not run at the same time on
     * different threads.
     */
    private static class CacheForConnectionsEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }


    /**
     * Fills the connections outline into targetRect in canvas coordinates, so the canvas's current
     * matrix and clip still apply. Each point is left + width * fx, top + height * fy; a
     * non-square rectangle stretches the icon, and a zero-width or zero-height one collapses it so
     * nothing shows.
     */
    static public void drawConnectionsEmpty(Canvas canvas, RectF targetRect, int color) {
        // Cache
        Paint paint = BMWLIcons.CacheForConnectionsEmpty.paint;
        RectF bezierRect = BMWLIcons.CacheForConnectionsEmpty.bezierRect;
        Path bezierPath = BMWLIcons.CacheForConnectionsEmpty.bezierPath;

        // Bezier Drawing
        bezierRect.set(targetRect.left + 11F, targetRect.top + 11F, targetRect.left + 85F, targetRect.top + 85F);
        // The cached path keeps its contours between calls, so it must be cleared first or each
        // draw would stack a new copy of the shape onto the old ones.
        bezierPath.reset();
        // Outer contour: three circles, top-right, left and bottom-right, joined by two bars into
        // one silhouette. For a 96 by 96 rectangle at the origin this start point is (70.2, 11.0),
        // since 0.73125 * 96 = 70.2 and 0.11458 * 96 = 11.0.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.11458f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.64693f, targetRect.top + targetRect.height() * 0.11458f, targetRect.left + targetRect.width() * 0.57812f, targetRect.top + targetRect.height() * 0.18274f, targetRect.left + targetRect.width() * 0.57708f, targetRect.top + targetRect.height() * 0.26682f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.35980f, targetRect.top + targetRect.height() * 0.37570f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.33427f, targetRect.top + targetRect.height() * 0.35694f, targetRect.left + targetRect.width() * 0.30277f, targetRect.top + targetRect.height() * 0.34583f, targetRect.left + targetRect.width() * 0.26875f, targetRect.top + targetRect.height() * 0.34583f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.18379f, targetRect.top + targetRect.height() * 0.34583f, targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.41504f, targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.50000f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.11458f, targetRect.top + targetRect.height() * 0.58496f, targetRect.left + targetRect.width() * 0.18379f, targetRect.top + targetRect.height() * 0.65417f, targetRect.left + targetRect.width() * 0.26875f, targetRect.top + targetRect.height() * 0.65417f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.30277f, targetRect.top + targetRect.height() * 0.65417f, targetRect.left + targetRect.width() * 0.33427f, targetRect.top + targetRect.height() * 0.64306f, targetRect.left + targetRect.width() * 0.35980f, targetRect.top + targetRect.height() * 0.62430f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.57708f, targetRect.top + targetRect.height() * 0.73318f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.57812f, targetRect.top + targetRect.height() * 0.81726f, targetRect.left + targetRect.width() * 0.64693f, targetRect.top + targetRect.height() * 0.88542f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.88542f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.81621f, targetRect.top + targetRect.height() * 0.88542f, targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.81621f, targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.73125f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.64629f, targetRect.left + targetRect.width() * 0.81621f, targetRect.top + targetRect.height() * 0.57708f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.57708f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.69850f, targetRect.top + targetRect.height() * 0.57708f, targetRect.left + targetRect.width() * 0.66809f, targetRect.top + targetRect.height() * 0.58753f, targetRect.left + targetRect.width() * 0.64309f, targetRect.top + targetRect.height() * 0.60503f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.43255f, targetRect.top + targetRect.height() * 0.50000f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.64309f, targetRect.top + targetRect.height() * 0.39497f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.66809f, targetRect.top + targetRect.height() * 0.41247f, targetRect.left + targetRect.width() * 0.69850f, targetRect.top + targetRect.height() * 0.42292f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.42292f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.81621f, targetRect.top + targetRect.height() * 0.42292f, targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.35371f, targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.26875f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.88542f, targetRect.top + targetRect.height() * 0.18379f, targetRect.left + targetRect.width() * 0.81621f, targetRect.top + targetRect.height() * 0.11458f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.11458f);
        // Close this contour before the next moveTo so it is filled as a sealed shape and does not
        // join the hole that follows.
        bezierPath.close();
        // Hole in the top-right circle. Its radius is 0.85458 - 0.73125 = 0.12333 against 0.15417
        // for the outer edge, so the ring is about 0.031 of the width, about 3 px at 96 px. This
        // contour runs opposite to the outer one, so under the path's default winding fill, which
        // nothing here changes, it is cut out.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.14542f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.79955f, targetRect.top + targetRect.height() * 0.14542f, targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.20045f, targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.26875f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.33705f, targetRect.left + targetRect.width() * 0.79955f, targetRect.top + targetRect.height() * 0.39208f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.39208f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.70602f, targetRect.top + targetRect.height() * 0.39208f, targetRect.left + targetRect.width() * 0.68282f, targetRect.top + targetRect.height() * 0.38428f, targetRect.left + targetRect.width() * 0.66332f, targetRect.top + targetRect.height() * 0.37137f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.66335f, targetRect.top + targetRect.height() * 0.37148f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.66151f, targetRect.top + targetRect.height() * 0.36504f, targetRect.left + targetRect.width() * 0.65572f, targetRect.top + targetRect.height() * 0.36053f, targetRect.left + targetRect.width() * 0.64903f, targetRect.top + targetRect.height() * 0.36029f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.64878f, targetRect.top + targetRect.height() * 0.36021f, targetRect.left + targetRect.width() * 0.64847f, targetRect.top + targetRect.height() * 0.36036f, targetRect.left + targetRect.width() * 0.64839f, targetRect.top + targetRect.height() * 0.36029f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.62689f, targetRect.top + targetRect.height() * 0.34081f, targetRect.left + targetRect.width() * 0.61244f, targetRect.top + targetRect.height() * 0.31363f, targetRect.left + targetRect.width() * 0.60888f, targetRect.top + targetRect.height() * 0.28320f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.60888f, targetRect.top + targetRect.height() * 0.28321f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.61213f, targetRect.top + targetRect.height() * 0.27780f, targetRect.left + targetRect.width() * 0.61177f, targetRect.top + targetRect.height() * 0.27097f, targetRect.left + targetRect.width() * 0.60797f, targetRect.top + targetRect.height() * 0.26593f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.60947f, targetRect.top + targetRect.height() * 0.19893f, targetRect.left + targetRect.width() * 0.66394f, targetRect.top + targetRect.height() * 0.14542f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.14542f);
        bezierPath.close();
        // Hole inside the upper bar between the top-right and left circles. Like the other inner
        // contours it winds opposite to the outer edge, which is what leaves the icon as an
        // outline.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.58046f, targetRect.top + targetRect.height() * 0.29958f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.58619f, targetRect.top + targetRect.height() * 0.32749f, targetRect.left + targetRect.width() * 0.59941f, targetRect.top + targetRect.height() * 0.35259f, targetRect.left + targetRect.width() * 0.61803f, targetRect.top + targetRect.height() * 0.37281f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.42003f, targetRect.top + targetRect.height() * 0.47206f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.41481f, targetRect.top + targetRect.height() * 0.44390f, targetRect.left + targetRect.width() * 0.40221f, targetRect.top + targetRect.height() * 0.41845f, targetRect.left + targetRect.width() * 0.38389f, targetRect.top + targetRect.height() * 0.39786f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.58046f, targetRect.top + targetRect.height() * 0.29958f);
        bezierPath.close();
        // Hole in the left circle, centred at (0.26875, 0.5) with radius 0.12333, the same ring
        // width as the other two circles.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.26875f, targetRect.top + targetRect.height() * 0.37667f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.29727f, targetRect.top + targetRect.height() * 0.37667f, targetRect.left + targetRect.width() * 0.32354f, targetRect.top + targetRect.height() * 0.38605f, targetRect.left + targetRect.width() * 0.34439f, targetRect.top + targetRect.height() * 0.40220f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.34457f, targetRect.top + targetRect.height() * 0.40234f, targetRect.left + targetRect.width() * 0.34469f, targetRect.top + targetRect.height() * 0.40254f, targetRect.left + targetRect.width() * 0.34487f, targetRect.top + targetRect.height() * 0.40268f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.34492f, targetRect.top + targetRect.height() * 0.40279f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.34507f, targetRect.top + targetRect.height() * 0.40311f, targetRect.left + targetRect.width() * 0.34523f, targetRect.top + targetRect.height() * 0.40343f, targetRect.left + targetRect.width() * 0.34541f, targetRect.top + targetRect.height() * 0.40375f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.34539f, targetRect.top + targetRect.height() * 0.40369f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.34672f, targetRect.top + targetRect.height() * 0.40527f, targetRect.left + targetRect.width() * 0.34835f, targetRect.top + targetRect.height() * 0.40657f, targetRect.left + targetRect.width() * 0.35020f, targetRect.top + targetRect.height() * 0.40751f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.35026f, targetRect.top + targetRect.height() * 0.40758f, targetRect.left + targetRect.width() * 0.35056f, targetRect.top + targetRect.height() * 0.40742f, targetRect.left + targetRect.width() * 0.35065f, targetRect.top + targetRect.height() * 0.40750f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.37372f, targetRect.top + targetRect.height() * 0.42795f, targetRect.left + targetRect.width() * 0.38894f, targetRect.top + targetRect.height() * 0.45721f, targetRect.left + targetRect.width() * 0.39160f, targetRect.top + targetRect.height() * 0.48988f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.39162f, targetRect.top + targetRect.height() * 0.48985f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.38984f, targetRect.top + targetRect.height() * 0.49404f, targetRect.left + targetRect.width() * 0.39000f, targetRect.top + targetRect.height() * 0.49881f, targetRect.left + targetRect.width() * 0.39207f, targetRect.top + targetRect.height() * 0.50287f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.39206f, targetRect.top + targetRect.height() * 0.50298f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39176f, targetRect.top + targetRect.height() * 0.50420f, targetRect.left + targetRect.width() * 0.39160f, targetRect.top + targetRect.height() * 0.50546f, targetRect.left + targetRect.width() * 0.39160f, targetRect.top + targetRect.height() * 0.50671f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.38974f, targetRect.top + targetRect.height() * 0.54092f, targetRect.left + targetRect.width() * 0.37418f, targetRect.top + targetRect.height() * 0.57133f, targetRect.left + targetRect.width() * 0.35017f, targetRect.top + targetRect.height() * 0.59250f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.35008f, targetRect.top + targetRect.height() * 0.59255f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.34864f, targetRect.top + targetRect.height() * 0.59346f, targetRect.left + targetRect.width() * 0.34735f, targetRect.top + targetRect.height() * 0.59460f, targetRect.left + targetRect.width() * 0.34627f, targetRect.top + targetRect.height() * 0.59593f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.32513f, targetRect.top + targetRect.height() * 0.61303f, targetRect.left + targetRect.width() * 0.29824f, targetRect.top + targetRect.height() * 0.62333f, targetRect.left + targetRect.width() * 0.26875f, targetRect.top + targetRect.height() * 0.62333f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.20045f, targetRect.top + targetRect.height() * 0.62333f, targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.56830f, targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.50000f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.14542f, targetRect.top + targetRect.height() * 0.43170f, targetRect.left + targetRect.width() * 0.20045f, targetRect.top + targetRect.height() * 0.37667f, targetRect.left + targetRect.width() * 0.26875f, targetRect.top + targetRect.height() * 0.37667f);
        bezierPath.close();
        // Hole inside the lower bar, the mirror of the upper one about the horizontal line y =
        // 0.5.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.42003f, targetRect.top + targetRect.height() * 0.52794f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.61803f, targetRect.top + targetRect.height() * 0.62719f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.59941f, targetRect.top + targetRect.height() * 0.64741f, targetRect.left + targetRect.width() * 0.58619f, targetRect.top + targetRect.height() * 0.67251f, targetRect.left + targetRect.width() * 0.58046f, targetRect.top + targetRect.height() * 0.70042f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.38389f, targetRect.top + targetRect.height() * 0.60214f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.40221f, targetRect.top + targetRect.height() * 0.58155f, targetRect.left + targetRect.width() * 0.41481f, targetRect.top + targetRect.height() * 0.55610f, targetRect.left + targetRect.width() * 0.42003f, targetRect.top + targetRect.height() * 0.52794f);
        bezierPath.close();
        // Hole in the bottom-right circle, the mirror of the top-right hole about y = 0.5. It must
        // also stay opposite in direction to the outer contour, or it would fill solid.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.60792f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.79955f, targetRect.top + targetRect.height() * 0.60792f, targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.66295f, targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.73125f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.85458f, targetRect.top + targetRect.height() * 0.79955f, targetRect.left + targetRect.width() * 0.79955f, targetRect.top + targetRect.height() * 0.85458f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.85458f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.66295f, targetRect.top + targetRect.height() * 0.85458f, targetRect.left + targetRect.width() * 0.60792f, targetRect.top + targetRect.height() * 0.79955f, targetRect.left + targetRect.width() * 0.60792f, targetRect.top + targetRect.height() * 0.73125f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.60792f, targetRect.top + targetRect.height() * 0.69418f, targetRect.left + targetRect.width() * 0.62408f, targetRect.top + targetRect.height() * 0.66084f, targetRect.left + targetRect.width() * 0.64983f, targetRect.top + targetRect.height() * 0.63827f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.64993f, targetRect.top + targetRect.height() * 0.63818f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.65026f, targetRect.top + targetRect.height() * 0.63787f, targetRect.left + targetRect.width() * 0.65058f, targetRect.top + targetRect.height() * 0.63754f, targetRect.left + targetRect.width() * 0.65089f, targetRect.top + targetRect.height() * 0.63720f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.65088f, targetRect.top + targetRect.height() * 0.63723f, targetRect.left + targetRect.width() * 0.65119f, targetRect.top + targetRect.height() * 0.63738f, targetRect.left + targetRect.width() * 0.65128f, targetRect.top + targetRect.height() * 0.63730f);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.65130f, targetRect.top + targetRect.height() * 0.63730f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.65374f, targetRect.top + targetRect.height() * 0.63626f, targetRect.left + targetRect.width() * 0.65587f, targetRect.top + targetRect.height() * 0.63462f, targetRect.left + targetRect.width() * 0.65750f, targetRect.top + targetRect.height() * 0.63253f);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.67811f, targetRect.top + targetRect.height() * 0.61712f, targetRect.left + targetRect.width() * 0.70350f, targetRect.top + targetRect.height() * 0.60792f, targetRect.left + targetRect.width() * 0.73125f, targetRect.top + targetRect.height() * 0.60792f);
        bezierPath.close();

        // Draw Bezier
        paint.reset();
        // setFlags replaces all flags, so anti-aliasing is the only flag on. Without it the thin
        // curved ring edges would look jagged at small sizes.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // FILL is required here. The outline look comes from the holes cut into the filled shape,
        // not from stroking, so a stroke style would trace every contour edge instead.
        paint.setStyle(Paint.Style.FILL);
        // An ARGB int, so its alpha byte sets how transparent the whole icon is.
        paint.setColor(color);

        canvas.drawPath(bezierPath, paint);
    }
}
