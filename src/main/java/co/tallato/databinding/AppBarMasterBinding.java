/*
 * Gives typed access to the app_bar_master layout: an AppBarLayout root holding one Toolbar.
 * Inflation hands the root to bind, which requires the toolbar and otherwise throws a
 * NullPointerException naming its resource.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarMasterBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMasterBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the AppBarLayout; it is added to parent only
    // when asked.
    View root = inflater.inflate(R.layout.app_bar_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMasterBinding bind(@NonNull View rootView) {
    // The only required child, so a failed lookup throws right away without a labeled block.
    Toolbar toolbar = rootView.findViewById(org.sdmts.pronto.R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes last, after the toolbar check, so a missing toolbar is reported even if the
    // root type is also wrong.
    return new AppBarMasterBinding((AppBarLayout) rootView, toolbar);
  }
}
