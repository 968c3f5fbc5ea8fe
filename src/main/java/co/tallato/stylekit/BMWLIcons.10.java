package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Entry points that draw icons as vector paths. Each icon scales to the frame it is given, so one
 * method serves any size or density.
 */
public class BMWLIcons {

	/**
	 * Holds the objects that every drawPaymentCardEmpty call reuses, so no Paint, RectF or Path is
	 * allocated per draw. The JVM creates them the first time this holder is touched. They are
	 * shared statics, so one call must finish before another starts, or both calls would reset and
	 * rebuild the same path.
	 */
	private static class CacheForPaymentCardEmpty {
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

    /**
	 * Draw the empty card icon
	 * Use this method to draw the icon on an arbitrary canvas
	 * <p/>
	 * 		frame: rect where icon will be drawn
	 *		color: color of the icon
	 */
	public static void drawPaymentCardEmpty(Canvas canvas, RectF frame, int color)
	{
		//// PaymentCardEmpty Drawing
		Paint paint = CacheForPaymentCardEmpty.paint;
		RectF bezierRect = CacheForPaymentCardEmpty.bezierRect;
		// This is the first read of frame, so a null frame throws before the canvas is touched. A
		// null canvas only fails at the final drawPath.
		bezierRect.set(frame.left + 11F, frame.top + 22F, frame.left + 85F, frame.top + 74F);
		Path bezierPath = CacheForPaymentCardEmpty.bezierPath;
		// The cached path still holds the previous call's contours. Without this reset each draw
		// would add another copy, placed at the old frame's position. reset leaves the fill type
		// alone, and nothing here changes it from the default winding rule.
		bezierPath.reset();
		// Every point is a fraction of the frame's width and height, measured from its top-left,
		// so the icon stretches with the frame and is not kept square. At a 96 by 96 frame this
		// point is (19.04, 22.0). There the outline spans x 11..85 and y 22..74, with corners
		// rounded by about 8 units. All fractions lie in 0..1, so the drawing stays inside frame.
		// A zero-size frame collapses every point onto one spot and nothing shows. A frame with
		// right < left or bottom < top mirrors the drawing.
		bezierPath.moveTo(frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.22917F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.15230F, frame.top + frame.height() * 0.22917F, frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.26726F, frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.31380F);
		bezierPath.lineTo(frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.68620F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.11458F, frame.top + frame.height() * 0.73274F, frame.left + frame.width() * 0.15230F, frame.top + frame.height() * 0.77083F, frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.77083F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80163F, frame.top + frame.height() * 0.77083F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.84770F, frame.top + frame.height() * 0.77083F, frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.73274F, frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.68620F);
		bezierPath.lineTo(frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.31380F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.88542F, frame.top + frame.height() * 0.26726F, frame.left + frame.width() * 0.84770F, frame.top + frame.height() * 0.22917F, frame.left + frame.width() * 0.80163F, frame.top + frame.height() * 0.22917F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.22917F);
		bezierPath.close();
		// This second contour is inset about 3.2 units at 96 px. It runs opposite to the outer
		// one: rightward along the top, where the outer runs leftward. Under the winding fill the
		// two cancel inside it, leaving only a thin border. Reversing this contour would fill the
		// whole card solid.
		bezierPath.moveTo(frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.26302F);
		bezierPath.lineTo(frame.left + frame.width() * 0.80163F, frame.top + frame.height() * 0.26302F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.82959F, frame.top + frame.height() * 0.26302F, frame.left + frame.width() * 0.85190F, frame.top + frame.height() * 0.28556F, frame.left + frame.width() * 0.85190F, frame.top + frame.height() * 0.31380F);
		bezierPath.lineTo(frame.left + frame.width() * 0.85190F, frame.top + frame.height() * 0.68620F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.85190F, frame.top + frame.height() * 0.71444F, frame.left + frame.width() * 0.82959F, frame.top + frame.height() * 0.73698F, frame.left + frame.width() * 0.80163F, frame.top + frame.height() * 0.73698F);
		bezierPath.lineTo(frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.73698F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.17041F, frame.top + frame.height() * 0.73698F, frame.left + frame.width() * 0.14810F, frame.top + frame.height() * 0.71444F, frame.left + frame.width() * 0.14810F, frame.top + frame.height() * 0.68620F);
		bezierPath.lineTo(frame.left + frame.width() * 0.14810F, frame.top + frame.height() * 0.31380F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.14810F, frame.top + frame.height() * 0.28556F, frame.left + frame.width() * 0.17041F, frame.top + frame.height() * 0.26302F, frame.left + frame.width() * 0.19837F, frame.top + frame.height() * 0.26302F);
		bezierPath.close();
		// Everything from here on sits inside that cancelled area, where the winding count is
		// zero, so each shape fills whichever way it runs. Only the cut-outs within these shapes
		// depend on direction. This one is a small rounded box, about x 20.7..33.5 by y 33.4..44.8
		// at 96 px.
		bezierPath.moveTo(frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.34766F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.23032F, frame.top + frame.height() * 0.34766F, frame.left + frame.width() * 0.21513F, frame.top + frame.height() * 0.36301F, frame.left + frame.width() * 0.21513F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.21513F, frame.top + frame.height() * 0.43229F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.21513F, frame.top + frame.height() * 0.45079F, frame.left + frame.width() * 0.23032F, frame.top + frame.height() * 0.46615F, frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.46615F);
		bezierPath.lineTo(frame.left + frame.width() * 0.31567F, frame.top + frame.height() * 0.46615F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.33399F, frame.top + frame.height() * 0.46615F, frame.left + frame.width() * 0.34918F, frame.top + frame.height() * 0.45079F, frame.left + frame.width() * 0.34918F, frame.top + frame.height() * 0.43229F);
		bezierPath.lineTo(frame.left + frame.width() * 0.34918F, frame.top + frame.height() * 0.38151F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.34918F, frame.top + frame.height() * 0.36301F, frame.left + frame.width() * 0.33399F, frame.top + frame.height() * 0.34766F, frame.left + frame.width() * 0.31567F, frame.top + frame.height() * 0.34766F);
		bezierPath.lineTo(frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.34766F);
		bezierPath.close();
		// This square is traced clockwise on screen, against the box around it, so it is left
		// empty and the box reads as a frame about 3.2 units thick. Keep the order of these
		// points, or the hole fills in.
		bezierPath.moveTo(frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.31567F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.31567F, frame.top + frame.height() * 0.43229F);
		bezierPath.lineTo(frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.43229F);
		bezierPath.lineTo(frame.left + frame.width() * 0.24864F, frame.top + frame.height() * 0.38151F);
		bezierPath.close();
		// This is a thin bar with rounded ends, 0.03385 of the height tall (about 3.25 units at 96
		// px). It spans x 0.53116..0.78511, level with the box.
		bezierPath.moveTo(frame.left + frame.width() * 0.54556F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.54556F, frame.top + frame.height() * 0.38151F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53631F, frame.top + frame.height() * 0.38282F, frame.left + frame.width() * 0.52986F, frame.top + frame.height() * 0.39147F, frame.left + frame.width() * 0.53116F, frame.top + frame.height() * 0.40082F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53246F, frame.top + frame.height() * 0.41017F, frame.left + frame.width() * 0.54102F, frame.top + frame.height() * 0.41668F, frame.left + frame.width() * 0.55027F, frame.top + frame.height() * 0.41536F);
		bezierPath.lineTo(frame.left + frame.width() * 0.76812F, frame.top + frame.height() * 0.41536F);
		bezierPath.lineTo(frame.left + frame.width() * 0.76806F, frame.top + frame.height() * 0.41536F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.77731F, frame.top + frame.height() * 0.41553F, frame.left + frame.width() * 0.78495F, frame.top + frame.height() * 0.40808F, frame.left + frame.width() * 0.78511F, frame.top + frame.height() * 0.39873F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.78527F, frame.top + frame.height() * 0.38938F, frame.left + frame.width() * 0.77790F, frame.top + frame.height() * 0.38167F, frame.left + frame.width() * 0.76865F, frame.top + frame.height() * 0.38151F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.76845F, frame.top + frame.height() * 0.38151F, frame.left + frame.width() * 0.76826F, frame.top + frame.height() * 0.38151F, frame.left + frame.width() * 0.76806F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.55027F, frame.top + frame.height() * 0.38151F);
		bezierPath.lineTo(frame.left + frame.width() * 0.55036F, frame.top + frame.height() * 0.38152F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.54988F, frame.top + frame.height() * 0.38149F, frame.left + frame.width() * 0.54939F, frame.top + frame.height() * 0.38148F, frame.left + frame.width() * 0.54890F, frame.top + frame.height() * 0.38150F);
		bezierPath.lineTo(frame.left + frame.width() * 0.54879F, frame.top + frame.height() * 0.38152F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.54831F, frame.top + frame.height() * 0.38149F, frame.left + frame.width() * 0.54782F, frame.top + frame.height() * 0.38148F, frame.left + frame.width() * 0.54733F, frame.top + frame.height() * 0.38150F);
		bezierPath.lineTo(frame.left + frame.width() * 0.54723F, frame.top + frame.height() * 0.38152F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.54674F, frame.top + frame.height() * 0.38149F, frame.left + frame.width() * 0.54625F, frame.top + frame.height() * 0.38148F, frame.left + frame.width() * 0.54576F, frame.top + frame.height() * 0.38150F);
		bezierPath.lineTo(frame.left + frame.width() * 0.54556F, frame.top + frame.height() * 0.38151F);
		bezierPath.close();
		// This starts a row of four equal bars. Each is about 0.1199 of the width long, and each
		// starts 0.15082 after the one before (about 11.5 and 14.5 units at 96 px). The four
		// blocks differ only in x, so a change to one bar's shape must be repeated in all four to
		// keep them alike.
		bezierPath.moveTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.21792F, frame.top + frame.height() * 0.55209F, frame.left + frame.width() * 0.21147F, frame.top + frame.height() * 0.56074F, frame.left + frame.width() * 0.21277F, frame.top + frame.height() * 0.57009F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.21407F, frame.top + frame.height() * 0.57944F, frame.left + frame.width() * 0.22263F, frame.top + frame.height() * 0.58595F, frame.left + frame.width() * 0.23188F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.31567F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.31561F, frame.top + frame.height() * 0.58463F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.32487F, frame.top + frame.height() * 0.58480F, frame.left + frame.width() * 0.33250F, frame.top + frame.height() * 0.57735F, frame.left + frame.width() * 0.33266F, frame.top + frame.height() * 0.56800F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.33283F, frame.top + frame.height() * 0.55866F, frame.left + frame.width() * 0.32545F, frame.top + frame.height() * 0.55095F, frame.left + frame.width() * 0.31620F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.31600F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.31581F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.31561F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23188F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23198F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.23149F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.23100F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.23051F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23041F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.22992F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.22943F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.22894F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22884F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.22835F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.22786F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.22737F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.55078F);
		bezierPath.close();
		bezierPath.moveTo(frame.left + frame.width() * 0.37799F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.37799F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.36873F, frame.top + frame.height() * 0.55209F, frame.left + frame.width() * 0.36228F, frame.top + frame.height() * 0.56074F, frame.left + frame.width() * 0.36359F, frame.top + frame.height() * 0.57009F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.36489F, frame.top + frame.height() * 0.57944F, frame.left + frame.width() * 0.37344F, frame.top + frame.height() * 0.58595F, frame.left + frame.width() * 0.38270F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.46649F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.46643F, frame.top + frame.height() * 0.58463F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.47568F, frame.top + frame.height() * 0.58480F, frame.left + frame.width() * 0.48332F, frame.top + frame.height() * 0.57735F, frame.left + frame.width() * 0.48348F, frame.top + frame.height() * 0.56800F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.48364F, frame.top + frame.height() * 0.55866F, frame.left + frame.width() * 0.47627F, frame.top + frame.height() * 0.55095F, frame.left + frame.width() * 0.46701F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.46682F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.46662F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.46643F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.38270F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.38279F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.38230F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.38182F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.38133F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.38122F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.38073F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.38025F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.37976F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.37965F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.37916F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.37867F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.37818F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.37799F, frame.top + frame.height() * 0.55078F);
		bezierPath.close();
		bezierPath.moveTo(frame.left + frame.width() * 0.52880F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.52880F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.51955F, frame.top + frame.height() * 0.55209F, frame.left + frame.width() * 0.51310F, frame.top + frame.height() * 0.56074F, frame.left + frame.width() * 0.51440F, frame.top + frame.height() * 0.57009F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.51570F, frame.top + frame.height() * 0.57944F, frame.left + frame.width() * 0.52426F, frame.top + frame.height() * 0.58595F, frame.left + frame.width() * 0.53351F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.61730F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.61725F, frame.top + frame.height() * 0.58463F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.62650F, frame.top + frame.height() * 0.58480F, frame.left + frame.width() * 0.63413F, frame.top + frame.height() * 0.57735F, frame.left + frame.width() * 0.63429F, frame.top + frame.height() * 0.56800F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.63446F, frame.top + frame.height() * 0.55866F, frame.left + frame.width() * 0.62708F, frame.top + frame.height() * 0.55095F, frame.left + frame.width() * 0.61783F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.61764F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.61744F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.61725F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.53351F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.53361F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53312F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.53263F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.53214F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.53204F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.53155F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.53106F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.53057F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.53047F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.52998F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.52949F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.52900F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.52880F, frame.top + frame.height() * 0.55078F);
		bezierPath.close();
		bezierPath.moveTo(frame.left + frame.width() * 0.67962F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.67962F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.67036F, frame.top + frame.height() * 0.55209F, frame.left + frame.width() * 0.66392F, frame.top + frame.height() * 0.56074F, frame.left + frame.width() * 0.66522F, frame.top + frame.height() * 0.57009F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.66652F, frame.top + frame.height() * 0.57944F, frame.left + frame.width() * 0.67507F, frame.top + frame.height() * 0.58595F, frame.left + frame.width() * 0.68433F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.76812F, frame.top + frame.height() * 0.58464F);
		bezierPath.lineTo(frame.left + frame.width() * 0.76806F, frame.top + frame.height() * 0.58463F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.77731F, frame.top + frame.height() * 0.58480F, frame.left + frame.width() * 0.78495F, frame.top + frame.height() * 0.57735F, frame.left + frame.width() * 0.78511F, frame.top + frame.height() * 0.56800F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.78527F, frame.top + frame.height() * 0.55866F, frame.left + frame.width() * 0.77790F, frame.top + frame.height() * 0.55095F, frame.left + frame.width() * 0.76865F, frame.top + frame.height() * 0.55078F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.76845F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.76826F, frame.top + frame.height() * 0.55078F, frame.left + frame.width() * 0.76806F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68433F, frame.top + frame.height() * 0.55078F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68442F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68393F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.68345F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.68296F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68285F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68236F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.68188F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.68139F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.68128F, frame.top + frame.height() * 0.55079F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.68079F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.68030F, frame.top + frame.height() * 0.55076F, frame.left + frame.width() * 0.67981F, frame.top + frame.height() * 0.55077F);
		bezierPath.lineTo(frame.left + frame.width() * 0.67962F, frame.top + frame.height() * 0.55078F);
		bezierPath.close();
		// This last bar has the same height as the others and the same length as the upper bar,
		// 0.25395 of the width. It starts at the left edge of the row above.
		bezierPath.moveTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.63542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.63542F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.21792F, frame.top + frame.height() * 0.63673F, frame.left + frame.width() * 0.21147F, frame.top + frame.height() * 0.64537F, frame.left + frame.width() * 0.21277F, frame.top + frame.height() * 0.65472F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.21407F, frame.top + frame.height() * 0.66407F, frame.left + frame.width() * 0.22263F, frame.top + frame.height() * 0.67058F, frame.left + frame.width() * 0.23188F, frame.top + frame.height() * 0.66927F);
		bezierPath.lineTo(frame.left + frame.width() * 0.44973F, frame.top + frame.height() * 0.66927F);
		bezierPath.lineTo(frame.left + frame.width() * 0.44967F, frame.top + frame.height() * 0.66927F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.45893F, frame.top + frame.height() * 0.66943F, frame.left + frame.width() * 0.46656F, frame.top + frame.height() * 0.66199F, frame.left + frame.width() * 0.46672F, frame.top + frame.height() * 0.65264F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.46688F, frame.top + frame.height() * 0.64329F, frame.left + frame.width() * 0.45951F, frame.top + frame.height() * 0.63558F, frame.left + frame.width() * 0.45026F, frame.top + frame.height() * 0.63542F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.45006F, frame.top + frame.height() * 0.63541F, frame.left + frame.width() * 0.44987F, frame.top + frame.height() * 0.63541F, frame.left + frame.width() * 0.44967F, frame.top + frame.height() * 0.63542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23188F, frame.top + frame.height() * 0.63542F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23198F, frame.top + frame.height() * 0.63542F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.23149F, frame.top + frame.height() * 0.63540F, frame.left + frame.width() * 0.23100F, frame.top + frame.height() * 0.63539F, frame.left + frame.width() * 0.23051F, frame.top + frame.height() * 0.63541F);
		bezierPath.lineTo(frame.left + frame.width() * 0.23041F, frame.top + frame.height() * 0.63542F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.22992F, frame.top + frame.height() * 0.63540F, frame.left + frame.width() * 0.22943F, frame.top + frame.height() * 0.63539F, frame.left + frame.width() * 0.22894F, frame.top + frame.height() * 0.63541F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22884F, frame.top + frame.height() * 0.63542F);
		bezierPath.cubicTo(frame.left + frame.width() * 0.22835F, frame.top + frame.height() * 0.63540F, frame.left + frame.width() * 0.22786F, frame.top + frame.height() * 0.63539F, frame.left + frame.width() * 0.22737F, frame.top + frame.height() * 0.63541F);
		bezierPath.lineTo(frame.left + frame.width() * 0.22717F, frame.top + frame.height() * 0.63542F);
		bezierPath.close();
		
		// paint is shared, so reset clears the style, stroke, shader and other settings left by
		// any earlier call before this one sets its own. setFlags then replaces all flags with
		// anti-aliasing only.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		// color is a packed ARGB int, and its alpha is applied too, so an alpha of zero draws
		// nothing.
		paint.setColor(color);
		// All contours are filled in one call, and that is what lets their directions cut holes.
		// Drawing them as separate paths would paint every cut-out solid.
		canvas.drawPath(bezierPath, paint);
	}

}
