/*
 * Connects a FareMediumFragment to the views of an inflated layout and wires three of its buttons
 * to click handlers. The constructor looks up each required view under source, casts it to the
 * field's type and assigns it. It also keeps separate references to the three clickable views so
 * that unbind can detach their listeners. unbind reverses all of this: it first clears the stored
 * target, then nulls every bound field, then removes the listeners, and it may run only once per
 * binding.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import org.sdmts.pronto.R;

public final class FareMediumFragment_ViewBinding implements Unbinder {
  private FareMediumFragment target;

  private View noFareMediumButtonView;

  private View signInButtonView;

  private View transferCardButtonView;

  public FareMediumFragment_ViewBinding(final FareMediumFragment target, View source) {
    this.target = target;

    View view;
    // View IDs are drawn from two different R classes, so each ID must exist in the class named on
    // its line; findRequiredViewAsType throws if the view is absent, quoting the description in
    // its message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    target.fareMediumRecycler = Utils.findRequiredViewAsType(source, co.tallato.R.id.fare_medium_recycler_view, "field 'fareMediumRecycler'", RecyclerView.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.linearLayoutNotLoggedIn = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutNotLoggedIn'", LinearLayout.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    // A clickable view is first fetched as a plain View so the same object can be cast into the
    // field and also given a listener; the description names the click method too, so a missing
    // view is reported against both.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium' and method 'onNoFareMediumClick'");
    target.buttonNoFareMedium = Utils.castView(view, co.tallato.R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    noFareMediumButtonView = view;
    // The debouncing listener drops further taps that arrive in quick succession, so a fast double
    // tap calls onNoFareMediumClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoFareMediumClick();
      }
    });
    // The retry button is bound but gets no listener here, so unbind keeps no separate reference
    // for it.
    target.buttonRetry = Utils.findRequiredViewAsType(source, co.tallato.R.id.btn_retry, "field 'buttonRetry'", Button.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'onSignInClick'");
    target.buttonSignIn = Utils.castView(view, co.tallato.R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transferVirtualCardButton, "field 'buttonTransferCard' and method 'onTransferVirtualCardClick'");
    target.buttonTransferCard = Utils.castView(view, R.id.transferVirtualCardButton, "field 'buttonTransferCard'", Button.class);
    transferCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferVirtualCardClick();
      }
    });
    target.loginMessage = Utils.findRequiredViewAsType(source, co.tallato.R.id.loginMessage, "field 'loginMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FareMediumFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.fareMediumRecycler = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.linearLayoutNotLoggedIn = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutNoLoggedInText = null;
    target.linearLayoutNoNetworkText = null;
    target.buttonNoFareMedium = null;
    target.buttonRetry = null;
    target.buttonSignIn = null;
    target.buttonTransferCard = null;
    target.loginMessage = null;

    // Listeners are removed through the saved view references because the fields were just nulled;
    // this also drops the anonymous listeners' hold on the fragment they captured.
    noFareMediumButtonView.setOnClickListener(null);
    noFareMediumButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    transferCardButtonView.setOnClickListener(null);
    transferCardButtonView = null;
  }
}
