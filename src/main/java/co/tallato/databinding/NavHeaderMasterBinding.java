/*
 * Holds the navigation header layout, a LinearLayout root with a branding ImageView. Callers
 * inflate or pass an existing view, and bind checks the one required child before building the
 * holder.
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

public final class NavHeaderMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavBranding;

  /**
   * Refers to the root itself, since bind casts the root view into this field rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llNavHeader;

  private NavHeaderMasterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavBranding,
      @NonNull LinearLayout llNavHeader) {
    this.rootView = rootView;
    this.ivNavBranding = ivNavBranding;
    this.llNavHeader = llNavHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching is done separately so the
    // header root is what bind receives.
    View root = inflater.inflate(R.layout.nav_header_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMasterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The branding image is the only looked-up child, so it is the only id the error path can
      // report.
      id = R.id.iv_nav_branding;
      ImageView ivNavBranding = rootView.findViewById(id);
      if (ivNavBranding == null) {
        break missingId;
      }

      // No lookup happens for this field, so it cannot trigger the missing-view error; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llNavHeader = (LinearLayout) rootView;

      return new NavHeaderMasterBinding((LinearLayout) rootView, ivNavBranding, llNavHeader);
    }
    // Maps the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
