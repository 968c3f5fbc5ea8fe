/*
 * Wraps the formly_phone_item layout: a LinearLayout root with a text input layout, its edit text
 * and a text view, each exposed as a public final field. Creation runs inflate and then bind. bind
 * checks that all three children exist before constructing, so calling it on a view tree that
 * lacks any of them throws instead of yielding a partial binding.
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

public final class FormlyPhoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyPhoneEditText;

  @NonNull
  public final TextInputLayout formlyPhoneTextInput;

  @NonNull
  public final TextView formlyPhoneTextView;

  private FormlyPhoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyPhoneEditText,
      @NonNull TextInputLayout formlyPhoneTextInput, @NonNull TextView formlyPhoneTextView) {
    this.rootView = rootView;
    this.formlyPhoneEditText = formlyPhoneEditText;
    this.formlyPhoneTextInput = formlyPhoneTextInput;
    this.formlyPhoneTextView = formlyPhoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, a narrower type than the View the ViewBinding interface
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FormlyPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is edit text, input layout, text view; only the first missing view in that order
    // is reported.
    missingId: {
      id = org.sdmts.pronto.R.id.formlyPhoneEditText;
      TextInputEditText formlyPhoneEditText = rootView.findViewById(org.sdmts.pronto.R.id.formlyPhoneEditText);
      if (formlyPhoneEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyPhoneTextInput;
      TextInputLayout formlyPhoneTextInput = rootView.findViewById(org.sdmts.pronto.R.id.formlyPhoneTextInput);
      if (formlyPhoneTextInput == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyPhoneTextView;
      TextView formlyPhoneTextView = rootView.findViewById(org.sdmts.pronto.R.id.formlyPhoneTextView);
      if (formlyPhoneTextView == null) {
        break missingId;
      }

      return new FormlyPhoneItemBinding((LinearLayout) rootView, formlyPhoneEditText,
          formlyPhoneTextInput, formlyPhoneTextView);
    }
    // If these resources cannot resolve the ID, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
