package app.perl.view.render;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import de.talnolor.ui.view.perl.PerlView;

/**
 * Computes the Y inside the perl view where the stop is drawn, following an anchor view. Falls
 * back to the view's vertical middle when there is no anchor or it does not fit.
 */
public abstract class PerlAnchor {

    public final PerlView perlView;
    public final View anchorView;

    /**
     * Half of the stop size, used to check that the stop fits into the view bounds
     */
    public int offset = 0;

    /**
     * The anchor's y position in the coordinates of the perl view.
     */
    public int anchorY;

    /**
     * TextView is checked first because it is also a View. A null anchor gets the fallback.
     */
    public static PerlAnchor create(PerlView perlView, View anchorView) {
        if (anchorView instanceof TextView) {
            return new TextViewAnchor(perlView, anchorView);
        } else if (anchorView != null) {
            return new ViewAnchor(perlView, anchorView);
        }
        return new FallbackAnchor(perlView, null);
    }

    public PerlAnchor(PerlView perlView, View anchorView) {
        this.perlView = perlView;
        this.anchorView = anchorView;
        updateAnchor();
    }

    /**
     * Skipped before measurement, since every subclass derives anchorY from measured sizes.
     * anchorY then keeps its previous value, 0 at first.
     */
    public final void updateAnchor() {
        if (perlView.getMeasuredHeight() > 0) {
            anchorY = computeAnchorY();
        }
    }

    public abstract int computeAnchorY();

    /**
     * Stores half of the given stop size as offset and recomputes the anchor
     *
     * @param offset the stop size
     */
    public final void setOffset(int offset) {
        // Unlike updateAnchor, this recomputes even on an unmeasured view, where the fallback
        // yields 0.
        this.offset = offset / 2;
        anchorY = computeAnchorY();
    }

    /**
     * Builds the view bounds in window coordinates.
     *
     * @param xy   an int array used to hold intermediate results
     * @param view the view to get the rect of
     * @return a new rect with view bounds
     */
    public static Rect getViewRect(int[] xy, View view) {
        // xy is overwritten on each call, so one array can serve several calls.
        view.getLocationInWindow(xy);
        int left = xy[0];
        int right = left + view.getMeasuredWidth();
        int top = xy[1];
        int bottom = top + view.getMeasuredHeight();
        return new Rect(left, top, right, bottom);
    }

    public boolean hasAnchorView() {
        return false;
    }

    /**
     * Anchors PERL to an view that is a text directly.
     * In this case we anchor to the baseline of the text
     */
    public static class TextViewAnchor extends ViewAnchor {

        public TextViewAnchor(PerlView perlView, View anchorView) {
            super(perlView, anchorView);
        }

        @Override
        public int computeAnchorY() {
            final View anchorView = this.anchorView;

            if (anchorView != null) {
                int baseline = anchorView.getBaseline();
                if (baseline < 0) {
                    return super.computeAnchorY();
                }
                int[] xy = new int[2];
                Rect anchorRect = getViewRect(xy, anchorView);
                Rect viewRect = getViewRect(xy, perlView);

                // Anchor point is the text baseline in window coordinates. A baseline of -1,
                // meaning none, is handled above.
                int anchorCenter = anchorRect.top + baseline;

                // The stop sits fully above the baseline, so it needs 2 × offset of room. Example:
                // view top 100, baseline at 150, offset 8 gives 150 - 100 - 8 = 42.
                boolean aboveView = anchorCenter - offset * 2 < viewRect.top;
                boolean belowView = anchorCenter > viewRect.bottom;

                if (aboveView || belowView) {
                    return super.computeAnchorY();
                }

                // anchor to view - 1/2 icon
                return anchorCenter - viewRect.top - offset;
            }
            return super.computeAnchorY();
        }
    }


    public static class ViewAnchor extends FallbackAnchor {

        public ViewAnchor(PerlView perlView, View anchorView) {
            super(perlView, anchorView);
        }

        @Override
        public int computeAnchorY() {
            final View anchorView = this.anchorView;

            if (anchorView != null) {
                int[] xy = new int[2];
                Rect anchorRect = getViewRect(xy, anchorView);
                Rect viewRect = getViewRect(xy, perlView);

                // The centered stop must fit offset px above and below the anchor center.
                int anchorCenter = anchorRect.centerY();

                boolean aboveView = anchorCenter - offset < viewRect.top;
                boolean belowView = anchorCenter + offset > viewRect.bottom;

                if (aboveView || belowView) {
                    return super.computeAnchorY();
                }

                // Converts from window coordinates to the perl view's own Y.
                return anchorCenter - viewRect.top;
            }
            return super.computeAnchorY();
        }

        @Override
        public boolean hasAnchorView() {
            return anchorView != null;
        }
    }

    public static class FallbackAnchor extends PerlAnchor {

        public FallbackAnchor(PerlView perlView, View anchorView) {
            super(perlView, anchorView);
        }

        @Override
        public int computeAnchorY() {
            return perlView.getMeasuredHeight() / 2;
        }
    }
}
