/*
 * Binds formly_switch_item, a LinearLayout root with a single Switch found by ID. inflate produces
 * the tree and bind checks for the switch, throwing with its resource name if it is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FormlySwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework android.widget.Switch, so a view with this ID of an unrelated class
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final Switch switch1;

  private FormlySwitchItemBinding(@NonNull LinearLayout rootView, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlySwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormlySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlySwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only ever report switch1's ID.
      id = org.sdmts.pronto.R.id.switch1;
      Switch switch1 = rootView.findViewById(org.sdmts.pronto.R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when the switch was found.
      return new FormlySwitchItemBinding((LinearLayout) rootView, switch1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
