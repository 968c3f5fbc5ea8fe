/*
 * Binds order_history_item, a CardView row holding a date text, an item layout, an order status
 * text, a tickets LinearLayout and a total text. inflate builds the tree and passes its root to
 * bind, which checks children in field order, stops at the first one not found and throws with its
 * resource name. When all are found, the private constructor stores them, so every public field is
 * non-null.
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

public final class OrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by findViewById.
   */
  @NonNull
  public final CardView cvPurchaseItem;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final LinearLayout llItemPurchaseHistory;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final LinearLayout ticketsView;

  @NonNull
  public final TextView totalTextView;

  private OrderHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cvPurchaseItem,
      @NonNull TextView dateTimeTextView, @NonNull LinearLayout llItemPurchaseHistory,
      @NonNull TextView textViewOrderStatus, @NonNull LinearLayout ticketsView,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.cvPurchaseItem = cvPurchaseItem;
    this.dateTimeTextView = dateTimeTextView;
    this.llItemPurchaseHistory = llItemPurchaseHistory;
    this.textViewOrderStatus = textViewOrderStatus;
    this.ticketsView = ticketsView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the CardView itself rather than parent.
    // With attachToParent true the method adds it to parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If ticketsView is missing, id already equals the ticketsView
    // id when the break leaves the block, and the three earlier lookups have passed.
    int id;
    missingId: {
      CardView cvPurchaseItem = (CardView) rootView;

      id = org.sdmts.pronto.R.id.dateTimeTextView;
      TextView dateTimeTextView = rootView.findViewById(org.sdmts.pronto.R.id.dateTimeTextView);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.llItemPurchaseHistory;
      LinearLayout llItemPurchaseHistory = rootView.findViewById(R.id.llItemPurchaseHistory);
      if (llItemPurchaseHistory == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewOrderStatus;
      TextView textViewOrderStatus = rootView.findViewById(org.sdmts.pronto.R.id.textViewOrderStatus);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ticketsView;
      LinearLayout ticketsView = rootView.findViewById(org.sdmts.pronto.R.id.ticketsView);
      if (ticketsView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(org.sdmts.pronto.R.id.totalTextView);
      if (totalTextView == null) {
        break missingId;
      }

      return new OrderHistoryItemBinding((CardView) rootView, cvPurchaseItem, dateTimeTextView,
          llItemPurchaseHistory, textViewOrderStatus, ticketsView, totalTextView);
    }
    // getResourceName gives the id's name rather than its number, so the exception message can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
