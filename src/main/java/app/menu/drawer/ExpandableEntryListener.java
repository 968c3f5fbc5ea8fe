package app.menu.drawer;

import android.view.View;

import androidx.annotation.NonNull;

import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ExpandableEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Replaces the clicked {@link ExpandableEntry} in the list of entries held by {@link TalnolorDrawerAdapter} with its
 * toggled version and hands the list back via {@link TalnolorDrawerAdapter#setEntries(List)}.
 *
 * @see ExpandableEntry#toggleExpand()
 */
public class ExpandableEntryListener implements View.OnClickListener {

    public final WeakReference<TalnolorDrawerAdapter> adapterRef;
    public final ExpandableEntry entry;

    public ExpandableEntryListener(@NonNull WeakReference<TalnolorDrawerAdapter> adapterRef,
                                   @NonNull ExpandableEntry entry) {
        this.adapterRef = adapterRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        TalnolorDrawerAdapter adapter = adapterRef.get();
        if (adapter != null) {
            List<NavigationMenuEntry> entries = adapter.getEntries();
            // The lookup uses equals. If the entry is no longer in the list, the click changes
            // nothing.
            if (entries.contains(entry)) {
                // The list from getEntries is changed in place at the first equal position, then
                // handed back so the adapter can refresh.
                entries.set(entries.indexOf(entry), entry.toggleExpand());
                adapter.setEntries(entries);
            }
        }
    }

}
