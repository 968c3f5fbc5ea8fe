/*
 * Binds the store_filter_drop_down layout and exposes only its CardView root. There are no child
 * fields, so bind just checks the root for null and casts it. The inflate methods follow the same
 * attach-then-bind path as the other bindings.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class StoreFilterDropDownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private StoreFilterDropDownBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_filter_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterDropDownBinding bind(@NonNull View rootView) {
    // The only named failure is a null root, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    return new StoreFilterDropDownBinding((CardView) rootView);
  }
}
