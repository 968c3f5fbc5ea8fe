/*
 * Holds a more-info menu-item template whose ConstraintLayout root contains an icon, a single-line
 * title and a title/subtitle pair, exposing all of them as final fields. Inflation and binding
 * both run through bind, which finds each child by id in declaration order and builds the holder
 * only if every one is present. The root itself is also exposed as a named field, so two fields
 * refer to one view.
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

public final class MoreInfoMenuItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreInfoMenuItemDoubleSubTitle;

  @NonNull
  public final TextView moreInfoMenuItemDoubleTitle;

  @NonNull
  public final ImageView moreInfoMenuItemIcon;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout moreInfoMenuItemRoot;

  @NonNull
  public final TextView moreInfoMenuItemSingleTitle;

  private MoreInfoMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreInfoMenuItemDoubleSubTitle,
      @NonNull TextView moreInfoMenuItemDoubleTitle, @NonNull ImageView moreInfoMenuItemIcon,
      @NonNull ConstraintLayout moreInfoMenuItemRoot,
      @NonNull TextView moreInfoMenuItemSingleTitle) {
    this.rootView = rootView;
    this.moreInfoMenuItemDoubleSubTitle = moreInfoMenuItemDoubleSubTitle;
    this.moreInfoMenuItemDoubleTitle = moreInfoMenuItemDoubleTitle;
    this.moreInfoMenuItemIcon = moreInfoMenuItemIcon;
    this.moreInfoMenuItemRoot = moreInfoMenuItemRoot;
    this.moreInfoMenuItemSingleTitle = moreInfoMenuItemSingleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_info_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoMenuItemTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The subtitle is checked first, then the double title, the icon and the single title; a
      // missing view earlier in this order hides any later ones from the error.
      id = org.sdmts.pronto.R.id.moreInfoMenuItemDoubleSubTitle;
      TextView moreInfoMenuItemDoubleSubTitle = rootView.findViewById(id);
      if (moreInfoMenuItemDoubleSubTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.moreInfoMenuItemDoubleTitle;
      TextView moreInfoMenuItemDoubleTitle = rootView.findViewById(id);
      if (moreInfoMenuItemDoubleTitle == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.moreInfoMenuItemIcon;
      ImageView moreInfoMenuItemIcon = rootView.findViewById(id);
      if (moreInfoMenuItemIcon == null) {
        break missingId;
      }

      // The root needs no lookup, so no id is set and this step cannot send control to the error
      // path; a non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout moreInfoMenuItemRoot = (ConstraintLayout) rootView;

      // These ids come from the fully qualified R class rather than the imported one, and
      // findViewById matches on the integer value.
      id = org.sdmts.pronto.R.id.moreInfoMenuItemSingleTitle;
      TextView moreInfoMenuItemSingleTitle = rootView.findViewById(id);
      if (moreInfoMenuItemSingleTitle == null) {
        break missingId;
      }

      // rootView and moreInfoMenuItemRoot are the same object, passed twice so both the private
      // root and the public field are set.
      return new MoreInfoMenuItemTemplateBinding((ConstraintLayout) rootView,
          moreInfoMenuItemDoubleSubTitle, moreInfoMenuItemDoubleTitle, moreInfoMenuItemIcon,
          moreInfoMenuItemRoot, moreInfoMenuItemSingleTitle);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
