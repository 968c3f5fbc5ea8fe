/*
 * A RecyclerView adapter that shows passes as cards and, when switched on, one extra row at the
 * end for loading more. The screen fills it through setPasses or setPassesAndNotify, chooses the
 * pass type and click listener, and toggles the extra row with showLoadMoreButton. getItemCount
 * and getItemViewType agree that the position right after the last pass is the load-more row. Each
 * bind hands the holder the whole list, the type and the listener, then rebuilds its rows from the
 * organization's pass row configuration.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.use_tickets.PassType;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A list of pass cards (available, history or unattached passes), each with the organization's
 * configured rows, and an optional "load more" row at the end.
 */
public class UseTicketsAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the screen does with a tap on a pass, on its options, or on "load more". */
    public interface ClickListener {
        void onClick(Pass pass, LinearLayout selectedOverlay, int noOfPasses);

        void onLoadMoreClick();

        void onMoreDotsClick(Pass pass);
    }

    /**
     * View types: positions inside the pass list are passes, and the one position after them is
     * the load-more row.
     */
    private static final int TYPE_PASS = 0;
    private static final int TYPE_LOAD_MORE = 1;

    @Inject
    PassViewFactory passViewFactory;

    @Inject
    ConfHelper confHelper;

    private final List<Pass> passes = new ArrayList<>();
    private Enum<PassType> passType = PassType.AVAILABLE;
    private ClickListener clickListener;
    private boolean showLoadMore;

    /** The context is the screen's; the rows take theirs from the list. */
    public UseTicketsAdapterNew(Context context) {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public Enum<PassType> getPassType() {
        return passType;
    }

    public void setPassType(Enum<PassType> passType) {
        this.passType = passType;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller that changes it changes what is
     * shown without any notify call.
     */
    public List<Pass> getPasses() {
        return passes;
    }

    /**
     * Replaces the list without notifying the RecyclerView, and a null argument leaves the list
     * empty; setPassesAndNotify is the variant that also redraws.
     */
    public void setPasses(List<Pass> passes) {
        this.passes.clear();
        if (passes != null) this.passes.addAll(passes);
    }

    public void setPassesAndNotify(List<Pass> passes) {
        setPasses(passes);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return passes.isEmpty();
    }

    /**
     * Notifies only when the value actually changes, so calling it again with the same value does
     * not rebind the whole list.
     */
    public void showLoadMoreButton(boolean show) {
        if (showLoadMore != show) {
            showLoadMore = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 passes and the load-more row on, getItemCount is 4 and position 3 gets
        // TYPE_LOAD_MORE.
        return position < passes.size() ? TYPE_PASS : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOAD_MORE) {
            View button = inflater.inflate(R.layout.order_history_footer_item, parent, false);
            // clickListener is read when the row is tapped, not when it is created, so a listener
            // set after the row was built still receives the click.
            button.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onLoadMoreClick();
            });
            return new UseTicketsSingleItemViewHolder(button);
        }
        return new SingleItemViewHolder(inflater.inflate(R.layout.available_tickets_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SingleItemViewHolder)) return;
        SingleItemViewHolder passHolder = (SingleItemViewHolder) holder;
        passHolder.setPasses(passes);
        passHolder.setPassType(passType);
        // With no listener set, none is passed on to the holder.
        if (clickListener != null) passHolder.setClickListener(clickListener);
        // Rows are cleared and re-added on each bind, one per configured row in the
        // configuration's order, because a holder can be reused for another position; a null
        // configuration adds no rows.
        passHolder.removeRows();
        List<PassViewRowConfiguration> rowConfigs = confHelper.getOrganizationPassRowConfigs();
        if (rowConfigs != null) {
            for (PassViewRowConfiguration rowConfig : rowConfigs) {
                passHolder.addSingleItemRow(rowConfig.getSingleItemRowType(), position);
            }
        }
        // Unattached passes get no options dots.
        passHolder.showDots(passType != PassType.UNATTACHED);
        passHolder.bind(passes.get(position));
    }

    @Override
    public int getItemCount() {
        return passes.size() + (showLoadMore ? 1 : 0);
    }
}
