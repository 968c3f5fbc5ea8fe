/*
 * Binds the views of a PaymentMethodsFragment layout to the fragment's fields with ButterKnife and
 * wires four clickable views to fragment methods. The constructor looks up every view in the given
 * root and casts it to the field's type. A missing id or a wrong view type therefore fails at
 * binding time, with a message that names the field. unbind later clears every field and every
 * click listener. target is the state both methods share, and unbind nulls it, so a second unbind
 * throws.
 */
package co.tallato.payment_methods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.stackview.StackViewLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PaymentMethodsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the flag that tells whether the
   * bindings are still in place.
   */
  private PaymentMethodsFragment target;

  /**
   * This field and the three below each hold a view that was given a click listener, so that
   * unbind can detach it.
   */
  private View view7f0900e7;

  private View view7f090386;

  private View view7f0900d7;

  private View view7f0900d8;

  public PaymentMethodsFragment_ViewBinding(final PaymentMethodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // expected class; the string is used only in that error message.
    target.loadingPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_loading_payment_methods, "field 'loadingPaymentMethods'", LinearLayout.class);
    target.linearLayoutNoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_no_payment_methods, "field 'linearLayoutNoPaymentMethods'", LinearLayout.class);
    // This id, and several below, come from a different R class than the rest, so those views are
    // defined in resources outside this package.
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.ll_no_payment_method_texts, "field 'linearLayoutNoPaymentMethodText'", LinearLayout.class);
    target.linearLayoutNetworkConnectivityErrorView = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkConnectivityErrorView'", LinearLayout.class);
    // A plain findRequiredView is used because this view both fills a field and receives a click
    // listener; the cast follows, and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    view7f0900e7 = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one before the main thread
    // gets back to its queue, so a quick double tap calls retry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.swipeRefreshLayoutPaymentMethods = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.swipeRefreshLayout, "field 'swipeRefreshLayoutPaymentMethods'", SwipeRefreshLayout.class);
    target.imageViewPaymentCard = Utils.findRequiredViewAsType(source, R.id.payments_card_imageview, "field 'imageViewPaymentCard'", CircleBorderImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.coordinatorLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.cl_payment_methods, "field 'coordinatorLayoutPaymentMethods'", CoordinatorLayout.class);
    target.imageViewLoadingPayment = Utils.findRequiredViewAsType(source, R.id.iv_loading_payment, "field 'imageViewLoadingPayment'", ImageView.class);
    // Three views call addCard: this floating action button and the two add-card buttons bound
    // below.
    view = Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'addCard'");
    target.floatingActionButton = Utils.castView(view, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutDeviceLostOrStolen = Utils.findRequiredViewAsType(source, R.id.ll_device_lost_or_stolen_view, "field 'linearLayoutDeviceLostOrStolen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card_loading_view, "field 'buttonAddCardLoadingView' and method 'addCard'");
    target.buttonAddCardLoadingView = Utils.castView(view, R.id.btn_add_card_loading_view, "field 'buttonAddCardLoadingView'", Button.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_card_no_payment_view, "field 'buttonAddCardNoPaymentView' and method 'addCard'");
    target.buttonAddCardNoPaymentView = Utils.castView(view, R.id.btn_add_card_no_payment_view, "field 'buttonAddCardNoPaymentView'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.cardScrollView = Utils.findRequiredViewAsType(source, R.id.sv_stack_view, "field 'cardScrollView'", ScrollView.class);
    target.cardStackLayout = Utils.findRequiredViewAsType(source, R.id.stack_view, "field 'cardStackLayout'", StackViewLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before anything else, so even if a later line
    // throws, a second unbind still reports that the bindings are already cleared.
    PaymentMethodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingPaymentMethods = null;
    target.linearLayoutNoPaymentMethods = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoPaymentMethodText = null;
    target.linearLayoutNetworkConnectivityErrorView = null;
    target.buttonRetry = null;
    target.swipeRefreshLayoutPaymentMethods = null;
    target.imageViewPaymentCard = null;
    target.imageViewNetworkError = null;
    target.progressViewLayout = null;
    target.coordinatorLayoutPaymentMethods = null;
    target.imageViewLoadingPayment = null;
    target.floatingActionButton = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutDeviceLostOrStolen = null;
    target.buttonAddCardLoadingView = null;
    target.buttonAddCardNoPaymentView = null;
    target.cardScrollView = null;
    target.cardStackLayout = null;

    // The listeners are removed as well as the fields, because each anonymous listener holds the
    // fragment through the captured target and would keep it reachable for as long as the view
    // exists.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
