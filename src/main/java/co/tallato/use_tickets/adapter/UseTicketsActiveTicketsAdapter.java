/*
 * Shows the Active tab's passes in a RecyclerView. Each row gets the pass label, an accessibility
 * announcement, a selection overlay that matches getSelected(), and one sub-row for each
 * configured row type, built through SingleItemRowHolder. The adapter owns its list, and
 * setPassesAndNotify replaces that list as a whole. Taps go to the shared
 * UseTicketsAdapterNew.ClickListener together with the overlay, and the adapter itself never
 * changes a pass's selection.
 */
package co.tallato.use_tickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.use_tickets.PassType;
import co.tallato.use_tickets.UseTicketsAccessibility;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The active passes of the Active tab (active_tickets_single_row): the pass name and its configured
 * rows. A tap selects or unselects a pass for display.
 */
public class UseTicketsActiveTicketsAdapter extends RecyclerView.Adapter<UseTicketsActiveTicketsAdapter.ActivePassViewHolder> {

    @Inject
    PassViewFactory passViewFactory;

    @Inject
    ConfHelper confHelper;

    /**
     * The adapter holds its own list. Callers' passes are copied into it, so later changes to a
     * caller's list do not reach the adapter.
     */
    private final List<Pass> passes = new ArrayList<>();
    private UseTicketsAdapterNew.ClickListener clickListener;

    public UseTicketsActiveTicketsAdapter() {
        // Asks the app component to fill the @Inject fields, which onBindViewHolder needs because
        // it reads confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public void setClickListener(UseTicketsAdapterNew.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * This returns the live backing list, not a copy. Changing it without a notify call leaves the
     * RecyclerView out of date.
     */
    public List<Pass> getPasses() {
        return passes;
    }

    /**
     * The list is cleared first, so the new passes replace the old ones instead of being appended.
     * notifyDataSetChanged then redraws every row.
     */
    public void setPassesAndNotify(List<Pass> passes) {
        this.passes.clear();
        this.passes.addAll(passes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActivePassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivePassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.active_tickets_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivePassViewHolder holder, int position) {
        Pass pass = passes.get(position);
        holder.passType.setText(pass.getLabelName());
        UseTicketsAccessibility.announceForAccessibility(holder.itemView, pass.accessibilityText.toString());
        // Visibility is set both ways because views are recycled. Otherwise, an overlay left
        // VISIBLE by an earlier pass would stay on.
        holder.selectionOverlay.setVisibility(pass.getSelected() ? View.VISIBLE : View.GONE);
        // Removes the sub-rows from this recycled view's previous bind. Without this, rows would
        // pile up on each rebind.
        holder.singleProduct.removeAllViews();
        List<PassViewRowConfiguration> rowConfigs = confHelper.getOrganizationPassRowConfigs();
        if (rowConfigs != null) {
            for (PassViewRowConfiguration rowConfig : rowConfigs) {
                // Configs with no row type are skipped. If the config list is null, the row shows
                // only the label.
                if (rowConfig.getSingleItemRowType() == null) continue;
                SingleItemRowHolder row = new SingleItemRowHolder(rowConfig.getSingleItemRowType(), holder.singleProduct);
                row.setPassType(PassType.ACTIVE);
                row.bindPass(pass, false);
                holder.singleProduct.addView(row.rootView);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // Taps are ignored while no listener is set. The size is read at tap time, so
                // after setPassesAndNotify with three passes it reports 3. The lambda holds the
                // bound pass, not its position.
                clickListener.onClick(pass, holder.selectionOverlay, passes.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    static class ActivePassViewHolder extends RecyclerView.ViewHolder {
        final TextView passType;
        final LinearLayout selectionOverlay;
        final LinearLayout singleProduct;

        ActivePassViewHolder(View itemView) {
            super(itemView);
            passType = itemView.findViewById(R.id.pass_type);
            selectionOverlay = itemView.findViewById(R.id.selection_overlay);
            singleProduct = itemView.findViewById(R.id.single_product);
        }
    }
}
