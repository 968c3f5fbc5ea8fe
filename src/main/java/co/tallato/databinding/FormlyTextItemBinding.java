/*
 * Binds formly_text_item, a LinearLayout root with two TextViews: one found by an ID from
 * butterknife.R and one by an ID from org.sdmts.pronto.R. bind checks text before textView and
 * throws, naming whichever is first missing.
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

public final class FormlyTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  private FormlyTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.text = text;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from butterknife.R rather than the class used for textView, so the layout
      // must give this view that exact ID for the lookup to succeed.
      id = butterknife.R.id.text;
      TextView text = rootView.findViewById(butterknife.R.id.text);
      if (text == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textView;
      TextView textView = rootView.findViewById(org.sdmts.pronto.R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // Once both children are located, the root is cast to LinearLayout; another root type throws
      // ClassCastException here.
      return new FormlyTextItemBinding((LinearLayout) rootView, text, textView);
    }
    // id still holds the last ID assigned before the break, so the message names text if it was
    // missing, otherwise textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
