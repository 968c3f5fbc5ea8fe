package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws a fixed icon scaled into a caller-given frame. Every coordinate is a fraction of that
 * frame, so a non-square frame stretches the icon instead of letterboxing it.
 */
public class BMWLIcons {

    // Reused drawing objects so that drawToDevice allocates nothing per call.
    private static class CacheForToDevice {
        /**
         * These objects are static and shared by every call, so drawToDevice must not run on two
         * threads at once. Each shape resets its path and the paint before use, so nothing carries
         * over from an earlier shape or call.
         */
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF group2 = new RectF();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
    }

    /**
     * Draw order is fixed: an iconColor oval, a white shape over it, an iconColor arrow, then a
     * white arrow inside that. Each shape covers the earlier ones, so reordering hides parts.
     * Passing white as iconColor makes the white parts vanish. A frame of zero width or height
     * collapses every shape, so nothing visible is drawn.
     */
    public static void drawToDevice(Canvas canvas, RectF targetFrame, int iconColor) {
        //// Color Declarations
        int white = Color.argb(255, 255, 255, 255);

        // Declared outside the first block because Group 2 is positioned from group, not from
        // targetFrame.
        RectF group = CacheForToDevice.group;

        //// Group
        {
            // Each edge is floored to a whole pixel, then offset by half a pixel. For a 192x192
            // frame at the origin, 192*0.11979=22.9997 floors to 22, giving left 22.5. Likewise
            // top is 21.5, right 170.5 and bottom 169.5, so group is 148x148. Products this close
            // to a whole number mean a tiny change in a factor can move an edge by a full pixel.
            group.set(targetFrame.left + (float) Math.floor(targetFrame.width() * 0.11979f) + 0.5f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.10938f) + 0.5f, targetFrame.left + (float) Math.floor(targetFrame.width() * 0.89062f) + 0.5f, targetFrame.top + (float) Math.floor(targetFrame.height() * 0.88021f) + 0.5f);

            //// Oval Drawing
            RectF ovalRect = CacheForToDevice.ovalRect;
            ovalRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.5f), group.top + (float) Math.floor(group.height() + 0.5f));
            Path ovalPath = CacheForToDevice.ovalPath;
            ovalPath.reset();
            // Four cubics with control points at 0.5±0.27614 of the box approximate an ellipse
            // that fills group. The path starts at the right midpoint and runs clockwise on
            // screen.
            ovalPath.moveTo(group.left + group.width(), group.top + group.height() * 0.50000f);
            ovalPath.cubicTo(group.left + group.width(), group.top + group.height() * 0.77614f, group.left + group.width() * 0.77614f, group.top + group.height(), group.left + group.width() * 0.50000f, group.top + group.height());
            ovalPath.cubicTo(group.left + group.width() * 0.22386f, group.top + group.height(), group.left, group.top + group.height() * 0.77614f, group.left, group.top + group.height() * 0.50000f);
            ovalPath.cubicTo(group.left, group.top + group.height() * 0.22386f, group.left + group.width() * 0.22386f, group.top, group.left + group.width() * 0.50000f, group.top);
            ovalPath.cubicTo(group.left + group.width() * 0.77614f, group.top, group.left + group.width(), group.top + group.height() * 0.22386f, group.left + group.width(), group.top + group.height() * 0.50000f);
            ovalPath.close();
            // reset clears the colour and flags left by the previous shape or call. That is why
            // anti-aliasing, fill style and colour are set again each time.
            CacheForToDevice.paint.reset();
            CacheForToDevice.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            CacheForToDevice.paint.setStyle(Paint.Style.FILL);
            CacheForToDevice.paint.setColor(iconColor);
            canvas.drawPath(ovalPath, CacheForToDevice.paint);

            //// Bezier 2
            RectF bezier2Rect = CacheForToDevice.bezier2Rect;
            bezier2Rect.set(group.left + (float) Math.floor(group.width() * 0.21694f + 0.45f) + 0.05f, group.top + (float) Math.floor(group.height() * 0.11550f - 0.05f) + 0.55f, group.left + (float) Math.floor(group.width() * 0.81823f - 0.05f) + 0.55f, group.top + (float) Math.floor(group.height() * 0.93556f + 0.27f) + 0.23f);
            Path bezier2Path = CacheForToDevice.bezier2Path;
            bezier2Path.reset();
            // This white path is one outer outline plus three inner subpaths: this one, the
            // quadrilateral below and the small circle. Each inner subpath runs opposite to the
            // outline, so under the default winding fill they cut holes that let the oval show
            // through. Reversing any of them would fill that area white instead.
            bezier2Path.moveTo(group.left + group.width() * 0.59568f, group.top + group.height() * 0.19414f);
            bezier2Path.cubicTo(group.left + group.width() * 0.59544f, group.top + group.height() * 0.19365f, group.left + group.width() * 0.59278f, group.top + group.height() * 0.19511f, group.left + group.width() * 0.59179f, group.top + group.height() * 0.19773f);
            bezier2Path.cubicTo(group.left + group.width() * 0.59087f, group.top + group.height() * 0.20038f, group.left + group.width() * 0.59190f, group.top + group.height() * 0.20318f, group.left + group.width() * 0.59422f, group.top + group.height() * 0.20400f);
            bezier2Path.cubicTo(group.left + group.width() * 0.59422f, group.top + group.height() * 0.20400f, group.left + group.width() * 0.62033f, group.top + group.height() * 0.21343f, group.left + group.width() * 0.64095f, group.top + group.height() * 0.22087f);
            bezier2Path.cubicTo(group.left + group.width() * 0.65440f, group.top + group.height() * 0.22573f, group.left + group.width() * 0.66552f, group.top + group.height() * 0.22974f, group.left + group.width() * 0.66552f, group.top + group.height() * 0.22974f);
            bezier2Path.cubicTo(group.left + group.width() * 0.66784f, group.top + group.height() * 0.23057f, group.left + group.width() * 0.67049f, group.top + group.height() * 0.22909f, group.left + group.width() * 0.67145f, group.top + group.height() * 0.22647f);
            bezier2Path.cubicTo(group.left + group.width() * 0.67244f, group.top + group.height() * 0.22384f, group.left + group.width() * 0.67134f, group.top + group.height() * 0.22100f, group.left + group.width() * 0.66905f, group.top + group.height() * 0.22019f);
            bezier2Path.lineTo(group.left + group.width() * 0.59772f, group.top + group.height() * 0.19450f);
            bezier2Path.lineTo(group.left + group.width() * 0.59568f, group.top + group.height() * 0.19414f);
            bezier2Path.close();
            bezier2Path.moveTo(group.left + group.width() * 0.47017f, group.top + group.height() * 0.19138f);
            bezier2Path.cubicTo(group.left + group.width() * 0.47017f, group.top + group.height() * 0.19138f, group.left + group.width() * 0.43598f, group.top + group.height() * 0.28551f, group.left + group.width() * 0.39626f, group.top + group.height() * 0.39485f);
            bezier2Path.cubicTo(group.left + group.width() * 0.39059f, group.top + group.height() * 0.41047f, group.left + group.width() * 0.38480f, group.top + group.height() * 0.42641f, group.left + group.width() * 0.37899f, group.top + group.height() * 0.44242f);
            bezier2Path.cubicTo(group.left + group.width() * 0.32838f, group.top + group.height() * 0.58173f, group.left + group.width() * 0.27556f, group.top + group.height() * 0.72715f, group.left + group.width() * 0.27556f, group.top + group.height() * 0.72715f);
            bezier2Path.lineTo(group.left + group.width() * 0.57382f, group.top + group.height() * 0.83549f);
            bezier2Path.lineTo(group.left + group.width() * 0.76843f, group.top + group.height() * 0.29972f);
            bezier2Path.lineTo(group.left + group.width() * 0.47017f, group.top + group.height() * 0.19138f);
            bezier2Path.close();
            bezier2Path.moveTo(group.left + group.width() * 0.40664f, group.top + group.height() * 0.80140f);
            bezier2Path.cubicTo(group.left + group.width() * 0.39036f, group.top + group.height() * 0.80140f, group.left + group.width() * 0.37717f, group.top + group.height() * 0.81459f, group.left + group.width() * 0.37717f, group.top + group.height() * 0.83086f);
            bezier2Path.cubicTo(group.left + group.width() * 0.37717f, group.top + group.height() * 0.84714f, group.left + group.width() * 0.39036f, group.top + group.height() * 0.86033f, group.left + group.width() * 0.40664f, group.top + group.height() * 0.86033f);
            bezier2Path.cubicTo(group.left + group.width() * 0.42291f, group.top + group.height() * 0.86033f, group.left + group.width() * 0.43610f, group.top + group.height() * 0.84714f, group.left + group.width() * 0.43610f, group.top + group.height() * 0.83086f);
            bezier2Path.cubicTo(group.left + group.width() * 0.43610f, group.top + group.height() * 0.82580f, group.left + group.width() * 0.43482f, group.top + group.height() * 0.82104f, group.left + group.width() * 0.43258f, group.top + group.height() * 0.81688f);
            bezier2Path.cubicTo(group.left + group.width() * 0.42760f, group.top + group.height() * 0.80766f, group.left + group.width() * 0.41785f, group.top + group.height() * 0.80140f, group.left + group.width() * 0.40664f, group.top + group.height() * 0.80140f);
            bezier2Path.close();
            // Outer outline, added last. On screen it runs clockwise, opposite to the three
            // subpaths above.
            bezier2Path.moveTo(group.left + group.width() * 0.51023f, group.top + group.height() * 0.11853f);
            bezier2Path.lineTo(group.left + group.width() * 0.78462f, group.top + group.height() * 0.21827f);
            bezier2Path.cubicTo(group.left + group.width() * 0.81104f, group.top + group.height() * 0.22784f, group.left + group.width() * 0.82475f, group.top + group.height() * 0.25733f, group.left + group.width() * 0.81518f, group.top + group.height() * 0.28383f);
            bezier2Path.lineTo(group.left + group.width() * 0.59060f, group.top + group.height() * 0.90186f);
            bezier2Path.cubicTo(group.left + group.width() * 0.58088f, group.top + group.height() * 0.92836f, group.left + group.width() * 0.55143f, group.top + group.height() * 0.94211f, group.left + group.width() * 0.52497f, group.top + group.height() * 0.93250f);
            bezier2Path.lineTo(group.left + group.width() * 0.25058f, group.top + group.height() * 0.83279f);
            bezier2Path.cubicTo(group.left + group.width() * 0.22420f, group.top + group.height() * 0.82315f, group.left + group.width() * 0.21037f, group.top + group.height() * 0.79370f, group.left + group.width() * 0.22002f, group.top + group.height() * 0.76727f);
            bezier2Path.cubicTo(group.left + group.width() * 0.22002f, group.top + group.height() * 0.76727f, group.left + group.width() * 0.23759f, group.top + group.height() * 0.71894f, group.left + group.width() * 0.26289f, group.top + group.height() * 0.64930f);
            bezier2Path.cubicTo(group.left + group.width() * 0.28820f, group.top + group.height() * 0.57966f, group.left + group.width() * 0.32125f, group.top + group.height() * 0.48872f, group.left + group.width() * 0.35222f, group.top + group.height() * 0.40351f);
            bezier2Path.cubicTo(group.left + group.width() * 0.38588f, group.top + group.height() * 0.31088f, group.left + group.width() * 0.41709f, group.top + group.height() * 0.22501f, group.left + group.width() * 0.43321f, group.top + group.height() * 0.18065f);
            bezier2Path.cubicTo(group.left + group.width() * 0.43593f, group.top + group.height() * 0.17316f, group.left + group.width() * 0.43822f, group.top + group.height() * 0.16686f, group.left + group.width() * 0.44003f, group.top + group.height() * 0.16190f);
            bezier2Path.cubicTo(group.left + group.width() * 0.44303f, group.top + group.height() * 0.15364f, group.left + group.width() * 0.44467f, group.top + group.height() * 0.14913f, group.left + group.width() * 0.44467f, group.top + group.height() * 0.14913f);
            bezier2Path.cubicTo(group.left + group.width() * 0.45431f, group.top + group.height() * 0.12274f, group.left + group.width() * 0.48380f, group.top + group.height() * 0.10900f, group.left + group.width() * 0.51023f, group.top + group.height() * 0.11853f);
            bezier2Path.close();
            CacheForToDevice.paint.reset();
            CacheForToDevice.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            CacheForToDevice.paint.setStyle(Paint.Style.FILL);
            CacheForToDevice.paint.setColor(white);
            canvas.drawPath(bezier2Path, CacheForToDevice.paint);
        }

        //// Group 2
        {
            RectF group2 = CacheForToDevice.group2;
            // Offsets are taken from group, so Group 2 sits inside the first group. With group at
            // 22.5,21.5 and 148x148, 148*0.20946=31.0001 floors to 31, so left is 22.5+31+0.5=54.
            // Likewise top is 35, right 126 and bottom 109, giving 72x74. The two half-pixel
            // offsets add up, so group2 edges land on whole pixels when the frame's edges do.
            group2.set(group.left + (float) Math.floor(group.width() * 0.20946f) + 0.5f, group.top + (float) Math.floor(group.height() * 0.08784f) + 0.5f, group.left + (float) Math.floor(group.width() * 0.69595f) + 0.5f, group.top + (float) Math.floor(group.height() * 0.58784f) + 0.5f);

            //// Bezier 5 Drawing
            RectF bezier5Rect = CacheForToDevice.bezier5Rect;
            bezier5Rect.set(group.left + (float) Math.floor(group.width() * 0.20946f) + 0.5f, group.top + (float) Math.floor(group.height() * 0.08784f) + 0.5f, group.left + (float) Math.floor(group.width() * 0.69595f) + 0.5f, group.top + (float) Math.floor(group.height() * 0.58784f) + 0.5f);
            Path bezier5Path = CacheForToDevice.bezier5Path;
            bezier5Path.reset();
            // Larger downward-pointing arrow. Its stem spans 0.2439 to 0.7317 of group2's width
            // down to 0.52381 of its height. The head spans the full width and ends in a tip at
            // the bottom centre. Cubics whose control points lie on the segment draw straight
            // lines.
            bezier5Path.moveTo(group2.left + group2.width() * 0.24399f, group2.top);
            bezier5Path.cubicTo(group2.left + group2.width() * 0.24390f, group2.top, group2.left + group2.width() * 0.73171f, group2.top, group2.left + group2.width() * 0.73171f, group2.top);
            bezier5Path.cubicTo(group2.left + group2.width() * 0.73171f, group2.top, group2.left + group2.width() * 0.73171f, group2.top + group2.height() * 0.38658f, group2.left + group2.width() * 0.73171f, group2.top + group2.height() * 0.52381f);
            bezier5Path.lineTo(group2.left + group2.width() * 0.74196f, group2.top + group2.height() * 0.52381f);
            bezier5Path.lineTo(group2.left + group2.width(), group2.top + group2.height() * 0.52381f);
            bezier5Path.lineTo(group2.left + group2.width() * 0.49337f, group2.top + group2.height());
            bezier5Path.lineTo(group2.left, group2.top + group2.height() * 0.52381f);
            bezier5Path.lineTo(group2.left + group2.width() * 0.24390f, group2.top + group2.height() * 0.52381f);
            bezier5Path.cubicTo(group2.left + group2.width() * 0.24390f, group2.top + group2.height() * 0.38658f, group2.left + group2.width() * 0.24390f, group2.top, group2.left + group2.width() * 0.24390f, group2.top);
            bezier5Path.lineTo(group2.left + group2.width() * 0.24399f, group2.top);
            bezier5Path.close();
            CacheForToDevice.paint.reset();
            CacheForToDevice.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            CacheForToDevice.paint.setStyle(Paint.Style.FILL);
            CacheForToDevice.paint.setColor(iconColor);
            canvas.drawPath(bezier5Path, CacheForToDevice.paint);

            //// Bezier 4 Drawing
            RectF bezier4Rect = CacheForToDevice.bezier4Rect;
            bezier4Rect.set(group.left + (float) Math.floor(group.width() * 0.26879f - 0.39f) + 0.89f, group.top + (float) Math.floor(group.height() * 0.11165f + 0.24f) + 0.26f, group.left + (float) Math.floor(group.width() * 0.63662f + 0.39f) + 0.11f, group.top + (float) Math.floor(group.height() * 0.55212f - 0.36f) + 0.86f);
            Path bezier4Path = CacheForToDevice.bezier4Path;
            bezier4Path.reset();
            // Smaller arrow lying wholly inside the one above. Its stem spans 0.30355 to 0.68295,
            // its head 0.12195 to 0.87805, and its tip is at 0.92857 of group2's height. It is
            // drawn white after the larger arrow, so the iconColor arrow shows only as a border.
            // Drawing this one first would let the larger arrow cover it completely.
            bezier4Path.moveTo(group2.left + group2.width() * 0.12195f, group2.top + group2.height() * 0.57117f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.49498f, group2.top + group2.height() * 0.92857f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.87805f, group2.top + group2.height() * 0.57117f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.68295f, group2.top + group2.height() * 0.57117f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.68295f, group2.top + group2.height() * 0.04762f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.30355f, group2.top + group2.height() * 0.04762f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.30355f, group2.top + group2.height() * 0.57117f);
            bezier4Path.lineTo(group2.left + group2.width() * 0.12195f, group2.top + group2.height() * 0.57117f);
            bezier4Path.close();
            CacheForToDevice.paint.reset();
            CacheForToDevice.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            CacheForToDevice.paint.setStyle(Paint.Style.FILL);
            CacheForToDevice.paint.setColor(white);
            canvas.drawPath(bezier4Path, CacheForToDevice.paint);
        }
    }
}
