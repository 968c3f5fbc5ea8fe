package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector icon drawers that scale their shapes to the given frame. Each icon reuses its own static
 * Paint, RectF and Path objects instead of allocating new ones on every draw.
 */
public class BMWLIcons {

	/**
	 * Scratch objects shared by every drawPinterestColor call. Each call overwrites them, so two
	 * draws must not run at the same time.
	 */
	private static class CacheForPinterestColor {

		private static Paint paint = new Paint();
		private static RectF group = new RectF();
		private static RectF ovalRect = new RectF();
		private static Path ovalPath = new Path();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	} 
	
	/**
	 * Scratch objects shared by every drawFlickrColor call. The same one-at-a-time rule applies.
	 */
	private static class CacheForFlickrColor {
		
		private static Paint paint = new Paint();
		private static RectF group = new RectF();
		private static RectF rectangleRect = new RectF();
		private static Path rectanglePath = new Path();
		private static RectF ovalRect = new RectF();
		private static Path ovalPath = new Path();
		private static RectF oval2Rect = new RectF();
		private static Path oval2Path = new Path();
	} 
	
	/**
	 * Draws a pinterest icon in color
	 */
	public static void drawPinterestColor(Canvas canvas, RectF frame) {
		// Local Colors
		int whiteColor = Color.argb(255, 255, 255, 255);
		int redColor = Color.argb(255, 198, 26, 36);

		// //// Group
		RectF group = CacheForPinterestColor.group;
		// The icon is inset about 11.5% on each side, and floor(x + 0.5) rounds each edge to a
		// whole offset. With a 96-wide frame, 96*0.11458 gives 11 and 96*0.88542 gives 85, so the
		// group spans 74 px.
		group.set(frame.left + (float) Math.floor(frame.width() * 0.11458f + 0.5f), frame.top + (float) Math.floor(frame.height() * 0.11458f + 0.5f), frame.left + (float) Math.floor(frame.width() * 0.88542f + 0.5f), frame.top
				+ (float) Math.floor(frame.height() * 0.88542f + 0.5f));

		// //// Oval Drawing
		RectF ovalRect = CacheForPinterestColor.ovalRect;
		// The oval fills the whole group, with its size rounded to whole pixels.
		ovalRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() + 0.5f));

		Path ovalPath = CacheForPinterestColor.ovalPath;
		// Without this reset, the cached path would still hold the oval from the previous call and
		// grow with every draw.
		ovalPath.reset();
		ovalPath.addOval(ovalRect, Path.Direction.CW);

		Paint paint = CacheForPinterestColor.paint;
		// Reset clears colour and style left over from the last draw, including the anti-alias
		// flag, so that flag is set again next.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		
		// The red disc is drawn first, so the white mark that follows is painted on top of it.
		paint.setColor(redColor);
		canvas.drawPath(ovalPath, paint);
		
		// //// Bezier Drawing
		RectF bezierRect = CacheForPinterestColor.bezierRect;
		bezierRect.set(group.left + (float) Math.floor(group.width() * 0.19037f + 0.41f) + 0.09f, group.top + (float) Math.floor(group.height() * 0.15353f + 0.14f) + 0.36f, group.left
				+ (float) Math.floor(group.width() * 0.80624f - 0.16f) + 0.66f, group.top + (float) Math.floor(group.height() * 0.96566f + 0.04f) + 0.46f);

		Path bezierPath = CacheForPinterestColor.bezierPath;
		bezierPath.reset();
		// Every point is a fraction of the group, so the mark scales with the frame. The path ends
		// next to its start point, and the FILL style closes the remaining gap.
		bezierPath.moveTo(group.left + group.width() * 0.31718f, group.top + group.height() * 0.96503f);
		bezierPath.cubicTo(group.left + group.width() * 0.31637f, group.top + group.height() * 0.94792f, group.left + group.width() * 0.31647f, group
				.top + group.height() * 0.85947f, group.left + group.width() * 0.37805f, group.top + group.height() * 0.59532f);
		bezierPath.cubicTo(group.left + group.width() * 0.38629f, group.top + group.height() * 0.50721f, group.left + group.width() * 0.37484f, group
				.top + group.height() * 0.47592f, group.left + group.width() * 0.37484f, group.top + group.height() * 0.43929f);
		bezierPath.cubicTo(group.left + group.width() * 0.37484f, group.top + group.height() * 0.35621f, group.left + group.width() * 0.418f, group
				.top + group.height() * 0.33874f, group.left + group.width() * 0.44321f, group.top + group.height() * 0.33874f);
		bezierPath.cubicTo(group.left + group.width() * 0.47916f, group.top + group.height() * 0.33874f, group.left + group.width() * 0.52879f, group
				.top + group.height() * 0.35247f, group.left + group.width() * 0.52879f, group.top + group.height() * 0.41039f);
		bezierPath.cubicTo(group.left + group.width() * 0.52879f, group.top + group.height() * 0.47674f, group.left + group.width() * 0.47468f, group
				.top + group.height() * 0.49418f, group.left + group.width() * 0.47468f, group.top + group.height() * 0.49418f);
		bezierPath.cubicTo(group.left + group.width() * 0.47468f, group.top + group.height() * 0.49418f, group.left + group.width() * 0.47079f, group
				.top + group.height() * 0.51116f, group.left + group.width() * 0.46632f, group.top + group.height() * 0.55829f);
		bezierPath.cubicTo(group.left + group.width() * 0.46182f, group.top + group.height() * 0.60553f, group.left + group.width() * 0.48068f, group
				.top + group.height() * 0.65661f, group.left + group.width() * 0.55771f, group.top + group.height() * 0.65661f);
		bezierPath.cubicTo(group.left + group.width() * 0.68126f, group.top + group.height() * 0.65661f, group.left + group.width() * 0.70029f, group
				.top + group.height() * 0.48518f, group.left + group.width() * 0.70029f, group.top + group.height() * 0.43803f);
		bezierPath.cubicTo(group.left + group.width() * 0.70029f, group.top + group.height() * 0.37284f, group.left + group.width() * 0.65255f, group
				.top + group.height() * 0.24053f, group.left + group.width() * 0.50424f, group.top + group.height() * 0.24053f);
		bezierPath.cubicTo(group.left + group.width() * 0.30647f, group.top + group.height() * 0.24053f, group.left + group.width() * 0.27245f, group
				.top + group.height() * 0.41774f, group.left + group.width() * 0.27245f, group.top + group.height() * 0.46497f);
		bezierPath.cubicTo(group.left + group.width() * 0.27245f, group.top + group.height() * 0.48518f, group.left + group.width() * 0.27803f, group
				.top + group.height() * 0.52084f, group.left + group.width() * 0.28184f, group.top + group.height() * 0.53611f);
		bezierPath.cubicTo(group.left + group.width() * 0.31918f, group.top + group.height() * 0.54213f, group.left + group.width() * 0.31532f, group
				.top + group.height() * 0.59326f, group.left + group.width() * 0.29937f, group.top + group.height() * 0.60782f);
		bezierPath.cubicTo(group.left + group.width() * 0.28161f, group.top + group.height() * 0.62374f, group.left + group.width() * 0.19037f, group
				.top + group.height() * 0.64276f, group.left + group.width() * 0.19037f, group.top + group.height() * 0.44253f);
		bezierPath.cubicTo(group.left + group.width() * 0.19037f, group.top + group.height() * 0.25184f, group.left + group.width() * 0.36034f, group
				.top + group.height() * 0.15353f, group.left + group.width() * 0.50953f, group.top + group.height() * 0.15353f);
		bezierPath.cubicTo(group.left + group.width() * 0.65153f, group.top + group.height() * 0.15353f, group.left + group.width() * 0.80624f, group
				.top + group.height() * 0.25155f, group.left + group.width() * 0.80624f, group.top + group.height() * 0.44032f);
		bezierPath.cubicTo(group.left + group.width() * 0.80624f, group.top + group.height() * 0.60879f, group.left + group.width() * 0.68508f, group
				.top + group.height() * 0.74145f, group.left + group.width() * 0.55784f, group.top + group.height() * 0.74145f);
		bezierPath.cubicTo(group.left + group.width() * 0.48147f, group.top + group.height() * 0.74145f, group.left + group.width() * 0.44097f, group
				.top + group.height() * 0.6785f, group.left + group.width() * 0.44097f, group.top + group.height() * 0.6785f);
		bezierPath.cubicTo(group.left + group.width() * 0.44097f, group.top + group.height() * 0.73742f, group.left + group.width() * 0.33274f, group
				.top + group.height() * 0.93992f, group.left + group.width() * 0.31889f, group.top + group.height() * 0.96566f);

		// The same Paint is reused for the mark, so it is reset again before the colour changes.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(whiteColor);
		canvas.drawPath(bezierPath, paint);
	} 
	
	/**
	 * Draws a flickr icon using colors
	 */
	public static void drawFlickrColor(Canvas canvas, RectF frame) {
		// Local Colors
		int blueColor = Color.argb(255, 19, 78, 178);
		int pinkColor = Color.argb(255, 252, 34, 110);
		int lightBlueColor = Color.argb(255, 218, 225, 229);
		
		// //// Group
	    RectF group = CacheForFlickrColor.group;
	    // This uses the same rounded inset as the Pinterest icon, so both icons line up in equal
	    // frames.
	    group.set(frame.left + (float)Math.floor(frame.width() * 0.11458f + 0.5f), frame.top + (float)Math.floor(frame.height() * 0.11458f + 0.5f), frame.left + (float)Math.floor(frame.width() * 0.88542f + 0.5f), frame.top + (float)Math.floor(frame.height() * 0.88542f + 0.5f));
	    
		// //// Rectangle Drawing
		RectF rectangleRect = CacheForFlickrColor.rectangleRect;
		rectangleRect.set(group.left, group.top, group.left + (float)Math.floor(group.width() + 0.5f), group.top + (float)Math.floor(group.height() + 0.5f));
		
		Path rectanglePath = CacheForFlickrColor.rectanglePath;
		rectanglePath.reset();
		// The corner radius is a fixed 10 units and does not scale with the frame. Small frames
		// therefore get relatively rounder corners.
		rectanglePath.addRoundRect(rectangleRect, 10, 10, Path.Direction.CW);
		
		Paint paint = CacheForFlickrColor.paint;
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(lightBlueColor);
		// The light background is drawn before the two discs, so they appear on top of it.
		canvas.drawPath(rectanglePath, paint);
		
		// //// Oval Drawing
		RectF ovalRect = CacheForFlickrColor.ovalRect;
		// The left disc spans 8% to 47% of the width and is centred vertically. For a 74-px group
		// it lands at x 6..35 and y 23..51.
		ovalRect.set(group.left + (float)Math.floor(group.width() * 0.08108f + 0.5f), group.top + (float)Math.floor(group.height() * 0.31081f + 0.5f), group.left + (float)Math.floor(group.width() * 0.47297f + 0.5f), group.top + (float)Math.floor(group.height() * 0.68919f + 0.5f));
		
		Path ovalPath = CacheForFlickrColor.ovalPath;
		ovalPath.reset();
		ovalPath.addOval(ovalRect, Path.Direction.CW);
		
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(blueColor);
		canvas.drawPath(ovalPath, paint);
		
		// //// Oval 2 Drawing
		RectF oval2Rect = CacheForFlickrColor.oval2Rect;
		// The right disc mirrors the left one around the centre. For a 74-px group it sits at x
		// 39..68, leaving a 4-px gap between the discs.
		oval2Rect.set(group.left + (float)Math.floor(group.width() * 0.52703f + 0.5f), group.top + (float)Math.floor(group.height() * 0.31081f + 0.5f), group.left + (float)Math.floor(group.width() * 0.91892f + 0.5f), group.top + (float)Math.floor(group.height() * 0.68919f + 0.5f));
		
		Path oval2Path = CacheForFlickrColor.oval2Path;
		oval2Path.reset();
		oval2Path.addOval(oval2Rect, Path.Direction.CW);
		
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(pinkColor);
		canvas.drawPath(oval2Path, paint);
	}

}
