package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws icons as filled paths scaled to a caller's rect. The drawing objects are static and shared
 * across calls, so draw calls must not overlap across threads.
 */
public class BMWLIcons {

    /**
     * One Paint and one Path are kept per icon and reused on every draw, so drawing a frame
     * allocates no new objects.
     */
    private static class CacheForError {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a warning triangle with a bar and a dot inside it, in color c, stretched to fill rect.
     * A non-square rect distorts the icon.
     */
    public static void drawError(Canvas canvas, RectF rect, int c) {
        //// General Declarations
        Paint paint = CacheForError.paint;
        CacheForError.bezierRect.set(rect.left + 11.0f, rect.top + 16.0f,rect.left + 85.0f, rect.top + 80.0f);
        //// BezierDraw
        Path bezierPath = CacheForError.bezierPath;
        // The cached path still holds the last call's contours. Without this reset, each draw
        // would stack another copy onto it.
        bezierPath.reset();
        // Each point is a fraction of rect's size. For rect (0,0,100,100), this point lands at
        // (49.759, 16.686).
        bezierPath.moveTo(rect.left + rect.width() * 0.49759f, rect.top + rect.height() * 0.16686f);
        bezierPath.lineTo(rect.left + rect.width() * 0.49756f, rect.top + rect.height() * 0.16687f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.49287f, rect.top + rect.height() * 0.16760f, rect.left + rect.width() * 0.48879f, rect.top + rect.height() * 0.17044f, rect.left + rect.width() * 0.48649f, rect.top + rect.height() * 0.17456f);
        bezierPath.lineTo(rect.left + rect.width() * 0.11665f, rect.top + rect.height() * 0.81038f);
        bezierPath.lineTo(rect.left + rect.width() * 0.11665f, rect.top + rect.height() * 0.81038f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.11239f, rect.top + rect.height() * 0.81770f, rect.left + rect.width() * 0.11492f, rect.top + rect.height() * 0.82706f, rect.left + rect.width() * 0.12229f, rect.top + rect.height() * 0.83128f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.12464f, rect.top + rect.height() * 0.83263f, rect.left + rect.width() * 0.12729f, rect.top + rect.height() * 0.83333f, rect.left + rect.width() * 0.13000f, rect.top + rect.height() * 0.83333f);
        bezierPath.lineTo(rect.left + rect.width() * 0.86987f, rect.top + rect.height() * 0.83333f);
        bezierPath.lineTo(rect.left + rect.width() * 0.86974f, rect.top + rect.height() * 0.83333f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.87825f, rect.top + rect.height() * 0.83348f, rect.left + rect.width() * 0.88527f, rect.top + rect.height() * 0.82675f, rect.left + rect.width() * 0.88541f, rect.top + rect.height() * 0.81830f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.88546f, rect.top + rect.height() * 0.81561f, rect.left + rect.width() * 0.88480f, rect.top + rect.height() * 0.81296f, rect.left + rect.width() * 0.88348f, rect.top + rect.height() * 0.81061f);
        bezierPath.lineTo(rect.left + rect.width() * 0.51349f, rect.top + rect.height() * 0.17451f);
        bezierPath.lineTo(rect.left + rect.width() * 0.51351f, rect.top + rect.height() * 0.17455f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.51037f, rect.top + rect.height() * 0.16892f, rect.left + rect.width() * 0.50402f, rect.top + rect.height() * 0.16585f, rect.left + rect.width() * 0.49762f, rect.top + rect.height() * 0.16686f);
        bezierPath.lineTo(rect.left + rect.width() * 0.49759f, rect.top + rect.height() * 0.16686f);
        bezierPath.close();
        // This inner triangle runs opposite to the outer outline. The path's fill type is never
        // changed here, so it stays winding, and the opposite direction cuts a hole that leaves
        // only a border. Reversing it would fill the whole triangle solid.
        bezierPath.moveTo(rect.left + rect.width() * 0.50000f, rect.top + rect.height() * 0.21276f);
        bezierPath.lineTo(rect.left + rect.width() * 0.84290f, rect.top + rect.height() * 0.80273f);
        bezierPath.lineTo(rect.left + rect.width() * 0.15710f, rect.top + rect.height() * 0.80273f);
        bezierPath.lineTo(rect.left + rect.width() * 0.50000f, rect.top + rect.height() * 0.21276f);
        bezierPath.close();
        // The bar runs in the same direction as the outer outline. That makes it solid again
        // inside the hole.
        bezierPath.moveTo(rect.left + rect.width() * 0.48218f, rect.top + rect.height() * 0.40352f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.47887f, rect.top + rect.height() * 0.40352f, rect.left + rect.width() * 0.47688f, rect.top + rect.height() * 0.40549f, rect.left + rect.width() * 0.47688f, rect.top + rect.height() * 0.40878f);
        bezierPath.lineTo(rect.left + rect.width() * 0.47688f, rect.top + rect.height() * 0.63014f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.47688f, rect.top + rect.height() * 0.63343f, rect.left + rect.width() * 0.47885f, rect.top + rect.height() * 0.63588f, rect.left + rect.width() * 0.48218f, rect.top + rect.height() * 0.63588f);
        bezierPath.lineTo(rect.left + rect.width() * 0.51782f, rect.top + rect.height() * 0.63588f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.52113f, rect.top + rect.height() * 0.63588f, rect.left + rect.width() * 0.52312f, rect.top + rect.height() * 0.63343f, rect.left + rect.width() * 0.52312f, rect.top + rect.height() * 0.63014f);
        bezierPath.lineTo(rect.left + rect.width() * 0.52312f, rect.top + rect.height() * 0.40878f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.52312f, rect.top + rect.height() * 0.40549f, rect.left + rect.width() * 0.52113f, rect.top + rect.height() * 0.40352f, rect.left + rect.width() * 0.51782f, rect.top + rect.height() * 0.40352f);
        bezierPath.lineTo(rect.left + rect.width() * 0.48218f, rect.top + rect.height() * 0.40352f);
        bezierPath.close();
        // The dot follows the same direction rule as the bar.
        bezierPath.moveTo(rect.left + rect.width() * 0.47881f, rect.top + rect.height() * 0.67986f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.47679f, rect.top + rect.height() * 0.68064f, rect.left + rect.width() * 0.47592f, rect.top + rect.height() * 0.68265f, rect.left + rect.width() * 0.47592f, rect.top + rect.height() * 0.68512f);
        bezierPath.lineTo(rect.left + rect.width() * 0.47592f, rect.top + rect.height() * 0.72528f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.47592f, rect.top + rect.height() * 0.72859f, rect.left + rect.width() * 0.47791f, rect.top + rect.height() * 0.73054f, rect.left + rect.width() * 0.48122f, rect.top + rect.height() * 0.73054f);
        bezierPath.lineTo(rect.left + rect.width() * 0.51878f, rect.top + rect.height() * 0.73054f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.52210f, rect.top + rect.height() * 0.73054f, rect.left + rect.width() * 0.52408f, rect.top + rect.height() * 0.72857f, rect.left + rect.width() * 0.52408f, rect.top + rect.height() * 0.72528f);
        bezierPath.lineTo(rect.left + rect.width() * 0.52408f, rect.top + rect.height() * 0.68512f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.52408f, rect.top + rect.height() * 0.68183f, rect.left + rect.width() * 0.52211f, rect.top + rect.height() * 0.67986f, rect.left + rect.width() * 0.51878f, rect.top + rect.height() * 0.67986f);
        bezierPath.lineTo(rect.left + rect.width() * 0.48122f, rect.top + rect.height() * 0.67986f);
        bezierPath.cubicTo(rect.left + rect.width() * 0.48039f, rect.top + rect.height() * 0.67986f, rect.left + rect.width() * 0.47948f, rect.top + rect.height() * 0.67960f, rect.left + rect.width() * 0.47881f, rect.top + rect.height() * 0.67986f);
        bezierPath.close();

        // The shared paint may carry state from an earlier call, so it is reset before
        // anti-aliasing, fill style and color are set again.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // c is a full ARGB int, so its alpha channel controls the icon's opacity.
        paint.setColor(c);
        canvas.drawPath(bezierPath, paint);
    }


}
