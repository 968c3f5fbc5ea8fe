/*
 * Binds simple_row_item_pass_view, a LinearLayout row that holds one text view found by id. Both
 * inflate overloads route through bind, which treats the root as simpleItemPassRoot and requires
 * text_pass_item. If that child is missing, bind throws an exception naming its id.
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

public final class SimpleRowItemPassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout simpleItemPassRoot;

  @NonNull
  public final TextView textPassItem;

  private SimpleRowItemPassViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout simpleItemPassRoot, @NonNull TextView textPassItem) {
    this.rootView = rootView;
    this.simpleItemPassRoot = simpleItemPassRoot;
    this.textPassItem = textPassItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowItemPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowItemPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The row is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_row_item_pass_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowItemPassViewBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup block. A wrong root type therefore throws
    // ClassCastException before text_pass_item is searched, unlike the bindings that cast only
    // after their checks.
    LinearLayout simpleItemPassRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_pass_item;
      TextView textPassItem = rootView.findViewById(id);
      if (textPassItem == null) {
        break missingId;
      }

      return new SimpleRowItemPassViewBinding((LinearLayout) rootView, simpleItemPassRoot,
          textPassItem);
    }
    // Only the text_pass_item lookup can break out of the block, so the message here always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
