package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that fill vector icons into a Canvas in one solid color, scaled to a target
 * rectangle.
 */
public class BMWLIcons {
    /**
     * Holds the objects reused by drawPinterestFilled, so a draw allocates no new Paint, Path or
     * RectF. Being static, they are shared by every caller, and calls must not overlap across
     * threads because each call rewrites the same Path and Paint. Java initializes this class on
     * its first use, during the first draw.
     */
    private static class CacheForPinterestFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Holds the objects reused by drawPinterestEmpty, with the same sharing rule: only one call at
     * a time may use them, since each call rewrites them in place.
     */
    private static class CacheForPinterestEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a thin ring with a glyph standing inside its hole. Nothing is saved to or restored on
     * the canvas, and the path is rebuilt on every call. An empty targetRect collapses every point
     * onto its top-left corner, so nothing visible is drawn.
     */
    public static void drawPinterestEmpty(Canvas canvas, RectF targetRect, int color) {
        Paint paint = CacheForPinterestEmpty.paint;
        RectF bezierRect = CacheForPinterestEmpty.bezierRect;
        bezierRect.set(targetRect.left + 11F, targetRect.top + 11F, targetRect.left + 85F, targetRect.top + 85F);
        Path bezierPath = CacheForPinterestEmpty.bezierPath;
        // The Path is shared by every call, so it must be emptied first. Otherwise each draw would
        // append another copy of the contours to those from earlier calls.
        bezierPath.reset();
        // Every point is a fraction of targetRect's width and height, so the icon scales with the
        // rect and stretches if the rect is not square. For a 96 x 96 rect at the origin, the
        // outer circle is centred at (48, 48) with radius (0.5 - 0.11458) * 96 = 37.0.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.11458F);
        // Four cubic arcs approximate the circle. Each control point sits 0.21268 / 0.38542, about
        // 0.552 of the radius, from its end point along the tangent, the usual factor for a
        // quarter circle.
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.28732F, targetRect.top + targetRect.height() * 0.11458F, targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.28732F, targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.71268F, targetRect.left + targetRect.width() * 0.28732F, targetRect.top + targetRect.height() * 0.88542F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.88542F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.71268F, targetRect.top + targetRect.height() * 0.88542F, targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.71268F, targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.28732F, targetRect.left + targetRect.width() * 0.71268F, targetRect.top + targetRect.height() * 0.11458F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.11458F);
        bezierPath.close();
        // The inner circle runs top, right, bottom, left, the opposite way to the outer one. Under
        // the path's non-zero winding rule the two cancel, so only the ring between them is
        // painted. Reversing either circle would fill the whole disc.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.14542F);
        // The inner radius is 0.5 - 0.14542 = 0.35458 of the size, so the ring is 0.03084 of the
        // size thick, about 3 px at 96 px.
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.69601F, targetRect.top + targetRect.height() * 0.14542F, targetRect.left + targetRect.width() * 0.85458F, targetRect.top + targetRect.height() * 0.30399F, targetRect.left + targetRect.width() * 0.85458F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.85458F, targetRect.top + targetRect.height() * 0.69601F, targetRect.left + targetRect.width() * 0.69601F, targetRect.top + targetRect.height() * 0.85458F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.85458F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.30399F, targetRect.top + targetRect.height() * 0.85458F, targetRect.left + targetRect.width() * 0.14542F, targetRect.top + targetRect.height() * 0.69601F, targetRect.left + targetRect.width() * 0.14542F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.14542F, targetRect.top + targetRect.height() * 0.30399F, targetRect.left + targetRect.width() * 0.30399F, targetRect.top + targetRect.height() * 0.14542F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.14542F);
        bezierPath.close();
        // This glyph contour turns the same way as the outer circle, so the winding count inside
        // it is non-zero again and it is painted within the hole of the ring. This only holds
        // while the glyph stays inside the inner circle.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.51397F, targetRect.top + targetRect.height() * 0.27790F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39199F, targetRect.top + targetRect.height() * 0.27790F, targetRect.left + targetRect.width() * 0.31355F, targetRect.top + targetRect.height() * 0.36712F, targetRect.left + targetRect.width() * 0.31355F, targetRect.top + targetRect.height() * 0.45327F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.31355F, targetRect.top + targetRect.height() * 0.53732F, targetRect.left + targetRect.width() * 0.35856F, targetRect.top + targetRect.height() * 0.55697F, targetRect.left + targetRect.width() * 0.36799F, targetRect.top + targetRect.height() * 0.56263F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.37743F, targetRect.top + targetRect.height() * 0.56832F, targetRect.left + targetRect.width() * 0.38421F, targetRect.top + targetRect.height() * 0.56460F, targetRect.left + targetRect.width() * 0.38630F, targetRect.top + targetRect.height() * 0.55685F);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.39208F, targetRect.top + targetRect.height() * 0.53324F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39208F, targetRect.top + targetRect.height() * 0.53324F, targetRect.left + targetRect.width() * 0.39442F, targetRect.top + targetRect.height() * 0.52674F, targetRect.left + targetRect.width() * 0.38919F, targetRect.top + targetRect.height() * 0.52023F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.38276F, targetRect.top + targetRect.height() * 0.51223F, targetRect.left + targetRect.width() * 0.36896F, targetRect.top + targetRect.height() * 0.49778F, targetRect.left + targetRect.width() * 0.36896F, targetRect.top + targetRect.height() * 0.46146F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.36896F, targetRect.top + targetRect.height() * 0.39669F, targetRect.left + targetRect.width() * 0.41839F, targetRect.top + targetRect.height() * 0.32608F, targetRect.left + targetRect.width() * 0.50819F, targetRect.top + targetRect.height() * 0.32608F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.59633F, targetRect.top + targetRect.height() * 0.32608F, targetRect.left + targetRect.width() * 0.62671F, targetRect.top + targetRect.height() * 0.38544F, targetRect.left + targetRect.width() * 0.62671F, targetRect.top + targetRect.height() * 0.43448F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.62671F, targetRect.top + targetRect.height() * 0.49547F, targetRect.left + targetRect.width() * 0.59828F, targetRect.top + targetRect.height() * 0.58672F, targetRect.left + targetRect.width() * 0.53854F, targetRect.top + targetRect.height() * 0.58672F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.50145F, targetRect.top + targetRect.height() * 0.58672F, targetRect.left + targetRect.width() * 0.49085F, targetRect.top + targetRect.height() * 0.55686F, targetRect.left + targetRect.width() * 0.49085F, targetRect.top + targetRect.height() * 0.54240F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.49060F, targetRect.top + targetRect.height() * 0.53751F, targetRect.left + targetRect.width() * 0.49183F, targetRect.top + targetRect.height() * 0.53269F, targetRect.left + targetRect.width() * 0.49229F, targetRect.top + targetRect.height() * 0.53035F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.49275F, targetRect.top + targetRect.height() * 0.52802F, targetRect.left + targetRect.width() * 0.50772F, targetRect.top + targetRect.height() * 0.47864F, targetRect.left + targetRect.width() * 0.51253F, targetRect.top + targetRect.height() * 0.46098F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.52332F, targetRect.top + targetRect.height() * 0.42136F, targetRect.left + targetRect.width() * 0.51408F, targetRect.top + targetRect.height() * 0.38823F, targetRect.left + targetRect.width() * 0.47880F, targetRect.top + targetRect.height() * 0.38823F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.42907F, targetRect.top + targetRect.height() * 0.38823F, targetRect.left + targetRect.width() * 0.41120F, targetRect.top + targetRect.height() * 0.46051F, targetRect.left + targetRect.width() * 0.43303F, targetRect.top + targetRect.height() * 0.50674F);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.39738F, targetRect.top + targetRect.height() * 0.65658F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39738F, targetRect.top + targetRect.height() * 0.65658F, targetRect.left + targetRect.width() * 0.39256F, targetRect.top + targetRect.height() * 0.68111F, targetRect.left + targetRect.width() * 0.39160F, targetRect.top + targetRect.height() * 0.69560F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39014F, targetRect.top + targetRect.height() * 0.71786F, targetRect.left + targetRect.width() * 0.39344F, targetRect.top + targetRect.height() * 0.75083F, targetRect.left + targetRect.width() * 0.39449F, targetRect.top + targetRect.height() * 0.76064F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39526F, targetRect.top + targetRect.height() * 0.76776F, targetRect.left + targetRect.width() * 0.39520F, targetRect.top + targetRect.height() * 0.77157F, targetRect.left + targetRect.width() * 0.39835F, targetRect.top + targetRect.height() * 0.77220F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.40149F, targetRect.top + targetRect.height() * 0.77283F, targetRect.left + targetRect.width() * 0.40656F, targetRect.top + targetRect.height() * 0.76724F, targetRect.left + targetRect.width() * 0.41087F, targetRect.top + targetRect.height() * 0.76064F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.41630F, targetRect.top + targetRect.height() * 0.75234F, targetRect.left + targetRect.width() * 0.43516F, targetRect.top + targetRect.height() * 0.72524F, targetRect.left + targetRect.width() * 0.44267F, targetRect.top + targetRect.height() * 0.70813F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.44936F, targetRect.top + targetRect.height() * 0.69286F, targetRect.left + targetRect.width() * 0.45020F, targetRect.top + targetRect.height() * 0.69229F, targetRect.left + targetRect.width() * 0.45712F, targetRect.top + targetRect.height() * 0.66525F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.46404F, targetRect.top + targetRect.height() * 0.63821F, targetRect.left + targetRect.width() * 0.47350F, targetRect.top + targetRect.height() * 0.60021F, targetRect.left + targetRect.width() * 0.47350F, targetRect.top + targetRect.height() * 0.60021F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.47350F, targetRect.top + targetRect.height() * 0.60021F, targetRect.left + targetRect.width() * 0.49317F, targetRect.top + targetRect.height() * 0.63586F, targetRect.left + targetRect.width() * 0.54577F, targetRect.top + targetRect.height() * 0.63586F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.62059F, targetRect.top + targetRect.height() * 0.63586F, targetRect.left + targetRect.width() * 0.69656F, targetRect.top + targetRect.height() * 0.56842F, targetRect.left + targetRect.width() * 0.69656F, targetRect.top + targetRect.height() * 0.44267F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.69656F, targetRect.top + targetRect.height() * 0.34081F, targetRect.left + targetRect.width() * 0.61080F, targetRect.top + targetRect.height() * 0.27790F, targetRect.left + targetRect.width() * 0.51397F, targetRect.top + targetRect.height() * 0.27790F);
        bezierPath.close();

        // reset() clears any flags, style or color left by the previous call. setFlags then
        // replaces all flags with anti-aliasing alone, which smooths the curved edges.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int, so its alpha also sets the icon's opacity.
        paint.setColor(color);
        // drawPath follows the path's fill type. None is set here, so the path keeps its default
        // non-zero winding rule, and that rule decides which contours become holes.
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Fills a solid disc in the given color, with the glyph cut out of it as a hole. The path is
     * rebuilt from targetRect on every call, and the canvas state is left untouched.
     */
    public static void drawPinterestFilled(Canvas canvas, RectF targetRect, int color) {
        Paint paint = CacheForPinterestFilled.paint;
        RectF bezierRect = CacheForPinterestFilled.bezierRect;
        bezierRect.set(targetRect.left + 11F, targetRect.top + 11F, targetRect.left + 85F, targetRect.top + 85F);
        Path bezierPath = CacheForPinterestFilled.bezierPath;
        // The shared Path must be emptied first, or each draw would add its contours on top of
        // those from earlier calls.
        bezierPath.reset();
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.11458F);
        // The disc has the same 0.38542 radius and centre as the outer circle of
        // drawPinterestEmpty, so the two variants cover the same area when swapped. Here the
        // control factor is 0.21252 / 0.38542, about 0.551.
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.28748F, targetRect.top + targetRect.height() * 0.11458F, targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.28748F, targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.11458F, targetRect.top + targetRect.height() * 0.71252F, targetRect.left + targetRect.width() * 0.28748F, targetRect.top + targetRect.height() * 0.88542F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.88542F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.71252F, targetRect.top + targetRect.height() * 0.88542F, targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.71252F, targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.50000F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.88542F, targetRect.top + targetRect.height() * 0.28748F, targetRect.left + targetRect.width() * 0.71252F, targetRect.top + targetRect.height() * 0.11458F, targetRect.left + targetRect.width() * 0.50000F, targetRect.top + targetRect.height() * 0.11458F);
        bezierPath.close();
        // The glyph contour runs against the disc: from the bottom, up the left side, across the
        // top and down the right. Under non-zero winding it cancels the disc, so the glyph is left
        // unpainted and shows whatever lies behind the icon. If it turned the same way as the
        // disc, it would be painted in the same color and vanish into it.
        bezierPath.moveTo(targetRect.left + targetRect.width() * 0.54562F, targetRect.top + targetRect.height() * 0.63562F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.49302F, targetRect.top + targetRect.height() * 0.63562F, targetRect.left + targetRect.width() * 0.47356F, targetRect.top + targetRect.height() * 0.60042F, targetRect.left + targetRect.width() * 0.47356F, targetRect.top + targetRect.height() * 0.60042F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.47356F, targetRect.top + targetRect.height() * 0.60042F, targetRect.left + targetRect.width() * 0.46419F, targetRect.top + targetRect.height() * 0.63846F, targetRect.left + targetRect.width() * 0.45726F, targetRect.top + targetRect.height() * 0.66550F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.45034F, targetRect.top + targetRect.height() * 0.69254F, targetRect.left + targetRect.width() * 0.44917F, targetRect.top + targetRect.height() * 0.69292F, targetRect.left + targetRect.width() * 0.44248F, targetRect.top + targetRect.height() * 0.70819F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.43497F, targetRect.top + targetRect.height() * 0.72530F, targetRect.left + targetRect.width() * 0.41653F, targetRect.top + targetRect.height() * 0.75222F, targetRect.left + targetRect.width() * 0.41111F, targetRect.top + targetRect.height() * 0.76054F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.40679F, targetRect.top + targetRect.height() * 0.76714F, targetRect.left + targetRect.width() * 0.40143F, targetRect.top + targetRect.height() * 0.77264F, targetRect.left + targetRect.width() * 0.39828F, targetRect.top + targetRect.height() * 0.77201F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39514F, targetRect.top + targetRect.height() * 0.77138F, targetRect.left + targetRect.width() * 0.39514F, targetRect.top + targetRect.height() * 0.76796F, targetRect.left + targetRect.width() * 0.39437F, targetRect.top + targetRect.height() * 0.76083F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39332F, targetRect.top + targetRect.height() * 0.75103F, targetRect.left + targetRect.width() * 0.39025F, targetRect.top + targetRect.height() * 0.71812F, targetRect.left + targetRect.width() * 0.39171F, targetRect.top + targetRect.height() * 0.69584F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39267F, targetRect.top + targetRect.height() * 0.68135F, targetRect.left + targetRect.width() * 0.39757F, targetRect.top + targetRect.height() * 0.65679F, targetRect.left + targetRect.width() * 0.39757F, targetRect.top + targetRect.height() * 0.65679F);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.43308F, targetRect.top + targetRect.height() * 0.50675F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.41125F, targetRect.top + targetRect.height() * 0.46052F, targetRect.left + targetRect.width() * 0.42914F, targetRect.top + targetRect.height() * 0.38828F, targetRect.left + targetRect.width() * 0.47888F, targetRect.top + targetRect.height() * 0.38828F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.51415F, targetRect.top + targetRect.height() * 0.38828F, targetRect.left + targetRect.width() * 0.52340F, targetRect.top + targetRect.height() * 0.42124F, targetRect.left + targetRect.width() * 0.51260F, targetRect.top + targetRect.height() * 0.46086F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.50779F, targetRect.top + targetRect.height() * 0.47852F, targetRect.left + targetRect.width() * 0.49271F, targetRect.top + targetRect.height() * 0.52810F, targetRect.left + targetRect.width() * 0.49226F, targetRect.top + targetRect.height() * 0.53043F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.49180F, targetRect.top + targetRect.height() * 0.53278F, targetRect.left + targetRect.width() * 0.49069F, targetRect.top + targetRect.height() * 0.53772F, targetRect.left + targetRect.width() * 0.49093F, targetRect.top + targetRect.height() * 0.54260F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.49093F, targetRect.top + targetRect.height() * 0.55706F, targetRect.left + targetRect.width() * 0.50163F, targetRect.top + targetRect.height() * 0.58661F, targetRect.left + targetRect.width() * 0.53874F, targetRect.top + targetRect.height() * 0.58661F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.59848F, targetRect.top + targetRect.height() * 0.58661F, targetRect.left + targetRect.width() * 0.62676F, targetRect.top + targetRect.height() * 0.49544F, targetRect.left + targetRect.width() * 0.62676F, targetRect.top + targetRect.height() * 0.43445F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.62676F, targetRect.top + targetRect.height() * 0.38541F, targetRect.left + targetRect.width() * 0.59659F, targetRect.top + targetRect.height() * 0.32618F, targetRect.left + targetRect.width() * 0.50843F, targetRect.top + targetRect.height() * 0.32618F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.41863F, targetRect.top + targetRect.height() * 0.32618F, targetRect.left + targetRect.width() * 0.36911F, targetRect.top + targetRect.height() * 0.39672F, targetRect.left + targetRect.width() * 0.36911F, targetRect.top + targetRect.height() * 0.46149F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.36911F, targetRect.top + targetRect.height() * 0.49781F, targetRect.left + targetRect.width() * 0.38299F, targetRect.top + targetRect.height() * 0.51243F, targetRect.left + targetRect.width() * 0.38942F, targetRect.top + targetRect.height() * 0.52041F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.39464F, targetRect.top + targetRect.height() * 0.52692F, targetRect.left + targetRect.width() * 0.39201F, targetRect.top + targetRect.height() * 0.53316F, targetRect.left + targetRect.width() * 0.39201F, targetRect.top + targetRect.height() * 0.53316F);
        bezierPath.lineTo(targetRect.left + targetRect.width() * 0.38635F, targetRect.top + targetRect.height() * 0.55663F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.38425F, targetRect.top + targetRect.height() * 0.56438F, targetRect.left + targetRect.width() * 0.37755F, targetRect.top + targetRect.height() * 0.56839F, targetRect.left + targetRect.width() * 0.36811F, targetRect.top + targetRect.height() * 0.56270F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.35868F, targetRect.top + targetRect.height() * 0.55704F, targetRect.left + targetRect.width() * 0.31361F, targetRect.top + targetRect.height() * 0.53732F, targetRect.left + targetRect.width() * 0.31361F, targetRect.top + targetRect.height() * 0.45327F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.31361F, targetRect.top + targetRect.height() * 0.36712F, targetRect.left + targetRect.width() * 0.39221F, targetRect.top + targetRect.height() * 0.27785F, targetRect.left + targetRect.width() * 0.51418F, targetRect.top + targetRect.height() * 0.27785F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.61102F, targetRect.top + targetRect.height() * 0.27785F, targetRect.left + targetRect.width() * 0.69653F, targetRect.top + targetRect.height() * 0.34073F, targetRect.left + targetRect.width() * 0.69653F, targetRect.top + targetRect.height() * 0.44259F);
        bezierPath.cubicTo(targetRect.left + targetRect.width() * 0.69652F, targetRect.top + targetRect.height() * 0.56836F, targetRect.left + targetRect.width() * 0.62045F, targetRect.top + targetRect.height() * 0.63562F, targetRect.left + targetRect.width() * 0.54562F, targetRect.top + targetRect.height() * 0.63562F);
        bezierPath.close();

        // reset() drops state from the previous call. setFlags sets anti-aliasing as the only
        // flag.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
