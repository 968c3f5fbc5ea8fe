/*
 * Binds formly_spinner_item, whose whole layout is a single TextView. tvSpinner and the root are
 * the same object, so setting text through either changes the one view.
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

public final class FormlySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinner;

  private FormlySpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the separate addView means bind always receives
    // the TextView, not the parent.
    View root = inflater.inflate(R.layout.formly_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlySpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails fast with the message "rootView"; a root that is not a TextView fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSpinner = (TextView) rootView;

    return new FormlySpinnerItemBinding((TextView) rootView, tvSpinner);
  }
}
