package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws vector icons straight onto a Canvas. Every outline is given as fractions of the target
 * frame, so an icon scales with whatever rectangle the caller passes.
 */
public class BMWLIcons {

    // Caches
    private static class CacheForAddToCartFilled {
        /**
         * The holder class is set up on its first use. Its Paint, RectF and Path are then shared
         * by every call, so each call finds them still holding the previous call's state.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    // Drawing
    public static void drawAddToCartFilled(Canvas canvas, RectF frame, int color) {

        //// General Declarations
        Paint paint = CacheForAddToCartFilled.paint;


        //// addToCartFilled Drawing
        RectF bezierRect = CacheForAddToCartFilled.bezierRect;
        bezierRect.set(frame.left + 1, frame.top + 11, frame.left + 75, frame.top + 85);
        Path bezierPath = CacheForAddToCartFilled.bezierPath;
        // The path is shared across calls, so it must be cleared first. Without this, each draw
        // would append another full copy of the icon to the same path.
        bezierPath.reset();
        // Every point is frame origin plus a fraction of the frame size, so the icon stretches to
        // fill the frame and is not kept square. For a 100x100 frame at (0,0) this point is
        // (50.851, 11.458). For a 200x100 frame it is (101.702, 11.458). A zero-width or
        // zero-height frame collapses the points onto one edge, and nothing visible is drawn.
        bezierPath.moveTo(frame.left + frame.width() * 0.50851f, frame.top + frame.height() * 0.11458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.49887f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.12088f, frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.13031f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.13031f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.12088f, frame.left + frame.width() * 0.51815f, frame.top + frame.height() * 0.11458f, frame.left + frame.width() * 0.50851f, frame.top + frame.height() * 0.11458f);
        // This first closed shape is the arrow shaft. Its x range (0.49245 to 0.52458) equals the
        // opening of the notch cut into the cart's top edge below, so shaft and notch read as one
        // downward arrow. If either is moved, the other must move with it.
        bezierPath.close();
        // The second contour starts where the shaft ends. It runs down into the arrowhead notch
        // (tip at 0.52999) and back up, then traces the cart body, the handle and the outer edge
        // of both wheels before closing on this same point.
        bezierPath.moveTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.47001f);
        bezierPath.lineTo(frame.left + frame.width() * 0.57780f, frame.top + frame.height() * 0.41839f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.58423f, frame.top + frame.height() * 0.41210f, frame.left + frame.width() * 0.59347f, frame.top + frame.height() * 0.41210f, frame.left + frame.width() * 0.59990f, frame.top + frame.height() * 0.41839f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60632f, frame.top + frame.height() * 0.42469f, frame.left + frame.width() * 0.60632f, frame.top + frame.height() * 0.43373f, frame.left + frame.width() * 0.59990f, frame.top + frame.height() * 0.44002f);
        bezierPath.lineTo(frame.left + frame.width() * 0.50851f, frame.top + frame.height() * 0.52999f);
        bezierPath.lineTo(frame.left + frame.width() * 0.41713f, frame.top + frame.height() * 0.44002f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.41070f, frame.top + frame.height() * 0.43373f, frame.left + frame.width() * 0.41070f, frame.top + frame.height() * 0.42469f, frame.left + frame.width() * 0.41713f, frame.top + frame.height() * 0.41839f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.42356f, frame.top + frame.height() * 0.41210f, frame.left + frame.width() * 0.43279f, frame.top + frame.height() * 0.41210f, frame.left + frame.width() * 0.43922f, frame.top + frame.height() * 0.41839f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.47001f);
        bezierPath.lineTo(frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.27252f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23838f, frame.top + frame.height() * 0.19963f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22713f, frame.top + frame.height() * 0.16345f, frame.left + frame.width() * 0.20785f, frame.top + frame.height() * 0.13031f, frame.left + frame.width() * 0.15000f, frame.top + frame.height() * 0.13031f);
        bezierPath.lineTo(frame.left + frame.width() * 0.04255f, frame.top + frame.height() * 0.13031f);
        // These curves round off the loose end of the handle into a half-round cap, about 0.03 of
        // the width in radius.
        bezierPath.cubicTo(frame.left + frame.width() * 0.02480f, frame.top + frame.height() * 0.13031f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.14440f, frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.16178f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.01042f, frame.top + frame.height() * 0.17915f, frame.left + frame.width() * 0.02480f, frame.top + frame.height() * 0.19324f, frame.left + frame.width() * 0.04255f, frame.top + frame.height() * 0.19324f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.06030f, frame.top + frame.height() * 0.19324f, frame.left + frame.width() * 0.07469f, frame.top + frame.height() * 0.17915f, frame.left + frame.width() * 0.07469f, frame.top + frame.height() * 0.16178f);
        bezierPath.lineTo(frame.left + frame.width() * 0.15000f, frame.top + frame.height() * 0.16178f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.18375f, frame.top + frame.height() * 0.16178f, frame.left + frame.width() * 0.19700f, frame.top + frame.height() * 0.17289f, frame.left + frame.width() * 0.20825f, frame.top + frame.height() * 0.20750f);
        bezierPath.lineTo(frame.left + frame.width() * 0.33679f, frame.top + frame.height() * 0.71532f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.34366f, frame.top + frame.height() * 0.73999f, frame.left + frame.width() * 0.35118f, frame.top + frame.height() * 0.76821f, frame.left + frame.width() * 0.37947f, frame.top + frame.height() * 0.78218f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36994f, frame.top + frame.height() * 0.79316f, frame.left + frame.width() * 0.36390f, frame.top + frame.height() * 0.80704f, frame.left + frame.width() * 0.36390f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36390f, frame.top + frame.height() * 0.85710f, frame.left + frame.width() * 0.39283f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.42817f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46352f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.85710f, frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.49245f, frame.top + frame.height() * 0.81096f, frame.left + frame.width() * 0.48900f, frame.top + frame.height() * 0.80035f, frame.left + frame.width() * 0.48341f, frame.top + frame.height() * 0.79103f);
        bezierPath.lineTo(frame.left + frame.width() * 0.58182f, frame.top + frame.height() * 0.79103f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57623f, frame.top + frame.height() * 0.80035f, frame.left + frame.width() * 0.57278f, frame.top + frame.height() * 0.81096f, frame.left + frame.width() * 0.57278f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.57278f, frame.top + frame.height() * 0.85710f, frame.left + frame.width() * 0.60171f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.63705f, frame.top + frame.height() * 0.88542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67240f, frame.top + frame.height() * 0.88542f, frame.left + frame.width() * 0.70132f, frame.top + frame.height() * 0.85710f, frame.left + frame.width() * 0.70132f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.70132f, frame.top + frame.height() * 0.80617f, frame.left + frame.width() * 0.69476f, frame.top + frame.height() * 0.79143f, frame.left + frame.width() * 0.68425f, frame.top + frame.height() * 0.78021f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68478f, frame.top + frame.height() * 0.77866f, frame.left + frame.width() * 0.68526f, frame.top + frame.height() * 0.77710f, frame.left + frame.width() * 0.68526f, frame.top + frame.height() * 0.77530f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.68526f, frame.top + frame.height() * 0.76586f, frame.left + frame.width() * 0.67883f, frame.top + frame.height() * 0.75957f, frame.left + frame.width() * 0.66919f, frame.top + frame.height() * 0.75957f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42315f, frame.top + frame.height() * 0.75957f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.37977f, frame.top + frame.height() * 0.75957f, frame.left + frame.width() * 0.37505f, frame.top + frame.height() * 0.74207f, frame.left + frame.width() * 0.36541f, frame.top + frame.height() * 0.70746f);
        bezierPath.lineTo(frame.left + frame.width() * 0.35587f, frame.top + frame.height() * 0.66518f);
        bezierPath.lineTo(frame.left + frame.width() * 0.65011f, frame.top + frame.height() * 0.66518f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65654f, frame.top + frame.height() * 0.66518f, frame.left + frame.width() * 0.66256f, frame.top + frame.height() * 0.66056f, frame.left + frame.width() * 0.66417f, frame.top + frame.height() * 0.65584f);
        bezierPath.lineTo(frame.left + frame.width() * 0.78016f, frame.top + frame.height() * 0.35694f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.78176f, frame.top + frame.height() * 0.35222f, frame.left + frame.width() * 0.78186f, frame.top + frame.height() * 0.34583f, frame.left + frame.width() * 0.77865f, frame.top + frame.height() * 0.34269f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77544f, frame.top + frame.height() * 0.33797f, frame.left + frame.width() * 0.77042f, frame.top + frame.height() * 0.33482f, frame.left + frame.width() * 0.76560f, frame.top + frame.height() * 0.33482f);
        bezierPath.lineTo(frame.left + frame.width() * 0.52458f, frame.top + frame.height() * 0.33482f);
        bezierPath.close();
        // The two wheel rings run in the opposite direction to the outer contour around them. The
        // fill type is never set, so the path keeps its default non-zero winding rule, and these
        // rings show as holes. Reversing their point order would fill the wheels solid.
        bezierPath.moveTo(frame.left + frame.width() * 0.42516f, frame.top + frame.height() * 0.79103f);
        bezierPath.lineTo(frame.left + frame.width() * 0.42817f, frame.top + frame.height() * 0.79103f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.44585f, frame.top + frame.height() * 0.79103f, frame.left + frame.width() * 0.46031f, frame.top + frame.height() * 0.80519f, frame.left + frame.width() * 0.46031f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46031f, frame.top + frame.height() * 0.83980f, frame.left + frame.width() * 0.44585f, frame.top + frame.height() * 0.85395f, frame.left + frame.width() * 0.42817f, frame.top + frame.height() * 0.85395f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.41050f, frame.top + frame.height() * 0.85395f, frame.left + frame.width() * 0.39604f, frame.top + frame.height() * 0.83980f, frame.left + frame.width() * 0.39604f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.39604f, frame.top + frame.height() * 0.80618f, frame.left + frame.width() * 0.40888f, frame.top + frame.height() * 0.79253f, frame.left + frame.width() * 0.42516f, frame.top + frame.height() * 0.79103f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.63705f, frame.top + frame.height() * 0.79103f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65473f, frame.top + frame.height() * 0.79103f, frame.left + frame.width() * 0.66919f, frame.top + frame.height() * 0.80519f, frame.left + frame.width() * 0.66919f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.66919f, frame.top + frame.height() * 0.83980f, frame.left + frame.width() * 0.65473f, frame.top + frame.height() * 0.85395f, frame.left + frame.width() * 0.63705f, frame.top + frame.height() * 0.85395f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.61938f, frame.top + frame.height() * 0.85395f, frame.left + frame.width() * 0.60492f, frame.top + frame.height() * 0.83980f, frame.left + frame.width() * 0.60492f, frame.top + frame.height() * 0.82249f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.60492f, frame.top + frame.height() * 0.80519f, frame.left + frame.width() * 0.61938f, frame.top + frame.height() * 0.79103f, frame.left + frame.width() * 0.63705f, frame.top + frame.height() * 0.79103f);
        bezierPath.close();
        // The paint is shared too, so it is reset before use. Otherwise stroke width, shader or
        // other settings left by an earlier call would carry into this one.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, so its alpha byte sets the icon's opacity. A value with
        // zero alpha draws nothing.
        paint.setColor(color);
        // Only the single path is drawn, in one pass with one fill color.
        canvas.drawPath(bezierPath, paint);
    }

}
