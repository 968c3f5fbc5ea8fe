package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers that fill vector icons with one color. Each icon reuses its own static
 * Paint, Path and RectF objects, so calls for the same icon must not overlap, for example from two
 * threads at once.
 */
public class BMWLIcons {
    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    /**
     * Allocated once and reused on every call so that drawing allocates nothing. Each call
     * overwrites all of them, so no state carries over from one call to the next.
     */
    private static class CacheForDeviceLocked {
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Draws straight into targetFrame's coordinates and never touches the canvas matrix, so unlike
     * drawUser it needs no save or restore. X is scaled by the frame's width and y by its height
     * on their own, so the icon takes on targetFrame's aspect ratio.
     */
    public static void drawDeviceLocked(Canvas canvas, RectF targetFrame, int iconColor) {
        Paint paint = CacheForDeviceLocked.paint;

        RectF group = CacheForDeviceLocked.group;
        // Insets the icon's group from targetFrame and snaps each edge to a whole pixel plus a
        // fixed fraction. For a frame at 0,0 that is 100 by 100: left = floor(32.504 + 0.3) + 0.2
        // = 32.2, right = floor(68.129 + 0.1) + 0.4 = 68.4, top = floor(15.901 + 0.24) + 0.26 =
        // 16.26, bottom = floor(83.868 - 0.01) + 0.51 = 83.51.
        group.set(
                targetFrame.left + (float) Math.floor(targetFrame.width() * 0.32504f + 0.3f) + 0.2f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.15901f + 0.24f) + 0.26f,
                targetFrame.left + (float) Math.floor(targetFrame.width() * 0.68129f + 0.1f) + 0.4f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.83868f - 0.01f) + 0.51f
        );

        RectF bezierRect = CacheForDeviceLocked.bezierRect;
        bezierRect.set(
                group.left + (float) Math.floor(group.width() * 0.22918f - 0.34f) + 0.84f, group.top + (float) Math.floor(group.height() * 0.31037f + 0.25f) + 0.25f,
                group.left + (float) Math.floor(group.width() * 0.75605f - 0.36f) + 0.86f, group.top + (float) Math.floor(group.height() * 0.64596f + 0.35f) + 0.15f
        );

        Path bezierPath = CacheForDeviceLocked.bezierPath;
        // The path is shared across calls. Without the reset, each draw would append another copy
        // of every subpath.
        bezierPath.reset();
        bezierPath.moveTo(group.left + group.width() * 0.44708f, group.top + group.height() * 0.31360f);
        bezierPath.cubicTo(group.left + group.width() * 0.46155f, group.top + group.height() * 0.31149f, group.left + group.width() * 0.47682f, group.top + group.height() * 0.31037f, group.left + group.width() * 0.49261f, group.top + group.height() * 0.31037f);
        bezierPath.cubicTo(group.left + group.width() * 0.58461f, group.top + group.height() * 0.31037f, group.left + group.width() * 0.65899f, group.top + group.height() * 0.34867f, group.left + group.width() * 0.65899f, group.top + group.height() * 0.39605f);
        bezierPath.lineTo(group.left + group.width() * 0.65899f, group.top + group.height() * 0.43175f);
        bezierPath.lineTo(group.left + group.width() * 0.71445f, group.top + group.height() * 0.43175f);
        bezierPath.cubicTo(group.left + group.width() * 0.73802f, group.top + group.height() * 0.43175f, group.left + group.width() * 0.75605f, group.top + group.height() * 0.44103f, group.left + group.width() * 0.75605f, group.top + group.height() * 0.45317f);
        bezierPath.lineTo(group.left + group.width() * 0.75605f, group.top + group.height() * 0.62454f);
        bezierPath.cubicTo(group.left + group.width() * 0.75605f, group.top + group.height() * 0.63668f, group.left + group.width() * 0.73802f, group.top + group.height() * 0.64596f, group.left + group.width() * 0.71445f, group.top + group.height() * 0.64596f);
        bezierPath.lineTo(group.left + group.width() * 0.27078f, group.top + group.height() * 0.64596f);
        bezierPath.cubicTo(group.left + group.width() * 0.24721f, group.top + group.height() * 0.64596f, group.left + group.width() * 0.22918f, group.top + group.height() * 0.63668f, group.left + group.width() * 0.22918f, group.top + group.height() * 0.62454f);
        bezierPath.lineTo(group.left + group.width() * 0.22918f, group.top + group.height() * 0.45317f);
        bezierPath.cubicTo(group.left + group.width() * 0.22918f, group.top + group.height() * 0.44103f, group.left + group.width() * 0.24721f, group.top + group.height() * 0.43175f, group.left + group.width() * 0.27078f, group.top + group.height() * 0.43175f);
        bezierPath.lineTo(group.left + group.width() * 0.32624f, group.top + group.height() * 0.43175f);
        bezierPath.lineTo(group.left + group.width() * 0.32624f, group.top + group.height() * 0.39605f);
        bezierPath.cubicTo(group.left + group.width() * 0.32624f, group.top + group.height() * 0.36317f, group.left + group.width() * 0.36205f, group.top + group.height() * 0.33467f, group.left + group.width() * 0.41471f, group.top + group.height() * 0.32030f);
        bezierPath.cubicTo(group.left + group.width() * 0.42491f, group.top + group.height() * 0.31751f, group.left + group.width() * 0.43575f, group.top + group.height() * 0.31526f, group.left + group.width() * 0.44708f, group.top + group.height() * 0.31360f);
        bezierPath.close();
        // This subpath and the one after it run counterclockwise, opposite to the clockwise
        // outline above. Under the path's default winding fill that leaves them unpainted.
        // Reversing either one would fill it in.
        bezierPath.moveTo(group.left + group.width() * 0.45005f, group.top + group.height() * 0.34571f);
        bezierPath.cubicTo(group.left + group.width() * 0.41391f, group.top + group.height() * 0.35484f, group.left + group.width() * 0.38896f, group.top + group.height() * 0.37558f, group.left + group.width() * 0.38896f, group.top + group.height() * 0.39998f);
        bezierPath.lineTo(group.left + group.width() * 0.38896f, group.top + group.height() * 0.42961f);
        bezierPath.lineTo(group.left + group.width() * 0.59444f, group.top + group.height() * 0.42961f);
        bezierPath.lineTo(group.left + group.width() * 0.59444f, group.top + group.height() * 0.39998f);
        bezierPath.cubicTo(group.left + group.width() * 0.59444f, group.top + group.height() * 0.367f, group.left + group.width() * 0.54887f, group.top + group.height() * 0.34072f, group.left + group.width() * 0.49170f, group.top + group.height() * 0.34072f);
        bezierPath.cubicTo(group.left + group.width() * 0.47683f, group.top + group.height() * 0.34072f, group.left + group.width() * 0.46275f, group.top + group.height() * 0.34250f, group.left + group.width() * 0.45005f, group.top + group.height() * 0.34571f);
        bezierPath.close();
        bezierPath.moveTo(group.left + group.width() * 0.43593f, group.top + group.height() * 0.51659f);
        bezierPath.cubicTo(group.left + group.width() * 0.43593f, group.top + group.height() * 0.52561f, group.left + group.width() * 0.44479f, group.top + group.height() * 0.53350f, group.left + group.width() * 0.45807f, group.top + group.height() * 0.53851f);
        bezierPath.lineTo(group.left + group.width() * 0.45807f, group.top + group.height() * 0.56671f);
        bezierPath.cubicTo(group.left + group.width() * 0.45807f, group.top + group.height() * 0.57773f, group.left + group.width() * 0.47799f, group.top + group.height() * 0.58675f, group.left + group.width() * 0.50234f, group.top + group.height() * 0.58675f);
        bezierPath.cubicTo(group.left + group.width() * 0.52669f, group.top + group.height() * 0.58675f, group.left + group.width() * 0.54661f, group.top + group.height() * 0.57773f, group.left + group.width() * 0.54661f, group.top + group.height() * 0.56671f);
        bezierPath.lineTo(group.left + group.width() * 0.54661f, group.top + group.height() * 0.53851f);
        bezierPath.cubicTo(group.left + group.width() * 0.55990f, group.top + group.height() * 0.53350f, group.left + group.width() * 0.56875f, group.top + group.height() * 0.52561f, group.left + group.width() * 0.56875f, group.top + group.height() * 0.51659f);
        bezierPath.cubicTo(group.left + group.width() * 0.56875f, group.top + group.height() * 0.49955f, group.left + group.width() * 0.53997f, group.top + group.height() * 0.48652f, group.left + group.width() * 0.50234f, group.top + group.height() * 0.48652f);
        bezierPath.cubicTo(group.left + group.width() * 0.46471f, group.top + group.height() * 0.48652f, group.left + group.width() * 0.43593f, group.top + group.height() * 0.49955f, group.left + group.width() * 0.43593f, group.top + group.height() * 0.51659f);
        bezierPath.close();
        // The shared paint keeps whatever was set on the last call, so it is reset before use.
        // setFlags replaces all flags, not just anti-aliasing.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezierPath, paint);

        RectF bezier2Rect = CacheForDeviceLocked.bezier2Rect;
        bezier2Rect.set(
                group.left, group.top, group.left + (float) Math.floor(group.width() + 0.3f) + 0.2f, group.top + (float) Math.floor(group.height() + 0.25f) + 0.25f
        );

        Path bezier2Path = CacheForDeviceLocked.bezier2Path;
        // As with bezierPath, the smaller subpaths below run counterclockwise and the outer
        // outline that starts further down runs clockwise, so the smaller ones come out as holes.
        // Under winding fill only direction matters, so listing the holes before the outline
        // changes nothing.
        bezier2Path.reset();
        bezier2Path.moveTo(group.left + group.width() * 0.39865f, group.top + group.height() * 0.05518f);
        bezier2Path.cubicTo(group.left + group.width() * 0.39766f, group.top + group.height() * 0.05468f, group.left + group.width() * 0.39257f, group.top + group.height() * 0.05768f, group.left + group.width() * 0.39250f, group.top + group.height() * 0.06137f);
        bezier2Path.cubicTo(group.left + group.width() * 0.39261f, group.top + group.height() * 0.06506f, group.left + group.width() * 0.39748f, group.top + group.height() * 0.06806f, group.left + group.width() * 0.40372f, group.top + group.height() * 0.06803f);
        bezier2Path.cubicTo(group.left + group.width() * 0.40372f, group.top + group.height() * 0.06803f, group.left + group.width() * 0.47406f, group.top + group.height() * 0.06794f, group.left + group.width() * 0.52962f, group.top + group.height() * 0.06786f);
        bezier2Path.cubicTo(group.left + group.width() * 0.56588f, group.top + group.height() * 0.06781f, group.left + group.width() * 0.59584f, group.top + group.height() * 0.06777f, group.left + group.width() * 0.59584f, group.top + group.height() * 0.06777f);
        bezier2Path.cubicTo(group.left + group.width() * 0.60208f, group.top + group.height() * 0.06774f, group.left + group.width() * 0.60710f, group.top + group.height() * 0.06473f, group.left + group.width() * 0.60712f, group.top + group.height() * 0.06105f);
        bezier2Path.cubicTo(group.left + group.width() * 0.60718f, group.top + group.height() * 0.05736f, group.left + group.width() * 0.60212f, group.top + group.height() * 0.05434f, group.left + group.width() * 0.59595f, group.top + group.height() * 0.05438f);
        bezier2Path.lineTo(group.left + group.width() * 0.40381f, group.top + group.height() * 0.05471f);
        bezier2Path.lineTo(group.left + group.width() * 0.39865f, group.top + group.height() * 0.05518f);
        bezier2Path.close();
        bezier2Path.moveTo(group.left + group.width() * 0.09736f, group.top + group.height() * 0.10825f);
        bezier2Path.cubicTo(group.left + group.width() * 0.09736f, group.top + group.height() * 0.10825f, group.left + group.width() * 0.09752f, group.top + group.height() * 0.23999f, group.left + group.width() * 0.09772f, group.top + group.height() * 0.39304f);
        bezier2Path.cubicTo(group.left + group.width() * 0.09775f, group.top + group.height() * 0.41491f, group.left + group.width() * 0.09777f, group.top + group.height() * 0.43721f, group.left + group.width() * 0.09780f, group.top + group.height() * 0.45962f);
        bezier2Path.cubicTo(group.left + group.width() * 0.09805f, group.top + group.height() * 0.65462f, group.left + group.width() * 0.09830f, group.top + group.height() * 0.85816f, group.left + group.width() * 0.09830f, group.top + group.height() * 0.85816f);
        bezier2Path.lineTo(group.left + group.width() * 0.90251f, group.top + group.height() * 0.85789f);
        bezier2Path.lineTo(group.left + group.width() * 0.90156f, group.top + group.height() * 0.10797f);
        bezier2Path.lineTo(group.left + group.width() * 0.09736f, group.top + group.height() * 0.10825f);
        bezier2Path.close();
        bezier2Path.moveTo(group.left + group.width() * 0.47481f, group.top + group.height() * 0.89097f);
        bezier2Path.cubicTo(group.left + group.width() * 0.43606f, group.top + group.height() * 0.89829f, group.left + group.width() * 0.41607f, group.top + group.height() * 0.92054f, group.left + group.width() * 0.43018f, group.top + group.height() * 0.94065f);
        bezier2Path.cubicTo(group.left + group.width() * 0.44428f, group.top + group.height() * 0.96077f, group.left + group.width() * 0.48713f, group.top + group.height() * 0.97114f, group.left + group.width() * 0.52589f, group.top + group.height() * 0.96382f);
        bezier2Path.cubicTo(group.left + group.width() * 0.56464f, group.top + group.height() * 0.95650f, group.left + group.width() * 0.58462f, group.top + group.height() * 0.93425f, group.left + group.width() * 0.57052f, group.top + group.height() * 0.91414f);
        bezier2Path.cubicTo(group.left + group.width() * 0.56613f, group.top + group.height() * 0.90788f, group.left + group.width() * 0.55896f, group.top + group.height() * 0.90257f, group.left + group.width() * 0.55000f, group.top + group.height() * 0.89843f);
        bezier2Path.cubicTo(group.left + group.width() * 0.53015f, group.top + group.height() * 0.88928f, group.left + group.width() * 0.50151f, group.top + group.height() * 0.88592f, group.left + group.width() * 0.47481f, group.top + group.height() * 0.89097f);
        bezier2Path.close();
        // Outer outline. Its coordinates span the whole group, 0 to 1 on both axes, with one
        // control point 0.00006 above the top edge.
        bezier2Path.moveTo(group.left + group.width() * 0.12960f, group.top + group.height() * 0.00016f);
        bezier2Path.lineTo(group.left + group.width() * 0.86951f, group.top + group.height() * 0.00000f);
        bezier2Path.cubicTo(group.left + group.width() * 0.94073f, group.top + group.height() * -0.00006f, group.left + group.width() * 0.99894f, group.top + group.height() * 0.03023f, group.left + group.width() * 0.99912f, group.top + group.height() * 0.06729f);
        bezier2Path.lineTo(group.left + group.width() * 1.00000f, group.top + group.height() * 0.93239f);
        bezier2Path.cubicTo(group.left + group.width() * 0.99982f, group.top + group.height() * 0.96952f, group.left + group.width() * 0.94160f, group.top + group.height() * 0.99977f, group.left + group.width() * 0.87025f, group.top + group.height() * 0.99980f);
        bezier2Path.lineTo(group.left + group.width() * 0.13038f, group.top + group.height() * 1.00000f);
        bezier2Path.cubicTo(group.left + group.width() * 0.05918f, group.top + group.height() * 0.99995f, group.left + group.width() * 0.00074f, group.top + group.height() * 0.96976f, group.left + group.width() * 0.00080f, group.top + group.height() * 0.93275f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00080f, group.top + group.height() * 0.93275f, group.left + group.width() * 0.00074f, group.top + group.height() * 0.86509f, group.left + group.width() * 0.00065f, group.top + group.height() * 0.76762f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00056f, group.top + group.height() * 0.67014f, group.left + group.width() * 0.00044f, group.top + group.height() * 0.54284f, group.left + group.width() * 0.00033f, group.top + group.height() * 0.42356f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00021f, group.top + group.height() * 0.29390f, group.left + group.width() * 0.00010f, group.top + group.height() * 0.17370f, group.left + group.width() * 0.00004f, group.top + group.height() * 0.11160f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00003f, group.top + group.height() * 0.10113f, group.left + group.width() * 0.00002f, group.top + group.height() * 0.09230f, group.left + group.width() * 0.00002f, group.top + group.height() * 0.08536f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00001f, group.top + group.height() * 0.07380f, group.left, group.top + group.height() * 0.06748f, group.left, group.top + group.height() * 0.06748f);
        bezier2Path.cubicTo(group.left + group.width() * 0.00010f, group.top + group.height() * 0.03053f, group.left + group.width() * 0.05841f, group.top + group.height() * 0.00026f, group.left + group.width() * 0.12960f, group.top + group.height() * 0.00016f);
        bezier2Path.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier2Path, paint);
    }

    /**
     * originalFrame is the 96 by 96 design space that the path coordinates below are written in.
     * drawUser divides by the same 96.0f, so the two must change together.
     */
    private static class CacheForUser {
        private static Paint paint = new Paint();
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 96.0f, 96.0f);
        private static RectF resizedFrame = new RectF();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
    }

    /**
     * Uses a target the same size as the design frame, placed at the canvas origin.
     */
    public static void drawUser(Canvas canvas, int iconColor) {
        drawUser(canvas, new RectF(0.0f, 0.0f, 96.0f, 96.0f), ResizingBehavior.AspectFit, iconColor);
    }

    /**
     * Draws the icon in its fixed 96-unit coordinates and maps them onto targetFrame through the
     * canvas matrix, as placed by resizingBehaviorApply for the given resizing.
     */
    public static void drawUser(Canvas canvas, RectF targetFrame, ResizingBehavior resizing, int iconColor) {
        Paint paint = CacheForUser.paint;

        // The translate and scale below change the caller's canvas. The restore at the end must
        // stay paired with this save, or later drawing on the canvas would stay shifted and
        // scaled.
        canvas.save();

        RectF resizedFrame = CacheForUser.resizedFrame;
        resizingBehaviorApply(resizing, CacheForUser.originalFrame, targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Maps the 96-unit design space onto resizedFrame. For a resizedFrame 48 by 48 at (10,
        // 20), the scale is 0.5, so the path's start point (48.94, 9) lands at (34.47, 24.5).
        canvas.scale(resizedFrame.width() / 96.0f, resizedFrame.height() / 96.0f);

        RectF bezier2Rect = CacheForUser.bezier2Rect;
        bezier2Rect.set(
                17.0f, 9.0f, 81.0f, 86.0f
        );

        Path bezier2Path = CacheForUser.bezier2Path;
        // Rebuilt on every call because the path is shared. Without the reset, subpaths would pile
        // up.
        bezier2Path.reset();
        // Design units inside the 96 by 96 frame. The outline spans x 17 to 81 and y 9 to 86.
        bezier2Path.moveTo(48.94f, 9.0f);
        bezier2Path.cubicTo(39.68f, 9.0f, 31.69f, 15.26f, 31.69f, 27.29f);
        bezier2Path.cubicTo(31.69f, 35.14f, 35.46f, 43.17f, 40.26f, 48.11f);
        bezier2Path.cubicTo(42.13f, 53.03f, 38.74f, 56.55f, 38.04f, 56.81f);
        bezier2Path.cubicTo(28.35f, 60.33f, 17.0f, 66.67f, 17.0f, 73.0f);
        bezier2Path.lineTo(17.0f, 75.42f);
        bezier2Path.cubicTo(17.0f, 84.06f, 33.64f, 86.0f, 49.06f, 86.0f);
        bezier2Path.cubicTo(64.49f, 86.0f, 81.0f, 84.06f, 81.0f, 75.42f);
        bezier2Path.lineTo(81.0f, 73.0f);
        bezier2Path.cubicTo(81.0f, 66.47f, 69.58f, 60.19f, 59.41f, 56.81f);
        bezier2Path.cubicTo(58.94f, 56.66f, 56.02f, 53.59f, 57.85f, 48.0f);
        bezier2Path.lineTo(57.74f, 48.0f);
        bezier2Path.cubicTo(62.51f, 43.06f, 66.64f, 35.12f, 66.64f, 27.29f);
        bezier2Path.cubicTo(66.64f, 15.26f, 58.2f, 9.0f, 48.94f, 9.0f);
        bezier2Path.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        canvas.drawPath(bezier2Path, paint);

        canvas.restore();
    }

    /**
     * Uses a 252 by 200 frame at the canvas origin with AspectFit.
     */
    public static void drawCanvas1(Canvas canvas) {
        drawCanvas1(canvas, new RectF(0.0f, 0.0f, 252.0f, 200.0f), ResizingBehavior.AspectFit);
    }
}
