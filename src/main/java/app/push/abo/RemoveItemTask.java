/*
 * Removes one item through a BaseItemTask owner under its lock. State is reloaded first, and the
 * stored count becomes the loaded size minus removeItem's result. The callback then gets
 * deactivatePush or an error message.
 */
package app.push.abo;

import de.talnolor.android.R;

import app.config.RequestException;
import app.alert.storage.PushAlertStorage;
import app.push3.RealTimeWidget;

public class RemoveItemTask implements Runnable {

    public final BaseItemTask owner;
    public final String id;

    public RemoveItemTask(BaseItemTask owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            try {
                owner.state = owner.loadState();
                int count = owner.removeItem(id);
                // For example, 5 loaded items and a result of 1 store 4.
                PushAlertStorage.setLineAboCount(owner.state.size() - count);
                ((RealTimeWidget.WidgetCallback) owner.callback).deactivatePush(id);
            } catch (RequestException ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(ex.message);
            } catch (Exception ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(owner.context.getString(R.string.haf_error_unknown));
            }
        }
    }
}
