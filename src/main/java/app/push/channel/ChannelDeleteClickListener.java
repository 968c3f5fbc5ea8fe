/*
 * Deletes one push channel after the user confirms. A background thread asks the server to delete
 * the channel for the registered user. It then removes the matching local channel row and strips
 * the channel id from every stored alert subscription. Only after that does it post the adapter
 * list change to the main thread, and in every outcome it posts a toast.
 */
package app.push.channel;

import android.content.DialogInterface;
import android.widget.Toast;

import app.alert.storage.PushAlertStorage;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.List;

public class ChannelDeleteClickListener implements DialogInterface.OnClickListener {

    public final ChannelDeleteRequest request;
    public final ChannelEntry channel;

    public ChannelDeleteClickListener(ChannelDeleteRequest request, ChannelEntry channel) {
        this.request = request;
        this.channel = channel;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The server call and the storage updates run off the main thread.
        new Thread(() -> {
            boolean success = true;
            try {
                // The server result gates everything after it: on false, no local data is touched,
                // the list stays as it is and the error toast appears.
                success = HciUtils.deleteChannel(request.store.context, PushRegistrationHandler.getInstance().getUserId(request.store.context), channel.channelId);
                if (success) {
                    List<AboData> result;
                    synchronized (AppSupport.class) {
                        result = AppSupport.queryChannels(request.store.context, "SELECT * FROM channels;");
                    }
                    for (AboData permission : result) {
                        // A local row matches when its title equals the channel id; only the first
                        // match is deleted.
                        if (permission.getTitle().equals(channel.channelId)) {
                            AppSupport.deleteChannel(request.store.context, permission);
                            break;
                        }
                    }
                    // Also remove anywhere in alarm subscriptions
                    List<String> subscriptions = PushAlertStorage.getAllIds(request.store.context);
                    for (String subId : subscriptions) {
                        SubscriptionDetails push = PushAlertStorage.loadAlert(request.store.context, subId);
                        if (push != null) {
                            List<String> channelIds = push.getAlternatives();
                            // Every loaded alert is saved again, even when its alternatives never
                            // held this id, keyed by the id read from its own JSON.
                            channelIds.remove(channel.channelId);
                            push.setAlternatives(channelIds);
                            PushAlertStorage.saveAlert(request.store.context, push.readIdFromJson(), push);
                        }
                    }
                    // The adapter list changes last, after the storage updates, on the main thread.
                    AppUtils.runOnUiThread(() -> {
                        request.store.items.remove(channel);
                        request.store.notifyDataSetChanged();
                    });
                }
            } catch (Exception ignored) {
                // Any exception, from the server call or from the storage updates, yields the
                // error toast.
                success = false;
            }
            // Copied into a final local because the lambda below can only capture effectively
            // final values.
            final boolean deleted = success;
            AppUtils.runOnUiThread(() -> Toast.makeText(request.store.context, deleted ? R.string.haf_push_channel_delete_successful : R.string.haf_error_push_channel_delete, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
