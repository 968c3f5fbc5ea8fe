/*
 * Binds a purchase history card layout whose root is a CardView, exposing the root and six child
 * views as typed fields. Both inflate overloads inflate the layout against an optional parent
 * without letting the inflater attach it, then optionally add it themselves, and pass the new root
 * to bind. bind casts the root, looks up each child by id in order, and throws naming the first id
 * it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView cvPurchaseItem;

  @NonNull
  public final LinearLayout llItemPurchaseHistory;

  @NonNull
  public final TextView receiptTotal;

  @NonNull
  public final TextView refNumber;

  @NonNull
  public final TextView timePurchased;

  @NonNull
  public final TextView tvDatePurchased;

  @NonNull
  public final TextView tvTotalTile;

  private PurchaseHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cvPurchaseItem,
      @NonNull LinearLayout llItemPurchaseHistory, @NonNull TextView receiptTotal,
      @NonNull TextView refNumber, @NonNull TextView timePurchased,
      @NonNull TextView tvDatePurchased, @NonNull TextView tvTotalTile) {
    this.rootView = rootView;
    this.cvPurchaseItem = cvPurchaseItem;
    this.llItemPurchaseHistory = llItemPurchaseHistory;
    this.receiptTotal = receiptTotal;
    this.refNumber = refNumber;
    this.timePurchased = timePurchased;
    this.tvDatePurchased = tvDatePurchased;
    this.tvTotalTile = tvTotalTile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card with no parent, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the view unattached.
    View root = inflater.inflate(R.layout.purchase_history_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast happens outside any id check, so a root that is not a CardView fails with a
      // ClassCastException rather than the missing-view error.
      CardView cvPurchaseItem = (CardView) rootView;

      id = R.id.llItemPurchaseHistory;
      LinearLayout llItemPurchaseHistory = rootView.findViewById(id);
      if (llItemPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.receiptTotal;
      TextView receiptTotal = rootView.findViewById(id);
      if (receiptTotal == null) {
        break missingId;
      }

      id = R.id.refNumber;
      TextView refNumber = rootView.findViewById(id);
      if (refNumber == null) {
        break missingId;
      }

      id = R.id.timePurchased;
      TextView timePurchased = rootView.findViewById(id);
      if (timePurchased == null) {
        break missingId;
      }

      id = R.id.tv_date_purchased;
      TextView tvDatePurchased = rootView.findViewById(id);
      if (tvDatePurchased == null) {
        break missingId;
      }

      id = R.id.tvTotalTile;
      TextView tvTotalTile = rootView.findViewById(id);
      if (tvTotalTile == null) {
        break missingId;
      }

      // Casting again here yields the rootView field; the first two arguments refer to one view.
      return new PurchaseHistoryItemBinding((CardView) rootView, cvPurchaseItem, llItemPurchaseHistory,
          receiptTotal, refNumber, timePurchased, tvDatePurchased, tvTotalTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
