/*
 * Wraps the fragment_velocia_rewards layout, whose only bound view is its EmptyStateLayout root.
 * bind checks for null and casts. It makes no child lookups, so it never fails on a missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentVelociaRewardsBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * Same object as rootView. Both come from casting the argument in bind.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  private FragmentVelociaRewardsBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelociaRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelociaRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_velocia_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelociaRewardsBinding bind(@NonNull View rootView) {
    // (EmptyStateLayout) null is legal in Java, so without this check a null would be stored in
    // both fields. A non-null root of another type still fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    return new FragmentVelociaRewardsBinding((EmptyStateLayout) rootView, emptyStateLayout);
  }
}
