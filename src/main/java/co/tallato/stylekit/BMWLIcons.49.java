package co.tallato.stylekit;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Static helpers that fill vector icons into a given frame. Every point is a fraction of the
 * frame's width or height, so a non-square frame stretches the icon instead of keeping its
 * proportions.
 */
public class BMWLIcons {
    /**
     * One Paint, RectF and Path per icon, created once and reused on every call so that drawing
     * allocates nothing. Because these are shared statics, the path and paint state of one call
     * last only until the next call for the same icon, so calls for one icon must not overlap.
     */
    private static class CacheForLockedFilled {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }
    /**
     * Kept apart from the locked icon's cache so the two draw methods never rebuild each other's
     * path or paint.
     */
    private static class CacheForTimeRestrictedEmpty {
        private static Paint paint = new Paint();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }

    /**
     * Fills a ring centred in the frame, with two hands and a diagonal bar, in currentColor.
     * Canvas and targetFrame are dereferenced without checks, so both must be non-null. If the
     * frame has zero width or height, every point collapses onto its left or top edge and nothing
     * visible is drawn.
     */
    public static void drawTimeRestrictedEmpty(Canvas canvas, RectF targetFrame, int currentColor) {
        Paint paint = CacheForTimeRestrictedEmpty.paint;

        //// Variable Declarations
        RectF bezierRect = CacheForTimeRestrictedEmpty.bezierRect;
        bezierRect.set(targetFrame.left + 11F, targetFrame.top + 10.55F, targetFrame.left + 85.43F, targetFrame.top + 85F);

        //// Time Restricted Vector Drawing
        Path bezierPath = CacheForTimeRestrictedEmpty.bezierPath;
        // The cached path still holds the previous call's subpaths, so without this reset each
        // call would append another copy. Reset keeps the fill type, and nothing here changes it,
        // so the default non-zero winding rule decides how the overlapping subpaths fill.
        bezierPath.reset();
        // First subpath is the short hand running from the centre toward the lower left, with a
        // rounded tip near (0.366, 0.623). With a frame at left 0 and width 96, an x fraction of
        // 0.5 lands at 48 px.
        bezierPath.moveTo(targetFrame.left + 0.50469F * targetFrame.width(), targetFrame.top + 0.54601F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.50315F * targetFrame.width(), targetFrame.top + 0.54617F * targetFrame.height(), targetFrame.left + 0.50158F * targetFrame.width(), targetFrame.top + 0.54625F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.54625F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49301F * targetFrame.width(), targetFrame.top + 0.54625F * targetFrame.height(), targetFrame.left + 0.48667F * targetFrame.width(), targetFrame.top + 0.54421F * targetFrame.height(), targetFrame.left + 0.48073F * targetFrame.width(), targetFrame.top + 0.54143F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.38775F * targetFrame.width(), targetFrame.top + 0.63441F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.38163F * targetFrame.width(), targetFrame.top + 0.64053F * targetFrame.height(), targetFrame.left + 0.37171F * targetFrame.width(), targetFrame.top + 0.64053F * targetFrame.height(), targetFrame.left + 0.36559F * targetFrame.width(), targetFrame.top + 0.63441F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.35947F * targetFrame.width(), targetFrame.top + 0.62829F * targetFrame.height(), targetFrame.left + 0.35947F * targetFrame.width(), targetFrame.top + 0.61837F * targetFrame.height(), targetFrame.left + 0.36559F * targetFrame.width(), targetFrame.top + 0.61225F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.45857F * targetFrame.width(), targetFrame.top + 0.51927F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.45579F * targetFrame.width(), targetFrame.top + 0.51333F * targetFrame.height(), targetFrame.left + 0.45375F * targetFrame.width(), targetFrame.top + 0.50699F * targetFrame.height(), targetFrame.left + 0.45375F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.45375F * targetFrame.width(), targetFrame.top + 0.49842F * targetFrame.height(), targetFrame.left + 0.45384F * targetFrame.width(), targetFrame.top + 0.49686F * targetFrame.height(), targetFrame.left + 0.454F * targetFrame.width(), targetFrame.top + 0.49532F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.47075F * targetFrame.width(), targetFrame.top + 0.51207F * targetFrame.height(), targetFrame.left + 0.48771F * targetFrame.width(), targetFrame.top + 0.52903F * targetFrame.height(), targetFrame.left + 0.50469F * targetFrame.width(), targetFrame.top + 0.54601F * targetFrame.height());
        bezierPath.close();
        // Second subpath fills the inside of the inner circle (radius 0.35458, top at y 0.14542)
        // on the upper-right side of the diagonal bar. The upright hand, between x 0.4846 and
        // 0.5154 and reaching about y 0.191, is traced up one side and down the other. That leaves
        // the hand's strip as an unfilled slit in this area.
        bezierPath.moveTo(targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.14542F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.46932F * targetFrame.width(), targetFrame.top + 0.14542F * targetFrame.height(), targetFrame.left + 0.43955F * targetFrame.width(), targetFrame.top + 0.1493F * targetFrame.height(), targetFrame.left + 0.41117F * targetFrame.width(), targetFrame.top + 0.15661F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.35346F * targetFrame.width(), targetFrame.top + 0.17146F * targetFrame.height(), targetFrame.left + 0.30146F * targetFrame.width(), targetFrame.top + 0.20046F * targetFrame.height(), targetFrame.left + 0.25908F * targetFrame.width(), targetFrame.top + 0.23969F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.32102F * targetFrame.width(), targetFrame.top + 0.30163F * targetFrame.height(), targetFrame.left + 0.39892F * targetFrame.width(), targetFrame.top + 0.37953F * targetFrame.height(), targetFrame.left + 0.47865F * targetFrame.width(), targetFrame.top + 0.45926F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.48055F * targetFrame.width(), targetFrame.top + 0.45825F * targetFrame.height(), targetFrame.left + 0.48253F * targetFrame.width(), targetFrame.top + 0.45738F * targetFrame.height(), targetFrame.left + 0.48458F * targetFrame.width(), targetFrame.top + 0.45664F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.48459F * targetFrame.width(), targetFrame.top + 0.20725F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.48433F * targetFrame.width(), targetFrame.top + 0.19987F * targetFrame.height(), targetFrame.left + 0.48934F * targetFrame.width(), targetFrame.top + 0.19335F * targetFrame.height(), targetFrame.left + 0.49653F * targetFrame.width(), targetFrame.top + 0.19169F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49739F * targetFrame.width(), targetFrame.top + 0.19143F * targetFrame.height(), targetFrame.left + 0.49797F * targetFrame.width(), targetFrame.top + 0.19129F * targetFrame.height(), targetFrame.left + 0.49855F * targetFrame.width(), targetFrame.top + 0.19118F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.49929F * targetFrame.width(), targetFrame.top + 0.19112F * targetFrame.height(), targetFrame.left + 0.49992F * targetFrame.width(), targetFrame.top + 0.1911F * targetFrame.height(), targetFrame.left + 0.50055F * targetFrame.width(), targetFrame.top + 0.19113F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.50906F * targetFrame.width(), targetFrame.top + 0.19142F * targetFrame.height(), targetFrame.left + 0.51571F * targetFrame.width(), targetFrame.top + 0.19856F * targetFrame.height(), targetFrame.left + 0.51542F * targetFrame.width(), targetFrame.top + 0.20707F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.51542F * targetFrame.width(), targetFrame.top + 0.20708F * targetFrame.height(), targetFrame.left + 0.51542F * targetFrame.width(), targetFrame.top + 0.45664F * targetFrame.height(), targetFrame.left + 0.51542F * targetFrame.width(), targetFrame.top + 0.45664F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.53327F * targetFrame.width(), targetFrame.top + 0.46305F * targetFrame.height(), targetFrame.left + 0.54625F * targetFrame.width(), targetFrame.top + 0.47994F * targetFrame.height(), targetFrame.left + 0.54625F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.54625F * targetFrame.width(), targetFrame.top + 0.50778F * targetFrame.height(), targetFrame.left + 0.54433F * targetFrame.width(), targetFrame.top + 0.51511F * targetFrame.height(), targetFrame.left + 0.54094F * targetFrame.width(), targetFrame.top + 0.52154F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.62061F * targetFrame.width(), targetFrame.top + 0.60122F * targetFrame.height(), targetFrame.left + 0.69844F * targetFrame.width(), targetFrame.top + 0.67905F * targetFrame.height(), targetFrame.left + 0.7603F * targetFrame.width(), targetFrame.top + 0.74091F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.81884F * targetFrame.width(), targetFrame.top + 0.67769F * targetFrame.height(), targetFrame.left + 0.85458F * targetFrame.width(), targetFrame.top + 0.59307F * targetFrame.height(), targetFrame.left + 0.85458F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.85458F * targetFrame.width(), targetFrame.top + 0.30399F * targetFrame.height(), targetFrame.left + 0.69601F * targetFrame.width(), targetFrame.top + 0.14542F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.14542F * targetFrame.height());
        bezierPath.close();
        // Third subpath is the diagonal bar, from about (0.115, 0.125) near the top-left corner to
        // about (0.89, 0.87). It is joined to the outer ring on the upper-right side, where the
        // ring's outer radius is 0.38542, so its edge sits at 0.88542.
        bezierPath.moveTo(targetFrame.left + 0.12932F * targetFrame.width(), targetFrame.top + 0.10993F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.12931F * targetFrame.width(), targetFrame.top + 0.10992F * targetFrame.height(), targetFrame.left + 0.17212F * targetFrame.width(), targetFrame.top + 0.15273F * targetFrame.height(), targetFrame.left + 0.23741F * targetFrame.width(), targetFrame.top + 0.21802F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.27399F * targetFrame.width(), targetFrame.top + 0.18393F * targetFrame.height(), targetFrame.left + 0.3172F * targetFrame.width(), targetFrame.top + 0.15686F * targetFrame.height(), targetFrame.left + 0.36488F * targetFrame.width(), targetFrame.top + 0.13898F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.40694F * targetFrame.width(), targetFrame.top + 0.12321F * targetFrame.height(), targetFrame.left + 0.45247F * targetFrame.width(), targetFrame.top + 0.11458F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.11458F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.71268F * targetFrame.width(), targetFrame.top + 0.11458F * targetFrame.height(), targetFrame.left + 0.88542F * targetFrame.width(), targetFrame.top + 0.28732F * targetFrame.height(), targetFrame.left + 0.88542F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.88542F * targetFrame.width(), targetFrame.top + 0.60141F * targetFrame.height(), targetFrame.left + 0.84614F * targetFrame.width(), targetFrame.top + 0.69374F * targetFrame.height(), targetFrame.left + 0.78199F * targetFrame.width(), targetFrame.top + 0.7626F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.84718F * targetFrame.width(), targetFrame.top + 0.82779F * targetFrame.height(), targetFrame.left + 0.8899F * targetFrame.width(), targetFrame.top + 0.87051F * targetFrame.height(), targetFrame.left + 0.8899F * targetFrame.width(), targetFrame.top + 0.87051F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.87517F * targetFrame.width(), targetFrame.top + 0.88524F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.87517F * targetFrame.width(), targetFrame.top + 0.88524F * targetFrame.height(), targetFrame.left + 0.8325F * targetFrame.width(), targetFrame.top + 0.84257F * targetFrame.height(), targetFrame.left + 0.76738F * targetFrame.width(), targetFrame.top + 0.77745F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.76647F * targetFrame.width(), targetFrame.top + 0.77833F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.75951F * targetFrame.width(), targetFrame.top + 0.77137F * targetFrame.height(), targetFrame.left + 0.75228F * targetFrame.width(), targetFrame.top + 0.76414F * targetFrame.height(), targetFrame.left + 0.7448F * targetFrame.width(), targetFrame.top + 0.75666F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.74571F * targetFrame.width(), targetFrame.top + 0.75578F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.6841F * targetFrame.width(), targetFrame.top + 0.69417F * targetFrame.height(), targetFrame.left + 0.60664F * targetFrame.width(), targetFrame.top + 0.61671F * targetFrame.height(), targetFrame.left + 0.52728F * targetFrame.width(), targetFrame.top + 0.53735F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.52623F * targetFrame.width(), targetFrame.top + 0.53809F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.5047F * targetFrame.width(), targetFrame.top + 0.51656F * targetFrame.height(), targetFrame.left + 0.48317F * targetFrame.width(), targetFrame.top + 0.49503F * targetFrame.height(), targetFrame.left + 0.462F * targetFrame.width(), targetFrame.top + 0.47386F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.46275F * targetFrame.width(), targetFrame.top + 0.47283F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.38338F * targetFrame.width(), targetFrame.top + 0.39345F * targetFrame.height(), targetFrame.left + 0.30588F * targetFrame.width(), targetFrame.top + 0.31595F * targetFrame.height(), targetFrame.left + 0.24422F * targetFrame.width(), targetFrame.top + 0.25429F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.24334F * targetFrame.width(), targetFrame.top + 0.2552F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.23528F * targetFrame.width(), targetFrame.top + 0.24714F * targetFrame.height(), targetFrame.left + 0.22802F * targetFrame.width(), targetFrame.top + 0.23988F * targetFrame.height(), targetFrame.left + 0.22167F * targetFrame.width(), targetFrame.top + 0.23353F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.22255F * targetFrame.width(), targetFrame.top + 0.23262F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.15733F * targetFrame.width(), targetFrame.top + 0.1674F * targetFrame.height(), targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.12466F * targetFrame.height(), targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.12466F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.12466F * targetFrame.height(), targetFrame.left + 0.11762F * targetFrame.width(), targetFrame.top + 0.12162F * targetFrame.height(), targetFrame.left + 0.12094F * targetFrame.width(), targetFrame.top + 0.1183F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.12492F * targetFrame.width(), targetFrame.top + 0.11432F * targetFrame.height(), targetFrame.left + 0.12932F * targetFrame.width(), targetFrame.top + 0.10993F * targetFrame.height(), targetFrame.left + 0.12932F * targetFrame.width(), targetFrame.top + 0.10993F * targetFrame.height());
        bezierPath.close();
        // Fourth subpath is the lower-left part of the ring, between inner radius 0.35458 and
        // outer radius 0.38542, ending at the edges of the bar. The ring is 0.03084 of the frame
        // thick, which is about 3 px in a 96 px frame.
        bezierPath.moveTo(targetFrame.left + 0.22939F * targetFrame.width(), targetFrame.top + 0.27072F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.177F * targetFrame.width(), targetFrame.top + 0.33251F * targetFrame.height(), targetFrame.left + 0.14542F * targetFrame.width(), targetFrame.top + 0.41253F * targetFrame.height(), targetFrame.left + 0.14542F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.14542F * targetFrame.width(), targetFrame.top + 0.69601F * targetFrame.height(), targetFrame.left + 0.30399F * targetFrame.width(), targetFrame.top + 0.85458F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.85458F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.58747F * targetFrame.width(), targetFrame.top + 0.85458F * targetFrame.height(), targetFrame.left + 0.66749F * targetFrame.width(), targetFrame.top + 0.823F * targetFrame.height(), targetFrame.left + 0.72929F * targetFrame.width(), targetFrame.top + 0.77061F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.73679F * targetFrame.width(), targetFrame.top + 0.77811F * targetFrame.height(), targetFrame.left + 0.74404F * targetFrame.width(), targetFrame.top + 0.78537F * targetFrame.height(), targetFrame.left + 0.75102F * targetFrame.width(), targetFrame.top + 0.79234F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.68356F * targetFrame.width(), targetFrame.top + 0.85034F * targetFrame.height(), targetFrame.left + 0.59583F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.28732F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height(), targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.71268F * targetFrame.height(), targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.5F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.11458F * targetFrame.width(), targetFrame.top + 0.40417F * targetFrame.height(), targetFrame.left + 0.14966F * targetFrame.width(), targetFrame.top + 0.31645F * targetFrame.height(), targetFrame.left + 0.20766F * targetFrame.width(), targetFrame.top + 0.24898F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.21404F * targetFrame.width(), targetFrame.top + 0.25537F * targetFrame.height(), targetFrame.left + 0.22132F * targetFrame.width(), targetFrame.top + 0.26264F * targetFrame.height(), targetFrame.left + 0.22939F * targetFrame.width(), targetFrame.top + 0.27072F * targetFrame.height());
        bezierPath.close();
        // Returning the shared paint to its defaults stops state from an earlier call carrying
        // over. setFlags then replaces all flags, so anti-aliasing is the only one left set.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // currentColor is a packed ARGB int, so its alpha byte applies as well; an alpha of 0
        // draws nothing.
        paint.setColor(currentColor);
        canvas.drawPath(bezierPath, paint);
    }

    /**
     * Fills a padlock in currentColor: the shackle and body form one outline, with the shackle
     * opening and the keyhole left empty. The same non-null and zero-size rules apply as for the
     * time-restricted icon.
     */
    public static void drawLockedFilled(Canvas canvas, RectF targetFrame, int currentColor) {
        Paint paint = CacheForLockedFilled.paint;

        //// Variable Declarations
        RectF bezierRect = CacheForLockedFilled.bezierRect;
        bezierRect.set(targetFrame.left + 20F, targetFrame.top + 15F, targetFrame.left + 76F, targetFrame.top + 85F);

        //// Vector Drawing
        Path bezierPath = CacheForLockedFilled.bezierPath;
        // Clears the previous call's subpaths, which would otherwise pile up in the shared path.
        // The fill type is left at its default non-zero winding, which the holes below rely on.
        bezierPath.reset();
        // The outer outline is traced top, left, bottom, right, which is counter-clockwise on
        // screen with y growing downward. The body spans x 0.20833 to 0.79167 and y 0.41999 to
        // 0.88542, with rounded corners, and the shackle top is at y 0.15625. In a 96 px frame at
        // the origin, the body runs from 20 to 76 px across and the whole icon from 15 to 85 px
        // down.
        bezierPath.moveTo(targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.15625F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.39814F * targetFrame.width(), targetFrame.top + 0.15625F * targetFrame.height(), targetFrame.left + 0.31579F * targetFrame.width(), targetFrame.top + 0.23948F * targetFrame.height(), targetFrame.left + 0.31579F * targetFrame.width(), targetFrame.top + 0.34242F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.31579F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.25439F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.22829F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height(), targetFrame.left + 0.20833F * targetFrame.width(), targetFrame.top + 0.44016F * targetFrame.height(), targetFrame.left + 0.20833F * targetFrame.width(), targetFrame.top + 0.46653F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.20833F * targetFrame.width(), targetFrame.top + 0.83887F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.20833F * targetFrame.width(), targetFrame.top + 0.86525F * targetFrame.height(), targetFrame.left + 0.22829F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height(), targetFrame.left + 0.25439F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.74561F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.77171F * targetFrame.width(), targetFrame.top + 0.88542F * targetFrame.height(), targetFrame.left + 0.79167F * targetFrame.width(), targetFrame.top + 0.86525F * targetFrame.height(), targetFrame.left + 0.79167F * targetFrame.width(), targetFrame.top + 0.83887F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.79167F * targetFrame.width(), targetFrame.top + 0.46653F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.79167F * targetFrame.width(), targetFrame.top + 0.44016F * targetFrame.height(), targetFrame.left + 0.77171F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height(), targetFrame.left + 0.74561F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.68421F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.68421F * targetFrame.width(), targetFrame.top + 0.34242F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.68421F * targetFrame.width(), targetFrame.top + 0.23948F * targetFrame.height(), targetFrame.left + 0.60186F * targetFrame.width(), targetFrame.top + 0.15625F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.15625F * targetFrame.height());
        bezierPath.close();
        // The inside of the shackle is traced top, right, bottom, left, opposite to the outer
        // outline. Under non-zero winding, that opposite direction is what leaves this area empty;
        // tracing it the same way as the outer outline would fill it in.
        bezierPath.moveTo(targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.18728F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.58542F * targetFrame.width(), targetFrame.top + 0.18728F * targetFrame.height(), targetFrame.left + 0.65351F * targetFrame.width(), targetFrame.top + 0.25609F * targetFrame.height(), targetFrame.left + 0.65351F * targetFrame.width(), targetFrame.top + 0.34242F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.65351F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34649F * targetFrame.width(), targetFrame.top + 0.41999F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.34649F * targetFrame.width(), targetFrame.top + 0.34242F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.34649F * targetFrame.width(), targetFrame.top + 0.25609F * targetFrame.height(), targetFrame.left + 0.41458F * targetFrame.width(), targetFrame.top + 0.18728F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.18728F * targetFrame.height());
        bezierPath.close();
        // The keyhole has a round head centred near (0.5, 0.62168) and a stem down to y 0.73027.
        // It is also traced opposite to the outer outline, so it is cut out of the body rather
        // than filled.
        bezierPath.moveTo(targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.57513F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.5261F * targetFrame.width(), targetFrame.top + 0.57513F * targetFrame.height(), targetFrame.left + 0.54605F * targetFrame.width(), targetFrame.top + 0.5953F * targetFrame.height(), targetFrame.left + 0.54605F * targetFrame.width(), targetFrame.top + 0.62168F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.54605F * targetFrame.width(), targetFrame.top + 0.63564F * targetFrame.height(), targetFrame.left + 0.53991F * targetFrame.width(), targetFrame.top + 0.64786F * targetFrame.height(), targetFrame.left + 0.5307F * targetFrame.width(), targetFrame.top + 0.65561F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.5307F * targetFrame.width(), targetFrame.top + 0.69925F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.5307F * targetFrame.width(), targetFrame.top + 0.71631F * targetFrame.height(), targetFrame.left + 0.51689F * targetFrame.width(), targetFrame.top + 0.73027F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.73027F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.48311F * targetFrame.width(), targetFrame.top + 0.73027F * targetFrame.height(), targetFrame.left + 0.4693F * targetFrame.width(), targetFrame.top + 0.71631F * targetFrame.height(), targetFrame.left + 0.4693F * targetFrame.width(), targetFrame.top + 0.69925F * targetFrame.height());
        bezierPath.lineTo(targetFrame.left + 0.4693F * targetFrame.width(), targetFrame.top + 0.65561F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.46009F * targetFrame.width(), targetFrame.top + 0.64786F * targetFrame.height(), targetFrame.left + 0.45395F * targetFrame.width(), targetFrame.top + 0.63564F * targetFrame.height(), targetFrame.left + 0.45395F * targetFrame.width(), targetFrame.top + 0.62168F * targetFrame.height());
        bezierPath.cubicTo(targetFrame.left + 0.45395F * targetFrame.width(), targetFrame.top + 0.5953F * targetFrame.height(), targetFrame.left + 0.4739F * targetFrame.width(), targetFrame.top + 0.57513F * targetFrame.height(), targetFrame.left + 0.5F * targetFrame.width(), targetFrame.top + 0.57513F * targetFrame.height());
        bezierPath.close();
        // Same reset as in the other icon: it clears leftover paint state, and setFlags then
        // leaves anti-aliasing as the only flag.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(currentColor);
        canvas.drawPath(bezierPath, paint);
    }
}
