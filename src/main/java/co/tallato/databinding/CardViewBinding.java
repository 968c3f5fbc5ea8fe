/*
 * Holds typed references to the views of the payment card layout, whose root is a CardView. bind
 * casts the root, looks up four children in a fixed order and throws on the first missing one;
 * otherwise it builds the binding. Either inflate overload reaches bind after inflating.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, so it equals what getRoot returns.
   */
  @NonNull
  public final CardView cvPaymentCard;

  /**
   * Contains card type icon
   */
  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardExpiration;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Private, so instances come only from bind, after every reference has passed its null check.
   */
  private CardViewBinding(@NonNull CardView rootView, @NonNull CardView cvPaymentCard,
      @NonNull ImageView ivCardType, @NonNull TextView tvCardExpiration,
      @NonNull TextView tvCardLabel, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.cvPaymentCard = cvPaymentCard;
    this.ivCardType = ivCardType;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardLabel = tvCardLabel;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      CardView cvPaymentCard = (CardView) rootView;

      // Every id here comes from co.tallato.R. The checks stop at the first null, and that id is
      // the one reported.
      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tv_card_expiration;
      TextView tvCardExpiration = rootView.findViewById(id);
      if (tvCardExpiration == null) {
        break missingId;
      }

      id = R.id.tv_card_label;
      TextView tvCardLabel = rootView.findViewById(id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      return new CardViewBinding((CardView) rootView, cvPaymentCard, ivCardType, tvCardExpiration,
          tvCardLabel, tvCardNumber);
    }
    // Reached only by a break, so id holds the first lookup that came back null. With
    // tv_card_label missing, the message names tv_card_label, and the later tv_card_number is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
