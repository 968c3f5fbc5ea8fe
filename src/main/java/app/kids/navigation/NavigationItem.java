/*
 * Holds the shared state of one step in the kids navigation list. Subclasses fill the public text,
 * icon and adapter fields in their constructors, label carries a changeable text as LiveData, and
 * expanded records whether the step is opened. getItems returns null and refresh does nothing
 * unless a subclass overrides them.
 */
package app.kids.navigation;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Trip;
import app.data.TripInfo;

import java.util.List;

public abstract class NavigationItem {
    public Drawable icon = null;
    public CharSequence title = null;
    public CharSequence subtitle = null;
    public CharSequence description = null;
    public CharSequence hint = null;

    public final MutableLiveData<CharSequence> label = new MutableLiveData<>();
    public CharSequence detail = null;

    public CharSequence subtext;
    public TripInfo connection;
    public String key;
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);

    public RecyclerView.Adapter adapter = null;
    public boolean loading = false;
    public boolean enabled = false;
    public boolean selected = false;

    public NavigationItem() {
        Transformations.map(this.label, input -> input != null);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public boolean hasHint() {
        // A hint counts only when it has at least one character, while hasSubtext accepts an empty
        // subtext.
        return hint != null && hint.length() > 0;
    }

    public boolean hasSubtext() {
        return subtext != null;
    }

    public void toggleExpanded() {
        // Relies on expanded holding a non-null value; it starts as false, so the first call sets
        // it to true.
        expanded.setValue(!expanded.getValue());
    }

    public List<Trip> getItems() {
        return null;
    }

    public void refresh() {
    }
}
