/*
 * Gives typed access to the views of the add_payment_method_item layout, whose root is a
 * MaterialCardView holding an image and a title. bind looks up both children and throws a
 * NullPointerException naming the first absent id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.card.MaterialCardView;

public final class AddPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  private AddPaymentMethodItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card itself; passing parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.add_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the title, so if both are absent the error names imageView.
    missingId: {
      // These ids come from a different R class than the layout resource.
      ImageView imageView = rootView.findViewById(org.sdmts.pronto.R.id.imageView);
      if (imageView == null) {
        id = org.sdmts.pronto.R.id.imageView;
        break missingId;
      }
      TextView textViewTitle = rootView.findViewById(org.sdmts.pronto.R.id.textViewTitle);
      if (textViewTitle == null) {
        id = org.sdmts.pronto.R.id.textViewTitle;
        break missingId;
      }
      // The cast to MaterialCardView happens only after both children are found, and it throws
      // ClassCastException if the root is some other view.
      return new AddPaymentMethodItemBinding((MaterialCardView) rootView, imageView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
