/*
 * Holds typed references to the views of the voucher-redeem fragment layout, so callers reach each
 * child without repeating ID lookups. The two inflate overloads build the layout and pass its root
 * to bind. bind is also usable on a root inflated elsewhere: it finds each of the ten child views
 * by ID, casts it, and hands them all to the private constructor. If any child is absent, bind
 * throws a NullPointerException naming that resource, so an instance exists only when every child
 * was found. All fields are final and set once, which fixes each instance to one inflated view
 * tree.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.voucher_redeem.widgets.VoucherCodeView;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentVoucherRedeemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final TextView failureMessage;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout pinLayout;

  @NonNull
  public final ProgressViewLayout progressBar;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final Button viewTicketsButton;

  @NonNull
  public final VoucherCodeView voucherCode;

  @NonNull
  public final TextView voucherCodeSuccess;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentVoucherRedeemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckMarkView checkmark, @NonNull TextView failureMessage, @NonNull TextView message,
      @NonNull RelativeLayout pinLayout, @NonNull ProgressViewLayout progressBar,
      @NonNull RelativeLayout successLayout, @NonNull TextView successMessage,
      @NonNull Button viewTicketsButton, @NonNull VoucherCodeView voucherCode,
      @NonNull TextView voucherCodeSuccess) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.failureMessage = failureMessage;
    this.message = message;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.successMessage = successMessage;
    this.viewTicketsButton = viewTicketsButton;
    this.voucherCode = voucherCode;
    this.voucherCodeSuccess = voucherCodeSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root rather than the parent. The parent still supplies the root's
    // LayoutParams. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voucher_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRedeemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below reports.
    int id;
    // Each failed lookup breaks out of this block; the block's last statement returns, so control
    // reaches the code after it only through a break.
    missingId: {
      id = org.sdmts.pronto.R.id.checkmark;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view found under this ID has another type.
      CheckMarkView checkmark = (CheckMarkView) rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if checkmark exists
      // but failureMessage does not, id holds failureMessage's ID and the eight later views are
      // never checked.
      id = org.sdmts.pronto.R.id.failureMessage;
      TextView failureMessage = (TextView) rootView.findViewById(id);
      if (failureMessage == null) {
        break missingId;
      }

      id = co.tallato.sdk.R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.pinLayout;
      RelativeLayout pinLayout = (RelativeLayout) rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = co.tallato.data.R.id.progressBar;
      ProgressViewLayout progressBar = (ProgressViewLayout) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.successLayout;
      RelativeLayout successLayout = (RelativeLayout) rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.successMessage;
      TextView successMessage = (TextView) rootView.findViewById(id);
      if (successMessage == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.viewTicketsButton;
      Button viewTicketsButton = (Button) rootView.findViewById(id);
      if (viewTicketsButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.voucherCode;
      VoucherCodeView voucherCode = (VoucherCodeView) rootView.findViewById(id);
      if (voucherCode == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.voucherCodeSuccess;
      TextView voucherCodeSuccess = (TextView) rootView.findViewById(id);
      if (voucherCodeSuccess == null) {
        break missingId;
      }

      // The root is cast only here, after all ten children were found, so a root that is not a
      // FrameLayout fails with ClassCastException at this step.
      return new FragmentVoucherRedeemBinding((FrameLayout) rootView, checkmark, failureMessage,
          message, pinLayout, progressBar, successLayout, successMessage, viewTicketsButton,
          voucherCode, voucherCodeSuccess);
    }
    // getResourceName gives the full package:type/entry name, so a missing pinLayout yields a
    // message ending in ":id/pinLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
