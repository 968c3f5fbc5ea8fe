/*
 * Pairs the context used for the confirm dialog with the adapter whose list and context the delete
 * updates.
 */
package app.push.channel;

import android.content.Context;

import app.push.subscription.ui.PushChannelAdapter;

public class ChannelDeleteRequest {
    public final Context context;
    public final PushChannelAdapter store;

    public ChannelDeleteRequest(Context context, PushChannelAdapter store) {
        this.context = context;
        this.store = store;
    }
}
