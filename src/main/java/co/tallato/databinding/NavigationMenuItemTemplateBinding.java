/*
 * Holds a navigation menu-item template, a ConstraintLayout root containing an ImageView and a
 * TextView exposed as final fields. Both inflate overloads hand the new root to bind, which finds
 * the two children by id and throws naming the first missing one.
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

public final class NavigationMenuItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationItemImage;

  @NonNull
  public final TextView navigationItemText;

  private NavigationMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationItemImage, @NonNull TextView navigationItemText) {
    this.rootView = rootView;
    this.navigationItemImage = navigationItemImage;
    this.navigationItemText = navigationItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens afterwards when requested, so
    // the template root is returned.
    View root = inflater.inflate(R.layout.navigation_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuItemTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Image is checked before text, so if both are missing the error names the image id.
    missingId: {
      // These ids are taken from the fully qualified R class rather than the imported one;
      // findViewById compares integer values, so the layout must use the same ones.
      id = org.sdmts.pronto.R.id.navigationItemImage;
      ImageView navigationItemImage = rootView.findViewById(id);
      if (navigationItemImage == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.navigationItemText;
      TextView navigationItemText = rootView.findViewById(id);
      if (navigationItemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NavigationMenuItemTemplateBinding((ConstraintLayout) rootView, navigationItemImage,
          navigationItemText);
    }
    // Looks up the name of the id that failed so the exception identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
