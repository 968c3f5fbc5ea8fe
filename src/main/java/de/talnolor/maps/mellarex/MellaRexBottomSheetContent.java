/*
 * Bottom sheet body that lists every floor in a RecyclerView and reports the floor tapped.
 * Construction only inflates the layout and adds dividers; setup must follow, creating the adapter
 * around the selection listener and observing the model's entries and selectedEntry. The list is
 * shown in reverse of the model order, and the highlight follows the model's current selection.
 */
package de.talnolor.maps.mellarex;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Candidate;
import app.mellarex.MellaRexAdapter;
import app.mellarex.MellaRexViewModel;
import app.ui.listener.DividerDecoration;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MellaRexBottomSheetContent extends LinearLayout {

    public RecyclerView recycler;
    public MellaRexViewModel model;
    public MellaRexAdapter adapter;

    public MellaRexBottomSheetContent(Context context) {
        super(context);
        setupViews();
    }

    public final void setupViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.haf_view_floor_chooser_bottom_sheet, this);
        recycler = findViewById(R.id.view_map_floor_chooser_bottom_sheet_content);
        recycler.addItemDecoration(new DividerDecoration(getContext()));
    }

    public void setup(MellaRexViewModel model, LifecycleOwner lifecycleOwner, MellaRexAdapter.SelectionListener selectionListener) {
        this.model = model;
        this.adapter = new MellaRexAdapter(selectionListener);
        recycler.setAdapter(adapter);
        observeData(lifecycleOwner);
    }

    public final void observeData(LifecycleOwner lifecycleOwner) {
        // Without a model nothing is observed and the list stays empty.
        if (model != null) {
            model.entries.observe(lifecycleOwner, this::showFloors);
            model.selectedEntry.observe(lifecycleOwner, this::showSelectedFloor);
        }
    }

    private void showFloors(List<Candidate> floors) {
        if (adapter != null) {
            if (floors == null) {
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
                return;
            }
            // A reversed copy is shown so the list posted to the model is not reordered.
            List<Candidate> reverseFloors = new ArrayList<>(floors);
            Collections.reverse(reverseFloors);
            adapter.items = reverseFloors;
            adapter.notifyDataSetChanged();
        }
    }

    private void showSelectedFloor(@Nullable Candidate selectedFloor) {
        // Reads the selection from the model rather than the argument; adapter is only set by
        // setup, so setup must run first.
        adapter.selected = model.selectedEntry.getValue();
        adapter.notifyDataSetChanged();
    }
}
