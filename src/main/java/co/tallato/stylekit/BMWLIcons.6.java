package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * These are static routines that draw fixed icons onto a Canvas. Each one scales its shape to the
 * given frame and fills it with a single color. Nothing is kept between calls except the reused
 * Paint and Path objects.
 */
public class BMWLIcons {

    /**
     * This holder keeps one Paint and one Path for this icon as statics. They are created on the
     * first draw and then reused by every later call instead of being allocated per frame. Every
     * call writes into these same objects, so calls for this icon must not overlap on different
     * threads.
     */
    private static class CacheForGearFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * This holder is kept apart from the gear's, so the two icons never share a Path or Paint. The
     * one-call-at-a-time rule still applies to each icon on its own.
     */
    private static class CacheForCartEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * This fills a gear with a round centre hole into targetFrame using one color. The whole path
     * is built first and then drawn in a single call. A null targetFrame throws
     * NullPointerException before anything is drawn, and a null canvas throws only at the final
     * draw.
     */
    public static void drawGearFilled(Canvas canvas, RectF targetFrame, int color) {
        Paint paint = CacheForGearFilled.paint;
        CacheForGearFilled.bezierRect.set(targetFrame.left + 11F, targetFrame.top + 11F, targetFrame.left + 85F, targetFrame.top + 85F);
        Path bezierPath = CacheForGearFilled.bezierPath;
        // The cached path still holds the contours from the previous call. Without this reset,
        // each draw would append another copy of the icon to it.
        bezierPath.reset();
        // Every point is a fraction of the frame's width and height, offset by its left and top,
        // so the icon scales with the frame. For a 96 by 96 frame at the origin, 0.88542 gives
        // 85.0 and 0.11458 gives 11.0, so the gear spans about 11 to 85 on both axes. Width and
        // height scale separately, so a non-square frame stretches the gear and turns its centre
        // hole into an ellipse. A frame of zero width or height collapses the points onto a line,
        // and nothing visible is filled.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.88542F, targetFrame.top + targetFrame.height() * 0.55849F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542F, targetFrame.top + targetFrame.height() * 0.43994F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.77221F, targetFrame.top + targetFrame.height() * 0.42146F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76632F, targetFrame.top + targetFrame.height() * 0.40103F, targetFrame.left + targetFrame.width() * 0.75818F, targetFrame.top + targetFrame.height() * 0.38139F, targetFrame.left + targetFrame.width() * 0.74793F, targetFrame.top + targetFrame.height() * 0.36285F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81388F, targetFrame.top + targetFrame.height() * 0.26885F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73005F, targetFrame.top + targetFrame.height() * 0.18505F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63722F, targetFrame.top + targetFrame.height() * 0.25177F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61852F, targetFrame.top + targetFrame.height() * 0.24136F, targetFrame.left + targetFrame.width() * 0.59873F, targetFrame.top + targetFrame.height() * 0.23313F, targetFrame.left + targetFrame.width() * 0.57818F, targetFrame.top + targetFrame.height() * 0.22721F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.55844F, targetFrame.top + targetFrame.height() * 0.11458F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.43989F, targetFrame.top + targetFrame.height() * 0.11458F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.42159F, targetFrame.top + targetFrame.height() * 0.22684F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.40087F, targetFrame.top + targetFrame.height() * 0.23271F, targetFrame.left + targetFrame.width() * 0.38106F, targetFrame.top + targetFrame.height() * 0.24085F, targetFrame.left + targetFrame.width() * 0.36244F, targetFrame.top + targetFrame.height() * 0.25113F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26986F, targetFrame.top + targetFrame.height() * 0.185F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18606F, targetFrame.top + targetFrame.height() * 0.26877F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.25116F, targetFrame.top + targetFrame.height() * 0.36185F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.24068F, targetFrame.top + targetFrame.height() * 0.38068F, targetFrame.left + targetFrame.width() * 0.23238F, targetFrame.top + targetFrame.height() * 0.40063F, targetFrame.left + targetFrame.width() * 0.22642F, targetFrame.top + targetFrame.height() * 0.42137F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458F, targetFrame.top + targetFrame.height() * 0.43999F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.11458F, targetFrame.top + targetFrame.height() * 0.55847F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.22623F, targetFrame.top + targetFrame.height() * 0.57825F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.23217F, targetFrame.top + targetFrame.height() * 0.59897F, targetFrame.left + targetFrame.width() * 0.24046F, targetFrame.top + targetFrame.height() * 0.61891F, targetFrame.left + targetFrame.width() * 0.25097F, targetFrame.top + targetFrame.height() * 0.63775F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.18499F, targetFrame.top + targetFrame.height() * 0.73003F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.26875F, targetFrame.top + targetFrame.height() * 0.81389F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36197F, targetFrame.top + targetFrame.height() * 0.7486F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.38075F, targetFrame.top + targetFrame.height() * 0.75899F, targetFrame.left + targetFrame.width() * 0.40061F, targetFrame.top + targetFrame.height() * 0.7672F, targetFrame.left + targetFrame.width() * 0.42125F, targetFrame.top + targetFrame.height() * 0.77308F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.43995F, targetFrame.top + targetFrame.height() * 0.88542F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.55843F, targetFrame.top + targetFrame.height() * 0.88542F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.57842F, targetFrame.top + targetFrame.height() * 0.77278F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.59905F, targetFrame.top + targetFrame.height() * 0.76676F, targetFrame.left + targetFrame.width() * 0.61882F, targetFrame.top + targetFrame.height() * 0.75849F, targetFrame.left + targetFrame.width() * 0.63742F, targetFrame.top + targetFrame.height() * 0.74807F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.73123F, targetFrame.top + targetFrame.height() * 0.81389F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.81507F, targetFrame.top + targetFrame.height() * 0.73001F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74805F, targetFrame.top + targetFrame.height() * 0.63698F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.75832F, targetFrame.top + targetFrame.height() * 0.61841F, targetFrame.left + targetFrame.width() * 0.76643F, targetFrame.top + targetFrame.height() * 0.59875F, targetFrame.left + targetFrame.width() * 0.77227F, targetFrame.top + targetFrame.height() * 0.57833F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.88542F, targetFrame.top + targetFrame.height() * 0.55849F);
        bezierPath.close();
        // The centre circle is a second contour traced the opposite way round from the gear
        // outline. It runs bottom, left, top, right, which is clockwise on a y-down canvas, while
        // the outline runs counter-clockwise. Under the Path's default non-zero winding fill the
        // two cancel inside the circle, so it stays a hole. Tracing it the same way as the outline
        // would fill the centre in.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.5F, targetFrame.top + targetFrame.height() * 0.60791F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.44049F, targetFrame.top + targetFrame.height() * 0.60791F, targetFrame.left + targetFrame.width() * 0.39208F, targetFrame.top + targetFrame.height() * 0.55949F, targetFrame.left + targetFrame.width() * 0.39208F, targetFrame.top + targetFrame.height() * 0.5F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39208F, targetFrame.top + targetFrame.height() * 0.4405F, targetFrame.left + targetFrame.width() * 0.44049F, targetFrame.top + targetFrame.height() * 0.39209F, targetFrame.left + targetFrame.width() * 0.5F, targetFrame.top + targetFrame.height() * 0.39209F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.55949F, targetFrame.top + targetFrame.height() * 0.39209F, targetFrame.left + targetFrame.width() * 0.60792F, targetFrame.top + targetFrame.height() * 0.4405F, targetFrame.left + targetFrame.width() * 0.60792F, targetFrame.top + targetFrame.height() * 0.5F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60792F, targetFrame.top + targetFrame.height() * 0.55949F, targetFrame.left + targetFrame.width() * 0.55949F, targetFrame.top + targetFrame.height() * 0.60791F, targetFrame.left + targetFrame.width() * 0.5F, targetFrame.top + targetFrame.height() * 0.60791F);
        bezierPath.close();

        // The shared Paint may still carry settings from the previous call, so it is reset before
        // use. After this, only the flag, style and color set below affect the fill.
        paint.reset();
        // setFlags replaces the whole flag set, so anti-aliasing is the only flag left on.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int whose top byte is the alpha. A value with that byte at zero
        // fills with nothing visible.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * This fills a cart shape into targetFrame with one color, scaled the same way as the gear.
     * The shape is one outline contour followed by three hole contours: the basket window and the
     * two wheel centres. The same shared-object and null rules as drawGearFilled apply.
     */
    public static void drawCartEmpty(Canvas canvas, RectF targetFrame, int color) {
        Paint paint = CacheForCartEmpty.paint;
        CacheForCartEmpty.bezierRect.set(targetFrame.left + 1F, targetFrame.top + 11F, targetFrame.left + 75F, targetFrame.top + 85F);
        Path bezierPath = CacheForCartEmpty.bezierPath;
        // This clears the previous call's contours, for the same reason as in drawGearFilled.
        bezierPath.reset();
        // This first contour is the whole outline in one piece. It starts at the small rounded end
        // near the top left and returns to it. The contours after it only cut holes, so they
        // depend on this one enclosing them.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.03952F, targetFrame.top + targetFrame.height() * 0.1146F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.03942F, targetFrame.top + targetFrame.height() * 0.11463F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.03888F, targetFrame.top + targetFrame.height() * 0.11479F, targetFrame.left + targetFrame.width() * 0.03835F, targetFrame.top + targetFrame.height() * 0.11497F, targetFrame.left + targetFrame.width() * 0.03783F, targetFrame.top + targetFrame.height() * 0.11518F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.02243F, targetFrame.top + targetFrame.height() * 0.11731F, targetFrame.left + targetFrame.width() * 0.01042F, targetFrame.top + targetFrame.height() * 0.13052F, targetFrame.left + targetFrame.width() * 0.01042F, targetFrame.top + targetFrame.height() * 0.14672F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.01042F, targetFrame.top + targetFrame.height() * 0.16446F, targetFrame.left + targetFrame.width() * 0.0248F, targetFrame.top + targetFrame.height() * 0.17884F, targetFrame.left + targetFrame.width() * 0.04253F, targetFrame.top + targetFrame.height() * 0.17884F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.06027F, targetFrame.top + targetFrame.height() * 0.17884F, targetFrame.left + targetFrame.width() * 0.07465F, targetFrame.top + targetFrame.height() * 0.16446F, targetFrame.left + targetFrame.width() * 0.07465F, targetFrame.top + targetFrame.height() * 0.14672F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.14942F, targetFrame.top + targetFrame.height() * 0.14672F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.16944F, targetFrame.top + targetFrame.height() * 0.14672F, targetFrame.left + targetFrame.width() * 0.17984F, targetFrame.top + targetFrame.height() * 0.15083F, targetFrame.left + targetFrame.width() * 0.18756F, targetFrame.top + targetFrame.height() * 0.15776F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.19516F, targetFrame.top + targetFrame.height() * 0.16458F, targetFrame.left + targetFrame.width() * 0.20129F, targetFrame.top + targetFrame.height() * 0.17617F, targetFrame.left + targetFrame.width() * 0.20663F, targetFrame.top + targetFrame.height() * 0.19389F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.3351F, targetFrame.top + targetFrame.height() * 0.71228F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.33995F, targetFrame.top + targetFrame.height() * 0.73069F, targetFrame.left + targetFrame.width() * 0.34479F, targetFrame.top + targetFrame.height() * 0.7496F, targetFrame.left + targetFrame.width() * 0.35818F, targetFrame.top + targetFrame.height() * 0.76498F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36377F, targetFrame.top + targetFrame.height() * 0.77138F, targetFrame.left + targetFrame.width() * 0.37079F, targetFrame.top + targetFrame.height() * 0.77659F, targetFrame.left + targetFrame.width() * 0.37926F, targetFrame.top + targetFrame.height() * 0.78053F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.36988F, targetFrame.top + targetFrame.height() * 0.79171F, targetFrame.left + targetFrame.width() * 0.3637F, targetFrame.top + targetFrame.height() * 0.80556F, targetFrame.left + targetFrame.width() * 0.3637F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.3637F, targetFrame.top + targetFrame.height() * 0.85647F, targetFrame.left + targetFrame.width() * 0.39265F, targetFrame.top + targetFrame.height() * 0.88542F, targetFrame.left + targetFrame.width() * 0.42794F, targetFrame.top + targetFrame.height() * 0.88542F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.46322F, targetFrame.top + targetFrame.height() * 0.88542F, targetFrame.left + targetFrame.width() * 0.49217F, targetFrame.top + targetFrame.height() * 0.85647F, targetFrame.left + targetFrame.width() * 0.49217F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.49217F, targetFrame.top + targetFrame.height() * 0.80942F, targetFrame.left + targetFrame.width() * 0.48873F, targetFrame.top + targetFrame.height() * 0.79858F, targetFrame.left + targetFrame.width() * 0.48314F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.5815F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.5759F, targetFrame.top + targetFrame.height() * 0.79858F, targetFrame.left + targetFrame.width() * 0.57246F, targetFrame.top + targetFrame.height() * 0.80942F, targetFrame.left + targetFrame.width() * 0.57246F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.57246F, targetFrame.top + targetFrame.height() * 0.85647F, targetFrame.left + targetFrame.width() * 0.60141F, targetFrame.top + targetFrame.height() * 0.88542F, targetFrame.left + targetFrame.width() * 0.6367F, targetFrame.top + targetFrame.height() * 0.88542F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.67198F, targetFrame.top + targetFrame.height() * 0.88542F, targetFrame.left + targetFrame.width() * 0.70093F, targetFrame.top + targetFrame.height() * 0.85647F, targetFrame.left + targetFrame.width() * 0.70093F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.70093F, targetFrame.top + targetFrame.height() * 0.80468F, targetFrame.left + targetFrame.width() * 0.69423F, targetFrame.top + targetFrame.height() * 0.78994F, targetFrame.left + targetFrame.width() * 0.68387F, targetFrame.top + targetFrame.height() * 0.77853F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.68388F, targetFrame.top + targetFrame.height() * 0.7785F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.68691F, targetFrame.top + targetFrame.height() * 0.77016F, targetFrame.left + targetFrame.width() * 0.68262F, targetFrame.top + targetFrame.height() * 0.76095F, targetFrame.left + targetFrame.width() * 0.67428F, targetFrame.top + targetFrame.height() * 0.75792F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.67252F, targetFrame.top + targetFrame.height() * 0.75728F, targetFrame.left + targetFrame.width() * 0.67066F, targetFrame.top + targetFrame.height() * 0.75695F, targetFrame.left + targetFrame.width() * 0.66879F, targetFrame.top + targetFrame.height() * 0.75695F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.42342F, targetFrame.top + targetFrame.height() * 0.75695F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39867F, targetFrame.top + targetFrame.height() * 0.75695F, targetFrame.left + targetFrame.width() * 0.38855F, targetFrame.top + targetFrame.height() * 0.75168F, targetFrame.left + targetFrame.width() * 0.38177F, targetFrame.top + targetFrame.height() * 0.7439F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.37507F, targetFrame.top + targetFrame.height() * 0.7362F, targetFrame.left + targetFrame.width() * 0.37095F, targetFrame.top + targetFrame.height() * 0.72268F, targetFrame.left + targetFrame.width() * 0.36621F, targetFrame.top + targetFrame.height() * 0.70476F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.36621F, targetFrame.top + targetFrame.height() * 0.70425F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.35517F, targetFrame.top + targetFrame.height() * 0.6606F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.64975F, targetFrame.top + targetFrame.height() * 0.6606F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.64979F, targetFrame.top + targetFrame.height() * 0.6606F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.6565F, targetFrame.top + targetFrame.height() * 0.6606F, targetFrame.left + targetFrame.width() * 0.66249F, targetFrame.top + targetFrame.height() * 0.6564F, targetFrame.left + targetFrame.width() * 0.66479F, targetFrame.top + targetFrame.height() * 0.6501F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.78022F, targetFrame.top + targetFrame.height() * 0.34494F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.78019F, targetFrame.top + targetFrame.height() * 0.34504F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.78334F, targetFrame.top + targetFrame.height() * 0.33681F, targetFrame.left + targetFrame.width() * 0.77923F, targetFrame.top + targetFrame.height() * 0.32758F, targetFrame.left + targetFrame.width() * 0.77101F, targetFrame.top + targetFrame.height() * 0.32442F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.76918F, targetFrame.top + targetFrame.height() * 0.32372F, targetFrame.left + targetFrame.width() * 0.76724F, targetFrame.top + targetFrame.height() * 0.32336F, targetFrame.left + targetFrame.width() * 0.76529F, targetFrame.top + targetFrame.height() * 0.32336F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.27187F, targetFrame.top + targetFrame.height() * 0.32336F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.23775F, targetFrame.top + targetFrame.height() * 0.18636F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.23774F, targetFrame.top + targetFrame.height() * 0.18642F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.23776F, targetFrame.top + targetFrame.height() * 0.18605F, targetFrame.left + targetFrame.width() * 0.23776F, targetFrame.top + targetFrame.height() * 0.18568F, targetFrame.left + targetFrame.width() * 0.23774F, targetFrame.top + targetFrame.height() * 0.1853F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.23161F, targetFrame.top + targetFrame.height() * 0.16468F, targetFrame.left + targetFrame.width() * 0.22366F, targetFrame.top + targetFrame.height() * 0.14669F, targetFrame.left + targetFrame.width() * 0.20914F, targetFrame.top + targetFrame.height() * 0.13367F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.19463F, targetFrame.top + targetFrame.height() * 0.12065F, targetFrame.left + targetFrame.width() * 0.17429F, targetFrame.top + targetFrame.height() * 0.1146F, targetFrame.left + targetFrame.width() * 0.14942F, targetFrame.top + targetFrame.height() * 0.1146F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.04253F, targetFrame.top + targetFrame.height() * 0.1146F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.04262F, targetFrame.top + targetFrame.height() * 0.11461F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.04215F, targetFrame.top + targetFrame.height() * 0.11458F, targetFrame.left + targetFrame.width() * 0.04169F, targetFrame.top + targetFrame.height() * 0.11458F, targetFrame.left + targetFrame.width() * 0.04122F, targetFrame.top + targetFrame.height() * 0.11459F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.04112F, targetFrame.top + targetFrame.height() * 0.11461F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.04065F, targetFrame.top + targetFrame.height() * 0.11458F, targetFrame.left + targetFrame.width() * 0.04018F, targetFrame.top + targetFrame.height() * 0.11458F, targetFrame.left + targetFrame.width() * 0.03971F, targetFrame.top + targetFrame.height() * 0.11459F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.03952F, targetFrame.top + targetFrame.height() * 0.1146F);
        bezierPath.close();
        // The basket window runs along its top edge rightwards and then back along its bottom edge
        // leftwards. The band of the outline around it turns the other way, so under non-zero
        // winding the window is left unfilled. Reversing the order of these points would paint the
        // basket solid.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.2799F, targetFrame.top + targetFrame.height() * 0.35548F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.74208F, targetFrame.top + targetFrame.height() * 0.35548F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.63871F, targetFrame.top + targetFrame.height() * 0.62848F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.34765F, targetFrame.top + targetFrame.height() * 0.62848F);
        bezierPath.lineTo(targetFrame.left + targetFrame.width() * 0.2799F, targetFrame.top + targetFrame.height() * 0.35548F);
        bezierPath.close();
        // The inner wheel circle starts at its top and goes right, then down. The outer wheel
        // curve in the outline runs left, bottom, right. Because the two turn in opposite
        // directions, the wheel is drawn as a ring rather than a disc.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.42794F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.44587F, targetFrame.top + targetFrame.height() * 0.78906F, targetFrame.left + targetFrame.width() * 0.46006F, targetFrame.top + targetFrame.height() * 0.80325F, targetFrame.left + targetFrame.width() * 0.46006F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.46006F, targetFrame.top + targetFrame.height() * 0.83911F, targetFrame.left + targetFrame.width() * 0.44587F, targetFrame.top + targetFrame.height() * 0.8533F, targetFrame.left + targetFrame.width() * 0.42794F, targetFrame.top + targetFrame.height() * 0.8533F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.41001F, targetFrame.top + targetFrame.height() * 0.8533F, targetFrame.left + targetFrame.width() * 0.39582F, targetFrame.top + targetFrame.height() * 0.83911F, targetFrame.left + targetFrame.width() * 0.39582F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.39582F, targetFrame.top + targetFrame.height() * 0.80325F, targetFrame.left + targetFrame.width() * 0.41001F, targetFrame.top + targetFrame.height() * 0.78906F, targetFrame.left + targetFrame.width() * 0.42794F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.close();
        // This is built the same way as the left wheel, only shifted right. Keep its direction
        // matching the left inner circle, or this wheel fills in.
        bezierPath.moveTo(targetFrame.left + targetFrame.width() * 0.6367F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.65463F, targetFrame.top + targetFrame.height() * 0.78906F, targetFrame.left + targetFrame.width() * 0.66882F, targetFrame.top + targetFrame.height() * 0.80325F, targetFrame.left + targetFrame.width() * 0.66882F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.66882F, targetFrame.top + targetFrame.height() * 0.83911F, targetFrame.left + targetFrame.width() * 0.65463F, targetFrame.top + targetFrame.height() * 0.8533F, targetFrame.left + targetFrame.width() * 0.6367F, targetFrame.top + targetFrame.height() * 0.8533F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.61877F, targetFrame.top + targetFrame.height() * 0.8533F, targetFrame.left + targetFrame.width() * 0.60458F, targetFrame.top + targetFrame.height() * 0.83911F, targetFrame.left + targetFrame.width() * 0.60458F, targetFrame.top + targetFrame.height() * 0.82118F);
        bezierPath.cubicTo(targetFrame.left + targetFrame.width() * 0.60458F, targetFrame.top + targetFrame.height() * 0.80325F, targetFrame.left + targetFrame.width() * 0.61877F, targetFrame.top + targetFrame.height() * 0.78906F, targetFrame.left + targetFrame.width() * 0.6367F, targetFrame.top + targetFrame.height() * 0.78906F);
        bezierPath.close();

        // This icon's Paint is also reused across calls, so it is reset here for the same reason
        // as in drawGearFilled.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);
    }
}
