/*
 * Binds the ticket loading view: a buy button, an image, a ProgressViewLayout and one text view
 * under a LinearLayout root. inflate builds R.layout.loading_use_tickets_view and hands its root
 * to bind. bind looks up four children, reuses the root as llLoadingUseTickets and fails on the
 * first absent view. The constructor runs only with every view present, so all fields are
 * non-null.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public final class LoadingUseTicketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyTickets;

  @NonNull
  public final ImageView ivLoadingTickets;

  /**
   * The same object as rootView and getRoot; no lookup is done for it.
   */
  @NonNull
  public final LinearLayout llLoadingUseTickets;

  @NonNull
  public final ProgressViewLayout pvl;

  @NonNull
  public final TextView tvLoading1;

  private LoadingUseTicketsViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyTickets,
      @NonNull ImageView ivLoadingTickets, @NonNull LinearLayout llLoadingUseTickets,
      @NonNull ProgressViewLayout pvl, @NonNull TextView tvLoading1) {
    this.rootView = rootView;
    this.btnBuyTickets = btnBuyTickets;
    this.ivLoadingTickets = ivLoadingTickets;
    this.llLoadingUseTickets = llLoadingUseTickets;
    this.pvl = pvl;
    this.tvLoading1 = tvLoading1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingUseTicketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingUseTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_use_tickets_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUseTicketsViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_buy_tickets;
      Button btnBuyTickets = rootView.findViewById(id);
      if (btnBuyTickets == null) {
        break missingId;
      }

      // This id and pvl's come from org.sdmts.pronto.R. The other two come from co.tallato.R.
      id = org.sdmts.pronto.R.id.iv_loading_tickets;
      ImageView ivLoadingTickets = rootView.findViewById(id);
      if (ivLoadingTickets == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and pvl and tvLoading1
      // are then never checked.
      LinearLayout llLoadingUseTickets = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.pvl;
      ProgressViewLayout pvl = rootView.findViewById(id);
      if (pvl == null) {
        break missingId;
      }

      id = R.id.tv_loading_1;
      TextView tvLoading1 = rootView.findViewById(id);
      if (tvLoading1 == null) {
        break missingId;
      }

      return new LoadingUseTicketsViewBinding((LinearLayout) rootView, btnBuyTickets, ivLoadingTickets,
          llLoadingUseTickets, pvl, tvLoading1);
    }
    // id still holds the lookup that returned null. If only tv_loading_1 is absent, its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
