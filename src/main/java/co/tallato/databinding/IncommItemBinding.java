/*
 * Binds an item layout with a ConstraintLayout root containing a logo image and a title text.
 * inflate builds the layout and passes its root to bind. bind reuses the root as
 * constraintLayoutIncommItem and then finds the logo and the title by ID. It throws a
 * NullPointerException naming the first missing view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class IncommItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutIncommItem;

  @NonNull
  public final ImageView imageViewIncommLogo;

  @NonNull
  public final TextView textViewIncommTitle;

  private IncommItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIncommItem, @NonNull ImageView imageViewIncommLogo,
      @NonNull TextView textViewIncommTitle) {
    this.rootView = rootView;
    this.constraintLayoutIncommItem = constraintLayoutIncommItem;
    this.imageViewIncommLogo = imageViewIncommLogo;
    this.textViewIncommTitle = textViewIncommTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncommItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because inflation is unattached. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.incomm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncommItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist. This field and getRoot therefore share
      // one object.
      ConstraintLayout constraintLayoutIncommItem = (ConstraintLayout) rootView;

      // The logo is checked before the title, so a layout missing both reports the logo's ID.
      id = R.id.imageViewIncommLogo;
      ImageView imageViewIncommLogo = (ImageView) rootView.findViewById(id);
      if (imageViewIncommLogo == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewIncommTitle;
      TextView textViewIncommTitle = (TextView) rootView.findViewById(id);
      if (textViewIncommTitle == null) {
        break missingId;
      }

      return new IncommItemBinding((ConstraintLayout) rootView, constraintLayoutIncommItem,
          imageViewIncommLogo, textViewIncommTitle);
    }
    // id holds the ID of the failed lookup, e.g. the title's ID when only the logo was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
