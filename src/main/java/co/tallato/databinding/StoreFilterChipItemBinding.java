/*
 * Binds the store_filter_chip_item layout: a CardView root holding a ChipGroup, a LinearLayout
 * container and a title TextView. Inflating always ends in bind. bind looks up the three children
 * in order and throws a NullPointerException naming the first id it cannot find, then casts the
 * root to CardView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

import com.google.android.material.chip.ChipGroup;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root.
 */
public final class StoreFilterChipItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup chipGroupView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView titleTv;

  private StoreFilterChipItemBinding(@NonNull CardView rootView, @NonNull ChipGroup chipGroupView,
      @NonNull LinearLayout filterContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chipGroupView = chipGroupView;
    this.filterContainer = filterContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the CardView root itself. Attaching, when asked, is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.store_filter_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterChipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids come from two R classes, org.sdmts.pronto and co.tallato; whichever class names them,
      // the views must be found under this root.
      id = org.sdmts.pronto.R.id.chipGroupView;
      ChipGroup chipGroupView = rootView.findViewById(id);
      if (chipGroupView == null) {
        break missingId;
      }

      // Unlike the other two ids in this method, this one is taken from co.tallato.R.
      id = R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a CardView throws ClassCastException only when
      // all three children were found.
      return new StoreFilterChipItemBinding((CardView) rootView, chipGroupView, filterContainer,
          titleTv);
    }
    // The message names the first missing id in lookup order: chipGroupView, filter_container,
    // then titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
