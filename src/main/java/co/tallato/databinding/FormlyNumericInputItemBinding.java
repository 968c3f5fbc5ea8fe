/*
 * Binds the formly_numeric_input_item layout, a LinearLayout root holding a text input layout, its
 * edit text and a text view. inflate creates the view tree and hands it to bind. bind resolves the
 * three children by ID in a fixed order and throws on the first one absent, so a returned binding
 * never has an unset field.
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

public final class FormlyNumericInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyInputEditText;

  @NonNull
  public final TextInputLayout formlyInputTextInput;

  @NonNull
  public final TextView formlyInputTextView;

  private FormlyNumericInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyInputEditText,
      @NonNull TextInputLayout formlyInputTextInput, @NonNull TextView formlyInputTextView) {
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
  public static FormlyNumericInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyNumericInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build the root's layout
    // params from that parent, and addView attaches it only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.formly_numeric_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyNumericInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and all its descendants; lookups run edit text, input
      // layout, text view, so if the first and third are both missing, only the edit text's ID is
      // reported.
      id = org.sdmts.pronto.R.id.formlyInputEditText;
      TextInputEditText formlyInputEditText = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputEditText);
      if (formlyInputEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyInputTextInput;
      TextInputLayout formlyInputTextInput = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputTextInput);
      if (formlyInputTextInput == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyInputTextView;
      TextView formlyInputTextView = rootView.findViewById(org.sdmts.pronto.R.id.formlyInputTextView);
      if (formlyInputTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FormlyNumericInputItemBinding((LinearLayout) rootView, formlyInputEditText,
          formlyInputTextInput, formlyInputTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
