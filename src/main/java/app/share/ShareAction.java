package app.share;

import android.content.Context;

import app.data.Connection;
import app.data.ShareType;

/**
 * Behandelt das Teilen von Daten zu einer Verbindung.
 * <p>
 * Microkapselung für Inhalte und Action.
 */
public abstract class ShareAction {
    /**
     * subject and body start null; ShareHelper.shareAction fills them for the action's share type.
     */
    public final Connection trip;
    public String subject;
    public String body;

    public ShareAction(Connection trip) {
        this.trip = trip;
    }

    public abstract void share(Context context);

    public abstract ShareType getShareType();
}
