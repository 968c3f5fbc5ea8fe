/*
 * Binds formly_multi_line_text_input, a LinearLayout with a TextInputEditText, a TextInputLayout
 * and a TextView, into public fields. Both inflate overloads produce the view and pass it to bind,
 * which caller-inflated views can also use directly. bind checks the three children in a fixed
 * order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException carrying the first missing view's resource name.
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

public final class FormlyMultiLineTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageTextInputLayout;

  @NonNull
  public final TextView messageTextView;

  /**
   * Only bind calls this, after all three views have been found, so no field is ever null.
   */
  private FormlyMultiLineTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText messageEditText,
      @NonNull TextInputLayout messageTextInputLayout, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageTextInputLayout = messageTextInputLayout;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyMultiLineTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyMultiLineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated layout itself, with the parent supplying only layout
    // parameters. The explicit addView attaches on request and throws when parent is null.
    View root = inflater.inflate(R.layout.formly_multi_line_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyMultiLineTextInputBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run edit text, input layout, then text view. The first null stores that id's resource
    // name and breaks out, so if messageTextInputLayout is absent, messageTextView is never
    // searched.
    missingId: {
      TextInputEditText messageEditText = rootView.findViewById(org.sdmts.pronto.R.id.messageEditText);
      if (messageEditText == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.messageEditText);
        break missingId;
      }
      TextInputLayout messageTextInputLayout = rootView.findViewById(org.sdmts.pronto.R.id.messageTextInputLayout);
      if (messageTextInputLayout == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.messageTextInputLayout);
        break missingId;
      }
      TextView messageTextView = rootView.findViewById(org.sdmts.pronto.R.id.messageTextView);
      if (messageTextView == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.messageTextView);
        break missingId;
      }
      // The root is cast to LinearLayout only after all three lookups have succeeded.
      return new FormlyMultiLineTextInputBinding((LinearLayout) rootView, messageEditText,
          messageTextInputLayout, messageTextView);
    }
    // Reached only through a break, so missingId always holds the name of exactly one missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
