/*
 * Binds filter_item, a LinearLayout holding a Spinner and a title TextView. bind checks the
 * spinner first and the title second. Before leaving the labeled block it records the resource
 * name of whichever view is missing, so the NullPointerException names only the first absent view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs this, after both lookups have succeeded.
   */
  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself. When attachToParent is true,
    // addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      Spinner spinner = rootView.findViewById(org.sdmts.pronto.R.id.spinner);
      if (spinner == null) {
        missingId = rootView.getResources().getResourceName(org.sdmts.pronto.R.id.spinner);
        break missingId;
      }
      TextView title = rootView.findViewById(butterknife.R.id.title);
      if (title == null) {
        missingId = rootView.getResources().getResourceName(butterknife.R.id.title);
        break missingId;
      }
      // The LinearLayout cast comes last, after both children have been found.
      return new FilterItemBinding((LinearLayout) rootView, spinner, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
