/*
 * RecyclerView adapter for a floor chooser whose row count is limited by available height and by
 * config. When all entries fit, it shows them all. Otherwise row 0 becomes a More row, and the
 * other rows show a contiguous window of entries around the selected floor, or the leading entries
 * if there is none. updateVisibleEntries fills visibleEntries and must be rerun after changing
 * allEntries, selected, availableHeight or maxEntryCount, because item count, view types and
 * binding all recompute the visible count each time.
 */
package app.mellarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.data.Candidate;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class LimitedFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FloorSelectionListener entryListener;
    public final int entryHeight;
    public final MoreClickListener moreListener;
    /**
     * Upper bound on rows, including the More row, read from config with 4 as the default.
     */
    public int maxEntryCount = AppConfig.getInstance2().getInt("FLOOR_CHOOSER_MAX_ENTRY_COUNT", 4);
    public List<Candidate> allEntries = new ArrayList<>();
    public List<Candidate> visibleEntries = new ArrayList<>();
    /**
     * Same unit as entryHeight; zero or negative means only maxEntryCount limits the rows.
     */
    public int availableHeight;
    public Candidate selected;

    public LimitedFloorAdapter(int entryHeight, final FloorSelectionListener entryListener, final MoreClickListener moreListener) {
        this.entryListener = entryListener;
        this.moreListener = moreListener;
        this.entryHeight = entryHeight;
    }

    /**
     * Rows that fit, capped by maxEntryCount: height 250 with entry height 80 gives 3, and height
     * 500 gives 6, capped to 4. entryHeight must be non-zero whenever availableHeight is positive,
     * or the integer division throws.
     */
    public final int getVisibleCount() {
        if (availableHeight > 0) {
            final int visibleCount = availableHeight / entryHeight;
            if (visibleCount <= maxEntryCount) {
                return visibleCount;
            }
        }
        return maxEntryCount;
    }

    public final void updateVisibleEntries() {
        visibleEntries.clear();

        // Everything fits, so there is no More row and every entry is copied in order; here the
        // loop bound is simply the list size.
        if (allEntries.size() <= getVisibleCount()) {
            for (int i = 0; i < Math.min(allEntries.size(), getVisibleCount()); i++) {
                visibleEntries.add(allEntries.get(i));
            }
            notifyDataSetChanged();
            return;
        }

        if (selected == null) {
            addLeadingEntries();
            return;
        }

        int selectedIndex = -1;
        if (selected != null) {
            for (int i = 0; i < allEntries.size(); i++) {
                // Matching is by sort key, so a different Candidate object with an equal key still
                // counts as selected.
                if (selected.getSortKey().equals(allEntries.get(i).getSortKey())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        int remainingSlots = getVisibleCount() - 1; // make room for 'More' entry

        if (selectedIndex != -1) {
            // find neighbors of selected entry

            int increment = 0;
            int decrement = 0;

            boolean incrementLimitReached = false;
            boolean decrementLimitReached = false;

            remainingSlots--; // take selected entry into account
            // Grows the window one neighbour at a time, first after the selection, then
            // alternating before and after; once one side reaches the list end, the remaining
            // slots go to the other side. With 10 entries, 4 visible and selected 5, the two free
            // slots take 6 and then 4.
            while (remainingSlots > 0) {
                if (((increment > decrement) || incrementLimitReached) && !decrementLimitReached) {
                    if ((selectedIndex - decrement) <= 0) {
                        decrementLimitReached = true;
                    } else {
                        decrement++;
                        remainingSlots--;
                    }
                } else {
                    // With selected 9 of 10, the upper side stops at once and both slots go below,
                    // giving rows 7, 8 and 9.
                    if ((selectedIndex + increment + 1) >= allEntries.size()) {
                        incrementLimitReached = true;
                    } else {
                        increment++;
                        remainingSlots--;
                    }
                }

                // Stops the loop when neither side can grow any further.
                if (incrementLimitReached && decrementLimitReached) {
                    break;
                }
            }

            // The window starts at the lowest neighbour taken, and visibleCount - 1 consecutive
            // entries are copied, because allEntries is larger than the visible count here.
            int startIndex = selectedIndex - decrement;
            for (int i = 0; i < Math.min(getVisibleCount() - 1, allEntries.size()); i++) {
                visibleEntries.add(allEntries.get(startIndex));
                startIndex++;
            }

            notifyDataSetChanged();
        } else {
            // selected floor is not among the entries: use the same fallback as if no floor was selected
            addLeadingEntries();
        }
    }

    /**
     * Fallback window of the first visibleCount - 1 entries, leaving one row for More; it is only
     * reached when the entries overflow, so every index is within allEntries.
     */
    public final void addLeadingEntries() {
        for (int i = 0; i < getVisibleCount() - 1; i++) {
            visibleEntries.add(allEntries.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With overflow this equals the visible count: visibleCount - 1 floor rows plus the More
        // row.
        return Math.min(allEntries.size(), getVisibleCount());
    }

    @Override
    public int getItemViewType(int position) {
        // The More row sits at position 0 and appears only when the entries overflow.
        if (allEntries.size() > getVisibleCount() && position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bind(moreListener);
        } else if (holder instanceof LimitedEntryViewHolder) {

            // skip the 'More' entry at position 0 when it is shown
            final int index = visibleEntries.size() == getItemCount() ? position : position - 1;
            // With 10 entries and 4 visible, visibleEntries holds 3 items and the item count is 4,
            // so position 1 reads index 0.
            final Candidate item = visibleEntries.get(index);
            ((LimitedEntryViewHolder) holder).bind(item, selected != null && item.getSortKey().equals(selected.getSortKey()), entryListener);
        }
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        switch (viewType) {
            case 0:
                //normal entry
                view = inflater.inflate(R.layout.haf_view_floor_chooser_entry, parent, false);
                return new LimitedEntryViewHolder((CheckedTextView) view.findViewById(R.id.text_map_floor_chooser_entry));
            case 1:
                //more entry
                view = inflater.inflate(R.layout.haf_view_floor_chooser_more_entry, parent, false);
                return new MoreViewHolder((TextView) view.findViewById(R.id.text_map_floor_chooser_entry));
            default:
                // getItemViewType only returns 0 and 1.
                throw new RuntimeException("Can't create ViewHolder for unknown view type.");
        }
    }

    public static final class MoreViewHolder extends RecyclerView.ViewHolder {

        public TextView moreView;

        public MoreViewHolder(final TextView itemView) {
            super(itemView);
            this.moreView = itemView;
        }

        public void bind(final MoreClickListener listener) {
            // A null listener makes the tap do nothing.
            moreView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMoreClicked();
                }
            });
        }
    }

    public static final class LimitedEntryViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView textView;

        public LimitedEntryViewHolder(CheckedTextView textView) {
            super(textView);

            this.textView = textView;
        }

        public void bind(Candidate entry, boolean selected, FloorSelectionListener listener) {
            textView.setText(entry.label);
            textView.setChecked(selected);
            textView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFloorSelected(entry);
                }
            });
        }
    }

    public interface FloorSelectionListener {
        void onFloorSelected(Candidate entry);
    }

    public interface MoreClickListener {
        void onMoreClicked();
    }

}
