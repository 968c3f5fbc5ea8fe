package app;

import android.content.Context;

import de.talnolor.android.R;

/**
 * Spoken texts (content descriptions) of the push center's rows.
 */
public class AccessibilityTexts {

    /**
     * The row of a subscription, reminder or news channel: its route (or title alone), its detail
     * line and whether new or read messages are there. newCount counts the unread messages,
     * count all of them; channel marks a news channel's row, whose title comes alone.
     */
    public static String buildPushText(Context context, boolean channel, int newCount, int count, String from, String to, String detail) {
        StringBuilder text = new StringBuilder();
        if (from != null && to != null) {
            text.append(context.getString(R.string.haf_descr_from_to, from, to));
        } else if (to != null) {
            text.append(to);
        }
        if (detail != null && detail.length() > 0) {
            text.append(", ").append(detail);
        }
        if (newCount > 0) {
            text.append(", ").append(context.getString(R.string.haf_descr_push_new_messages_available));
        } else if (count > 0) {
            text.append(", ").append(context.getString(R.string.haf_descr_push_messages_available));
        }
        return text.toString();
    }
}
