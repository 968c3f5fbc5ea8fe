/*
 * Binds simple_spinner_dropdown_item, whose root is a CheckedTextView with no children to look up.
 * Both inflate overloads call bind. The same view is stored as rootView and as ctvSpinner, so
 * getRoot() and ctvSpinner are the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvSpinner;

  private SimpleSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvSpinner) {
    this.rootView = rootView;
    this.ctvSpinner = ctvSpinner;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // This null check gives a clear message naming the parameter, because the cast below would
    // otherwise be the first place a null root is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout consists of this single view, so the root itself becomes the field. A root that
    // is not a CheckedTextView throws ClassCastException here.
    CheckedTextView ctvSpinner = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownItemBinding((CheckedTextView) rootView, ctvSpinner);
  }
}
