package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing routines that paint vector shapes straight onto an Android Canvas, reusing cached
 * Paint, Path and RectF objects so no drawing call allocates.
 */
public class BMWLIcons {

    /**
     * Scratch objects for drawCheckmark. Being static, they are shared by every call, so calls
     * from more than one thread at once would overwrite each other's geometry and paint state.
     */
    private static class CacheForCheckmark {
        /**
         * One Paint for every shape; each shape resets it before use so settings such as the dash
         * effect or stroke width never carry over to the next shape.
         */
        private static Paint paint = new Paint();

        private static RectF group = new RectF();

        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        /**
         * Kept for reuse so the dash effect is not rebuilt as a new object on every draw.
         */
        private static PaintCodeDashPathEffect bezier3PathDashEffect = new PaintCodeDashPathEffect();

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
    }

    /**
     * How the design is fitted into a target frame whose aspect ratio may differ from the
     * design's.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center,
    }

    /**
     * Draws the 252x200 design into frame, scaled as set by resizing. The canvas matrix is saved
     * here and restored at the end, so the caller's transform is left unchanged.
     */
    public static void drawCanvas1(Canvas canvas, RectF frame, ResizingBehavior resizing) {
        Paint paint = CacheForCanvas1.paint;

        //// Color Declarations
        int blueFill = Color.argb(255, 42, 117, 149);
        int blueStroke = Color.argb(255, 42, 117, 149);

        //// Resize to Target Frame
        canvas.save();
        RectF resizedFrame = CacheForCanvas1.resizedFrame;
        // Writes the fitted target rectangle into resizedFrame; everything below is positioned
        // from that rectangle, not from frame directly.
        resizingBehaviorApply(resizing, CacheForCanvas1.originalFrame, frame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Translation comes before scaling, so the offset is in target pixels while all later
        // coordinates stay in design units. For example, a 504x400 resizedFrame gives a scale of 2
        // on both axes.
        canvas.scale(resizedFrame.width() / 252f, resizedFrame.height() / 200f);

        //// Bezier 3 Drawing
        RectF bezier3Rect = CacheForCanvas1.bezier3Rect;
        bezier3Rect.set(94.44f, 175.41f, 100.98f, 182.44f);
        Path bezier3Path = CacheForCanvas1.bezier3Path;
        bezier3Path.reset();
        bezier3Path.moveTo(98.27f, 179.09f);
        bezier3Path.lineTo(99.47f, 182.12f);
        bezier3Path.lineTo(98.66f, 182.44f);
        bezier3Path.lineTo(97.46f, 179.42f);
        bezier3Path.lineTo(94.74f, 180.51f);
        bezier3Path.lineTo(94.44f, 179.77f);
        bezier3Path.lineTo(97.16f, 178.68f);
        bezier3Path.lineTo(95.99f, 175.74f);
        bezier3Path.lineTo(96.8f, 175.41f);
        bezier3Path.lineTo(97.97f, 178.35f);
        bezier3Path.lineTo(100.69f, 177.26f);
        bezier3Path.lineTo(100.98f, 178.0f);
        bezier3Path.lineTo(98.27f, 179.09f);
        bezier3Path.close();
        // Reset first so no setting from an earlier shape (or an earlier call) leaks into this
        // fill.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier3Path, paint);

        //// Bezier 4 Drawing
        RectF bezier4Rect = CacheForCanvas1.bezier4Rect;
        bezier4Rect.set(164.92f, 25.52f, 171.46f, 32.55f);
        Path bezier4Path = CacheForCanvas1.bezier4Path;
        bezier4Path.reset();
        bezier4Path.moveTo(168.74f, 29.2f);
        bezier4Path.lineTo(169.95f, 32.23f);
        bezier4Path.lineTo(169.14f, 32.55f);
        bezier4Path.lineTo(167.93f, 29.53f);
        bezier4Path.lineTo(165.21f, 30.62f);
        bezier4Path.lineTo(164.92f, 29.88f);
        bezier4Path.lineTo(167.64f, 28.79f);
        bezier4Path.lineTo(166.46f, 25.85f);
        bezier4Path.lineTo(167.27f, 25.52f);
        bezier4Path.lineTo(168.44f, 28.46f);
        bezier4Path.lineTo(171.16f, 27.37f);
        bezier4Path.lineTo(171.46f, 28.11f);
        bezier4Path.lineTo(168.74f, 29.2f);
        bezier4Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier4Path, paint);

        //// Oval 3 Drawing
        RectF oval3Rect = CacheForCanvas1.oval3Rect;
        oval3Rect.set(104.8f, 17.8f, 112.8f, 25.8f);
        Path oval3Path = CacheForCanvas1.oval3Path;
        oval3Path.reset();
        oval3Path.addOval(oval3Rect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // After reset the stroke width is 0, which Android draws as a one-pixel hairline whatever
        // the canvas scale, so this ring does not thicken when the icon is scaled up.
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(blueStroke);
        canvas.drawPath(oval3Path, paint);
        canvas.restore();

        //// Bezier 5 Drawing
        RectF bezier5Rect = CacheForCanvas1.bezier5Rect;
        bezier5Rect.set(36.39f, 129.33f, 42.85f, 135.38f);
        Path bezier5Path = CacheForCanvas1.bezier5Path;
        bezier5Path.reset();
        bezier5Path.moveTo(39.99f, 132.03f);
        bezier5Path.lineTo(42.85f, 132.53f);
        bezier5Path.lineTo(42.71f, 133.3f);
        bezier5Path.lineTo(39.86f, 132.8f);
        bezier5Path.lineTo(39.41f, 135.38f);
        bezier5Path.lineTo(38.71f, 135.26f);
        bezier5Path.lineTo(39.16f, 132.68f);
        bezier5Path.lineTo(36.39f, 132.19f);
        bezier5Path.lineTo(36.52f, 131.43f);
        bezier5Path.lineTo(39.29f, 131.91f);
        bezier5Path.lineTo(39.74f, 129.33f);
        bezier5Path.lineTo(40.44f, 129.45f);
        bezier5Path.lineTo(39.99f, 132.03f);
        bezier5Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier5Path, paint);

        //// Bezier 6 Drawing
        RectF bezier6Rect = CacheForCanvas1.bezier6Rect;
        bezier6Rect.set(209.81f, 70.37f, 216.27f, 76.42f);
        Path bezier6Path = CacheForCanvas1.bezier6Path;
        bezier6Path.reset();
        bezier6Path.moveTo(213.41f, 73.07f);
        bezier6Path.lineTo(216.27f, 73.57f);
        bezier6Path.lineTo(216.13f, 74.33f);
        bezier6Path.lineTo(213.28f, 73.83f);
        bezier6Path.lineTo(212.84f, 76.42f);
        bezier6Path.lineTo(212.14f, 76.29f);
        bezier6Path.lineTo(212.59f, 73.71f);
        bezier6Path.lineTo(209.81f, 73.23f);
        bezier6Path.lineTo(209.95f, 72.46f);
        bezier6Path.lineTo(212.72f, 72.95f);
        bezier6Path.lineTo(213.17f, 70.37f);
        bezier6Path.lineTo(213.86f, 70.49f);
        bezier6Path.lineTo(213.41f, 73.07f);
        bezier6Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier6Path, paint);

        //// Bezier 7 Drawing
        RectF bezier7Rect = CacheForCanvas1.bezier7Rect;
        bezier7Rect.set(47.13f, 41.34f, 53.58f, 47.39f);
        Path bezier7Path = CacheForCanvas1.bezier7Path;
        bezier7Path.reset();
        bezier7Path.moveTo(50.73f, 44.04f);
        bezier7Path.lineTo(53.58f, 44.54f);
        bezier7Path.lineTo(53.45f, 45.31f);
        bezier7Path.lineTo(50.6f, 44.81f);
        bezier7Path.lineTo(50.15f, 47.39f);
        bezier7Path.lineTo(49.45f, 47.27f);
        bezier7Path.lineTo(49.9f, 44.69f);
        bezier7Path.lineTo(47.13f, 44.21f);
        bezier7Path.lineTo(47.26f, 43.44f);
        bezier7Path.lineTo(50.03f, 43.92f);
        bezier7Path.lineTo(50.48f, 41.34f);
        bezier7Path.lineTo(51.18f, 41.46f);
        bezier7Path.lineTo(50.73f, 44.04f);
        bezier7Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier7Path, paint);

        //// Bezier 8 Drawing
        RectF bezier8Rect = CacheForCanvas1.bezier8Rect;
        bezier8Rect.set(89.99f, 70.33f, 165.27f, 151.55f);
        Path bezier8Path = CacheForCanvas1.bezier8Path;
        bezier8Path.reset();
        bezier8Path.moveTo(146.08f, 128.51f);
        bezier8Path.cubicTo(142.88f, 127.18f, 138.92f, 125.48f, 138.92f, 124.16f);
        bezier8Path.lineTo(138.92f, 115.66f);
        bezier8Path.cubicTo(143.63f, 112.07f, 146.45f, 106.41f, 146.45f, 100.55f);
        bezier8Path.lineTo(146.45f, 89.22f);
        bezier8Path.cubicTo(146.45f, 78.83f, 137.98f, 70.33f, 127.63f, 70.33f);
        bezier8Path.cubicTo(117.28f, 70.33f, 108.81f, 78.83f, 108.81f, 89.22f);
        bezier8Path.lineTo(108.81f, 100.55f);
        bezier8Path.cubicTo(108.81f, 106.41f, 111.63f, 112.26f, 116.34f, 115.66f);
        bezier8Path.lineTo(116.34f, 124.16f);
        bezier8Path.cubicTo(116.34f, 125.3f, 112.38f, 127.0f, 109.18f, 128.51f);
        bezier8Path.cubicTo(101.47f, 131.72f, 89.99f, 136.63f, 89.99f, 149.66f);
        bezier8Path.lineTo(89.99f, 151.55f);
        bezier8Path.lineTo(165.27f, 151.55f);
        bezier8Path.lineTo(165.27f, 149.66f);
        bezier8Path.cubicTo(165.27f, 136.63f, 153.79f, 131.72f, 146.08f, 128.51f);
        bezier8Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier8Path, paint);

        //// Bezier 13 Drawing
        RectF bezier13Rect = CacheForCanvas1.bezier13Rect;
        bezier13Rect.set(208.57f, 128.97f, 217.45f, 137.88f);
        Path bezier13Path = CacheForCanvas1.bezier13Path;
        bezier13Path.reset();
        // First contour of a ring: this inner loop runs counter-clockwise on screen (top, left,
        // bottom, right). The outer loop below runs clockwise, so the default non-zero fill leaves
        // the middle empty. Making both loops run the same way would fill a solid disc.
        bezier13Path.moveTo(211.77f, 130.33f);
        bezier13Path.cubicTo(211.37f, 130.49f, 211.01f, 130.72f, 210.72f, 131.01f);
        bezier13Path.cubicTo(209.76f, 131.92f, 209.4f, 133.36f, 209.92f, 134.67f);
        bezier13Path.cubicTo(210.6f, 136.38f, 212.54f, 137.21f, 214.25f, 136.53f);
        bezier13Path.cubicTo(215.95f, 135.84f, 216.78f, 133.9f, 216.1f, 132.19f);
        bezier13Path.cubicTo(215.41f, 130.47f, 213.48f, 129.64f, 211.77f, 130.33f);
        bezier13Path.close();
        bezier13Path.moveTo(217.13f, 131.77f);
        bezier13Path.cubicTo(218.04f, 134.06f, 216.93f, 136.65f, 214.66f, 137.56f);
        bezier13Path.cubicTo(212.38f, 138.48f, 209.8f, 137.37f, 208.89f, 135.08f);
        bezier13Path.cubicTo(208.19f, 133.34f, 208.67f, 131.42f, 209.95f, 130.2f);
        bezier13Path.cubicTo(210.35f, 129.82f, 210.82f, 129.51f, 211.36f, 129.29f);
        bezier13Path.cubicTo(213.63f, 128.38f, 216.22f, 129.49f, 217.13f, 131.77f);
        bezier13Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier13Path, paint);

        //// Bezier 11 Drawing
        RectF bezier11Rect = CacheForCanvas1.bezier11Rect;
        bezier11Rect.set(208.57f, 128.97f, 217.45f, 137.88f);
        Path bezier11Path = CacheForCanvas1.bezier11Path;
        bezier11Path.reset();
        bezier11Path.moveTo(211.77f, 130.33f);
        bezier11Path.cubicTo(211.37f, 130.49f, 211.01f, 130.72f, 210.72f, 131.01f);
        bezier11Path.cubicTo(209.76f, 131.92f, 209.4f, 133.36f, 209.92f, 134.67f);
        bezier11Path.cubicTo(210.6f, 136.38f, 212.54f, 137.21f, 214.25f, 136.53f);
        bezier11Path.cubicTo(215.95f, 135.84f, 216.78f, 133.9f, 216.1f, 132.19f);
        bezier11Path.cubicTo(215.41f, 130.47f, 213.48f, 129.64f, 211.77f, 130.33f);
        bezier11Path.close();
        bezier11Path.moveTo(217.13f, 131.77f);
        bezier11Path.cubicTo(218.04f, 134.06f, 216.93f, 136.65f, 214.66f, 137.56f);
        bezier11Path.cubicTo(212.38f, 138.48f, 209.8f, 137.37f, 208.89f, 135.08f);
        bezier11Path.cubicTo(208.19f, 133.34f, 208.67f, 131.42f, 209.95f, 130.2f);
        bezier11Path.cubicTo(210.35f, 129.82f, 210.82f, 129.51f, 211.36f, 129.29f);
        bezier11Path.cubicTo(213.63f, 128.38f, 216.22f, 129.49f, 217.13f, 131.77f);
        bezier11Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier11Path, paint);

        //// Bezier 12 Drawing
        RectF bezier12Rect = CacheForCanvas1.bezier12Rect;
        bezier12Rect.set(197.57f, 47.97f, 206.45f, 56.88f);
        Path bezier12Path = CacheForCanvas1.bezier12Path;
        bezier12Path.reset();
        bezier12Path.moveTo(200.77f, 49.33f);
        bezier12Path.cubicTo(200.37f, 49.49f, 200.01f, 49.72f, 199.72f, 50.01f);
        bezier12Path.cubicTo(198.76f, 50.92f, 198.4f, 52.36f, 198.92f, 53.67f);
        bezier12Path.cubicTo(199.6f, 55.38f, 201.54f, 56.21f, 203.25f, 55.53f);
        bezier12Path.cubicTo(204.95f, 54.84f, 205.78f, 52.9f, 205.1f, 51.19f);
        bezier12Path.cubicTo(204.41f, 49.47f, 202.48f, 48.64f, 200.77f, 49.33f);
        bezier12Path.close();
        bezier12Path.moveTo(206.13f, 50.77f);
        bezier12Path.cubicTo(207.04f, 53.06f, 205.93f, 55.65f, 203.66f, 56.56f);
        bezier12Path.cubicTo(201.38f, 57.48f, 198.8f, 56.37f, 197.89f, 54.08f);
        bezier12Path.cubicTo(197.19f, 52.34f, 197.67f, 50.42f, 198.95f, 49.2f);
        bezier12Path.cubicTo(199.35f, 48.82f, 199.82f, 48.51f, 200.36f, 48.29f);
        bezier12Path.cubicTo(202.63f, 47.38f, 205.22f, 48.49f, 206.13f, 50.77f);
        bezier12Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier12Path, paint);

        //// Bezier Drawing
        RectF bezierRect = CacheForCanvas1.bezierRect;
        bezierRect.set(33.57f, 75.97f, 42.45f, 84.88f);
        Path bezierPath = CacheForCanvas1.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(36.77f, 77.33f);
        bezierPath.cubicTo(36.37f, 77.49f, 36.01f, 77.72f, 35.72f, 78.01f);
        bezierPath.cubicTo(34.76f, 78.92f, 34.4f, 80.36f, 34.92f, 81.67f);
        bezierPath.cubicTo(35.6f, 83.38f, 37.54f, 84.21f, 39.25f, 83.53f);
        bezierPath.cubicTo(40.95f, 82.84f, 41.78f, 80.9f, 41.1f, 79.19f);
        bezierPath.cubicTo(40.41f, 77.47f, 38.48f, 76.64f, 36.77f, 77.33f);
        bezierPath.close();
        bezierPath.moveTo(42.13f, 78.77f);
        bezierPath.cubicTo(43.04f, 81.06f, 41.93f, 83.65f, 39.66f, 84.56f);
        bezierPath.cubicTo(37.38f, 85.48f, 34.8f, 84.37f, 33.89f, 82.08f);
        bezierPath.cubicTo(33.19f, 80.34f, 33.67f, 78.42f, 34.95f, 77.2f);
        bezierPath.cubicTo(35.35f, 76.82f, 35.82f, 76.51f, 36.36f, 76.29f);
        bezierPath.cubicTo(38.63f, 75.38f, 41.22f, 76.49f, 42.13f, 78.77f);
        bezierPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezierPath, paint);

        //// Bezier 2 Drawing
        RectF bezier2Rect = CacheForCanvas1.bezier2Rect;
        bezier2Rect.set(95.57f, 23.97f, 104.45f, 32.88f);
        Path bezier2Path = CacheForCanvas1.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(98.77f, 25.33f);
        bezier2Path.cubicTo(98.37f, 25.49f, 98.01f, 25.72f, 97.72f, 26.01f);
        bezier2Path.cubicTo(96.76f, 26.92f, 96.4f, 28.36f, 96.92f, 29.67f);
        bezier2Path.cubicTo(97.6f, 31.38f, 99.54f, 32.21f, 101.25f, 31.53f);
        bezier2Path.cubicTo(102.95f, 30.84f, 103.78f, 28.9f, 103.1f, 27.19f);
        bezier2Path.cubicTo(102.41f, 25.47f, 100.48f, 24.64f, 98.77f, 25.33f);
        bezier2Path.close();
        bezier2Path.moveTo(104.13f, 26.77f);
        bezier2Path.cubicTo(105.04f, 29.06f, 103.93f, 31.65f, 101.66f, 32.56f);
        bezier2Path.cubicTo(99.38f, 33.48f, 96.8f, 32.37f, 95.89f, 30.08f);
        bezier2Path.cubicTo(95.19f, 28.34f, 95.67f, 26.42f, 96.95f, 25.2f);
        bezier2Path.cubicTo(97.35f, 24.82f, 97.82f, 24.51f, 98.36f, 24.29f);
        bezier2Path.cubicTo(100.63f, 23.38f, 103.22f, 24.49f, 104.13f, 26.77f);
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blueFill);
        canvas.drawPath(bezier2Path, paint);

        // Matches the save at the top; any extra save added above needs its own restore, or this
        // call would restore the wrong state.
        canvas.restore();
    }

    /**
     * Draws a circle of fixed 74x74 size in color, with an optional tick inside it. The size does
     * not change with frame; frame only sets where the circle goes.
     */
    public static void drawCheckmark(Canvas canvas, RectF frame, int color, float check_length, float stroke_width) {
        Paint paint = CacheForCheckmark.paint;

        // A check_length of zero or less skips the tick entirely, so no dash effect is built for
        // it and only the circle is drawn.
        boolean boolKey = check_length > 0;

        //// Group: a 74x74 square placed inside the frame
        RectF group = CacheForCheckmark.group;
        // Places the square at about 45% of the spare width and 50% of the spare height, each
        // offset rounded to the nearest whole pixel. For a 100x100 frame at the origin: (100 - 74)
        // * 0.45455 = 11.8, which rounds to 12 on the left; 26 * 0.5 = 13 on the top. A frame
        // smaller than 74 gives a negative offset, and the circle then spills past the frame.
        group.set(frame.left + (float) Math.floor((frame.width() - 74f) * 0.45455f + 0.5f),
                frame.top + (float) Math.floor((frame.height() - 74f) * 0.5f + 0.5f),
                frame.left + (float) Math.floor((frame.width() - 74f) * 0.45455f + 0.5f) + 74f,
                frame.top + (float) Math.floor((frame.height() - 74f) * 0.5f + 0.5f) + 74f);

        //// Bezier 3 Drawing (only drawn when there is a check length)
        if (boolKey) {
            RectF bezier3Rect = CacheForCheckmark.bezier3Rect;
            bezier3Rect.set(group.left + (float) Math.floor(group.width() * 0.21622f + 0.5f),
                    group.top + (float) Math.floor(group.height() * 0.28378f + 0.5f),
                    group.left + (float) Math.floor(group.width() * 0.77027f + 0.5f),
                    group.top + (float) Math.floor(group.height() * 0.78378f + 0.5f));
            Path bezier3Path = CacheForCheckmark.bezier3Path;
            bezier3Path.reset();
            // Tick points in the 74-unit square: it starts at (16, 43), bends at (33, 58) and ends
            // at (57, 21). The last two control points of the curve both equal its end point.
            bezier3Path.moveTo(group.left + group.width() * 0.21622f, group.top + group.height() * 0.58108f);
            bezier3Path.cubicTo(group.left + group.width() * 0.27027f, group.top + group.height() * 0.62162f,
                    group.left + group.width() * 0.44595f, group.top + group.height() * 0.78378f,
                    group.left + group.width() * 0.44595f, group.top + group.height() * 0.78378f);
            bezier3Path.lineTo(group.left + group.width() * 0.77027f, group.top + group.height() * 0.28378f);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(stroke_width);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10);
            // Paint was reset just above, so this dash effect applies only to the tick and never
            // to the circle drawn after it.
            paint.setPathEffect(CacheForCheckmark.bezier3PathDashEffect.get(check_length, 200f, 0f));
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            canvas.drawPath(bezier3Path, paint);
            canvas.restore();
        }

        //// Oval Drawing
        RectF ovalRect = CacheForCheckmark.ovalRect;
        // The width and height are rounded, so the circle's box is the group square itself, 74x74.
        ovalRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f),
                group.top + (float) Math.floor(group.height() + 0.5f));
        Path ovalPath = CacheForCheckmark.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);
        // Clears the tick's dash effect, round caps and joins so the circle is drawn as a plain
        // solid stroke.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The stroke is centred on the oval's edge, so half of stroke_width falls outside the
        // 74x74 square. Frames need that much margin or the ring is clipped.
        paint.setStrokeWidth(stroke_width);
        paint.setStrokeMiter(10);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawPath(ovalPath, paint);
        canvas.restore();
    }

    /**
     * Convenience overload: uses a 96x96 frame at the origin with AspectFit and passes the colour
     * and lengths through unchanged.
     */
    public static void drawCheckmarkMaterial(Canvas canvas, int color, float check_length, float stroke_width) {
        drawCheckmarkMaterial(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color, check_length, stroke_width);
    }
}
