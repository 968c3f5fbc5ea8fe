/*
 * Binds the elerts_bottom_sheet layout, a ConstraintLayout root with three Buttons whose ids are
 * callBtn, reportBtn and viewAlertsBtn. inflate creates the tree and delegates to bind. bind
 * requires all three buttons and returns a binding that holds them alongside the root.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ElertsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callBtn;

  @NonNull
  public final Button reportBtn;

  @NonNull
  public final Button viewAlertsBtn;

  private ElertsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button callBtn,
      @NonNull Button reportBtn, @NonNull Button viewAlertsBtn) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.reportBtn = reportBtn;
    this.viewAlertsBtn = viewAlertsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElertsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElertsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. An attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.elerts_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElertsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here match the field names directly. Lookups run call, report, then view, so the
      // first missing button in that order is the one named.
      id = R.id.callBtn;
      Button callBtn = rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      Button reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.viewAlertsBtn;
      Button viewAlertsBtn = rootView.findViewById(id);
      if (viewAlertsBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast is checked only after every button has
      // been found.
      return new ElertsBottomSheetBinding((ConstraintLayout) rootView, callBtn, reportBtn,
          viewAlertsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
