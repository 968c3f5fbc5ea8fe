/*
 * Binds formly_email_item, a LinearLayout containing a TextView, a Material TextInputLayout and an
 * AutoCompleteTextView, into public fields. Both inflate overloads hand their result to bind. bind
 * looks the views up in that order, searching from the root, and stops at the first one missing.
 * It turns that id into a resource name for the NullPointerException it throws.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FormlyEmailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final AutoCompleteTextView tvEmail;

  /**
   * Only bind calls this, so all three fields are non-null for every instance.
   */
  private FormlyEmailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextInputLayout tlEmail, @NonNull AutoCompleteTextView tvEmail) {
    this.rootView = rootView;
    this.textView = textView;
    this.tlEmail = tlEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyEmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout while the parent contributes layout parameters.
    // addView attaches on request and fails if parent is null.
    View root = inflater.inflate(R.layout.formly_email_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyEmailItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Java requires missingId to be definitely assigned at the throw. That holds because every
    // break follows an assignment and the only other exit is the return.
    missingId: {
      TextView textView = rootView.findViewById(org.sdmts.pronto.R.id.textView);
      if (textView == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.textView);
        break missingId;
      }
      TextInputLayout tlEmail = rootView.findViewById(org.sdmts.pronto.R.id.tl_email);
      if (tlEmail == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.tl_email);
        break missingId;
      }
      AutoCompleteTextView tvEmail = rootView.findViewById(org.sdmts.pronto.R.id.tv_email);
      if (tvEmail == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.tv_email);
        break missingId;
      }
      // The cast to LinearLayout happens only after all three views have been found.
      return new FormlyEmailItemBinding((LinearLayout) rootView, textView, tlEmail, tvEmail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
