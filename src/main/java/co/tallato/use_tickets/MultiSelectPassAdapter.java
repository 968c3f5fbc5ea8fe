package co.tallato.use_tickets;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The passes of MultiSelectFragment side by side. A tap on the centred pass selects or unselects
 * it; a tap on a neighbour asks for it to be centred. Unavailable passes and passes whose enablers
 * are missing (setDisabled) cannot be selected.
 */
public class MultiSelectPassAdapter extends RecyclerView.Adapter<RowViewHolder> {

    /** The position of the centred pass, or RecyclerView.NO_POSITION. */
    public interface SnapLookup {
        int getCurrentSnapPosition();
    }

    @Inject
    PassViewFactory passViewFactory;

    private final List<Pass> passes;
    private final SortedSet<Integer> selected = new TreeSet<>();
    private final SortedSet<Integer> disabled = new TreeSet<>();
    private final PublishSubject<Integer> passClicks = PublishSubject.create();
    private final PublishSubject<Pair<Boolean, Integer>> selectionChanges = PublishSubject.create();
    private final PublishSubject<Integer> snapRequests = PublishSubject.create();
    private SnapLookup snapLookup;
    private int referenceWidth;

    public MultiSelectPassAdapter(List<Pass> passes) {
        this.passes = new ArrayList<>(passes);
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public void setSnapLookup(SnapLookup snapLookup) {
        this.snapLookup = snapLookup;
    }

    /** Cards take the width of the pass that was tapped on the ticket list. */
    public void setReferenceWidth(int referenceWidth) {
        this.referenceWidth = referenceWidth;
        notifyDataSetChanged();
    }

    public Observable<Integer> passClicks() {
        return passClicks;
    }

    /** first: selected (true) or unselected (false); second: the pass index. */
    public Observable<Pair<Boolean, Integer>> selectionChanges() {
        return selectionChanges;
    }

    public Observable<Integer> snapRequests() {
        return snapRequests;
    }

    public Pass getPass(int index) {
        return passes.get(index);
    }

    public boolean isSelected(int index) {
        return selected.contains(index);
    }

    public List<Integer> getSelectedIndices() {
        return new ArrayList<>(selected);
    }

    /** The selected passes in list order. */
    public List<Pass> getSelectedPasses() {
        List<Pass> result = new ArrayList<>();
        for (Integer index : selected) {
            result.add(passes.get(index));
        }
        return result;
    }

    /** A pass whose enablers are missing is unselected and cannot be selected. */
    public void setDisabled(int index) {
        if (disabled.add(index) | selected.remove(index)) {
            notifyItemChanged(index);
        }
    }

    public void clearDisabled(int index) {
        if (disabled.remove(index)) {
            notifyItemChanged(index);
        }
    }

    public void setSelectionAndNotify(int index, boolean isSelected) {
        if (isSelected && (passes.get(index).isUnavailable() || disabled.contains(index))) return;
        boolean changed = isSelected ? selected.add(index) : selected.remove(index);
        if (changed) {
            notifyItemChanged(index);
            selectionChanges.onNext(new Pair<>(isSelected, index));
        }
    }

    /** A pass whose data changed (e.g. its ticket data finished downloading) is shown anew. */
    public void updatePass(Pass pass) {
        for (int i = 0; i < passes.size(); i++) {
            if (passes.get(i).getUuid().equalsIgnoreCase(pass.getUuid())) {
                passes.set(i, pass);
                if (pass.isUnavailable()) selected.remove(i);
                notifyItemChanged(i);
            }
        }
    }

    public void cleanUp() {
        passClicks.onCompleted();
        selectionChanges.onCompleted();
        snapRequests.onCompleted();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return passViewFactory.createPassView(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        if (referenceWidth > 0) {
            holder.itemView.getLayoutParams().width = referenceWidth;
        }
        Pass pass = passes.get(position);
        passViewFactory.bindRows(holder, pass, selected.contains(position));
        holder.itemView.setAlpha(disabled.contains(position) ? 0.4f : 1.0f);
        holder.itemView.setOnClickListener(v -> onPassClicked(holder.getAdapterPosition()));
    }

    private void onPassClicked(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        if (snapLookup != null && snapLookup.getCurrentSnapPosition() != position) {
            snapRequests.onNext(position);
            return;
        }
        setSelectionAndNotify(position, !selected.contains(position));
        passClicks.onNext(position);
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }
}
