package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/*
 	Icon-drawing class. These members hold two cached drawing helpers
 	and the routines that paint the filled cart icons onto a canvas, scaled to a frame.
 */
public class BMWLIcons {

	/**
	 * Reusable drawing objects for drawFilledCart, held statically so each draw reuses them
	 * instead of allocating new ones. Every call overwrites their state, so draws that use them
	 * must not run at the same time on different threads.
	 */
	private static class CacheForFilledCart {

        @SuppressWarnings("unused")
		private static Paint paint = new Paint();
        @SuppressWarnings("unused")
		private static RectF bezierRect = new RectF();
        @SuppressWarnings("unused")
		private static Path bezierPath = new Path();
    }

	/**
	 * The same arrangement for drawFilledCartMaterial. Keeping a separate set means the two icons
	 * share no drawing state with each other.
	 */
	private static class CacheForFilledCartMaterial {

        @SuppressWarnings("unused")
		private static Paint paint = new Paint();
        @SuppressWarnings("unused")
		private static RectF bezierRect = new RectF();
        @SuppressWarnings("unused")
		private static Path bezierPath = new Path();
    }

	/**
	 * Paints the outlined cart as one filled path in fillColor, scaled to frame. frame is only
	 * read, never changed. The shape covers about 0.010 to 0.783 of the width and 0.115 to 0.885
	 * of the height, which leaves a margin inside frame.
	 */
	public static void drawFilledCart(Canvas canvas, RectF frame, int fillColor) {
        Paint paint = CacheForFilledCart.paint;
        CacheForFilledCart.bezierRect.set(frame.left + 1, frame.top + 11, frame.left + 75, frame.top + 85);

        Path bezierPath = CacheForFilledCart.bezierPath;
        // Reset first. The path is reused between calls, and without this the new contours would
        // be appended to the previous call's and both would be drawn, offset from each other if
        // the frame moved.
        bezierPath.reset();

        // Every point is a fraction of the frame size added to the frame's top-left corner, with x
        // and y scaled independently. Frame (0, 0, 100, 100) puts this start at (3.952, 11.46),
        // and frame (0, 0, 100, 200) puts it at (3.952, 22.92), stretching the icon vertically. A
        // zero-size frame collapses every point onto one corner, so nothing shows.
        bezierPath.moveTo(frame.left + frame.width() * 0.03952f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.03942f, frame.top + frame.height() * 0.11463f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.03888f, frame.top + frame.height() * 0.11479f, frame.left + frame.width() * 0.03835f, frame.top + frame.height() * 0.11497f, frame.left + frame.width() * 0.03783f, frame.top + frame.height() * 0.11518f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.02243f, frame.top + frame.height() * 0.11731f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.13052f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.14672f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.16446f, frame.left + frame.width() * 0.02480f, frame.top + frame.height() * 0.17884f, frame.left + frame.width() * 0.04253f, frame.top + frame.height() * 0.17884f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.06027f, frame.top + frame.height() * 0.17884f, frame.left + frame.width() * 0.07465f, frame.top + frame.height() * 0.16446f, frame.left + frame.width() * 0.07465f, frame.top + frame.height() * 0.14672f);
        bezierPath.lineTo(frame.left + frame.width() * 0.14942f, frame.top + frame.height() * 0.14672f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.16944f, frame.top + frame.height() * 0.14672f, frame.left + frame.width() * 0.17984f, frame.top + frame.height() * 0.15083f, frame.left + frame.width() * 0.18756f, frame.top + frame.height() * 0.15776f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.19516f, frame.top + frame.height() * 0.16458f, frame.left + frame.width() * 0.20129f, frame.top + frame.height() * 0.17617f, frame.left + frame.width() * 0.20663f, frame.top + frame.height() * 0.19389f);
        bezierPath.lineTo(frame.left + frame.width() * 0.33510f, frame.top + frame.height() * 0.71228f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33995f, frame.top + frame.height() * 0.73069f, frame.left + frame.width() * 0.34479f, frame.top + frame.height() * 0.74960f, frame.left + frame.width() * 0.35818f, frame.top + frame.height() * 0.76498f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36377f, frame.top + frame.height() * 0.77138f, frame.left + frame.width() * 0.37079f, frame.top + frame.height() * 0.77659f, frame.left + frame.width() * 0.37926f, frame.top + frame.height() * 0.78053f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36988f, frame.top + frame.height() * 0.79171f, frame.left + frame.width() * 0.36370f, frame.top + frame.height() * 0.80556f, frame.left + frame.width() * 0.36370f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36370f, frame.top + frame.height() * 0.85647f, frame.left + frame.width() * 0.39265f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.42794f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46322f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.49217f, frame.top + frame.height() * 0.85647f, frame.left + frame.width() * 0.49217f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.49217f, frame.top + frame.height() * 0.80942f, frame.left + frame.width() * 0.48873f, frame.top + frame.height() * 0.79858f, frame.left + frame.width() * 0.48314f, frame.top + frame.height() * 0.78906f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58150f, frame.top + frame.height() * 0.78906f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57590f, frame.top + frame.height() * 0.79858f, frame.left + frame.width() * 0.57246f, frame.top + frame.height() * 0.80942f, frame.left + frame.width() * 0.57246f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57246f, frame.top + frame.height() * 0.85647f, frame.left + frame.width() * 0.60141f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.63670f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67198f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.70093f, frame.top + frame.height() * 0.85647f, frame.left + frame.width() * 0.70093f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70093f, frame.top + frame.height() * 0.80468f, frame.left + frame.width() * 0.69423f, frame.top + frame.height() * 0.78994f, frame.left + frame.width() * 0.68387f, frame.top + frame.height() * 0.77853f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68388f, frame.top + frame.height() * 0.77850f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68691f, frame.top + frame.height() * 0.77016f, frame.left + frame.width() * 0.68262f, frame.top + frame.height() * 0.76095f, frame.left + frame.width() * 0.67428f, frame.top + frame.height() * 0.75792f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67252f, frame.top + frame.height() * 0.75728f, frame.left + frame.width() * 0.67066f, frame.top + frame.height() * 0.75695f, frame.left + frame.width() * 0.66879f, frame.top + frame.height() * 0.75695f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42342f, frame.top + frame.height() * 0.75695f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.39867f, frame.top + frame.height() * 0.75695f, frame.left + frame.width() * 0.38855f, frame.top + frame.height() * 0.75168f, frame.left + frame.width() * 0.38177f, frame.top + frame.height() * 0.74390f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.37507f, frame.top + frame.height() * 0.73620f, frame.left + frame.width() * 0.37095f, frame.top + frame.height() * 0.72268f, frame.left + frame.width() * 0.36621f, frame.top + frame.height() * 0.70476f);
        bezierPath.lineTo(frame.left + frame.width() * 0.36621f, frame.top + frame.height() * 0.70425f);
        bezierPath.lineTo(frame.left + frame.width() * 0.35517f, frame.top + frame.height() * 0.66060f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64975f, frame.top + frame.height() * 0.66060f);
        bezierPath.lineTo(frame.left + frame.width() * 0.64979f, frame.top + frame.height() * 0.66060f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65650f, frame.top + frame.height() * 0.66060f, frame.left + frame.width() * 0.66249f, frame.top + frame.height() * 0.65640f, frame.left + frame.width() * 0.66479f, frame.top + frame.height() * 0.65010f);
        bezierPath.lineTo(frame.left + frame.width() * 0.78022f, frame.top + frame.height() * 0.34494f);
        bezierPath.lineTo(frame.left + frame.width() * 0.78019f, frame.top + frame.height() * 0.34504f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.78334f, frame.top + frame.height() * 0.33681f, frame.left + frame.width() * 0.77923f, frame.top + frame.height() * 0.32758f, frame.left + frame.width() * 0.77101f, frame.top + frame.height() * 0.32442f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.76918f, frame.top + frame.height() * 0.32372f, frame.left + frame.width() * 0.76724f, frame.top + frame.height() * 0.32336f, frame.left + frame.width() * 0.76529f, frame.top + frame.height() * 0.32336f);
        bezierPath.lineTo(frame.left + frame.width() * 0.27187f, frame.top + frame.height() * 0.32336f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23775f, frame.top + frame.height() * 0.18636f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23774f, frame.top + frame.height() * 0.18642f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.23776f, frame.top + frame.height() * 0.18605f, frame.left + frame.width() * 0.23776f, frame.top + frame.height() * 0.18568f, frame.left + frame.width() * 0.23774f, frame.top + frame.height() * 0.18530f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.23161f, frame.top + frame.height() * 0.16468f, frame.left + frame.width() * 0.22366f, frame.top + frame.height() * 0.14669f, frame.left + frame.width() * 0.20914f, frame.top + frame.height() * 0.13367f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.19463f, frame.top + frame.height() * 0.12065f, frame.left + frame.width() * 0.17429f, frame.top + frame.height() * 0.11460f, frame.left + frame.width() * 0.14942f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.04253f, frame.top + frame.height() * 0.11460f);
        bezierPath.lineTo(frame.left + frame.width() * 0.04262f, frame.top + frame.height() * 0.11461f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.04215f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.04169f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.04122f, frame.top + frame.height() * 0.11459f);
        bezierPath.lineTo(frame.left + frame.width() * 0.04112f, frame.top + frame.height() * 0.11461f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.04065f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.04018f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.03971f, frame.top + frame.height() * 0.11459f);
        // The outer outline ends exactly where it began, so close() adds no visible edge.
        bezierPath.lineTo(frame.left + frame.width() * 0.03952f, frame.top + frame.height() * 0.11460f);
        bezierPath.close();
        // Second contour, the basket opening. The path keeps its default WINDING fill type, so
        // this area stays unpainted only because it runs clockwise on screen (right along the top,
        // down, then left along the bottom) while the outer outline runs the other way. Reversing
        // its point order would fill it solid.
        bezierPath.moveTo(frame.left + frame.width() * 0.27990f, frame.top + frame.height() * 0.35548f);
        bezierPath.lineTo(frame.left + frame.width() * 0.74208f, frame.top + frame.height() * 0.35548f);
        bezierPath.lineTo(frame.left + frame.width() * 0.63871f, frame.top + frame.height() * 0.62848f);
        bezierPath.lineTo(frame.left + frame.width() * 0.34765f, frame.top + frame.height() * 0.62848f);
        bezierPath.lineTo(frame.left + frame.width() * 0.27990f, frame.top + frame.height() * 0.35548f);
        bezierPath.close();
        // Wheel openings, each wound top, right, bottom, left, which is also opposite to the outer
        // outline, so they show as holes. Each hole has a radius of 0.03212 of the width inside a
        // rim of radius 0.06423, about 3.2 and 6.4 at width 100.
        bezierPath.moveTo(frame.left + frame.width() * 0.42794f, frame.top + frame.height() * 0.78906f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44587f, frame.top + frame.height() * 0.78906f, frame.left + frame.width() * 0.46006f, frame.top + frame.height() * 0.80325f, frame.left + frame.width() * 0.46006f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46006f, frame.top + frame.height() * 0.83911f, frame.left + frame.width() * 0.44587f, frame.top + frame.height() * 0.85330f, frame.left + frame.width() * 0.42794f, frame.top + frame.height() * 0.85330f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.41001f, frame.top + frame.height() * 0.85330f, frame.left + frame.width() * 0.39582f, frame.top + frame.height() * 0.83911f, frame.left + frame.width() * 0.39582f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.39582f, frame.top + frame.height() * 0.80325f, frame.left + frame.width() * 0.41001f, frame.top + frame.height() * 0.78906f, frame.left + frame.width() * 0.42794f, frame.top + frame.height() * 0.78906f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.63670f, frame.top + frame.height() * 0.78906f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65463f, frame.top + frame.height() * 0.78906f, frame.left + frame.width() * 0.66882f, frame.top + frame.height() * 0.80325f, frame.left + frame.width() * 0.66882f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.66882f, frame.top + frame.height() * 0.83911f, frame.left + frame.width() * 0.65463f, frame.top + frame.height() * 0.85330f, frame.left + frame.width() * 0.63670f, frame.top + frame.height() * 0.85330f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.61877f, frame.top + frame.height() * 0.85330f, frame.left + frame.width() * 0.60458f, frame.top + frame.height() * 0.83911f, frame.left + frame.width() * 0.60458f, frame.top + frame.height() * 0.82118f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60458f, frame.top + frame.height() * 0.80325f, frame.left + frame.width() * 0.61877f, frame.top + frame.height() * 0.78906f, frame.left + frame.width() * 0.63670f, frame.top + frame.height() * 0.78906f);
        bezierPath.close();

        // Reset clears whatever the shared paint was given on an earlier call, so only
        // anti-aliasing, fill style and fillColor apply. setFlags replaces all flags, so it has to
        // come after reset; reset would otherwise undo it.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // fillColor is a packed ARGB int, so its alpha is used as given. An alpha of zero draws
        // nothing visible.
        paint.setColor(fillColor);
        // All four contours go into one drawPath call, so the fill rule sees them together.
        // Drawing them as separate paths would paint the openings solid.
        canvas.drawPath(bezierPath, paint);
    }
	
	/**
	 * Paints the material-style cart, a body plus two separate wheel disks, in fillColor and
	 * scaled to frame. frame is only read. The shape spans 0.125 to 0.802 of the width and 0.156
	 * to 0.833 of the height.
	 */
	public static void drawFilledCartMaterial(Canvas canvas, RectF frame, int fillColor) {
        Paint paint = CacheForFilledCartMaterial.paint;
        CacheForFilledCartMaterial.bezierRect.set(frame.left + 12, frame.top + 15, frame.left + 77, frame.top + 80);

        Path bezierPath = CacheForFilledCartMaterial.bezierPath;
        // Cleared for the same reason as in drawFilledCart, since this path is also reused between
        // calls.
        bezierPath.reset();

        // In this variant the three contours never overlap. The wheels span 0.69792 to 0.83333 of
        // the height and the body ends at 0.66406, so each contour fills solid whatever its
        // winding. Point order can change freely as long as no contour crosses another.
        bezierPath.moveTo(frame.left + frame.width() * 0.32813f, frame.top + frame.height() * 0.69792f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29089f, frame.top + frame.height() * 0.69792f, frame.left + frame.width() * 0.26076f, frame.top + frame.height() * 0.72839f, frame.left + frame.width() * 0.26076f, frame.top + frame.height() * 0.76563f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26076f, frame.top + frame.height() * 0.80286f, frame.left + frame.width() * 0.29089f, frame.top + frame.height() * 0.83333f, frame.left + frame.width() * 0.32813f, frame.top + frame.height() * 0.83333f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36536f, frame.top + frame.height() * 0.83333f, frame.left + frame.width() * 0.39583f, frame.top + frame.height() * 0.80286f, frame.left + frame.width() * 0.39583f, frame.top + frame.height() * 0.76563f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.39583f, frame.top + frame.height() * 0.72839f, frame.left + frame.width() * 0.36536f, frame.top + frame.height() * 0.69792f, frame.left + frame.width() * 0.32813f, frame.top + frame.height() * 0.69792f);
        bezierPath.close();
        // Cart body as one contour with no inner openings.
        bezierPath.moveTo(frame.left + frame.width() * 0.12500f, frame.top + frame.height() * 0.15625f);
        bezierPath.lineTo(frame.left + frame.width() * 0.12500f, frame.top + frame.height() * 0.22396f);
        bezierPath.lineTo(frame.left + frame.width() * 0.19271f, frame.top + frame.height() * 0.22396f);
        bezierPath.lineTo(frame.left + frame.width() * 0.31458f, frame.top + frame.height() * 0.48091f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26888f, frame.top + frame.height() * 0.56385f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26346f, frame.top + frame.height() * 0.57333f, frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.58451f, frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.59635f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.26042f, frame.top + frame.height() * 0.63359f, frame.left + frame.width() * 0.29089f, frame.top + frame.height() * 0.66406f, frame.left + frame.width() * 0.32813f, frame.top + frame.height() * 0.66406f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73438f, frame.top + frame.height() * 0.66406f);
        bezierPath.lineTo(frame.left + frame.width() * 0.73438f, frame.top + frame.height() * 0.59635f);
        bezierPath.lineTo(frame.left + frame.width() * 0.34234f, frame.top + frame.height() * 0.59635f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33760f, frame.top + frame.height() * 0.59635f, frame.left + frame.width() * 0.33388f, frame.top + frame.height() * 0.59263f, frame.left + frame.width() * 0.33388f, frame.top + frame.height() * 0.58789f);
        bezierPath.lineTo(frame.left + frame.width() * 0.33490f, frame.top + frame.height() * 0.58383f);
        bezierPath.lineTo(frame.left + frame.width() * 0.36536f, frame.top + frame.height() * 0.52865f);
        bezierPath.lineTo(frame.left + frame.width() * 0.61758f, frame.top + frame.height() * 0.52865f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64297f, frame.top + frame.height() * 0.52865f, frame.left + frame.width() * 0.66531f, frame.top + frame.height() * 0.51477f, frame.left + frame.width() * 0.67682f, frame.top + frame.height() * 0.49378f);
        bezierPath.lineTo(frame.left + frame.width() * 0.79802f, frame.top + frame.height() * 0.27406f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.80073f, frame.top + frame.height() * 0.26932f, frame.left + frame.width() * 0.80208f, frame.top + frame.height() * 0.26357f, frame.left + frame.width() * 0.80208f, frame.top + frame.height() * 0.25781f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.80208f, frame.top + frame.height() * 0.23919f, frame.left + frame.width() * 0.78685f, frame.top + frame.height() * 0.22396f, frame.left + frame.width() * 0.76823f, frame.top + frame.height() * 0.22396f);
        bezierPath.lineTo(frame.left + frame.width() * 0.26753f, frame.top + frame.height() * 0.22396f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23570f, frame.top + frame.height() * 0.15625f);
        bezierPath.lineTo(frame.left + frame.width() * 0.12500f, frame.top + frame.height() * 0.15625f);
        bezierPath.close();
        // Second wheel, the same circle as the first shifted right by 0.33854 of the width.
        bezierPath.moveTo(frame.left + frame.width() * 0.66667f, frame.top + frame.height() * 0.69792f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.62943f, frame.top + frame.height() * 0.69792f, frame.left + frame.width() * 0.59930f, frame.top + frame.height() * 0.72839f, frame.left + frame.width() * 0.59930f, frame.top + frame.height() * 0.76563f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.59930f, frame.top + frame.height() * 0.80286f, frame.left + frame.width() * 0.62943f, frame.top + frame.height() * 0.83333f, frame.left + frame.width() * 0.66667f, frame.top + frame.height() * 0.83333f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70391f, frame.top + frame.height() * 0.83333f, frame.left + frame.width() * 0.73438f, frame.top + frame.height() * 0.80286f, frame.left + frame.width() * 0.73438f, frame.top + frame.height() * 0.76563f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.73438f, frame.top + frame.height() * 0.72839f, frame.left + frame.width() * 0.70391f, frame.top + frame.height() * 0.69792f, frame.left + frame.width() * 0.66667f, frame.top + frame.height() * 0.69792f);
        bezierPath.close();

        // Same reset-then-set order as in drawFilledCart, for the same reason.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(bezierPath, paint);
    }

}
