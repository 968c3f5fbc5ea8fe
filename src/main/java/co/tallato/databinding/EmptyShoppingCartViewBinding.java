/*
 * Wraps the empty shopping cart layout and keeps direct references to its button, circular image,
 * text container and text view, so callers don't repeat the lookups. Every instance comes from
 * bind. The inflate overloads first inflate the layout and then bind its root. bind looks up each
 * child by ID in a fixed order and stops at the first one it can't find, throwing with that ID's
 * resource name, so a returned instance has every field set. The root must be a LinearLayout,
 * because bind casts it and stores it both as the root and as shoppingCartEmptyLayout.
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

public final class EmptyShoppingCartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyTicketsEmptyCartButton;

  @NonNull
  public final CircleBorderImageView emptyCartImageView;

  @NonNull
  public final LinearLayout emptyCartTextViews;

  @NonNull
  public final TextView emptyCartTextview;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout shoppingCartEmptyLayout;

  private EmptyShoppingCartViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buyTicketsEmptyCartButton, @NonNull CircleBorderImageView emptyCartImageView,
      @NonNull LinearLayout emptyCartTextViews, @NonNull TextView emptyCartTextview,
      @NonNull LinearLayout shoppingCartEmptyLayout) {
    this.rootView = rootView;
    this.buyTicketsEmptyCartButton = buyTicketsEmptyCartButton;
    this.emptyCartImageView = emptyCartImageView;
    this.emptyCartTextViews = emptyCartTextViews;
    this.emptyCartTextview = emptyCartTextview;
    this.shoppingCartEmptyLayout = shoppingCartEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyShoppingCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the attach is left to the check below. A caller that passes true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_shopping_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyShoppingCartViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block is left only by break, so reaching the code after it means a lookup
    // failed.
    missingId: {
      id = org.sdmts.pronto.R.id.buyTicketsEmptyCartButton;
      Button buyTicketsEmptyCartButton = rootView.findViewById(id);
      if (buyTicketsEmptyCartButton == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.emptyCartImageView;
      CircleBorderImageView emptyCartImageView = rootView.findViewById(id);
      if (emptyCartImageView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.emptyCartTextViews;
      LinearLayout emptyCartTextViews = rootView.findViewById(id);
      if (emptyCartTextViews == null) {
        break missingId;
      }

      id = R.id.emptyCartTextview;
      TextView emptyCartTextview = rootView.findViewById(id);
      if (emptyCartTextview == null) {
        break missingId;
      }

      // The root itself is this layout, so no lookup is needed. A root of another type fails here
      // with a ClassCastException rather than the missing-view exception.
      LinearLayout shoppingCartEmptyLayout = (LinearLayout) rootView;

      return new EmptyShoppingCartViewBinding((LinearLayout) rootView, buyTicketsEmptyCartButton,
          emptyCartImageView, emptyCartTextViews, emptyCartTextview, shoppingCartEmptyLayout);
    }
    // id still holds the lookup that returned null; for example, if the button is absent, the
    // button's ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
