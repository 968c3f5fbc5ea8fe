package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Each icon is built from fractions of targetFrame's width and height, so it scales to any frame
 * size. A non-square frame stretches it and turns the circles into ellipses. A frame with zero
 * width or height collapses every point onto its left/top corner, and nothing shows.
 */
public class BMWLIcons {

    /**
     * Draws a rounded square frame with two circular rings inside it, filled with color over
     * whatever the canvas already holds. It shares cached Paint and Path objects with no locking,
     * so calls must not overlap across threads.
     */
    public static void drawFlikrEmpty(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForFlikrEmpty.paint;

        //// Bezier Drawing
        RectF bezierRect = CacheForFlikrEmpty.bezierRect;
        // For a 96-unit frame these fixed offsets match the path's outer edge: 0.11458 × 96 ≈ 11
        // and 0.88542 × 96 ≈ 85. At any other size the rect and the path no longer line up.
        bezierRect.set(targetFrame.left + 11f, targetFrame.top + 11f, targetFrame.left + 85f, targetFrame.top + 85f);

        Path bezierPath = CacheForFlikrEmpty.bezierPath;
        // The cached path still holds the contours from the previous call, so each draw would add
        // another copy without this reset.
        bezierPath.reset();
        // Outer rounded square from 0.11458 to 0.88542 of the frame, with corner radius 0.18907 −
        // 0.11458 = 0.07449. It runs down the left side first, turning the opposite way to the
        // inner square below.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14797f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.14797f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.18907f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.81093f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.85203f, targetFrame.left + targetFrame.width() * 0.14797f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81093f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85203f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.85203f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.81093f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.18907f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.14797f, targetFrame.left + targetFrame.width() * 0.85203f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.81093f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.close();
        // Inner square, inset from the outer one by 0.1481 − 0.11458 = 0.03352 of the frame. It
        // winds in the opposite direction to the outer square, so the default non-zero fill leaves
        // its interior empty and paints only the border. Reversing either contour would fill the
        // whole square.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.20675f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.79325f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.83054f, targetFrame.top + targetFrame.height() * 0.14795f, targetFrame.left + targetFrame.width() * 0.85185f, targetFrame.top + targetFrame.height() * 0.16801f, targetFrame.left + targetFrame.width() * 0.8519f, targetFrame.top + targetFrame.height() * 0.20606f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.8519f, targetFrame.top + targetFrame.height() * 0.79325f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85217f, targetFrame.top + targetFrame.height() * 0.83308f, targetFrame.left + targetFrame.width() * 0.83488f, targetFrame.top + targetFrame.height() * 0.85165f, targetFrame.left + targetFrame.width() * 0.79325f, targetFrame.top + targetFrame.height() * 0.8519f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.20606f, targetFrame.top + targetFrame.height() * 0.8519f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.16925f, targetFrame.top + targetFrame.height() * 0.8522f, targetFrame.left + targetFrame.width() * 0.14753f, targetFrame.top + targetFrame.height() * 0.83225f, targetFrame.left + targetFrame.width() * 0.1481f, targetFrame.top + targetFrame.height() * 0.79394f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.1481f, targetFrame.top + targetFrame.height() * 0.20675f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14773f, targetFrame.top + targetFrame.height() * 0.16816f, targetFrame.left + targetFrame.width() * 0.16457f, targetFrame.top + targetFrame.height() * 0.14805f, targetFrame.left + targetFrame.width() * 0.20675f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.close();
        // Left circle with centre (0.33243, 0.5) and radius 0.18161 → 0.33243 = 0.15082. Its
        // control points sit 0.0833 from each end, which is 0.0833 / 0.15082 ≈ 0.552 of the
        // radius, the usual four-cubic circle approximation. It lies inside the square's unfilled
        // interior, so it is painted.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.24913f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.4167f, targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.5833f, targetFrame.left + targetFrame.width() * 0.24913f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.41573f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.5833f, targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.4167f, targetFrame.left + targetFrame.width() * 0.41573f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.close();
        // The right circle mirrors the left one around x = 0.5, since 1 − 0.33243 = 0.66757.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.58427f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.4167f, targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.5833f, targetFrame.left + targetFrame.width() * 0.58427f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.75087f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.5833f, targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.4167f, targetFrame.left + targetFrame.width() * 0.75087f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.close();
        // Inner circle with radius 0.44973 − 0.33243 = 0.1173. It winds opposite to the circle
        // above, so the centre stays unfilled. What remains is a ring about 0.0335 wide, the same
        // width as the square's border.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.3827f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39711f, targetFrame.top + targetFrame.height() * 0.3827f, targetFrame.left + targetFrame.width() * 0.44973f, targetFrame.top + targetFrame.height() * 0.43532f, targetFrame.left + targetFrame.width() * 0.44973f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.44973f, targetFrame.top + targetFrame.height() * 0.56468f, targetFrame.left + targetFrame.width() * 0.39711f, targetFrame.top + targetFrame.height() * 0.6173f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.6173f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.26774f, targetFrame.top + targetFrame.height() * 0.6173f, targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.56468f, targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.21513f, targetFrame.top + targetFrame.height() * 0.43532f, targetFrame.left + targetFrame.width() * 0.26774f, targetFrame.top + targetFrame.height() * 0.3827f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.3827f);
        bezierPath.close();
        // Hole for the right circle, wound the same way as the left one so it also leaves a ring.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.3827f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.73226f, targetFrame.top + targetFrame.height() * 0.3827f, targetFrame.left + targetFrame.width() * 0.78487f, targetFrame.top + targetFrame.height() * 0.43532f, targetFrame.left + targetFrame.width() * 0.78487f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.78487f, targetFrame.top + targetFrame.height() * 0.56468f, targetFrame.left + targetFrame.width() * 0.73226f, targetFrame.top + targetFrame.height() * 0.6173f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.6173f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60289f, targetFrame.top + targetFrame.height() * 0.6173f, targetFrame.left + targetFrame.width() * 0.55027f, targetFrame.top + targetFrame.height() * 0.56468f, targetFrame.left + targetFrame.width() * 0.55027f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.55027f, targetFrame.top + targetFrame.height() * 0.43532f, targetFrame.left + targetFrame.width() * 0.60289f, targetFrame.top + targetFrame.height() * 0.3827f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.3827f);
        bezierPath.close();
        // The cached paint keeps its state from the last call. Reset returns it to defaults, so
        // the flag, style and colour calls below must stay after it.
        paint.reset();
        // setFlags replaces every flag, which leaves anti-aliasing as the only one set.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, so its alpha byte applies to the fill as well.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Same frame and circles as drawFlikrEmpty, but with no inner circle contours, so both discs
     * fill solidly. It uses its own cache, and the same no-overlap rule applies.
     */
    public static void drawFlikrFilled(Canvas canvas, RectF targetFrame, int color) {
        //// General Declarations
        Paint paint = CacheForFlikrFilled.paint;

        //// Bezier Drawing
        RectF bezierRect = CacheForFlikrFilled.bezierRect;
        bezierRect.set(targetFrame.left + 11f, targetFrame.top + 11f, targetFrame.left + 85f, targetFrame.top + 85f);

        Path bezierPath = CacheForFlikrFilled.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14797f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.14797f, targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.18907f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.81093f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.11458f, targetFrame.top + targetFrame.height() * 0.85203f, targetFrame.left + targetFrame.width() * 0.14797f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81093f, targetFrame.top + targetFrame.height() * 0.88542f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85203f, targetFrame.top + targetFrame.height() * 0.88542f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.85203f, targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.81093f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.18907f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.88542f, targetFrame.top + targetFrame.height() * 0.14797f, targetFrame.left + targetFrame.width() * 0.85203f, targetFrame.top + targetFrame.height() * 0.11458f, targetFrame.left + targetFrame.width() * 0.81093f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18907f, targetFrame.top + targetFrame.height() * 0.11458f);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.20675f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.79325f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.83054f, targetFrame.top + targetFrame.height() * 0.14795f, targetFrame.left + targetFrame.width() * 0.85185f, targetFrame.top + targetFrame.height() * 0.16801f, targetFrame.left + targetFrame.width() * 0.8519f, targetFrame.top + targetFrame.height() * 0.20606f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.8519f, targetFrame.top + targetFrame.height() * 0.79325f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85217f, targetFrame.top + targetFrame.height() * 0.83308f, targetFrame.left + targetFrame.width() * 0.83488f, targetFrame.top + targetFrame.height() * 0.85165f, targetFrame.left + targetFrame.width() * 0.79325f, targetFrame.top + targetFrame.height() * 0.8519f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.20606f, targetFrame.top + targetFrame.height() * 0.8519f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.16925f, targetFrame.top + targetFrame.height() * 0.8522f, targetFrame.left + targetFrame.width() * 0.14753f, targetFrame.top + targetFrame.height() * 0.83225f, targetFrame.left + targetFrame.width() * 0.1481f, targetFrame.top + targetFrame.height() * 0.79394f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.1481f, targetFrame.top + targetFrame.height() * 0.20675f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.14773f, targetFrame.top + targetFrame.height() * 0.16816f, targetFrame.left + targetFrame.width() * 0.16457f, targetFrame.top + targetFrame.height() * 0.14805f, targetFrame.left + targetFrame.width() * 0.20675f, targetFrame.top + targetFrame.height() * 0.1481f);
        bezierPath.close();
        // Only the outer circle contours appear here. They match the empty variant to within
        // 0.00001, and with no opposing inner contour the disc fills completely.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.24913f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.41671f, targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.18161f, targetFrame.top + targetFrame.height() * 0.58329f, targetFrame.left + targetFrame.width() * 0.24913f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.41572f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.58329f, targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.48324f, targetFrame.top + targetFrame.height() * 0.41671f, targetFrame.left + targetFrame.width() * 0.41572f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.33243f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.58428f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.41671f, targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.51676f, targetFrame.top + targetFrame.height() * 0.58329f, targetFrame.left + targetFrame.width() * 0.58428f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.65082f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.75087f, targetFrame.top + targetFrame.height() * 0.65082f, targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.58329f, targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.5f);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81839f, targetFrame.top + targetFrame.height() * 0.41671f, targetFrame.left + targetFrame.width() * 0.75087f, targetFrame.top + targetFrame.height() * 0.34918f, targetFrame.left + targetFrame.width() * 0.66757f, targetFrame.top + targetFrame.height() * 0.34918f);
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Per-icon static objects reused on every call, so drawing creates no new Paint, Path or
     * RectF. Each draw method overwrites them fully before use. They are created once, when this
     * class is first used.
     */
    private static class CacheForFlikrEmpty {
        private static Paint paint = new Paint();

        //// Bezier Drawing
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Kept separate from CacheForFlikrEmpty so the two icons never share a path or paint, even
     * when drawn one after the other.
     */
    private static class CacheForFlikrFilled {
        private static Paint paint = new Paint();

        //// Bezier Drawing
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
}
