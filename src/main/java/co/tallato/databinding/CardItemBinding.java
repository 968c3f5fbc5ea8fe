/*
 * Holds typed references to the views of the saved card row layout, each found once by id.
 * Inflating builds the tree and hands it to bind. bind looks up four children and throws on the
 * first missing one; otherwise it passes them with the root to the private constructor, and
 * getRoot returns that root.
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

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final ImageButton imageViewDelete;

  /**
   * The root LinearLayout itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewExpiration;

  @NonNull
  public final TextView textViewLastFour;

  private CardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull ImageButton imageViewDelete, @NonNull LinearLayout linearLayout,
      @NonNull TextView textViewExpiration, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewDelete = imageViewDelete;
    this.linearLayout = linearLayout;
    this.textViewExpiration = textViewExpiration;
    this.textViewLastFour = textViewLastFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. The view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // imageViewCard and textViewLastFour use org.sdmts.pronto.R ids. The other two use
      // co.tallato.R.
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageButton imageViewDelete = rootView.findViewById(id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root lacking imageViewCard reports that missing id
      // before a wrong root type can raise ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textViewExpiration;
      TextView textViewExpiration = rootView.findViewById(id);
      if (textViewExpiration == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new CardItemBinding((LinearLayout) rootView, imageViewCard, imageViewDelete,
          linearLayout, textViewExpiration, textViewLastFour);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // textViewExpiration when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
