/*
 * Turns the stages of a push sync into UI changes on the subscribe screen, each posted to the main
 * thread. onStart shows the progress dialog with the loading layout. onError re-enables save,
 * dismisses the progress dialog and shows an error dialog only if the screen is still current.
 * onSuccess dismisses the progress dialog, shows a snackbar if the fragment is still added, and
 * then reports to the screen's listener. The owner's progressDialog must exist before any of these
 * run.
 */
package app.push.ui;

import android.app.AlertDialog;

import app.binding.PageFragment;
import app.push.abo.PushSyncCallback;
import app.util2.AppUtils;

import de.talnolor.android.R;

public class PushSubscribeCallback implements PushSyncCallback {

    public final PushSubscribeScreen owner;

    public PushSubscribeCallback(PushSubscribeScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onError(final CharSequence message)
    {
        AppUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                owner.saveButton.setEnabled(true);
                owner.progressDialog.dismiss();
                PageFragment screen = owner;
                if (screen == screen.talnolorContext.getScreenManager().getCurrentScreen(false))
                {
                    new AlertDialog.Builder(screen.getContext()).setTitle(R.string.haf_error_push).setMessage(message).setNegativeButton(R.string.haf_cancel, null).show();
                }
            }
        });
    }

    @Override
    public void onStart()
    {
        AppUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                owner.progressDialog.show();
                owner.progressDialog.setContentView(R.layout.haf_load_view);
            }
        });
    }

    @Override
    public void onSuccess()
    {
        AppUtils.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                owner.progressDialog.dismiss();
                if (owner.isAdded())
                {
                    app.util.AppUtils.showPushSnackbar(owner.requireActivity().findViewById(R.id.content_frame), owner.isNewSubscription);
                }
                // The listener is called even when the fragment is no longer added.
                owner.listener.onResult(owner);
            }
        });
    }
}
