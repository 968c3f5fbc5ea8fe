/*
 * Binds the views of one available-tickets row, built from R.layout.available_tickets_single_row,
 * to public fields. inflate creates the tree and passes its root to bind. bind looks up each id
 * under that root and breaks to a single throw on the first one it cannot find; otherwise it
 * builds the binding through the private constructor. The root must be a CardView, and it is
 * stored twice: as the private root and as the public card field.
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

public final class AvailableTicketsSingleRowBinding implements ViewBinding {
  /**
   * Same object as card. It is kept separately so getRoot can return it with the CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout availableLl;

  /**
   * Not looked up by id: bind assigns the root itself here, so no child view of the layout
   * supplies it.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final ImageView moreDots;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView passType;

  @NonNull
  public final LinearLayout selectionOverlay;

  @NonNull
  public final LinearLayout singleProduct;

  @NonNull
  public final ImageView unavailableIcon;

  @NonNull
  public final LinearLayout unavailablePassViewOverlay;

  @NonNull
  public final TextView unavailableReasonText;

  @NonNull
  public final TextView unavailableText;

  /**
   * Called only from bind, with views that have all been found.
   */
  private AvailableTicketsSingleRowBinding(@NonNull CardView rootView,
      @NonNull FrameLayout availableLl, @NonNull CardView card, @NonNull ImageView ivProductLogo,
      @NonNull ImageView moreDots, @NonNull LinearLayout passLayout, @NonNull TextView passType,
      @NonNull LinearLayout selectionOverlay, @NonNull LinearLayout singleProduct,
      @NonNull ImageView unavailableIcon, @NonNull LinearLayout unavailablePassViewOverlay,
      @NonNull TextView unavailableReasonText, @NonNull TextView unavailableText) {
    this.rootView = rootView;
    this.availableLl = availableLl;
    this.card = card;
    this.ivProductLogo = ivProductLogo;
    this.moreDots = moreDots;
    this.passLayout = passLayout;
    this.passType = passType;
    this.selectionOverlay = selectionOverlay;
    this.singleProduct = singleProduct;
    this.unavailableIcon = unavailableIcon;
    this.unavailablePassViewOverlay = unavailablePassViewOverlay;
    this.unavailableReasonText = unavailableReasonText;
    this.unavailableText = unavailableText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableTicketsSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableTicketsSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. Attaching is done by hand
    // below, so bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.available_tickets_single_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableTicketsSingleRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view it was looking for and breaks to the throw
    // after the block.
    missingId: {
      id = R.id.available_ll;
      FrameLayout availableLl = rootView.findViewById(id);
      if (availableLl == null) {
        break missingId;
      }

      // This cast runs after only the available_ll lookup, so a root that is not a CardView throws
      // ClassCastException before the remaining ids are checked. It never sets id, so it can never
      // be the reported missing view.
      CardView card = (CardView) rootView;

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = rootView.findViewById(id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.more_dots;
      ImageView moreDots = rootView.findViewById(id);
      if (moreDots == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pass_type;
      TextView passType = rootView.findViewById(id);
      if (passType == null) {
        break missingId;
      }

      id = R.id.selection_overlay;
      LinearLayout selectionOverlay = rootView.findViewById(id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.single_product;
      LinearLayout singleProduct = rootView.findViewById(id);
      if (singleProduct == null) {
        break missingId;
      }

      id = R.id.unavailable_icon;
      ImageView unavailableIcon = rootView.findViewById(id);
      if (unavailableIcon == null) {
        break missingId;
      }

      id = R.id.unavailable_pass_view_overlay;
      LinearLayout unavailablePassViewOverlay = rootView.findViewById(id);
      if (unavailablePassViewOverlay == null) {
        break missingId;
      }

      id = R.id.unavailable_reason_text;
      TextView unavailableReasonText = rootView.findViewById(id);
      if (unavailableReasonText == null) {
        break missingId;
      }

      id = R.id.unavailable_text;
      TextView unavailableText = rootView.findViewById(id);
      if (unavailableText == null) {
        break missingId;
      }

      return new AvailableTicketsSingleRowBinding((CardView) rootView, availableLl, card,
          ivProductLogo, moreDots, passLayout, passType, selectionOverlay, singleProduct,
          unavailableIcon, unavailablePassViewOverlay, unavailableReasonText, unavailableText);
    }
    // Example: a row layout without unavailable_text passes every earlier lookup and breaks with
    // id equal to R.id.unavailable_text; the message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
