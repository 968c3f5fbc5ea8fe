/*
 * Connects an AcceptPaymentFragment to the views of an inflated layout. The constructor finds each
 * view by resource id in source, checks its class and stores it in a fragment field. Where a
 * handler is needed, it also attaches a click listener that forwards taps to a no-argument method
 * on the fragment. Each view that gets a listener is also kept in a private field here, so unbind
 * can later remove those listeners, null the fragment's view fields and drop the fragment
 * reference. The constructor runs once against an existing layout, and unbind may run at most once
 * after it; a second unbind throws. Ids come from co.tallato.R, org.sdmts.pronto.R and, once,
 * butterknife.R.
 */
package co.tallato.shopping_cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

/**
 * Implements Unbinder so the owner can keep this object and release every bound view with one
 * unbind call; until then the binding keeps the fragment reachable through target.
 */
public class AcceptPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private AcceptPaymentFragment target;

  /**
   * This field and the fourteen declared after it each hold one view that received a click
   * listener in the constructor, fifteen in all, so unbind can detach every listener; the fragment
   * never sees these fields.
   */
  private View view2131361967;

  private View view2131361970;

  private View view2131361968;

  private View view2131362515;

  private View view2131362650;

  private View view2131361994;

  private View view2131362728;

  private View view2131362583;

  private View view2131361956;

  private View view2131362204;

  private View view2131361953;

  private View view2131361966;

  private View view2131362106;

  private View view2131361965;

  private View view2131361957;

  /**
   * Every lookup here is required. If source has no view with the given id, or the view is not of
   * the requested class, the ButterKnife helper throws an IllegalStateException whose message
   * includes the quoted description. A layout missing any one of these views therefore fails
   * during binding rather than later through a null field. target is final because the anonymous
   * listeners capture it.
   */
  public AcceptPaymentFragment_ViewBinding(final AcceptPaymentFragment target, View source) {
    this.target = target;

    // Scratch reference for views that need both a field and a listener. Each one is found once,
    // cast into the fragment field, saved in its own private field and then given its listener.
    View view;
    // Views without a handler use findRequiredViewAsType, which does the lookup and the class
    // check in one call.
    target.constraintLayoutReload = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReload, "field 'constraintLayoutReload'", ConstraintLayout.class);
    target.constraintLayoutReloadOptions = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadOptions, "field 'constraintLayoutReloadOptions'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The description names both the field and the handler, so a missing-view error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.buttonOtherAmount, "field 'buttonOtherAmount' and method 'onOtherClickListener'");
    target.buttonOtherAmount = Utils.castView(view, R.id.buttonOtherAmount, "field 'buttonOtherAmount'", Button.class);
    // Needed because unbind nulls the fragment fields before it removes listeners. Without this
    // separate reference it could no longer reach the view.
    view2131361967 = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap calls
    // onOtherClickListener once; every listener in this constructor uses the same class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view passed in is ignored and the handler takes no parameters. Two views
        // wired to one handler are therefore indistinguishable to the fragment.
        target.onOtherClickListener();
      }
    });
    // The id is buttonRetryReload, but the field is buttonRetryAutoLoad and the handler is
    // retryAutoload. A lookup error quotes the field name, so search by the id when editing the
    // layout.
    view = Utils.findRequiredView(source, R.id.buttonRetryReload, "field 'buttonRetryAutoLoad' and method 'retryAutoload'");
    target.buttonRetryAutoLoad = Utils.castView(view, R.id.buttonRetryReload, "field 'buttonRetryAutoLoad'", Button.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryAutoload();
      }
    });
    target.constraintLayoutReloadAmount = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadAmount, "field 'constraintLayoutReloadAmount'", ConstraintLayout.class);
    target.editTextReloadAmount = Utils.findRequiredViewAsType(source, R.id.editTextReloadAmount, "field 'editTextReloadAmount'", EditText.class);
    target.textViewReloadError = Utils.findRequiredViewAsType(source, R.id.textViewReloadError, "field 'textViewReloadError'", TextView.class);
    target.textViewErrorLoadingReloadValue = Utils.findRequiredViewAsType(source, R.id.textViewErrorLoadingReloadValue, "field 'textViewErrorLoadingReloadValue'", TextView.class);
    target.textViewReloadAmount = Utils.findRequiredViewAsType(source, R.id.textViewReloadAmount, "field 'textViewReloadAmount'", TextView.class);
    // The field name and the id (tv_discount_title) differ, so a layout search must use the id.
    target.textViewDiscountTitile = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'textViewDiscountTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDoneAmount, "field 'buttonDoneAmount' and method 'onDoneAmountClickListener'");
    target.buttonDoneAmount = Utils.castView(view, R.id.buttonDoneAmount, "field 'buttonDoneAmount'", Button.class);
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneAmountClickListener();
      }
    });
    // An ImageView acts as the close control. Any View accepts a click listener, and castView only
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount' and method 'onCloseAmountClickListener'");
    target.imageViewCloseAmount = Utils.castView(view, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount'", ImageView.class);
    view2131362515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAmountClickListener();
      }
    });
    // This id and several below come from org.sdmts.pronto.R, not co.tallato.R. The layout given
    // as source must contain views carrying those ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.rlShoppingCart, "field 'rootLayout'", LinearLayout.class);
    // Ids written without a package prefix resolve to the imported co.tallato.R, as in the lines
    // above.
    target.textViewNoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_no_payment_methods_message, "field 'textViewNoPaymentMethods'", TextView.class);
    target.linearLayoutPaymentMethodsLoading = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods_loading, "field 'linearLayoutPaymentMethodsLoading'", LinearLayout.class);
    target.linearLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods, "field 'linearLayoutPaymentMethods'", LinearLayout.class);
    target.linearLayoutSecondPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_methods, "field 'linearLayoutSecondPaymentMethods'", LinearLayout.class);
    target.imageViewCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'imageViewCardType'", ImageView.class);
    target.imageViewSecondCardType = Utils.findRequiredViewAsType(source, R.id.iv_second_card_type, "field 'imageViewSecondCardType'", ImageView.class);
    target.textViewCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'textViewCardLabel'", TextView.class);
    target.textViewSecondCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_card_label, "field 'textViewSecondCardLabel'", TextView.class);
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'textViewCardNumber'", TextView.class);
    target.textViewSecondCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_card_number, "field 'textViewSecondCardNumber'", TextView.class);
    target.textViewCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'textViewCardExpiration'", TextView.class);
    target.textViewSecondCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_second_card_expiration, "field 'textViewSecondCardExpiration'", TextView.class);
    target.textViewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'textViewPaymentMethods'", TextView.class);
    // The Switch gets a click listener, not a checked-change listener. onClickSplitPayments
    // therefore runs on user taps but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.splitPaymentSwitch, "field 'splitPaymentSwitch' and method 'onClickSplitPayments'");
    target.splitPaymentSwitch = Utils.castView(view, R.id.splitPaymentSwitch, "field 'splitPaymentSwitch'", Switch.class);
    view2131362650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSplitPayments();
      }
    });
    // The label beside the switch has its own handler, onClickSplitPaymentsLable, separate from
    // the switch's. Nothing here toggles the switch when the label is tapped, so any toggling is
    // left to that handler.
    view = Utils.findRequiredView(source, R.id.textViewSwitchLabel, "field 'switchLabel' and method 'onClickSplitPaymentsLable'");
    target.switchLabel = Utils.castView(view, R.id.textViewSwitchLabel, "field 'switchLabel'", TextView.class);
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSplitPaymentsLable();
      }
    });
    target.textViewSelectTwoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_select_two_payment_methods_message, "field 'textViewSelectTwoPaymentMethods'", TextView.class);
    target.textViewErrorLoadingPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_error_loading_payment_method, "field 'textViewErrorLoadingPaymentMethod'", TextView.class);
    // Bound through the generic id R.id.btn; the fragment sees the view as changePayment and
    // receives its taps in onButtonClick.
    view = Utils.findRequiredView(source, R.id.btn, "field 'changePayment' and method 'onButtonClick'");
    target.changePayment = Utils.castView(view, R.id.btn, "field 'changePayment'", Button.class);
    view2131362728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.linearLayoutNetworkConnectivityError = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_cart, "field 'linearLayoutNetworkConnectivityError'", LinearLayout.class);
    // Cast to the custom CircleBorderImageView, so the view under this org.sdmts.pronto.R id must
    // be that class or a subclass of it.
    target.circleBorderImageViewNetwork = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.iv_network_error, "field 'circleBorderImageViewNetwork'", CircleBorderImageView.class);
    target.linearLayoutEmptyShoppingCart = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.shoppingCartEmptyLayout, "field 'linearLayoutEmptyShoppingCart'", LinearLayout.class);
    target.linearLayoutOrderSuccessfulText = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.linearLayoutOrderSuccessTexts, "field 'linearLayoutOrderSuccessfulText'", LinearLayout.class);
    target.linearLayoutEmptyCartText = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.emptyCartTextViews, "field 'linearLayoutEmptyCartText'", LinearLayout.class);
    target.circleBorderImageView = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.emptyCartImageView, "field 'circleBorderImageView'", CircleBorderImageView.class);
    view = Utils.findRequiredView(source, org.sdmts.pronto.R.id.buyTicketsEmptyCartButton, "field 'buttonBuyTickets' and method 'onBuyTicketsButtonClick'");
    target.buttonBuyTickets = Utils.castView(view, org.sdmts.pronto.R.id.buyTicketsEmptyCartButton, "field 'buttonBuyTickets'", Button.class);
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsButtonClick();
      }
    });
    target.scrollViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.scr_shopping_cart, "field 'scrollViewShoppingCart'", NestedScrollView.class);
    target.linearLayoutShoppingCartTotalDetails = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_total_details, "field 'linearLayoutShoppingCartTotalDetails'", LinearLayout.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.totalValueTextView, "field 'textViewTotal'", TextView.class);
    target.textViewTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'textViewTotalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'buttonPlaceOrder' and method 'onPlaceOrderButtonClick'");
    target.buttonPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'buttonPlaceOrder'", Button.class);
    view2131362204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderButtonClick();
      }
    });
    // The handler receives no arguments, so any entered promo code must be read from a bound field
    // such as editTextPromoCode.
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onPromoCodeApplyButtonClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeApplyButtonClick();
      }
    });
    target.linearLayoutLoadingScreen = Utils.findRequiredViewAsType(source, R.id.ll_loading_screen, "field 'linearLayoutLoadingScreen'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.progressViewLayoutPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.pvl_placing_your_order, "field 'progressViewLayoutPlacingYourOrder'", ProgressViewLayout.class);
    // loadingImageView is declared as a ProgressViewLayout, so the view with id loadingImageView
    // must be a ProgressViewLayout or castView throws.
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ProgressViewLayout.class);
    target.imageViewPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.iv_placing_your_order, "field 'imageViewPlacingYourOrder'", ImageView.class);
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'imageViewLoading'", ImageView.class);
    target.textViewLoding = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'textViewLoding'", TextView.class);
    target.linearLayoutOrderSuccessful = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.linearLayoutOrderSuccessful, "field 'linearLayoutOrderSuccessful'", LinearLayout.class);
    target.imageViewOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.circleImageViewOrderSuccessful, "field 'imageViewOrderSuccessful'", ImageView.class);
    // onMyTicketsButtonClick is also the handler for btn_view_tickets, bound further down, so two
    // different buttons lead to the same fragment method.
    view = Utils.findRequiredView(source, org.sdmts.pronto.R.id.buttonMyTickets, "field 'buttonMyTickets' and method 'onMyTicketsButtonClick'");
    target.buttonMyTickets = Utils.castView(view, org.sdmts.pronto.R.id.buttonMyTickets, "field 'buttonMyTickets'", Button.class);
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTicketsButtonClick();
      }
    });
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'infoIcon'", ImageView.class);
    target.linearLayoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'linearLayoutPaymentMethod'", LinearLayout.class);
    target.linearLayoutTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.llTotalShoppingCart, "field 'linearLayoutTotalShoppingCart'", LinearLayout.class);
    target.textViewReload = Utils.findRequiredViewAsType(source, R.id.textViewReload, "field 'textViewReload'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.linearLayoutPromoCode = Utils.findRequiredViewAsType(source, R.id.ll_promo_code, "field 'linearLayoutPromoCode'", LinearLayout.class);
    target.linearLayoutPromoApplied = Utils.findRequiredViewAsType(source, R.id.ll_promo_code_applied, "field 'linearLayoutPromoApplied'", LinearLayout.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
    // Tapping the cross image calls onPromoCodeRemoveClick; applying a code goes through
    // buttonApply and onPromoCodeApplyButtonClick instead.
    view = Utils.findRequiredView(source, R.id.imageViewCross, "field 'imageViewCross' and method 'onPromoCodeRemoveClick'");
    target.imageViewCross = Utils.castView(view, R.id.imageViewCross, "field 'imageViewCross'", ImageView.class);
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeRemoveClick();
      }
    });
    target.textPromoCode = Utils.findRequiredViewAsType(source, R.id.textPromoCode, "field 'textPromoCode'", TextView.class);
    target.textViewSignInMessage = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_message, "field 'textViewSignInMessage'", TextView.class);
    target.textViewSuccessTitle = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.textViewOrderSuccessful1, "field 'textViewSuccessTitle'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.textViewOrderSuccessful2, "field 'textViewSuccessMessage'", TextView.class);
    target.textViewRetrievingPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_retrieving_payment_method, "field 'textViewRetrievingPaymentMethod'", TextView.class);
    target.linearLayoutPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_payment_cvv, "field 'linearLayoutPaymentCVV'", LinearLayout.class);
    target.linearLayoutSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_cvv, "field 'linearLayoutSecondPaymentCVV'", LinearLayout.class);
    target.editTextPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_payment_cvv, "field 'editTextPaymentCVV'", EditText.class);
    target.editTextSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_second_payment_cvv, "field 'editTextSecondPaymentCVV'", EditText.class);
    target.linearLayoutInfoBar = Utils.findRequiredViewAsType(source, R.id.ll_info_bar, "field 'linearLayoutInfoBar'", LinearLayout.class);
    target.textViewInfoBar = Utils.findRequiredViewAsType(source, R.id.tv_info_bar, "field 'textViewInfoBar'", TextView.class);
    target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'linearLayoutPayment'", LinearLayout.class);
    target.imageViewType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'imageViewType'", ImageView.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'textViewLabel'", TextView.class);
    target.textViewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'textViewLabel2'", TextView.class);
    // bottomSheet is fetched as a plain View with no class check, so any view class under that id
    // is accepted.
    target.bottomSheet = Utils.findRequiredView(source, org.sdmts.pronto.R.id.bottom_sheet, "field 'bottomSheet'");
    // Only the RecyclerView is bound here; no adapter or layout manager is set on it in this
    // class.
    target.issuerList = Utils.findRequiredViewAsType(source, R.id.issuer_list, "field 'issuerList'", RecyclerView.class);
    target.imageViewStrip = Utils.findRequiredViewAsType(source, R.id.acceptedPaymentsImages, "field 'imageViewStrip'", ImageViewStrip.class);
    target.linearLayoutSummary = Utils.findRequiredViewAsType(source, R.id.linearLayoutSummary, "field 'linearLayoutSummary'", LinearLayout.class);
    target.linearLayoutFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_first_card, "field 'linearLayoutFirstCardAmount'", LinearLayout.class);
    target.linearLayoutSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_second_card, "field 'linearLayoutSecondCardAmount'", LinearLayout.class);
    target.editTextFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card1, "field 'editTextFirstCardAmount'", EditText.class);
    target.editTextSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card2, "field 'editTextSecondCardAmount'", EditText.class);
    // The two card-amount EditTexts bound just above get no text listeners here, so
    // onUpdateButtonClick is the only handler wired in this group.
    view = Utils.findRequiredView(source, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder' and method 'onUpdateButtonClick'");
    target.buttonUpdateOrder = Utils.castView(view, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder'", Button.class);
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClick();
      }
    });
    target.editTextPromoCode = Utils.findRequiredViewAsType(source, R.id.editPromoCode, "field 'editTextPromoCode'", EditText.class);
    target.progressBarLoadReloadAmount = Utils.findRequiredViewAsType(source, R.id.progressBarLoadReloadValues, "field 'progressBarLoadReloadAmount'", ProgressBar.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progressViewLayoutLoading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    // The id reads like a title, but the field expects a LinearLayout, so castView throws unless
    // the view with id tv_sub_discount_total_title is a LinearLayout.
    target.linearLayoutSubTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_sub_discount_total_title, "field 'linearLayoutSubTotalShoppingCart'", LinearLayout.class);
    target.llDiscountShoppingCart = Utils.findRequiredViewAsType(source, R.id.llDiscountShoppingCart, "field 'llDiscountShoppingCart'", LinearLayout.class);
    // No refresh listener is attached here; the SwipeRefreshLayout is only stored for the fragment
    // to use.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'textViewSubTotal'", TextView.class);
    target.tvReloadMessage = Utils.findRequiredViewAsType(source, R.id.textViewReloadMessage, "field 'tvReloadMessage'", TextView.class);
    target.updatePaymentLinearLayout = Utils.findRequiredViewAsType(source, R.id.updatePaymentLinearLayout, "field 'updatePaymentLinearLayout'", LinearLayout.class);
    // This button gets no fragment field of its own, only a handler. The same view is put into
    // buttonsNetwork below, which is how the fragment reaches it directly.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonClick'");
    view2131362106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    // Like btn_retry, this view is bound once for its click and again inside buttonsNetwork. Its
    // taps go to onMyTicketsButtonClick, the same handler as buttonMyTickets.
    view = Utils.findRequiredView(source, R.id.btn_view_tickets, "method 'onMyTicketsButtonClick'");
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTicketsButtonClick();
      }
    });
    // The list lookups run after all single-view lookups. listFilteringNull drops null entries,
    // but a required lookup either returns a view or throws, so this list always holds three views
    // in order: tv_network_error_1, _2 and _3.
    target.textViewNetworkError = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_network_error_3, "field 'textViewNetworkError'", TextView.class));
    // Two entries, btn_view_tickets first and then btn_retry. Both already carry the listeners set
    // above, and putting them in this list adds none.
    target.buttonsNetwork = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_view_tickets, "field 'buttonsNetwork'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonsNetwork'", Button.class));
    // A list with a single entry, the emptyCartTextview view.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.emptyCartTextview, "field 'textViews'", TextView.class));
    // Two entries in this order: tv_loading_title, then tv_loading_message.
    target.textViewPlacingYourOrder = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'textViewPlacingYourOrder'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_loading_message, "field 'textViewPlacingYourOrder'", TextView.class));
    // The same two views are also bound singly as textViewSuccessTitle and textViewSuccessMessage,
    // so writes through either path change the same views.
    target.textViewOrderSuccessful = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.textViewOrderSuccessful1, "field 'textViewOrderSuccessful'", TextView.class), 
        Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.textViewOrderSuccessful2, "field 'textViewOrderSuccessful'", TextView.class));
    // Both views are also bound singly, as textViewNoPaymentMethods and
    // textViewErrorLoadingPaymentMethod; the list lets the fragment apply one change to both.
    target.textViewNoPaymentMethodsMessage = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_no_payment_methods_message, "field 'textViewNoPaymentMethodsMessage'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_error_loading_payment_method, "field 'textViewNoPaymentMethodsMessage'", TextView.class));
    // line1 is resolved through butterknife.R while line2 uses co.tallato.R. Both ids must still
    // match views inside source, and viewList holds them as plain Views in that order.
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, butterknife.R.id.line1, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.line2, "field 'viewList'"));
  }

  /**
   * After this runs, the view fields the constructor set on the fragment are null. Fragment code
   * that reads them must run only while bound or must check for null.
   */
  @Override
  public void unbind() {
    AcceptPaymentFragment target = this.target;
    // A second call throws instead of doing nothing quietly, which brings repeated unbind paths to
    // light.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops keeping the fragment reachable; the rest of the method
    // works through the local copy.
    this.target = null;

    // The fragment fields assigned in the constructor, the seven lists included, are set back to
    // null so the fragment no longer holds the old view tree.
    target.constraintLayoutReload = null;
    target.constraintLayoutReloadOptions = null;
    target.radioGroup = null;
    target.buttonOtherAmount = null;
    target.buttonRetryAutoLoad = null;
    target.constraintLayoutReloadAmount = null;
    target.editTextReloadAmount = null;
    target.textViewReloadError = null;
    target.textViewErrorLoadingReloadValue = null;
    target.textViewReloadAmount = null;
    target.textViewDiscountTitile = null;
    target.buttonDoneAmount = null;
    target.imageViewCloseAmount = null;
    target.rootLayout = null;
    target.textViewNoPaymentMethods = null;
    target.linearLayoutPaymentMethodsLoading = null;
    target.linearLayoutPaymentMethods = null;
    target.linearLayoutSecondPaymentMethods = null;
    target.imageViewCardType = null;
    target.imageViewSecondCardType = null;
    target.textViewCardLabel = null;
    target.textViewSecondCardLabel = null;
    target.textViewCardNumber = null;
    target.textViewSecondCardNumber = null;
    target.textViewCardExpiration = null;
    target.textViewSecondCardExpiration = null;
    target.textViewPaymentMethods = null;
    target.splitPaymentSwitch = null;
    target.switchLabel = null;
    target.textViewSelectTwoPaymentMethods = null;
    target.textViewErrorLoadingPaymentMethod = null;
    target.changePayment = null;
    target.linearLayoutNetworkConnectivityError = null;
    target.circleBorderImageViewNetwork = null;
    target.linearLayoutEmptyShoppingCart = null;
    target.linearLayoutOrderSuccessfulText = null;
    target.linearLayoutEmptyCartText = null;
    target.circleBorderImageView = null;
    target.buttonBuyTickets = null;
    target.scrollViewShoppingCart = null;
    target.linearLayoutShoppingCartTotalDetails = null;
    target.textViewTotal = null;
    target.textViewTotalTitle = null;
    target.buttonPlaceOrder = null;
    target.buttonApply = null;
    target.linearLayoutLoadingScreen = null;
    target.linearLayoutLoading = null;
    target.progressViewLayoutPlacingYourOrder = null;
    target.loadingImageView = null;
    target.imageViewPlacingYourOrder = null;
    target.imageViewLoading = null;
    target.textViewLoding = null;
    target.linearLayoutOrderSuccessful = null;
    target.imageViewOrderSuccessful = null;
    target.buttonMyTickets = null;
    target.infoIcon = null;
    target.linearLayoutPaymentMethod = null;
    target.linearLayoutTotalShoppingCart = null;
    target.textViewReload = null;
    target.textViewSummary = null;
    target.linearLayoutPromoCode = null;
    target.linearLayoutPromoApplied = null;
    target.tvPromoCode = null;
    target.imageViewCross = null;
    target.textPromoCode = null;
    target.textViewSignInMessage = null;
    target.textViewSuccessTitle = null;
    target.textViewSuccessMessage = null;
    target.textViewRetrievingPaymentMethod = null;
    target.linearLayoutPaymentCVV = null;
    target.linearLayoutSecondPaymentCVV = null;
    target.editTextPaymentCVV = null;
    target.editTextSecondPaymentCVV = null;
    target.linearLayoutInfoBar = null;
    target.textViewInfoBar = null;
    target.linearLayoutPayment = null;
    target.imageViewType = null;
    target.textViewLabel = null;
    target.textViewLabel2 = null;
    target.bottomSheet = null;
    target.issuerList = null;
    target.imageViewStrip = null;
    target.linearLayoutSummary = null;
    target.linearLayoutFirstCardAmount = null;
    target.linearLayoutSecondCardAmount = null;
    target.editTextFirstCardAmount = null;
    target.editTextSecondCardAmount = null;
    target.buttonUpdateOrder = null;
    target.editTextPromoCode = null;
    target.progressBarLoadReloadAmount = null;
    target.progressViewLayoutLoading = null;
    target.linearLayoutSubTotalShoppingCart = null;
    target.llDiscountShoppingCart = null;
    target.swipeRefreshLayout = null;
    target.tvDiscountTotal = null;
    target.textViewSubTotal = null;
    target.tvReloadMessage = null;
    target.updatePaymentLinearLayout = null;
    target.textViewNetworkError = null;
    target.buttonsNetwork = null;
    target.textViews = null;
    target.textViewPlacingYourOrder = null;
    target.textViewOrderSuccessful = null;
    target.textViewNoPaymentMethodsMessage = null;
    target.viewList = null;

    // Removing each listener stops a tap on a view that outlives the binding from calling into the
    // fragment, whose view fields are now null. Each anonymous listener also captured the
    // fragment, so removal frees that reference held by the view.
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131361968.setOnClickListener(null);
    view2131361968 = null;
    view2131362515.setOnClickListener(null);
    view2131362515 = null;
    view2131362650.setOnClickListener(null);
    view2131362650 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131362728.setOnClickListener(null);
    view2131362728 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131362204.setOnClickListener(null);
    view2131362204 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
    view2131362106.setOnClickListener(null);
    view2131362106 = null;
    // The last of the fifteen stored views. Any listener added in the constructor needs a matching
    // removal and null assignment here, or it keeps calling the fragment after unbind.
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
  }
}
