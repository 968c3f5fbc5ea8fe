/*
 * Binds the seven child views of the receipt layout, and its NestedScrollView root, to public
 * final fields. inflate loads R.layout.fragment_receipt and hands the root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only if all of them are found;
 * otherwise it throws a NullPointerException naming the first missing id. getRoot returns the same
 * object bind was given, so the caller adds that view, or lets inflate add it, to the screen.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. Only the constructor sets it, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar barcodeDetailProgressBar;

  /**
   * Kept as a plain View because bind asks for no narrower type, so a caller needing a subclass
   * must cast it.
   */
  @NonNull
  public final View fareMediumBorderView;

  @NonNull
  public final TextView fareMediumCardNameTextView;

  @NonNull
  public final TextView fareMediumCardNumberTextView;

  @NonNull
  public final TextView orderNumberTextView;

  /**
   * The list view itself. Its adapter and layout manager are not set here, so the caller must
   * supply them before it shows rows.
   */
  @NonNull
  public final RecyclerView orderReceiptRecycler;

  @NonNull
  public final Button receiptCompleteTransactionButton;

  private FragmentReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar barcodeDetailProgressBar, @NonNull View fareMediumBorderView,
      @NonNull TextView fareMediumCardNameTextView, @NonNull TextView fareMediumCardNumberTextView,
      @NonNull TextView orderNumberTextView, @NonNull RecyclerView orderReceiptRecycler,
      @NonNull Button receiptCompleteTransactionButton) {
    this.rootView = rootView;
    this.barcodeDetailProgressBar = barcodeDetailProgressBar;
    this.fareMediumBorderView = fareMediumBorderView;
    this.fareMediumCardNameTextView = fareMediumCardNameTextView;
    this.fareMediumCardNumberTextView = fareMediumCardNumberTextView;
    this.orderNumberTextView = orderNumberTextView;
    this.orderReceiptRecycler = orderReceiptRecycler;
    this.receiptCompleteTransactionButton = receiptCompleteTransactionButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; bind
    // relies on getting that root.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Most ids here come from org.sdmts.pronto.R while the layout comes from co.tallato.R. Each
    // id must match the one in the inflated layout, or findViewById returns null and bind throws.
    missingId: {
      // If this first lookup fails, id already holds this view's id when the block is left, so the
      // error names it.
      id = org.sdmts.pronto.R.id.barcodeDetailProgressBar;
      ProgressBar barcodeDetailProgressBar = rootView.findViewById(id);
      if (barcodeDetailProgressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareMediumBorderView;
      View fareMediumBorderView = rootView.findViewById(id);
      if (fareMediumBorderView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareMediumCardNameTextView;
      TextView fareMediumCardNameTextView = rootView.findViewById(id);
      if (fareMediumCardNameTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareMediumCardNumberTextView;
      TextView fareMediumCardNumberTextView = rootView.findViewById(id);
      if (fareMediumCardNumberTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.orderNumberTextView;
      TextView orderNumberTextView = rootView.findViewById(id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.orderReceiptRecycler;
      RecyclerView orderReceiptRecycler = rootView.findViewById(id);
      if (orderReceiptRecycler == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.receiptCompleteTransactionButton;
      Button receiptCompleteTransactionButton = rootView.findViewById(id);
      if (receiptCompleteTransactionButton == null) {
        break missingId;
      }

      // The lookups above never check the root's type, so a root that is not a NestedScrollView
      // throws ClassCastException here, after every child was found.
      return new FragmentReceiptBinding((NestedScrollView) rootView, barcodeDetailProgressBar,
          fareMediumBorderView, fareMediumCardNameTextView, fareMediumCardNumberTextView,
          orderNumberTextView, orderReceiptRecycler, receiptCompleteTransactionButton);
    }
    // Reached only through a break, with id set by the lookup that failed. The message ends with
    // the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
