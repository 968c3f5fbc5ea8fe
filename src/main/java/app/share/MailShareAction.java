/*
 * Shares a connection as text through ShareUtils.shareText, using the subject and body that
 * ShareHelper.shareAction must have filled in before share is called.
 */
package app.share;

import android.content.Context;

import app.data.Connection;
import app.data.ShareType;
import app.util.ShareUtils;

/**
 * Teilt eine Verbindung per E-Mail
 */
public class MailShareAction extends ShareAction {

    public MailShareAction(Connection trip) {
        super(trip);
    }

    @Override
    public void share(Context context) {
        ShareUtils.shareText(context, subject, body, null);
    }

    @Override
    public ShareType getShareType() {
        return ShareType.MAIL;
    }
}
