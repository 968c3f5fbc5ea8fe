package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

	/**
	 * Holder for objects reused by every call, so drawing allocates nothing per frame. Each call
	 * overwrites the same Path and Paint, so calls must not run at the same time from more than
	 * one thread.
	 */
	private static class CacheForTicketStarred { private static Paint paint = new Paint(); private static RectF bezierRect = new RectF(); private static Path bezierPath = new Path(); }
	
	/**
	 * Fills the starred-ticket icon into targetFrame with one color. Every point is
	 * targetFrame.left + width * fx, top + height * fy, so the shape stretches with the frame and
	 * is distorted when the frame is not square. The fractions run from about 0.110 to 0.890 on
	 * both axes, leaving a margin of roughly 11% on each side. For a 100x100 frame at the origin
	 * the drawing spans about 11 to 89. A zero-width or zero-height frame collapses every point
	 * onto one edge, and nothing visible is painted. targetFrame must not be null, since its
	 * fields are read straight away.
	 */
	public static void drawTicketStarred(Canvas canvas, RectF targetFrame, int color)
	{
		Paint paint = CacheForTicketStarred.paint;
		RectF bezierRect = CacheForTicketStarred.bezierRect;
		bezierRect.set(targetFrame.left + 11.0f, targetFrame.top + 11.0f, targetFrame.left + 85.0f, targetFrame.top + 85.0f);
	
		Path bezierPath = CacheForTicketStarred.bezierPath;
		// The cached path still holds the previous call's contours, so without reset each draw
		// would append another copy of the icon. reset leaves the fill type as it was, and this
		// method never changes it from the default.
		bezierPath.reset();
		// Outer outline of the ticket, starting at its top. For a 100x100 frame at the origin this
		// first point is (62.348, 11.458).
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62348f, targetFrame.top + targetFrame.height() * 0.11458f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61243f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.60162f, targetFrame.top + targetFrame.height() * 0.11932f, targetFrame.left + targetFrame.width() * 0.59316f, targetFrame.top + targetFrame.height() * 0.12763f);
		// Hops like this move only a few ten-thousandths of the frame and join segment ends that
		// do not meet exactly. On a 100px frame, 0.00048 of the width is about 0.05px, well under
		// a pixel.
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59268f, targetFrame.top + targetFrame.height() * 0.12714f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50173f, targetFrame.top + targetFrame.height() * 0.21749f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50179f, targetFrame.top + targetFrame.height() * 0.21746f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.49931f, targetFrame.top + targetFrame.height() * 0.21895f, targetFrame.left + targetFrame.width() * 0.49731f, targetFrame.top + targetFrame.height() * 0.22111f, targetFrame.left + targetFrame.width() * 0.49600f, targetFrame.top + targetFrame.height() * 0.22369f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.12733f, targetFrame.top + targetFrame.height() * 0.59095f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.12734f, targetFrame.top + targetFrame.height() * 0.59092f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.12733f, targetFrame.top + targetFrame.height() * 0.59110f, targetFrame.left + targetFrame.width() * 0.12733f, targetFrame.top + targetFrame.height() * 0.59128f, targetFrame.left + targetFrame.width() * 0.12734f, targetFrame.top + targetFrame.height() * 0.59146f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11033f, targetFrame.top + targetFrame.height() * 0.60850f, targetFrame.left + targetFrame.width() * 0.11033f, targetFrame.top + targetFrame.height() * 0.63620f, targetFrame.left + targetFrame.width() * 0.12733f, targetFrame.top + targetFrame.height() * 0.65327f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.17546f, targetFrame.top + targetFrame.height() * 0.70110f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.17550f, targetFrame.top + targetFrame.height() * 0.70115f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.18093f, targetFrame.top + targetFrame.height() * 0.70660f, targetFrame.left + targetFrame.width() * 0.18953f, targetFrame.top + targetFrame.height() * 0.70720f, targetFrame.left + targetFrame.width() * 0.19566f, targetFrame.top + targetFrame.height() * 0.70256f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.20892f, targetFrame.top + targetFrame.height() * 0.69191f, targetFrame.left + targetFrame.width() * 0.22615f, targetFrame.top + targetFrame.height() * 0.68419f, targetFrame.left + targetFrame.width() * 0.24331f, targetFrame.top + targetFrame.height() * 0.68419f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.28425f, targetFrame.top + targetFrame.height() * 0.68419f, targetFrame.left + targetFrame.width() * 0.31550f, targetFrame.top + targetFrame.height() * 0.71705f, targetFrame.left + targetFrame.width() * 0.31550f, targetFrame.top + targetFrame.height() * 0.75666f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.31550f, targetFrame.top + targetFrame.height() * 0.77463f, targetFrame.left + targetFrame.width() * 0.30901f, targetFrame.top + targetFrame.height() * 0.79090f, targetFrame.left + targetFrame.width() * 0.29769f, targetFrame.top + targetFrame.height() * 0.80353f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.29771f, targetFrame.top + targetFrame.height() * 0.80350f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.29234f, targetFrame.top + targetFrame.height() * 0.80971f, targetFrame.left + targetFrame.width() * 0.29274f, targetFrame.top + targetFrame.height() * 0.81906f, targetFrame.left + targetFrame.width() * 0.29864f, targetFrame.top + targetFrame.height() * 0.82477f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.34629f, targetFrame.top + targetFrame.height() * 0.87261f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36330f, targetFrame.top + targetFrame.height() * 0.88968f, targetFrame.left + targetFrame.width() * 0.39089f, targetFrame.top + targetFrame.height() * 0.88968f, targetFrame.left + targetFrame.width() * 0.40789f, targetFrame.top + targetFrame.height() * 0.87261f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77266f, targetFrame.top + targetFrame.height() * 0.50689f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77273f, targetFrame.top + targetFrame.height() * 0.50687f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.77873f, targetFrame.top + targetFrame.height() * 0.50537f, targetFrame.left + targetFrame.width() * 0.78325f, targetFrame.top + targetFrame.height() * 0.50041f, targetFrame.left + targetFrame.width() * 0.78422f, targetFrame.top + targetFrame.height() * 0.49428f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.86987f, targetFrame.top + targetFrame.height() * 0.40881f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.87045f, targetFrame.top + targetFrame.height() * 0.40837f, targetFrame.left + targetFrame.width() * 0.87077f, targetFrame.top + targetFrame.height() * 0.40782f, targetFrame.left + targetFrame.width() * 0.87131f, targetFrame.top + targetFrame.height() * 0.40736f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88982f, targetFrame.top + targetFrame.height() * 0.39180f, targetFrame.left + targetFrame.width() * 0.88975f, targetFrame.top + targetFrame.height() * 0.36355f, targetFrame.left + targetFrame.width() * 0.87324f, targetFrame.top + targetFrame.height() * 0.34697f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82512f, targetFrame.top + targetFrame.height() * 0.29914f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82507f, targetFrame.top + targetFrame.height() * 0.29910f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81965f, targetFrame.top + targetFrame.height() * 0.29365f, targetFrame.left + targetFrame.width() * 0.81105f, targetFrame.top + targetFrame.height() * 0.29304f, targetFrame.left + targetFrame.width() * 0.80492f, targetFrame.top + targetFrame.height() * 0.29768f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.79175f, targetFrame.top + targetFrame.height() * 0.30825f, targetFrame.left + targetFrame.width() * 0.77708f, targetFrame.top + targetFrame.height() * 0.31460f, targetFrame.left + targetFrame.width() * 0.75919f, targetFrame.top + targetFrame.height() * 0.31460f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.71825f, targetFrame.top + targetFrame.height() * 0.31460f, targetFrame.left + targetFrame.width() * 0.68652f, targetFrame.top + targetFrame.height() * 0.28174f, targetFrame.left + targetFrame.width() * 0.68652f, targetFrame.top + targetFrame.height() * 0.24213f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.68652f, targetFrame.top + targetFrame.height() * 0.22417f, targetFrame.left + targetFrame.width() * 0.69284f, targetFrame.top + targetFrame.height() * 0.20895f, targetFrame.left + targetFrame.width() * 0.70337f, targetFrame.top + targetFrame.height() * 0.19575f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.70337f, targetFrame.top + targetFrame.height() * 0.19574f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.70799f, targetFrame.top + targetFrame.height() * 0.18958f, targetFrame.left + targetFrame.width() * 0.70739f, targetFrame.top + targetFrame.height() * 0.18095f, targetFrame.left + targetFrame.width() * 0.70196f, targetFrame.top + targetFrame.height() * 0.17550f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.65428f, targetFrame.top + targetFrame.height() * 0.12763f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.64578f, targetFrame.top + targetFrame.height() * 0.11909f, targetFrame.left + targetFrame.width() * 0.63469f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.62348f, targetFrame.top + targetFrame.height() * 0.11458f);
		// close draws back to the contour's start so the filled boundary has no gap. The following
		// moveTo begins a separate contour in the same path, and the single drawPath call fills
		// all contours together under one winding rule.
		bezierPath.close();
		// This second contour runs the opposite way round from the first. On screen it goes top,
		// right, bottom, left, while the outer one goes top, left, bottom, right. The path's fill
		// type stays at its WINDING default, so the two cancel and the ticket shows as a ring.
		// Reversing the point order of either contour would fill the ticket solid.
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62348f, targetFrame.top + targetFrame.height() * 0.14599f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.62691f, targetFrame.top + targetFrame.height() * 0.14599f, targetFrame.left + targetFrame.width() * 0.63035f, targetFrame.top + targetFrame.height() * 0.14708f, targetFrame.left + targetFrame.width() * 0.63262f, targetFrame.top + targetFrame.height() * 0.14937f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.67209f, targetFrame.top + targetFrame.height() * 0.18899f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.66271f, targetFrame.top + targetFrame.height() * 0.20443f, targetFrame.left + targetFrame.width() * 0.65572f, targetFrame.top + targetFrame.height() * 0.22214f, targetFrame.left + targetFrame.width() * 0.65572f, targetFrame.top + targetFrame.height() * 0.24213f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.65572f, targetFrame.top + targetFrame.height() * 0.29837f, targetFrame.left + targetFrame.width() * 0.70157f, targetFrame.top + targetFrame.height() * 0.34552f, targetFrame.left + targetFrame.width() * 0.75919f, targetFrame.top + targetFrame.height() * 0.34552f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.77913f, targetFrame.top + targetFrame.height() * 0.34552f, targetFrame.left + targetFrame.width() * 0.79624f, targetFrame.top + targetFrame.height() * 0.33854f, targetFrame.left + targetFrame.width() * 0.81164f, targetFrame.top + targetFrame.height() * 0.32909f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85110f, targetFrame.top + targetFrame.height() * 0.36871f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85566f, targetFrame.top + targetFrame.height() * 0.37329f, targetFrame.left + targetFrame.width() * 0.85602f, targetFrame.top + targetFrame.height() * 0.38083f, targetFrame.left + targetFrame.width() * 0.85158f, targetFrame.top + targetFrame.height() * 0.38417f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85167f, targetFrame.top + targetFrame.height() * 0.38411f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85099f, targetFrame.top + targetFrame.height() * 0.38454f, targetFrame.left + targetFrame.width() * 0.85034f, targetFrame.top + targetFrame.height() * 0.38503f, targetFrame.left + targetFrame.width() * 0.84973f, targetFrame.top + targetFrame.height() * 0.38556f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76737f, targetFrame.top + targetFrame.height() * 0.46823f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.76743f, targetFrame.top + targetFrame.height() * 0.46829f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76425f, targetFrame.top + targetFrame.height() * 0.46542f, targetFrame.left + targetFrame.width() * 0.76003f, targetFrame.top + targetFrame.height() * 0.46400f, targetFrame.left + targetFrame.width() * 0.75578f, targetFrame.top + targetFrame.height() * 0.46437f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.75593f, targetFrame.top + targetFrame.height() * 0.46436f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.74746f, targetFrame.top + targetFrame.height() * 0.46510f, targetFrame.left + targetFrame.width() * 0.74119f, targetFrame.top + targetFrame.height() * 0.47260f, targetFrame.left + targetFrame.width() * 0.74193f, targetFrame.top + targetFrame.height() * 0.48111f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.74222f, targetFrame.top + targetFrame.height() * 0.48436f, targetFrame.left + targetFrame.width() * 0.74352f, targetFrame.top + targetFrame.height() * 0.48744f, targetFrame.left + targetFrame.width() * 0.74565f, targetFrame.top + targetFrame.height() * 0.48991f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.38624f, targetFrame.top + targetFrame.height() * 0.85087f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.38168f, targetFrame.top + targetFrame.height() * 0.85545f, targetFrame.left + targetFrame.width() * 0.37251f, targetFrame.top + targetFrame.height() * 0.85545f, targetFrame.left + targetFrame.width() * 0.36795f, targetFrame.top + targetFrame.height() * 0.85087f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.32849f, targetFrame.top + targetFrame.height() * 0.81126f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.33898f, targetFrame.top + targetFrame.height() * 0.79508f, targetFrame.left + targetFrame.width() * 0.34629f, targetFrame.top + targetFrame.height() * 0.77669f, targetFrame.left + targetFrame.width() * 0.34629f, targetFrame.top + targetFrame.height() * 0.75666f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.34629f, targetFrame.top + targetFrame.height() * 0.70043f, targetFrame.left + targetFrame.width() * 0.30093f, targetFrame.top + targetFrame.height() * 0.65327f, targetFrame.left + targetFrame.width() * 0.24331f, targetFrame.top + targetFrame.height() * 0.65327f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.22268f, targetFrame.top + targetFrame.height() * 0.65327f, targetFrame.left + targetFrame.width() * 0.20460f, targetFrame.top + targetFrame.height() * 0.66124f, targetFrame.left + targetFrame.width() * 0.18893f, targetFrame.top + targetFrame.height() * 0.67115f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.14947f, targetFrame.top + targetFrame.height() * 0.63153f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14491f, targetFrame.top + targetFrame.height() * 0.62696f, targetFrame.left + targetFrame.width() * 0.14491f, targetFrame.top + targetFrame.height() * 0.61775f, targetFrame.left + targetFrame.width() * 0.14947f, targetFrame.top + targetFrame.height() * 0.61317f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50991f, targetFrame.top + targetFrame.height() * 0.25324f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50984f, targetFrame.top + targetFrame.height() * 0.25317f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51578f, targetFrame.top + targetFrame.height() * 0.25935f, targetFrame.left + targetFrame.width() * 0.52558f, targetFrame.top + targetFrame.height() * 0.25952f, targetFrame.left + targetFrame.width() * 0.53174f, targetFrame.top + targetFrame.height() * 0.25355f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.53789f, targetFrame.top + targetFrame.height() * 0.24759f, targetFrame.left + targetFrame.width() * 0.53806f, targetFrame.top + targetFrame.height() * 0.23775f, targetFrame.left + targetFrame.width() * 0.53212f, targetFrame.top + targetFrame.height() * 0.23157f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53212f, targetFrame.top + targetFrame.height() * 0.23157f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.61434f, targetFrame.top + targetFrame.height() * 0.14937f);
		bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61662f, targetFrame.top + targetFrame.height() * 0.14708f, targetFrame.left + targetFrame.width() * 0.62005f, targetFrame.top + targetFrame.height() * 0.14599f, targetFrame.left + targetFrame.width() * 0.62348f, targetFrame.top + targetFrame.height() * 0.14599f);
		bezierPath.close();
		// The small slanted marks and the star below sit inside the ring's hole. There the two
		// outlines add up to a winding count of zero, so each of these contours fills on its own
		// whichever way it is traced.
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.56140f, targetFrame.top + targetFrame.height() * 0.27015f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.54985f, targetFrame.top + targetFrame.height() * 0.27788f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.54937f, targetFrame.top + targetFrame.height() * 0.29189f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.55274f, targetFrame.top + targetFrame.height() * 0.29624f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.57391f, targetFrame.top + targetFrame.height() * 0.31798f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.58739f, targetFrame.top + targetFrame.height() * 0.32233f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59846f, targetFrame.top + targetFrame.height() * 0.31412f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59894f, targetFrame.top + targetFrame.height() * 0.30059f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59605f, targetFrame.top + targetFrame.height() * 0.29576f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.57440f, targetFrame.top + targetFrame.height() * 0.27450f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.56140f, targetFrame.top + targetFrame.height() * 0.27015f);
		bezierPath.close();
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62589f, targetFrame.top + targetFrame.height() * 0.33489f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.61482f, targetFrame.top + targetFrame.height() * 0.34310f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.61434f, targetFrame.top + targetFrame.height() * 0.35663f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.61723f, targetFrame.top + targetFrame.height() * 0.36146f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63888f, targetFrame.top + targetFrame.height() * 0.38320f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.65187f, targetFrame.top + targetFrame.height() * 0.38755f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66342f, targetFrame.top + targetFrame.height() * 0.37934f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66390f, targetFrame.top + targetFrame.height() * 0.36581f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66102f, targetFrame.top + targetFrame.height() * 0.36098f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63936f, targetFrame.top + targetFrame.height() * 0.33924f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62589f, targetFrame.top + targetFrame.height() * 0.33489f);
		bezierPath.close();
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.69085f, targetFrame.top + targetFrame.height() * 0.40011f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.67979f, targetFrame.top + targetFrame.height() * 0.40784f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.67930f, targetFrame.top + targetFrame.height() * 0.42185f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.68219f, targetFrame.top + targetFrame.height() * 0.42620f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.70385f, targetFrame.top + targetFrame.height() * 0.44794f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.71684f, targetFrame.top + targetFrame.height() * 0.45229f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72839f, targetFrame.top + targetFrame.height() * 0.44456f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72887f, targetFrame.top + targetFrame.height() * 0.43055f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72550f, targetFrame.top + targetFrame.height() * 0.42620f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.70385f, targetFrame.top + targetFrame.height() * 0.40446f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.69085f, targetFrame.top + targetFrame.height() * 0.40011f);
		bezierPath.close();
		// Star outline: a ten-point polygon of straight segments. Inside the ring's hole its
		// winding count is nonzero, so it fills.
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.53734f, targetFrame.top + targetFrame.height() * 0.40736f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46660f, targetFrame.top + targetFrame.height() * 0.46920f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.38190f, targetFrame.top + targetFrame.height() * 0.43055f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.41848f, targetFrame.top + targetFrame.height() * 0.51703f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.35544f, targetFrame.top + targetFrame.height() * 0.58660f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44783f, targetFrame.top + targetFrame.height() * 0.57887f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.49403f, targetFrame.top + targetFrame.height() * 0.66100f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51424f, targetFrame.top + targetFrame.height() * 0.56969f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.60519f, targetFrame.top + targetFrame.height() * 0.55133f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.52483f, targetFrame.top + targetFrame.height() * 0.50302f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.53734f, targetFrame.top + targetFrame.height() * 0.40736f);
		bezierPath.close();
		// Hollow centre of the star. It is traced clockwise on screen while the star above runs
		// counterclockwise, so under WINDING it punches out and the star shows as an outline. Keep
		// the two directions opposed if points are edited.
		bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.49740f, targetFrame.top + targetFrame.height() * 0.48466f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.49547f, targetFrame.top + targetFrame.height() * 0.49867f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.49259f, targetFrame.top + targetFrame.height() * 0.51848f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50943f, targetFrame.top + targetFrame.height() * 0.52959f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.52194f, targetFrame.top + targetFrame.height() * 0.53587f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.50799f, targetFrame.top + targetFrame.height() * 0.53877f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48777f, targetFrame.top + targetFrame.height() * 0.54360f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48489f, targetFrame.top + targetFrame.height() * 0.56051f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48200f, targetFrame.top + targetFrame.height() * 0.57452f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.47430f, targetFrame.top + targetFrame.height() * 0.56196f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.46468f, targetFrame.top + targetFrame.height() * 0.54505f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44495f, targetFrame.top + targetFrame.height() * 0.54650f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.43099f, targetFrame.top + targetFrame.height() * 0.54795f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44013f, targetFrame.top + targetFrame.height() * 0.53877f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45409f, targetFrame.top + targetFrame.height() * 0.52331f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44639f, targetFrame.top + targetFrame.height() * 0.50495f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.44158f, targetFrame.top + targetFrame.height() * 0.49239f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.45409f, targetFrame.top + targetFrame.height() * 0.49867f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.47238f, targetFrame.top + targetFrame.height() * 0.50640f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48777f, targetFrame.top + targetFrame.height() * 0.49239f);
		bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.49740f, targetFrame.top + targetFrame.height() * 0.48466f);
		bezierPath.close();
	
		// Reset first so any earlier settings on the shared paint do not carry into this draw.
		// setFlags then replaces the whole flag set with anti-aliasing alone.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// FILL paints the interiors chosen by the winding rule. Switching to STROKE would outline
		// every contour instead, and the hole and island layout above would no longer matter.
		paint.setStyle(Paint.Style.FILL);
		// color is a packed ARGB int. A value whose alpha byte is zero, such as a bare 0xRRGGBB
		// literal, draws fully transparent.
		paint.setColor(color);
		canvas.drawPath(bezierPath, paint);
	}
	
}
