package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

// Slider icon drawing routine and its cache of reusable drawing objects.
public class BMWLIcons {

    /**
     * Every call shares these static drawing objects, so drawSliders allocates nothing per frame.
     * Java initialises this nested class only on its first use. Because calls mutate shared state,
     * drawSliders must not run on two threads at once.
     */
    private static class CacheForSliders {
        // Wrapping Variables and Objects in the inner class to defer memory allocation, Lazy Initialization
        private static Paint paint = new Paint();
        private static RectF group = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a three-slider icon inside bounds in a single color, using only cached objects.
     * Callers pass bounds in canvas units; the shape is placed from bounds.left and bounds.top.
     */
    public static void drawSliders(Canvas canvas, RectF bounds, int color) {

        //// Cache
        Paint paint = BMWLIcons.CacheForSliders.paint;
        // These locals are aliases of the shared cache objects, not copies. Changes made through
        // them remain after this method returns.
        RectF group = BMWLIcons.CacheForSliders.group;
        RectF bezierRect = BMWLIcons.CacheForSliders.bezierRect;
        Path bezierPath = BMWLIcons.CacheForSliders.bezierPath;

        //// group
        {
            // The icon area is inset 11 from the left and 19 from the top of bounds, then scaled
            // and rounded to whole units. The width uses floor(x + 0.49) + 0.01 and the height
            // uses floor(x + 0.5). For bounds 0,0,100,100: (100 - 11) * 0.87076 = 77.50, giving
            // right = 11 + 77 + 0.01 = 88.01. (100 - 19) * 0.75325 = 61.01, giving bottom = 19 +
            // 61 = 80. Bounds narrower than 11 or shorter than 19 give a negative size here, which
            // mirrors the drawing.
            group.set(bounds.left + 11, bounds.top + 19, bounds.left + 11 + (float) Math.floor((bounds.width() - 11) * 0.87076f + 0.49f) + 0.01f, bounds.top + 19 + (float) Math.floor((bounds.height() - 19) * 0.75325f + 0.5f));


            //// Bezier Drawing
            bezierRect.set(group.left, group.top, group.left + (float) Math.floor(group.width() + 0.49f) + 0.01f, group.top + (float) Math.floor(group.height() + 0.5f));
            // The Path is a single static instance shared by every call. Without this reset, each
            // draw would add three more sliders on top of the shapes from earlier calls, at their
            // old coordinates.
            bezierPath.reset();
            // Every coordinate below is a fraction of the group rect, so the icon scales with
            // bounds. The path holds three horizontal bars, each with a round knob. The top bar
            // spans y 0.083 to 0.139 of the height, with its knob centred at x 0.5 and running
            // from y 0 to 0.222.
            bezierPath.moveTo(group.left + group.width() * 0.50000f, group.top);
            bezierPath.cubicTo(group.left + group.width() * 0.45980f, group.top, group.left + group.width() * 0.42601f, group.top + group.height() * 0.03567f, group.left + group.width() * 0.41624f, group.top + group.height() * 0.08333f);
            bezierPath.lineTo(group.left + group.width() * 0.02204f, group.top + group.height() * 0.08333f);
            bezierPath.lineTo(group.left + group.width() * 0.02211f, group.top + group.height() * 0.08333f);
            // Each bar ends in a rounded cap whose outer point touches x 0 on the left and x 1.0
            // on the right. The bars therefore span the full group width.
            bezierPath.cubicTo(group.left + group.width() * 0.01011f, group.top + group.height() * 0.08307f, group.left + group.width() * 0.00021f, group.top + group.height() * 0.09529f, group.left + group.width() * 0.00000f, group.top + group.height() * 0.11063f);
            bezierPath.cubicTo(group.left + group.width() * -0.00021f, group.top + group.height() * 0.12597f, group.left + group.width() * 0.00935f, group.top + group.height() * 0.13862f, group.left + group.width() * 0.02135f, group.top + group.height() * 0.13889f);
            bezierPath.cubicTo(group.left + group.width() * 0.02160f, group.top + group.height() * 0.13889f, group.left + group.width() * 0.02185f, group.top + group.height() * 0.13889f, group.left + group.width() * 0.02211f, group.top + group.height() * 0.13889f);
            bezierPath.lineTo(group.left + group.width() * 0.41624f, group.top + group.height() * 0.13889f);
            // The knob's outer outline leaves the bar at x 0.416 and x 0.584 and bulges above and
            // below it. The fill joins bar and knob into one solid outline.
            bezierPath.cubicTo(group.left + group.width() * 0.42601f, group.top + group.height() * 0.18655f, group.left + group.width() * 0.45980f, group.top + group.height() * 0.22222f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.22222f);
            bezierPath.cubicTo(group.left + group.width() * 0.54020f, group.top + group.height() * 0.22222f, group.left + group.width() * 0.57399f, group.top + group.height() * 0.18655f, group.left + group.width() * 0.58376f, group.top + group.height() * 0.13889f);
            bezierPath.lineTo(group.left + group.width() * 0.97796f, group.top + group.height() * 0.13889f);
            bezierPath.lineTo(group.left + group.width() * 0.97789f, group.top + group.height() * 0.13889f);
            bezierPath.cubicTo(group.left + group.width() * 0.98989f, group.top + group.height() * 0.13916f, group.left + group.width() * 0.99979f, group.top + group.height() * 0.12694f, group.left + group.width() * 1.00000f, group.top + group.height() * 0.11160f);
            bezierPath.cubicTo(group.left + group.width() * 1.00021f, group.top + group.height() * 0.09626f, group.left + group.width() * 0.99065f, group.top + group.height() * 0.08360f, group.left + group.width() * 0.97865f, group.top + group.height() * 0.08333f);
            bezierPath.cubicTo(group.left + group.width() * 0.97840f, group.top + group.height() * 0.08333f, group.left + group.width() * 0.97815f, group.top + group.height() * 0.08333f, group.left + group.width() * 0.97789f, group.top + group.height() * 0.08333f);
            bezierPath.lineTo(group.left + group.width() * 0.58376f, group.top + group.height() * 0.08333f);
            bezierPath.cubicTo(group.left + group.width() * 0.57399f, group.top + group.height() * 0.03567f, group.left + group.width() * 0.54020f, group.top, group.left + group.width() * 0.50000f, group.top);
            bezierPath.close();
            // This inner loop runs clockwise while the outer knob outline runs counterclockwise.
            // Under the path's default winding fill, the opposite directions cut a hole and leave
            // a ring. Reversing either loop, or switching to even-odd fill, changes how the knob
            // renders, so keep the directions paired the same way in all three sliders.
            bezierPath.moveTo(group.left + group.width() * 0.50000f, group.top + group.height() * 0.05556f);
            bezierPath.cubicTo(group.left + group.width() * 0.52358f, group.top + group.height() * 0.05556f, group.left + group.width() * 0.54222f, group.top + group.height() * 0.07882f, group.left + group.width() * 0.54324f, group.top + group.height() * 0.10862f);
            bezierPath.lineTo(group.left + group.width() * 0.54323f, group.top + group.height() * 0.10872f);
            bezierPath.cubicTo(group.left + group.width() * 0.54312f, group.top + group.height() * 0.11033f, group.left + group.width() * 0.54312f, group.top + group.height() * 0.11195f, group.left + group.width() * 0.54323f, group.top + group.height() * 0.11356f);
            bezierPath.cubicTo(group.left + group.width() * 0.54220f, group.top + group.height() * 0.14343f, group.left + group.width() * 0.52357f, group.top + group.height() * 0.16667f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.16667f);
            bezierPath.cubicTo(group.left + group.width() * 0.47642f, group.top + group.height() * 0.16667f, group.left + group.width() * 0.45778f, group.top + group.height() * 0.14340f, group.left + group.width() * 0.45676f, group.top + group.height() * 0.11361f);
            bezierPath.lineTo(group.left + group.width() * 0.45677f, group.top + group.height() * 0.11351f);
            bezierPath.cubicTo(group.left + group.width() * 0.45688f, group.top + group.height() * 0.11189f, group.left + group.width() * 0.45688f, group.top + group.height() * 0.11027f, group.left + group.width() * 0.45677f, group.top + group.height() * 0.10866f);
            bezierPath.cubicTo(group.left + group.width() * 0.45780f, group.top + group.height() * 0.07880f, group.left + group.width() * 0.47643f, group.top + group.height() * 0.05556f, group.left + group.width() * 0.50000f, group.top + group.height() * 0.05556f);
            bezierPath.close();
            // The second slider repeats the first shape, shifted down by 0.389 of the height, with
            // its knob centred at x 0.804.
            bezierPath.moveTo(group.left + group.width() * 0.80416f, group.top + group.height() * 0.38889f);
            bezierPath.cubicTo(group.left + group.width() * 0.76396f, group.top + group.height() * 0.38889f, group.left + group.width() * 0.73017f, group.top + group.height() * 0.42456f, group.left + group.width() * 0.72040f, group.top + group.height() * 0.47222f);
            bezierPath.lineTo(group.left + group.width() * 0.02204f, group.top + group.height() * 0.47222f);
            bezierPath.lineTo(group.left + group.width() * 0.02211f, group.top + group.height() * 0.47222f);
            bezierPath.cubicTo(group.left + group.width() * 0.01011f, group.top + group.height() * 0.47196f, group.left + group.width() * 0.00021f, group.top + group.height() * 0.48417f, group.left + group.width() * 0.00000f, group.top + group.height() * 0.49952f);
            bezierPath.cubicTo(group.left + group.width() * -0.00021f, group.top + group.height() * 0.51486f, group.left + group.width() * 0.00935f, group.top + group.height() * 0.52751f, group.left + group.width() * 0.02135f, group.top + group.height() * 0.52778f);
            bezierPath.cubicTo(group.left + group.width() * 0.02160f, group.top + group.height() * 0.52778f, group.left + group.width() * 0.02185f, group.top + group.height() * 0.52778f, group.left + group.width() * 0.02211f, group.top + group.height() * 0.52778f);
            bezierPath.lineTo(group.left + group.width() * 0.72040f, group.top + group.height() * 0.52778f);
            bezierPath.cubicTo(group.left + group.width() * 0.73017f, group.top + group.height() * 0.57544f, group.left + group.width() * 0.76396f, group.top + group.height() * 0.61111f, group.left + group.width() * 0.80416f, group.top + group.height() * 0.61111f);
            bezierPath.cubicTo(group.left + group.width() * 0.84436f, group.top + group.height() * 0.61111f, group.left + group.width() * 0.87815f, group.top + group.height() * 0.57544f, group.left + group.width() * 0.88792f, group.top + group.height() * 0.52778f);
            bezierPath.lineTo(group.left + group.width() * 0.97796f, group.top + group.height() * 0.52778f);
            bezierPath.lineTo(group.left + group.width() * 0.97789f, group.top + group.height() * 0.52778f);
            bezierPath.cubicTo(group.left + group.width() * 0.98989f, group.top + group.height() * 0.52804f, group.left + group.width() * 0.99979f, group.top + group.height() * 0.51583f, group.left + group.width() * 1.00000f, group.top + group.height() * 0.50048f);
            bezierPath.cubicTo(group.left + group.width() * 1.00021f, group.top + group.height() * 0.48514f, group.left + group.width() * 0.99065f, group.top + group.height() * 0.47249f, group.left + group.width() * 0.97865f, group.top + group.height() * 0.47222f);
            bezierPath.cubicTo(group.left + group.width() * 0.97840f, group.top + group.height() * 0.47222f, group.left + group.width() * 0.97815f, group.top + group.height() * 0.47222f, group.left + group.width() * 0.97789f, group.top + group.height() * 0.47222f);
            bezierPath.lineTo(group.left + group.width() * 0.88792f, group.top + group.height() * 0.47222f);
            bezierPath.cubicTo(group.left + group.width() * 0.87815f, group.top + group.height() * 0.42456f, group.left + group.width() * 0.84436f, group.top + group.height() * 0.38889f, group.left + group.width() * 0.80416f, group.top + group.height() * 0.38889f);
            bezierPath.close();
            bezierPath.moveTo(group.left + group.width() * 0.80416f, group.top + group.height() * 0.44444f);
            bezierPath.cubicTo(group.left + group.width() * 0.82774f, group.top + group.height() * 0.44444f, group.left + group.width() * 0.84638f, group.top + group.height() * 0.46771f, group.left + group.width() * 0.84740f, group.top + group.height() * 0.49750f);
            bezierPath.lineTo(group.left + group.width() * 0.84739f, group.top + group.height() * 0.49761f);
            bezierPath.cubicTo(group.left + group.width() * 0.84728f, group.top + group.height() * 0.49922f, group.left + group.width() * 0.84728f, group.top + group.height() * 0.50084f, group.left + group.width() * 0.84739f, group.top + group.height() * 0.50245f);
            bezierPath.cubicTo(group.left + group.width() * 0.84636f, group.top + group.height() * 0.53232f, group.left + group.width() * 0.82773f, group.top + group.height() * 0.55556f, group.left + group.width() * 0.80416f, group.top + group.height() * 0.55556f);
            bezierPath.cubicTo(group.left + group.width() * 0.78058f, group.top + group.height() * 0.55556f, group.left + group.width() * 0.76194f, group.top + group.height() * 0.53229f, group.left + group.width() * 0.76092f, group.top + group.height() * 0.50250f);
            bezierPath.lineTo(group.left + group.width() * 0.76093f, group.top + group.height() * 0.50239f);
            bezierPath.cubicTo(group.left + group.width() * 0.76104f, group.top + group.height() * 0.50078f, group.left + group.width() * 0.76104f, group.top + group.height() * 0.49916f, group.left + group.width() * 0.76093f, group.top + group.height() * 0.49755f);
            bezierPath.cubicTo(group.left + group.width() * 0.76196f, group.top + group.height() * 0.46768f, group.left + group.width() * 0.78059f, group.top + group.height() * 0.44444f, group.left + group.width() * 0.80416f, group.top + group.height() * 0.44444f);
            bezierPath.close();
            // The third slider is the same shape again, 0.778 of the height down, with its knob
            // centred at x 0.261. Its knob's lower edge uses group.height() exactly, so the path
            // reaches the bottom of the group rect.
            bezierPath.moveTo(group.left + group.width() * 0.26102f, group.top + group.height() * 0.77778f);
            bezierPath.cubicTo(group.left + group.width() * 0.22082f, group.top + group.height() * 0.77778f, group.left + group.width() * 0.18703f, group.top + group.height() * 0.81345f, group.left + group.width() * 0.17725f, group.top + group.height() * 0.86111f);
            bezierPath.lineTo(group.left + group.width() * 0.02204f, group.top + group.height() * 0.86111f);
            bezierPath.lineTo(group.left + group.width() * 0.02211f, group.top + group.height() * 0.86111f);
            bezierPath.cubicTo(group.left + group.width() * 0.01011f, group.top + group.height() * 0.86084f, group.left + group.width() * 0.00021f, group.top + group.height() * 0.87306f, group.left + group.width() * 0.00000f, group.top + group.height() * 0.88840f);
            bezierPath.cubicTo(group.left + group.width() * -0.00021f, group.top + group.height() * 0.90374f, group.left + group.width() * 0.00935f, group.top + group.height() * 0.91640f, group.left + group.width() * 0.02135f, group.top + group.height() * 0.91667f);
            bezierPath.cubicTo(group.left + group.width() * 0.02160f, group.top + group.height() * 0.91667f, group.left + group.width() * 0.02185f, group.top + group.height() * 0.91667f, group.left + group.width() * 0.02211f, group.top + group.height() * 0.91667f);
            bezierPath.lineTo(group.left + group.width() * 0.17725f, group.top + group.height() * 0.91667f);
            bezierPath.cubicTo(group.left + group.width() * 0.18703f, group.top + group.height() * 0.96433f, group.left + group.width() * 0.22082f, group.top + group.height(), group.left + group.width() * 0.26102f, group.top + group.height());
            bezierPath.cubicTo(group.left + group.width() * 0.30122f, group.top + group.height(), group.left + group.width() * 0.33501f, group.top + group.height() * 0.96433f, group.left + group.width() * 0.34478f, group.top + group.height() * 0.91667f);
            bezierPath.lineTo(group.left + group.width() * 0.97796f, group.top + group.height() * 0.91667f);
            bezierPath.lineTo(group.left + group.width() * 0.97789f, group.top + group.height() * 0.91667f);
            bezierPath.cubicTo(group.left + group.width() * 0.98989f, group.top + group.height() * 0.91693f, group.left + group.width() * 0.99979f, group.top + group.height() * 0.90471f, group.left + group.width() * 1.00000f, group.top + group.height() * 0.88937f);
            bezierPath.cubicTo(group.left + group.width() * 1.00021f, group.top + group.height() * 0.87403f, group.left + group.width() * 0.99065f, group.top + group.height() * 0.86138f, group.left + group.width() * 0.97865f, group.top + group.height() * 0.86111f);
            bezierPath.cubicTo(group.left + group.width() * 0.97840f, group.top + group.height() * 0.86111f, group.left + group.width() * 0.97815f, group.top + group.height() * 0.86111f, group.left + group.width() * 0.97789f, group.top + group.height() * 0.86111f);
            bezierPath.lineTo(group.left + group.width() * 0.34478f, group.top + group.height() * 0.86111f);
            bezierPath.cubicTo(group.left + group.width() * 0.33501f, group.top + group.height() * 0.81345f, group.left + group.width() * 0.30122f, group.top + group.height() * 0.77778f, group.left + group.width() * 0.26102f, group.top + group.height() * 0.77778f);
            bezierPath.close();
            bezierPath.moveTo(group.left + group.width() * 0.26102f, group.top + group.height() * 0.83333f);
            bezierPath.cubicTo(group.left + group.width() * 0.28460f, group.top + group.height() * 0.83333f, group.left + group.width() * 0.30323f, group.top + group.height() * 0.85660f, group.left + group.width() * 0.30426f, group.top + group.height() * 0.88639f);
            bezierPath.lineTo(group.left + group.width() * 0.30425f, group.top + group.height() * 0.88649f);
            bezierPath.cubicTo(group.left + group.width() * 0.30414f, group.top + group.height() * 0.88811f, group.left + group.width() * 0.30414f, group.top + group.height() * 0.88973f, group.left + group.width() * 0.30425f, group.top + group.height() * 0.89134f);
            bezierPath.cubicTo(group.left + group.width() * 0.30321f, group.top + group.height() * 0.92120f, group.left + group.width() * 0.28459f, group.top + group.height() * 0.94444f, group.left + group.width() * 0.26102f, group.top + group.height() * 0.94444f);
            bezierPath.cubicTo(group.left + group.width() * 0.23743f, group.top + group.height() * 0.94444f, group.left + group.width() * 0.21880f, group.top + group.height() * 0.92118f, group.left + group.width() * 0.21778f, group.top + group.height() * 0.89138f);
            bezierPath.lineTo(group.left + group.width() * 0.21779f, group.top + group.height() * 0.89128f);
            bezierPath.cubicTo(group.left + group.width() * 0.21790f, group.top + group.height() * 0.88967f, group.left + group.width() * 0.21790f, group.top + group.height() * 0.88805f, group.left + group.width() * 0.21779f, group.top + group.height() * 0.88644f);
            bezierPath.cubicTo(group.left + group.width() * 0.21882f, group.top + group.height() * 0.85657f, group.left + group.width() * 0.23745f, group.top + group.height() * 0.83333f, group.left + group.width() * 0.26102f, group.top + group.height() * 0.83333f);
            bezierPath.close();
            // The Paint is shared too, so reset clears any style, shader or stroke left by an
            // earlier call before the fill settings below are applied.
            paint.reset();
            // setFlags replaces the whole flag set, so anti-aliasing is the only flag after this
            // line.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // The color is a packed ARGB int, so its alpha byte also sets the fill's transparency.
            paint.setColor(color);
            // The path is drawn under the canvas's current matrix and clip. Nothing here clips the
            // drawing to bounds.
            canvas.drawPath(bezierPath, paint);
        }
    }

}
