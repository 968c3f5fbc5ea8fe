/*
 * Binds the retailer search screen: a zip code field and its container, a distance spinner, a
 * search button, a result list, an empty-state layout, a location card, and title and label views,
 * all on a NestedScrollView root. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves fourteen children in a fixed order and throws on the first one missing, so a
 * returned instance has every field set. Nothing is cached: each bind call does fresh lookups and
 * returns a new object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelectRetailerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectRetailer;

  @NonNull
  public final Spinner distanceSpinner;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final EmptyStateLayout emptyStateLayoutSelectRetailer;

  @NonNull
  public final CardView locationCardView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView paymentLocationTextView;

  @NonNull
  public final RecyclerView retailersListRecyclerView;

  @NonNull
  public final Button searchRetailerButton;

  @NonNull
  public final TextView selectRetailerTitleTextView;

  /**
   * Typed as TextInputEditText, the editable field, while zipCodeTextInputLayout holds the
   * TextInputLayout around it.
   */
  @NonNull
  public final TextInputEditText zipCodeEditTextLayout;

  @NonNull
  public final TextInputLayout zipCodeTextInputLayout;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentSelectRetailerBinding(@NonNull NestedScrollView rootView,
      @NonNull View borderView, @NonNull ImageView cancelImageView,
      @NonNull ConstraintLayout constraintLayoutSelectRetailer, @NonNull Spinner distanceSpinner,
      @NonNull TextView distanceTextView, @NonNull EmptyStateLayout emptyStateLayoutSelectRetailer,
      @NonNull CardView locationCardView, @NonNull ImageView locationImageView,
      @NonNull TextView paymentLocationTextView, @NonNull RecyclerView retailersListRecyclerView,
      @NonNull Button searchRetailerButton, @NonNull TextView selectRetailerTitleTextView,
      @NonNull TextInputEditText zipCodeEditTextLayout,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.cancelImageView = cancelImageView;
    this.constraintLayoutSelectRetailer = constraintLayoutSelectRetailer;
    this.distanceSpinner = distanceSpinner;
    this.distanceTextView = distanceTextView;
    this.emptyStateLayoutSelectRetailer = emptyStateLayoutSelectRetailer;
    this.locationCardView = locationCardView;
    this.locationImageView = locationImageView;
    this.paymentLocationTextView = paymentLocationTextView;
    this.retailersListRecyclerView = retailersListRecyclerView;
    this.searchRetailerButton = searchRetailerButton;
    this.selectRetailerTitleTextView = selectRetailerTitleTextView;
    this.zipCodeEditTextLayout = zipCodeEditTextLayout;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens below through addView, so parent must be
    // non-null whenever attachToParent is true. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_select_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root even after it has been added to parent, so a missing child throws
    // while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRetailerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids here come from both co.tallato.R and org.sdmts.pronto.R. Each id must match the class
      // it is read from, or the lookup returns null.
      id = R.id.borderView;
      // findViewById also checks rootView itself, so the root would satisfy this lookup if it
      // carried this id.
      View borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cancelImageView;
      // findViewById's result type is inferred from this variable. A view of another class under
      // this id throws ClassCastException here rather than the missing-view error.
      ImageView cancelImageView = rootView.findViewById(id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.constraintLayoutSelectRetailer;
      ConstraintLayout constraintLayoutSelectRetailer = rootView.findViewById(id);
      if (constraintLayoutSelectRetailer == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.distanceSpinner;
      Spinner distanceSpinner = rootView.findViewById(id);
      if (distanceSpinner == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.emptyStateLayoutSelectRetailer;
      EmptyStateLayout emptyStateLayoutSelectRetailer = rootView.findViewById(id);
      if (emptyStateLayoutSelectRetailer == null) {
        break missingId;
      }

      // Example of reporting order: if borderView through emptyStateLayoutSelectRetailer are all
      // found but locationCardView is not, id still holds R.id.locationCardView at the break, and
      // the message names it.
      id = R.id.locationCardView;
      CardView locationCardView = rootView.findViewById(id);
      if (locationCardView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.locationImageView;
      ImageView locationImageView = rootView.findViewById(id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.paymentLocationTextView;
      TextView paymentLocationTextView = rootView.findViewById(id);
      if (paymentLocationTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.retailersListRecyclerView;
      RecyclerView retailersListRecyclerView = rootView.findViewById(id);
      if (retailersListRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.searchRetailerButton;
      Button searchRetailerButton = rootView.findViewById(id);
      if (searchRetailerButton == null) {
        break missingId;
      }

      id = R.id.selectRetailerTitleTextView;
      TextView selectRetailerTitleTextView = rootView.findViewById(id);
      if (selectRetailerTitleTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.zipCodeEditTextLayout;
      TextInputEditText zipCodeEditTextLayout = rootView.findViewById(id);
      if (zipCodeEditTextLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = rootView.findViewById(id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after every lookup succeeds. A root of another type
      // passes all fourteen checks and then throws ClassCastException here.
      return new FragmentSelectRetailerBinding((NestedScrollView) rootView, borderView,
          cancelImageView, constraintLayoutSelectRetailer, distanceSpinner, distanceTextView,
          emptyStateLayoutSelectRetailer, locationCardView, locationImageView, paymentLocationTextView,
          retailersListRecyclerView, searchRetailerButton, selectRetailerTitleTextView,
          zipCodeEditTextLayout, zipCodeTextInputLayout);
    }
    // The name is resolved through the root view's own Resources, giving the package:id/entry form
    // of whichever id broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
