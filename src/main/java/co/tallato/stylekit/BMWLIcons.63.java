package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing helpers for the style kit's icons.
 */
public class BMWLIcons {

	/**
	 * Holds one Paint, RectF and Path that every call to drawNotifications resets and refills, so
	 * drawing allocates no new objects. Because these are static, calls on different threads must
	 * not overlap, or one call's path and paint settings replace the other's mid-draw.
	 */
	private static class CacheForNotifications {
		private  static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills the notifications icon in color (an ARGB int, so its alpha applies) scaled to frame.
	 * Each point is frame.left + frame.width() * fx and frame.top + frame.height() * fy, so a
	 * non-square frame stretches the icon. A zero-width or zero-height frame collapses every point
	 * onto one edge and nothing visible is drawn. A null frame throws NullPointerException at its
	 * first use; a null canvas throws at drawPath.
	 */
	public static void drawNotifications(Canvas canvas, RectF frame, int color) {
		//// General Declarations
		Paint paint = CacheForNotifications.paint;

		//// Frames
		RectF bezierRect = CacheForNotifications.bezierRect;
		bezierRect.set(frame.left + 29.0f, frame.top + 15.0f, frame.left + 85.0f, frame.top + 81.0f);

		//// Bezier Drawing
		Path bezierPath = CacheForNotifications.bezierPath;
		// The path is shared, so without this reset each call would add its contours on top of the
		// previous call's and the icon would be drawn several times over.
		bezierPath.reset();
		// For frame (0, 0, 96, 96) this first point is x = 0.34814 * 96 ≈ 33.42 and y = 0.15625 *
		// 96 = 15.0.
		bezierPath.moveTo(frame.left + frame.width() * 0.34814f, frame.top + frame.height() * 0.15625f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.32288f, frame.top + frame.height() * 0.15625f, frame.left + frame.width() * 0.30208f, frame.top + frame.height() * 0.17741f, frame.left + frame.width() * 0.30208f, frame.top + frame.height() * 0.20313f);
		bezierPath.lineTo(frame.left + frame.width() * 0.30208f, frame.top + frame.height() * 0.79688f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.30208f, frame.top + frame.height() * 0.82259f, frame.left + frame.width() * 0.32288f, frame.top + frame.height() * 0.84375f, frame.left + frame.width() * 0.34814f, frame.top + frame.height() * 0.84375f);
		bezierPath.lineTo(frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.84375f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68041f, frame.top + frame.height() * 0.84375f, frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.82259f, frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.79688f);
		bezierPath.lineTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.60937f);
		bezierPath.lineTo(frame.left + frame.width() * 0.83936f, frame.top + frame.height() * 0.60937f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.86454f, frame.top + frame.height() * 0.60937f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.58821f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.5625f);
		bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.37656f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.35002f, frame.left + frame.width() * 0.86402f, frame.top + frame.height() * 0.32813f, frame.left + frame.width() * 0.83795f, frame.top + frame.height() * 0.32813f);
		bezierPath.lineTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.32813f);
		bezierPath.lineTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.20313f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.17741f, frame.left + frame.width() * 0.68041f, frame.top + frame.height() * 0.15625f, frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.15625f);
		bezierPath.lineTo(frame.left + frame.width() * 0.34814f, frame.top + frame.height() * 0.15625f);
		// Each close() ends one contour and the next moveTo starts another; all five contours are
		// filled together by the single drawPath below.
		bezierPath.close();
		// This contour (0.33279..0.6705 wide, 0.26562..0.71875 tall) runs in the opposite
		// direction to the outer one. The path's fill type is never set here, so whether a contour
		// shows as a cut-out or as solid depends on its point order; reversing the points of any
		// contour can flip that area.
		bezierPath.moveTo(frame.left + frame.width() * 0.33279f, frame.top + frame.height() * 0.26562f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6705f, frame.top + frame.height() * 0.26562f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6705f, frame.top + frame.height() * 0.32813f);
		bezierPath.lineTo(frame.left + frame.width() * 0.54911f, frame.top + frame.height() * 0.32813f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.52304f, frame.top + frame.height() * 0.32813f, frame.left + frame.width() * 0.50164f, frame.top + frame.height() * 0.35002f, frame.left + frame.width() * 0.50164f, frame.top + frame.height() * 0.37656f);
		bezierPath.lineTo(frame.left + frame.width() * 0.50164f, frame.top + frame.height() * 0.5625f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.50164f, frame.top + frame.height() * 0.58821f, frame.left + frame.width() * 0.52252f, frame.top + frame.height() * 0.60937f, frame.left + frame.width() * 0.5477f, frame.top + frame.height() * 0.60937f);
		bezierPath.lineTo(frame.left + frame.width() * 0.57639f, frame.top + frame.height() * 0.60937f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.57573f, frame.top + frame.height() * 0.61452f, frame.left + frame.width() * 0.57575f, frame.top + frame.height() * 0.62171f, frame.left + frame.width() * 0.57435f, frame.top + frame.height() * 0.62503f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.57157f, frame.top + frame.height() * 0.63167f, frame.left + frame.width() * 0.56745f, frame.top + frame.height() * 0.63657f, frame.left + frame.width() * 0.5572f, frame.top + frame.height() * 0.64285f);
		bezierPath.lineTo(frame.left + frame.width() * 0.5572f, frame.top + frame.height() * 0.64285f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.54993f, frame.top + frame.height() * 0.6473f, frame.left + frame.width() * 0.54758f, frame.top + frame.height() * 0.6569f, frame.left + frame.width() * 0.55195f, frame.top + frame.height() * 0.6643f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.55472f, frame.top + frame.height() * 0.669f, frame.left + frame.width() * 0.55972f, frame.top + frame.height() * 0.67188f, frame.left + frame.width() * 0.56511f, frame.top + frame.height() * 0.67188f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.59938f, frame.top + frame.height() * 0.67188f, frame.left + frame.width() * 0.64181f, frame.top + frame.height() * 0.6556f, frame.left + frame.width() * 0.66382f, frame.top + frame.height() * 0.60937f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6705f, frame.top + frame.height() * 0.60937f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6705f, frame.top + frame.height() * 0.71875f);
		bezierPath.lineTo(frame.left + frame.width() * 0.33279f, frame.top + frame.height() * 0.71875f);
		bezierPath.lineTo(frame.left + frame.width() * 0.33279f, frame.top + frame.height() * 0.26562f);
		bezierPath.close();
		// This contour reaches from x 0.53235 to 0.85471, past the previous contour's right edge
		// at 0.6705 and into the outer contour's right-hand part, so what gets filled where they
		// overlap also depends on contour direction.
		bezierPath.moveTo(frame.left + frame.width() * 0.54911f, frame.top + frame.height() * 0.35938f);
		bezierPath.lineTo(frame.left + frame.width() * 0.68328f, frame.top + frame.height() * 0.35938f);
		bezierPath.lineTo(frame.left + frame.width() * 0.68338f, frame.top + frame.height() * 0.35939f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68506f, frame.top + frame.height() * 0.35966f, frame.left + frame.width() * 0.68677f, frame.top + frame.height() * 0.35965f, frame.left + frame.width() * 0.68845f, frame.top + frame.height() * 0.35935f);
		bezierPath.lineTo(frame.left + frame.width() * 0.83795f, frame.top + frame.height() * 0.35938f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.8472f, frame.top + frame.height() * 0.35938f, frame.left + frame.width() * 0.85471f, frame.top + frame.height() * 0.367f, frame.left + frame.width() * 0.85471f, frame.top + frame.height() * 0.37656f);
		bezierPath.lineTo(frame.left + frame.width() * 0.85471f, frame.top + frame.height() * 0.5625f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.85471f, frame.top + frame.height() * 0.57288f, frame.left + frame.width() * 0.8495f, frame.top + frame.height() * 0.57812f, frame.left + frame.width() * 0.83936f, frame.top + frame.height() * 0.57812f);
		bezierPath.lineTo(frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.57812f);
		bezierPath.lineTo(frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.57812f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.64869f, frame.top + frame.height() * 0.57812f, frame.left + frame.width() * 0.64293f, frame.top + frame.height() * 0.58223f, frame.left + frame.width() * 0.64072f, frame.top + frame.height() * 0.58841f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.6322f, frame.top + frame.height() * 0.61217f, frame.left + frame.width() * 0.61858f, frame.top + frame.height() * 0.62444f, frame.left + frame.width() * 0.60343f, frame.top + frame.height() * 0.63171f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.60727f, frame.top + frame.height() * 0.62006f, frame.left + frame.width() * 0.6091f, frame.top + frame.height() * 0.60803f, frame.left + frame.width() * 0.6091f, frame.top + frame.height() * 0.59375f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6091f, frame.top + frame.height() * 0.59375f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.6091f, frame.top + frame.height() * 0.58512f, frame.left + frame.width() * 0.60223f, frame.top + frame.height() * 0.57812f, frame.left + frame.width() * 0.59375f, frame.top + frame.height() * 0.57812f);
		bezierPath.lineTo(frame.left + frame.width() * 0.5477f, frame.top + frame.height() * 0.57812f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53756f, frame.top + frame.height() * 0.57812f, frame.left + frame.width() * 0.53235f, frame.top + frame.height() * 0.57288f, frame.left + frame.width() * 0.53235f, frame.top + frame.height() * 0.5625f);
		bezierPath.lineTo(frame.left + frame.width() * 0.53235f, frame.top + frame.height() * 0.37656f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53235f, frame.top + frame.height() * 0.367f, frame.left + frame.width() * 0.53986f, frame.top + frame.height() * 0.35938f, frame.left + frame.width() * 0.54911f, frame.top + frame.height() * 0.35938f);
		bezierPath.close();
		bezierPath.moveTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.39063f);
		bezierPath.lineTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.39063f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.69273f, frame.top + frame.height() * 0.39063f, frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.39762f, frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.40625f);
		bezierPath.lineTo(frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.40631f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.40722f, frame.left + frame.width() * 0.68593f, frame.top + frame.height() * 0.40812f, frame.left + frame.width() * 0.68609f, frame.top + frame.height() * 0.40902f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.66812f, frame.top + frame.height() * 0.41545f, frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.43265f, frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.45312f);
		bezierPath.lineTo(frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.5f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.65515f, frame.top + frame.height() * 0.50862f, frame.left + frame.width() * 0.64828f, frame.top + frame.height() * 0.51562f, frame.left + frame.width() * 0.6398f, frame.top + frame.height() * 0.51562f);
		bezierPath.lineTo(frame.left + frame.width() * 0.6398f, frame.top + frame.height() * 0.53125f);
		bezierPath.lineTo(frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.53125f);
		bezierPath.lineTo(frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.53125f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68586f, frame.top + frame.height() * 0.53988f, frame.left + frame.width() * 0.69273f, frame.top + frame.height() * 0.54687f, frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.54687f);
		bezierPath.lineTo(frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.54687f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.70968f, frame.top + frame.height() * 0.54687f, frame.left + frame.width() * 0.71656f, frame.top + frame.height() * 0.53988f, frame.left + frame.width() * 0.71656f, frame.top + frame.height() * 0.53125f);
		bezierPath.lineTo(frame.left + frame.width() * 0.76261f, frame.top + frame.height() * 0.53125f);
		bezierPath.lineTo(frame.left + frame.width() * 0.76261f, frame.top + frame.height() * 0.51562f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.75414f, frame.top + frame.height() * 0.51562f, frame.left + frame.width() * 0.74726f, frame.top + frame.height() * 0.50862f, frame.left + frame.width() * 0.74726f, frame.top + frame.height() * 0.5f);
		bezierPath.lineTo(frame.left + frame.width() * 0.74726f, frame.top + frame.height() * 0.45312f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.74726f, frame.top + frame.height() * 0.43264f, frame.left + frame.width() * 0.73428f, frame.top + frame.height() * 0.4154f, frame.left + frame.width() * 0.71629f, frame.top + frame.height() * 0.40903f);
		bezierPath.lineTo(frame.left + frame.width() * 0.71628f, frame.top + frame.height() * 0.40909f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.71645f, frame.top + frame.height() * 0.4082f, frame.left + frame.width() * 0.71654f, frame.top + frame.height() * 0.40729f, frame.left + frame.width() * 0.71656f, frame.top + frame.height() * 0.40638f);
		bezierPath.lineTo(frame.left + frame.width() * 0.71656f, frame.top + frame.height() * 0.40625f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.71656f, frame.top + frame.height() * 0.39762f, frame.left + frame.width() * 0.70968f, frame.top + frame.height() * 0.39063f, frame.left + frame.width() * 0.70121f, frame.top + frame.height() * 0.39063f);
		bezierPath.close();
		// Closing contour: a bar 0.44024..0.56305 wide and 0.76563..0.79688 tall, with half-round
		// ends of radius 0.01535 of the width, built from two cubics per end.
		bezierPath.moveTo(frame.left + frame.width() * 0.45559f, frame.top + frame.height() * 0.76563f);
		bezierPath.lineTo(frame.left + frame.width() * 0.5477f, frame.top + frame.height() * 0.76563f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.55617f, frame.top + frame.height() * 0.76563f, frame.left + frame.width() * 0.56305f, frame.top + frame.height() * 0.77263f, frame.left + frame.width() * 0.56305f, frame.top + frame.height() * 0.78125f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.56305f, frame.top + frame.height() * 0.78988f, frame.left + frame.width() * 0.55617f, frame.top + frame.height() * 0.79688f, frame.left + frame.width() * 0.5477f, frame.top + frame.height() * 0.79688f);
		bezierPath.lineTo(frame.left + frame.width() * 0.45559f, frame.top + frame.height() * 0.79688f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.44712f, frame.top + frame.height() * 0.79688f, frame.left + frame.width() * 0.44024f, frame.top + frame.height() * 0.78988f, frame.left + frame.width() * 0.44024f, frame.top + frame.height() * 0.78125f);
		bezierPath.cubicTo(frame.left + frame.width() * 0.44024f, frame.top + frame.height() * 0.77263f, frame.left + frame.width() * 0.44712f, frame.top + frame.height() * 0.76563f, frame.left + frame.width() * 0.45559f, frame.top + frame.height() * 0.76563f);
		bezierPath.close();
		// The Paint is shared, so reset clears any style, shader, stroke or color left by an
		// earlier call. setFlags then replaces all flags at once, leaving anti-aliasing as the
		// only one set.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// FILL, not stroke: the shape is defined entirely by its outline contours, so a stroke
		// would draw their edges instead of the solid icon.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(bezierPath, paint);
	}

}
