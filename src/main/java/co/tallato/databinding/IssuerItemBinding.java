/*
 * Binds a one-line item layout made of a LinearLayout root and a single TextView. bind reuses the
 * root as linearLayout and finds textView by ID. If the text view is absent, it throws a
 * NullPointerException naming that ID.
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

public final class IssuerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  private IssuerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.issuer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuerItemBinding bind(@NonNull View rootView) {
    // linearLayout is the root itself, so it and getRoot are the same view. A root of another type
    // throws ClassCastException before the text view is looked up.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id = org.sdmts.pronto.R.id.textView;
    TextView textView = (TextView) rootView.findViewById(id);
    // With a single lookup the failure is handled in place, and the message names textView's
    // resource.
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IssuerItemBinding((LinearLayout) rootView, linearLayout, textView);
  }
}
