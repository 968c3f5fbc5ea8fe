/*
 * Removes a tooltip view from its window once that view becomes attached; it serves tooltips that
 * were hidden before attachment had finished. On either attach or detach the listener unregisters
 * itself, so it acts at most once.
 */
package app.tooltip;

import android.view.View;

import de.talnolor.tooltip.TooltipView;

public final class TooltipDetachListener implements View.OnAttachStateChangeListener {
    public final TooltipView tooltipView;

    public TooltipDetachListener(TooltipView tooltipView) {
        this.tooltipView = tooltipView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        TooltipWindowHelper.removeFromWindow(tooltipView);
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
    }
}
