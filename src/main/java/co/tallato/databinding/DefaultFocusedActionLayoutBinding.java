/*
 * Binds the default_focused_action_layout, whose root must be a RelativeLayout holding a TextView
 * with id hold_to_activate. inflate builds the view tree and hands it to bind, which looks up the
 * child, casts the root and stores both. A missing child raises a NullPointerException naming its
 * resource.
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

public final class DefaultFocusedActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holdToActivate;

  private DefaultFocusedActionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holdToActivate) {
    this.rootView = rootView;
    this.holdToActivate = holdToActivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultFocusedActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultFocusedActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_focused_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultFocusedActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.hold_to_activate;
      TextView holdToActivate = rootView.findViewById(id);
      if (holdToActivate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after the child lookup has succeeded.
      return new DefaultFocusedActionLayoutBinding((RelativeLayout) rootView, holdToActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
