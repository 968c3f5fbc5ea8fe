/*
 * Binds an item layout whose LinearLayout root holds a card image and a text view, with the same
 * inflate and bind entry points as the other item bindings in this package. bind looks up
 * imageViewCard and then textViewLastFour, stopping at the first absent one with a
 * NullPointerException naming its resource. The root also fills linearLayoutForeground, so that
 * field is the same view getRoot returns.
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

public final class IdealItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayout linearLayoutForeground;

  @NonNull
  public final TextView textViewLastFour;

  private IdealItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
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
  public static IdealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value, and the parent contributes
    // only LayoutParams. Attaching afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.ideal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdealItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = (ImageView) rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      // The root doubles as the foreground layout. Casting it throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout linearLayoutForeground = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = (TextView) rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new IdealItemBinding((LinearLayout) rootView, imageViewCard, linearLayoutForeground,
          textViewLastFour);
    }
    // The resource name is resolved only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
