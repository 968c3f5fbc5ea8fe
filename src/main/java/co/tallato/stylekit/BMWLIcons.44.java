package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds icon drawing routines as static methods. Each icon sits in its own region with a private
 * cache class for the objects it reuses.
 */
public class BMWLIcons
{
	//region ShopEmpty drawing

	private static class CacheForShopEmpty
	{
		/**
		 * These objects are allocated once and reused on every call, so drawing does not allocate.
		 * Because they are static and shared, two calls must not run at the same time on different
		 * threads. Any state left in them is overwritten at the start of each call.
		 */
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills the ShopEmpty icon into targetSize with one color in a single drawPath call. Every
	 * point is left or top plus a fixed fraction of width or height, so the icon stretches with
	 * the rect and is not kept square. A rect with zero width or height collapses the shape to no
	 * area and draws nothing visible. A rect whose right is less than its left, or whose bottom is
	 * less than its top, mirrors the icon across that edge. The canvas is not saved, clipped or
	 * transformed here, so the icon lands wherever the canvas's current matrix puts targetSize. A
	 * null targetSize throws NullPointerException before anything is drawn, while a null canvas
	 * throws only after the path is built.
	 */
	@SuppressWarnings("SameParameterValue")
	public static void drawShopEmpty(Canvas canvas, RectF targetSize, int drawingColor)
	{
		// bezierRect
		Paint paint = CacheForShopEmpty.paint;
		RectF bezierRect = CacheForShopEmpty.bezierRect;

		bezierRect.set((targetSize.left + 11F), (targetSize.top + 11F), (targetSize.left + 85.0f), (targetSize.top + 85.0f));

		Path bezierPath = CacheForShopEmpty.bezierPath;

		// The path is kept between calls. Without this reset, every call would append another full
		// set of contours, still placed by the earlier targetSize values, and the path would grow
		// on every draw.
		bezierPath.reset();

		// The fill uses the default non-zero winding rule, since the fill type is never set. This
		// outer contour runs down the left side, right along the bottom, up the right side and
		// back left along the top. Every later contour traced the other way round cancels it and
		// cuts a hole, and one traced the same way fills again. Reversing the point order of any
		// later contour therefore turns its hole solid, or its solid part into a hole. With
		// targetSize (0, 0, 96, 96), the fractions 0.11458 and 0.88542 land on 11.0 and 85.0, and
		// 0.13210 lands on about 12.68. With (10, 20, 110, 70), which is width 100 and height 50,
		// this first point is (23.21, 25.73).
		bezierPath.moveTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.11458F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.13294F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.22413F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.22470F * targetSize.height());
		// The left side bows outward to 0.11458 of the width, past the straight edge at 0.13210,
		// between about 0.22 and 0.43 of the height. The curves on the right side mirror it around
		// the middle, at 1 - 0.13210 = 0.86790 and 1 - 0.11458 = 0.88542.
		bezierPath.cubicTo(targetSize.left + 0.13098F * targetSize.width(), targetSize.top + 0.23038F * targetSize.height(),
		                   targetSize.left + 0.11458F * targetSize.width(), targetSize.top + 0.31350F * targetSize.height(),
		                   targetSize.left + 0.11458F * targetSize.width(), targetSize.top + 0.36235F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.11458F * targetSize.width(), targetSize.top + 0.38765F * targetSize.height(),
		                   targetSize.left + 0.11931F * targetSize.width(), targetSize.top + 0.41184F * targetSize.height(),
		                   targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.43118F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.86706F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.14962F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.60183F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.60895F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.75950F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.76662F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.85038F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.88542F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.86706F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.43118F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.88069F * targetSize.width(), targetSize.top + 0.41184F * targetSize.height(),
		                   targetSize.left + 0.88542F * targetSize.width(), targetSize.top + 0.38765F * targetSize.height(),
		                   targetSize.left + 0.88542F * targetSize.width(), targetSize.top + 0.36235F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.88542F * targetSize.width(), targetSize.top + 0.31404F * targetSize.height(),
		                   targetSize.left + 0.86935F * targetSize.width(), targetSize.top + 0.23321F * targetSize.height(),
		                   targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.22585F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.22592F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.86791F * targetSize.width(), targetSize.top + 0.22549F * targetSize.height(),
		                   targetSize.left + 0.86791F * targetSize.width(), targetSize.top + 0.22506F * targetSize.height(),
		                   targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.22464F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.22413F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.13294F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.86790F * targetSize.width(), targetSize.top + 0.11458F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.85038F * targetSize.width(), targetSize.top + 0.11458F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.14962F * targetSize.width(), targetSize.top + 0.11458F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.13210F * targetSize.width(), targetSize.top + 0.11458F * targetSize.height());
		bezierPath.close();

		// This contour goes right, down, left and up, the opposite way to the outer contour, so
		// the band just below the top edge is left empty.
		bezierPath.moveTo(targetSize.left + 0.16714F * targetSize.width(), targetSize.top + 0.15129F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.83286F * targetSize.width(), targetSize.top + 0.15129F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.83286F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.74855F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.74863F * targetSize.width(), targetSize.top + 0.20637F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.74633F * targetSize.width(), targetSize.top + 0.20586F * targetSize.height(),
		                   targetSize.left + 0.74396F * targetSize.width(), targetSize.top + 0.20583F * targetSize.height(),
		                   targetSize.left + 0.74165F * targetSize.width(), targetSize.top + 0.20630F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.62646F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.62654F * targetSize.width(), targetSize.top + 0.20637F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.62476F * targetSize.width(), targetSize.top + 0.20587F * targetSize.height(),
		                   targetSize.left + 0.62292F * targetSize.width(), targetSize.top + 0.20567F * targetSize.height(),
		                   targetSize.left + 0.62109F * targetSize.width(), targetSize.top + 0.20577F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.62087F * targetSize.width(), targetSize.top + 0.20581F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.62029F * targetSize.width(), targetSize.top + 0.20599F * targetSize.height(),
		                   targetSize.left + 0.61971F * targetSize.width(), targetSize.top + 0.20620F * targetSize.height(),
		                   targetSize.left + 0.61914F * targetSize.width(), targetSize.top + 0.20644F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.50383F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.50391F * targetSize.width(), targetSize.top + 0.20637F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.50213F * targetSize.width(), targetSize.top + 0.20587F * targetSize.height(),
		                   targetSize.left + 0.50029F * targetSize.width(), targetSize.top + 0.20567F * targetSize.height(),
		                   targetSize.left + 0.49846F * targetSize.width(), targetSize.top + 0.20577F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.49824F * targetSize.width(), targetSize.top + 0.20581F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.49765F * targetSize.width(), targetSize.top + 0.20599F * targetSize.height(),
		                   targetSize.left + 0.49707F * targetSize.width(), targetSize.top + 0.20620F * targetSize.height(),
		                   targetSize.left + 0.49651F * targetSize.width(), targetSize.top + 0.20644F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.38120F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.38128F * targetSize.width(), targetSize.top + 0.20637F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.37950F * targetSize.width(), targetSize.top + 0.20587F * targetSize.height(),
		                   targetSize.left + 0.37766F * targetSize.width(), targetSize.top + 0.20567F * targetSize.height(),
		                   targetSize.left + 0.37582F * targetSize.width(), targetSize.top + 0.20577F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.37561F * targetSize.width(), targetSize.top + 0.20581F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.37502F * targetSize.width(), targetSize.top + 0.20599F * targetSize.height(),
		                   targetSize.left + 0.37444F * targetSize.width(), targetSize.top + 0.20620F * targetSize.height(),
		                   targetSize.left + 0.37387F * targetSize.width(), targetSize.top + 0.20644F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.26021F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25857F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25864F * targetSize.width(), targetSize.top + 0.20637F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.25687F * targetSize.width(), targetSize.top + 0.20587F * targetSize.height(),
		                   targetSize.left + 0.25503F * targetSize.width(), targetSize.top + 0.20567F * targetSize.height(),
		                   targetSize.left + 0.25319F * targetSize.width(), targetSize.top + 0.20577F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25298F * targetSize.width(), targetSize.top + 0.20581F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.25239F * targetSize.width(), targetSize.top + 0.20599F * targetSize.height(),
		                   targetSize.left + 0.25181F * targetSize.width(), targetSize.top + 0.20620F * targetSize.height(),
		                   targetSize.left + 0.25124F * targetSize.width(), targetSize.top + 0.20644F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25090F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.16714F * targetSize.width(), targetSize.top + 0.20635F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.16714F * targetSize.width(), targetSize.top + 0.15129F * targetSize.height());
		bezierPath.close();

		// This box and the six after it run right first and then down, opposite to the outer
		// contour, so each one is cut out as a hole with a curved lower edge. All seven share the
		// top edge at 0.24306 of the height and reach down to about 0.42659.
		bezierPath.moveTo(targetSize.left + 0.16495F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.23722F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.23722F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.22602F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.21087F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.19342F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.17988F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.17132F * targetSize.width(), targetSize.top + 0.42300F * targetSize.height(),
		                   targetSize.left + 0.16495F * targetSize.width(), targetSize.top + 0.41626F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.16497F * targetSize.width(), targetSize.top + 0.41630F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.16390F * targetSize.width(), targetSize.top + 0.41410F * targetSize.height(),
		                   targetSize.left + 0.16242F * targetSize.width(), targetSize.top + 0.41215F * targetSize.height(),
		                   targetSize.left + 0.16062F * targetSize.width(), targetSize.top + 0.41057F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.15359F * targetSize.width(), targetSize.top + 0.39997F * targetSize.height(),
		                   targetSize.left + 0.14962F * targetSize.width(), targetSize.top + 0.38266F * targetSize.height(),
		                   targetSize.left + 0.14962F * targetSize.width(), targetSize.top + 0.36235F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.14962F * targetSize.width(), targetSize.top + 0.32618F * targetSize.height(),
		                   targetSize.left + 0.16194F * targetSize.width(), targetSize.top + 0.25987F * targetSize.height(),
		                   targetSize.left + 0.16495F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		bezierPath.moveTo(targetSize.left + 0.27225F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.35985F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.35985F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.34865F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.33350F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.31605F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.29860F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.28345F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.27225F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.27225F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		bezierPath.moveTo(targetSize.left + 0.39489F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.48248F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.48248F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.47128F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.45613F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.43868F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.42124F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.40608F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.39489F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.39489F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		bezierPath.moveTo(targetSize.left + 0.51752F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.60511F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.60511F * targetSize.width(), targetSize.top + 0.40651F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.59394F * targetSize.width(), targetSize.top + 0.41877F * targetSize.height(),
		                   targetSize.left + 0.57871F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.56132F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.54387F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.52872F * targetSize.width(), targetSize.top + 0.41837F * targetSize.height(),
		                   targetSize.left + 0.51752F * targetSize.width(), targetSize.top + 0.40594F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.51752F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		bezierPath.moveTo(targetSize.left + 0.64015F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.72775F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.72775F * targetSize.width(), targetSize.top + 0.40651F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.71657F * targetSize.width(), targetSize.top + 0.41877F * targetSize.height(),
		                   targetSize.left + 0.70134F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.68395F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.66656F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.65133F * targetSize.width(), targetSize.top + 0.41877F * targetSize.height(),
		                   targetSize.left + 0.64015F * targetSize.width(), targetSize.top + 0.40651F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.64015F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		bezierPath.moveTo(targetSize.left + 0.76278F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.83505F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.83806F * targetSize.width(), targetSize.top + 0.25987F * targetSize.height(),
		                   targetSize.left + 0.85038F * targetSize.width(), targetSize.top + 0.32618F * targetSize.height(),
		                   targetSize.left + 0.85038F * targetSize.width(), targetSize.top + 0.36235F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.85038F * targetSize.width(), targetSize.top + 0.38043F * targetSize.height(),
		                   targetSize.left + 0.84724F * targetSize.width(), targetSize.top + 0.39583F * targetSize.height(),
		                   targetSize.left + 0.84162F * targetSize.width(), targetSize.top + 0.40651F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.84166F * targetSize.width(), targetSize.top + 0.40649F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.83754F * targetSize.width(), targetSize.top + 0.40898F * targetSize.height(),
		                   targetSize.left + 0.83457F * targetSize.width(), targetSize.top + 0.41312F * targetSize.height(),
		                   targetSize.left + 0.83342F * targetSize.width(), targetSize.top + 0.41795F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.82725F * targetSize.width(), targetSize.top + 0.42364F * targetSize.height(),
		                   targetSize.left + 0.81898F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.80658F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.78919F * targetSize.width(), targetSize.top + 0.42659F * targetSize.height(),
		                   targetSize.left + 0.77396F * targetSize.width(), targetSize.top + 0.41877F * targetSize.height(),
		                   targetSize.left + 0.76278F * targetSize.width(), targetSize.top + 0.40651F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.76278F * targetSize.width(), targetSize.top + 0.24306F * targetSize.height());
		bezierPath.close();

		// This contour is traced opposite to the outer contour, so the large region becomes a
		// hole. Its outline steps around the span from 0.58759 to 0.78030 of the width below
		// 0.51835 of the height, so that span stays filled.
		bezierPath.moveTo(targetSize.left + 0.62263F * targetSize.width(), targetSize.top + 0.43634F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.63945F * targetSize.width(), targetSize.top + 0.45175F * targetSize.height(),
		                   targetSize.left + 0.65980F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.68395F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.70810F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.72845F * targetSize.width(), targetSize.top + 0.45175F * targetSize.height(),
		                   targetSize.left + 0.74527F * targetSize.width(), targetSize.top + 0.43634F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.76208F * targetSize.width(), targetSize.top + 0.45175F * targetSize.height(),
		                   targetSize.left + 0.78243F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.80658F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.81590F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.82486F * targetSize.width(), targetSize.top + 0.46159F * targetSize.height(),
		                   targetSize.left + 0.83286F * targetSize.width(), targetSize.top + 0.45871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.83286F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.78030F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.78030F * targetSize.width(), targetSize.top + 0.53671F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.78030F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.76278F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.60511F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.58759F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.58759F * targetSize.width(), targetSize.top + 0.53671F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.58759F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.16714F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.16714F * targetSize.width(), targetSize.top + 0.45871F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.17514F * targetSize.width(), targetSize.top + 0.46159F * targetSize.height(),
		                   targetSize.left + 0.18410F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.19342F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.21752F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.23793F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.25473F * targetSize.width(), targetSize.top + 0.43691F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.27154F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.29195F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.31605F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.34015F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.36057F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.37737F * targetSize.width(), targetSize.top + 0.43691F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.39417F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.41459F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.43868F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.46278F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.48320F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.50000F * targetSize.width(), targetSize.top + 0.43691F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.51680F * targetSize.width(), targetSize.top + 0.45226F * targetSize.height(),
		                   targetSize.left + 0.53722F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.56132F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height());
		bezierPath.cubicTo(targetSize.left + 0.58547F * targetSize.width(), targetSize.top + 0.46329F * targetSize.height(),
		                   targetSize.left + 0.60582F * targetSize.width(), targetSize.top + 0.45175F * targetSize.height(),
		                   targetSize.left + 0.62263F * targetSize.width(), targetSize.top + 0.43634F * targetSize.height());
		bezierPath.close();

		// This contour runs down, right, up and left, the same way as the outer contour. Inside
		// the hole opened above it the winding count is non-zero again, so this frame is filled.
		bezierPath.moveTo(targetSize.left + 0.21970F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.21970F * targetSize.width(), targetSize.top + 0.53671F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.21970F * targetSize.width(), targetSize.top + 0.77530F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.21970F * targetSize.width(), targetSize.top + 0.79365F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.23722F * targetSize.width(), targetSize.top + 0.79365F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.51752F * targetSize.width(), targetSize.top + 0.79365F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.53504F * targetSize.width(), targetSize.top + 0.79365F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.53504F * targetSize.width(), targetSize.top + 0.77530F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.53504F * targetSize.width(), targetSize.top + 0.53671F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.53504F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.51752F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.23722F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.21970F * targetSize.width(), targetSize.top + 0.51835F * targetSize.height());
		bezierPath.close();

		// This contour is traced opposite to the frame around it, so the inside of the frame stays
		// empty. Only a border about 0.035 of the width or height wide is drawn: 0.25473 - 0.21970
		// = 0.03503 across and 0.55506 - 0.51835 = 0.03671 down.
		bezierPath.moveTo(targetSize.left + 0.25473F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.50000F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.50000F * targetSize.width(), targetSize.top + 0.75694F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25473F * targetSize.width(), targetSize.top + 0.75694F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.25473F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.close();

		// This contour is opposite to the outer contour and sits inside the span that the large
		// hole leaves filled, so it cuts its own rectangle out of that span.
		bezierPath.moveTo(targetSize.left + 0.62263F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.74527F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.74527F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.62263F * targetSize.width(), targetSize.top + 0.84871F * targetSize.height());
		bezierPath.lineTo(targetSize.left + 0.62263F * targetSize.width(), targetSize.top + 0.55506F * targetSize.height());
		bezierPath.close();

		// The paint is shared between calls, so it is reset before use and no style, stroke or
		// shader from an earlier call carries over. setFlags must come after the reset because it
		// replaces the whole flag set, here with anti-aliasing only.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// This is fill only, with no stroke, so the drawn area matches the path exactly with no
		// extra width, and the inner contours show as gaps rather than lines.
		paint.setStyle(Paint.Style.FILL);
		// drawingColor is a packed ARGB int, so its alpha byte applies too, and a color with zero
		// alpha draws nothing.
		paint.setColor(drawingColor);

		// All contours are filled as one path so that the holes cut by some contours apply to the
		// others. Drawing the same contours as separate paths would fill every hole solid.
		canvas.drawPath(bezierPath, paint);
	}

	//endregion
}
