package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

// Vector icon drawing. The filled shop icon is drawn into a given frame,
// using cached paint, rectangle and path objects.
public class BMWLIcons {

	/**
	 * Each call reuses these same objects instead of allocating, so calls must not overlap: a
	 * second call would reset the path and paint while the first is still using them.
	 */
	private static class CacheForShopFilled {
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills the shop shape in fillColor, scaled to frame. Every point is frame.left/top plus a
	 * fraction of the frame's width/height. A non-square frame stretches the icon, and a zero-size
	 * frame collapses it to a point at its top-left corner.
	 */
	public static void drawShopFilled(Canvas canvas, RectF frame, final int fillColor) {
		Paint paint = CacheForShopFilled.paint;
		RectF bezierRect = CacheForShopFilled.bezierRect;
		bezierRect.set(frame.left + 11f, frame.top + 11f, frame.left + 85f, frame.top + 85f);
		Path bezierPath = CacheForShopFilled.bezierPath;
		// The path is cached, so without this reset each call would add its subpaths on top of the
		// ones from earlier calls.
		bezierPath.reset();
		// Outer outline, worked for a 96 x 96 frame at the origin: 0.11458 * 96 = 11.0 and 0.88542
		// * 96 = 85.0, so the shape spans 11 to 85 vertically. 0.13210 * 96 = 12.7 gives the left
		// wall.
		bezierPath.moveTo(frame.left + 0.13210f * frame.width(), frame.top + 0.11458f * frame.height());
		bezierPath.lineTo(frame.left + 0.13210f * frame.width(), frame.top + 0.20635f * frame.height());
		bezierPath.lineTo(frame.left + 0.12991f * frame.width(), frame.top + 0.22183f * frame.height());
		bezierPath.cubicTo(frame.left + 0.12930f * frame.width(), frame.top + 0.22565f * frame.height(), frame.left + 0.11458f * frame.width(), frame.top + 0.31550f * frame.height(), frame.left + 0.11458f * frame.width(), frame.top + 0.36235f * frame.height());
		bezierPath.cubicTo(frame.left + 0.11458f * frame.width(), frame.top + 0.39204f * frame.height(), frame.left + 0.12119f * frame.width(), frame.top + 0.41572f * frame.height(), frame.left + 0.13320f * frame.width(), frame.top + 0.43290f * frame.height());
		// This tiny curve, and the matching one on the right, joins the rounded awning corner back
		// onto the straight wall.
		bezierPath.cubicTo(frame.left + 0.13282f * frame.width(), frame.top + 0.43267f * frame.height(), frame.left + 0.13247f * frame.width(), frame.top + 0.43256f * frame.height(), frame.left + 0.13210f * frame.width(), frame.top + 0.43232f * frame.height());
		bezierPath.lineTo(frame.left + 0.13210f * frame.width(), frame.top + 0.88542f * frame.height());
		bezierPath.lineTo(frame.left + 0.86790f * frame.width(), frame.top + 0.88542f * frame.height());
		bezierPath.lineTo(frame.left + 0.86790f * frame.width(), frame.top + 0.43232f * frame.height());
		bezierPath.cubicTo(frame.left + 0.86752f * frame.width(), frame.top + 0.43252f * frame.height(), frame.left + 0.86718f * frame.width(), frame.top + 0.43270f * frame.height(), frame.left + 0.86680f * frame.width(), frame.top + 0.43290f * frame.height());
		bezierPath.cubicTo(frame.left + 0.87881f * frame.width(), frame.top + 0.41572f * frame.height(), frame.left + 0.88542f * frame.width(), frame.top + 0.39204f * frame.height(), frame.left + 0.88542f * frame.width(), frame.top + 0.36235f * frame.height());
		bezierPath.cubicTo(frame.left + 0.88542f * frame.width(), frame.top + 0.31544f * frame.height(), frame.left + 0.87072f * frame.width(), frame.top + 0.22563f * frame.height(), frame.left + 0.87009f * frame.width(), frame.top + 0.22183f * frame.height());
		bezierPath.lineTo(frame.left + 0.86735f * frame.width(), frame.top + 0.20635f * frame.height());
		bezierPath.lineTo(frame.left + 0.86790f * frame.width(), frame.top + 0.20635f * frame.height());
		bezierPath.lineTo(frame.left + 0.86790f * frame.width(), frame.top + 0.11458f * frame.height());
		bezierPath.lineTo(frame.left + 0.13210f * frame.width(), frame.top + 0.11458f * frame.height());
		bezierPath.close();
		// The following subpaths run clockwise on screen, opposite to the outline. Under the
		// default non-zero winding fill they are cut out as holes. Reversing any one of them would
		// fill it in instead.
		bezierPath.moveTo(frame.left + 0.16167f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.23722f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.23722f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.cubicTo(frame.left + 0.22574f * frame.width(), frame.top + 0.41896f * frame.height(), frame.left + 0.20955f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.19342f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.16435f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.14962f * frame.width(), frame.top + 0.40497f * frame.height(), frame.left + 0.14962f * frame.width(), frame.top + 0.36235f * frame.height());
		bezierPath.cubicTo(frame.left + 0.14962f * frame.width(), frame.top + 0.32952f * frame.height(), frame.left + 0.15764f * frame.width(), frame.top + 0.27082f * frame.height(), frame.left + 0.16167f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		// The four middle awning openings share one shape, each shifted right by about 0.12263 of
		// the width. For example, 0.27225 + 0.12263 = 0.39488, which is close to the next
		// opening's 0.39489.
		bezierPath.moveTo(frame.left + 0.27225f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.35985f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.35985f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.cubicTo(frame.left + 0.34838f * frame.width(), frame.top + 0.41896f * frame.height(), frame.left + 0.33218f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.31605f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.29992f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.28372f * frame.width(), frame.top + 0.41894f * frame.height(), frame.left + 0.27225f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.lineTo(frame.left + 0.27225f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		bezierPath.moveTo(frame.left + 0.39489f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.48248f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.48248f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.cubicTo(frame.left + 0.47101f * frame.width(), frame.top + 0.41896f * frame.height(), frame.left + 0.45481f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.43868f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.42255f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.40636f * frame.width(), frame.top + 0.41894f * frame.height(), frame.left + 0.39489f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.lineTo(frame.left + 0.39489f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		bezierPath.moveTo(frame.left + 0.51752f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.60511f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.60511f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.cubicTo(frame.left + 0.59364f * frame.width(), frame.top + 0.41896f * frame.height(), frame.left + 0.57745f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.56132f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.54519f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.52899f * frame.width(), frame.top + 0.41894f * frame.height(), frame.left + 0.51752f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.lineTo(frame.left + 0.51752f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		bezierPath.moveTo(frame.left + 0.64015f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.72775f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.72775f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.cubicTo(frame.left + 0.71628f * frame.width(), frame.top + 0.41896f * frame.height(), frame.left + 0.70008f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.68395f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.66782f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.65162f * frame.width(), frame.top + 0.41894f * frame.height(), frame.left + 0.64015f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.lineTo(frame.left + 0.64015f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		// The rightmost opening uses the leftmost one's curved outer edge, flipped to the right
		// side. 1 - 0.76278 = 0.23722 matches the left opening's inner edge.
		bezierPath.moveTo(frame.left + 0.76278f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.lineTo(frame.left + 0.83779f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.cubicTo(frame.left + 0.84196f * frame.width(), frame.top + 0.27077f * frame.height(), frame.left + 0.85038f * frame.width(), frame.top + 0.32952f * frame.height(), frame.left + 0.85038f * frame.width(), frame.top + 0.36235f * frame.height());
		bezierPath.cubicTo(frame.left + 0.85038f * frame.width(), frame.top + 0.40497f * frame.height(), frame.left + 0.83565f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.80658f * frame.width(), frame.top + 0.42659f * frame.height());
		bezierPath.cubicTo(frame.left + 0.79045f * frame.width(), frame.top + 0.42659f * frame.height(), frame.left + 0.77426f * frame.width(), frame.top + 0.41894f * frame.height(), frame.left + 0.76278f * frame.width(), frame.top + 0.40651f * frame.height());
		bezierPath.lineTo(frame.left + 0.76278f * frame.width(), frame.top + 0.24306f * frame.height());
		bezierPath.close();
		// Two rectangular openings in the lower half. The second reaches 0.84871, which leaves a
		// strip above the bottom edge at 0.88542.
		bezierPath.moveTo(frame.left + 0.23722f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.lineTo(frame.left + 0.51752f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.lineTo(frame.left + 0.51752f * frame.width(), frame.top + 0.77530f * frame.height());
		bezierPath.lineTo(frame.left + 0.23722f * frame.width(), frame.top + 0.77530f * frame.height());
		bezierPath.lineTo(frame.left + 0.23722f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.close();
		bezierPath.moveTo(frame.left + 0.60511f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.lineTo(frame.left + 0.76278f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.lineTo(frame.left + 0.76278f * frame.width(), frame.top + 0.84871f * frame.height());
		bezierPath.lineTo(frame.left + 0.60511f * frame.width(), frame.top + 0.84871f * frame.height());
		bezierPath.lineTo(frame.left + 0.60511f * frame.width(), frame.top + 0.55506f * frame.height());
		bezierPath.close();
		// The paint is cached too, so it is reset to drop any state left over from earlier use.
		// setFlags then replaces all flags, leaving anti-aliasing as the only one set.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
		canvas.drawPath(bezierPath, paint);
	}

}
