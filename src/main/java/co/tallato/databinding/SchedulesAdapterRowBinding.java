/*
 * Binds a schedule row whose root is a LinearLayout and exposes four TextViews as fields. inflate
 * creates the row against an optional parent, attaches it only on request, and passes the new root
 * to bind, which looks up the four views by id in order and throws naming the first missing one.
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

public final class SchedulesAdapterRowBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete type rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewArrivals;

  @NonNull
  public final TextView textViewDeparts;

  @NonNull
  public final TextView textViewTrain;

  @NonNull
  public final TextView textViewTrips;

  private SchedulesAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewArrivals, @NonNull TextView textViewDeparts,
      @NonNull TextView textViewTrain, @NonNull TextView textViewTrips) {
    this.rootView = rootView;
    this.textViewArrivals = textViewArrivals;
    this.textViewDeparts = textViewDeparts;
    this.textViewTrain = textViewTrain;
    this.textViewTrips = textViewTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the row layout params from the parent
    // without adding it.
    View root = inflater.inflate(R.layout.schedules_adapter_row, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesAdapterRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = org.sdmts.pronto.R.id.textViewArrivals;
      TextView textViewArrivals = rootView.findViewById(id);
      if (textViewArrivals == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewDeparts;
      TextView textViewDeparts = rootView.findViewById(id);
      if (textViewDeparts == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTrain;
      TextView textViewTrain = rootView.findViewById(id);
      if (textViewTrain == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewTrips;
      TextView textViewTrips = rootView.findViewById(id);
      if (textViewTrips == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a missing view is reported
      // before a root of the wrong type would raise a ClassCastException.
      return new SchedulesAdapterRowBinding((LinearLayout) rootView, textViewArrivals,
          textViewDeparts, textViewTrain, textViewTrips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
