/*
 * Binds simple_spinner_item, a layout made of one TextView that is also its root. Both inflate
 * overloads call bind, which only casts the root and stores it twice, as rootView and as
 * tvSpinner.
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

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinner;

  private SimpleSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself. Any attaching is done
    // explicitly afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root is the spinner text. A root of another type
    // throws ClassCastException, since bind has no missing-view path.
    TextView tvSpinner = (TextView) rootView;

    return new SimpleSpinnerItemBinding((TextView) rootView, tvSpinner);
  }
}
