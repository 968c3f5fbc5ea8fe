/*
 * Handles a click on a clickable drawer entry by passing the clicked view's context and the bound
 * entry to the adapter's clickListener. The adapter is held only through a weak reference.
 */
package app.menu.drawer;

import android.view.View;

import androidx.annotation.NonNull;

import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ClickableMenuEntry;

import java.lang.ref.WeakReference;

/**
 * Forwards clicks to the adapters {@link TalnolorDrawerAdapter#clickListener}.
 */
public class ClickableEntryListener implements View.OnClickListener {

    /**
     * Once the adapter has been garbage collected, get() returns null and clicks are ignored.
     */
    public final WeakReference<TalnolorDrawerAdapter> adapterRef;
    public final ClickableMenuEntry entry;

    public ClickableEntryListener(@NonNull WeakReference<TalnolorDrawerAdapter> adapterRef,
                                  @NonNull ClickableMenuEntry entry) {
        this.adapterRef = adapterRef;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        TalnolorDrawerAdapter adapter = adapterRef.get();
        if (adapter != null) {
            // The context comes from the clicked view at click time, not from one captured when
            // the listener was built.
            adapter.clickListener.onEntryClicked(v.getContext(), entry);
        }
    }

}
