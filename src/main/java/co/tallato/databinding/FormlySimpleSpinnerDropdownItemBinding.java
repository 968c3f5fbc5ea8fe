/*
 * Binds the formly_simple_spinner_dropdown_item layout, whose root is itself a CheckedTextView.
 * bind therefore looks up no children, and both fields refer to the same view.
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

public final class FormlySimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView ctvSpinner;

  private FormlySimpleSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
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
  public static FormlySimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlySimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlySimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // "rootView" before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ctvSpinner is the root cast again, not a looked-up child; a root of any other type throws
    // ClassCastException here.
    CheckedTextView ctvSpinner = (CheckedTextView) rootView;

    return new FormlySimpleSpinnerDropdownItemBinding((CheckedTextView) rootView, ctvSpinner);
  }
}
