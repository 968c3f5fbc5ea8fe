/*
 * Binds the no_use_tickets_view layout to typed fields: a LinearLayout root holding a buy button,
 * a refresh control, a LinearLayout of texts, two text views and a CircleBorderImageView. inflate
 * builds the layout and forwards its root to bind. bind looks up the six children in a fixed order
 * and creates the binding only when all are found. Otherwise it throws a NullPointerException that
 * names the first absent id, and the remaining lookups never run.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NoUseTicketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyTicketsNoTickets;

  /**
   * Declared and looked up as a TextView, so any TextView, including a Button subclass, satisfies
   * it in the layout.
   */
  @NonNull
  public final TextView btnRefreshTickets;

  @NonNull
  public final LinearLayout llNoTickets;

  @NonNull
  public final LinearLayout llNoTicketsText;

  @NonNull
  public final TextView tvNoTickets1;

  @NonNull
  public final TextView tvNoTickets2;

  @NonNull
  public final CircleBorderImageView useTicketsImageView;

  private NoUseTicketsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyTicketsNoTickets, @NonNull TextView btnRefreshTickets,
      @NonNull LinearLayout llNoTickets, @NonNull LinearLayout llNoTicketsText,
      @NonNull TextView tvNoTickets1, @NonNull TextView tvNoTickets2,
      @NonNull CircleBorderImageView useTicketsImageView) {
    this.rootView = rootView;
    this.btnBuyTicketsNoTickets = btnBuyTicketsNoTickets;
    this.btnRefreshTickets = btnRefreshTickets;
    this.llNoTickets = llNoTickets;
    this.llNoTicketsText = llNoTicketsText;
    this.tvNoTickets1 = tvNoTickets1;
    this.tvNoTickets2 = tvNoTickets2;
    this.useTicketsImageView = useTicketsImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoUseTicketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the layout unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoUseTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent instead of
    // the layout root that bind expects. attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_use_tickets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoUseTicketsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written just before each lookup, so when a lookup breaks out, the error names the
    // failed view and no binding is built.
    missingId: {
      id = org.sdmts.pronto.R.id.btn_buy_tickets_no_tickets;
      Button btnBuyTicketsNoTickets = rootView.findViewById(org.sdmts.pronto.R.id.btn_buy_tickets_no_tickets);
      if (btnBuyTicketsNoTickets == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.btn_refresh_tickets;
      TextView btnRefreshTickets = rootView.findViewById(org.sdmts.pronto.R.id.btn_refresh_tickets);
      if (btnRefreshTickets == null) {
        break missingId;
      }

      // The root itself is used for llNoTickets, with no lookup and no id update. A root that is
      // not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llNoTickets = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.ll_no_tickets_text;
      LinearLayout llNoTicketsText = rootView.findViewById(org.sdmts.pronto.R.id.ll_no_tickets_text);
      if (llNoTicketsText == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tv_no_tickets_1;
      TextView tvNoTickets1 = rootView.findViewById(org.sdmts.pronto.R.id.tv_no_tickets_1);
      if (tvNoTickets1 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tv_no_tickets_2;
      TextView tvNoTickets2 = rootView.findViewById(org.sdmts.pronto.R.id.tv_no_tickets_2);
      if (tvNoTickets2 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.use_tickets_image_view;
      CircleBorderImageView useTicketsImageView = rootView.findViewById(org.sdmts.pronto.R.id.use_tickets_image_view);
      if (useTicketsImageView == null) {
        break missingId;
      }

      return new NoUseTicketsViewBinding((LinearLayout) rootView, btnBuyTicketsNoTickets,
          btnRefreshTickets, llNoTickets, llNoTicketsText, tvNoTickets1, tvNoTickets2,
          useTicketsImageView);
    }
    // Example: a layout without the image view leads to a message ending in
    // id/use_tickets_image_view, after all five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
