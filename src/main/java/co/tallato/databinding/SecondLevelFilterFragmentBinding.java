/*
 * Binds a filter screen layout whose root is a LinearLayout containing one included filter row,
 * exposed as a nested AppliedfilterRowItemBinding. inflate creates the layout against an optional
 * parent, attaches it on request, and calls bind, which finds the included row by id and binds it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class SecondLevelFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the row's children are reached through it.
   */
  @NonNull
  public final AppliedfilterRowItemBinding filterLayout;

  private SecondLevelFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppliedfilterRowItemBinding filterLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondLevelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondLevelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_level_filter_fragment, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondLevelFilterFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.filterLayout;
      View filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      // Reached only after the included view is found, so the nested bind never receives null.
      AppliedfilterRowItemBinding binding_filterLayout = AppliedfilterRowItemBinding.bind(filterLayout);

      return new SecondLevelFilterFragmentBinding((LinearLayout) rootView,
          binding_filterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
