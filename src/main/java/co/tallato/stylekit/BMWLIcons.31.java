package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws the home icons as filled vector paths, each scaled to the frame passed in. Each icon
 * reuses its own static Paint, RectF and Path, so calls must stay on one thread.
 */
public class BMWLIcons {

	/**
	 * Draws the outlined home. The Path and Paint are shared statics that each call overwrites, so
	 * two concurrent calls would corrupt each other's drawing.
	 */
	public static void drawHomeEmpty(Canvas canvas, RectF frame, int color) {
		// This paint is reset further down before use, so settings left on it by an earlier call
		// never leak into this one.
		Paint paint = CacheForHomeEmpty.paint;

		// IconRect
		RectF bezierRect = CacheForHomeEmpty.bezierRect;
		// These 11 and 85 offsets are fixed and do not scale with the frame. At a 96x96 frame they
		// match the path's own edges: 0.11458 * 96 = 11 and 0.88542 * 96 = 85.
		bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);

		// BezierPath
		Path bezierPath = CacheForHomeEmpty.bezierPath;
		// Clears the contours from the previous call, otherwise they would pile up in the shared
		// path. Reset leaves the fill type as it was, and nothing here changes it.
		bezierPath.reset();
		// Every point is a fraction of the frame, so the icon stretches with a non-square frame.
		// For a 0,0,96,96 frame this point is 0.49710 * 96 = 47.72 by 0.11480 * 96 = 11.02.
		bezierPath.moveTo(frame.left + frame.width() * 0.49710F, frame.top + frame.height() * 0.11480F);
		bezierPath.lineTo(frame.left + frame.width() * 0.49697F, frame.top + frame.height() * 0.11483F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.49378F, frame.top + frame.height() * 0.11556F,
				frame.left + frame.width() * 0.49091F, frame.top + frame.height() * 0.11728F,
				frame.left + frame.width() * 0.48877F, frame.top + frame.height() * 0.11974F);
		bezierPath.lineTo(frame.left + frame.width() * 0.11879F, frame.top + frame.height() * 0.50348F);
		bezierPath.lineTo(frame.left + frame.width() * 0.11877F, frame.top + frame.height() * 0.50351F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.11290F, frame.top + frame.height() * 0.50978F,
				frame.left + frame.width() * 0.11325F, frame.top + frame.height() * 0.51960F,
				frame.left + frame.width() * 0.11954F, frame.top + frame.height() * 0.52545F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.12583F, frame.top + frame.height() * 0.53129F,
				frame.left + frame.width() * 0.13568F, frame.top + frame.height() * 0.53095F,
				frame.left + frame.width() * 0.14155F, frame.top + frame.height() * 0.52468F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19039F, frame.top + frame.height() * 0.47407F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19039F, frame.top + frame.height() * 0.86999F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19039F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.20587F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.79413F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80961F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80961F, frame.top + frame.height() * 0.86999F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80961F, frame.top + frame.height() * 0.47407F);
		bezierPath.lineTo(frame.left + frame.width() * 0.85847F, frame.top + frame.height() * 0.52470F);
		bezierPath.lineTo(frame.left + frame.width() * 0.85845F, frame.top + frame.height() * 0.52468F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.86432F, frame.top + frame.height() * 0.53095F,
				frame.left + frame.width() * 0.87417F, frame.top + frame.height() * 0.53129F,
				frame.left + frame.width() * 0.88046F, frame.top + frame.height() * 0.52545F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.88675F, frame.top + frame.height() * 0.51960F,
				frame.left + frame.width() * 0.88710F, frame.top + frame.height() * 0.50978F,
				frame.left + frame.width() * 0.88123F, frame.top + frame.height() * 0.50351F);
		bezierPath.lineTo(frame.left + frame.width() * 0.51113F, frame.top + frame.height() * 0.11962F);
		bezierPath.lineTo(frame.left + frame.width() * 0.51119F, frame.top + frame.height() * 0.11969F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.50768F, frame.top + frame.height() * 0.11581F,
				frame.left + frame.width() * 0.50244F, frame.top + frame.height() * 0.11396F,
				frame.left + frame.width() * 0.49726F, frame.top + frame.height() * 0.11477F);
		bezierPath.lineTo(frame.left + frame.width() * 0.49710F, frame.top + frame.height() * 0.11480F);
		bezierPath.close();
		// The inner outline runs opposite to the outer one. Under the winding fill it cuts out the
		// hollow of the house, so reversing either contour would fill the whole shape solid.
		bezierPath.moveTo(frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.15241F);
		bezierPath.lineTo(frame.left + frame.width() * 0.77865F, frame.top + frame.height() * 0.44176F);
		bezierPath.lineTo(frame.left + frame.width() * 0.77865F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.60836F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.60836F, frame.top + frame.height() * 0.54592F);
		bezierPath.lineTo(frame.left + frame.width() * 0.60836F, frame.top + frame.height() * 0.53049F);
		bezierPath.lineTo(frame.left + frame.width() * 0.59288F, frame.top + frame.height() * 0.53049F);
		bezierPath.lineTo(frame.left + frame.width() * 0.40712F, frame.top + frame.height() * 0.53049F);
		bezierPath.lineTo(frame.left + frame.width() * 0.39164F, frame.top + frame.height() * 0.53049F);
		bezierPath.lineTo(frame.left + frame.width() * 0.39164F, frame.top + frame.height() * 0.54592F);
		bezierPath.lineTo(frame.left + frame.width() * 0.39164F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22135F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22135F, frame.top + frame.height() * 0.44176F);
		bezierPath.lineTo(frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.15241F);
		bezierPath.close();
		// The chimney runs the same way as the outer outline. Where it overlaps the roof the
		// winding count is 2, which still fills.
		bezierPath.moveTo(frame.left + frame.width() * 0.65481F, frame.top + frame.height() * 0.19099F);
		bezierPath.lineTo(frame.left + frame.width() * 0.65481F, frame.top + frame.height() * 0.23777F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68577F, frame.top + frame.height() * 0.26960F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68577F, frame.top + frame.height() * 0.22186F);
		bezierPath.lineTo(frame.left + frame.width() * 0.71673F, frame.top + frame.height() * 0.22186F);
		bezierPath.lineTo(frame.left + frame.width() * 0.71673F, frame.top + frame.height() * 0.30191F);
		bezierPath.lineTo(frame.left + frame.width() * 0.74769F, frame.top + frame.height() * 0.33422F);
		bezierPath.lineTo(frame.left + frame.width() * 0.74769F, frame.top + frame.height() * 0.19099F);
		bezierPath.lineTo(frame.left + frame.width() * 0.65481F, frame.top + frame.height() * 0.19099F);
		bezierPath.close();
		// The door runs the same way as the inner outline. Inside the hollow its count returns to
		// nonzero, so the door is filled again.
		bezierPath.moveTo(frame.left + frame.width() * 0.42260F, frame.top + frame.height() * 0.56135F);
		bezierPath.lineTo(frame.left + frame.width() * 0.57740F, frame.top + frame.height() * 0.56135F);
		bezierPath.lineTo(frame.left + frame.width() * 0.57740F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.42260F, frame.top + frame.height() * 0.85455F);
		bezierPath.lineTo(frame.left + frame.width() * 0.42260F, frame.top + frame.height() * 0.56135F);
		bezierPath.close();

		// Layer
		paint.reset();

		// BezierDrawing
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// FILL is needed because stroking these thin outline contours would thicken every edge.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(bezierPath, paint);

	}

	/**
	 * Draws the solid home. It uses its own cache, separate from the outline icon, but has the
	 * same single-thread rule.
	 */
	public static void drawHomeFilled(Canvas canvas, RectF frame, int color) {
		Paint paint = CacheForHomeFilled.paint;

		// IconRect
		RectF bezierRect = CacheForHomeFilled.bezierRect;
		bezierRect.set(frame.left + 11, frame.top + 11, frame.left + 85, frame.top + 85);

		// BezierPath
		Path bezierPath = CacheForHomeFilled.bezierPath;
		bezierPath.reset();
		// The outer contour leaves a notch between 0.39166 and 0.60834 wide, from 0.53039 down to
		// the bottom. The door below sits inside it, and the uncovered edges of the notch draw the
		// gap around the door.
		bezierPath.moveTo(frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.11458F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.49588F, frame.top + frame.height() * 0.11458F,
				frame.left + frame.width() * 0.49180F, frame.top + frame.height() * 0.11637F,
				frame.left + frame.width() * 0.48888F, frame.top + frame.height() * 0.11941F);
		bezierPath.lineTo(frame.left + frame.width() * 0.11887F, frame.top + frame.height() * 0.50338F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.11296F, frame.top + frame.height() * 0.50952F,
				frame.left + frame.width() * 0.11320F, frame.top + frame.height() * 0.51917F,
				frame.left + frame.width() * 0.11936F, frame.top + frame.height() * 0.52508F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.12552F, frame.top + frame.height() * 0.53098F,
				frame.left + frame.width() * 0.13566F, frame.top + frame.height() * 0.53076F,
				frame.left + frame.width() * 0.14160F, frame.top + frame.height() * 0.52460F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19045F, frame.top + frame.height() * 0.47395F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19045F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.39166F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.39166F, frame.top + frame.height() * 0.53039F);
		bezierPath.lineTo(frame.left + frame.width() * 0.60834F, frame.top + frame.height() * 0.53039F);
		bezierPath.lineTo(frame.left + frame.width() * 0.60834F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80955F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80955F, frame.top + frame.height() * 0.47395F);
		bezierPath.lineTo(frame.left + frame.width() * 0.85840F, frame.top + frame.height() * 0.52460F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.86143F, frame.top + frame.height() * 0.52775F,
				frame.left + frame.width() * 0.86545F, frame.top + frame.height() * 0.52942F,
				frame.left + frame.width() * 0.86952F, frame.top + frame.height() * 0.52942F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.87337F, frame.top + frame.height() * 0.52941F,
				frame.left + frame.width() * 0.87766F, frame.top + frame.height() * 0.52795F,
				frame.left + frame.width() * 0.88064F, frame.top + frame.height() * 0.52508F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.88680F, frame.top + frame.height() * 0.51917F,
				frame.left + frame.width() * 0.88704F, frame.top + frame.height() * 0.50954F,
				frame.left + frame.width() * 0.88113F, frame.top + frame.height() * 0.50338F);
		bezierPath.lineTo(frame.left + frame.width() * 0.51112F, frame.top + frame.height() * 0.11941F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.50820F, frame.top + frame.height() * 0.11637F,
				frame.left + frame.width() * 0.50412F, frame.top + frame.height() * 0.11458F,
				frame.left + frame.width() * 0.50000F, frame.top + frame.height() * 0.11458F);
		bezierPath.close();
		// The chimney overlaps the roof in the same direction as the outer contour, so the overlap
		// stays filled.
		bezierPath.moveTo(frame.left + frame.width() * 0.65477F, frame.top + frame.height() * 0.19080F);
		bezierPath.lineTo(frame.left + frame.width() * 0.65477F, frame.top + frame.height() * 0.23759F);
		bezierPath.lineTo(frame.left + frame.width() * 0.74764F, frame.top + frame.height() * 0.33406F);
		bezierPath.lineTo(frame.left + frame.width() * 0.74764F, frame.top + frame.height() * 0.19080F);
		bezierPath.lineTo(frame.left + frame.width() * 0.65477F, frame.top + frame.height() * 0.19080F);
		bezierPath.close();
		// The door rectangle, 0.42261 to 0.57739, lies wholly inside the notch and touches no
		// other contour, so its direction does not affect the result.
		bezierPath.moveTo(frame.left + frame.width() * 0.42261F, frame.top + frame.height() * 0.56126F);
		bezierPath.lineTo(frame.left + frame.width() * 0.42261F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.57739F, frame.top + frame.height() * 0.88542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.57739F, frame.top + frame.height() * 0.56126F);
		bezierPath.lineTo(frame.left + frame.width() * 0.42261F, frame.top + frame.height() * 0.56126F);
		bezierPath.close();

		// Layer
		paint.reset();

		// BezierDrawing
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(bezierPath, paint);
	}

	/**
	 * The cached objects are built once when the class is first used, avoiding new allocations on
	 * every draw.
	 */
	private static class CacheForHomeEmpty {
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();

	}

	private static class CacheForHomeFilled {
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

}
