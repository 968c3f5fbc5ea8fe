/*
 * Binds the schedules layout to public final fields: eight views plus a nested binding for the
 * header row. inflate loads R.layout.fragment_schedules and passes its root to bind. bind finds
 * each child by id, wraps the header view in a SchedulesAdapterRowBinding, and builds the instance
 * only when every lookup succeeded. Ids are read from three R classes, so each must match the id
 * used in the layout. A missing id raises a NullPointerException naming it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentSchedulesBinding implements ViewBinding {
  /**
   * The FrameLayout root that getRoot returns. It is the view bind was given, cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final Button buttonSchedulesDate;

  /**
   * Holds a binding for the header view rather than the View itself, so the header's own children
   * are reached through it.
   */
  @NonNull
  public final SchedulesAdapterRowBinding header;

  @NonNull
  public final ImageView imageViewSwap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout schedulesLL;

  @NonNull
  public final Spinner spinnerDestination;

  @NonNull
  public final Spinner spinnerOrigin;

  @NonNull
  public final TextView tvNoDataAvailable;

  private FragmentSchedulesBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBuy,
      @NonNull Button buttonSchedulesDate, @NonNull SchedulesAdapterRowBinding header,
      @NonNull ImageView imageViewSwap, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout schedulesLL, @NonNull Spinner spinnerDestination,
      @NonNull Spinner spinnerOrigin, @NonNull TextView tvNoDataAvailable) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonSchedulesDate = buttonSchedulesDate;
    this.header = header;
    this.imageViewSwap = imageViewSwap;
    this.recyclerView = recyclerView;
    this.schedulesLL = schedulesLL;
    this.spinnerDestination = spinnerDestination;
    this.spinnerOrigin = spinnerOrigin;
    this.tvNoDataAvailable = tvNoDataAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    // Needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id naming the missing view for the
      // error below.
      id = org.sdmts.pronto.R.id.buttonBuy;
      Button buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.buttonSchedulesDate;
      Button buttonSchedulesDate = rootView.findViewById(id);
      if (buttonSchedulesDate == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the later lookups run. If one of them then fails, this
      // binding is dropped along with the rest.
      SchedulesAdapterRowBinding binding_header = SchedulesAdapterRowBinding.bind(header);

      id = org.sdmts.pronto.R.id.imageViewSwap;
      ImageView imageViewSwap = rootView.findViewById(id);
      if (imageViewSwap == null) {
        break missingId;
      }

      // This id is read from co.tallato.data.R, unlike its neighbours, and must match the id used
      // in the layout.
      id = co.tallato.data.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike most lookups here, this id is read from co.tallato.R, the class the layout itself
      // comes from.
      id = R.id.schedules_LL;
      LinearLayout schedulesLL = rootView.findViewById(id);
      if (schedulesLL == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinnerDestination;
      Spinner spinnerDestination = rootView.findViewById(id);
      if (spinnerDestination == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.spinnerOrigin;
      Spinner spinnerOrigin = rootView.findViewById(id);
      if (spinnerOrigin == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tvNoDataAvailable;
      TextView tvNoDataAvailable = rootView.findViewById(id);
      if (tvNoDataAvailable == null) {
        break missingId;
      }

      // The lookups never check the root's type, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSchedulesBinding((FrameLayout) rootView, buttonBuy, buttonSchedulesDate,
          binding_header, imageViewSwap, recyclerView, schedulesLL, spinnerDestination,
          spinnerOrigin, tvNoDataAvailable);
    }
    // Reached only by a break. The message reports the full resource name of the first id that
    // findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
