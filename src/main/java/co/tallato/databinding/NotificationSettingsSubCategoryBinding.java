/*
 * Gives typed access to the notification_settings_sub_category layout, whose root LinearLayout
 * holds a text label and a SwitchCompat named subscribe. inflate builds the tree and defers to
 * bind. bind requires both children to exist under the root and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class NotificationSettingsSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subCategoryItemLinearLayout;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final SwitchCompat subscribe;

  private NotificationSettingsSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subCategoryItemLinearLayout, @NonNull TextView subCategoryText,
      @NonNull SwitchCompat subscribe) {
    this.rootView = rootView;
    this.subCategoryItemLinearLayout = subCategoryItemLinearLayout;
    this.subCategoryText = subCategoryText;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.notification_settings_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as subCategoryItemLinearLayout, so the two fields are one view; a root of
      // another class fails this cast with ClassCastException before any child is checked.
      LinearLayout subCategoryItemLinearLayout = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.subCategoryText;
      TextView subCategoryText = rootView.findViewById(org.sdmts.pronto.R.id.subCategoryText);
      if (subCategoryText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subscribe;
      SwitchCompat subscribe = rootView.findViewById(org.sdmts.pronto.R.id.subscribe);
      if (subscribe == null) {
        break missingId;
      }

      return new NotificationSettingsSubCategoryBinding((LinearLayout) rootView,
          subCategoryItemLinearLayout, subCategoryText, subscribe);
    }
    // Reached only through a break, so id holds the id of whichever lookup returned null;
    // subCategoryText is checked before subscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
