/*
 * Removes a tooltip view through the window manager of the view's own context, and throws
 * IllegalStateException when that context offers no window manager. TooltipManager.hideCurrent and
 * TooltipDetachListener call it.
 */
package app.tooltip;

import android.content.Context;
import android.view.WindowManager;

import de.talnolor.tooltip.TooltipView;

public class TooltipWindowHelper {

    public static void removeFromWindow(TooltipView tooltipView) {
        final Context context = tooltipView.getContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            throw new IllegalStateException("WindowManager is not available");
        }
        windowManager.removeView(tooltipView);
    }
}
