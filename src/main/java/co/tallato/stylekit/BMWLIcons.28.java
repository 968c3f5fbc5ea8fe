package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * These objects are static and shared by every call, so nothing is allocated while drawing.
     * Each call overwrites them, so calls must not run at the same time on different threads.
     */
    private static class CacheForLostAndFoundFilled {
        static private Paint paint = new Paint();
        static private RectF bezierRect = new RectF();
        static private Path bezierPath = new Path();
    }

    /**
     * Draw the LostAndFound Icon
     * @param canvas Canvas to draw in
     * @param bounds bounds of the image
     * @param color color of icon
     */
    static public void drawLostAndFoundFilled(Canvas canvas, RectF bounds, int color) {

        Paint paint = CacheForLostAndFoundFilled.paint;
        RectF bezierRect = CacheForLostAndFoundFilled.bezierRect;
        bezierRect.set(bounds.left + 12.0f, bounds.top + 11.0f, bounds.left + 84.0f, bounds.top + 85.0f);
        Path bezierPath = CacheForLostAndFoundFilled.bezierPath;
        // The shared path keeps every contour from the previous call until it is reset. Without
        // this, each draw would add a new copy of the icon on top of the old ones.
        bezierPath.reset();

        // Every point is a fraction of the bounds' width and height, offset by its left and top,
        // so the icon scales to any bounds. Bounds that are not square stretch it. For bounds (10,
        // 0, 210, 100) this point is x = 10 + 200 * 0.23558 = 57.116 and y = 0 + 100 * 0.11458 =
        // 11.458. With zero width or height every point falls on one edge and nothing visible is
        // filled.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.23558f, bounds.top + bounds.height() * 0.11458f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.12927f, bounds.top + bounds.height() * 0.11458f, bounds.left + bounds.width() * 0.12652f, bounds.top + bounds.height() * 0.21171f, bounds.left + bounds.width() * 0.12500f, bounds.top + bounds.height() * 0.23021f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.15537f, bounds.top + bounds.height() * 0.23021f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.15537f, bounds.top + bounds.height() * 0.21633f, bounds.left + bounds.width() * 0.15680f, bounds.top + bounds.height() * 0.14060f, bounds.left + bounds.width() * 0.23273f, bounds.top + bounds.height() * 0.14060f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.29347f, bounds.top + bounds.height() * 0.14060f, bounds.left + bounds.width() * 0.30107f, bounds.top + bounds.height() * 0.19783f, bounds.left + bounds.width() * 0.30107f, bounds.top + bounds.height() * 0.20708f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.30107f, bounds.top + bounds.height() * 0.26721f, bounds.left + bounds.width() * 0.21754f, bounds.top + bounds.height() * 0.26258f, bounds.left + bounds.width() * 0.21754f, bounds.top + bounds.height() * 0.37666f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.24792f, bounds.top + bounds.height() * 0.37666f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.24184f, bounds.top + bounds.height() * 0.27800f, bounds.left + bounds.width() * 0.33144f, bounds.top + bounds.height() * 0.29958f, bounds.left + bounds.width() * 0.33144f, bounds.top + bounds.height() * 0.20708f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.33144f, bounds.top + bounds.height() * 0.19167f, bounds.left + bounds.width() * 0.32214f, bounds.top + bounds.height() * 0.11458f, bounds.left + bounds.width() * 0.23558f, bounds.top + bounds.height() * 0.11458f);
        // Each closed contour below starts with its own moveTo. Together they form five separate
        // filled shapes in one path, drawn with a single drawPath call.
        bezierPath.close();
        // Second contour: a short closed shape built from two curves and three straight segments,
        // near the upper right.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.86012f, bounds.top + bounds.height() * 0.17480f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.85623f, bounds.top + bounds.height() * 0.17480f, bounds.left + bounds.width() * 0.85217f, bounds.top + bounds.height() * 0.17613f, bounds.left + bounds.width() * 0.84920f, bounds.top + bounds.height() * 0.17914f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.81219f, bounds.top + bounds.height() * 0.21672f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.83354f, bounds.top + bounds.height() * 0.23840f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.87056f, bounds.top + bounds.height() * 0.20082f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.87648f, bounds.top + bounds.height() * 0.19478f, bounds.left + bounds.width() * 0.87648f, bounds.top + bounds.height() * 0.18515f, bounds.left + bounds.width() * 0.87056f, bounds.top + bounds.height() * 0.17914f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.86759f, bounds.top + bounds.height() * 0.17613f, bounds.left + bounds.width() * 0.86400f, bounds.top + bounds.height() * 0.17480f, bounds.left + bounds.width() * 0.86012f, bounds.top + bounds.height() * 0.17480f);
        bezierPath.close();
        // Third contour, and the largest. It is a long shape that runs from the upper right down
        // to the lower middle, with rounded ends made of short curves.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.77564f, bounds.top + bounds.height() * 0.23213f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.77407f, bounds.top + bounds.height() * 0.23239f, bounds.left + bounds.width() * 0.77236f, bounds.top + bounds.height() * 0.23280f, bounds.left + bounds.width() * 0.77090f, bounds.top + bounds.height() * 0.23358f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.18337f, bounds.top + bounds.height() * 0.54336f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.17845f, bounds.top + bounds.height() * 0.54595f, bounds.left + bounds.width() * 0.17497f, bounds.top + bounds.height() * 0.55123f, bounds.left + bounds.width() * 0.17483f, bounds.top + bounds.height() * 0.55685f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.17469f, bounds.top + bounds.height() * 0.56247f, bounds.left + bounds.width() * 0.17764f, bounds.top + bounds.height() * 0.56750f, bounds.left + bounds.width() * 0.18242f, bounds.top + bounds.height() * 0.57033f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.18364f, bounds.top + bounds.height() * 0.57104f, bounds.left + bounds.width() * 0.30423f, bounds.top + bounds.height() * 0.64340f, bounds.left + bounds.width() * 0.32100f, bounds.top + bounds.height() * 0.73558f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.32208f, bounds.top + bounds.height() * 0.74144f, bounds.left + bounds.width() * 0.32624f, bounds.top + bounds.height() * 0.74608f, bounds.left + bounds.width() * 0.33191f, bounds.top + bounds.height() * 0.74762f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.44267f, bounds.top + bounds.height() * 0.77750f, bounds.left + bounds.width() * 0.48378f, bounds.top + bounds.height() * 0.87465f, bounds.left + bounds.width() * 0.48425f, bounds.top + bounds.height() * 0.87577f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.48650f, bounds.top + bounds.height() * 0.88129f, bounds.left + bounds.width() * 0.49212f, bounds.top + bounds.height() * 0.88513f, bounds.left + bounds.width() * 0.49802f, bounds.top + bounds.height() * 0.88541f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.49824f, bounds.top + bounds.height() * 0.88543f, bounds.left + bounds.width() * 0.49826f, bounds.top + bounds.height() * 0.88541f, bounds.left + bounds.width() * 0.49849f, bounds.top + bounds.height() * 0.88541f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.50414f, bounds.top + bounds.height() * 0.88541f, bounds.left + bounds.width() * 0.50915f, bounds.top + bounds.height() * 0.88234f, bounds.left + bounds.width() * 0.51178f, bounds.top + bounds.height() * 0.87722f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.81741f, bounds.top + bounds.height() * 0.28031f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.82046f, bounds.top + bounds.height() * 0.27434f, bounds.left + bounds.width() * 0.81925f, bounds.top + bounds.height() * 0.26725f, bounds.left + bounds.width() * 0.81456f, bounds.top + bounds.height() * 0.26249f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.78846f, bounds.top + bounds.height() * 0.23647f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.78494f, bounds.top + bounds.height() * 0.23290f, bounds.left + bounds.width() * 0.78035f, bounds.top + bounds.height() * 0.23136f, bounds.left + bounds.width() * 0.77564f, bounds.top + bounds.height() * 0.23213f);
        bezierPath.close();
        // Fourth contour: an axis-aligned rectangle. In 100 x 100 bounds it is 4.556 wide and
        // 4.625 tall, and its top edge lies just below where the first contour ends at y =
        // 0.37666.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.20995f, bounds.top + bounds.height() * 0.40750f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.20995f, bounds.top + bounds.height() * 0.45375f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.25551f, bounds.top + bounds.height() * 0.45375f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.25551f, bounds.top + bounds.height() * 0.40750f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.20995f, bounds.top + bounds.height() * 0.40750f);
        bezierPath.close();
        // Fifth contour: a closed shape near the lower left, built from curves and straight
        // segments. Its inner curve at 0.31625 / 0.29490 meets the area where the third contour's
        // curve passes near 0.32100, 0.73558.
        bezierPath.moveTo(bounds.left + bounds.width() * 0.20236f, bounds.top + bounds.height() * 0.71727f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.19847f, bounds.top + bounds.height() * 0.71727f, bounds.left + bounds.width() * 0.19441f, bounds.top + bounds.height() * 0.71908f, bounds.left + bounds.width() * 0.19144f, bounds.top + bounds.height() * 0.72209f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.16724f, bounds.top + bounds.height() * 0.74666f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.15556f, bounds.top + bounds.height() * 0.75853f, bounds.left + bounds.width() * 0.14920f, bounds.top + bounds.height() * 0.77443f, bounds.left + bounds.width() * 0.14920f, bounds.top + bounds.height() * 0.79147f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.14920f, bounds.top + bounds.height() * 0.80850f, bounds.left + bounds.width() * 0.15556f, bounds.top + bounds.height() * 0.82443f, bounds.left + bounds.width() * 0.16724f, bounds.top + bounds.height() * 0.83627f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.17892f, bounds.top + bounds.height() * 0.84814f, bounds.left + bounds.width() * 0.19459f, bounds.top + bounds.height() * 0.85458f, bounds.left + bounds.width() * 0.21137f, bounds.top + bounds.height() * 0.85458f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.22815f, bounds.top + bounds.height() * 0.85458f, bounds.left + bounds.width() * 0.24383f, bounds.top + bounds.height() * 0.84812f, bounds.left + bounds.width() * 0.25551f, bounds.top + bounds.height() * 0.83627f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.31625f, bounds.top + bounds.height() * 0.77460f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.30685f, bounds.top + bounds.height() * 0.77002f, bounds.left + bounds.width() * 0.29939f, bounds.top + bounds.height() * 0.76194f, bounds.left + bounds.width() * 0.29490f, bounds.top + bounds.height() * 0.75244f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.23415f, bounds.top + bounds.height() * 0.81459f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.22226f, bounds.top + bounds.height() * 0.82666f, bounds.left + bounds.width() * 0.20048f, bounds.top + bounds.height() * 0.82666f, bounds.left + bounds.width() * 0.18859f, bounds.top + bounds.height() * 0.81459f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.18266f, bounds.top + bounds.height() * 0.80855f, bounds.left + bounds.width() * 0.17958f, bounds.top + bounds.height() * 0.80028f, bounds.left + bounds.width() * 0.17958f, bounds.top + bounds.height() * 0.79147f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.17958f, bounds.top + bounds.height() * 0.78265f, bounds.left + bounds.width() * 0.18266f, bounds.top + bounds.height() * 0.77437f, bounds.left + bounds.width() * 0.18859f, bounds.top + bounds.height() * 0.76834f);
        bezierPath.lineTo(bounds.left + bounds.width() * 0.21327f, bounds.top + bounds.height() * 0.74377f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.21921f, bounds.top + bounds.height() * 0.73774f, bounds.left + bounds.width() * 0.21921f, bounds.top + bounds.height() * 0.72812f, bounds.left + bounds.width() * 0.21327f, bounds.top + bounds.height() * 0.72209f);
        bezierPath.cubicTo(bounds.left + bounds.width() * 0.21030f, bounds.top + bounds.height() * 0.71908f, bounds.left + bounds.width() * 0.20624f, bounds.top + bounds.height() * 0.71727f, bounds.left + bounds.width() * 0.20236f, bounds.top + bounds.height() * 0.71727f);
        bezierPath.close();

        // The paint is shared like the path. Resetting it first drops any style, stroke or shader
        // left from an earlier call before the fill settings are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int. An alpha of zero draws nothing, and a partial alpha
        // blends with what is already on the canvas.
        paint.setColor(color);
        // The path is drawn in the coordinates of the bounds. The canvas's current matrix and clip
        // still apply on top of them.
        canvas.drawPath(bezierPath, paint);
    }
}
