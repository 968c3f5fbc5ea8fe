/*
 * Wraps the root of the content_shopping_cart_new layout in a ViewBinding. The layout has no bound
 * children, so the binding holds only the root view and accepts a root of any View type. Both
 * inflate overloads end in bind, which is the single place an instance is built.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ContentShoppingCartNewBinding implements ViewBinding {
  private final View rootView;

  private ContentShoppingCartNewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and when
    // attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.content_shopping_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShoppingCartNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentShoppingCartNewBinding((View) rootView);
  }
}
