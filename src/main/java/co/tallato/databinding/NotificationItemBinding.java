/*
 * Binds the notification_item layout, a LinearLayout root with a title and a teaser text view.
 * inflate creates the layout and passes its root to bind. bind casts the root and looks up the two
 * text views, returning a binding only if both exist. Otherwise it throws a NullPointerException
 * that names the missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotificationItem;

  @NonNull
  public final TextView notificationTeaser;

  @NonNull
  public final TextView notificationTitle;

  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationItem, @NonNull TextView notificationTeaser,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.llNotificationItem = llNotificationItem;
    this.notificationTeaser = notificationTeaser;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root, not the parent, reaches bind. It is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is recorded, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llNotificationItem = (LinearLayout) rootView;

      id = R.id.notification_teaser;
      TextView notificationTeaser = rootView.findViewById(R.id.notification_teaser);
      if (notificationTeaser == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, llNotificationItem,
          notificationTeaser, notificationTitle);
    }
    // Names the first of the two text views that was not found, the teaser being checked before
    // the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
