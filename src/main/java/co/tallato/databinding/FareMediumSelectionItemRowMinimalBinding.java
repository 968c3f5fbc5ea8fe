/*
 * Wraps an inflated fare_medium_selection_item_row_minimal layout, whose root is a CardView, and
 * exposes its one name TextView as a field. Both inflate overloads end in bind. A caller that
 * already has an inflated view can pass it to bind directly.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FareMediumSelectionItemRowMinimalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fareMediumName;

  /**
   * Private, so an instance exists only after bind has found the TextView.
   */
  private FareMediumSelectionItemRowMinimalBinding(@NonNull CardView rootView,
      @NonNull TextView fareMediumName) {
    this.rootView = rootView;
    this.fareMediumName = fareMediumName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSelectionItemRowMinimalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareMediumSelectionItemRowMinimalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and root stays the inflated
    // card rather than becoming the parent. The addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fare_medium_selection_item_row_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediumSelectionItemRowMinimalBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup stores the resource name before breaking out, so the throw after the block
    // can name it. The CardView cast runs only once the lookup has succeeded.
    missingId: {
      TextView fareMediumName = rootView.findViewById(org.sdmts.pronto.R.id.fareMediumName);
      if (fareMediumName == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.fareMediumName);
        break missingId;
      }
      return new FareMediumSelectionItemRowMinimalBinding((CardView) rootView, fareMediumName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
