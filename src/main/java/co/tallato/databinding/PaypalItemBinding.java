/*
 * Binds the paypal_item layout: a LinearLayout root holding a card image, a delete ImageButton,
 * and e-mail and last-four text views. The inflate overloads build the tree and pass its root to
 * bind. bind fetches the children in order and builds the binding only when all four are found.
 * The root is reached both through getRoot and through linearLayoutForeground.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class PaypalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageButton imageViewDelete;

  @NonNull
  public final LinearLayout linearLayoutForeground;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewLastFour;

  private PaypalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull ImageButton imageViewDelete, @NonNull LinearLayout linearLayoutForeground,
      @NonNull TextView textViewEmail, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewDelete = imageViewDelete;
    this.linearLayoutForeground = linearLayoutForeground;
    this.textViewEmail = textViewEmail;
    this.textViewLastFour = textViewLastFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.paypal_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing attachToParent true with null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first missing view ends the block with id set to it. If imageViewDelete is absent,
    // textViewEmail and textViewLastFour are never searched.
    missingId: {
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      // The result of findViewById is cast to ImageButton; a view of another type under this id
      // throws ClassCastException, not the missing-view error.
      ImageButton imageViewDelete = rootView.findViewById(id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // No lookup here, so a missing view cannot make the block exit at this step; it only needs
      // the root to be a LinearLayout.
      LinearLayout linearLayoutForeground = (LinearLayout) rootView;

      id = R.id.textViewEmail;
      TextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new PaypalItemBinding((LinearLayout) rootView, imageViewCard, imageViewDelete,
          linearLayoutForeground, textViewEmail, textViewLastFour);
    }
    // Reached only by a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
