/*
 * Adapts a changed key to CallbackList's item callback by casting each list item to a
 * ChangeListener and passing it the key.
 */
package app.map.overlay2;

import app.util2.CallbackList;

public class StateChangeCallback implements CallbackList.ItemCallback {
    public final String state;

    public StateChangeCallback(MobilityMapState mapState, String state) {
        this.state = state;
    }

    @Override
    public void accept(Object l) {
        ((MobilityMapState.ChangeListener)l).onChanged(state);
    }
}
