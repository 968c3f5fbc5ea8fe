/*
 * Holds the views of one notification list row, found by resource id when the holder is created.
 */
package co.tallato.appnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class NotificationsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_notification_item)
    public LinearLayout linearLayoutNotificationItem;
    @BindView(R.id.notification_title)
    public TextView notificationTitle;
    @BindView(R.id.notification_teaser)
    public TextView notificationTeaser;

    public NotificationsViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor sets the three fields before any adapter code reads them; a
        // layout lacking any of the ids fails here.
        ButterKnife.bind(this, itemView);
    }
}
