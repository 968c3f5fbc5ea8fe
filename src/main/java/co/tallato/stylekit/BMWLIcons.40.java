package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static draw helpers for vector icons. Each icon keeps its own Paint, RectF and Path in a nested
 * holder, so repeated draws allocate nothing. A holder's objects are created the first time its
 * icon is drawn.
 */
public class BMWLIcons
{
	/**
	 * Every call to drawParkingFilled overwrites these objects, so such calls must not run at the
	 * same time, for example from two threads.
	 */
	private static class CacheForParkingFilled
	{
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Every call to drawParkingEmpty overwrites these objects, so such calls must not run at the
	 * same time.
	 */
	private static class CacheForParkingEmpty
	{
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Every call to drawPoliceBadgeFilled overwrites these objects, so such calls must not run at
	 * the same time.
	 */
	private static class CacheForPoliceBadgeFilled
	{
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills the police badge shape, with a star cut out of its middle, into targetFrame on canvas
	 * using fillColor. Neither argument may be null. A null targetFrame fails before anything is
	 * drawn, while a null canvas fails only after the cached path has been rebuilt.
	 */
	public static void drawPoliceBadgeFilled(Canvas canvas, RectF targetFrame, int fillColor)
	{
		// General Declarations
		Paint paint = CacheForPoliceBadgeFilled.paint;
		RectF bezierRect = CacheForPoliceBadgeFilled.bezierRect;

		bezierRect.set(targetFrame.left + 17.0f, targetFrame.top + 11.0f, targetFrame.left + 79.0f, targetFrame.top + 85.0f);

		//// Police-Badge-Filled Drawing
		Path bezierPath = CacheForPoliceBadgeFilled.bezierPath;

		// The path is shared across calls, so it must be emptied before it is rebuilt. Without
		// this, each call would append another copy of the badge to the earlier ones.
		bezierPath.reset();
		// Every point is a fraction of the frame's width or height added to its left or top, so
		// the shape scales with targetFrame. For a frame at left 10 with width 96, x = 10 +
		// 0.80217 * 96 ≈ 87.0. A frame that is not square stretches the shape. A zero width or
		// height collapses it so nothing visible fills, and a frame with right less than left
		// gives a mirrored drawing.
		bezierPath.moveTo(targetFrame.left + (0.80217f * targetFrame.width()), targetFrame.top + (0.41873f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.79385f * targetFrame.width()),
						   targetFrame.top + (0.38698f * targetFrame.height()),
						   targetFrame.left + (0.78601f * targetFrame.width()),
						   targetFrame.top + (0.357f * targetFrame.height()),
						   targetFrame.left + (0.78601f * targetFrame.width()),
						   targetFrame.top + (0.315f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.78601f * targetFrame.width()),
						   targetFrame.top + (0.26274f * targetFrame.height()),
						   targetFrame.left + (0.82063f * targetFrame.width()),
						   targetFrame.top + (0.19981f * targetFrame.height()),
						   targetFrame.left + (0.82096f * targetFrame.width()),
						   targetFrame.top + (0.19918f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.82432f * targetFrame.width()),
						   targetFrame.top + (0.19317f * targetFrame.height()),
						   targetFrame.left + (0.82327f * targetFrame.width()),
						   targetFrame.top + (0.18564f * targetFrame.height()),
						   targetFrame.left + (0.81841f * targetFrame.width()),
						   targetFrame.top + (0.18077f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.7569f * targetFrame.width()),
						  targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.75114f * targetFrame.width()),
						   targetFrame.top + (0.11332f * targetFrame.height()),
						   targetFrame.left + (0.74093f * targetFrame.width()),
						   targetFrame.top + (0.11332f * targetFrame.height()),
						   targetFrame.left + (0.73516f * targetFrame.width()),
						   targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.71511f * targetFrame.width()),
						   targetFrame.top + (0.13919f * targetFrame.height()),
						   targetFrame.left + (0.67045f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()),
						   targetFrame.left + (0.62137f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.57358f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()),
						   targetFrame.left + (0.53125f * targetFrame.width()),
						   targetFrame.top + (0.13952f * targetFrame.height()),
						   targetFrame.left + (0.51087f * targetFrame.width()),
						   targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.50486f * targetFrame.width()),
						   targetFrame.top + (0.11308f * targetFrame.height()),
						   targetFrame.left + (0.49514f * targetFrame.width()),
						   targetFrame.top + (0.11308f * targetFrame.height()),
						   targetFrame.left + (0.48913f * targetFrame.width()),
						   targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.46877f * targetFrame.width()),
						   targetFrame.top + (0.13952f * targetFrame.height()),
						   targetFrame.left + (0.42644f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()),
						   targetFrame.left + (0.37864f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.32956f * targetFrame.width()),
						   targetFrame.top + (0.15219f * targetFrame.height()),
						   targetFrame.left + (0.28489f * targetFrame.width()),
						   targetFrame.top + (0.13921f * targetFrame.height()),
						   targetFrame.left + (0.26484f * targetFrame.width()),
						   targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.25883f * targetFrame.width()),
						   targetFrame.top + (0.11308f * targetFrame.height()),
						   targetFrame.left + (0.24911f * targetFrame.width()),
						   targetFrame.top + (0.11308f * targetFrame.height()),
						   targetFrame.left + (0.2431f * targetFrame.width()),
						   targetFrame.top + (0.1191f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.18159f * targetFrame.width()),
						  targetFrame.top + (0.18077f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.17673f * targetFrame.width()),
						   targetFrame.top + (0.18564f * targetFrame.height()),
						   targetFrame.left + (0.17568f * targetFrame.width()),
						   targetFrame.top + (0.19317f * targetFrame.height()),
						   targetFrame.left + (0.17904f * targetFrame.width()),
						   targetFrame.top + (0.19918f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.17937f * targetFrame.width()),
						   targetFrame.top + (0.19981f * targetFrame.height()),
						   targetFrame.left + (0.21399f * targetFrame.width()),
						   targetFrame.top + (0.26257f * targetFrame.height()),
						   targetFrame.left + (0.21399f * targetFrame.width()),
						   targetFrame.top + (0.315f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.21399f * targetFrame.width()),
						   targetFrame.top + (0.35791f * targetFrame.height()),
						   targetFrame.left + (0.20608f * targetFrame.width()),
						   targetFrame.top + (0.38794f * targetFrame.height()),
						   targetFrame.left + (0.19772f * targetFrame.width()),
						   targetFrame.top + (0.41974f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.18805f * targetFrame.width()),
						   targetFrame.top + (0.45651f * targetFrame.height()),
						   targetFrame.left + (0.17708f * targetFrame.width()),
						   targetFrame.top + (0.49817f * targetFrame.height()),
						   targetFrame.left + (0.17708f * targetFrame.width()),
						   targetFrame.top + (0.56475f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.17708f * targetFrame.width()),
						   targetFrame.top + (0.75265f * targetFrame.height()),
						   targetFrame.left + (0.34812f * targetFrame.width()),
						   targetFrame.top + (0.82179f * targetFrame.height()),
						   targetFrame.left + (0.44001f * targetFrame.width()),
						   targetFrame.top + (0.85895f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.46273f * targetFrame.width()),
						   targetFrame.top + (0.86813f * targetFrame.height()),
						   targetFrame.left + (0.48233f * targetFrame.width()),
						   targetFrame.top + (0.87606f * targetFrame.height()),
						   targetFrame.left + (0.49084f * targetFrame.width()),
						   targetFrame.top + (0.88238f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.49356f * targetFrame.width()),
						   targetFrame.top + (0.88441f * targetFrame.height()),
						   targetFrame.left + (0.49679f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.5f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.50321f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.50644f * targetFrame.width()),
						   targetFrame.top + (0.88441f * targetFrame.height()),
						   targetFrame.left + (0.50916f * targetFrame.width()),
						   targetFrame.top + (0.88238f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.51767f * targetFrame.width()),
						   targetFrame.top + (0.87607f * targetFrame.height()),
						   targetFrame.left + (0.53727f * targetFrame.width()),
						   targetFrame.top + (0.86813f * targetFrame.height()),
						   targetFrame.left + (0.56f * targetFrame.width()),
						   targetFrame.top + (0.85895f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.65188f * targetFrame.width()),
						   targetFrame.top + (0.82179f * targetFrame.height()),
						   targetFrame.left + (0.82292f * targetFrame.width()),
						   targetFrame.top + (0.75265f * targetFrame.height()),
						   targetFrame.left + (0.82292f * targetFrame.width()),
						   targetFrame.top + (0.56475f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.82292f * targetFrame.width()),
						   targetFrame.top + (0.49794f * targetFrame.height()),
						   targetFrame.left + (0.81189f * targetFrame.width()),
						   targetFrame.top + (0.45585f * targetFrame.height()),
						   targetFrame.left + (0.80217f * targetFrame.width()),
						   targetFrame.top + (0.41873f * targetFrame.height()));
		bezierPath.close();
		// The star is a second contour that runs the opposite way round from the badge outline.
		// Under the path's default winding fill the two cancel, so the star is cut out and the
		// background shows through. Reversing the order of these points would fill the star solid
		// instead.
		bezierPath.moveTo(targetFrame.left + (0.60918f * targetFrame.width()), targetFrame.top + (0.64954f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.5f * targetFrame.width()), targetFrame.top + (0.58633f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39082f * targetFrame.width()), targetFrame.top + (0.64954f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.41696f * targetFrame.width()), targetFrame.top + (0.52621f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.32316f * targetFrame.width()), targetFrame.top + (0.44296f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.44772f * targetFrame.width()), targetFrame.top + (0.43063f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.5f * targetFrame.width()), targetFrame.top + (0.315f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.55074f * targetFrame.width()), targetFrame.top + (0.43063f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.67531f * targetFrame.width()), targetFrame.top + (0.44296f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.5815f * targetFrame.width()), targetFrame.top + (0.52621f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.60918f * targetFrame.width()), targetFrame.top + (0.64954f * targetFrame.height()));
		bezierPath.close();

		// The cached paint may still hold settings from the previous call. Resetting it first
		// means only the settings below apply.
		paint.reset();
		// Anti-aliasing smooths the curved and diagonal edges, which otherwise show visible steps
		// at small icon sizes.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// FILL is what makes the cut-outs work. With a stroke style, every contour, the holes
		// included, would be drawn as a line.
		paint.setStyle(Paint.Style.FILL);
		// fillColor is a packed ARGB int, so its top byte sets the opacity. A value with a zero
		// alpha byte, such as 0x00FF0000, draws nothing.
		paint.setColor(fillColor);

		//draw path
		canvas.drawPath(bezierPath, paint);
	}

	/**
	 * Draws the empty parking icon: a rounded-square outline with a solid letter shape inside,
	 * scaled to targetFrame and filled with fillColor. All four contours go into one path, so
	 * their winding directions decide what is solid.
	 */
	public static void drawParkingEmpty(Canvas canvas, RectF targetFrame, int fillColor)
	{
		// General Declarations
		Paint paint = CacheForParkingEmpty.paint;
		RectF bezierRect = CacheForParkingEmpty.bezierRect;

		bezierRect.set(targetFrame.left + 14.0f, targetFrame.top + 11.0f, targetFrame.left + 82.0f, targetFrame.top + 85.0f);

		//// Parking-Empty Drawing
		Path bezierPath = CacheForParkingEmpty.bezierPath;

		// The cached path must be emptied first, or the contours of earlier calls would stay in it
		// and be drawn again.
		bezierPath.reset();
		bezierPath.moveTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.16868f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()),
						   targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.13728f * targetFrame.height()),
						   targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.14583f * targetFrame.width()), targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.86272f * targetFrame.height()),
						   targetFrame.left + (0.16868f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.19643f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.80357f * targetFrame.width()), targetFrame.top + (0.88542f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.83132f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.86272f * targetFrame.height()),
						   targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.85417f * targetFrame.width()), targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.13728f * targetFrame.height()),
						   targetFrame.left + (0.83132f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()),
						   targetFrame.left + (0.80357f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.close();
		// The inner rounded rectangle winds opposite to the outer one, so only the band between
		// them fills, and the icon reads as an outline even though the paint style is FILL. Its
		// inset of about 0.034 of the frame on each side sets the border thickness, about 3.2 px
		// on a 96 px frame.
		bezierPath.moveTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.1481f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.80357f * targetFrame.width()), targetFrame.top + (0.1481f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.81292f * targetFrame.width()),
						   targetFrame.top + (0.1481f * targetFrame.height()),
						   targetFrame.left + (0.82044f * targetFrame.width()),
						   targetFrame.top + (0.15556f * targetFrame.height()),
						   targetFrame.left + (0.82044f * targetFrame.width()),
						   targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.82044f * targetFrame.width()), targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.82044f * targetFrame.width()),
						   targetFrame.top + (0.84444f * targetFrame.height()),
						   targetFrame.left + (0.81292f * targetFrame.width()),
						   targetFrame.top + (0.8519f * targetFrame.height()),
						   targetFrame.left + (0.80357f * targetFrame.width()),
						   targetFrame.top + (0.8519f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.8519f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.18708f * targetFrame.width()),
						   targetFrame.top + (0.8519f * targetFrame.height()),
						   targetFrame.left + (0.17956f * targetFrame.width()),
						   targetFrame.top + (0.84444f * targetFrame.height()),
						   targetFrame.left + (0.17956f * targetFrame.width()),
						   targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.17956f * targetFrame.width()), targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.17956f * targetFrame.width()),
						   targetFrame.top + (0.15556f * targetFrame.height()),
						   targetFrame.left + (0.18708f * targetFrame.width()),
						   targetFrame.top + (0.1481f * targetFrame.height()),
						   targetFrame.left + (0.19643f * targetFrame.width()),
						   targetFrame.top + (0.1481f * targetFrame.height()));
		bezierPath.close();
		// The letter winds the same way as the outer rectangle, so inside the hollow its winding
		// count is nonzero again and it is filled.
		bezierPath.moveTo(targetFrame.left + (0.35665f * targetFrame.width()), targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.35665f * targetFrame.width()), targetFrame.top + (0.7346f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.7346f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.54713f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.5506f * targetFrame.width()), targetFrame.top + (0.54713f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.6754f * targetFrame.width()),
						   targetFrame.top + (0.54713f * targetFrame.height()),
						   targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.44313f * targetFrame.height()),
						   targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.42302f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.40459f * targetFrame.height()),
						   targetFrame.left + (0.6754f * targetFrame.width()),
						   targetFrame.top + (0.29891f * targetFrame.height()),
						   targetFrame.left + (0.5506f * targetFrame.width()),
						   targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.35665f * targetFrame.width()), targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.close();
		// The letter's counter winds opposite to the letter, so it stays open.
		bezierPath.moveTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.334f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.54216f * targetFrame.width()), targetFrame.top + (0.334f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.61131f * targetFrame.width()),
						   targetFrame.top + (0.334f * targetFrame.height()),
						   targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.37443f * targetFrame.height()),
						   targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.42302f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.47162f * targetFrame.height()),
						   targetFrame.left + (0.61131f * targetFrame.width()),
						   targetFrame.top + (0.51152f * targetFrame.height()),
						   targetFrame.left + (0.54216f * targetFrame.width()),
						   targetFrame.top + (0.51152f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.51152f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.334f * targetFrame.height()));
		bezierPath.close();

		// The cached paint is reset so that only the settings below apply.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// FILL is needed even for this outline icon, because the outline is the filled band
		// between two contours.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);

		//draw path
		canvas.drawPath(bezierPath, paint);
	}

	/**
	 * Draws the filled parking icon: a solid rounded square with the letter shape cut out of it,
	 * scaled to targetFrame and filled with fillColor. All three contours go into one path, so
	 * their winding directions decide what is solid.
	 */
	public static void drawParkingFilled(Canvas canvas, RectF targetFrame, int fillColor)
	{
		// General Declarations
		Paint paint = CacheForParkingFilled.paint;
		RectF bezierRect = CacheForParkingFilled.bezierRect;

		bezierRect.set(targetFrame.left + 14.0f, targetFrame.top + 11.0f, targetFrame.left + 82.0f, targetFrame.top + 85.0f);

		//// Parking-Filled Drawing
		Path bezierPath = CacheForParkingFilled.bezierPath;

		// The cached path must be emptied first, or the contours of earlier calls would stay in it
		// and be drawn again.
		bezierPath.reset();
		bezierPath.moveTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.16853f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()),
						   targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.13714f * targetFrame.height()),
						   targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.14583f * targetFrame.width()), targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.14583f * targetFrame.width()),
						   targetFrame.top + (0.86286f * targetFrame.height()),
						   targetFrame.left + (0.16853f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.19643f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.80357f * targetFrame.width()), targetFrame.top + (0.88542f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.83147f * targetFrame.width()),
						   targetFrame.top + (0.88542f * targetFrame.height()),
						   targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.86286f * targetFrame.height()),
						   targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.83514f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.85417f * targetFrame.width()), targetFrame.top + (0.16486f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.85417f * targetFrame.width()),
						   targetFrame.top + (0.13714f * targetFrame.height()),
						   targetFrame.left + (0.83147f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()),
						   targetFrame.left + (0.80357f * targetFrame.width()),
						   targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.19643f * targetFrame.width()), targetFrame.top + (0.11458f * targetFrame.height()));
		bezierPath.close();
		// This letter contour runs clockwise on screen, the opposite way to the square above, so
		// under the default winding fill it is cut out of the filled square. This is the reverse
		// of the empty icon, where the letter is the solid part.
		bezierPath.moveTo(targetFrame.left + (0.36508f * targetFrame.width()), targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.5506f * targetFrame.width()), targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.6754f * targetFrame.width()),
						   targetFrame.top + (0.29891f * targetFrame.height()),
						   targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.40459f * targetFrame.height()),
						   targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.42302f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.68025f * targetFrame.width()),
						   targetFrame.top + (0.44313f * targetFrame.height()),
						   targetFrame.left + (0.6754f * targetFrame.width()),
						   targetFrame.top + (0.55027f * targetFrame.height()),
						   targetFrame.left + (0.5506f * targetFrame.width()),
						   targetFrame.top + (0.55027f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.55027f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.7346f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.36508f * targetFrame.width()), targetFrame.top + (0.7346f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.36508f * targetFrame.width()), targetFrame.top + (0.29891f * targetFrame.height()));
		bezierPath.close();
		// The letter's inner contour runs the same way as the outer square. It brings the winding
		// count back to nonzero, so the counter inside the cut-out letter is drawn solid.
		bezierPath.moveTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.33243f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.51676f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.54216f * targetFrame.width()), targetFrame.top + (0.51676f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.61131f * targetFrame.width()),
						   targetFrame.top + (0.51676f * targetFrame.height()),
						   targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.47162f * targetFrame.height()),
						   targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.42302f * targetFrame.height()));
		bezierPath.cubicTo(targetFrame.left + (0.64019f * targetFrame.width()),
						   targetFrame.top + (0.37443f * targetFrame.height()),
						   targetFrame.left + (0.61131f * targetFrame.width()),
						   targetFrame.top + (0.33243f * targetFrame.height()),
						   targetFrame.left + (0.54216f * targetFrame.width()),
						   targetFrame.top + (0.33243f * targetFrame.height()));
		bezierPath.lineTo(targetFrame.left + (0.39881f * targetFrame.width()), targetFrame.top + (0.33243f * targetFrame.height()));
		bezierPath.close();

		// The cached paint is reset so that only the settings below apply.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);

		//draw path
		canvas.drawPath(bezierPath, paint);

	}

}
