/*
 * Gives typed access to the no_virtual_fare_medium_view layout: a LinearLayout root with two
 * buttons, a CircleBorderImageView, an inner LinearLayout and a text view. inflate creates the
 * layout and hands its root to bind. bind finds each child by id in field order and fills the
 * final fields only when all five are present. The first child that cannot be found makes bind
 * throw a NullPointerException that names its id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NoVirtualFareMediumViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUseTicketsNoFareMedium;

  @NonNull
  public final CircleBorderImageView imageViewNoFareMedium;

  @NonNull
  public final LinearLayout llNoTicketsText;

  @NonNull
  public final LinearLayout llNoVirtualFareMedium;

  /**
   * One of the two buttons in this layout. Its id is looked up separately from
   * btnUseTicketsNoFareMedium, so each must exist in the layout.
   */
  @NonNull
  public final Button transferVirtualCardButton;

  @NonNull
  public final TextView tvNoFareMedium1;

  private NoVirtualFareMediumViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUseTicketsNoFareMedium,
      @NonNull CircleBorderImageView imageViewNoFareMedium,
      @NonNull LinearLayout llNoTicketsText, @NonNull LinearLayout llNoVirtualFareMedium,
      @NonNull Button transferVirtualCardButton, @NonNull TextView tvNoFareMedium1) {
    this.rootView = rootView;
    this.btnUseTicketsNoFareMedium = btnUseTicketsNoFareMedium;
    this.imageViewNoFareMedium = imageViewNoFareMedium;
    this.llNoTicketsText = llNoTicketsText;
    this.llNoVirtualFareMedium = llNoVirtualFareMedium;
    this.transferVirtualCardButton = transferVirtualCardButton;
    this.tvNoFareMedium1 = tvNoFareMedium1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVirtualFareMediumViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoVirtualFareMediumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.no_virtual_fare_medium_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoVirtualFareMediumViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception after the block names the view that
    // broke out.
    missingId: {
      id = R.id.btn_use_tickets_no_fare_medium;
      Button btnUseTicketsNoFareMedium = rootView.findViewById(R.id.btn_use_tickets_no_fare_medium);
      if (btnUseTicketsNoFareMedium == null) {
        break missingId;
      }

      // Ids here come from both co.tallato.R and org.sdmts.pronto.R. Each must match the id the
      // layout gives that view.
      id = org.sdmts.pronto.R.id.imageViewNoFareMedium;
      CircleBorderImageView imageViewNoFareMedium = rootView.findViewById(org.sdmts.pronto.R.id.imageViewNoFareMedium);
      if (imageViewNoFareMedium == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.ll_no_tickets_text;
      LinearLayout llNoTicketsText = rootView.findViewById(org.sdmts.pronto.R.id.ll_no_tickets_text);
      if (llNoTicketsText == null) {
        break missingId;
      }

      // The root doubles as this field and is not looked up. A root of another type throws
      // ClassCastException here.
      LinearLayout llNoVirtualFareMedium = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.transferVirtualCardButton;
      Button transferVirtualCardButton = rootView.findViewById(org.sdmts.pronto.R.id.transferVirtualCardButton);
      if (transferVirtualCardButton == null) {
        break missingId;
      }

      id = R.id.tv_no_fare_medium_1;
      TextView tvNoFareMedium1 = rootView.findViewById(R.id.tv_no_fare_medium_1);
      if (tvNoFareMedium1 == null) {
        break missingId;
      }

      return new NoVirtualFareMediumViewBinding((LinearLayout) rootView,
          btnUseTicketsNoFareMedium, imageViewNoFareMedium, llNoTicketsText, llNoVirtualFareMedium,
          transferVirtualCardButton, tvNoFareMedium1);
    }
    // For example, a layout lacking tv_no_fare_medium_1 passes the four earlier lookups and then
    // reports that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
