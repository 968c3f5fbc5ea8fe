/*
 * Binds formly_date_picker_item, a LinearLayout holding a Button and a TextView, into public
 * fields. inflate produces the view and bind resolves both children. bind builds the binding only
 * when the button and the text view are both found.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FormlyDatePickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formlyDatePickerButton;

  @NonNull
  public final TextView formlyDatePickerTextView;

  /**
   * Private, so bind is the only way to get an instance, and every instance has non-null fields.
   */
  private FormlyDatePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button formlyDatePickerButton, @NonNull TextView formlyDatePickerTextView) {
    this.rootView = rootView;
    this.formlyDatePickerButton = formlyDatePickerButton;
    this.formlyDatePickerTextView = formlyDatePickerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyDatePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout, not the parent, and that is what bind
    // receives. addView attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.formly_date_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyDatePickerItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The button is checked first and the text view second. The first null stores that id's
    // resource name and leaves the block, skipping the remaining lookup.
    missingId: {
      Button formlyDatePickerButton = rootView.findViewById(org.sdmts.pronto.R.id.formlyDatePickerButton);
      if (formlyDatePickerButton == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyDatePickerButton);
        break missingId;
      }
      TextView formlyDatePickerTextView = rootView.findViewById(R.id.formlyDatePickerTextView);
      if (formlyDatePickerTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.formlyDatePickerTextView);
        break missingId;
      }
      // The LinearLayout cast runs only after both children have been found.
      return new FormlyDatePickerItemBinding((LinearLayout) rootView, formlyDatePickerButton,
          formlyDatePickerTextView);
    }
    // Reached only after a break, so missingId is always assigned here. The message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
