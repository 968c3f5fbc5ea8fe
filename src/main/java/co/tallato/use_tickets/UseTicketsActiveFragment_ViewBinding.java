/*
 * Binds the views of an inflated layout to the fields of a UseTicketsActiveFragment and wires
 * click handlers that forward to the fragment's methods. The constructor runs once with the layout
 * root as source. It looks up each view by id and casts it to the field's type. For clickable
 * views it also keeps the view in a field of its own so the listener can be removed later. unbind
 * reverses this by nulling each bound fragment field and detaching each listener, and it may
 * succeed only once per binding.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import org.sdmts.pronto.R;

/**
 * Holds the fragment only between construction and unbind. The view-prefixed fields let unbind
 * reach the clickable views after it has already nulled the fragment's own fields.
 */
public class UseTicketsActiveFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and then uses that null to detect a second call.
   */
  private UseTicketsActiveFragment target;

  /**
   * This field and the seven view-prefixed fields below each hold one clickable view, the same
   * instance as the matching fragment field. They are kept only so unbind can clear that view's
   * click listener.
   */
  private View view7f0900da;

  private View view7f0900db;

  private View view7f0900e4;

  private View view7f0900f6;

  private View view7f0900e7;

  private View view7f0900de;

  private View view7f0900eb;

  private View view7f0902e9;

  /**
   * Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming the
   * quoted field when the id is absent from source or the view has another type. A layout change
   * that drops or retypes one of these ids therefore fails here at bind time, not later as a null.
   * Fields assigned before a failing lookup stay assigned.
   */
  public UseTicketsActiveFragment_ViewBinding(final UseTicketsActiveFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so the same instance can be
    // cast into the fragment field, stored in a view-prefixed field and given a listener.
    View view;
    target.loadingUseTickets = Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoTickets = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    // Ids come from two R classes, this app's and the co.tallato library's, so the inflated
    // layout must hold ids from both.
    target.activeTicketsLayout = Utils.findRequiredViewAsType(source, co.tallato.R.id.active_tickets_layout, "field 'activeTicketsLayout'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonNoFareMedium = Utils.findRequiredViewAsType(source, co.tallato.R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTicketsText = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoadingTickets = Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.imageViewNoTickets = Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.imageViewLoggedOut = Utils.findRequiredViewAsType(source, co.tallato.R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // Two buttons lead to onBuyTicketsClick, this one and buttonBuyTicketsNoTickets below, so both
    // buy paths run the same handler.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = Utils.castView(view, co.tallato.R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    view7f0900da = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a fast double tap
    // calls the handler once. The anonymous listener captures target, so the view keeps the
    // fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTicketsNoTickets = Utils.castView(view, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // buttonRefreshTickets is cast to TextView rather than Button, so the layout may use any
    // TextView there. Both this view and buttonRetry call retry.
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets' and method 'retry'");
    target.buttonRefreshTickets = Utils.castView(view, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'signClick'");
    target.buttonSignIn = Utils.castView(view, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, co.tallato.R.id.btn_retry, "field 'buttonRetry'", Button.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.linearLayoutTicketStorage = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.textViewTicketStorage = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    // Unlike the buy and retry pairs, the got-it, show-me-later, sign-in and display buttons each
    // call a handler of their own.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_got_it, "field 'buttonGotIt' and method 'onGotItButtonClick'");
    target.buttonGotIt = Utils.castView(view, co.tallato.R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_show_me_later, "field 'buttonShowMeLater' and method 'onShowMeLaterButtonClick'");
    target.buttonShowMeLater = Utils.castView(view, co.tallato.R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMeLaterButtonClick();
      }
    });
    // Only the view itself is bound here, and this binding sets neither an adapter nor a layout
    // manager on the recycler.
    target.activeTicketsRecycler = Utils.findRequiredViewAsType(source, co.tallato.R.id.active_tickets_recycler_view, "field 'activeTicketsRecycler'", RecyclerView.class);
    target.activeTicketsText = Utils.findRequiredViewAsType(source, co.tallato.R.id.active_tickets_text, "field 'activeTicketsText'", TextView.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.display_button, "field 'displayButton' and method 'onDisplayButtonClicked'");
    target.displayButton = Utils.castView(view, co.tallato.R.id.display_button, "field 'displayButton'", Button.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayButtonClicked();
      }
    });
    // tv_no_tickets_1 and tv_no_tickets_2 are bound here as single fields and again as entries of
    // textViewNetworkError. Both the fields and the list refer to the same two views, so a change
    // made through one is seen through the other.
    target.noTicketsText = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.tv_no_tickets_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'tv_no_tickets_2'", TextView.class);
    // Collects six text views in this order: tv_network_error_1, tv_network_error_2, tv_loading_1,
    // tv_no_tickets_1, tv_no_tickets_2 and tv_no_fare_medium_1. listFilteringNull drops null
    // entries, but every lookup here is required and throws instead of returning null. The list
    // therefore always has six elements, at indexes 0 to 5.
    target.textViewNetworkError = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, co.tallato.R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, co.tallato.R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
  }

  /**
   * Reading target into a local and clearing the field before any other work makes a second call
   * throw IllegalStateException instead of touching cleared fields. For example, calling unbind
   * and then unbind again fails at the null check on the second call.
   */
  @Override
  public void unbind() {
    UseTicketsActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views. After this, fragment code
    // that reads any of these fields sees null, so it must not touch them after unbind.
    target.loadingUseTickets = null;
    target.linearLayoutNoTickets = null;
    target.activeTicketsLayout = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.imageViewNoFareMedium = null;
    target.buttonNoFareMedium = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutLogin = null;
    target.linearLayoutNoTicketsText = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoLoggedInText = null;
    target.progressViewLayout = null;
    target.imageViewLoadingTickets = null;
    target.imageViewNetworkError = null;
    target.imageViewNoTickets = null;
    target.imageViewLoggedOut = null;
    target.buttonBuyTickets = null;
    target.buttonBuyTicketsNoTickets = null;
    target.buttonRefreshTickets = null;
    target.swipeRefreshLayout = null;
    target.buttonSignIn = null;
    target.buttonRetry = null;
    target.linearLayoutTicketStorage = null;
    target.textViewTicketStorage = null;
    target.buttonGotIt = null;
    target.buttonShowMeLater = null;
    target.activeTicketsRecycler = null;
    target.activeTicketsText = null;
    target.displayButton = null;
    target.noTicketsText = null;
    target.tv_no_tickets_2 = null;
    target.textViewNetworkError = null;

    // Each anonymous listener holds the fragment, so without this step a view that outlives the
    // binding would still reference the fragment and could call its handlers after unbind. The
    // view-prefixed fields are used here because the matching fragment fields were nulled just
    // above.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
  }
}
