/*
 * Holds the page-info menu-item layout, a LinearLayout root with one required ImageView child
 * exposed as a field. Each entry point inflates or accepts a view and then runs bind, which builds
 * the holder or throws naming the missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class MenuItemPageInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoImageView;

  private MenuItemPageInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoImageView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemPageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemPageInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off keeps the returned view as the layout root,
    // so bind receives that root whether or not it is then added to the parent.
    View root = inflater.inflate(R.layout.menu_item_page_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemPageInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single required child, the only id that can reach the error path is infoImageView.
    missingId: {
      id = R.id.infoImageView;
      ImageView infoImageView = rootView.findViewById(id);
      if (infoImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MenuItemPageInfoLayoutBinding((LinearLayout) rootView, infoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
