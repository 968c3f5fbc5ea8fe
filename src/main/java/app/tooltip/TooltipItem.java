/*
 * Describes one queued tooltip: its text, how often it may be shown, its theme and how to find the
 * view it points at. isVisibleIn resolves the anchor by direct view first, then by tag, then by
 * id, and writes the anchor's on-screen rectangle into outRect. Items sort by ascending priority
 * value, so TooltipManager shows lower numbers first.
 */
package app.tooltip;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import app.util2.ViewUtilsKt;

import java.util.Collection;

public class TooltipItem implements Comparable {

    public enum Scope {
        SCREEN,
        TARGETED
    }

    public final Scope scope;
    public final String key;
    public final String text;
    public final int displayLimit;
    public final View anchorView;
    public final int anchorId;
    public final String anchorTag;
    public int style;
    public final int priority;

    public TooltipItem(final String key, final String text, final int displayLimit, final Scope scope, final View anchorView, final int anchorId, final String anchorTag, final int style, final int priority) {
        this.key = key;
        this.text = text;
        this.displayLimit = displayLimit;
        this.scope = scope;
        this.anchorView = anchorView;
        this.anchorId = anchorId;
        this.anchorTag = anchorTag;
        this.style = style;
        this.priority = priority;
    }

    /**
     * Returns false when no anchor can be resolved, including when window is null and no
     * anchorView is set; anchorId 0 means no id is configured.
     */
    public boolean isVisibleIn(Window window, Rect outRect) {
        View view = null;
        if (anchorView != null) {
            return anchorView.getGlobalVisibleRect(outRect);
        } else if (window != null) {
            if (anchorTag != null) {
                Collection<View> views = ViewUtilsKt.findViewsWithTag(window.getDecorView(), anchorTag);
                // Only a visible tagged view with a non-empty global visible rectangle counts, and
                // the first such view wins.
                for (View candidate : views) {
                    if (candidate.getVisibility() == View.VISIBLE) {
                        if (candidate.getGlobalVisibleRect(outRect)) {
                            return true;
                        }
                    }
                }
            } else if (anchorId != 0) {
                view = window.findViewById(anchorId);
            }
        }

        return view != null && view.getGlobalVisibleRect(outRect);
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when compared with anything other than a TooltipItem.
        final TooltipItem right = (TooltipItem) o;
        return Integer.compare(priority, right.priority);
    }
}
