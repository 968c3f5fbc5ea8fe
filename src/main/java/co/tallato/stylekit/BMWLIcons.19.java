package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws notification icons from Bezier paths whose coordinates are fractions of the target frame,
 * so each icon scales to any frame size. A non-square frame stretches it. In a 96x96 frame at the
 * origin, the dot is centred at (78.5, 17.5) with radius 10.5.
 */
public class BMWLIcons {

    /**
     * Paint and geometry are held in static fields and reused on every call instead of being
     * allocated per draw. Each call resets and refills them, so only one thread at a time may draw
     * with this class.
     */
    private static class CacheForNotificationFilled {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    private static class CacheForNotificationEmpty {
        private static Paint paint = new Paint();

        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Outline variant: a dot at the top-right, plus a rounded-square ring that opens at that
     * corner so the dot sits in the gap. targetFrame is only read, never modified.
     */
    public static void drawNotificationEmpty(Canvas canvas, RectF targetFrame, int tintColor) {

        RectF frame = targetFrame;

        Paint paint = CacheForNotificationEmpty.paint;
        RectF bezier2Rect = CacheForNotificationEmpty.bezier2Rect;
        bezier2Rect.set(frame.left + 14.0f, frame.top + 7.0f,
                frame.left + 89.0f, frame.top + 82.0f);
        Path bezier2Path = CacheForNotificationEmpty.bezier2Path;
        // Without reset the cached path would keep the contours from the previous call and draw
        // them again.
        bezier2Path.reset();

        // First contour: a closed circle built from four cubics, centred at (0.81771, 0.18229)
        // with radius 0.10937 of the frame. The control points sit 0.0604 from each endpoint,
        // about 0.552 of the radius, which is the usual cubic approximation of a quarter circle.
        bezier2Path.moveTo(frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.18229f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.24270f, frame.left + frame.width() * 0.87811f, frame.top + frame.height() * 0.29167f, frame.left + frame.width() * 0.81771f, frame.top + frame.height() * 0.29167f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.75730f, frame.top + frame.height() * 0.29167f, frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.24270f, frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.18229f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.12189f, frame.left + frame.width() * 0.75730f, frame.top + frame.height() * 0.07292f, frame.left + frame.width() * 0.81771f, frame.top + frame.height() * 0.07292f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.87811f, frame.top + frame.height() * 0.07292f, frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.12189f, frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.18229f);
        bezier2Path.close();
        // Second contour: the ring is traced as one closed outline, inner edge first and then
        // outer edge, so a plain FILL paints a band. The inner edge lies at 0.17956 to 0.82044 and
        // the outer edge at 0.14583 to 0.85417, a thickness of 0.03373, about 3.2 px at 96 px.
        bezier2Path.moveTo(frame.left + frame.width() * 0.66865f, frame.top + frame.height() * 0.17956f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.26582f, frame.top + frame.height() * 0.17956f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.23252f, frame.top + frame.height() * 0.17956f, frame.left + frame.width() * 0.22398f, frame.top + frame.height() * 0.18004f, frame.left + frame.width() * 0.21315f, frame.top + frame.height() * 0.18301f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.19830f, frame.top + frame.height() * 0.18825f, frame.left + frame.width() * 0.18825f, frame.top + frame.height() * 0.19830f, frame.left + frame.width() * 0.18360f, frame.top + frame.height() * 0.21107f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.18007f, frame.top + frame.height() * 0.22245f, frame.left + frame.width() * 0.17956f, frame.top + frame.height() * 0.23084f, frame.left + frame.width() * 0.17956f, frame.top + frame.height() * 0.26582f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.17956f, frame.top + frame.height() * 0.73418f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.17956f, frame.top + frame.height() * 0.76748f, frame.left + frame.width() * 0.18004f, frame.top + frame.height() * 0.77602f, frame.left + frame.width() * 0.18301f, frame.top + frame.height() * 0.78685f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.18825f, frame.top + frame.height() * 0.80170f, frame.left + frame.width() * 0.19830f, frame.top + frame.height() * 0.81175f, frame.left + frame.width() * 0.21107f, frame.top + frame.height() * 0.81640f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.22245f, frame.top + frame.height() * 0.81993f, frame.left + frame.width() * 0.23084f, frame.top + frame.height() * 0.82044f, frame.left + frame.width() * 0.26582f, frame.top + frame.height() * 0.82044f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.73418f, frame.top + frame.height() * 0.82044f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.76748f, frame.top + frame.height() * 0.82044f, frame.left + frame.width() * 0.77602f, frame.top + frame.height() * 0.81996f, frame.left + frame.width() * 0.78685f, frame.top + frame.height() * 0.81699f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.80170f, frame.top + frame.height() * 0.81175f, frame.left + frame.width() * 0.81175f, frame.top + frame.height() * 0.80170f, frame.left + frame.width() * 0.81640f, frame.top + frame.height() * 0.78893f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.81993f, frame.top + frame.height() * 0.77755f, frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.76916f, frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.73418f);
        // The inner right edge stops at y 0.33135, below the dot. The ring stays open from there
        // up to the top edge, where it ends at x 0.66865.
        bezier2Path.cubicTo(frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.73418f, frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.46021f, frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.33135f);
        // This short horizontal step joins the inner edge to the outer edge at the bottom of the
        // opening. The outer edge is then walked the opposite way round.
        bezier2Path.lineTo(frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.33135f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.46021f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.73418f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.73418f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.77343f, frame.left + frame.width() * 0.85357f, frame.top + frame.height() * 0.78323f, frame.left + frame.width() * 0.84890f, frame.top + frame.height() * 0.79739f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.84004f, frame.top + frame.height() * 0.82260f, frame.left + frame.width() * 0.82260f, frame.top + frame.height() * 0.84004f, frame.left + frame.width() * 0.80047f, frame.top + frame.height() * 0.84810f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.79778f, frame.top + frame.height() * 0.84895f, frame.left + frame.width() * 0.79778f, frame.top + frame.height() * 0.84895f, frame.left + frame.width() * 0.79577f, frame.top + frame.height() * 0.84951f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.78087f, frame.top + frame.height() * 0.85360f, frame.left + frame.width() * 0.77081f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.73418f, frame.top + frame.height() * 0.85417f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.26582f, frame.top + frame.height() * 0.85417f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.22657f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.21677f, frame.top + frame.height() * 0.85357f, frame.left + frame.width() * 0.20261f, frame.top + frame.height() * 0.84890f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.17740f, frame.top + frame.height() * 0.84004f, frame.left + frame.width() * 0.15996f, frame.top + frame.height() * 0.82260f, frame.left + frame.width() * 0.15190f, frame.top + frame.height() * 0.80047f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.15105f, frame.top + frame.height() * 0.79778f, frame.left + frame.width() * 0.15105f, frame.top + frame.height() * 0.79778f, frame.left + frame.width() * 0.15049f, frame.top + frame.height() * 0.79577f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.14640f, frame.top + frame.height() * 0.78087f, frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.77081f, frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.73418f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.26582f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.22657f, frame.left + frame.width() * 0.14643f, frame.top + frame.height() * 0.21677f, frame.left + frame.width() * 0.15110f, frame.top + frame.height() * 0.20261f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.15996f, frame.top + frame.height() * 0.17740f, frame.left + frame.width() * 0.17740f, frame.top + frame.height() * 0.15996f, frame.left + frame.width() * 0.19953f, frame.top + frame.height() * 0.15190f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.20222f, frame.top + frame.height() * 0.15105f, frame.left + frame.width() * 0.20222f, frame.top + frame.height() * 0.15105f, frame.left + frame.width() * 0.20423f, frame.top + frame.height() * 0.15049f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.21913f, frame.top + frame.height() * 0.14640f, frame.left + frame.width() * 0.22919f, frame.top + frame.height() * 0.14583f, frame.left + frame.width() * 0.26582f, frame.top + frame.height() * 0.14583f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.66865f, frame.top + frame.height() * 0.14583f);
        // This step closes the ring back down from the outer top edge to the inner top edge at x
        // 0.66865. That completes the single contour, so no stroke is needed.
        bezier2Path.cubicTo(frame.left + frame.width() * 0.66865f, frame.top + frame.height() * 0.15621f, frame.left + frame.width() * 0.66865f, frame.top + frame.height() * 0.16764f, frame.left + frame.width() * 0.66865f, frame.top + frame.height() * 0.17956f);
        bezier2Path.close();

        // Reset first so no shader, stroke width or other state left from a previous call reaches
        // this draw.
        paint.reset();
        // setFlags replaces all flags, so anti-aliasing is the only flag in effect.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // tintColor is a packed ARGB int, and its alpha is applied too.
        paint.setColor(tintColor);
        // The path is drawn under the canvas's current matrix and clip.
        canvas.drawPath(bezier2Path, paint);

    }

    /**
     * Solid variant: the same dot, plus a filled rounded square with a circular notch cut from its
     * top-right corner around the dot.
     */
    public static void drawNotificationFilled(Canvas canvas, RectF targetFrame, int tintColor) {

        RectF frame = targetFrame;

        Paint paint = CacheForNotificationFilled.paint;
        RectF bezier2Rect = CacheForNotificationFilled.bezier2Rect;
        bezier2Rect.set(frame.left + 14.0f, frame.top + 7.0f,
                frame.left + 89.0f, frame.top + 82.0f);
        Path bezier2Path = CacheForNotificationFilled.bezier2Path;
        bezier2Path.reset();

        bezier2Path.moveTo(frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.18229f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.24270f, frame.left + frame.width() * 0.87811f, frame.top + frame.height() * 0.29167f, frame.left + frame.width() * 0.81771f, frame.top + frame.height() * 0.29167f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.75730f, frame.top + frame.height() * 0.29167f, frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.24270f, frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.18229f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.70833f, frame.top + frame.height() * 0.12189f, frame.left + frame.width() * 0.75730f, frame.top + frame.height() * 0.07292f, frame.left + frame.width() * 0.81771f, frame.top + frame.height() * 0.07292f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.87811f, frame.top + frame.height() * 0.07292f, frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.12189f, frame.left + frame.width() * 0.92708f, frame.top + frame.height() * 0.18229f);
        bezier2Path.close();
        // The body starts on the notch arc. The arc runs from (0.67287, 0.17956) to (0.82044,
        // 0.32713), a radius of about 0.1476 around (0.82044, 0.17956). Against the dot's 0.1094
        // radius, this leaves a clear gap of roughly 0.035 to 0.04 of the frame around the dot,
        // about 3.7 px at 96 px.
        bezier2Path.moveTo(frame.left + frame.width() * 0.67287f, frame.top + frame.height() * 0.17956f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.67287f, frame.top + frame.height() * 0.26106f, frame.left + frame.width() * 0.73894f, frame.top + frame.height() * 0.32713f, frame.left + frame.width() * 0.82044f, frame.top + frame.height() * 0.32713f);
        // This short cubic bends the notch arc onto the right edge at x 0.85417, so the body's
        // outline has no corner there.
        bezier2Path.cubicTo(frame.left + frame.width() * 0.83204f, frame.top + frame.height() * 0.32713f, frame.left + frame.width() * 0.84333f, frame.top + frame.height() * 0.32579f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.32326f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.46300f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.75104f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.75104f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.78074f, frame.left + frame.width() * 0.85417f, frame.top + frame.height() * 0.79558f, frame.left + frame.width() * 0.84975f, frame.top + frame.height() * 0.80897f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.84276f, frame.top + frame.height() * 0.82902f, frame.left + frame.width() * 0.82901f, frame.top + frame.height() * 0.84276f, frame.left + frame.width() * 0.81156f, frame.top + frame.height() * 0.84911f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.79558f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.78074f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.75104f, frame.top + frame.height() * 0.85417f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.24896f, frame.top + frame.height() * 0.85417f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.21926f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.20442f, frame.top + frame.height() * 0.85417f, frame.left + frame.width() * 0.19103f, frame.top + frame.height() * 0.84975f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.17098f, frame.top + frame.height() * 0.84276f, frame.left + frame.width() * 0.15724f, frame.top + frame.height() * 0.82902f, frame.left + frame.width() * 0.15089f, frame.top + frame.height() * 0.81157f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.79558f, frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.78074f, frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.75104f);
        bezier2Path.lineTo(frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.24896f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.21926f, frame.left + frame.width() * 0.14583f, frame.top + frame.height() * 0.20442f, frame.left + frame.width() * 0.15025f, frame.top + frame.height() * 0.19103f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.15724f, frame.top + frame.height() * 0.17098f, frame.left + frame.width() * 0.17098f, frame.top + frame.height() * 0.15724f, frame.left + frame.width() * 0.18843f, frame.top + frame.height() * 0.15089f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.20442f, frame.top + frame.height() * 0.14583f, frame.left + frame.width() * 0.21926f, frame.top + frame.height() * 0.14583f, frame.left + frame.width() * 0.24896f, frame.top + frame.height() * 0.14583f);
        // The top edge stops at x 0.67674. The final cubic curves back to the notch start, closing
        // the body.
        bezier2Path.lineTo(frame.left + frame.width() * 0.67674f, frame.top + frame.height() * 0.14583f);
        bezier2Path.cubicTo(frame.left + frame.width() * 0.67421f, frame.top + frame.height() * 0.15667f, frame.left + frame.width() * 0.67287f, frame.top + frame.height() * 0.16796f, frame.left + frame.width() * 0.67287f, frame.top + frame.height() * 0.17956f);
        // The dot and the body do not overlap, so under the default winding fill both are painted
        // solid and no hole appears.
        bezier2Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tintColor);
        canvas.drawPath(bezier2Path, paint);

    }
}
