/*
 * Binds the store_filter_item layout: a LinearLayout root that doubles as the container field,
 * with a clear ImageView, a CustomSpinnerSelection and a title TextView. Inflating always ends in
 * bind. bind looks up the three children by id, with ids drawn from more than one R class, and
 * throws a NullPointerException naming the first one not found under the root.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CustomSpinnerSelection;

public final class StoreFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomSpinnerSelection spinner;

  @NonNull
  public final TextView title;

  private StoreFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull LinearLayout container, @NonNull CustomSpinnerSelection spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clear = clear;
    this.container = container;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The id comes from org.sdmts.pronto.R, yet the view must still be found under this root.
      id = org.sdmts.pronto.R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      // Not looked up: container is the root cast to LinearLayout, so container and getRoot are
      // the same view. The cast runs before the spinner and title lookups, so a root of another
      // type throws ClassCastException even when those views are also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.spinner;
      CustomSpinnerSelection spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // This id comes from butterknife.R. Like the others, it only works if a view with this id
      // exists under the root.
      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when clear, spinner and title were all found.
      return new StoreFilterItemBinding((LinearLayout) rootView, clear, container, spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
