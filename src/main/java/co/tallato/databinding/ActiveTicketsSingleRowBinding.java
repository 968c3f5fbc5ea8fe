/*
 * Holds typed references to the views of the active_tickets_single_row layout, whose root is a
 * CardView. inflate builds the view tree detached, attaches it to a parent if asked, and then
 * hands the root to bind. bind looks up each required child by ID and throws if one is absent. The
 * root serves as both rootView and card.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ActiveTicketsSingleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout availableLl;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final TextView passType;

  @NonNull
  public final LinearLayout selectionOverlay;

  @NonNull
  public final LinearLayout singleProduct;

  private ActiveTicketsSingleRowBinding(@NonNull CardView rootView,
      @NonNull FrameLayout availableLl, @NonNull CardView card, @NonNull ImageView ivProductLogo,
      @NonNull TextView passType, @NonNull LinearLayout selectionOverlay,
      @NonNull LinearLayout singleProduct) {
    this.rootView = rootView;
    this.availableLl = availableLl;
    this.card = card;
    this.ivProductLogo = ivProductLogo;
    this.passType = passType;
    this.selectionOverlay = selectionOverlay;
    this.singleProduct = singleProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveTicketsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveTicketsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately afterwards, so the value returned here is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.active_tickets_single_row, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveTicketsSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of the labeled block therefore
    // leaves id naming the view that was not found. Because the lookups run in order, only the
    // first missing view is reported.
    missingId: {
      id = R.id.available_ll;
      FrameLayout availableLl = rootView.findViewById(R.id.available_ll);
      if (availableLl == null) {
        break missingId;
      }

      // card is not searched for. The root is cast directly, so a root that is not a CardView
      // fails with a ClassCastException instead of the missing-view error.
      CardView card = (CardView) rootView;

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = rootView.findViewById(R.id.iv_product_logo);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.pass_type;
      TextView passType = rootView.findViewById(R.id.pass_type);
      if (passType == null) {
        break missingId;
      }

      id = R.id.selection_overlay;
      LinearLayout selectionOverlay = rootView.findViewById(R.id.selection_overlay);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.single_product;
      LinearLayout singleProduct = rootView.findViewById(R.id.single_product);
      if (singleProduct == null) {
        break missingId;
      }

      return new ActiveTicketsSingleRowBinding((CardView) rootView, availableLl, card, ivProductLogo,
          passType, selectionOverlay, singleProduct);
    }
    // Converts the numeric ID into its resource name, so that the exception message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
