package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static drawing helpers. Each icon keeps its own nested cache class, so drawing allocates no
 * Paint, Path or RectF objects.
 */
public class BMWLIcons {

    /**
     * These three objects are shared by every call to drawTimetableEmpty. Whatever one call leaves
     * in them is still there on the next call, so each one must be reset before it is used.
     */
    private static class CacheForTimetableEmpty {

        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();

    }

    /**
     * Fills the icon into targetFrame using color, which is a full ARGB int, so its alpha sets the
     * icon's opacity. Every point is a fraction of the frame's width and height. A frame that is
     * not square therefore stretches the icon rather than letting it keep its shape. The shape
     * spans about 0.135 to 0.906 of the width and 0.1875 to 0.906 of the height, so a margin is
     * left inside the frame. For a 0,0,100,100 frame the icon runs from about x 13.5 to 90.6 and y
     * 18.75 to 90.6. If the width or height is zero, every point collapses onto one edge and
     * nothing visible is drawn.
     */
    public static void drawTimetableEmpty(Canvas canvas, RectF targetFrame, int color)
    {
        //// General Declarations

        Paint paint = CacheForTimetableEmpty.paint;

        //// Timetable-Empty Drawing
        CacheForTimetableEmpty.bezierRect.set(targetFrame.left + 13F, targetFrame.top + 18F, targetFrame.left + 87F, targetFrame.top + 87F);

        Path bezierPath = CacheForTimetableEmpty.bezierPath;
        // The path is static, so without this reset each call would add a second copy of every
        // contour to the ones left by the previous call.
        bezierPath.reset();
        // Each point is left + width * fx and top + height * fy. With left 10 and width 200, fx
        // 0.18469 gives x = 10 + 36.938 = 46.938. This first contour is the outer outline, which
        // is filled solid.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.18469F, targetFrame.top + targetFrame.height() * 0.18750F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.15771F, targetFrame.top + targetFrame.height() * 0.18750F, targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.20963F, targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.23651F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.34779F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.13548F, targetFrame.top + targetFrame.height() * 0.34790F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.13539F, targetFrame.top + targetFrame.height() * 0.34894F, targetFrame.left + targetFrame.width() * 0.13540F, targetFrame.top + targetFrame.height() * 0.34999F, targetFrame.left + targetFrame.width() * 0.13551F, targetFrame.top + targetFrame.height() * 0.35103F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.79190F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.79190F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.13549F, targetFrame.top + targetFrame.height() * 0.80092F, targetFrame.left + targetFrame.width() * 0.14283F, targetFrame.top + targetFrame.height() * 0.80824F, targetFrame.left + targetFrame.width() * 0.15189F, targetFrame.top + targetFrame.height() * 0.80824F);
        // Here the outline leaves its straight bottom edge and wraps around the clock at the lower
        // right, reaching 0.90625 on both axes, before it rejoins the right edge.
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59210F, targetFrame.top + targetFrame.height() * 0.80824F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61757F, targetFrame.top + targetFrame.height() * 0.86571F, targetFrame.left + targetFrame.width() * 0.67542F, targetFrame.top + targetFrame.height() * 0.90625F, targetFrame.left + targetFrame.width() * 0.74226F, targetFrame.top + targetFrame.height() * 0.90625F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.83245F, targetFrame.top + targetFrame.height() * 0.90625F, targetFrame.left + targetFrame.width() * 0.90625F, targetFrame.top + targetFrame.height() * 0.83274F, targetFrame.left + targetFrame.width() * 0.90625F, targetFrame.top + targetFrame.height() * 0.74290F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.90625F, targetFrame.top + targetFrame.height() * 0.69747F, targetFrame.left + targetFrame.width() * 0.88737F, targetFrame.top + targetFrame.height() * 0.65619F, targetFrame.left + targetFrame.width() * 0.85705F, targetFrame.top + targetFrame.height() * 0.62651F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85705F, targetFrame.top + targetFrame.height() * 0.35085F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85706F, targetFrame.top + targetFrame.height() * 0.35074F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85715F, targetFrame.top + targetFrame.height() * 0.34970F, targetFrame.left + targetFrame.width() * 0.85714F, targetFrame.top + targetFrame.height() * 0.34865F, targetFrame.left + targetFrame.width() * 0.85703F, targetFrame.top + targetFrame.height() * 0.34761F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.85705F, targetFrame.top + targetFrame.height() * 0.23651F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.85705F, targetFrame.top + targetFrame.height() * 0.20963F, targetFrame.left + targetFrame.width() * 0.83483F, targetFrame.top + targetFrame.height() * 0.18750F, targetFrame.left + targetFrame.width() * 0.80785F, targetFrame.top + targetFrame.height() * 0.18750F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.18750F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.18750F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18469F, targetFrame.top + targetFrame.height() * 0.18750F);
        bezierPath.close();
        // Each grid cell is its own closed contour, wound in the opposite direction to the outer
        // outline. Under the path's default winding fill, the two windings cancel, so each cell
        // shows as a hole. If one cell is reversed, it fills solid again.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.18469F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.23651F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.22728F, targetFrame.left + targetFrame.width() * 0.17542F, targetFrame.top + targetFrame.height() * 0.22017F, targetFrame.left + targetFrame.width() * 0.18469F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.80785F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81712F, targetFrame.top + targetFrame.height() * 0.22017F, targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.22728F, targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.23651F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.33452F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.22017F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.48153F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.36719F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.62855F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.62855F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.59467F, targetFrame.top + targetFrame.height() * 0.62855F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.62855F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.51420F);
        // This cell overlaps the clock. Instead of a straight bottom edge, it ends in two curves
        // that keep it clear of the clock ring.
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.82425F, targetFrame.top + targetFrame.height() * 0.60201F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.80006F, targetFrame.top + targetFrame.height() * 0.58795F, targetFrame.left + targetFrame.width() * 0.77214F, targetFrame.top + targetFrame.height() * 0.57955F, targetFrame.left + targetFrame.width() * 0.74226F, targetFrame.top + targetFrame.height() * 0.57955F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.69767F, targetFrame.top + targetFrame.height() * 0.57955F, targetFrame.left + targetFrame.width() * 0.65710F, targetFrame.top + targetFrame.height() * 0.59749F, targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.62651F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.62746F, targetFrame.top + targetFrame.height() * 0.51420F);
        bezierPath.close();
        // Clock face, a circle centred near 0.742, 0.743 with a radius of about 0.131 of the
        // width. It runs in the same direction as the cells, so it cancels the outline and becomes
        // a hole. The band between this circle and the outline's bulge, which reaches 0.906, forms
        // the visible ring.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.74226F, targetFrame.top + targetFrame.height() * 0.61222F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.81441F, targetFrame.top + targetFrame.height() * 0.61222F, targetFrame.left + targetFrame.width() * 0.87345F, targetFrame.top + targetFrame.height() * 0.67102F, targetFrame.left + targetFrame.width() * 0.87345F, targetFrame.top + targetFrame.height() * 0.74290F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.87345F, targetFrame.top + targetFrame.height() * 0.81477F, targetFrame.left + targetFrame.width() * 0.81441F, targetFrame.top + targetFrame.height() * 0.87358F, targetFrame.left + targetFrame.width() * 0.74226F, targetFrame.top + targetFrame.height() * 0.87358F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.67010F, targetFrame.top + targetFrame.height() * 0.87358F, targetFrame.left + targetFrame.width() * 0.61106F, targetFrame.top + targetFrame.height() * 0.81477F, targetFrame.left + targetFrame.width() * 0.61106F, targetFrame.top + targetFrame.height() * 0.74290F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61106F, targetFrame.top + targetFrame.height() * 0.67102F, targetFrame.left + targetFrame.width() * 0.67010F, targetFrame.top + targetFrame.height() * 0.61222F, targetFrame.left + targetFrame.width() * 0.74226F, targetFrame.top + targetFrame.height() * 0.61222F);
        bezierPath.close();
        // Clock hands, wound the same way as the outer outline. Inside the hole left by the face,
        // the winding count is zero, so this contour brings it back to non-zero and the hands are
        // filled solid.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.72586F, targetFrame.top + targetFrame.height() * 0.64489F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72586F, targetFrame.top + targetFrame.height() * 0.73473F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.66692F, targetFrame.top + targetFrame.height() * 0.77863F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.68640F, targetFrame.top + targetFrame.height() * 0.80518F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.75866F, targetFrame.top + targetFrame.height() * 0.75107F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.75866F, targetFrame.top + targetFrame.height() * 0.64489F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.72586F, targetFrame.top + targetFrame.height() * 0.64489F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.66122F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.66122F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36508F, targetFrame.top + targetFrame.height() * 0.77557F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.77557F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.16829F, targetFrame.top + targetFrame.height() * 0.66122F);
        bezierPath.close();
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.66122F);
        // This cell's right side curves around the clock ring, the same way the cell above the
        // clock does.
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.60082F, targetFrame.top + targetFrame.height() * 0.66122F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.58670F, targetFrame.top + targetFrame.height() * 0.68532F, targetFrame.left + targetFrame.width() * 0.57827F, targetFrame.top + targetFrame.height() * 0.71313F, targetFrame.left + targetFrame.width() * 0.57827F, targetFrame.top + targetFrame.height() * 0.74290F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.57827F, targetFrame.top + targetFrame.height() * 0.75413F, targetFrame.left + targetFrame.width() * 0.57966F, targetFrame.top + targetFrame.height() * 0.76496F, targetFrame.left + targetFrame.width() * 0.58185F, targetFrame.top + targetFrame.height() * 0.77557F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.77557F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.39788F, targetFrame.top + targetFrame.height() * 0.66122F);
        bezierPath.close();

        // The paint is shared, so reset clears any style, stroke or shader state before the fill
        // settings below are applied.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // targetFrame is read in the canvas's current coordinate space, so any transform already
        // set on the canvas also applies to the icon.
        canvas.drawPath(bezierPath, paint);

    }

}
