/*
 * Binds the settings_menu_group_item_template layout, which contains a header text and a
 * LinearDividerRecyclerView for the group's items. The inflate overloads end in bind. bind
 * requires both children, checking the recycler first, and throws a NullPointerException naming
 * the first id that is absent.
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

public final class SettingsMenuGroupItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearDividerRecyclerView dynamicMenuItemRecyclerView;

  @NonNull
  public final TextView menuGroupHeader;

  private SettingsMenuGroupItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView dynamicMenuItemRecyclerView,
      @NonNull TextView menuGroupHeader) {
    this.rootView = rootView;
    this.dynamicMenuItemRecyclerView = dynamicMenuItemRecyclerView;
    this.menuGroupHeader = menuGroupHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching is left to
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_menu_group_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuGroupItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this block. If the recycler is missing, the header is never searched, and
    // the error names the recycler's id.
    missingId: {
      id = org.sdmts.pronto.R.id.dynamicMenuItemRecyclerView;
      LinearDividerRecyclerView dynamicMenuItemRecyclerView = rootView.findViewById(id);
      if (dynamicMenuItemRecyclerView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.menuGroupHeader;
      TextView menuGroupHeader = rootView.findViewById(id);
      if (menuGroupHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after both children are found. A root of another type
      // fails with ClassCastException here, not with the missing-view message.
      return new SettingsMenuGroupItemTemplateBinding((ConstraintLayout) rootView,
          dynamicMenuItemRecyclerView, menuGroupHeader);
    }
    // This line is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
