package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector icons drawn straight onto a Canvas. Each shape is scaled from fractions of its frame, so
 * it stays sharp at any size.
 */
public class BMWLIcons {

	/**
	 * Every call to drawEmptyCart reuses these same objects, so no allocation happens per draw.
	 * Each call overwrites all of their state, and one call must finish with them before the next
	 * call starts.
	 */
	private static class CacheForEmptyCart {
		private static Paint paint = new Paint();
		private static RectF group = new RectF();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills an empty-cart icon in the given ARGB color inside targetFrame. Only the frame's left,
	 * top, width and height are read. The canvas is drawn on in its current transform, with no
	 * save, restore or clip.
	 */
	public static void drawEmptyCart(Canvas canvas, RectF targetFrame, int color) {
        Paint paint = CacheForEmptyCart.paint;

        // The cart occupies a fixed sub-box of the frame. It is inset 1 from the left and 11 from
        // the top, and takes about 78% of the remaining width and 87% of the remaining height.
        // Both sizes are rounded half-up to whole units.
        RectF group = CacheForEmptyCart.group;
        // For a frame at (0,0) of size 96x96, the width is floor(95 * 0.77895 + 0.5) = 74 and the
        // height is floor(85 * 0.87059 + 0.5) = 74. That gives a 74x74 box from (1,11) to (75,85).
        // A frame narrower than 1 or shorter than 11 yields a box of zero or negative size.
        group.set(targetFrame.left+1,
        		  targetFrame.top+11,
        		  targetFrame.left+1 +  (float)Math.floor((targetFrame.width()-1) * 0.77895f + 0.5f),
        		  targetFrame.top+11 +  (float)Math.floor((targetFrame.height()-11) * 0.87059f + 0.5f));

        RectF bezierRect = CacheForEmptyCart.bezierRect;
        bezierRect.set(group.left, group.top, group.left + (float)Math.floor(group.width() + 0.5f), group.top + (float)Math.floor(group.height() + 0.5f));

        Path bezierPath = CacheForEmptyCart.bezierPath;
        // The path is static and shared, so without this reset every call would append another
        // copy of the cart to the shapes already in it.
        bezierPath.reset();
        // All coordinates below are fractions of the group box, with 0 at its left or top edge and
        // 1 at its right or bottom edge. This first contour is the whole outer silhouette: handle,
        // frame, basket rim and both wheels. It ends with a lineTo back to this exact point, so
        // close() adds no visible segment.
        bezierPath.moveTo(group.left + group.width() * 0.03581f, group.top + group.height() * 0.00002f);
        bezierPath.lineTo(group.left + group.width() * 0.03567f, group.top + group.height() * 0.00006f);
        bezierPath.cubicTo(group.left + group.width() * 0.03497f, group.top + group.height() * 0.00026f, group.left + group.width() * 0.03428f, group.top + group.height() * 0.00050f, group.left + group.width() * 0.03360f, group.top + group.height() * 0.00077f);
        bezierPath.cubicTo(group.left + group.width() * 0.03364f, group.top + group.height() * 0.00071f, group.left + group.width() * 0.03341f, group.top + group.height() * 0.00063f, group.left + group.width() * 0.03320f, group.top + group.height() * 0.00067f);
        bezierPath.lineTo(group.left + group.width() * 0.03306f, group.top + group.height() * 0.00074f);
        bezierPath.cubicTo(group.left + group.width() * 0.03262f, group.top + group.height() * 0.00095f, group.left + group.width() * 0.03218f, group.top + group.height() * 0.00117f, group.left + group.width() * 0.03176f, group.top + group.height() * 0.00140f);
        // These curves form the rounded knob at the handle end. It is a half circle of radius
        // about 0.0417 of the width, centered near (0.0417, 0.0417), which is why the left edge
        // touches group.left.
        bezierPath.cubicTo(group.left + group.width() * 0.01362f, group.top + group.height() * 0.00574f, group.left, group.top + group.height() * 0.02206f, group.left, group.top + group.height() * 0.04169f);
        bezierPath.cubicTo(group.left, group.top + group.height() * 0.06470f, group.left + group.width() * 0.01865f, group.top + group.height() * 0.08335f, group.left + group.width() * 0.04167f, group.top + group.height() * 0.08335f);
        bezierPath.cubicTo(group.left + group.width() * 0.06468f, group.top + group.height() * 0.08335f, group.left + group.width() * 0.08333f, group.top + group.height() * 0.06470f, group.left + group.width() * 0.08333f, group.top + group.height() * 0.04169f);
        bezierPath.lineTo(group.left + group.width() * 0.18033f, group.top + group.height() * 0.04169f);
        bezierPath.cubicTo(group.left + group.width() * 0.20630f, group.top + group.height() * 0.04169f, group.left + group.width() * 0.21979f, group.top + group.height() * 0.04702f, group.left + group.width() * 0.22981f, group.top + group.height() * 0.05601f);
        bezierPath.cubicTo(group.left + group.width() * 0.23967f, group.top + group.height() * 0.06486f, group.left + group.width() * 0.24762f, group.top + group.height() * 0.07990f, group.left + group.width() * 0.25455f, group.top + group.height() * 0.10289f);
        // The long diagonal running from the handle down to the bottom rail, where the outline
        // turns toward the wheels.
        bezierPath.lineTo(group.left + group.width() * 0.42121f, group.top + group.height() * 0.77540f);
        bezierPath.cubicTo(group.left + group.width() * 0.42750f, group.top + group.height() * 0.79927f, group.left + group.width() * 0.43378f, group.top + group.height() * 0.82380f, group.left + group.width() * 0.45116f, group.top + group.height() * 0.84375f);
        bezierPath.cubicTo(group.left + group.width() * 0.45840f, group.top + group.height() * 0.85207f, group.left + group.width() * 0.46751f, group.top + group.height() * 0.85882f, group.left + group.width() * 0.47850f, group.top + group.height() * 0.86394f);
        // The outline wraps around the left wheel, centered at (0.5417, 0.9167). Its lowest point
        // is exactly group.top + group.height(), so the wheel touches the bottom of the box.
        bezierPath.cubicTo(group.left + group.width() * 0.46633f, group.top + group.height() * 0.87843f, group.left + group.width() * 0.45832f, group.top + group.height() * 0.89641f, group.left + group.width() * 0.45832f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.45832f, group.top + group.height() * 0.96244f, group.left + group.width() * 0.49587f, group.top + group.height(), group.left + group.width() * 0.54165f, group.top + group.height());
        bezierPath.cubicTo(group.left + group.width() * 0.58743f, group.top + group.height(), group.left + group.width() * 0.62498f, group.top + group.height() * 0.96244f, group.left + group.width() * 0.62498f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.62498f, group.top + group.height() * 0.90141f, group.left + group.width() * 0.62052f, group.top + group.height() * 0.88735f, group.left + group.width() * 0.61326f, group.top + group.height() * 0.87500f);
        bezierPath.lineTo(group.left + group.width() * 0.74086f, group.top + group.height() * 0.87500f);
        bezierPath.cubicTo(group.left + group.width() * 0.73360f, group.top + group.height() * 0.88735f, group.left + group.width() * 0.72914f, group.top + group.height() * 0.90141f, group.left + group.width() * 0.72914f, group.top + group.height() * 0.91667f);
        // Same shape for the right wheel, centered at (0.8125, 0.9167). Together the two wheels
        // set the bottom extent of the icon.
        bezierPath.cubicTo(group.left + group.width() * 0.72914f, group.top + group.height() * 0.96244f, group.left + group.width() * 0.76670f, group.top + group.height(), group.left + group.width() * 0.81247f, group.top + group.height());
        bezierPath.cubicTo(group.left + group.width() * 0.85825f, group.top + group.height(), group.left + group.width() * 0.89580f, group.top + group.height() * 0.96244f, group.left + group.width() * 0.89580f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.89580f, group.top + group.height() * 0.89526f, group.left + group.width() * 0.88710f, group.top + group.height() * 0.87614f, group.left + group.width() * 0.87367f, group.top + group.height() * 0.86133f);
        bezierPath.lineTo(group.left + group.width() * 0.87368f, group.top + group.height() * 0.86130f);
        bezierPath.cubicTo(group.left + group.width() * 0.87762f, group.top + group.height() * 0.85048f, group.left + group.width() * 0.87204f, group.top + group.height() * 0.83853f, group.left + group.width() * 0.86123f, group.top + group.height() * 0.83459f);
        bezierPath.cubicTo(group.left + group.width() * 0.85895f, group.top + group.height() * 0.83376f, group.left + group.width() * 0.85654f, group.top + group.height() * 0.83334f, group.left + group.width() * 0.85411f, group.top + group.height() * 0.83334f);
        bezierPath.lineTo(group.left + group.width() * 0.53579f, group.top + group.height() * 0.83334f);
        bezierPath.cubicTo(group.left + group.width() * 0.50368f, group.top + group.height() * 0.83334f, group.left + group.width() * 0.49055f, group.top + group.height() * 0.82651f, group.left + group.width() * 0.48176f, group.top + group.height() * 0.81641f);
        bezierPath.cubicTo(group.left + group.width() * 0.47306f, group.top + group.height() * 0.80643f, group.left + group.width() * 0.46772f, group.top + group.height() * 0.78889f, group.left + group.width() * 0.46157f, group.top + group.height() * 0.76563f);
        bezierPath.lineTo(group.left + group.width() * 0.46157f, group.top + group.height() * 0.76498f);
        bezierPath.lineTo(group.left + group.width() * 0.44725f, group.top + group.height() * 0.70834f);
        bezierPath.lineTo(group.left + group.width() * 0.82940f, group.top + group.height() * 0.70834f);
        bezierPath.lineTo(group.left + group.width() * 0.82946f, group.top + group.height() * 0.70834f);
        bezierPath.cubicTo(group.left + group.width() * 0.83816f, group.top + group.height() * 0.70834f, group.left + group.width() * 0.84594f, group.top + group.height() * 0.70290f, group.left + group.width() * 0.84891f, group.top + group.height() * 0.69472f);
        // The right side of the basket rim reaches about 0.9987 of the width. The next control
        // point is 1.00272, so the curve can bulge a fraction of a unit past the box's right edge;
        // at 74 units wide that is about 0.2.
        bezierPath.lineTo(group.left + group.width() * 0.99867f, group.top + group.height() * 0.29884f);
        bezierPath.lineTo(group.left + group.width() * 0.99862f, group.top + group.height() * 0.29897f);
        bezierPath.cubicTo(group.left + group.width() * 1.00272f, group.top + group.height() * 0.28829f, group.left + group.width() * 0.99739f, group.top + group.height() * 0.27632f, group.left + group.width() * 0.98671f, group.top + group.height() * 0.27222f);
        bezierPath.cubicTo(group.left + group.width() * 0.98435f, group.top + group.height() * 0.27132f, group.left + group.width() * 0.98183f, group.top + group.height() * 0.27085f, group.left + group.width() * 0.97930f, group.top + group.height() * 0.27085f);
        bezierPath.lineTo(group.left + group.width() * 0.33918f, group.top + group.height() * 0.27085f);
        bezierPath.lineTo(group.left + group.width() * 0.29491f, group.top + group.height() * 0.09312f);
        bezierPath.lineTo(group.left + group.width() * 0.29491f, group.top + group.height() * 0.09319f);
        bezierPath.cubicTo(group.left + group.width() * 0.29493f, group.top + group.height() * 0.09271f, group.left + group.width() * 0.29493f, group.top + group.height() * 0.09223f, group.left + group.width() * 0.29491f, group.top + group.height() * 0.09175f);
        bezierPath.cubicTo(group.left + group.width() * 0.28695f, group.top + group.height() * 0.06499f, group.left + group.width() * 0.27663f, group.top + group.height() * 0.04165f, group.left + group.width() * 0.25780f, group.top + group.height() * 0.02476f);
        bezierPath.cubicTo(group.left + group.width() * 0.23897f, group.top + group.height() * 0.00787f, group.left + group.width() * 0.21259f, group.top + group.height() * 0.00002f, group.left + group.width() * 0.18033f, group.top + group.height() * 0.00002f);
        bezierPath.lineTo(group.left + group.width() * 0.04167f, group.top + group.height() * 0.00002f);
        bezierPath.lineTo(group.left + group.width() * 0.04177f, group.top + group.height() * 0.00003f);
        bezierPath.cubicTo(group.left + group.width() * 0.04117f, group.top + group.height() * -0.00000f, group.left + group.width() * 0.04057f, group.top + group.height() * -0.00001f, group.left + group.width() * 0.03997f, group.top + group.height() * 0.00001f);
        bezierPath.lineTo(group.left + group.width() * 0.03983f, group.top + group.height() * 0.00003f);
        bezierPath.cubicTo(group.left + group.width() * 0.03922f, group.top + group.height() * -0.00000f, group.left + group.width() * 0.03861f, group.top + group.height() * -0.00001f, group.left + group.width() * 0.03801f, group.top + group.height() * 0.00001f);
        bezierPath.lineTo(group.left + group.width() * 0.03788f, group.top + group.height() * 0.00003f);
        bezierPath.cubicTo(group.left + group.width() * 0.03727f, group.top + group.height() * -0.00000f, group.left + group.width() * 0.03666f, group.top + group.height() * -0.00001f, group.left + group.width() * 0.03605f, group.top + group.height() * 0.00001f);
        bezierPath.lineTo(group.left + group.width() * 0.03581f, group.top + group.height() * 0.00002f);
        bezierPath.close();
        // Second contour: the inner outline of the basket, a trapezoid from (0.3496, 0.3125) to
        // (0.9492, 0.6667). It sits fully inside the first contour. Whether it shows as a gap
        // depends on its winding relative to the outer outline under the path's fill type.
        bezierPath.moveTo(group.left + group.width() * 0.34960f, group.top + group.height() * 0.31252f);
        bezierPath.lineTo(group.left + group.width() * 0.94919f, group.top + group.height() * 0.31252f);
        bezierPath.lineTo(group.left + group.width() * 0.81508f, group.top + group.height() * 0.66667f);
        bezierPath.lineTo(group.left + group.width() * 0.43749f, group.top + group.height() * 0.66667f);
        bezierPath.lineTo(group.left + group.width() * 0.34960f, group.top + group.height() * 0.31252f);
        bezierPath.close();
        // Third contour: the X inside the basket. The arms meet at (0.6458, 0.4792) and end in
        // rounded caps. The point pairs repeated with identical coordinates add zero-length
        // segments and leave the shape unchanged.
        bezierPath.moveTo(group.left + group.width() * 0.56053f, group.top + group.height() * 0.37436f);
        bezierPath.lineTo(group.left + group.width() * 0.56065f, group.top + group.height() * 0.37434f);
        bezierPath.cubicTo(group.left + group.width() * 0.55982f, group.top + group.height() * 0.37449f, group.left + group.width() * 0.55899f, group.top + group.height() * 0.37469f, group.left + group.width() * 0.55818f, group.top + group.height() * 0.37494f);
        bezierPath.lineTo(group.left + group.width() * 0.55803f, group.top + group.height() * 0.37500f);
        bezierPath.cubicTo(group.left + group.width() * 0.54669f, group.top + group.height() * 0.37699f, group.left + group.width() * 0.53913f, group.top + group.height() * 0.38780f, group.left + group.width() * 0.54113f, group.top + group.height() * 0.39913f);
        bezierPath.cubicTo(group.left + group.width() * 0.54191f, group.top + group.height() * 0.40359f, group.left + group.width() * 0.54413f, group.top + group.height() * 0.40767f, group.left + group.width() * 0.54743f, group.top + group.height() * 0.41075f);
        bezierPath.lineTo(group.left + group.width() * 0.61587f, group.top + group.height() * 0.47918f);
        bezierPath.lineTo(group.left + group.width() * 0.54751f, group.top + group.height() * 0.54754f);
        bezierPath.lineTo(group.left + group.width() * 0.54751f, group.top + group.height() * 0.54754f);
        bezierPath.cubicTo(group.left + group.width() * 0.53924f, group.top + group.height() * 0.55581f, group.left + group.width() * 0.53924f, group.top + group.height() * 0.56921f, group.left + group.width() * 0.54751f, group.top + group.height() * 0.57748f);
        bezierPath.cubicTo(group.left + group.width() * 0.55578f, group.top + group.height() * 0.58575f, group.left + group.width() * 0.56919f, group.top + group.height() * 0.58575f, group.left + group.width() * 0.57746f, group.top + group.height() * 0.57748f);
        bezierPath.lineTo(group.left + group.width() * 0.64581f, group.top + group.height() * 0.50913f);
        bezierPath.lineTo(group.left + group.width() * 0.71417f, group.top + group.height() * 0.57748f);
        bezierPath.lineTo(group.left + group.width() * 0.71417f, group.top + group.height() * 0.57748f);
        bezierPath.cubicTo(group.left + group.width() * 0.72244f, group.top + group.height() * 0.58575f, group.left + group.width() * 0.73585f, group.top + group.height() * 0.58575f, group.left + group.width() * 0.74412f, group.top + group.height() * 0.57748f);
        bezierPath.cubicTo(group.left + group.width() * 0.75239f, group.top + group.height() * 0.56921f, group.left + group.width() * 0.75239f, group.top + group.height() * 0.55581f, group.left + group.width() * 0.74412f, group.top + group.height() * 0.54754f);
        bezierPath.lineTo(group.left + group.width() * 0.67576f, group.top + group.height() * 0.47918f);
        bezierPath.lineTo(group.left + group.width() * 0.74412f, group.top + group.height() * 0.41082f);
        bezierPath.lineTo(group.left + group.width() * 0.74413f, group.top + group.height() * 0.41081f);
        bezierPath.cubicTo(group.left + group.width() * 0.75254f, group.top + group.height() * 0.40296f, group.left + group.width() * 0.75300f, group.top + group.height() * 0.38978f, group.left + group.width() * 0.74516f, group.top + group.height() * 0.38136f);
        bezierPath.cubicTo(group.left + group.width() * 0.74043f, group.top + group.height() * 0.37630f, group.left + group.width() * 0.73350f, group.top + group.height() * 0.37391f, group.left + group.width() * 0.72666f, group.top + group.height() * 0.37500f);
        bezierPath.lineTo(group.left + group.width() * 0.72660f, group.top + group.height() * 0.37501f);
        bezierPath.cubicTo(group.left + group.width() * 0.72198f, group.top + group.height() * 0.37549f, group.left + group.width() * 0.71765f, group.top + group.height() * 0.37751f, group.left + group.width() * 0.71431f, group.top + group.height() * 0.38074f);
        bezierPath.lineTo(group.left + group.width() * 0.64581f, group.top + group.height() * 0.44923f);
        bezierPath.lineTo(group.left + group.width() * 0.57746f, group.top + group.height() * 0.38087f);
        bezierPath.lineTo(group.left + group.width() * 0.57750f, group.top + group.height() * 0.38092f);
        bezierPath.cubicTo(group.left + group.width() * 0.57312f, group.top + group.height() * 0.37623f, group.left + group.width() * 0.56683f, group.top + group.height() * 0.37381f, group.left + group.width() * 0.56044f, group.top + group.height() * 0.37437f);
        bezierPath.lineTo(group.left + group.width() * 0.56053f, group.top + group.height() * 0.37436f);
        bezierPath.close();
        // Fourth contour: the inner circle of the left wheel. It has the same center as the outer
        // wheel curve and a radius of about 0.0417, which leaves a ring of about 0.0417 of the
        // width.
        bezierPath.moveTo(group.left + group.width() * 0.54165f, group.top + group.height() * 0.87500f);
        bezierPath.cubicTo(group.left + group.width() * 0.56491f, group.top + group.height() * 0.87500f, group.left + group.width() * 0.58331f, group.top + group.height() * 0.89341f, group.left + group.width() * 0.58331f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.58331f, group.top + group.height() * 0.93993f, group.left + group.width() * 0.56491f, group.top + group.height() * 0.95833f, group.left + group.width() * 0.54165f, group.top + group.height() * 0.95833f);
        bezierPath.cubicTo(group.left + group.width() * 0.51839f, group.top + group.height() * 0.95833f, group.left + group.width() * 0.49998f, group.top + group.height() * 0.93993f, group.left + group.width() * 0.49998f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.49998f, group.top + group.height() * 0.89341f, group.left + group.width() * 0.51839f, group.top + group.height() * 0.87500f, group.left + group.width() * 0.54165f, group.top + group.height() * 0.87500f);
        bezierPath.close();
        // Fifth contour: the inner circle of the right wheel, built the same way as the left one
        // around (0.8125, 0.9167).
        bezierPath.moveTo(group.left + group.width() * 0.81247f, group.top + group.height() * 0.87500f);
        bezierPath.cubicTo(group.left + group.width() * 0.83573f, group.top + group.height() * 0.87500f, group.left + group.width() * 0.85414f, group.top + group.height() * 0.89341f, group.left + group.width() * 0.85414f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.85414f, group.top + group.height() * 0.93993f, group.left + group.width() * 0.83573f, group.top + group.height() * 0.95833f, group.left + group.width() * 0.81247f, group.top + group.height() * 0.95833f);
        bezierPath.cubicTo(group.left + group.width() * 0.78922f, group.top + group.height() * 0.95833f, group.left + group.width() * 0.77081f, group.top + group.height() * 0.93993f, group.left + group.width() * 0.77081f, group.top + group.height() * 0.91667f);
        bezierPath.cubicTo(group.left + group.width() * 0.77081f, group.top + group.height() * 0.89341f, group.left + group.width() * 0.78922f, group.top + group.height() * 0.87500f, group.left + group.width() * 0.81247f, group.top + group.height() * 0.87500f);
        bezierPath.close();

        // The Paint is shared, so any style, stroke or shader left by an earlier call is cleared
        // before the fill is configured.
        paint.reset();
        // setFlags replaces every flag, so anti-aliasing is the only one set here.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // All five contours are filled in one draw call with the same color, so the icon is a
        // single flat shape.
        canvas.drawPath(bezierPath, paint);
        
	}

}
