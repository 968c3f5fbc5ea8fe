/*
 * Inflates the fragment_nmi_add_card layout, whose root view is itself an EmptyStateLayout, and
 * wraps it in a view binding. Both inflate overloads create the view tree and hand it to bind,
 * which only casts the root. The root is the only bound view, so rootView and emptyStateLayout
 * hold the same object.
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

public final class FragmentNmiAddCardBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  private FragmentNmiAddCardBinding(@NonNull EmptyStateLayout rootView,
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
  public static FragmentNmiAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNmiAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind sees the layout's own root either way; the parent, if
    // given, only supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_nmi_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNmiAddCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

    return new FragmentNmiAddCardBinding((EmptyStateLayout) rootView, emptyStateLayout);
  }
}
