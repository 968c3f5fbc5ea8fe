/*
 * Binds order_receipt_item_row, a CardView holding a date, a receipt type, amount, discount,
 * subtotal and total texts, two LinearLayouts for order items and payments, and three plain
 * separator views. inflate creates the tree and hands its root to bind. bind looks up fifteen
 * children by id, one after another, and throws on the first that is absent. No field here aliases
 * the root; the CardView is reachable only through getRoot.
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

public final class OrderReceiptItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  /**
   * Both list layouts are assigned as LinearLayout, so the views with these ids must be
   * LinearLayout or a subclass for the generic findViewById result to be accepted.
   */
  @NonNull
  public final LinearLayout orderItemListLayout;

  @NonNull
  public final LinearLayout paymentListLayout;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView receiptTypeTextView;

  /**
   * Separators are typed as plain View, so any widget class with this id satisfies bind; the
   * binding exposes only View methods for them.
   */
  @NonNull
  public final View separatorPayment;

  @NonNull
  public final View separatorTotal;

  @NonNull
  public final View seperatorOrderItem;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalTextview;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalTextView;

  private OrderReceiptItemRowBinding(@NonNull CardView rootView, @NonNull TextView amountLabel,
      @NonNull TextView dateTimeTextView, @NonNull TextView discount,
      @NonNull TextView discountLabel, @NonNull LinearLayout orderItemListLayout,
      @NonNull LinearLayout paymentListLayout, @NonNull TextView paymentMethodLabel,
      @NonNull TextView receiptTypeTextView, @NonNull View separatorPayment,
      @NonNull View separatorTotal, @NonNull View seperatorOrderItem,
      @NonNull TextView subtotalLabel, @NonNull TextView subtotalTextview,
      @NonNull TextView totalLabel, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateTimeTextView = dateTimeTextView;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.orderItemListLayout = orderItemListLayout;
    this.paymentListLayout = paymentListLayout;
    this.paymentMethodLabel = paymentMethodLabel;
    this.receiptTypeTextView = receiptTypeTextView;
    this.separatorPayment = separatorPayment;
    this.separatorTotal = separatorTotal;
    this.seperatorOrderItem = seperatorOrderItem;
    this.subtotalLabel = subtotalLabel;
    this.subtotalTextview = subtotalTextview;
    this.totalLabel = totalLabel;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReceiptItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReceiptItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, sets the layout parameters of the CardView root. The inflater does not
    // attach it; attachment is decided by attachToParent below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.order_receipt_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReceiptItemRowBinding bind(@NonNull View rootView) {
    // Before each findViewById the matching id is stored here, so the value left after a break
    // names the lookup that came back null. Lookups run in field order: a layout missing both
    // discountLabel and totalLabel reports discountLabel, the fourth check.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = rootView.findViewById(R.id.amountLabel);
      if (amountLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.dateTimeTextView;
      TextView dateTimeTextView = rootView.findViewById(org.sdmts.pronto.R.id.dateTimeTextView);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.discount;
      TextView discount = rootView.findViewById(org.sdmts.pronto.R.id.discount);
      if (discount == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.discountLabel;
      TextView discountLabel = rootView.findViewById(org.sdmts.pronto.R.id.discountLabel);
      if (discountLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.orderItemListLayout;
      LinearLayout orderItemListLayout = rootView.findViewById(org.sdmts.pronto.R.id.orderItemListLayout);
      if (orderItemListLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.paymentListLayout;
      LinearLayout paymentListLayout = rootView.findViewById(org.sdmts.pronto.R.id.paymentListLayout);
      if (paymentListLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = rootView.findViewById(R.id.paymentMethodLabel);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.receiptTypeTextView;
      TextView receiptTypeTextView = rootView.findViewById(org.sdmts.pronto.R.id.receiptTypeTextView);
      if (receiptTypeTextView == null) {
        break missingId;
      }

      id = R.id.separatorPayment;
      View separatorPayment = rootView.findViewById(R.id.separatorPayment);
      if (separatorPayment == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.separatorTotal;
      View separatorTotal = rootView.findViewById(org.sdmts.pronto.R.id.separatorTotal);
      if (separatorTotal == null) {
        break missingId;
      }

      id = R.id.seperatorOrderItem;
      View seperatorOrderItem = rootView.findViewById(R.id.seperatorOrderItem);
      if (seperatorOrderItem == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subtotalLabel;
      TextView subtotalLabel = rootView.findViewById(org.sdmts.pronto.R.id.subtotalLabel);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.subtotalTextview;
      TextView subtotalTextview = rootView.findViewById(org.sdmts.pronto.R.id.subtotalTextview);
      if (subtotalTextview == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = rootView.findViewById(R.id.totalLabel);
      if (totalLabel == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(org.sdmts.pronto.R.id.totalTextView);
      if (totalTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name. A
      // non-CardView root fails this cast with ClassCastException, even after all fifteen lookups
      // succeeded.
      return new OrderReceiptItemRowBinding((CardView) rootView, amountLabel, dateTimeTextView,
          discount, discountLabel, orderItemListLayout, paymentListLayout, paymentMethodLabel,
          receiptTypeTextView, separatorPayment, separatorTotal, seperatorOrderItem, subtotalLabel,
          subtotalTextview, totalLabel, totalTextView);
    }
    // Converts the stored numeric id into its resource name so the exception names the view, for
    // example an entry ending in id/separatorTotal when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
