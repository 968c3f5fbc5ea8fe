/*
 * Shows a yes/no confirmation for deleting one channel. Yes passes the request and channel to the
 * delete listener, which does the work; no only closes the dialog. It is a Runnable, so callers
 * can post it.
 */
package app.push.channel;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class ChannelDeleteConfirmDialog implements Runnable {
    public final ChannelDeleteRequest request;
    public final ChannelEntry channel;

    public ChannelDeleteConfirmDialog(ChannelDeleteRequest request, ChannelEntry channel) {
        this.request = request;
        this.channel = channel;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(request.context)
                .setMessage(request.context.getString(R.string.haf_push_confirm_channel_delete))
                .setPositiveButton(R.string.haf_yes, new ChannelDeleteClickListener(request, channel))
                .setNegativeButton(R.string.haf_no, null)
                .show();
    }
}
