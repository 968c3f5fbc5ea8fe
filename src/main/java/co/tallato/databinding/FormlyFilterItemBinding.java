/*
 * Binds formly_filter_item, a LinearLayout with an AppCompatSpinner and a title TextView. The
 * inflate overloads create the view, and bind resolves the spinner and then the title. A binding
 * is returned only when both are present; otherwise a NullPointerException names the first absent
 * id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FormlyFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner formlySpinner;

  @NonNull
  public final TextView formlySpinnerTitle;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private FormlyFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner formlySpinner, @NonNull TextView formlySpinnerTitle) {
    this.rootView = rootView;
    this.formlySpinner = formlySpinner;
    this.formlySpinnerTitle = formlySpinnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated item itself. Attaching happens through
    // addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.formly_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyFilterItemBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing spinner stores its resource name and breaks out before the title is searched, so
    // it is the only view the exception names.
    missingId: {
      AppCompatSpinner formlySpinner = rootView.findViewById(org.sdmts.pronto.R.id.formlySpinner);
      if (formlySpinner == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlySpinner);
        break missingId;
      }
      TextView formlySpinnerTitle = rootView.findViewById(org.sdmts.pronto.R.id.formlySpinnerTitle);
      if (formlySpinnerTitle == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.formlySpinnerTitle);
        break missingId;
      }
      // The root is cast to LinearLayout only after both lookups have succeeded.
      return new FormlyFilterItemBinding((LinearLayout) rootView, formlySpinner, formlySpinnerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
