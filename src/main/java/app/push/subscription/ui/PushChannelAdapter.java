/*
 * Shows a list of push channels, each row with its name and a delete button. Binding hands the row
 * its entry plus a delete request tied to this adapter's context and to the adapter itself. A
 * click on the delete button wraps both in a confirm dialog shown through HciUtils.
 */
package app.push.subscription.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.hci.HciUtils;
import app.push.channel.ChannelDeleteConfirmDialog;
import app.push.channel.ChannelDeleteRequest;
import app.push.channel.ChannelEntry;

import de.talnolor.android.R;

import java.util.List;

public class PushChannelAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ChannelEntry> items;

    public PushChannelAdapter(Context context, List<ChannelEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A new ChannelDeleteRequest is built on every bind, carrying the adapter's context and the
     * adapter itself.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PushChannelViewHolder)holder).bind(items.get(position), new ChannelDeleteRequest(context, this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PushChannelViewHolder(inflater.inflate(R.layout.haf_view_push_channel_entry, parent, false));
    }

    public class PushChannelViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageButton deleteButton;

        public PushChannelViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.text_push_channel_name);
            deleteButton = itemView.findViewById(R.id.btn_push_delete_channel);
        }

        /**
         * Opens the delete confirmation in the request's context; the view argument is not used.
         */
        private static void onDeleteClicked(ChannelDeleteRequest request, ChannelEntry entry, View view) {
            HciUtils.showChannelDeleteConfirm(request.context, new ChannelDeleteConfirmDialog(request, entry));
        }

        public void bind(ChannelEntry item, ChannelDeleteRequest deleteRequest) {
            nameView.setText(item.channelName);

            // The lambda captures this bind's entry and request, so a recycled row that is bound
            // again deletes the entry it now shows.
            deleteButton.setOnClickListener(view -> onDeleteClicked(deleteRequest, item, view));
        }
    }
}
