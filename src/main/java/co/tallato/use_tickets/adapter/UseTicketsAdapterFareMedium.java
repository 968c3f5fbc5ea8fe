package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The fare media of the account as cards, each with the organization's configured fare medium
 * rows (FareMediumFragment, used when the organization sets fare medium row configurations).
 */
public class UseTicketsAdapterFareMedium extends RecyclerView.Adapter<FareMediumViewHolder> {

    @Inject
    PassViewFactory passViewFactory;

    @Inject
    ConfHelper confHelper;

    private final List<FareMedium> fareMedia = new ArrayList<>();

    /** The context is the screen's; the rows take theirs from the list. */
    public UseTicketsAdapterFareMedium(Context context) {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    public boolean isEmpty() {
        return fareMedia.isEmpty();
    }

    /** Replaces the shown fare media. */
    public void addFareMedia(List<FareMedium> fareMedia) {
        this.fareMedia.clear();
        this.fareMedia.addAll(fareMedia);
        notifyDataSetChanged();
    }

    /** Shows the new state of the fare medium with the same id. */
    public void updateFareMedium(FareMedium fareMedium) {
        for (int i = 0; i < fareMedia.size(); i++) {
            if (fareMedia.get(i).getFareMediumId().equals(fareMedium.getFareMediumId())) {
                fareMedia.set(i, fareMedium);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public FareMediumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FareMediumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fare_medium_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FareMediumViewHolder holder, int position) {
        holder.setPasses(fareMedia);
        holder.removeRows();
        List<PassViewRowConfiguration> rowConfigs = confHelper.getOrganizationFareMediumConfigs();
        if (rowConfigs != null) {
            for (PassViewRowConfiguration rowConfig : rowConfigs) {
                holder.addSingleItemRow(rowConfig.getSingleItemRowType(), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return fareMedia.size();
    }
}
