package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static vector icon drawing that renders into the supplied Canvas and reuses cached drawing
 * objects instead of allocating a Paint and a Path on every call.
 */
public class BMWLIcons {

    // Bezier drawing
    private static class CacheForMapPointsFilled {
        /**
         * These objects are shared by every call, so drawMapPointsFilled must not run on two
         * threads at once. One call would rebuild the path or change the paint while another is
         * still drawing with it.
         */
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Draw Icon
     */
    public static void drawMapPointsFilled(Canvas canvas, RectF resizing, int color) {
        //visual asset variables
        Paint paint = CacheForMapPointsFilled.paint;
        RectF bezierRect = CacheForMapPointsFilled.bezierRect;
        // Every point below is a fraction of the resizing rect, so the icon scales to any size and
        // stretches with a non-square rect. For resizing (10, 20, 110, 220) the first point lands
        // at 10 + 100 * 0.21728 = 31.728 and 20 + 200 * 0.34958 = 89.916.
        Path bezierPath = CacheForMapPointsFilled.bezierPath;
        //resize the rect
        bezierRect.set(resizing.left + 11, resizing.top + 11.76f, resizing.left + 85, resizing.top + 85);
        // The cached path still holds the subpaths from the previous call. Without the reset, each
        // draw would pile the new shape on top of the old coordinates.
        bezierPath.reset();
        // This is the left pin's dot, traced clockwise on screen. The path keeps its default
        // winding fill type, so the direction of each subpath decides what gets filled where
        // subpaths overlap.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.21728f, resizing.top + resizing.height() * 0.34958f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.223f, resizing.top + resizing.height() * 0.35162f, resizing.left + resizing.width() * 0.22711f, resizing.top + resizing.height() * 0.3572f, resizing.left + resizing.width() * 0.22711f, resizing.top + resizing.height() * 0.36374f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.22711f, resizing.top + resizing.height() * 0.37202f, resizing.left + resizing.width() * 0.22054f, resizing.top + resizing.height() * 0.37874f, resizing.left + resizing.width() * 0.21245f, resizing.top + resizing.height() * 0.37874f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.20465f, resizing.top + resizing.height() * 0.37874f, resizing.left + resizing.width() * 0.19825f, resizing.top + resizing.height() * 0.37248f, resizing.left + resizing.width() * 0.19781f, resizing.top + resizing.height() * 0.36461f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.19778f, resizing.top + resizing.height() * 0.35547f, resizing.left + resizing.width() * 0.20436f, resizing.top + resizing.height() * 0.34874f, resizing.left + resizing.width() * 0.21245f, resizing.top + resizing.height() * 0.34874f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.21414f, resizing.top + resizing.height() * 0.34874f, resizing.left + resizing.width() * 0.21577f, resizing.top + resizing.height() * 0.34904f, resizing.left + resizing.width() * 0.21728f, resizing.top + resizing.height() * 0.34958f);
        bezierPath.close();
        // This is the left pin's outline, traced counterclockwise, which is opposite to both its
        // dot and the panel behind it. Where the outline overlaps the panel the windings cancel,
        // so the pin is cut out of the panel. Inside the dot the winding adds back to one, so the
        // dot is filled again. Reversing any one of these three subpaths changes which areas show.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.21224f, resizing.top + resizing.height() * 0.3125f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.2068f, resizing.top + resizing.height() * 0.3125f, resizing.left + resizing.width() * 0.20156f, resizing.top + resizing.height() * 0.31348f, resizing.left + resizing.width() * 0.19667f, resizing.top + resizing.height() * 0.31528f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.19467f, resizing.top + resizing.height() * 0.31605f, resizing.left + resizing.width() * 0.19328f, resizing.top + resizing.height() * 0.31667f, resizing.left + resizing.width() * 0.19192f, resizing.top + resizing.height() * 0.31735f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.17547f, resizing.top + resizing.height() * 0.32564f, resizing.left + resizing.width() * 0.16406f, resizing.top + resizing.height() * 0.34368f, resizing.left + resizing.width() * 0.16406f, resizing.top + resizing.height() * 0.36459f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.16406f, resizing.top + resizing.height() * 0.37409f, resizing.left + resizing.width() * 0.16643f, resizing.top + resizing.height() * 0.38297f, resizing.left + resizing.width() * 0.17054f, resizing.top + resizing.height() * 0.39063f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.21224f, resizing.top + resizing.height() * 0.46875f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.25394f, resizing.top + resizing.height() * 0.39063f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.25803f, resizing.top + resizing.height() * 0.38297f, resizing.left + resizing.width() * 0.26042f, resizing.top + resizing.height() * 0.37408f, resizing.left + resizing.width() * 0.26042f, resizing.top + resizing.height() * 0.36459f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.26042f, resizing.top + resizing.height() * 0.33583f, resizing.left + resizing.width() * 0.23885f, resizing.top + resizing.height() * 0.3125f, resizing.left + resizing.width() * 0.21224f, resizing.top + resizing.height() * 0.3125f);
        bezierPath.close();
        // This is the right pin's dot, traced clockwise like the left one.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.78961f, resizing.top + resizing.height() * 0.58249f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.78961f, resizing.top + resizing.height() * 0.59077f, resizing.left + resizing.width() * 0.78304f, resizing.top + resizing.height() * 0.59749f, resizing.left + resizing.width() * 0.77495f, resizing.top + resizing.height() * 0.59749f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.76715f, resizing.top + resizing.height() * 0.59749f, resizing.left + resizing.width() * 0.76075f, resizing.top + resizing.height() * 0.59123f, resizing.left + resizing.width() * 0.76031f, resizing.top + resizing.height() * 0.58336f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.76028f, resizing.top + resizing.height() * 0.57422f, resizing.left + resizing.width() * 0.76686f, resizing.top + resizing.height() * 0.56749f, resizing.left + resizing.width() * 0.77495f, resizing.top + resizing.height() * 0.56749f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.78304f, resizing.top + resizing.height() * 0.56749f, resizing.left + resizing.width() * 0.78961f, resizing.top + resizing.height() * 0.57422f, resizing.left + resizing.width() * 0.78961f, resizing.top + resizing.height() * 0.58249f);
        bezierPath.close();
        // This is the right pin's outline, traced counterclockwise, so it is cut out of the
        // rightmost panel in the same way as the left pin.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.77474f, resizing.top + resizing.height() * 0.53125f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.76229f, resizing.top + resizing.height() * 0.53125f, resizing.left + resizing.width() * 0.75093f, resizing.top + resizing.height() * 0.53637f, resizing.left + resizing.width() * 0.74238f, resizing.top + resizing.height() * 0.54476f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.73266f, resizing.top + resizing.height() * 0.55429f, resizing.left + resizing.width() * 0.72656f, resizing.top + resizing.height() * 0.56805f, resizing.left + resizing.width() * 0.72656f, resizing.top + resizing.height() * 0.58334f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.72656f, resizing.top + resizing.height() * 0.59284f, resizing.left + resizing.width() * 0.72893f, resizing.top + resizing.height() * 0.60172f, resizing.left + resizing.width() * 0.73304f, resizing.top + resizing.height() * 0.60938f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.77474f, resizing.top + resizing.height() * 0.6875f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.81644f, resizing.top + resizing.height() * 0.60938f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.82053f, resizing.top + resizing.height() * 0.60172f, resizing.left + resizing.width() * 0.82292f, resizing.top + resizing.height() * 0.59283f, resizing.left + resizing.width() * 0.82292f, resizing.top + resizing.height() * 0.58334f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.82292f, resizing.top + resizing.height() * 0.55458f, resizing.left + resizing.width() * 0.80135f, resizing.top + resizing.height() * 0.53125f, resizing.left + resizing.width() * 0.77474f, resizing.top + resizing.height() * 0.53125f);
        bezierPath.close();
        // This is the leftmost of four map panels. Each panel is a separate closed subpath traced
        // clockwise. Neighbouring panels are 0.03125 of the width apart (0.3 to 0.33125, 0.48437
        // to 0.51562, 0.66927 to 0.70052), and these gaps stay unfilled. At 96 px wide each gap is
        // 3 px.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.3f, resizing.top + resizing.height() * 0.78984f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.25342f, resizing.top + resizing.height() * 0.81384f, resizing.left + resizing.width() * 0.11458f, resizing.top + resizing.height() * 0.88539f, resizing.left + resizing.width() * 0.11458f, resizing.top + resizing.height() * 0.88539f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.11458f, resizing.top + resizing.height() * 0.2179f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.11458f, resizing.top + resizing.height() * 0.2179f, resizing.left + resizing.width() * 0.12056f, resizing.top + resizing.height() * 0.21481f, resizing.left + resizing.width() * 0.13037f, resizing.top + resizing.height() * 0.20976f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.17644f, resizing.top + resizing.height() * 0.18602f, resizing.left + resizing.width() * 0.29959f, resizing.top + resizing.height() * 0.12254f, resizing.left + resizing.width() * 0.29959f, resizing.top + resizing.height() * 0.12254f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.3f, resizing.top + resizing.height() * 0.24942f, resizing.left + resizing.width() * 0.3f, resizing.top + resizing.height() * 0.59154f, resizing.left + resizing.width() * 0.3f, resizing.top + resizing.height() * 0.78984f);
        bezierPath.close();
        // This is the second panel from the right, also clockwise. Its left edge stops at 0.51562
        // so a gap stays open to the panel drawn next.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.66927f, resizing.top + resizing.height() * 0.79022f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.62852f, resizing.top + resizing.height() * 0.81121f, resizing.left + resizing.width() * 0.52269f, resizing.top + resizing.height() * 0.86573f, resizing.left + resizing.width() * 0.52269f, resizing.top + resizing.height() * 0.86573f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.52269f, resizing.top + resizing.height() * 0.86573f, resizing.left + resizing.width() * 0.51681f, resizing.top + resizing.height() * 0.86877f, resizing.left + resizing.width() * 0.51562f, resizing.top + resizing.height() * 0.86939f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.51562f, resizing.top + resizing.height() * 0.67809f, resizing.left + resizing.width() * 0.51562f, resizing.top + resizing.height() * 0.37368f, resizing.left + resizing.width() * 0.51562f, resizing.top + resizing.height() * 0.2019f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.55627f, resizing.top + resizing.height() * 0.18095f, resizing.left + resizing.width() * 0.66261f, resizing.top + resizing.height() * 0.12616f, resizing.left + resizing.width() * 0.66927f, resizing.top + resizing.height() * 0.12272f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.66927f, resizing.top + resizing.height() * 0.20464f, resizing.left + resizing.width() * 0.66927f, resizing.top + resizing.height() * 0.54084f, resizing.left + resizing.width() * 0.66927f, resizing.top + resizing.height() * 0.79022f);
        bezierPath.close();
        // This is the second panel from the left, clockwise. Its edges at 0.33125 and 0.48437 keep
        // it clear of the panels on either side.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.33126f, resizing.top + resizing.height() * 0.12297f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.33265f, resizing.top + resizing.height() * 0.12369f, resizing.left + resizing.width() * 0.33537f, resizing.top + resizing.height() * 0.12509f, resizing.left + resizing.width() * 0.33537f, resizing.top + resizing.height() * 0.12509f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.33537f, resizing.top + resizing.height() * 0.12509f, resizing.left + resizing.width() * 0.35065f, resizing.top + resizing.height() * 0.13296f, resizing.left + resizing.width() * 0.37191f, resizing.top + resizing.height() * 0.14392f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.40713f, resizing.top + resizing.height() * 0.16208f, resizing.left + resizing.width() * 0.45875f, resizing.top + resizing.height() * 0.18868f, resizing.left + resizing.width() * 0.48438f, resizing.top + resizing.height() * 0.20189f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.48437f, resizing.top + resizing.height() * 0.37368f, resizing.left + resizing.width() * 0.48437f, resizing.top + resizing.height() * 0.67809f, resizing.left + resizing.width() * 0.48437f, resizing.top + resizing.height() * 0.86939f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.48364f, resizing.top + resizing.height() * 0.86903f, resizing.left + resizing.width() * 0.48123f, resizing.top + resizing.height() * 0.86783f, resizing.left + resizing.width() * 0.48123f, resizing.top + resizing.height() * 0.86783f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.48123f, resizing.top + resizing.height() * 0.86783f, resizing.left + resizing.width() * 0.37306f, resizing.top + resizing.height() * 0.81203f, resizing.left + resizing.width() * 0.33125f, resizing.top + resizing.height() * 0.79046f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.33125f, resizing.top + resizing.height() * 0.59259f, resizing.left + resizing.width() * 0.33125f, resizing.top + resizing.height() * 0.25069f, resizing.left + resizing.width() * 0.33125f, resizing.top + resizing.height() * 0.12296f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.33126f, resizing.top + resizing.height() * 0.12297f);
        bezierPath.close();
        // This is the rightmost panel, traced clockwise. The right pin lies wholly inside it,
        // between 0.7266 and 0.8229 of the width.
        bezierPath.moveTo(resizing.left + resizing.width() * 0.70067f, resizing.top + resizing.height() * 0.1227f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.70117f, resizing.top + resizing.height() * 0.12295f, resizing.left + resizing.width() * 0.704f, resizing.top + resizing.height() * 0.1244f, resizing.left + resizing.width() * 0.704f, resizing.top + resizing.height() * 0.1244f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.88542f, resizing.top + resizing.height() * 0.21792f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.88542f, resizing.top + resizing.height() * 0.88542f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.88542f, resizing.top + resizing.height() * 0.88542f, resizing.left + resizing.width() * 0.74757f, resizing.top + resizing.height() * 0.81436f, resizing.left + resizing.width() * 0.70052f, resizing.top + resizing.height() * 0.79011f);
        bezierPath.cubicTo(resizing.left + resizing.width() * 0.70052f, resizing.top + resizing.height() * 0.54064f, resizing.left + resizing.width() * 0.70052f, resizing.top + resizing.height() * 0.20435f, resizing.left + resizing.width() * 0.70052f, resizing.top + resizing.height() * 0.12262f);
        bezierPath.lineTo(resizing.left + resizing.width() * 0.70067f, resizing.top + resizing.height() * 0.1227f);
        bezierPath.close();

        //adjust common parameters
        paint.reset();
        // After reset, setFlags replaces the whole flag set, so only anti-aliasing stays on; it
        // smooths the curved pin edges and the slanted panel tops.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The cutouts and gaps only show as intended with a fill. A stroke would outline every
        // subpath instead.
        paint.setStyle(Paint.Style.FILL);
        // The color is a packed ARGB int, so its alpha byte sets the icon's opacity as well as its
        // hue.
        paint.setColor(color);

        //draw shape
        canvas.drawPath(bezierPath, paint);
    }

}
