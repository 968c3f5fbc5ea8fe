/*
 * Binds the subscriptions_row_item layout: a CardView root holding name, price, status and error
 * text views and a Button. Inflating always ends in bind. bind looks up the five children by id
 * from org.sdmts.pronto.R and throws a NullPointerException naming the first one missing. The root
 * also serves as subscriptionLayout, so that field and getRoot return the same CardView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class SubscriptionsRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final Button negativeActionButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView subscriptionErrorStatus;

  /**
   * Not found by id: bind stores the root itself here.
   */
  @NonNull
  public final CardView subscriptionLayout;

  @NonNull
  public final TextView subscriptionStatusInfo;

  private SubscriptionsRowItemBinding(@NonNull CardView rootView,
      @NonNull TextView nameTextView, @NonNull Button negativeActionButton,
      @NonNull TextView priceTextView, @NonNull TextView subscriptionErrorStatus,
      @NonNull CardView subscriptionLayout, @NonNull TextView subscriptionStatusInfo) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.negativeActionButton = negativeActionButton;
    this.priceTextView = priceTextView;
    this.subscriptionErrorStatus = subscriptionErrorStatus;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionStatusInfo = subscriptionStatusInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscriptions_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is nameTextView, negativeActionButton, priceTextView,
      // subscriptionErrorStatus, then subscriptionStatusInfo. The error names whichever of these
      // fails first.
      id = org.sdmts.pronto.R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.negativeActionButton;
      Button negativeActionButton = rootView.findViewById(id);
      if (negativeActionButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subscriptionErrorStatus;
      TextView subscriptionErrorStatus = rootView.findViewById(id);
      if (subscriptionErrorStatus == null) {
        break missingId;
      }

      // The cast comes before the last lookup, so a root that is not a CardView throws
      // ClassCastException even if subscriptionStatusInfo is missing.
      CardView subscriptionLayout = (CardView) rootView;

      id = org.sdmts.pronto.R.id.subscriptionStatusInfo;
      TextView subscriptionStatusInfo = rootView.findViewById(id);
      if (subscriptionStatusInfo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once, through the earlier cast, as
      // subscriptionLayout.
      return new SubscriptionsRowItemBinding((CardView) rootView, nameTextView, negativeActionButton,
          priceTextView, subscriptionErrorStatus, subscriptionLayout, subscriptionStatusInfo);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
