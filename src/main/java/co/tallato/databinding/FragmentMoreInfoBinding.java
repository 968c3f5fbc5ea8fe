/*
 * Binds the fragment_more_info layout, whose NestedScrollView root wraps one required list. bind
 * finds the list by id and exposes the root both through getRoot() and as moreInfoScrollView. If
 * the list is absent, it throws NullPointerException naming the id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentMoreInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView moreInfoMenuGroupRecyclerView;

  @NonNull
  public final NestedScrollView moreInfoScrollView;

  private FragmentMoreInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView moreInfoMenuGroupRecyclerView,
      @NonNull NestedScrollView moreInfoScrollView) {
    this.rootView = rootView;
    this.moreInfoMenuGroupRecyclerView = moreInfoMenuGroupRecyclerView;
    this.moreInfoScrollView = moreInfoScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root fitting LayoutParams, but it is attached only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id comes from the org.sdmts.pronto R class while the layout comes from
      // co.tallato's, so the inflated layout must carry that exact id.
      id = org.sdmts.pronto.R.id.moreInfoMenuGroupRecyclerView;
      LinearRecyclerView moreInfoMenuGroupRecyclerView = rootView.findViewById(id);
      if (moreInfoMenuGroupRecyclerView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so the root must itself be a NestedScrollView or this throws
      // ClassCastException.
      NestedScrollView moreInfoScrollView = (NestedScrollView) rootView;

      return new FragmentMoreInfoBinding((NestedScrollView) rootView, moreInfoMenuGroupRecyclerView,
          moreInfoScrollView);
    }
    // Only the list lookup can fail, so the message always names the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
