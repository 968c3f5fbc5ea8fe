/*
 * Looks up every view the fragment uses inside a given root view, assigns each to a fragment
 * field, and attaches debounced click listeners that call fragment methods for nine views. Each
 * clicked view is also kept in a private field here, because unbind first nulls all the fragment's
 * view fields and then needs its own copies to remove the listeners. Ids come from two R classes,
 * the imported one and co.tallato.R, and every id used must exist in the inflated layout. A
 * missing view or one of the wrong type makes the constructor throw, naming the field in the
 * message.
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

public class UseTicketsAvailableFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the flag that the binding is still live.
   */
  private UseTicketsAvailableFragment target;

  /**
   * Held only so unbind can detach the listener; the same view is also stored on the fragment's
   * button field.
   */
  private View buyTicketsClickTarget;

  private View buyTicketsNoTicketsClickTarget;

  private View activateClickTarget;

  private View signInClickTarget;

  private View retryClickTarget;

  private View gotItClickTarget;

  private View showMeLaterClickTarget;

  private View refreshTicketsClickTarget;

  private View loadMoreClickTarget;

  /**
   * The source view must already contain the fragment's layout; fields are assigned in order, so
   * if a lookup throws, the fields assigned before it stay set.
   */
  public UseTicketsAvailableFragment_ViewBinding(final UseTicketsAvailableFragment target,
      View source) {
    this.target = target;

    // Bare R is the imported class, distinct from the fully qualified co.tallato.R used on other
    // lines, so each id must exist in the class named on its own line.
    target.loadingUseTickets = Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoTickets = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    target.availableTicketsLayout = Utils.findRequiredViewAsType(source, co.tallato.R.id.available_tickets_layout, "field 'availableTicketsLayout'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonNoFareMedium = Utils.findRequiredViewAsType(source, co.tallato.R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTicketsText = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    // Custom widget types must match the layout exactly, or the cast inside the lookup throws.
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoadingTickets = Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.imageViewNoTickets = Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.imageViewLoggedOut = Utils.findRequiredViewAsType(source, co.tallato.R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // Clickable views are found as a plain View first, then cast for the typed field, so one
    // lookup serves both the field and the listener; the message names both the field and the
    // method, to show which binding failed.
    View view = Utils.findRequiredView(source, co.tallato.R.id.btn_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = Utils.castView(view, co.tallato.R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    buyTicketsClickTarget = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread,
    // so a quick double tap calls onBuyTicketsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // Both buy buttons route to the same onBuyTicketsClick, so that method can't tell which one
    // was tapped.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTicketsNoTickets = Utils.castView(view, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    buyTicketsNoTicketsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // The refresh control is a TextView, not a Button, and shares retry with the retry button
    // bound further down.
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets' and method 'retry'");
    target.buttonRefreshTickets = Utils.castView(view, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    refreshTicketsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    // Only stored; any refresh listener has to be set by the fragment itself.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'signClick'");
    target.buttonSignIn = Utils.castView(view, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    signInClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, co.tallato.R.id.btn_retry, "field 'buttonRetry'", Button.class);
    retryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    // Bound by type only, with no listener; an id that points to some other view type makes the
    // lookup throw.
    target.noTicketsText = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.linearLayoutTicketStorage = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.textViewTicketStorage = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    // Got-it and show-me-later each call their own fragment method; like every clickable view
    // here, the view is kept in a private field for unbind.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_got_it, "field 'buttonGotIt' and method 'onGotItButtonClick'");
    target.buttonGotIt = Utils.castView(view, co.tallato.R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    gotItClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_show_me_later, "field 'buttonShowMeLater' and method 'onShowMeLaterButtonClick'");
    target.buttonShowMeLater = Utils.castView(view, co.tallato.R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    showMeLaterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMeLaterButtonClick();
      }
    });
    target.availableTicketsRecycler = Utils.findRequiredViewAsType(source, co.tallato.R.id.available_tickets_recycler_view, "field 'availableTicketsRecycler'", RecyclerView.class);
    // Activate and load-more are bound like the others; their handlers take no arguments, since
    // the clicked view passed to doClick is not forwarded.
    view = Utils.findRequiredView(source, co.tallato.R.id.activate_button, "field 'activateButton' and method 'onActivateButtonClicked'");
    target.activateButton = Utils.castView(view, co.tallato.R.id.activate_button, "field 'activateButton'", Button.class);
    activateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.load_more_button, "field 'loadMoreButton' and method 'onLoadMoreButtonClicked'");
    target.loadMoreButton = Utils.castView(view, co.tallato.R.id.load_more_button, "field 'loadMoreButton'", Button.class);
    loadMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreButtonClicked();
      }
    });
    target.availableTicketsText = Utils.findRequiredViewAsType(source, co.tallato.R.id.available_ticktes_text, "field 'availableTicketsText'", TextView.class);
    // Collects five text views into one list in this order: network error 1 and 2, loading 1, no
    // tickets 2 and no fare medium 1, despite the field name. Each is found as required, so a
    // missing one throws before listFilteringNull runs, and the list always holds all five.
    target.textViewNetworkError = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class)
        , Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class)
        , Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
  }

  /**
   * Must be called once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    UseTicketsAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the view fields means the fragment no longer holds references into the released view
    // tree.
    target.loadingUseTickets = null;
    target.linearLayoutNoTickets = null;
    target.availableTicketsLayout = null;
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
    target.noTicketsText = null;
    target.linearLayoutTicketStorage = null;
    target.textViewTicketStorage = null;
    target.buttonGotIt = null;
    target.buttonShowMeLater = null;
    target.availableTicketsRecycler = null;
    target.activateButton = null;
    target.loadMoreButton = null;
    target.availableTicketsText = null;
    target.textViewNetworkError = null;

    // Detaching each listener drops the anonymous listener and with it its reference to the
    // fragment, so a view that outlives the binding no longer calls into it.
    buyTicketsClickTarget.setOnClickListener(null);
    buyTicketsClickTarget = null;
    buyTicketsNoTicketsClickTarget.setOnClickListener(null);
    buyTicketsNoTicketsClickTarget = null;
    refreshTicketsClickTarget.setOnClickListener(null);
    refreshTicketsClickTarget = null;
    signInClickTarget.setOnClickListener(null);
    signInClickTarget = null;
    retryClickTarget.setOnClickListener(null);
    retryClickTarget = null;
    gotItClickTarget.setOnClickListener(null);
    gotItClickTarget = null;
    showMeLaterClickTarget.setOnClickListener(null);
    showMeLaterClickTarget = null;
    activateClickTarget.setOnClickListener(null);
    activateClickTarget = null;
    loadMoreClickTarget.setOnClickListener(null);
    // After this, every private click target is null and the binding can't be reused.
    loadMoreClickTarget = null;
  }
}
