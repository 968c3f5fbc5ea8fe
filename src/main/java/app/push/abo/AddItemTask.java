/*
 * Runs one add request against a BaseItemTask owner while holding the owner's lock, so reloading
 * state, adding the item and updating the stored count happen as one step. The owner's callback is
 * cast to RealTimeWidget.WidgetCallback, which receives either activatePush or an error message.
 */
package app.push.abo;

import de.talnolor.android.R;

import app.config.RequestException;
import app.alert.storage.PushAlertStorage;
import app.push3.RealTimeWidget;

public class AddItemTask implements Runnable {

    public final BaseItemTask owner;
    public final String name;
    public final String value;

    public AddItemTask(BaseItemTask owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            // A RequestException shows its own message. Any other exception shows the generic
            // unknown-error string instead.
            try {
                // State is reloaded before the add so the stored count starts from fresh data. For
                // example, 3 loaded items and a net change of 1 store 4.
                owner.state = owner.loadState();
                int count = owner.addItem(name, value);
                PushAlertStorage.setLineAboCount(owner.state.size() + count);
                ((RealTimeWidget.WidgetCallback) owner.callback).activatePush(name);
            } catch (RequestException ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(ex.message);
            } catch (Exception ex) {
                ((RealTimeWidget.WidgetCallback) owner.callback).showMessage(owner.context.getString(R.string.haf_error_unknown));
            }
        }
    }
}
