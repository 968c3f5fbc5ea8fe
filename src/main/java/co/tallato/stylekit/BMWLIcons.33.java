package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers that trace vector icons straight onto a Canvas. Each icon scales to the
 * frame passed in.
 */
public class BMWLIcons
{   
		//// Draw At Empty
	private static class CacheForAtEmpty
	{
		/**
		 * These are static and mutable, so every call writes into the same objects. Calls must not
		 * overlap, for example by drawing from two threads at once.
		 */
		private static Paint paint = new Paint();
		private static RectF bezierRect = new RectF();
		private static Path bezierPath = new Path();
	}

	/**
	 * Fills the icon shape into frame using fillColor. A null canvas or frame throws a
	 * NullPointerException on first use. It reuses the shared objects in CacheForAtEmpty and
	 * creates no new Path or Paint.
	 */
	public static void drawAtEmpty(Canvas canvas, RectF frame, int fillColor) {
		// These locals are aliases for the shared cached objects, not copies. Any change made to
		// them through these names persists into the next call.
		Paint p = CacheForAtEmpty.paint;
		RectF bezierRect = CacheForAtEmpty.bezierRect;
		Path bezierPath = CacheForAtEmpty.bezierPath;
		
		// Bezier Drawing
		bezierRect.set(frame.left + 11F, frame.top + 11F, frame.left + 85F, frame.top + 85F);
		// The Path is shared across calls, so it must be cleared first. Without this reset every
		// call would append another copy of the outline to the points from earlier calls.
		bezierPath.reset();
		// Every point is frame.left or frame.top plus a fraction of the frame's width or height,
		// so the icon stretches to fill whatever frame is passed. A frame that isn't square
		// distorts it. For a frame of (10, 20, 210, 120), width 200 and height 100, this start
		// point is x = 10 + 0.86508 * 200 = 183.016 and y = 20 + 0.68483 * 100 = 88.483.
		bezierPath.moveTo(frame.left + 0.86508F*frame.width(), frame.top + 0.68483F*frame.height());
		bezierPath.lineTo(frame.left + 0.83977F*frame.width(), frame.top + 0.68483F*frame.height());
		// Each cubicTo takes two control points and then an end point, all scaled the same way as
		// the start point. Editing one fraction only moves that one point.
		bezierPath.cubicTo(frame.left + 0.83706F*frame.width(), frame.top + 0.68483F*frame.height(), frame.left + 0.83452F*frame.width(), frame.top + 0.68609F*frame.height(), frame.left + 0.83298F*frame.width(), frame.top + 0.68819F*frame.height());
		bezierPath.cubicTo(frame.left + 0.8165F*frame.width(), frame.top + 0.71066F*frame.height(), frame.left + 0.79691F*frame.width(), frame.top + 0.73202F*frame.height(), frame.left + 0.77473F*frame.width(), frame.top + 0.7517F*frame.height());
		bezierPath.cubicTo(frame.left + 0.75261F*frame.width(), frame.top + 0.77138F*frame.height(), frame.left + 0.7278F*frame.width(), frame.top + 0.78875F*frame.height(), frame.left + 0.70097F*frame.width(), frame.top + 0.80338F*frame.height());
		bezierPath.cubicTo(frame.left + 0.67419F*frame.width(), frame.top + 0.81795F*frame.height(), frame.left + 0.6454F*frame.width(), frame.top + 0.82946F*frame.height(), frame.left + 0.61539F*frame.width(), frame.top + 0.83762F*frame.height());
		bezierPath.cubicTo(frame.left + 0.58543F*frame.width(), frame.top + 0.84574F*frame.height(), frame.left + 0.55364F*frame.width(), frame.top + 0.84985F*frame.height(), frame.left + 0.52091F*frame.width(), frame.top + 0.84985F*frame.height());
		bezierPath.cubicTo(frame.left + 0.47152F*frame.width(), frame.top + 0.84985F*frame.height(), frame.left + 0.42399F*frame.width(), frame.top + 0.84228F*frame.height(), frame.left + 0.37964F*frame.width(), frame.top + 0.82731F*frame.height());
		bezierPath.cubicTo(frame.left + 0.33548F*frame.width(), frame.top + 0.81244F*frame.height(), frame.left + 0.29613F*frame.width(), frame.top + 0.78997F*frame.height(), frame.left + 0.26265F*frame.width(), frame.top + 0.76054F*frame.height());
		bezierPath.cubicTo(frame.left + 0.22919F*frame.width(), frame.top + 0.73116F*frame.height(), frame.left + 0.20231F*frame.width(), frame.top + 0.69411F*frame.height(), frame.left + 0.18273F*frame.width(), frame.top + 0.65044F*frame.height());
		bezierPath.cubicTo(frame.left + 0.16311F*frame.width(), frame.top + 0.60674F*frame.height(), frame.left + 0.15316F*frame.width(), frame.top + 0.55525F*frame.height(), frame.left + 0.15316F*frame.width(), frame.top + 0.49739F*frame.height());
		bezierPath.cubicTo(frame.left + 0.15316F*frame.width(), frame.top + 0.4492F*frame.height(), frame.left + 0.16255F*frame.width(), frame.top + 0.40366F*frame.height(), frame.left + 0.1811F*frame.width(), frame.top + 0.36204F*frame.height());
		bezierPath.cubicTo(frame.left + 0.19961F*frame.width(), frame.top + 0.32041F*frame.height(), frame.left + 0.22565F*frame.width(), frame.top + 0.28347F*frame.height(), frame.left + 0.25849F*frame.width(), frame.top + 0.25226F*frame.height());
		bezierPath.cubicTo(frame.left + 0.29128F*frame.width(), frame.top + 0.22112F*frame.height(), frame.left + 0.33055F*frame.width(), frame.top + 0.19621F*frame.height(), frame.left + 0.37517F*frame.width(), frame.top + 0.17823F*frame.height());
		bezierPath.cubicTo(frame.left + 0.41973F*frame.width(), frame.top + 0.16028F*frame.height(), frame.left + 0.46877F*frame.width(), frame.top + 0.15117F*frame.height(), frame.left + 0.52091F*frame.width(), frame.top + 0.15117F*frame.height());
		bezierPath.cubicTo(frame.left + 0.56733F*frame.width(), frame.top + 0.15117F*frame.height(), frame.left + 0.61112F*frame.width(), frame.top + 0.15821F*frame.height(), frame.left + 0.6511F*frame.width(), frame.top + 0.1721F*frame.height());
		bezierPath.cubicTo(frame.left + 0.69093F*frame.width(), frame.top + 0.18596F*frame.height(), frame.left + 0.72571F*frame.width(), frame.top + 0.20564F*frame.height(), frame.left + 0.75448F*frame.width(), frame.top + 0.23057F*frame.height());
		bezierPath.cubicTo(frame.left + 0.78315F*frame.width(), frame.top + 0.25547F*frame.height(), frame.left + 0.80597F*frame.width(), frame.top + 0.28587F*frame.height(), frame.left + 0.8223F*frame.width(), frame.top + 0.3209F*frame.height());
		bezierPath.cubicTo(frame.left + 0.83861F*frame.width(), frame.top + 0.35595F*frame.height(), frame.left + 0.84688F*frame.width(), frame.top + 0.39493F*frame.height(), frame.left + 0.84688F*frame.width(), frame.top + 0.43678F*frame.height());
		bezierPath.cubicTo(frame.left + 0.84688F*frame.width(), frame.top + 0.47387F*frame.height(), frame.left + 0.84005F*frame.width(), frame.top + 0.50892F*frame.height(), frame.left + 0.82657F*frame.width(), frame.top + 0.54092F*frame.height());
		bezierPath.cubicTo(frame.left + 0.81303F*frame.width(), frame.top + 0.5731F*frame.height(), frame.left + 0.79588F*frame.width(), frame.top + 0.6012F*frame.height(), frame.left + 0.77565F*frame.width(), frame.top + 0.62447F*frame.height());
		bezierPath.cubicTo(frame.left + 0.75549F*frame.width(), frame.top + 0.64765F*frame.height(), frame.left + 0.73311F*frame.width(), frame.top + 0.6662F*frame.height(), frame.left + 0.70912F*frame.width(), frame.top + 0.67964F*frame.height());
		bezierPath.cubicTo(frame.left + 0.68565F*frame.width(), frame.top + 0.69276F*frame.height(), frame.left + 0.66301F*frame.width(), frame.top + 0.69941F*frame.height(), frame.left + 0.64184F*frame.width(), frame.top + 0.69941F*frame.height());
		bezierPath.cubicTo(frame.left + 0.62924F*frame.width(), frame.top + 0.69941F*frame.height(), frame.left + 0.61995F*frame.width(), frame.top + 0.69707F*frame.height(), frame.left + 0.61423F*frame.width(), frame.top + 0.69244F*frame.height());
		bezierPath.cubicTo(frame.left + 0.60844F*frame.width(), frame.top + 0.68777F*frame.height(), frame.left + 0.60506F*frame.width(), frame.top + 0.68152F*frame.height(), frame.left + 0.60388F*frame.width(), frame.top + 0.67331F*frame.height());
		bezierPath.cubicTo(frame.left + 0.60256F*frame.width(), frame.top + 0.66427F*frame.height(), frame.left + 0.6036F*frame.width(), frame.top + 0.65333F*frame.height(), frame.left + 0.607F*frame.width(), frame.top + 0.64084F*frame.height());
		bezierPath.cubicTo(frame.left + 0.61054F*frame.width(), frame.top + 0.62771F*frame.height(), frame.left + 0.61561F*frame.width(), frame.top + 0.61347F*frame.height(), frame.left + 0.6221F*frame.width(), frame.top + 0.59838F*frame.height());
		// This section mixes straight lineTo edges with curves. Their ends meet exactly so the
		// outline has no gaps, and moving one endpoint means moving the matching start of the next
		// segment as well.
		bezierPath.lineTo(frame.left + 0.74414F*frame.width(), frame.top + 0.2976F*frame.height());
		bezierPath.cubicTo(frame.left + 0.74512F*frame.width(), frame.top + 0.29519F*frame.height(), frame.left + 0.74479F*frame.width(), frame.top + 0.29246F*frame.height(), frame.left + 0.74323F*frame.width(), frame.top + 0.29032F*frame.height());
		bezierPath.cubicTo(frame.left + 0.74168F*frame.width(), frame.top + 0.28818F*frame.height(), frame.left + 0.73913F*frame.width(), frame.top + 0.2869F*frame.height(), frame.left + 0.73641F*frame.width(), frame.top + 0.2869F*frame.height());
		bezierPath.lineTo(frame.left + 0.71331F*frame.width(), frame.top + 0.2869F*frame.height());
		bezierPath.cubicTo(frame.left + 0.70983F*frame.width(), frame.top + 0.2869F*frame.height(), frame.left + 0.70672F*frame.width(), frame.top + 0.28898F*frame.height(), frame.left + 0.70552F*frame.width(), frame.top + 0.29208F*frame.height());
		bezierPath.lineTo(frame.left + 0.68545F*frame.width(), frame.top + 0.34451F*frame.height());
		bezierPath.cubicTo(frame.left + 0.67417F*frame.width(), frame.top + 0.32271F*frame.height(), frame.left + 0.65655F*frame.width(), frame.top + 0.30496F*frame.height(), frame.left + 0.63287F*frame.width(), frame.top + 0.29165F*frame.height());
		bezierPath.cubicTo(frame.left + 0.60382F*frame.width(), frame.top + 0.27533F*frame.height(), frame.left + 0.57058F*frame.width(), frame.top + 0.26705F*frame.height(), frame.left + 0.53409F*frame.width(), frame.top + 0.26705F*frame.height());
		bezierPath.cubicTo(frame.left + 0.49385F*frame.width(), frame.top + 0.26705F*frame.height(), frame.left + 0.45648F*frame.width(), frame.top + 0.27713F*frame.height(), frame.left + 0.42305F*frame.width(), frame.top + 0.29699F*frame.height());
		bezierPath.cubicTo(frame.left + 0.39001F*frame.width(), frame.top + 0.3166F*frame.height(), frame.left + 0.36147F*frame.width(), frame.top + 0.34207F*frame.height(), frame.left + 0.33825F*frame.width(), frame.top + 0.37269F*frame.height());
		bezierPath.cubicTo(frame.left + 0.31515F*frame.width(), frame.top + 0.40313F*frame.height(), frame.left + 0.29701F*frame.width(), frame.top + 0.43667F*frame.height(), frame.left + 0.28434F*frame.width(), frame.top + 0.47242F*frame.height());
		bezierPath.cubicTo(frame.left + 0.27165F*frame.width(), frame.top + 0.50818F*frame.height(), frame.left + 0.26521F*frame.width(), frame.top + 0.54329F*frame.height(), frame.left + 0.26521F*frame.width(), frame.top + 0.57675F*frame.height());
		bezierPath.cubicTo(frame.left + 0.26521F*frame.width(), frame.top + 0.59856F*frame.height(), frame.left + 0.26929F*frame.width(), frame.top + 0.6194F*frame.height(), frame.left + 0.27734F*frame.width(), frame.top + 0.63869F*frame.height());
		bezierPath.cubicTo(frame.left + 0.28538F*frame.width(), frame.top + 0.65797F*frame.height(), frame.left + 0.29648F*frame.width(), frame.top + 0.67496F*frame.height(), frame.left + 0.31029F*frame.width(), frame.top + 0.68915F*frame.height());
		bezierPath.cubicTo(frame.left + 0.32417F*frame.width(), frame.top + 0.70345F*frame.height(), frame.left + 0.34098F*frame.width(), frame.top + 0.71497F*frame.height(), frame.left + 0.36019F*frame.width(), frame.top + 0.72335F*frame.height());
		bezierPath.cubicTo(frame.left + 0.40234F*frame.width(), frame.top + 0.74177F*frame.height(), frame.left + 0.45365F*frame.width(), frame.top + 0.7391F*frame.height(), frame.left + 0.50433F*frame.width(), frame.top + 0.7226F*frame.height());
		bezierPath.cubicTo(frame.left + 0.52685F*frame.width(), frame.top + 0.71528F*frame.height(), frame.left + 0.54744F*frame.width(), frame.top + 0.70193F*frame.height(), frame.left + 0.56574F*frame.width(), frame.top + 0.68278F*frame.height());
		bezierPath.cubicTo(frame.left + 0.56736F*frame.width(), frame.top + 0.69541F*frame.height(), frame.left + 0.57301F*frame.width(), frame.top + 0.70636F*frame.height(), frame.left + 0.58265F*frame.width(), frame.top + 0.7155F*frame.height());
		bezierPath.cubicTo(frame.left + 0.59703F*frame.width(), frame.top + 0.72916F*frame.height(), frame.left + 0.61619F*frame.width(), frame.top + 0.73608F*frame.height(), frame.left + 0.63964F*frame.width(), frame.top + 0.73608F*frame.height());
		bezierPath.cubicTo(frame.left + 0.66736F*frame.width(), frame.top + 0.73608F*frame.height(), frame.left + 0.69631F*frame.width(), frame.top + 0.72799F*frame.height(), frame.left + 0.72566F*frame.width(), frame.top + 0.71209F*frame.height());
		bezierPath.cubicTo(frame.left + 0.75463F*frame.width(), frame.top + 0.69637F*frame.height(), frame.left + 0.78129F*frame.width(), frame.top + 0.67468F*frame.height(), frame.left + 0.80489F*frame.width(), frame.top + 0.64761F*frame.height());
		bezierPath.cubicTo(frame.left + 0.82839F*frame.width(), frame.top + 0.62067F*frame.height(), frame.left + 0.8479F*frame.width(), frame.top + 0.58887F*frame.height(), frame.left + 0.86284F*frame.width(), frame.top + 0.55305F*frame.height());
		bezierPath.cubicTo(frame.left + 0.87783F*frame.width(), frame.top + 0.51715F*frame.height(), frame.left + 0.88542F*frame.width(), frame.top + 0.47804F*frame.height(), frame.left + 0.88542F*frame.width(), frame.top + 0.43682F*frame.height());
		bezierPath.cubicTo(frame.left + 0.88542F*frame.width(), frame.top + 0.38791F*frame.height(), frame.left + 0.87573F*frame.width(), frame.top + 0.34288F*frame.height(), frame.left + 0.85663F*frame.width(), frame.top + 0.30301F*frame.height());
		bezierPath.cubicTo(frame.left + 0.83755F*frame.width(), frame.top + 0.2632F*frame.height(), frame.left + 0.81115F*frame.width(), frame.top + 0.22892F*frame.height(), frame.left + 0.77818F*frame.width(), frame.top + 0.20117F*frame.height());
		bezierPath.cubicTo(frame.left + 0.74525F*frame.width(), frame.top + 0.17347F*frame.height(), frame.left + 0.70624F*frame.width(), frame.top + 0.15187F*frame.height(), frame.left + 0.66221F*frame.width(), frame.top + 0.13697F*frame.height());
		bezierPath.cubicTo(frame.left + 0.61826F*frame.width(), frame.top + 0.12212F*frame.height(), frame.left + 0.57071F*frame.width(), frame.top + 0.11458F*frame.height(), frame.left + 0.52091F*frame.width(), frame.top + 0.11458F*frame.height());
		bezierPath.cubicTo(frame.left + 0.46584F*frame.width(), frame.top + 0.11458F*frame.height(), frame.left + 0.41299F*frame.width(), frame.top + 0.12427F*frame.height(), frame.left + 0.36384F*frame.width(), frame.top + 0.14337F*frame.height());
		bezierPath.cubicTo(frame.left + 0.31473F*frame.width(), frame.top + 0.16245F*frame.height(), frame.left + 0.27112F*frame.width(), frame.top + 0.18935F*frame.height(), frame.left + 0.23421F*frame.width(), frame.top + 0.22332F*frame.height());
		bezierPath.cubicTo(frame.left + 0.19733F*frame.width(), frame.top + 0.2573F*frame.height(), frame.left + 0.16786F*frame.width(), frame.top + 0.29803F*frame.height(), frame.left + 0.14661F*frame.width(), frame.top + 0.34439F*frame.height());
		bezierPath.cubicTo(frame.left + 0.12537F*frame.width(), frame.top + 0.39076F*frame.height(), frame.left + 0.11458F*frame.width(), frame.top + 0.44225F*frame.height(), frame.left + 0.11458F*frame.width(), frame.top + 0.4974F*frame.height());
		bezierPath.cubicTo(frame.left + 0.11458F*frame.width(), frame.top + 0.56436F*frame.height(), frame.left + 0.12649F*frame.width(), frame.top + 0.62308F*frame.height(), frame.left + 0.14998F*frame.width(), frame.top + 0.67196F*frame.height());
		bezierPath.cubicTo(frame.left + 0.17346F*frame.width(), frame.top + 0.72079F*frame.height(), frame.left + 0.20468F*frame.width(), frame.top + 0.76158F*frame.height(), frame.left + 0.24277F*frame.width(), frame.top + 0.79315F*frame.height());
		bezierPath.cubicTo(frame.left + 0.28085F*frame.width(), frame.top + 0.82469F*frame.height(), frame.left + 0.32474F*frame.width(), frame.top + 0.84824F*frame.height(), frame.left + 0.37321F*frame.width(), frame.top + 0.86311F*frame.height());
		bezierPath.cubicTo(frame.left + 0.42142F*frame.width(), frame.top + 0.87791F*frame.height(), frame.left + 0.47111F*frame.width(), frame.top + 0.88542F*frame.height(), frame.left + 0.52089F*frame.width(), frame.top + 0.88542F*frame.height());
		bezierPath.cubicTo(frame.left + 0.55518F*frame.width(), frame.top + 0.88542F*frame.height(), frame.left + 0.58977F*frame.width(), frame.top + 0.88093F*frame.height(), frame.left + 0.62369F*frame.width(), frame.top + 0.87209F*frame.height());
		bezierPath.cubicTo(frame.left + 0.65748F*frame.width(), frame.top + 0.86327F*frame.height(), frame.left + 0.69009F*frame.width(), frame.top + 0.85057F*frame.height(), frame.left + 0.72066F*frame.width(), frame.top + 0.83429F*frame.height());
		bezierPath.cubicTo(frame.left + 0.7511F*frame.width(), frame.top + 0.81807F*frame.height(), frame.left + 0.77975F*frame.width(), frame.top + 0.798F*frame.height(), frame.left + 0.80585F*frame.width(), frame.top + 0.77467F*frame.height());
		bezierPath.cubicTo(frame.left + 0.83196F*frame.width(), frame.top + 0.75128F*frame.height(), frame.left + 0.85426F*frame.width(), frame.top + 0.72505F*frame.height(), frame.left + 0.87215F*frame.width(), frame.top + 0.69674F*frame.height());
		bezierPath.cubicTo(frame.left + 0.87369F*frame.width(), frame.top + 0.69431F*frame.height(), frame.left + 0.87372F*frame.width(), frame.top + 0.69128F*frame.height(), frame.left + 0.87225F*frame.width(), frame.top + 0.68882F*frame.height());
		bezierPath.cubicTo(frame.left + 0.87081F*frame.width(), frame.top + 0.68635F*frame.height(), frame.left + 0.86806F*frame.width(), frame.top + 0.68483F*frame.height(), frame.left + 0.86508F*frame.width(), frame.top + 0.68483F*frame.height());
		// The last curve already ends exactly at the start point (0.86508, 0.68483), so close adds
		// no visible edge here. It only marks the outer contour as closed for filling.
		bezierPath.close();
		// moveTo starts a second, separate contour, so no line joins it to the first one. Both
		// contours are filled together under the path's fill type.
		bezierPath.moveTo(frame.left + 0.66614F*frame.width(), frame.top + 0.38942F*frame.height());
		bezierPath.lineTo(frame.left + 0.58908F*frame.width(), frame.top + 0.57913F*frame.height());
		bezierPath.cubicTo(frame.left + 0.57912F*frame.width(), frame.top + 0.60343F*frame.height(), frame.left + 0.56751F*frame.width(), frame.top + 0.62366F*frame.height(), frame.left + 0.55456F*frame.width(), frame.top + 0.63927F*frame.height());
		bezierPath.cubicTo(frame.left + 0.54158F*frame.width(), frame.top + 0.65491F*frame.height(), frame.left + 0.52798F*frame.width(), frame.top + 0.66735F*frame.height(), frame.left + 0.51412F*frame.width(), frame.top + 0.67627F*frame.height());
		bezierPath.cubicTo(frame.left + 0.50032F*frame.width(), frame.top + 0.68511F*frame.height(), frame.left + 0.48588F*frame.width(), frame.top + 0.69121F*frame.height(), frame.left + 0.47122F*frame.width(), frame.top + 0.69444F*frame.height());
		bezierPath.cubicTo(frame.left + 0.43727F*frame.width(), frame.top + 0.70197F*frame.height(), frame.left + 0.40466F*frame.width(), frame.top + 0.70116F*frame.height(), frame.left + 0.37798F*frame.width(), frame.top + 0.69018F*frame.height());
		bezierPath.cubicTo(frame.left + 0.36296F*frame.width(), frame.top + 0.68401F*frame.height(), frame.left + 0.34983F*frame.width(), frame.top + 0.67533F*frame.height(), frame.left + 0.33895F*frame.width(), frame.top + 0.66431F*frame.height());
		bezierPath.cubicTo(frame.left + 0.328F*frame.width(), frame.top + 0.65329F*frame.height(), frame.left + 0.3193F*frame.width(), frame.top + 0.64024F*frame.height(), frame.left + 0.31313F*frame.width(), frame.top + 0.62554F*frame.height());
		bezierPath.cubicTo(frame.left + 0.30695F*frame.width(), frame.top + 0.61087F*frame.height(), frame.left + 0.30382F*frame.width(), frame.top + 0.59447F*frame.height(), frame.left + 0.30382F*frame.width(), frame.top + 0.57674F*frame.height());
		bezierPath.cubicTo(frame.left + 0.30382F*frame.width(), frame.top + 0.54844F*frame.height(), frame.left + 0.30942F*frame.width(), frame.top + 0.51801F*frame.height(), frame.left + 0.32045F*frame.width(), frame.top + 0.48627F*frame.height());
		bezierPath.cubicTo(frame.left + 0.33149F*frame.width(), frame.top + 0.45444F*frame.height(), frame.left + 0.34721F*frame.width(), frame.top + 0.42454F*frame.height(), frame.left + 0.36718F*frame.width(), frame.top + 0.39745F*frame.height());
		bezierPath.cubicTo(frame.left + 0.38704F*frame.width(), frame.top + 0.3705F*frame.height(), frame.left + 0.41129F*frame.width(), frame.top + 0.34782F*frame.height(), frame.left + 0.43923F*frame.width(), frame.top + 0.33001F*frame.height());
		bezierPath.cubicTo(frame.left + 0.46669F*frame.width(), frame.top + 0.31253F*frame.height(), frame.left + 0.49713F*frame.width(), frame.top + 0.30366F*frame.height(), frame.left + 0.52974F*frame.width(), frame.top + 0.30366F*frame.height());
		bezierPath.cubicTo(frame.left + 0.543F*frame.width(), frame.top + 0.30366F*frame.height(), frame.left + 0.557F*frame.width(), frame.top + 0.30518F*frame.height(), frame.left + 0.57137F*frame.width(), frame.top + 0.30817F*frame.height());
		bezierPath.cubicTo(frame.left + 0.58552F*frame.width(), frame.top + 0.31113F*frame.height(), frame.left + 0.59918F*frame.width(), frame.top + 0.31613F*frame.height(), frame.left + 0.61195F*frame.width(), frame.top + 0.32299F*frame.height());
		bezierPath.cubicTo(frame.left + 0.62455F*frame.width(), frame.top + 0.3298F*frame.height(), frame.left + 0.6358F*frame.width(), frame.top + 0.33885F*frame.height(), frame.left + 0.64539F*frame.width(), frame.top + 0.34988F*frame.height());
		bezierPath.cubicTo(frame.left + 0.65436F*frame.width(), frame.top + 0.36029F*frame.height(), frame.left + 0.66134F*frame.width(), frame.top + 0.37358F*frame.height(), frame.left + 0.66614F*frame.width(), frame.top + 0.38942F*frame.height());
		// This inner contour also ends on its own start point (0.66614, 0.38942), so close adds no
		// visible edge.
		bezierPath.close();
		// The Paint is shared too, so reset drops any color, style or flags left by an earlier
		// call. The setters below must come after this reset, because reset also clears flags.
		p.reset();
		// setFlags replaces the whole flag set, so anti-aliasing is the only flag on after this
		// line.
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setStyle(Paint.Style.FILL);
		// The color is a packed ARGB int, so its alpha byte counts. A color with alpha 0 draws
		// nothing visible.
		p.setColor(fillColor);
		// The path is in the canvas's current coordinate space, so any transform or clip already
		// set on the canvas applies to it. If the frame has zero width or height, every point
		// collapses onto one line or point and nothing is visible.
		canvas.drawPath(bezierPath, p);
	}
}
