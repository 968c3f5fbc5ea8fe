package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

// This file shows part of the BMWLIcons class. This part holds the helper that caches drawing objects for the award icon and the method that draws the filled award icon onto a canvas.
public class BMWLIcons {

    /**
     * Every call reuses these three objects instead of allocating new ones per draw, so one call
     * to drawAwardFilled must finish before another begins.
     */
    private static class CacheForAwardFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills the award shape in the given color, scaled to frame. The shape spans about 0.24–0.76
     * of the width and 0.11–0.89 of the height. The canvas matrix and clip are left untouched. A
     * zero-width or zero-height frame collapses every point onto one edge and shows nothing.
     */
    public static void drawAwardFilled(Canvas canvas, RectF frame, int color) {

        Paint paint = CacheForAwardFilled.paint;
        RectF bezierRect = CacheForAwardFilled.bezierRect;
        Path bezierPath = CacheForAwardFilled.bezierPath;

        //// Bezier Drawing
        bezierRect.set(frame.left + 23F, frame.top + 11F, frame.left + 73F, frame.top + 85F);
        // The cached path still holds the previous call's contours; without this reset they would
        // be drawn again.
        bezierPath.reset();
        // All points are fractions of frame width and height, so a non-square frame stretches the
        // icon. For a 100 x 96 frame at the origin, this point lands at (30.09, 11.0). The shape
        // mirrors about x = 0.5, and each left x plus its right partner sums to 1 (0.30092 and
        // 0.69908). Edits should keep those pairs matched.
        bezierPath.moveTo(frame.left + frame.width() * 0.30092F, frame.top + frame.height() * 0.11458F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.29247F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.2856F, frame.top + frame.height() * 0.1215F, frame.left + frame.width() * 0.2856F, frame.top + frame.height() * 0.13002F);
        bezierPath.lineTo(frame.left + frame.width() * 0.2856F, frame.top + frame.height() * 0.18838F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.2856F, frame.top + frame.height() * 0.20928F, frame.left + frame.width() * 0.30075F, frame.top + frame.height() * 0.23604F, frame.left + frame.width() * 0.32054F, frame.top + frame.height() * 0.25061F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.32095F, frame.top + frame.height() * 0.25092F, frame.left + frame.width() * 0.32107F, frame.top + frame.height() * 0.25131F, frame.left + frame.width() * 0.3215F, frame.top + frame.height() * 0.25157F);
        bezierPath.lineTo(frame.left + frame.width() * 0.40955F, frame.top + frame.height() * 0.30318F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.41794F, frame.top + frame.height() * 0.29175F, frame.left + frame.width() * 0.43126F, frame.top + frame.height() * 0.28437F, frame.left + frame.width() * 0.4464F, frame.top + frame.height() * 0.28437F);
        bezierPath.lineTo(frame.left + frame.width() * 0.5536F, frame.top + frame.height() * 0.28437F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.56874F, frame.top + frame.height() * 0.28437F, frame.left + frame.width() * 0.58207F, frame.top + frame.height() * 0.29176F, frame.left + frame.width() * 0.59045F, frame.top + frame.height() * 0.30318F);
        bezierPath.lineTo(frame.left + frame.width() * 0.6785F, frame.top + frame.height() * 0.25157F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.67895F, frame.top + frame.height() * 0.25131F, frame.left + frame.width() * 0.67905F, frame.top + frame.height() * 0.25092F, frame.left + frame.width() * 0.67946F, frame.top + frame.height() * 0.25061F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.69926F, frame.top + frame.height() * 0.23604F, frame.left + frame.width() * 0.7144F, frame.top + frame.height() * 0.2093F, frame.left + frame.width() * 0.7144F, frame.top + frame.height() * 0.18838F);
        bezierPath.lineTo(frame.left + frame.width() * 0.7144F, frame.top + frame.height() * 0.13002F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.7144F, frame.top + frame.height() * 0.1215F, frame.left + frame.width() * 0.70755F, frame.top + frame.height() * 0.11458F, frame.left + frame.width() * 0.69908F, frame.top + frame.height() * 0.11458F);
        bezierPath.lineTo(frame.left + frame.width() * 0.30092F, frame.top + frame.height() * 0.11458F);
        // Each close() ends a separate subpath. The three y ranges are 0.115–0.303, 0.315–0.392
        // and 0.423–0.886. They never overlap, so the fill rule does not change the result and all
        // three fill solid.
        bezierPath.close();
        // Second contour: a rounded bar just below the top piece, with its edges inset to
        // 0.431–0.569 of the width.
        bezierPath.moveTo(frame.left + frame.width() * 0.4464F, frame.top + frame.height() * 0.31524F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.43795F, frame.top + frame.height() * 0.31524F, frame.left + frame.width() * 0.43109F, frame.top + frame.height() * 0.32216F, frame.left + frame.width() * 0.43109F, frame.top + frame.height() * 0.33068F);
        bezierPath.lineTo(frame.left + frame.width() * 0.43109F, frame.top + frame.height() * 0.34611F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.43109F, frame.top + frame.height() * 0.37164F, frame.left + frame.width() * 0.44997F, frame.top + frame.height() * 0.39242F, frame.left + frame.width() * 0.4732F, frame.top + frame.height() * 0.39242F);
        bezierPath.lineTo(frame.left + frame.width() * 0.5268F, frame.top + frame.height() * 0.39242F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.55003F, frame.top + frame.height() * 0.39242F, frame.left + frame.width() * 0.56891F, frame.top + frame.height() * 0.37164F, frame.left + frame.width() * 0.56891F, frame.top + frame.height() * 0.34611F);
        bezierPath.lineTo(frame.left + frame.width() * 0.56891F, frame.top + frame.height() * 0.33068F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.56891F, frame.top + frame.height() * 0.32216F, frame.left + frame.width() * 0.56207F, frame.top + frame.height() * 0.31524F, frame.left + frame.width() * 0.5536F, frame.top + frame.height() * 0.31524F);
        bezierPath.lineTo(frame.left + frame.width() * 0.4464F, frame.top + frame.height() * 0.31524F);
        bezierPath.close();
        // Third contour: the star-shaped body, traced clockwise from its top-left inner corner and
        // closed back to it.
        bezierPath.moveTo(frame.left + frame.width() * 0.47176F, frame.top + frame.height() * 0.42329F);
        bezierPath.lineTo(frame.left + frame.width() * 0.41194F, frame.top + frame.height() * 0.54291F);
        bezierPath.lineTo(frame.left + frame.width() * 0.25785F, frame.top + frame.height() * 0.5651F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.24993F, frame.top + frame.height() * 0.56623F, frame.left + frame.width() * 0.24309F, frame.top + frame.height() * 0.57159F, frame.left + frame.width() * 0.24062F, frame.top + frame.height() * 0.57909F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.23815F, frame.top + frame.height() * 0.58667F, frame.left + frame.width() * 0.24016F, frame.top + frame.height() * 0.59525F, frame.left + frame.width() * 0.24588F, frame.top + frame.height() * 0.60079F);
        bezierPath.lineTo(frame.left + frame.width() * 0.35787F, frame.top + frame.height() * 0.70836F);
        bezierPath.lineTo(frame.left + frame.width() * 0.33155F, frame.top + frame.height() * 0.86078F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.3302F, frame.top + frame.height() * 0.86859F, frame.left + frame.width() * 0.33322F, frame.top + frame.height() * 0.87689F, frame.left + frame.width() * 0.33968F, frame.top + frame.height() * 0.88152F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.34618F, frame.top + frame.height() * 0.8862F, frame.left + frame.width() * 0.35461F, frame.top + frame.height() * 0.88664F, frame.left + frame.width() * 0.3617F, frame.top + frame.height() * 0.88297F);
        bezierPath.lineTo(frame.left + frame.width() * 0.5F, frame.top + frame.height() * 0.8111F);
        bezierPath.lineTo(frame.left + frame.width() * 0.6383F, frame.top + frame.height() * 0.88297F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.64135F, frame.top + frame.height() * 0.88457F, frame.left + frame.width() * 0.64455F, frame.top + frame.height() * 0.88538F, frame.left + frame.width() * 0.64788F, frame.top + frame.height() * 0.88538F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.65224F, frame.top + frame.height() * 0.88538F, frame.left + frame.width() * 0.65664F, frame.top + frame.height() * 0.88418F, frame.left + frame.width() * 0.66032F, frame.top + frame.height() * 0.88152F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.6668F, frame.top + frame.height() * 0.87689F, frame.left + frame.width() * 0.66979F, frame.top + frame.height() * 0.86858F, frame.left + frame.width() * 0.66845F, frame.top + frame.height() * 0.86078F);
        bezierPath.lineTo(frame.left + frame.width() * 0.64213F, frame.top + frame.height() * 0.70836F);
        bezierPath.lineTo(frame.left + frame.width() * 0.75412F, frame.top + frame.height() * 0.60079F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.75984F, frame.top + frame.height() * 0.59528F, frame.left + frame.width() * 0.76185F, frame.top + frame.height() * 0.58667F, frame.left + frame.width() * 0.75938F, frame.top + frame.height() * 0.57909F);
        bezierPath.cubicTo(frame.left + frame.width() * 0.7569F, frame.top + frame.height() * 0.57157F, frame.left + frame.width() * 0.75005F, frame.top + frame.height() * 0.56623F, frame.left + frame.width() * 0.74215F, frame.top + frame.height() * 0.5651F);
        bezierPath.lineTo(frame.left + frame.width() * 0.58806F, frame.top + frame.height() * 0.54291F);
        bezierPath.lineTo(frame.left + frame.width() * 0.52824F, frame.top + frame.height() * 0.42329F);
        bezierPath.lineTo(frame.left + frame.width() * 0.47176F, frame.top + frame.height() * 0.42329F);
        bezierPath.close();
        // The cached paint may carry state from an earlier call; reset restores the defaults
        // before the settings below are applied.
        paint.reset();
        // setFlags replaces all flags, so anti-aliasing is the only flag set here.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // color is a packed ARGB int and its alpha is used as given; an alpha of 0 draws nothing.
        paint.setColor(color);
        canvas.drawPath(bezierPath, paint);

    }

}
