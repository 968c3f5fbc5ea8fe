package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Hands text to the apps that can send it (mail and the like).
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Lets the user pick an app that sends the subject and text; chooserTitle heads the picker
     * (the system's own title when null). Does nothing when no app can send text.
     */
    public static void shareText(Context context, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // no app to send with
        }
    }
}
