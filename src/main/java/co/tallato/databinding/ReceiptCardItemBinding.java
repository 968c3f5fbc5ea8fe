/*
 * Binds a receipt card row whose root is a LinearLayout, exposing four child TextViews and the
 * root itself as fields. inflate builds the row against an optional parent, attaches it only on
 * request, and calls bind, which finds each child by id in order and throws naming the first one
 * missing.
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

public final class ReceiptCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTotal;

  @NonNull
  public final TextView cardTypeUsed;

  /**
   * Same object as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final LinearLayout llReceiptCardItem;

  @NonNull
  public final TextView receiptLastFourOfCard;

  @NonNull
  public final TextView stars;

  private ReceiptCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTotal,
      @NonNull TextView cardTypeUsed, @NonNull LinearLayout llReceiptCardItem,
      @NonNull TextView receiptLastFourOfCard, @NonNull TextView stars) {
    this.rootView = rootView;
    this.cardTotal = cardTotal;
    this.cardTypeUsed = cardTypeUsed;
    this.llReceiptCardItem = llReceiptCardItem;
    this.receiptLastFourOfCard = receiptLastFourOfCard;
    this.stars = stars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipt_card_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptCardItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.cardTotal;
      TextView cardTotal = rootView.findViewById(id);
      if (cardTotal == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cardTypeUsed;
      TextView cardTypeUsed = rootView.findViewById(id);
      if (cardTypeUsed == null) {
        break missingId;
      }

      // No id is set for this step because the root is used directly; a root of another type fails
      // here with a ClassCastException, not the missing-view message.
      LinearLayout llReceiptCardItem = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.receiptLastFourOfCard;
      TextView receiptLastFourOfCard = rootView.findViewById(id);
      if (receiptLastFourOfCard == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.stars;
      TextView stars = rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      return new ReceiptCardItemBinding((LinearLayout) rootView, cardTotal, cardTypeUsed,
          llReceiptCardItem, receiptLastFourOfCard, stars);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view, for example receiptLastFourOfCard when that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
