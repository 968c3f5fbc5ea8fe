/*
 * Connects NotificationsViewHolder fields to views in its row layout and later clears them. The
 * constructor looks up each id as a required view of the expected type. unbind drops those
 * references and works once per binding.
 */
package co.tallato.appnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class NotificationsViewHolder_ViewBinding implements Unbinder {
  private NotificationsViewHolder target;

  public NotificationsViewHolder_ViewBinding(NotificationsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted label names
    // the field in that error.
    target.linearLayoutNotificationItem = Utils.findRequiredViewAsType(source, R.id.ll_notification_item, "field 'linearLayoutNotificationItem'", LinearLayout.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationTeaser = Utils.findRequiredViewAsType(source, R.id.notification_teaser, "field 'notificationTeaser'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsViewHolder target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutNotificationItem = null;
    target.notificationTitle = null;
    target.notificationTeaser = null;
  }
}
