/*
 * Binds formly_check_box_item, a LinearLayout with a CheckBox and a TextView, into typed fields.
 * Either inflate overload ends in bind, which also accepts a view the caller inflated. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FormlyCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox formlyCheckbox;

  @NonNull
  public final TextView formlyCheckboxText;

  /**
   * Private; instances exist only after bind has found both children.
   */
  private FormlyCheckBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox formlyCheckbox, @NonNull TextView formlyCheckboxText) {
    this.rootView = rootView;
    this.formlyCheckbox = formlyCheckbox;
    this.formlyCheckboxText = formlyCheckboxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only, and addView below does the attaching.
    // As a result, attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.formly_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyCheckBoxItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores that id's resource name before breaking out, so the throw after
    // the block can report it. The TextView is not searched when the CheckBox is already missing.
    missingId: {
      CheckBox formlyCheckbox = rootView.findViewById(org.sdmts.pronto.R.id.formlyCheckbox);
      if (formlyCheckbox == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyCheckbox);
        break missingId;
      }
      TextView formlyCheckboxText = rootView.findViewById(org.sdmts.pronto.R.id.formlyCheckboxText);
      if (formlyCheckboxText == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlyCheckboxText);
        break missingId;
      }
      return new FormlyCheckBoxItemBinding((LinearLayout) rootView, formlyCheckbox,
          formlyCheckboxText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
