/*
 * Binds a list-item layout in which a LinearLayout root holds a card image and a text view.
 * inflate builds the layout and gives its root to bind. bind looks up imageViewCard, reuses the
 * root as linearLayoutForeground, then looks up textViewLastFour, and constructs the instance only
 * if both children exist. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class GooglePayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayout linearLayoutForeground;

  @NonNull
  public final TextView textViewLastFour;

  private GooglePayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCard,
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
  public static GooglePayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the item root. The optional parent only
    // provides LayoutParams unless attachToParent asks for addView, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.google_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names imageViewCard.
      id = org.sdmts.pronto.R.id.imageViewCard;
      ImageView imageViewCard = (ImageView) rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is linearLayoutForeground, so this field and getRoot
      // are the same view. A root that is not a LinearLayout throws ClassCastException here, after
      // imageViewCard was found.
      LinearLayout linearLayoutForeground = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewLastFour;
      TextView textViewLastFour = (TextView) rootView.findViewById(id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new GooglePayItemBinding((LinearLayout) rootView, imageViewCard,
          linearLayoutForeground, textViewLastFour);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
