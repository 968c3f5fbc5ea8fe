/*
 * Binds the text_view layout: a RelativeLayout root holding a TextView and a second child typed
 * only as View. Inflating always ends in bind. bind finds both children by id in order, throws a
 * NullPointerException naming the first missing one, and casts the root to RelativeLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewOriginDestinationItem;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private TextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewOriginDestinationItem, @NonNull View view) {
    this.rootView = rootView;
    this.textViewOriginDestinationItem = textViewOriginDestinationItem;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textViewOriginDestinationItem;
      TextView textViewOriginDestinationItem = rootView.findViewById(id);
      if (textViewOriginDestinationItem == null) {
        break missingId;
      }

      // Because the variable is a plain View, this lookup needs no cast and cannot fail on type,
      // only on absence.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TextViewBinding((RelativeLayout) rootView, textViewOriginDestinationItem, view);
    }
    // Gives the resource name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
