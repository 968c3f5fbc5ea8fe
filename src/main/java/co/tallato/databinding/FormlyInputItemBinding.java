/*
 * Binds formly_input_item, a LinearLayout holding a TextInputEditText, a TextInputLayout and a
 * TextView, into three public fields. Any inflated view, from the inflate overloads or from the
 * caller, goes through bind. bind uses findViewById, which searches the root and its descendants
 * for each id. A binding is returned only when all three views are found; otherwise a
 * NullPointerException names the first absent id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormlyInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyInputEditText;

  @NonNull
  public final TextInputLayout formlyInputTextInput;

  @NonNull
  public final TextView formlyInputTextView;

  /**
   * Private, so every instance comes from a bind call in which all three lookups succeeded.
   */
  private FormlyInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyInputEditText, @NonNull TextInputLayout formlyInputTextInput,
      @NonNull TextView formlyInputTextView) {
    this.rootView = rootView;
    this.formlyInputEditText = formlyInputEditText;
    this.formlyInputTextInput = formlyInputTextInput;
    this.formlyInputTextView = formlyInputTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout while a given parent still sets its layout
    // parameters. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.formly_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyInputItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order edit text, input layout, text view. For example, if the layout
    // exists but the edit text does not, the message names formlyInputEditText and the other two
    // are never checked.
    missingId: {
      TextInputEditText formlyInputEditText = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputEditText);
      if (formlyInputEditText == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyInputEditText);
        break missingId;
      }
      TextInputLayout formlyInputTextInput = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputTextInput);
      if (formlyInputTextInput == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyInputTextInput);
        break missingId;
      }
      TextView formlyInputTextView = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputTextView);
      if (formlyInputTextView == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyInputTextView);
        break missingId;
      }
      // The LinearLayout cast follows the lookups, so a root of another type fails only once all
      // three children have been found.
      return new FormlyInputItemBinding((LinearLayout) rootView, formlyInputEditText,
          formlyInputTextInput, formlyInputTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
