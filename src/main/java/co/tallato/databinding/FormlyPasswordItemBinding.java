/*
 * Gives typed access to the views of formly_password_item: a LinearLayout root with an input
 * layout, its edit text and a text view. Both inflate methods end in bind, which can also be
 * called on a view tree inflated elsewhere. bind is the only path to the private constructor, and
 * it passes only non-null views.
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

public final class FormlyPasswordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyPasswordEditText;

  @NonNull
  public final TextInputLayout formlyPasswordTextInput;

  @NonNull
  public final TextView formlyPasswordTextView;

  private FormlyPasswordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyPasswordEditText,
      @NonNull TextInputLayout formlyPasswordTextInput, @NonNull TextView formlyPasswordTextView) {
    this.rootView = rootView;
    this.formlyPasswordEditText = formlyPasswordEditText;
    this.formlyPasswordTextInput = formlyPasswordTextInput;
    this.formlyPasswordTextView = formlyPasswordTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyPasswordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_password_item, parent, false);
    // The view is attached here rather than by the inflater, because inflate with attachToRoot
    // true returns the parent, and bind must receive the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyPasswordItemBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return to the error path with id already
    // set to that view's ID.
    missingId: {
      id = org.sdmts.pronto.R.id.formlyPasswordEditText;
      TextInputEditText formlyPasswordEditText = rootView.findViewById(org.sdmts.pronto.R.id.formlyPasswordEditText);
      if (formlyPasswordEditText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyPasswordTextInput;
      TextInputLayout formlyPasswordTextInput = rootView.findViewById(org.sdmts.pronto.R.id.formlyPasswordTextInput);
      if (formlyPasswordTextInput == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.formlyPasswordTextView;
      TextView formlyPasswordTextView = rootView.findViewById(org.sdmts.pronto.R.id.formlyPasswordTextView);
      if (formlyPasswordTextView == null) {
        break missingId;
      }

      return new FormlyPasswordItemBinding((LinearLayout) rootView, formlyPasswordEditText,
          formlyPasswordTextInput, formlyPasswordTextView);
    }
    // The method throws rather than return null, so callers relying on the @NonNull result get a
    // failure that names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
