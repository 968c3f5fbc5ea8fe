/*
 * Binds simple_dropdown_item_1line, whose root is itself the single TextView. Both inflate
 * overloads go through bind, which performs no child lookup. The same view is stored as both
 * rootView and text1.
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

public final class SimpleDropdownItem1lineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleDropdownItem1lineBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding bind(@NonNull View rootView) {
    // This explicit check fails fast with a message naming the parameter, because the casts below
    // would otherwise be the first use of rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so a root of any other type throws ClassCastException
    // rather than a missing-view error.
    TextView text1 = (TextView) rootView;

    return new SimpleDropdownItem1lineBinding((TextView) rootView, text1);
  }
}
