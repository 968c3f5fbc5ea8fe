/*
 * Holds the notifications menu-item layout, whose root is a FrameLayout with an ImageView and a
 * TextView, and exposes those children as final fields. Inflation and binding of an existing view
 * both funnel into bind, which checks each child and throws if one is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class MenuItemNotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final TextView tvNotificationsCount;

  private MenuItemNotificationsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNotifications, @NonNull TextView tvNotificationsCount) {
    this.rootView = rootView;
    this.ivNotifications = ivNotifications;
    this.tvNotificationsCount = tvNotificationsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attachment false, so inflate returns the
    // new root rather than the parent; a requested attach is done by hand on the next line.
    View root = inflater.inflate(R.layout.menu_item_notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNotificationsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are checked in the order iv_notifications then tv_notifications_count, so with both
    // absent the error names iv_notifications.
    missingId: {
      id = R.id.iv_notifications;
      ImageView ivNotifications = rootView.findViewById(id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.tv_notifications_count;
      TextView tvNotificationsCount = rootView.findViewById(id);
      if (tvNotificationsCount == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new MenuItemNotificationsLayoutBinding((FrameLayout) rootView, ivNotifications, tvNotificationsCount);
    }
    // The numeric id still held in id is mapped to its resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
