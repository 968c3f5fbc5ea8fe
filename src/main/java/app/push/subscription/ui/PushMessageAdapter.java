/*
 * Shows push messages in a RecyclerView through ListAdapter, which diffs submitted lists with the
 * callback given in the constructor. Each row shows an icon, a header from the item's display
 * text, an unread badge and the HTML description. A row tap goes from the view holder through
 * clickListener to handleClick, which runs the tapped item's action if it has one.
 */
package app.push.subscription.ui;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.push.channel.PushListItem;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.Objects;

public class PushMessageAdapter extends ListAdapter<PushListItem, PushMessageAdapter.PushMessageViewHolder> {

    public final ItemClickListener clickListener;

    /**
     * Ignores positions outside 0..getItemCount()-1, such as -1 when the holder is no longer in
     * the adapter; items with no action do nothing.
     */
    private void handleClick(int adapterPosition) {
        if (adapterPosition >= 0 && adapterPosition <= getItemCount() - 1) {
            PushListItem.ItemAction action = getItem(adapterPosition).action;
            if (action != null) {
                action.onAction();
            }
        }
    }

    public PushMessageAdapter() {
        super(new DiffUtil.ItemCallback<PushListItem>() {

            // Items match only when display text, HTML-stripped description text and push time all
            // agree; an item whose push is null never matches, even itself.
            @Override
            public boolean areItemsTheSame(@NonNull PushListItem oldItem, @NonNull PushListItem newItem) {
                return Objects.equals(oldItem.getDisplayText(), newItem.getDisplayText()) &&
                        Html.fromHtml(oldItem.description) != null &&
                        Html.fromHtml(newItem.description) != null &&
                        Objects.equals(Html.fromHtml(oldItem.description).toString(), Html.fromHtml(newItem.description).toString()) &&
                        oldItem.push != null &&
                        newItem.push != null &&
                        Objects.equals(oldItem.push.getMillis(), newItem.push.getMillis());
            }

            // Only the unread flag counts as content, so toggling it rebinds the row, while
            // changes in text, description or time make the rows different items.
            @Override
            public boolean areContentsTheSame(@NonNull PushListItem oldItem, @NonNull PushListItem newItem) {
                return oldItem.unread == newItem.unread;
            }
        });

        // Routes holder clicks to handleClick with the adapter position.
        clickListener = position -> {
            handleClick(position);
        };
    }

    @Override
    public void onBindViewHolder(@NonNull PushMessageAdapter.PushMessageViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public PushMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PushMessageViewHolder(inflater.inflate(R.layout.haf_view_push_message, parent, false));
    }

    public class PushMessageViewHolder extends RecyclerView.ViewHolder {

        public ImageView typeIcon;
        public TextView headerView;
        public TextView badgeView;
        public TextView messageView;

        private void onItemClicked(View view) {
            PushMessageAdapter.this.clickListener.onItemClick(getAdapterPosition());
        }

        public PushMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            typeIcon = itemView.findViewById(R.id.image_push_msg_subscr_type);
            headerView = itemView.findViewById(R.id.text_push_msg_header);
            badgeView = itemView.findViewById(R.id.text_push_msg_badge);
            messageView = itemView.findViewById(R.id.text_push_msg_main);

        }

        public void bind(PushListItem item) {
            // Set on every bind; the holder's current adapter position is read at click time, not
            // captured here.
            itemView.setOnClickListener(this::onItemClicked);

            ViewUtilsKt.setImageDrawableSafe(typeIcon, item.icon);

            String displayText = item.getDisplayText();
            // Header and message views are null-checked, so a layout without those ids still binds
            // the rest.
            if (headerView != null) {
                headerView.setText(displayText);
            }
            ViewUtilsKt.setVisibleOrGoneCompat(badgeView, item.unread);
            Spanned message = Html.fromHtml(item.description);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
