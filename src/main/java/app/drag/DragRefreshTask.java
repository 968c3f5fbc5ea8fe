/*
 * Brings a DragAndDropLayout's drag state in line with its enabled flag when run, then forces a
 * redraw.
 */
package app.drag;

import android.view.View;

import de.talnolor.ui.draganddrop.DragAndDropLayout;

public class DragRefreshTask implements Runnable {
    public final DragAndDropLayout layout;

    public DragRefreshTask(DragAndDropLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        // When enabled, each icon is added only if indexOfChild returns -1, so repeated runs never
        // add it twice; both icons end up visible but fully transparent, at alpha 0.
        if (layout.enabled) {
            if (layout.indexOfChild(layout.startIcon) == -1) {
                layout.addView(layout.startIcon);
            }

            if (layout.indexOfChild(layout.targetIcon) == -1) {
                layout.addView(layout.targetIcon);
            }

            layout.startIcon.setVisibility(View.VISIBLE);
            layout.targetIcon.setVisibility(View.VISIBLE);
            layout.startIcon.setAlpha(0f);
            layout.targetIcon.setAlpha(0f);
        }
        else {
            // When disabled, every touch and line coordinate is zeroed and every view reference of
            // the drag is dropped, so no stale drag is drawn; the icons are hidden with GONE but
            // stay attached.
            layout.rawTouchY = 0f;
            layout.rawTouchX = 0f;
            layout.lineEndY = 0f;
            layout.lineEndX = 0f;
            layout.touchDownY = 0f;
            layout.touchDownX = 0f;
            layout.lineStartY = 0f;
            layout.lineStartX = 0f;
            layout.previousHoverView = null;
            layout.hoverView = null;
            layout.dropTarget = null;
            layout.draggedView = null;
            layout.startIcon.setVisibility(View.GONE);
            layout.targetIcon.setVisibility(View.GONE);
        }

        // The avatar view is toggled only for lineStyle 3; other styles leave it as it is.
        if (layout.lineStyle == 3) {
            layout.avatarView.setVisibility(layout.enabled ? View.VISIBLE : View.GONE);
        }

        // A redraw is requested in both branches so the new state shows.
        layout.invalidate();
    }
}
