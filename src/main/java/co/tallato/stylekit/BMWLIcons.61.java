package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that each draw one icon as a single filled path in one colour, scaled into the
 * given bounds.
 */
public class BMWLIcons {

    /**
     * These objects are built once, the first time drawCross touches this holder class, and are
     * then reused by every call. Calls must not run at the same time, because they all write into
     * the same Path and Paint.
     */
    private static class CacheForCross {

        private static Paint paint;
        private static RectF bezierRect;
        private static Path bezierPath;


        static {
            paint = new Paint();
            bezierRect = new RectF();
            bezierPath = new Path();
        }
    }

	/**
	 * Draws a ring with an X inside it, filling bounds proportionally. The colour is an ARGB int,
	 * so its alpha applies too.
	 */
	public static void drawCross(Canvas canvas, RectF bounds, int color) {

		Paint paint = BMWLIcons.CacheForCross.paint;
        RectF bezierRect = BMWLIcons.CacheForCross.bezierRect;
        bezierRect.set(bounds.left + 11, bounds.top + 11, bounds.left + 11 + 74, bounds.top + 11 + 74);

        Path path = BMWLIcons.CacheForCross.bezierPath;
        // This empties the contours from the previous call. Without it the path would keep growing
        // and redraw old shapes.
        path.reset();

        // Every coordinate is a fraction of bounds, so the icon scales with them and stretches if
        // bounds are not square. The outer circle is traced counterclockwise on screen, starting
        // from the top.
        path.moveTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.11458f);
        path.cubicTo(bounds.left + bounds.width() * 0.28735f, bounds.top + bounds.height() * 0.11458f, bounds.left + bounds.width() * 0.11458f, bounds.top + bounds.height() * 0.28735f, bounds.left + bounds.width() * 0.11458f, bounds.top + bounds.height() * 0.50000f);
        path.cubicTo(bounds.left + bounds.width() * 0.11458f, bounds.top + bounds.height() * 0.71265f, bounds.left + bounds.width() * 0.28735f, bounds.top + bounds.height() * 0.88542f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.88542f);
        path.cubicTo(bounds.left + bounds.width() * 0.71265f, bounds.top + bounds.height() * 0.88542f, bounds.left + bounds.width() * 0.88542f, bounds.top + bounds.height() * 0.71265f, bounds.left + bounds.width() * 0.88542f, bounds.top + bounds.height() * 0.50000f);
        path.cubicTo(bounds.left + bounds.width() * 0.88542f, bounds.top + bounds.height() * 0.28735f, bounds.left + bounds.width() * 0.71265f, bounds.top + bounds.height() * 0.11458f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.11458f);
        path.close();
        // This inner circle runs clockwise on screen while the outer one runs counterclockwise.
        // Under the default nonzero fill rule, which this path never changes, the two cancel
        // between them and leave a ring. Tracing both the same way would fill a solid disc. At 96
        // px bounds the outer edge spans 11 to 85 px and the inner 14.4 to 81.6 px, so the ring is
        // about 3.4 px thick.
        path.moveTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.14962f);
        path.cubicTo(bounds.left + bounds.width() * 0.69372f, bounds.top + bounds.height() * 0.14962f, bounds.left + bounds.width() * 0.85038f, bounds.top + bounds.height() * 0.30628f, bounds.left + bounds.width() * 0.85038f, bounds.top + bounds.height() * 0.50000f);
        path.cubicTo(bounds.left + bounds.width() * 0.85038f, bounds.top + bounds.height() * 0.69372f, bounds.left + bounds.width() * 0.69372f, bounds.top + bounds.height() * 0.85038f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.85038f);
        path.cubicTo(bounds.left + bounds.width() * 0.30628f, bounds.top + bounds.height() * 0.85038f, bounds.left + bounds.width() * 0.14962f, bounds.top + bounds.height() * 0.69372f, bounds.left + bounds.width() * 0.14962f, bounds.top + bounds.height() * 0.50000f);
        path.cubicTo(bounds.left + bounds.width() * 0.14962f, bounds.top + bounds.height() * 0.30628f, bounds.left + bounds.width() * 0.30628f, bounds.top + bounds.height() * 0.14962f, bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.14962f);
        path.close();
        // The X lies inside the ring's hole, where the winding count is zero, so it fills
        // whichever way it is traced. Its arms meet at 0.47482 and 0.52518, which is 0.02518 of
        // the size either side of centre.
        path.moveTo(bounds.left + bounds.width() * 0.34945f, bounds.top + bounds.height() * 0.33302f);
        path.lineTo(bounds.left + bounds.width() * 0.34955f, bounds.top + bounds.height() * 0.33300f);
        path.cubicTo(bounds.left + bounds.width() * 0.34885f, bounds.top + bounds.height() * 0.33313f, bounds.left + bounds.width() * 0.34815f, bounds.top + bounds.height() * 0.33329f, bounds.left + bounds.width() * 0.34747f, bounds.top + bounds.height() * 0.33350f);
        path.lineTo(bounds.left + bounds.width() * 0.34734f, bounds.top + bounds.height() * 0.33355f);
        path.cubicTo(bounds.left + bounds.width() * 0.33781f, bounds.top + bounds.height() * 0.33524f, bounds.left + bounds.width() * 0.33145f, bounds.top + bounds.height() * 0.34432f, bounds.left + bounds.width() * 0.33313f, bounds.top + bounds.height() * 0.35385f);
        path.cubicTo(bounds.left + bounds.width() * 0.33379f, bounds.top + bounds.height() * 0.35760f, bounds.left + bounds.width() * 0.33565f, bounds.top + bounds.height() * 0.36103f, bounds.left + bounds.width() * 0.33844f, bounds.top + bounds.height() * 0.36362f);
        path.lineTo(bounds.left + bounds.width() * 0.47482f, bounds.top + bounds.height() * 0.50000f);
        path.lineTo(bounds.left + bounds.width() * 0.33850f, bounds.top + bounds.height() * 0.63632f);
        path.lineTo(bounds.left + bounds.width() * 0.33850f, bounds.top + bounds.height() * 0.63632f);
        path.cubicTo(bounds.left + bounds.width() * 0.33154f, bounds.top + bounds.height() * 0.64327f, bounds.left + bounds.width() * 0.33154f, bounds.top + bounds.height() * 0.65455f, bounds.left + bounds.width() * 0.33850f, bounds.top + bounds.height() * 0.66150f);
        path.cubicTo(bounds.left + bounds.width() * 0.34545f, bounds.top + bounds.height() * 0.66846f, bounds.left + bounds.width() * 0.35673f, bounds.top + bounds.height() * 0.66846f, bounds.left + bounds.width() * 0.36368f, bounds.top + bounds.height() * 0.66150f);
        path.lineTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.52518f);
        path.lineTo(bounds.left + bounds.width() * 0.63632f, bounds.top + bounds.height() * 0.66150f);
        path.lineTo(bounds.left + bounds.width() * 0.63632f, bounds.top + bounds.height() * 0.66150f);
        path.cubicTo(bounds.left + bounds.width() * 0.64327f, bounds.top + bounds.height() * 0.66846f, bounds.left + bounds.width() * 0.65455f, bounds.top + bounds.height() * 0.66846f, bounds.left + bounds.width() * 0.66150f, bounds.top + bounds.height() * 0.66150f);
        path.cubicTo(bounds.left + bounds.width() * 0.66846f, bounds.top + bounds.height() * 0.65455f, bounds.left + bounds.width() * 0.66846f, bounds.top + bounds.height() * 0.64327f, bounds.left + bounds.width() * 0.66150f, bounds.top + bounds.height() * 0.63632f);
        path.lineTo(bounds.left + bounds.width() * 0.52518f, bounds.top + bounds.height() * 0.50000f);
        path.lineTo(bounds.left + bounds.width() * 0.66150f, bounds.top + bounds.height() * 0.36368f);
        path.lineTo(bounds.left + bounds.width() * 0.66151f, bounds.top + bounds.height() * 0.36367f);
        path.cubicTo(bounds.left + bounds.width() * 0.66859f, bounds.top + bounds.height() * 0.35707f, bounds.left + bounds.width() * 0.66898f, bounds.top + bounds.height() * 0.34599f, bounds.left + bounds.width() * 0.66238f, bounds.top + bounds.height() * 0.33891f);
        path.cubicTo(bounds.left + bounds.width() * 0.65840f, bounds.top + bounds.height() * 0.33465f, bounds.left + bounds.width() * 0.65257f, bounds.top + bounds.height() * 0.33264f, bounds.left + bounds.width() * 0.64682f, bounds.top + bounds.height() * 0.33355f);
        path.lineTo(bounds.left + bounds.width() * 0.64677f, bounds.top + bounds.height() * 0.33356f);
        path.cubicTo(bounds.left + bounds.width() * 0.64289f, bounds.top + bounds.height() * 0.33397f, bounds.left + bounds.width() * 0.63925f, bounds.top + bounds.height() * 0.33567f, bounds.left + bounds.width() * 0.63643f, bounds.top + bounds.height() * 0.33839f);
        path.lineTo(bounds.left + bounds.width() * 0.50000f, bounds.top + bounds.height() * 0.47482f);
        path.lineTo(bounds.left + bounds.width() * 0.36368f, bounds.top + bounds.height() * 0.33850f);
        path.lineTo(bounds.left + bounds.width() * 0.36371f, bounds.top + bounds.height() * 0.33853f);
        path.cubicTo(bounds.left + bounds.width() * 0.36004f, bounds.top + bounds.height() * 0.33459f, bounds.left + bounds.width() * 0.35475f, bounds.top + bounds.height() * 0.33256f, bounds.left + bounds.width() * 0.34937f, bounds.top + bounds.height() * 0.33303f);
        path.lineTo(bounds.left + bounds.width() * 0.34945f, bounds.top + bounds.height() * 0.33302f);
        path.close();

        // reset() clears the flags, style and colour left by an earlier call on this shared Paint.
        // It must come before the setters below, or it would wipe them.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(path, paint);
    }

    /**
     * These objects are built on the first drawCamera call and shared by all later ones. Calls
     * must not overlap.
     */
    private static class CacheForCamera {

        private static Paint paint;
        private static RectF group;
        private static RectF bezierRect;
        private static Path bezierPath;


        static {
            paint = new Paint();
            group = new RectF();
            bezierRect = new RectF();
            bezierPath = new Path();
        }
    }

	/**
	 * Draws a camera outline with a flash dot and a lens ring, inside an area inset from the
	 * top-left of bounds. The colour is an ARGB int.
	 */
	public static void drawCamera(Canvas canvas, RectF bounds, int color) {

		Paint paint = BMWLIcons.CacheForCamera.paint;

        RectF group = BMWLIcons.CacheForCamera.group;
        // The icon area is inset 11 px left and 19 px top. Its size is the remaining space scaled
        // and rounded half up with floor(x + 0.5). At 96 by 96 bounds that gives (85 * 0.87059) =
        // 74 and (77 * 0.76623) = 59, so the group is 74 by 59 at (11, 19). Bounds narrower than
        // 11 or shorter than 19 give a negative size and a mirrored drawing.
        group.set(bounds.left +11, bounds.top +19, bounds.left +11 + (float)Math.floor((bounds.width()-11) * 0.87059f + 0.5f), bounds.top +19 + (float)Math.floor((bounds.height()-19) * 0.76623f + 0.5f));
        RectF bezierRect = BMWLIcons.CacheForCamera.bezierRect;
        bezierRect.set(group.left, group.top, group.left + (float)Math.floor(group.width() + 0.5f), group.top + (float)Math.floor(group.height() + 0.5f));

        Path path = BMWLIcons.CacheForCamera.bezierPath;
        // This clears the previous call's contours before the six new ones are added.
        path.reset();
        // The body outline, including the raised hump on top, is traced counterclockwise from the
        // hump's top-left corner.
        path.moveTo(group.left + group.width() * 0.37695f, group.top);
        path.cubicTo(group.left + group.width() * 0.35443f, group.top, group.left + group.width() * 0.33552f, group.top + group.height() * 0.01643f, group.left + group.width() * 0.32422f, group.top + group.height() * 0.03783f);
        path.lineTo(group.left + group.width() * 0.32422f, group.top + group.height() * 0.03778f);
        path.cubicTo(group.left + group.width() * 0.32422f, group.top + group.height() * 0.03809f, group.left + group.width() * 0.32422f, group.top + group.height() * 0.03839f, group.left + group.width() * 0.32422f, group.top + group.height() * 0.03870f);
        path.lineTo(group.left + group.width() * 0.29102f, group.top + group.height() * 0.10526f);
        path.lineTo(group.left + group.width() * 0.10417f, group.top + group.height() * 0.10526f);
        path.cubicTo(group.left + group.width() * 0.04697f, group.top + group.height() * 0.10526f, group.left, group.top + group.height() * 0.16459f, group.left, group.top + group.height() * 0.23684f);
        path.lineTo(group.left, group.top + group.height() * 0.86842f);
        path.cubicTo(group.left, group.top + group.height() * 0.94067f, group.left + group.width() * 0.04697f, group.top + group.height(), group.left + group.width() * 0.10417f, group.top + group.height());
        path.lineTo(group.left + group.width() * 0.89583f, group.top + group.height());
        path.cubicTo(group.left + group.width() * 0.95303f, group.top + group.height(), group.left + group.width(), group.top + group.height() * 0.94067f, group.left + group.width(), group.top + group.height() * 0.86842f);
        path.lineTo(group.left + group.width(), group.top + group.height() * 0.23684f);
        path.cubicTo(group.left + group.width(), group.top + group.height() * 0.16459f, group.left + group.width() * 0.95303f, group.top + group.height() * 0.10526f, group.left + group.width() * 0.89583f, group.top + group.height() * 0.10526f);
        path.lineTo(group.left + group.width() * 0.70703f, group.top + group.height() * 0.10526f);
        path.lineTo(group.left + group.width() * 0.67383f, group.top + group.height() * 0.03865f);
        path.lineTo(group.left + group.width() * 0.67383f, group.top + group.height() * 0.03870f);
        path.cubicTo(group.left + group.width() * 0.67383f, group.top + group.height() * 0.03839f, group.left + group.width() * 0.67383f, group.top + group.height() * 0.03809f, group.left + group.width() * 0.67383f, group.top + group.height() * 0.03778f);
        path.cubicTo(group.left + group.width() * 0.66253f, group.top + group.height() * 0.01643f, group.left + group.width() * 0.64361f, group.top, group.left + group.width() * 0.62109f, group.top);
        path.lineTo(group.left + group.width() * 0.37695f, group.top);
        path.close();
        // The inner outline runs the opposite way to the outer one, so the space between them
        // stays filled and the body interior becomes a hole. Keep each inner contour traced
        // against its outer one, or the body fills solid.
        path.moveTo(group.left + group.width() * 0.37695f, group.top + group.height() * 0.05263f);
        path.lineTo(group.left + group.width() * 0.62109f, group.top + group.height() * 0.05263f);
        path.cubicTo(group.left + group.width() * 0.62774f, group.top + group.height() * 0.05263f, group.left + group.width() * 0.63330f, group.top + group.height() * 0.05726f, group.left + group.width() * 0.63867f, group.top + group.height() * 0.06743f);
        path.lineTo(group.left + group.width() * 0.67839f, group.top + group.height() * 0.14556f);
        path.lineTo(group.left + group.width() * 0.67837f, group.top + group.height() * 0.14552f);
        path.cubicTo(group.left + group.width() * 0.68217f, group.top + group.height() * 0.15322f, group.left + group.width() * 0.68885f, group.top + group.height() * 0.15789f, group.left + group.width() * 0.69604f, group.top + group.height() * 0.15789f);
        path.lineTo(group.left + group.width() * 0.89583f, group.top + group.height() * 0.15789f);
        path.cubicTo(group.left + group.width() * 0.93030f, group.top + group.height() * 0.15789f, group.left + group.width() * 0.95833f, group.top + group.height() * 0.19330f, group.left + group.width() * 0.95833f, group.top + group.height() * 0.23684f);
        path.lineTo(group.left + group.width() * 0.95833f, group.top + group.height() * 0.86842f);
        path.cubicTo(group.left + group.width() * 0.95833f, group.top + group.height() * 0.91196f, group.left + group.width() * 0.93030f, group.top + group.height() * 0.94737f, group.left + group.width() * 0.89583f, group.top + group.height() * 0.94737f);
        path.lineTo(group.left + group.width() * 0.10417f, group.top + group.height() * 0.94737f);
        path.cubicTo(group.left + group.width() * 0.06970f, group.top + group.height() * 0.94737f, group.left + group.width() * 0.04167f, group.top + group.height() * 0.91196f, group.left + group.width() * 0.04167f, group.top + group.height() * 0.86842f);
        path.lineTo(group.left + group.width() * 0.04167f, group.top + group.height() * 0.23684f);
        path.cubicTo(group.left + group.width() * 0.04167f, group.top + group.height() * 0.19330f, group.left + group.width() * 0.06970f, group.top + group.height() * 0.15789f, group.left + group.width() * 0.10417f, group.top + group.height() * 0.15789f);
        path.lineTo(group.left + group.width() * 0.30208f, group.top + group.height() * 0.15789f);
        path.lineTo(group.left + group.width() * 0.30201f, group.top + group.height() * 0.15789f);
        path.cubicTo(group.left + group.width() * 0.30919f, group.top + group.height() * 0.15789f, group.left + group.width() * 0.31587f, group.top + group.height() * 0.15322f, group.left + group.width() * 0.31968f, group.top + group.height() * 0.14552f);
        path.lineTo(group.left + group.width() * 0.35872f, group.top + group.height() * 0.06743f);
        path.lineTo(group.left + group.width() * 0.35938f, group.top + group.height() * 0.06661f);
        path.cubicTo(group.left + group.width() * 0.36458f, group.top + group.height() * 0.05731f, group.left + group.width() * 0.37058f, group.top + group.height() * 0.05263f, group.left + group.width() * 0.37695f, group.top + group.height() * 0.05263f);
        path.close();
        // The flash circle sits inside the body hole, so its winding count comes from this contour
        // alone and it fills. The next contour runs the other way and punches its centre out.
        path.moveTo(group.left + group.width() * 0.18750f, group.top + group.height() * 0.21053f);
        path.cubicTo(group.left + group.width() * 0.15322f, group.top + group.height() * 0.21053f, group.left + group.width() * 0.12500f, group.top + group.height() * 0.24617f, group.left + group.width() * 0.12500f, group.top + group.height() * 0.28947f);
        path.cubicTo(group.left + group.width() * 0.12500f, group.top + group.height() * 0.33278f, group.left + group.width() * 0.15322f, group.top + group.height() * 0.36842f, group.left + group.width() * 0.18750f, group.top + group.height() * 0.36842f);
        path.cubicTo(group.left + group.width() * 0.22178f, group.top + group.height() * 0.36842f, group.left + group.width() * 0.25000f, group.top + group.height() * 0.33278f, group.left + group.width() * 0.25000f, group.top + group.height() * 0.28947f);
        path.cubicTo(group.left + group.width() * 0.25000f, group.top + group.height() * 0.24617f, group.left + group.width() * 0.22178f, group.top + group.height() * 0.21053f, group.left + group.width() * 0.18750f, group.top + group.height() * 0.21053f);
        path.close();
        // This runs clockwise, opposite to the flash circle, so the flash becomes a ring about
        // 0.0417 of the group width thick.
        path.moveTo(group.left + group.width() * 0.18750f, group.top + group.height() * 0.26316f);
        path.cubicTo(group.left + group.width() * 0.19905f, group.top + group.height() * 0.26316f, group.left + group.width() * 0.20833f, group.top + group.height() * 0.27488f, group.left + group.width() * 0.20833f, group.top + group.height() * 0.28947f);
        path.cubicTo(group.left + group.width() * 0.20833f, group.top + group.height() * 0.30407f, group.left + group.width() * 0.19905f, group.top + group.height() * 0.31579f, group.left + group.width() * 0.18750f, group.top + group.height() * 0.31579f);
        path.cubicTo(group.left + group.width() * 0.17595f, group.top + group.height() * 0.31579f, group.left + group.width() * 0.16667f, group.top + group.height() * 0.30407f, group.left + group.width() * 0.16667f, group.top + group.height() * 0.28947f);
        path.cubicTo(group.left + group.width() * 0.16667f, group.top + group.height() * 0.27488f, group.left + group.width() * 0.17595f, group.top + group.height() * 0.26316f, group.left + group.width() * 0.18750f, group.top + group.height() * 0.26316f);
        path.close();
        // The lens ring follows the same rule: outer counterclockwise, inner clockwise. With a 74
        // by 59 group it spans about 34 px across and 34 px down, so it looks round even though
        // the group is not square.
        path.moveTo(group.left + group.width() * 0.50000f, group.top + group.height() * 0.26316f);
        path.cubicTo(group.left + group.width() * 0.37368f, group.top + group.height() * 0.26316f, group.left + group.width() * 0.27083f, group.top + group.height() * 0.39307f, group.left + group.width() * 0.27083f, group.top + group.height() * 0.55263f);
        path.cubicTo(group.left + group.width() * 0.27083f, group.top + group.height() * 0.71219f, group.left + group.width() * 0.37368f, group.top + group.height() * 0.84211f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.84211f);
        path.cubicTo(group.left + group.width() * 0.62632f, group.top + group.height() * 0.84211f, group.left + group.width() * 0.72917f, group.top + group.height() * 0.71219f, group.left + group.width() * 0.72917f, group.top + group.height() * 0.55263f);
        path.cubicTo(group.left + group.width() * 0.72917f, group.top + group.height() * 0.39307f, group.left + group.width() * 0.62632f, group.top + group.height() * 0.26316f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.26316f);
        path.close();
        path.moveTo(group.left + group.width() * 0.50000f, group.top + group.height() * 0.31579f);
        path.cubicTo(group.left + group.width() * 0.60380f, group.top + group.height() * 0.31579f, group.left + group.width() * 0.68750f, group.top + group.height() * 0.42152f, group.left + group.width() * 0.68750f, group.top + group.height() * 0.55263f);
        path.cubicTo(group.left + group.width() * 0.68750f, group.top + group.height() * 0.68375f, group.left + group.width() * 0.60380f, group.top + group.height() * 0.78947f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.78947f);
        path.cubicTo(group.left + group.width() * 0.39620f, group.top + group.height() * 0.78947f, group.left + group.width() * 0.31250f, group.top + group.height() * 0.68375f, group.left + group.width() * 0.31250f, group.top + group.height() * 0.55263f);
        path.cubicTo(group.left + group.width() * 0.31250f, group.top + group.height() * 0.42152f, group.left + group.width() * 0.39620f, group.top + group.height() * 0.31579f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.31579f);
        path.close();

        // Same order as in drawCross: reset first, then anti-aliasing, fill and colour, so nothing
        // from an earlier call carries over.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(path, paint);

    }

	
}
