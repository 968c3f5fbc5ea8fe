/*
 * Binds the dot_pay_item layout, a LinearLayout root with a card ImageView and a last-four
 * TextView. inflate creates the tree and calls bind. bind resolves the two children and uses the
 * root itself as the foreground container. A missing child ends in a NullPointerException naming
 * its id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class DotPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  /**
   * Same object as the root; no separate lookup is done for it.
   */
  @NonNull
  public final LinearLayout linearLayoutForeground;

  @NonNull
  public final TextView textViewLastFour;

  private DotPayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull LinearLayout linearLayoutForeground, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.linearLayoutForeground = linearLayoutForeground;
    this.textViewLastFour = textViewLastFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Adding to it happens below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dot_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotPayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from org.sdmts.pronto.R while the layout comes from co.tallato.R; the inflated
      // layout must still carry views with these ids or bind throws.
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after the
      // card image has already been found.
      LinearLayout linearLayoutForeground = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new DotPayItemBinding((LinearLayout) rootView, imageViewCard, linearLayoutForeground,
          textViewLastFour);
    }
    // Reached only through break, with id set to whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
