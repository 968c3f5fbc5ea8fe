/*
 * Binds the nineteen child views of the retailer-detail layout, and its ScrollView root, to public
 * final fields. inflate loads R.layout.fragment_retailer_detail and gives the root to bind. bind
 * looks up every child in field order and calls the private constructor only when all nineteen
 * were found. The first missing id stops bind and becomes a NullPointerException naming that id,
 * so no half-filled instance is ever built. The root is cast to ScrollView, and the other fields
 * hold views found beneath it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentRetailerDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressPlaceHolderTextView;

  @NonNull
  public final ConstraintLayout barcodeConstraintLayout;

  @NonNull
  public final ImageView barcodeIconImageView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView barcodeNumberTextView;

  /**
   * Typed as ImageView despite its name, because bind looks it up as an ImageView. Treating it as
   * a Button would fail the cast.
   */
  @NonNull
  public final ImageView cancelFullScreenButton;

  @NonNull
  public final TextView enlargeBarcodeTextView;

  @NonNull
  public final Button goToManageScreenButton;

  @NonNull
  public final Button goToPaymentButton;

  @NonNull
  public final Button goToTicketButton;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting is applied to the views it
   * references. It is held here so callers can show or hide those views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView paymentAmountPlaceHolderTextView;

  @NonNull
  public final TextView paymentAmountTextView;

  @NonNull
  public final TextView paymentToOrgTextView;

  @NonNull
  public final TextView paymentToPlaceHolderTextView;

  @NonNull
  public final TextView retailerDetailAddressTextView;

  @NonNull
  public final TextView retailerDetailTicketTextView;

  @NonNull
  public final ConstraintLayout retailerDetailsConstraintLayout;

  @NonNull
  public final TextView retailerDetailsSubtitleTextView;

  private FragmentRetailerDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressPlaceHolderTextView,
      @NonNull ConstraintLayout barcodeConstraintLayout, @NonNull ImageView barcodeIconImageView,
      @NonNull ImageView barcodeImageView, @NonNull TextView barcodeNumberTextView,
      @NonNull ImageView cancelFullScreenButton, @NonNull TextView enlargeBarcodeTextView,
      @NonNull Button goToManageScreenButton, @NonNull Button goToPaymentButton,
      @NonNull Button goToTicketButton, @NonNull Group group,
      @NonNull TextView paymentAmountPlaceHolderTextView, @NonNull TextView paymentAmountTextView,
      @NonNull TextView paymentToOrgTextView, @NonNull TextView paymentToPlaceHolderTextView,
      @NonNull TextView retailerDetailAddressTextView,
      @NonNull TextView retailerDetailTicketTextView,
      @NonNull ConstraintLayout retailerDetailsConstraintLayout,
      @NonNull TextView retailerDetailsSubtitleTextView) {
    this.rootView = rootView;
    this.addressPlaceHolderTextView = addressPlaceHolderTextView;
    this.barcodeConstraintLayout = barcodeConstraintLayout;
    this.barcodeIconImageView = barcodeIconImageView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeNumberTextView = barcodeNumberTextView;
    this.cancelFullScreenButton = cancelFullScreenButton;
    this.enlargeBarcodeTextView = enlargeBarcodeTextView;
    this.goToManageScreenButton = goToManageScreenButton;
    this.goToPaymentButton = goToPaymentButton;
    this.goToTicketButton = goToTicketButton;
    this.group = group;
    this.paymentAmountPlaceHolderTextView = paymentAmountPlaceHolderTextView;
    this.paymentAmountTextView = paymentAmountTextView;
    this.paymentToOrgTextView = paymentToOrgTextView;
    this.paymentToPlaceHolderTextView = paymentToPlaceHolderTextView;
    this.retailerDetailAddressTextView = retailerDetailAddressTextView;
    this.retailerDetailTicketTextView = retailerDetailTicketTextView;
    this.retailerDetailsConstraintLayout = retailerDetailsConstraintLayout;
    this.retailerDetailsSubtitleTextView = retailerDetailsSubtitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; the
    // optional attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_retailer_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids here come from two R classes, co.tallato.R and org.sdmts.pronto.R. Moving a view
      // between layouts or modules means checking which class its id is read from.
      id = R.id.addressPlaceHolderTextView;
      // Every lookup assigns id first, so after any break the variable names the view that was
      // missing.
      TextView addressPlaceHolderTextView = rootView.findViewById(id);
      if (addressPlaceHolderTextView == null) {
        break missingId;
      }

      // This id and the one before it are read from co.tallato.R. The next eight come from the
      // second R class.
      id = R.id.barcodeConstraintLayout;
      ConstraintLayout barcodeConstraintLayout = rootView.findViewById(id);
      if (barcodeConstraintLayout == null) {
        break missingId;
      }

      // Counted over all nineteen lookups, six ids come from co.tallato.R: the two placeholders
      // before and after paymentToOrg, addressPlaceHolder, both ConstraintLayouts and group. The
      // other thirteen come from the second R class.
      id = org.sdmts.pronto.R.id.barcodeIconImageView;
      ImageView barcodeIconImageView = rootView.findViewById(id);
      if (barcodeIconImageView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.barcodeImageView;
      ImageView barcodeImageView = rootView.findViewById(id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.barcodeNumberTextView;
      TextView barcodeNumberTextView = rootView.findViewById(id);
      if (barcodeNumberTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cancelFullScreenButton;
      // Found as an ImageView, matching the field type. If the layout declares a type that is not
      // an ImageView, the assignment throws ClassCastException rather than returning null.
      ImageView cancelFullScreenButton = rootView.findViewById(id);
      if (cancelFullScreenButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.enlargeBarcodeTextView;
      TextView enlargeBarcodeTextView = rootView.findViewById(id);
      if (enlargeBarcodeTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.goToManageScreenButton;
      Button goToManageScreenButton = rootView.findViewById(id);
      if (goToManageScreenButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.goToPaymentButton;
      Button goToPaymentButton = rootView.findViewById(id);
      if (goToPaymentButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.goToTicketButton;
      Button goToTicketButton = rootView.findViewById(id);
      if (goToTicketButton == null) {
        break missingId;
      }

      // The Group id is read from co.tallato.R, unlike the three buttons before it.
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      // Back to co.tallato.R for this placeholder. paymentAmountTextView, which follows, reads its
      // id from the second R class.
      id = R.id.paymentAmountPlaceHolderTextView;
      TextView paymentAmountPlaceHolderTextView = rootView.findViewById(id);
      if (paymentAmountPlaceHolderTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.paymentAmountTextView;
      TextView paymentAmountTextView = rootView.findViewById(id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.paymentToOrgTextView;
      TextView paymentToOrgTextView = rootView.findViewById(id);
      if (paymentToOrgTextView == null) {
        break missingId;
      }

      // Another co.tallato.R id, placed between two lookups that use the second R class.
      id = R.id.paymentToPlaceHolderTextView;
      TextView paymentToPlaceHolderTextView = rootView.findViewById(id);
      if (paymentToPlaceHolderTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.retailerDetailAddressTextView;
      TextView retailerDetailAddressTextView = rootView.findViewById(id);
      if (retailerDetailAddressTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.retailerDetailTicketTextView;
      TextView retailerDetailTicketTextView = rootView.findViewById(id);
      if (retailerDetailTicketTextView == null) {
        break missingId;
      }

      // The last id read from co.tallato.R. Only the subtitle lookup remains after it.
      id = R.id.retailerDetailsConstraintLayout;
      ConstraintLayout retailerDetailsConstraintLayout = rootView.findViewById(id);
      if (retailerDetailsConstraintLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.retailerDetailsSubtitleTextView;
      TextView retailerDetailsSubtitleTextView = rootView.findViewById(id);
      if (retailerDetailsSubtitleTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. A root that is not a ScrollView throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentRetailerDetailBinding((ScrollView) rootView, addressPlaceHolderTextView,
          barcodeConstraintLayout, barcodeIconImageView, barcodeImageView, barcodeNumberTextView,
          cancelFullScreenButton, enlargeBarcodeTextView, goToManageScreenButton,
          goToPaymentButton, goToTicketButton, group, paymentAmountPlaceHolderTextView,
          paymentAmountTextView, paymentToOrgTextView, paymentToPlaceHolderTextView,
          retailerDetailAddressTextView, retailerDetailTicketTextView,
          retailerDetailsConstraintLayout, retailerDetailsSubtitleTextView);
    }
    // getResourceName converts the saved id into its full resource name for the message. For
    // example, a missing group view reports the name of R.id.group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
