/*
 * Reloads the owner's state under its lock and records the state's size as the line subscription
 * count. It then passes the state to the callback's onLinesChanged, together with the subscription
 * id for the first comma-separated part of key. Errors are shown as messages, as in AddItemTask.
 */
package app.push.abo;

import app.config.RequestException;
import app.alert.storage.PushAlertStorage;
import app.push3.RealTimeWidget;

import de.talnolor.android.R;

public class ReadStateTask implements Runnable {

    public final BaseItemTask owner;
    public final String key;

    public ReadStateTask(BaseItemTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            try {
                owner.state = owner.loadState();
                PushAlertStorage.setLineAboCount(owner.state.size());
                // Only the text before the first comma is looked up; for example, "A,B" uses "A".
                // A null key passes null as the id.
                String name = key != null ? owner.state.getSubscriptionIdFor(key.split(",")[0]) : null;
                ((RealTimeWidget.WidgetCallback) owner.callback).onLinesChanged(owner.state, name);
            } catch (RequestException ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(ex.message);
            } catch (Exception ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(owner.context.getString(R.string.haf_error_unknown));
            }
        }
    }

}
