/*
 * One row of a push list with icon, texts, push time, unread flag and tap action. It sorts unread
 * rows first, then by later push time.
 */
package app.push.channel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.data.DateTime;
import app.util.AppUtils;
import app.util2.LabelStyle;

public class PushListItem implements Comparable {
    public Context context;
    public Drawable icon;
    public String text;
    public DateTime push;
    public String description;
    public boolean unread;
    public ItemAction action;

    public interface ItemAction {
        void onAction();
    }

    public PushListItem(Context context) {
        this.context = context;
    }

    /**
     * When no text is set, it falls back to the formatted date and time of push.
     */
    public String getDisplayText() {
        return text == null ? (
                AppUtils.formatDateLabel(
                    context,
                    push,
                    true,
                    LabelStyle.NORMAL
                ) + ", " + AppUtils.formatTime(context, push)
            ) : text;
    }

    @Override
    public int compareTo(Object obj) {
        PushListItem other = (PushListItem) obj;

        if (this.unread && !other.unread)
            return -1;
        if (!this.unread && other.unread)
            return 1;

        // Example: this at minute 600 and other at 540 gives -60, so the later push comes first.
        return other.push.getMinutes() - this.push.getMinutes();
    }
}
