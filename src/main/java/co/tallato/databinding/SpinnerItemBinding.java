/*
 * Binds the spinner_item layout, whose root is itself a TextView, so the one field
 * tvCategoryFilter and getRoot refer to the same view. The inflate methods pass the inflated root
 * to bind, which checks only for null and then casts.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCategoryFilter;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView tvCategoryFilter) {
    this.rootView = rootView;
    this.tvCategoryFilter = tvCategoryFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure reported by name. A root that
    // is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCategoryFilter = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, tvCategoryFilter);
  }
}
