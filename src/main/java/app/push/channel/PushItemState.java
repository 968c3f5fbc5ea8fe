/*
 * Holds one push item's display state. title, subtitle and active are fixed at construction, while
 * the separate checked argument only sets the starting value of activeLiveData, which can then be
 * observed and changed.
 */
package app.push.channel;

import androidx.lifecycle.MutableLiveData;

public class PushItemState {
    public final String title;
    public final String subtitle;
    public final boolean active;

    public final MutableLiveData<Boolean> activeLiveData;

    public PushItemState(String title, String subtitle, boolean checked, boolean active) {
        this.title = title;
        this.subtitle = subtitle;
        this.active = active;

        this.activeLiveData = new MutableLiveData<>(checked);
    }

    public MutableLiveData<Boolean> getActiveLiveData() {
        return activeLiveData;
    }
}
