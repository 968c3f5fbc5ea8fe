/*
 * Wraps the card-blocked alert layout, whose root is a LinearLayout holding one required text
 * view, and exposes both views. inflate builds the tree, and bind finds notification_text under
 * the root; if that view is absent, bind throws a NullPointerException naming its id.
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

public final class CardBlockedAlertMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationText;

  private CardBlockedAlertMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlockedAlertMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlockedAlertMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_blocked_alert_message, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps the returned view as the
    // layout root, which bind casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBlockedAlertMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      return new CardBlockedAlertMessageBinding((LinearLayout) rootView, notificationText);
    }
    // Reached only through the break, so id always equals R.id.notification_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
