/*
 * Binds a card details row made of a LinearLayout root, an arrow image and a name text. The
 * inflate overloads create the row, optionally attach it to a parent, and then bind the row's own
 * root. bind looks up the two children by ID and throws with the resource name of the first one it
 * can't find. It then casts the root, storing it both as the root and as
 * linearLayoutFareMediaCardDetailsItem.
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

public final class FareMediaCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView cardDetailsItemName;

  @NonNull
  public final LinearLayout linearLayoutFareMediaCardDetailsItem;

  private FareMediaCardDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView cardDetailsItemName,
      @NonNull LinearLayout linearLayoutFareMediaCardDetailsItem) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardDetailsItemName = cardDetailsItemName;
    this.linearLayoutFareMediaCardDetailsItem = linearLayoutFareMediaCardDetailsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediaCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a standalone row that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareMediaCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. addView below does the attaching and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fare_media_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediaCardDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Both lookups run before the cast, so a missing arrow or name is reported by ID even when the
    // root has the wrong type.
    missingId: {
      id = org.sdmts.pronto.R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.cardDetailsItemName;
      TextView cardDetailsItemName = rootView.findViewById(id);
      if (cardDetailsItemName == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout linearLayoutFareMediaCardDetailsItem = (LinearLayout) rootView;

      return new FareMediaCardDetailsItemBinding((LinearLayout) rootView, arrow, cardDetailsItemName,
          linearLayoutFareMediaCardDetailsItem);
    }
    // For example, if the arrow is absent, the first lookup breaks out and the arrow's resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
