/*
 * Binds one fare row and exposes its title, active flag, expiration layout and text, and the
 * remaining-uses container with its label and value. The inflate overloads build the row,
 * optionally attach it, and pass the row's own root to bind. bind runs seven ID lookups in a fixed
 * order and casts the root to LinearLayout after the third one. It throws on the first child it
 * can't find, naming that ID's resource, so callers never receive a partial binding. The root is
 * held both as rootView and as fareItemLinearLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final TextView fareActive;

  @NonNull
  public final TextView fareExpiration;

  @NonNull
  public final LinearLayout fareItemLinearLayout;

  @NonNull
  public final TextView fareTitle;

  @NonNull
  public final LinearLayout remainingUsesLL;

  @NonNull
  public final TextView remainingUsesText;

  @NonNull
  public final TextView remainingUsesTextValue;

  private FareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expirationLayout,
      @NonNull TextView fareActive, @NonNull TextView fareExpiration,
      @NonNull LinearLayout fareItemLinearLayout, @NonNull TextView fareTitle,
      @NonNull LinearLayout remainingUsesLL, @NonNull TextView remainingUsesText,
      @NonNull TextView remainingUsesTextValue) {
    this.rootView = rootView;
    this.expirationLayout = expirationLayout;
    this.fareActive = fareActive;
    this.fareExpiration = fareExpiration;
    this.fareItemLinearLayout = fareItemLinearLayout;
    this.fareTitle = fareTitle;
    this.remainingUsesLL = remainingUsesLL;
    this.remainingUsesText = remainingUsesText;
    this.remainingUsesTextValue = remainingUsesTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is not attached and gets no parent layout params. This suits
    // callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only in the branch below, which calls
    // addView on parent and therefore needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row's root, so lookups cover only this row and not the parent's other
    // children.
    return bind(root);
  }

  @NonNull
  public static FareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block gives a single exit for every failed lookup, and the order of the checks
    // decides which missing ID is reported.
    missingId: {
      id = org.sdmts.pronto.R.id.expirationLayout;
      LinearLayout expirationLayout = rootView.findViewById(id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareActive;
      TextView fareActive = rootView.findViewById(id);
      if (fareActive == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.fareExpiration;
      TextView fareExpiration = rootView.findViewById(id);
      if (fareExpiration == null) {
        break missingId;
      }

      // The root is this layout, so it is cast instead of looked up. This runs after
      // expirationLayout, fareActive and fareExpiration are found. A root of another type that has
      // those three children fails here with a ClassCastException.
      LinearLayout fareItemLinearLayout = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.fareTitle;
      TextView fareTitle = rootView.findViewById(id);
      if (fareTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.remainingUsesLL;
      LinearLayout remainingUsesLL = rootView.findViewById(id);
      if (remainingUsesLL == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.remainingUsesText;
      TextView remainingUsesText = rootView.findViewById(id);
      if (remainingUsesText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.remainingUsesTextValue;
      TextView remainingUsesTextValue = rootView.findViewById(id);
      if (remainingUsesTextValue == null) {
        break missingId;
      }

      // All seven lookups succeeded and the root cast worked, so every field passed to the
      // constructor is non-null.
      return new FareItemBinding((LinearLayout) rootView, expirationLayout, fareActive,
          fareExpiration, fareItemLinearLayout, fareTitle, remainingUsesLL, remainingUsesText,
          remainingUsesTextValue);
    }
    // id still holds the ID that failed. For example, if only remainingUsesTextValue is absent,
    // the first six lookups succeed and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
