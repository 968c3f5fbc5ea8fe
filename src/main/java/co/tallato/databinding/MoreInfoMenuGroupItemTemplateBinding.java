/*
 * Holds a menu-group template, a ConstraintLayout root containing a header TextView, a footer
 * TextView and a LinearDividerRecyclerView for the group's items. Callers get an instance from
 * either inflate overload or from bind on an existing view. bind resolves the three children by id
 * in a fixed order and constructs the holder only when all are found; otherwise it throws naming
 * the first missing one.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public final class MoreInfoMenuGroupItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The custom recycler subclass is looked up directly by type, so the view behind this id in the
   * layout must be that class.
   */
  @NonNull
  public final LinearDividerRecyclerView dynamicMenuItemRecyclerView;

  @NonNull
  public final TextView menuGroupFooterTextView;

  @NonNull
  public final TextView menuGroupHeaderTextView;

  private MoreInfoMenuGroupItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView dynamicMenuItemRecyclerView,
      @NonNull TextView menuGroupFooterTextView, @NonNull TextView menuGroupHeaderTextView) {
    this.rootView = rootView;
    this.dynamicMenuItemRecyclerView = dynamicMenuItemRecyclerView;
    this.menuGroupFooterTextView = menuGroupFooterTextView;
    this.menuGroupHeaderTextView = menuGroupHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens on the next
    // line so the returned view is the template root.
    View root = inflater.inflate(R.layout.more_info_menu_group_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoMenuGroupItemTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order of checks is recycler, footer, header; the error reports the earliest of these that is
    // missing.
    missingId: {
      // These ids are read from a second, fully qualified R class; findViewById matches on the
      // integer value, so the layout's children must carry those same values.
      id = org.sdmts.pronto.R.id.dynamicMenuItemRecyclerView;
      LinearDividerRecyclerView dynamicMenuItemRecyclerView = rootView.findViewById(id);
      if (dynamicMenuItemRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.menuGroupFooterTextView;
      TextView menuGroupFooterTextView = rootView.findViewById(id);
      if (menuGroupFooterTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.menuGroupHeaderTextView;
      TextView menuGroupHeaderTextView = rootView.findViewById(id);
      if (menuGroupHeaderTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a template with a different root type fails here
      // with ClassCastException.
      return new MoreInfoMenuGroupItemTemplateBinding((ConstraintLayout) rootView,
          dynamicMenuItemRecyclerView, menuGroupFooterTextView, menuGroupHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
