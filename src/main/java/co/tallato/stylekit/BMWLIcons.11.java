package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    // Cached drawing objects reused across calls of drawPaymentCardFilled.
    private static class CacheForPaymentCardFilled {
        /**
         * Every call of drawPaymentCardFilled rewrites these three shared objects, so calls must
         * not overlap across threads. Reusing them means no Paint or Path is allocated per draw.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Draws a filled payment-card icon.
     * @param canvas  The canvas to draw on.
     * @param frame   The bounding rect defining position and size.
     * @param color   The fill color.
     */
    public static void drawPaymentCardFilled(Canvas canvas, RectF frame, int color) {
        // Local references to the cached objects.
        Paint paint = CacheForPaymentCardFilled.paint;
        RectF bezierRect = CacheForPaymentCardFilled.bezierRect;
        Path bezierPath = CacheForPaymentCardFilled.bezierPath;

        bezierRect.set(frame.left + 11.0f, frame.top + 22.0f, frame.left + 85.0f, frame.top + 74.0f);
        // The path is kept between calls. Without this reset, the previous call's contours would
        // stay in it and be drawn again at the old frame's position.
        bezierPath.reset();
        // Every point is frame.left or frame.top plus a fraction of the frame's width or height,
        // so the icon stretches with the frame's aspect ratio. Example: for a frame from (0,0) to
        // (96,96), this outer rounded rectangle spans x 11 to 85 and y 22 to 74, with corners of
        // about 8. A zero-size frame collapses every point onto its top-left corner. A frame whose
        // right is less than its left mirrors the icon, because width() is then negative.
        bezierPath.moveTo(frame.left + frame.width() * 0.80163f, frame.top + frame.height() * 0.22917f);
        bezierPath.lineTo(frame.left + frame.width() * 0.19837f, frame.top + frame.height() * 0.22917f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.15217f, frame.top + frame.height() * 0.22917f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.26713f, frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.31380f);
        bezierPath.lineTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.68620f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.11458f, frame.top + frame.height() * 0.73287f, frame.left + frame.width() * 0.15217f, frame.top + frame.height() * 0.77083f, frame.left + frame.width() * 0.19837f, frame.top + frame.height() * 0.77083f);
        bezierPath.lineTo(frame.left + frame.width() * 0.80163f, frame.top + frame.height() * 0.77083f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.84783f, frame.top + frame.height() * 0.77083f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.73287f, frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.68620f);
        bezierPath.lineTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.31380f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.88542f, frame.top + frame.height() * 0.26713f, frame.left + frame.width() * 0.84783f, frame.top + frame.height() * 0.22917f, frame.left + frame.width() * 0.80163f, frame.top + frame.height() * 0.22917f);
        bezierPath.close();
        // From here on, each contour runs clockwise on screen, the opposite direction to the outer
        // outline above. Under the path's default winding fill, that makes each one a hole through
        // the card. Reversing the direction of any one would fill it in instead. For a 96 x 96
        // frame, this first hole is a rounded rectangle from about x 20.7 to 30.3 and y 35 to
        // 43.1.
        bezierPath.moveTo(frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.38151f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.37217f, frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.36458f, frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.36458f);
        bezierPath.lineTo(frame.left + frame.width() * 0.29891f, frame.top + frame.height() * 0.36458f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.30816f, frame.top + frame.height() * 0.36458f, frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.37217f, frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.38151f);
        bezierPath.lineTo(frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.43229f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.44164f, frame.left + frame.width() * 0.30816f, frame.top + frame.height() * 0.44922f, frame.left + frame.width() * 0.29891f, frame.top + frame.height() * 0.44922f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.44922f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.44922f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.44164f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.43229f);
        bezierPath.lineTo(frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.38151f);
        bezierPath.close();
        // The remaining holes are pill-shaped slots. Two cubics at each end form a round cap whose
        // radius is half the slot height, 0.01693 of the frame height. Example: at 96 px that is
        // 0.03386 * 96 / 2, about 1.6 px.
        bezierPath.moveTo(frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.55078f);
        bezierPath.lineTo(frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.55078f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.32492f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.33243f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.33243f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.33243f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.32492f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.31567f, frame.top + frame.height() * 0.58464f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.58464f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.55078f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.44973f, frame.top + frame.height() * 0.66927f);
        bezierPath.lineTo(frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.66927f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.66927f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.66170f, frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.65234f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.21513f, frame.top + frame.height() * 0.64298f, frame.left + frame.width() * 0.22263f, frame.top + frame.height() * 0.63542f, frame.left + frame.width() * 0.23188f, frame.top + frame.height() * 0.63542f);
        bezierPath.lineTo(frame.left + frame.width() * 0.44973f, frame.top + frame.height() * 0.63542f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.45898f, frame.top + frame.height() * 0.63542f, frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.64298f, frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.65234f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.66170f, frame.left + frame.width() * 0.45898f, frame.top + frame.height() * 0.66927f, frame.left + frame.width() * 0.44973f, frame.top + frame.height() * 0.66927f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.58464f);
        bezierPath.lineTo(frame.left + frame.width() * 0.38270f, frame.top + frame.height() * 0.58464f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.37345f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.36594f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.36594f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.36594f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.37345f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.38270f, frame.top + frame.height() * 0.55078f);
        bezierPath.lineTo(frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.55078f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.47574f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.48324f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.48324f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.48324f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.47574f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.46649f, frame.top + frame.height() * 0.58464f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.61730f, frame.top + frame.height() * 0.58464f);
        bezierPath.lineTo(frame.left + frame.width() * 0.53351f, frame.top + frame.height() * 0.58464f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.52425f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.51676f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.51676f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.51676f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.52425f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.53351f, frame.top + frame.height() * 0.55078f);
        bezierPath.lineTo(frame.left + frame.width() * 0.61730f, frame.top + frame.height() * 0.55078f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.62657f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.63406f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.63406f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.63406f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.62657f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.61730f, frame.top + frame.height() * 0.58464f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.58464f);
        bezierPath.lineTo(frame.left + frame.width() * 0.68433f, frame.top + frame.height() * 0.58464f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67506f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.66757f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.66757f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.66757f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.67506f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.68433f, frame.top + frame.height() * 0.55078f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.55078f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77738f, frame.top + frame.height() * 0.55078f, frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.55835f, frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.56771f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.57707f, frame.left + frame.width() * 0.77738f, frame.top + frame.height() * 0.58464f, frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.58464f);
        bezierPath.close();
        bezierPath.moveTo(frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.41536f);
        bezierPath.lineTo(frame.left + frame.width() * 0.55027f, frame.top + frame.height() * 0.41536f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.54100f, frame.top + frame.height() * 0.41536f, frame.left + frame.width() * 0.53351f, frame.top + frame.height() * 0.40778f, frame.left + frame.width() * 0.53351f, frame.top + frame.height() * 0.39844f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.53351f, frame.top + frame.height() * 0.38909f, frame.left + frame.width() * 0.54100f, frame.top + frame.height() * 0.38151f, frame.left + frame.width() * 0.55027f, frame.top + frame.height() * 0.38151f);
        bezierPath.lineTo(frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.38151f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.77738f, frame.top + frame.height() * 0.38151f, frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.38909f, frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.39844f);
        bezierPath.cubicTo(frame.left + frame.width() * 0.78487f, frame.top + frame.height() * 0.40778f, frame.left + frame.width() * 0.77738f, frame.top + frame.height() * 0.41536f, frame.left + frame.width() * 0.76812f, frame.top + frame.height() * 0.41536f);
        bezierPath.close();

        // The Paint is shared as well, so reset drops anything an earlier call left on it before
        // flags, style and color are set again. setFlags replaces all flags, leaving only
        // anti-aliasing on.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // A single drawPath fills the outline and leaves every hole open in one pass. It uses the
        // color exactly as passed, including its alpha.
        canvas.drawPath(bezierPath, paint);
    }
}
