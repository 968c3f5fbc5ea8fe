/*
 * Binds the settings screen: app name and version labels, a branding logo and name, a parent
 * ConstraintLayout and a LinearRecyclerView of menu groups, all on a NestedScrollView root.
 * inflate inflates the layout and calls bind, which looks up six children in order and throws on
 * the first one missing. The root is stored twice, as rootView and as settingScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentSettingsDynamicBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appNameSettingsMenu;

  @NonNull
  public final TextView appVersionSettingsMenu;

  @NonNull
  public final ImageView brandingLogoSettingsMenu;

  @NonNull
  public final TextView brandingNameSettingsMenu;

  @NonNull
  public final ConstraintLayout llSettingsParent;

  /**
   * Same object that getRoot returns; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final NestedScrollView settingScrollView;

  @NonNull
  public final LinearRecyclerView settingsMenuGroupRecyclerView;

  private FragmentSettingsDynamicBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appNameSettingsMenu, @NonNull TextView appVersionSettingsMenu,
      @NonNull ImageView brandingLogoSettingsMenu, @NonNull TextView brandingNameSettingsMenu,
      @NonNull ConstraintLayout llSettingsParent, @NonNull NestedScrollView settingScrollView,
      @NonNull LinearRecyclerView settingsMenuGroupRecyclerView) {
    this.rootView = rootView;
    this.appNameSettingsMenu = appNameSettingsMenu;
    this.appVersionSettingsMenu = appVersionSettingsMenu;
    this.brandingLogoSettingsMenu = brandingLogoSettingsMenu;
    this.brandingNameSettingsMenu = brandingNameSettingsMenu;
    this.llSettingsParent = llSettingsParent;
    this.settingScrollView = settingScrollView;
    this.settingsMenuGroupRecyclerView = settingsMenuGroupRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.appNameSettingsMenu;
      // id holds each lookup's value so that a break reports exactly that view. For example, if
      // appNameSettingsMenu is found and appVersionSettingsMenu is not, the message names
      // appVersionSettingsMenu.
      TextView appNameSettingsMenu = rootView.findViewById(id);
      if (appNameSettingsMenu == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.appVersionSettingsMenu;
      TextView appVersionSettingsMenu = rootView.findViewById(id);
      if (appVersionSettingsMenu == null) {
        break missingId;
      }

      // brandingLogoSettingsMenu and llSettingsParent use co.tallato.R ids, the rest
      // org.sdmts.pronto.R.
      id = R.id.brandingLogoSettingsMenu;
      ImageView brandingLogoSettingsMenu = rootView.findViewById(id);
      if (brandingLogoSettingsMenu == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.brandingNameSettingsMenu;
      TextView brandingNameSettingsMenu = rootView.findViewById(id);
      if (brandingNameSettingsMenu == null) {
        break missingId;
      }

      id = R.id.llSettingsParent;
      ConstraintLayout llSettingsParent = rootView.findViewById(id);
      if (llSettingsParent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NestedScrollView. Because it runs
      // before the list lookup, a wrong root type is reported instead of a missing
      // settingsMenuGroupRecyclerView.
      NestedScrollView settingScrollView = (NestedScrollView) rootView;

      id = org.sdmts.pronto.R.id.settingsMenuGroupRecyclerView;
      LinearRecyclerView settingsMenuGroupRecyclerView = rootView.findViewById(id);
      if (settingsMenuGroupRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is passed again as rootView.
      return new FragmentSettingsDynamicBinding((NestedScrollView) rootView, appNameSettingsMenu,
          appVersionSettingsMenu, brandingLogoSettingsMenu, brandingNameSettingsMenu,
          llSettingsParent, settingScrollView, settingsMenuGroupRecyclerView);
    }
    // Converts the int id that broke out into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
