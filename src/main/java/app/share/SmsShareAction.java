/*
 * Opens an SMS composer through an smsto: intent with the action's body as message text; the
 * subject is not used, so the body must be filled by ShareHelper.shareAction first.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.Connection;
import app.data.ShareType;

/**
 * Teilt eine Verbindung per SMS
 */
public class SmsShareAction extends ShareAction {

    public SmsShareAction(Connection trip) {
        super(trip);
    }

    @Override
    public void share(Context context) {
        String body = this.body;
        Uri smsUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        intent.putExtra("sms_body", body);

        try {
            // When no app handles the intent, the exception is caught and the share does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // keine App zum Versenden vorhanden
        }
    }

    @Override
    public ShareType getShareType() {
        return ShareType.SMS;
    }
}
