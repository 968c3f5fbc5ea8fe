/*
 * Binds the checkmark row layout. inflate loads R.layout.checkmark_row_item_layout and optionally
 * attaches it to a parent, then bind finds the one required CheckMarkView by id beneath a
 * RelativeLayout root. A missing checkmark makes bind throw a NullPointerException naming the id,
 * so a returned binding always has both fields set.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;

public final class CheckmarkRowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckMarkView checkmark;

  private CheckmarkRowItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckMarkView checkmark) {
    this.rootView = rootView;
    this.checkmark = checkmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckmarkRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach the view so that it returns the new root instead of parent.
   * When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static CheckmarkRowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkmark_row_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckmarkRowItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.checkmark;
      CheckMarkView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, which throws ClassCastException if the layout's
      // top view has another type.
      return new CheckmarkRowItemLayoutBinding((RelativeLayout) rootView, checkmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
