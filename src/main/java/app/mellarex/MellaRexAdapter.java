/*
 * RecyclerView adapter that lists every candidate in items, checks the row matching selected, and
 * reports taps to a selection listener. It has a single view type and matches the selection by key
 * string rather than by sort key. Neither field triggers a refresh, so callers must notify the
 * adapter after replacing items or selected.
 */
package app.mellarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Candidate;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class MellaRexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final SelectionListener listener;
    public List<Candidate> items = new ArrayList<>();
    public Candidate selected;

    public MellaRexAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The checked state compares toKeyString results, so a null selected leaves every row
        // unchecked.
        Candidate item = items.get(position);
        ((FloorEntryViewHolder) holder).bind(item, selected != null && item.toKeyString().equals(selected.toKeyString()), listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.haf_view_floor_chooser_bottom_sheet_entry, parent, false);
        // Every row uses the same layout, so viewType is ignored.
        return new FloorEntryViewHolder((CheckedTextView) view.findViewById(R.id.text_map_floor_chooser_entry));
    }

    public static final class FloorEntryViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView textView;

        public FloorEntryViewHolder(CheckedTextView textView) {
            super(textView);

            this.textView = textView;
        }

        public void bind(Candidate entry, boolean selected, SelectionListener listener) {
            textView.setText(entry.label);
            textView.setChecked(selected);
            // Binding never changes selected; a tap only forwards the entry, and a null listener
            // ignores it.
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFloorSelected(entry);
                }
            });
        }
    }

    public interface SelectionListener {

        void onFloorSelected(Candidate entry);

    }

}
