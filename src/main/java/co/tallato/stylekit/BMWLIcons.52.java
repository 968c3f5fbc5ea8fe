package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Vector icon drawers whose shapes are laid out on a 96 by 96 design grid. The Path, Paint and
 * RectF objects are held in static caches, so one set of objects serves every call of a method;
 * each call resets them before use.
 */
public class BMWLIcons {

    /**
     * Objects shared by every drawSurveyMaterial call. originalFrame is the 96 by 96 design grid
     * the path coordinates refer to.
     */
    private static class CacheForSurveyMaterial {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0f, 0f, 96f, 96f);
        private static RectF resizedFrame = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Objects shared by every drawFeedbackMaterial call, using the same 96 by 96 design grid.
     */
    private static class CacheForFeedbackMaterial {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0f, 0f, 96f, 96f);
        private static RectF resizedFrame = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Objects shared by every drawFeedbackFilled call. There is no frame here because this icon is
     * offset, not scaled.
     */
    private static class CacheForFeedbackFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Passed to resizingBehaviorApply to choose how the 96 by 96 design frame is fitted into the
     * caller's target frame.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * Draws the filled feedback icon at its 96-unit design size. Only frame.left and frame.top are
     * used, so width and height have no effect. For example, with frame at (10, 20) the first
     * point, design (48, 11), lands at (58, 31). The canvas is never transformed, so no save or
     * restore is needed.
     */
    public static void drawFeedbackFilled(Canvas canvas, RectF frame, int color) {
        Paint paint = CacheForFeedbackFilled.paint;

        CacheForFeedbackFilled.bezierRect.set(11 + frame.left, 11 + frame.top, 85 + frame.left, 85 + frame.top);
        Path bezierPath = CacheForFeedbackFilled.bezierPath;
        // The cached path still holds the previous call's contours; without reset the new contours
        // would be appended to them.
        bezierPath.reset();
        bezierPath.moveTo(48 + frame.left, 11 + frame.top);
        bezierPath.cubicTo(46.49f + frame.left, 11 + frame.top, 43.59f + frame.left, 11.31f + frame.top, 41.2f + frame.left, 13.36f + frame.top);
        bezierPath.cubicTo(40.85f + frame.left, 13.62f + frame.top, 40.11f + frame.left, 14.27f + frame.top, 38.75f + frame.left, 15.44f + frame.top);
        bezierPath.lineTo(57.25f + frame.left, 15.44f + frame.top);
        bezierPath.cubicTo(56.06f + frame.left, 14.4f + frame.top, 55.21f + frame.left, 13.64f + frame.top, 54.89f + frame.left, 13.41f + frame.top);
        bezierPath.cubicTo(52.43f + frame.left, 11.29f + frame.top, 49.51f + frame.left, 11 + frame.top, 48 + frame.left, 11 + frame.top);
        bezierPath.close();
        bezierPath.moveTo(24.32f + frame.left, 18.4f + frame.top);
        bezierPath.cubicTo(23.5f + frame.left, 18.4f + frame.top, 22.84f + frame.left, 19.06f + frame.top, 22.84f + frame.left, 19.88f + frame.top);
        bezierPath.lineTo(22.84f + frame.left, 24.32f + frame.top);
        bezierPath.lineTo(22.84f + frame.left, 29.41f + frame.top);
        bezierPath.lineTo(22.84f + frame.left, 48.37f + frame.top);
        bezierPath.lineTo(35.14f + frame.left, 58.04f + frame.top);
        bezierPath.cubicTo(38.32f + frame.left, 55.54f + frame.top, 40.65f + frame.left, 53.73f + frame.top, 41.2f + frame.left, 53.32f + frame.top);
        bezierPath.cubicTo(44.18f + frame.left, 51.13f + frame.top, 47.16f + frame.left, 50.96f + frame.top, 48 + frame.left, 50.96f + frame.top);
        bezierPath.cubicTo(49.44f + frame.left, 50.96f + frame.top, 52.24f + frame.left, 51.28f + frame.top, 54.85f + frame.left, 53.37f + frame.top);
        bezierPath.cubicTo(55.38f + frame.left, 53.79f + frame.top, 57.64f + frame.left, 55.58f + frame.top, 60.77f + frame.left, 58.04f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 48.37f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 29.41f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 25.8f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 19.88f + frame.top);
        bezierPath.cubicTo(73.16f + frame.left, 19.06f + frame.top, 72.5f + frame.left, 18.4f + frame.top, 71.68f + frame.left, 18.4f + frame.top);
        bezierPath.lineTo(62.8f + frame.left, 18.4f + frame.top);
        bezierPath.lineTo(33.2f + frame.left, 18.4f + frame.top);
        bezierPath.lineTo(24.32f + frame.left, 18.4f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(48 + frame.left, 26.08f + frame.top);
        bezierPath.lineTo(57.94f + frame.left, 36.02f + frame.top);
        bezierPath.lineTo(55.82f + frame.left, 38.1f + frame.top);
        bezierPath.lineTo(49.48f + frame.left, 31.72f + frame.top);
        bezierPath.lineTo(49.48f + frame.left, 46.52f + frame.top);
        bezierPath.lineTo(46.52f + frame.left, 46.52f + frame.top);
        bezierPath.lineTo(46.52f + frame.left, 31.72f + frame.top);
        bezierPath.lineTo(40.18f + frame.left, 38.1f + frame.top);
        bezierPath.lineTo(38.06f + frame.left, 36.02f + frame.top);
        bezierPath.lineTo(48 + frame.left, 26.08f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(19.88f + frame.left, 32.04f + frame.top);
        bezierPath.cubicTo(15.11f + frame.left, 36.27f + frame.top, 11.51f + frame.left, 39.49f + frame.top, 11.51f + frame.left, 39.49f + frame.top);
        bezierPath.lineTo(19.88f + frame.left, 46.06f + frame.top);
        bezierPath.lineTo(19.88f + frame.left, 32.04f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(76.12f + frame.left, 32.04f + frame.top);
        bezierPath.lineTo(76.12f + frame.left, 46.06f + frame.top);
        bezierPath.lineTo(84.49f + frame.left, 39.49f + frame.top);
        bezierPath.cubicTo(84.49f + frame.left, 39.49f + frame.top, 80.89f + frame.left, 36.27f + frame.top, 76.12f + frame.left, 32.04f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(11 + frame.left, 42.87f + frame.top);
        bezierPath.lineTo(11 + frame.left, 77.09f + frame.top);
        bezierPath.cubicTo(16.11f + frame.left, 73.05f + frame.top, 25.74f + frame.left, 65.48f + frame.top, 32.78f + frame.left, 59.93f + frame.top);
        bezierPath.lineTo(22.84f + frame.left, 52.16f + frame.top);
        bezierPath.lineTo(22.42f + frame.left, 51.84f + frame.top);
        bezierPath.lineTo(11 + frame.left, 42.87f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(85 + frame.left, 42.87f + frame.top);
        bezierPath.lineTo(76.12f + frame.left, 49.8f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 52.16f + frame.top);
        bezierPath.lineTo(73.16f + frame.left, 52.12f + frame.top);
        bezierPath.lineTo(63.17f + frame.left, 59.93f + frame.top);
        bezierPath.cubicTo(70.19f + frame.left, 65.45f + frame.top, 79.85f + frame.left, 73f + frame.top, 85 + frame.left, 77.05f + frame.top);
        bezierPath.lineTo(85 + frame.left, 42.87f + frame.top);
        bezierPath.close();
        bezierPath.moveTo(48 + frame.left, 53.92f + frame.top);
        bezierPath.cubicTo(47.56f + frame.left, 53.92f + frame.top, 45.27f + frame.left, 54.02f + frame.top, 42.96f + frame.left, 55.72f + frame.top);
        bezierPath.cubicTo(41.08f + frame.left, 57.1f + frame.top, 17.52f + frame.left, 75.68f + frame.top, 11 + frame.left, 80.84f + frame.top);
        bezierPath.lineTo(11 + frame.left, 83.52f + frame.top);
        bezierPath.cubicTo(11 + frame.left, 84.34f + frame.top, 11.66f + frame.left, 85 + frame.top, 12.48f + frame.left, 85 + frame.top);
        bezierPath.lineTo(83.52f + frame.left, 85 + frame.top);
        bezierPath.cubicTo(84.34f + frame.left, 85 + frame.top, 85 + frame.left, 84.34f + frame.top, 85 + frame.left, 83.52f + frame.top);
        bezierPath.lineTo(85 + frame.left, 80.79f + frame.top);
        bezierPath.cubicTo(78.34f + frame.left, 75.56f + frame.top, 54.89f + frame.left, 57.19f + frame.top, 53 + frame.left, 55.68f + frame.top);
        bezierPath.cubicTo(51.09f + frame.left, 54.15f + frame.top, 49.05f + frame.left, 53.92f + frame.top, 48 + frame.left, 53.92f + frame.top);
        bezierPath.close();

        // Reset drops any state left on the shared paint by an earlier call. setFlags then
        // replaces all flags with anti-aliasing alone.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Convenience overload that allocates a new 96 by 96 target at the origin on every call.
     */
    public static void drawFeedbackMaterial(Canvas canvas, int color) {
        drawFeedbackMaterial(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }
    /**
     * resizingBehaviorApply writes the fitted frame into the cached resizedFrame. The translate
     * and scale then map design units onto it. For example, a 48 by 48 resized frame at (100, 0)
     * gives scale 0.5, so design point (48, 11) lands at (124, 5.5).
     */
    public static void drawFeedbackMaterial(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color) {
        Paint paint = CacheForFeedbackMaterial.paint;

        // The translate and scale below change the caller's canvas matrix; the matching restore at
        // the end undoes them. Any early return between the two would leave the canvas
        // transformed.
        canvas.save();

        RectF resizedFrame = CacheForFeedbackMaterial.resizedFrame;
        resizingBehaviorApply(resizing, CacheForFeedbackMaterial.originalFrame, targetFrame, /* out */ resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        CacheForFeedbackMaterial.bezierRect.set(11, 11, 85, 85);
        Path bezierPath = CacheForFeedbackMaterial.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(48, 11);
        bezierPath.lineTo(14.7f, 31);
        bezierPath.cubicTo(12.48f, 32.48f, 11, 34.66f, 11, 37.25f);
        bezierPath.lineTo(11, 77.6f);
        bezierPath.cubicTo(11, 81.67f, 14.33f, 85, 18.4f, 85);
        bezierPath.lineTo(77.6f, 85);
        bezierPath.cubicTo(81.67f, 85, 85, 81.67f, 85, 77.6f);
        bezierPath.lineTo(85, 37.25f);
        bezierPath.cubicTo(85, 34.66f, 83.52f, 32.11f, 81.3f, 31);
        bezierPath.lineTo(48, 11);
        bezierPath.close();
        // With the path's default winding fill, a contour running opposite to the one around it
        // cuts a hole. This diamond cuts a hole, and the arrow after it runs the same way as the
        // outline so it is filled again. Reversing a contour's point order changes which parts
        // show.
        bezierPath.moveTo(48, 19.56f);
        bezierPath.lineTo(77.37f, 37.13f);
        bezierPath.lineTo(48, 59.1f);
        bezierPath.lineTo(18.63f, 37.13f);
        bezierPath.lineTo(48, 19.56f);
        bezierPath.close();
        bezierPath.moveTo(48, 29.5f);
        bezierPath.lineTo(36.9f, 40.6f);
        bezierPath.lineTo(44.3f, 40.6f);
        bezierPath.lineTo(44.3f, 48.69f);
        bezierPath.lineTo(48, 51.7f);
        bezierPath.lineTo(51.7f, 48.69f);
        bezierPath.lineTo(51.7f, 40.6f);
        bezierPath.lineTo(59.1f, 40.6f);
        bezierPath.lineTo(48, 29.5f);
        bezierPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(bezierPath, paint);

        canvas.restore();
    }

    /**
     * Convenience overload that allocates a new 96 by 96 target at the origin on every call.
     */
    public static void drawSurveyMaterial(Canvas canvas, int color) {
        drawSurveyMaterial(canvas, new RectF(0, 0, 96, 96), ResizingBehavior.AspectFit, color);
    }
    /**
     * The transform is the same as in drawFeedbackMaterial: fit the 96-unit grid into targetFrame,
     * then draw in design units between save and restore.
     */
    public static void drawSurveyMaterial(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int color) {
        Paint paint = CacheForSurveyMaterial.paint;

        canvas.save();

        RectF resizedFrame = CacheForSurveyMaterial.resizedFrame;
        resizingBehaviorApply(resizing, CacheForSurveyMaterial.originalFrame, targetFrame, /* out */ resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        canvas.scale(resizedFrame.width() / 96, resizedFrame.height() / 96);

        CacheForSurveyMaterial.bezierRect.set(18, 11, 78, 85);
        Path bezierPath = CacheForSurveyMaterial.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(48, 11);
        bezierPath.cubicTo(43.67f, 11, 39.96f, 13.69f, 38.63f, 17.73f);
        bezierPath.lineTo(24.67f, 17.73f);
        bezierPath.cubicTo(21, 17.73f, 18, 20.75f, 18, 24.45f);
        bezierPath.lineTo(18, 78.27f);
        bezierPath.cubicTo(18, 81.97f, 21, 85, 24.67f, 85);
        bezierPath.lineTo(71.33f, 85);
        bezierPath.cubicTo(75, 85, 78, 81.97f, 78, 78.27f);
        bezierPath.lineTo(78, 24.45f);
        bezierPath.cubicTo(78, 20.75f, 75, 17.73f, 71.33f, 17.73f);
        bezierPath.lineTo(57.38f, 17.73f);
        bezierPath.cubicTo(56.04f, 13.69f, 52.33f, 11, 48, 11);
        bezierPath.close();
        // The contours alternate in direction. The clip hole and the inner board are cut out, and
        // the checkbox outlines and lines are filled back in, the same way as in
        // drawFeedbackMaterial.
        bezierPath.moveTo(48, 17.73f);
        bezierPath.cubicTo(50, 17.73f, 51.33f, 19.07f, 51.33f, 21.09f);
        bezierPath.cubicTo(51.33f, 23.11f, 50, 24.45f, 48, 24.45f);
        bezierPath.cubicTo(46, 24.45f, 44.67f, 23.11f, 44.67f, 21.09f);
        bezierPath.cubicTo(44.67f, 19.07f, 46, 17.73f, 48, 17.73f);
        bezierPath.close();
        bezierPath.moveTo(24.67f, 24.45f);
        bezierPath.lineTo(31.33f, 24.45f);
        bezierPath.lineTo(31.33f, 31.18f);
        bezierPath.lineTo(64.67f, 31.18f);
        bezierPath.lineTo(64.67f, 24.45f);
        bezierPath.lineTo(71.33f, 24.45f);
        bezierPath.lineTo(71.33f, 78.27f);
        bezierPath.lineTo(24.67f, 78.27f);
        bezierPath.lineTo(24.67f, 24.45f);
        bezierPath.close();
        bezierPath.moveTo(31.33f, 37.91f);
        bezierPath.lineTo(31.33f, 51.36f);
        bezierPath.lineTo(44.67f, 51.36f);
        bezierPath.lineTo(44.67f, 37.91f);
        bezierPath.lineTo(31.33f, 37.91f);
        bezierPath.close();
        bezierPath.moveTo(34.67f, 41.27f);
        bezierPath.lineTo(41.33f, 41.27f);
        bezierPath.lineTo(41.33f, 48);
        bezierPath.lineTo(34.67f, 48);
        bezierPath.lineTo(34.67f, 41.27f);
        bezierPath.close();
        bezierPath.moveTo(51.33f, 41.27f);
        bezierPath.lineTo(51.33f, 48);
        bezierPath.lineTo(64.67f, 48);
        bezierPath.lineTo(64.67f, 41.27f);
        bezierPath.lineTo(51.33f, 41.27f);
        bezierPath.close();
        bezierPath.moveTo(31.33f, 58.09f);
        bezierPath.lineTo(31.33f, 71.55f);
        bezierPath.lineTo(44.67f, 71.55f);
        bezierPath.lineTo(44.67f, 58.09f);
        bezierPath.lineTo(31.33f, 58.09f);
        bezierPath.close();
        bezierPath.moveTo(51.33f, 61.45f);
        bezierPath.lineTo(51.33f, 68.18f);
        bezierPath.lineTo(64.67f, 68.18f);
        bezierPath.lineTo(64.67f, 61.45f);
        bezierPath.lineTo(51.33f, 61.45f);
        bezierPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        canvas.drawPath(bezierPath, paint);

        canvas.restore();
    }

}
