package co.tallato.stylekit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BMWLIcons {

    /**
     * These holders are each created once, the first time a draw method touches them, and every
     * call then reuses the same Paint, Path and RectF. Because of this, calls must run one at a
     * time, on a single thread. Two draws running at once would overwrite each other's path and
     * paint.
     */
    private static class CacheForTwitterColor {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    private static class CacheForFacebookColor {
        private static Paint paint = new Paint();
        private static RectF facebookColorsvgGroup = new RectF();
        private static RectF rectangleRect = new RectF();
        private static Path rectanglePath = new Path();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Draws a filled blue rounded square with a white glyph inside, scaled to targetFrame. Only
     * drawPath is called, so the canvas matrix and clip are left unchanged. A zero-sized frame
     * collapses every point onto one corner, and nothing visible is drawn.
     */
    public static void drawFacebookColor(Canvas canvas, RectF targetFrame) {
        //// General Declarations
        Paint paint = CacheForFacebookColor.paint;
        int whiteColor = Color.argb(255, 255, 255, 255);
        // Both colors use full alpha, so each shape completely covers whatever lies beneath it.
        int roundedRectangleColor = Color.argb(255, 48, 58, 166);

        //// facebook_color_svg Group split
        RectF facebookColorsvgGrouprect = CacheForFacebookColor.facebookColorsvgGroup;
        // Insets the icon group by 11.458% on every side and rounds each edge to a whole pixel.
        // Math.floor(x + 0.5) rounds halves upward. For a 96x96 frame at the origin, 96 * 0.11458
        // rounds to 11 and 96 * 0.88542 rounds to 85, so the group is a 74x74 square at (11, 11).
        facebookColorsvgGrouprect.set(targetFrame.left + (float) Math.floor(targetFrame.width() * 0.11458F + 0.5f), targetFrame.top + (float) Math.floor(targetFrame.height() * 0.11458F + 0.5f), targetFrame.left + (float) Math.floor(targetFrame.width() * 0.88542F + 0.5f), targetFrame.top + (float) Math.floor(targetFrame.height() * 0.88542F + 0.5f));

        ////// facebook_color_svg Group
        {

            //// Rounded rectangle Drawing
            RectF roundedRectangleRect = CacheForFacebookColor.rectangleRect;
            // The rectangle starts at the group's top-left corner. Its size is rounded to whole
            // pixels, which keeps its edges on the same pixel grid as the group.
            roundedRectangleRect.set(facebookColorsvgGrouprect.left, facebookColorsvgGrouprect.top, facebookColorsvgGrouprect.left + (float) Math.floor(facebookColorsvgGrouprect.width() + 0.5f), facebookColorsvgGrouprect.top + (float) Math.floor(facebookColorsvgGrouprect.height() + 0.5f));
            Path roundedRectanglePath = CacheForFacebookColor.rectanglePath;
            // The cached path would otherwise still hold the previous call's rectangle, and the
            // new one would be added on top of it.
            roundedRectanglePath.reset();
            // The corner radius is a fixed 5 pixels and does not scale with the frame. On small
            // frames the corners look rounder than on large ones.
            roundedRectanglePath.addRoundRect(roundedRectangleRect, 5, 5, Path.Direction.CW);
            // The paint is shared by both shapes and by earlier calls. reset() clears any leftover
            // color, style or shader. It also clears the flags, so anti-aliasing has to be set
            // again after every reset.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(roundedRectangleColor);
            // The blue rectangle has to be drawn before the white glyph. Reversing the order would
            // paint the rectangle over the glyph.
            canvas.drawPath(roundedRectanglePath, paint);


            //// Bezier Drawing
            RectF bezierRect = CacheForFacebookColor.bezierRect;
            bezierRect.set(facebookColorsvgGrouprect.left + (float) Math.floor((facebookColorsvgGrouprect.width()) * 0.47222F - 0.44F) + 0.94F, facebookColorsvgGrouprect.top + (float) Math.floor((facebookColorsvgGrouprect.height()) * 0.19444F + 0.11F) + 0.39F, facebookColorsvgGrouprect.left + (float) Math.floor((facebookColorsvgGrouprect.width()) * 0.80556F - 0.11F) + 0.61F, facebookColorsvgGrouprect.top + (float) Math.floor((facebookColorsvgGrouprect.height()) * 0.88889F - 0.28F) + 0.78F);
            Path bezierPath = CacheForFacebookColor.bezierPath;
            bezierPath.reset();
            // Points are fractions of the rounded group rect, not of targetFrame, so the glyph
            // scales with the group square. With a 74-pixel group, the leftmost edge (0.47222)
            // falls about 34.9 px in and the rightmost (0.80556) about 59.6 px in.
            bezierPath.moveTo(facebookColorsvgGrouprect.left + 0.78800F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.52778F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.69444F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.52778F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.69444F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.88889F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.55556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.88889F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.55556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.52778F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.47222F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.52778F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.47222F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.41667F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.55556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.41667F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.55556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.34972F * facebookColorsvgGrouprect.height());
            bezierPath.cubicTo(facebookColorsvgGrouprect.left + 0.55561F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.25228F * facebookColorsvgGrouprect.height(), facebookColorsvgGrouprect.left + 0.59608F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.19444F * facebookColorsvgGrouprect.height(), facebookColorsvgGrouprect.left + 0.71089F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.19444F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.80556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.19444F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.80556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.30556F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.74203F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.30556F * facebookColorsvgGrouprect.height());
            bezierPath.cubicTo(facebookColorsvgGrouprect.left + 0.69733F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.30556F * facebookColorsvgGrouprect.height(), facebookColorsvgGrouprect.left + 0.69444F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.32222F * facebookColorsvgGrouprect.height(), facebookColorsvgGrouprect.left + 0.69444F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.35342F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.69444F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.41667F * facebookColorsvgGrouprect.height());
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.80556F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.41667F * facebookColorsvgGrouprect.height());
            // Returns to the starting point before close(), so the outline ends exactly where
            // moveTo began.
            bezierPath.lineTo(facebookColorsvgGrouprect.left + 0.78800F * facebookColorsvgGrouprect.width(), facebookColorsvgGrouprect.top + 0.52778F * facebookColorsvgGrouprect.height());
            bezierPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(whiteColor);
            canvas.drawPath(bezierPath, paint);
        }
    }


    /**
     * Draws a single filled blue glyph scaled to targetFrame. The canvas state is not changed. A
     * zero-sized frame draws nothing visible.
     */
    public static void drawTwitterColor(Canvas canvas, RectF targetFrame) {
        //// General Declarations
        Paint paint = CacheForTwitterColor.paint;
        int twitterColor = Color.argb(255, 19, 151, 241);

        //// Bezier Drawing
        RectF bezierRect = CacheForTwitterColor.bezierRect;
        bezierRect.set(targetFrame.left + 11, targetFrame.top + 18, targetFrame.left + 85, targetFrame.top + 78);
        Path bezierPath = CacheForTwitterColor.bezierPath;
        // The cached path is cleared so the previous call's outline is not filled a second time.
        bezierPath.reset();
        // Every point here is a fraction of the whole targetFrame, with no pixel rounding. The
        // glyph spans x from 0.11455 to 0.88542 and y from 0.1875 to 0.8125. For a 96x96 frame
        // that works out to roughly 11..85 across and 18..78 down.
        bezierPath.moveTo(targetFrame.left + 0.88542F * targetFrame.width(), targetFrame.top + 0.26140F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85709F * targetFrame.width(), targetFrame.top + 0.27403F * targetFrame.height(), targetFrame.left + 0.82662F * targetFrame.width(), targetFrame.top + 0.28246F * targetFrame.height(), targetFrame.left + 0.79448F * targetFrame.width(), targetFrame.top + 0.28644F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.82716F * targetFrame.width(), targetFrame.top + 0.26692F * targetFrame.height(), targetFrame.left + 0.85229F * targetFrame.width(), targetFrame.top + 0.23578F * targetFrame.height(), targetFrame.left + 0.86409F * targetFrame.width(), targetFrame.top + 0.19899F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.83352F * targetFrame.width(), targetFrame.top + 0.21703F * targetFrame.height(), targetFrame.left + 0.79964F * targetFrame.width(), targetFrame.top + 0.23028F * targetFrame.height(), targetFrame.left + 0.76361F * targetFrame.width(), targetFrame.top + 0.23726F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.73483F * targetFrame.width(), targetFrame.top + 0.20655F * targetFrame.height(), targetFrame.left + 0.69379F * targetFrame.width(), targetFrame.top + 0.18750F * targetFrame.height(), targetFrame.left + 0.64831F * targetFrame.width(), targetFrame.top + 0.18750F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.56095F * targetFrame.width(), targetFrame.top + 0.18750F * targetFrame.height(), targetFrame.left + 0.49015F * targetFrame.width(), targetFrame.top + 0.25815F * targetFrame.height(), targetFrame.left + 0.49015F * targetFrame.width(), targetFrame.top + 0.34526F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49015F * targetFrame.width(), targetFrame.top + 0.35759F * targetFrame.height(), targetFrame.left + 0.49158F * targetFrame.width(), targetFrame.top + 0.36959F * targetFrame.height(), targetFrame.left + 0.49428F * targetFrame.width(), targetFrame.top + 0.38125F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.36286F * targetFrame.width(), targetFrame.top + 0.37461F * targetFrame.height(), targetFrame.left + 0.24629F * targetFrame.width(), targetFrame.top + 0.31172F * targetFrame.height(), targetFrame.left + 0.16832F * targetFrame.width(), targetFrame.top + 0.21629F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.15461F * targetFrame.width(), targetFrame.top + 0.23961F * targetFrame.height(), targetFrame.left + 0.14690F * targetFrame.width(), targetFrame.top + 0.26692F * targetFrame.height(), targetFrame.left + 0.14690F * targetFrame.width(), targetFrame.top + 0.29573F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14690F * targetFrame.width(), targetFrame.top + 0.35050F * targetFrame.height(), targetFrame.left + 0.17476F * targetFrame.width(), targetFrame.top + 0.39871F * targetFrame.height(), targetFrame.left + 0.21724F * targetFrame.width(), targetFrame.top + 0.42711F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.19131F * targetFrame.width(), targetFrame.top + 0.42631F * targetFrame.height(), targetFrame.left + 0.16690F * targetFrame.width(), targetFrame.top + 0.41905F * targetFrame.height(), targetFrame.left + 0.14553F * targetFrame.width(), targetFrame.top + 0.40741F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14553F * targetFrame.width(), targetFrame.top + 0.40789F * targetFrame.height(), targetFrame.left + 0.14553F * targetFrame.width(), targetFrame.top + 0.40860F * targetFrame.height(), targetFrame.left + 0.14553F * targetFrame.width(), targetFrame.top + 0.40927F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14553F * targetFrame.width(), targetFrame.top + 0.48580F * targetFrame.height(), targetFrame.left + 0.20007F * targetFrame.width(), targetFrame.top + 0.54953F * targetFrame.height(), targetFrame.left + 0.27235F * targetFrame.width(), targetFrame.top + 0.56403F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.25914F * targetFrame.width(), targetFrame.top + 0.56767F * targetFrame.height(), targetFrame.left + 0.24518F * targetFrame.width(), targetFrame.top + 0.56970F * targetFrame.height(), targetFrame.left + 0.23079F * targetFrame.width(), targetFrame.top + 0.56970F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.22058F * targetFrame.width(), targetFrame.top + 0.56970F * targetFrame.height(), targetFrame.left + 0.21062F * targetFrame.width(), targetFrame.top + 0.56853F * targetFrame.height(), targetFrame.left + 0.20099F * targetFrame.width(), targetFrame.top + 0.56679F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.22112F * targetFrame.width(), targetFrame.top + 0.62933F * targetFrame.height(), targetFrame.left + 0.27950F * targetFrame.width(), targetFrame.top + 0.67504F * targetFrame.height(), targetFrame.left + 0.34868F * targetFrame.width(), targetFrame.top + 0.67640F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.29456F * targetFrame.width(), targetFrame.top + 0.71864F * targetFrame.height(), targetFrame.left + 0.22638F * targetFrame.width(), targetFrame.top + 0.74394F * targetFrame.height(), targetFrame.left + 0.15226F * targetFrame.width(), targetFrame.top + 0.74394F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.13945F * targetFrame.width(), targetFrame.top + 0.74394F * targetFrame.height(), targetFrame.left + 0.12693F * targetFrame.width(), targetFrame.top + 0.74321F * targetFrame.height(), targetFrame.left + 0.11455F * targetFrame.width(), targetFrame.top + 0.74170F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.18459F * targetFrame.width(), targetFrame.top + 0.78634F * targetFrame.height(), targetFrame.left + 0.26775F * targetFrame.width(), targetFrame.top + 0.81250F * targetFrame.height(), targetFrame.left + 0.35701F * targetFrame.width(), targetFrame.top + 0.81250F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.64788F * targetFrame.width(), targetFrame.top + 0.81250F * targetFrame.height(), targetFrame.left + 0.80701F * targetFrame.width(), targetFrame.top + 0.57207F * targetFrame.height(), targetFrame.left + 0.80701F * targetFrame.width(), targetFrame.top + 0.36349F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.80701F * targetFrame.width(), targetFrame.top + 0.35666F * targetFrame.height(), targetFrame.left + 0.80680F * targetFrame.width(), targetFrame.top + 0.34985F * targetFrame.height(), targetFrame.left + 0.80647F * targetFrame.width(), targetFrame.top + 0.34312F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.83752F * targetFrame.width(), targetFrame.top + 0.32106F * targetFrame.height(), targetFrame.left + 0.86428F * targetFrame.width(), targetFrame.top + 0.29321F * targetFrame.height(), targetFrame.left + 0.88542F * targetFrame.width(), targetFrame.top + 0.26140F * targetFrame.height());
        // Closes the outline so the final curve joins the start point, giving a single filled
        // region.
        bezierPath.close();
        // Clears any state left on the shared paint before applying this icon's settings.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(twitterColor);
        canvas.drawPath(bezierPath, paint);
    }

}
