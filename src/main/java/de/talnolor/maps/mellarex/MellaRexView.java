/*
 * Compact floor picker that lists floors in a non-scrolling, bottom-up RecyclerView. initView
 * builds the adapter with a minimum item height, a selection callback and a callback that opens a
 * bottom sheet with the full list. setup binds the model: entry changes refill the adapter and
 * show the view only for two or more floors, and selection changes move the highlight. A pick from
 * the inline list or the bottom sheet posts to the model's selectedEntry and then calls every
 * FloorSelectListener.
 */
package de.talnolor.maps.mellarex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Candidate;
import app.mellarex.MellaRexViewModel;
import app.mellarex.LimitedFloorAdapter;
import app.util2.ViewUtilsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class MellaRexView extends RecyclerView {

    public MellaRexViewModel model;
    public LifecycleOwner lifecycleOwner;
    public LimitedFloorAdapter adapter;
    public List<FloorSelectListener> listeners = new ArrayList<>();
    public BottomSheetDialog bottomSheet;

    public MellaRexView(Context context) {
        super(context);
        initView();
    }

    public MellaRexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MellaRexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The adapter receives the minimum item height, the handler for an inline pick and the
        // handler that opens the bottom sheet.
        adapter = new LimitedFloorAdapter(getContext().getResources().getDimensionPixelSize(R.dimen.haf_minheight_normal), this::dispatchFloorSelected, this::showBottomSheet);
        setAdapter(adapter);
        // Scrolling is disabled and the layout reversed, so entries stack from the bottom and
        // overflow goes to the bottom sheet.
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setReverseLayout(true);
        setLayoutManager(llm);
    }

    public void setup(MellaRexViewModel model, LifecycleOwner lifecycleOwner) {
        this.model = model;
        this.lifecycleOwner = lifecycleOwner;

        observeModel();
    }

    public final void observeModel() {
        if (model != null && lifecycleOwner != null) {
            // Observation starts only when both model and lifecycle owner are set.
            model.entries.observe(lifecycleOwner, this::updateFloorList);
            model.selectedEntry.observe(lifecycleOwner, this::updateAdapterSelection);
        }
    }

    private void updateAdapterSelection(Candidate c) {
        adapter.selected = model.selectedEntry.getValue();
        adapter.updateVisibleEntries();
    }

    private void updateFloorList(List<Candidate> entries) {
        adapter.allEntries = entries != null ? entries : new ArrayList<>();
        adapter.updateVisibleEntries();

        MellaRexViewModel model = MellaRexView.this.model;
        // Visibility is read from the model's value, not the argument.
        ViewUtilsKt.setVisibleOrGoneCompat(MellaRexView.this, model.entries.getValue() != null
                && model.entries.getValue().size() >= 2); // only display if more than 1 floor
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh) {
            // Posted so the adapter is updated after the current size-change callback returns.
            post(() -> updateAdapterHeight(h));
        }
    }

    private void updateAdapterHeight(int h) {
        // Space left for entries once vertical padding is removed.
        adapter.availableHeight = h - getPaddingBottom() - getPaddingTop();
        adapter.updateVisibleEntries();
    }

    private void dispatchFloorSelected(Candidate candidate) {
        // postValue delivers later, so listeners run before model observers see the new selection.
        model.selectedEntry.postValue(candidate);
        for (FloorSelectListener floorSelectListener : listeners) {
            floorSelectListener.onFloorSelected(candidate);
        }
    }

    private void onBottomSheetFloorSelected(@Nullable Candidate candidate) {
        // The sheet is dismissed and dropped before notifying, so a later pick opens a fresh one.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
        if (model != null) {
            model.selectedEntry.postValue(candidate);
        }

        for (FloorSelectListener floorSelectListener : listeners) {
            floorSelectListener.onFloorSelected(candidate);
        }
    }

    public final void showBottomSheet() {
        // No sheet is opened before any floor list has been posted.
        if (model == null || model.entries.getValue() == null) {
            return;
        }
        bottomSheet = new BottomSheetDialog(getContext());
        MellaRexBottomSheetContent bottomSheetContent = new MellaRexBottomSheetContent(getContext());
        bottomSheetContent.setup(model, lifecycleOwner, this::onBottomSheetFloorSelected);
        bottomSheet.setContentView(bottomSheetContent);
        bottomSheet.show();
    }

    public interface FloorSelectListener {
        /**
         * The candidate may be null when the selection is cleared.
         */
        void onFloorSelected(Candidate candidate);
    }
}
