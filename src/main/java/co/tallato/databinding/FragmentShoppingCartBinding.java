/*
 * Holds typed references to the views of layout R.layout.fragment_shopping_cart, so callers reach
 * them through fields instead of repeated id lookups. Control enters through either inflate
 * overload, which inflates that layout and hands the resulting root to bind, or through bind
 * directly with a root that is already inflated. bind looks up each id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in final
 * fields. getRoot then returns the root the lookups were made against.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

/**
 * Implements ViewBinding, and meets its getRoot contract by returning the CoordinatorLayout root.
 * The constructor is private, so instances exist only through bind, and a held instance always has
 * every field set to a view found under its root.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is CoordinatorLayout because bind casts the
   * root passed to it, so a layout whose top view is any other class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ImageViewStrip comes from co.tallato.widgets. The view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ImageViewStrip acceptedPaymentsImages;

  /**
   * Its id comes from a different R class than most fields, as bind shows. The field's type still
   * requires the view found under that id to be a LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final Button buttonDoneAmount;

  @NonNull
  public final Button buttonOtherAmount;

  @NonNull
  public final Button buttonRetryReload;

  @NonNull
  public final Button buttonUpdateOrder;

  /**
   * ConstraintLayout here is the AndroidX class, so the views under these ids must be
   * androidx.constraintlayout ConstraintLayout or subclasses, not another layout class with the
   * same simple name.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutReload;

  @NonNull
  public final ConstraintLayout constraintLayoutReloadAmount;

  @NonNull
  public final ConstraintLayout constraintLayoutReloadOptions;

  @NonNull
  public final EditText editTextReloadAmount;

  /**
   * This class attaches no input filters, watchers or listeners to these EditText references; any
   * validation of their text is up to the caller.
   */
  @NonNull
  public final EditText etEnterAmountCard1;

  @NonNull
  public final EditText etEnterAmountCard2;

  @NonNull
  public final EditText etPaymentCvv;

  @NonNull
  public final EditText etSecondPaymentCvv;

  @NonNull
  public final ImageView imageViewCloseAmount;

  /**
   * The binding only stores this RecyclerView and sets no adapter or layout manager on it, so the
   * caller must supply both before it can lay out any rows.
   */
  @NonNull
  public final RecyclerView issuerList;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSecondCardType;

  @NonNull
  public final ImageView ivType;

  /**
   * Declared as a plain View, so no widget-specific methods are reachable on it without a cast by
   * the caller.
   */
  @NonNull
  public final View line1;

  /**
   * Also a plain View, but unlike line1 its id is read from co.tallato.R, so the two lines are
   * found through different R classes.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout linearLayoutSummary;

  @NonNull
  public final LinearLayout llAmountFirstCard;

  @NonNull
  public final LinearLayout llAmountSecondCard;

  @NonNull
  public final LinearLayout llDiscountShoppingCart;

  @NonNull
  public final LinearLayout llInfoBar;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPaymentCvv;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llPaymentMethods;

  @NonNull
  public final LinearLayout llPaymentMethodsLoading;

  @NonNull
  public final LinearLayout llSecondPaymentCvv;

  @NonNull
  public final LinearLayout llSecondPaymentMethods;

  @NonNull
  public final LinearLayout llShoppingCartTotalDetails;

  @NonNull
  public final LinearLayout llSubTotalShoppingCart;

  @NonNull
  public final LinearLayout llTotalShoppingCart;

  /**
   * ProgressViewLayout comes from co.tallato.widgets. The view under this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final ProgressViewLayout loadingImageView;

  @NonNull
  public final ProgressBar progressBarLoadReloadValues;

  /**
   * Any RadioButton children of this group are not bound as fields. They are reached through the
   * group, for example with getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared as LinearLayout, so callers get only LinearLayout and View methods from it.
   */
  @NonNull
  public final LinearLayout rlShoppingCart;

  /**
   * NestedScrollView accepts only one direct child, so content added at runtime goes into that
   * child rather than into this view.
   */
  @NonNull
  public final NestedScrollView scrShoppingCart;

  /**
   * Typed as the framework android.widget.Switch, so checked state and listeners go through that
   * class's API rather than a support-library switch.
   */
  @NonNull
  public final Switch splitPaymentSwitch;

  /**
   * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called. The binding
   * only holds the reference, so whoever sets an OnRefreshListener on it must also end the
   * refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewErrorLoadingReloadValue;

  @NonNull
  public final TextView textViewReload;

  @NonNull
  public final TextView textViewReloadAmount;

  @NonNull
  public final TextView textViewReloadError;

  @NonNull
  public final TextView textViewReloadMessage;

  @NonNull
  public final TextView textViewSummary;

  @NonNull
  public final TextView textViewSwitchLabel;

  @NonNull
  public final TextView totalValueTextView;

  @NonNull
  public final TextView tvCardExpiration;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountTotal;

  @NonNull
  public final TextView tvErrorLoadingPaymentMethod;

  @NonNull
  public final TextView tvInfoBar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoPaymentMethodsMessage;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvRetrievingPaymentMethod;

  @NonNull
  public final TextView tvSecondCardExpiration;

  @NonNull
  public final TextView tvSecondCardLabel;

  @NonNull
  public final TextView tvSecondCardNumber;

  @NonNull
  public final TextView tvSelectIssuer;

  @NonNull
  public final TextView tvSelectTwoPaymentMethodsMessage;

  @NonNull
  public final TextView tvSignInMessage;

  /**
   * Declared as LinearLayout, not TextView, so text cannot be set on it directly; any text shown
   * there belongs to its children.
   */
  @NonNull
  public final LinearLayout tvSubDiscountTotalTitle;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalTitle;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final LinearLayout updateCartLinearLayout;

  @NonNull
  public final LinearLayout updatePaymentLinearLayout;

  /**
   * Private, so only bind builds an instance, and bind calls it only after every lookup returned a
   * view. The parameters follow the same order as the fields and as the arguments in bind's return
   * statement. Adding a view means changing all three together; otherwise two arguments of the
   * same type can be swapped with no compile error.
   */
  private FragmentShoppingCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageViewStrip acceptedPaymentsImages, @NonNull LinearLayout bottomSheet,
      @NonNull Button btn, @NonNull Button btnPlaceOrder, @NonNull Button buttonDoneAmount,
      @NonNull Button buttonOtherAmount, @NonNull Button buttonRetryReload,
      @NonNull Button buttonUpdateOrder, @NonNull ConstraintLayout constraintLayoutReload,
      @NonNull ConstraintLayout constraintLayoutReloadAmount,
      @NonNull ConstraintLayout constraintLayoutReloadOptions,
      @NonNull EditText editTextReloadAmount, @NonNull EditText etEnterAmountCard1,
      @NonNull EditText etEnterAmountCard2, @NonNull EditText etPaymentCvv,
      @NonNull EditText etSecondPaymentCvv, @NonNull ImageView imageViewCloseAmount,
      @NonNull RecyclerView issuerList, @NonNull ImageView ivCardType,
      @NonNull ImageView ivInfoIcon, @NonNull ImageView ivLoading,
      @NonNull ImageView ivSecondCardType, @NonNull ImageView ivType, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout linearLayoutSummary,
      @NonNull LinearLayout llAmountFirstCard, @NonNull LinearLayout llAmountSecondCard,
      @NonNull LinearLayout llDiscountShoppingCart, @NonNull LinearLayout llInfoBar,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llPaymentCvv, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llPaymentMethods, @NonNull LinearLayout llPaymentMethodsLoading,
      @NonNull LinearLayout llSecondPaymentCvv, @NonNull LinearLayout llSecondPaymentMethods,
      @NonNull LinearLayout llShoppingCartTotalDetails,
      @NonNull LinearLayout llSubTotalShoppingCart, @NonNull LinearLayout llTotalShoppingCart,
      @NonNull ProgressViewLayout loadingImageView,
      @NonNull ProgressBar progressBarLoadReloadValues, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout rlShoppingCart, @NonNull NestedScrollView scrShoppingCart,
      @NonNull Switch splitPaymentSwitch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewErrorLoadingReloadValue, @NonNull TextView textViewReload,
      @NonNull TextView textViewReloadAmount, @NonNull TextView textViewReloadError,
      @NonNull TextView textViewReloadMessage, @NonNull TextView textViewSummary,
      @NonNull TextView textViewSwitchLabel, @NonNull TextView totalValueTextView,
      @NonNull TextView tvCardExpiration, @NonNull TextView tvCardLabel,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvDiscountTotal, @NonNull TextView tvErrorLoadingPaymentMethod,
      @NonNull TextView tvInfoBar, @NonNull TextView tvLabel, @NonNull TextView tvLabel2,
      @NonNull TextView tvLoading, @NonNull TextView tvNoPaymentMethodsMessage,
      @NonNull TextView tvPaymentMethods, @NonNull TextView tvRetrievingPaymentMethod,
      @NonNull TextView tvSecondCardExpiration, @NonNull TextView tvSecondCardLabel,
      @NonNull TextView tvSecondCardNumber, @NonNull TextView tvSelectIssuer,
      @NonNull TextView tvSelectTwoPaymentMethodsMessage, @NonNull TextView tvSignInMessage,
      @NonNull LinearLayout tvSubDiscountTotalTitle, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubTotalTitle, @NonNull TextView tvTotalTitle,
      @NonNull LinearLayout updateCartLinearLayout,
      @NonNull LinearLayout updatePaymentLinearLayout) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // verified each view before this call.
    this.rootView = rootView;
    this.acceptedPaymentsImages = acceptedPaymentsImages;
    this.bottomSheet = bottomSheet;
    this.btn = btn;
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonDoneAmount = buttonDoneAmount;
    this.buttonOtherAmount = buttonOtherAmount;
    this.buttonRetryReload = buttonRetryReload;
    this.buttonUpdateOrder = buttonUpdateOrder;
    this.constraintLayoutReload = constraintLayoutReload;
    this.constraintLayoutReloadAmount = constraintLayoutReloadAmount;
    this.constraintLayoutReloadOptions = constraintLayoutReloadOptions;
    this.editTextReloadAmount = editTextReloadAmount;
    this.etEnterAmountCard1 = etEnterAmountCard1;
    this.etEnterAmountCard2 = etEnterAmountCard2;
    this.etPaymentCvv = etPaymentCvv;
    this.etSecondPaymentCvv = etSecondPaymentCvv;
    this.imageViewCloseAmount = imageViewCloseAmount;
    this.issuerList = issuerList;
    this.ivCardType = ivCardType;
    this.ivInfoIcon = ivInfoIcon;
    this.ivLoading = ivLoading;
    this.ivSecondCardType = ivSecondCardType;
    this.ivType = ivType;
    this.line1 = line1;
    this.line2 = line2;
    this.linearLayoutSummary = linearLayoutSummary;
    this.llAmountFirstCard = llAmountFirstCard;
    this.llAmountSecondCard = llAmountSecondCard;
    this.llDiscountShoppingCart = llDiscountShoppingCart;
    this.llInfoBar = llInfoBar;
    this.llLoading = llLoading;
    this.llPayment = llPayment;
    this.llPaymentCvv = llPaymentCvv;
    this.llPaymentMethod = llPaymentMethod;
    this.llPaymentMethods = llPaymentMethods;
    this.llPaymentMethodsLoading = llPaymentMethodsLoading;
    this.llSecondPaymentCvv = llSecondPaymentCvv;
    this.llSecondPaymentMethods = llSecondPaymentMethods;
    this.llShoppingCartTotalDetails = llShoppingCartTotalDetails;
    this.llSubTotalShoppingCart = llSubTotalShoppingCart;
    this.llTotalShoppingCart = llTotalShoppingCart;
    this.loadingImageView = loadingImageView;
    this.progressBarLoadReloadValues = progressBarLoadReloadValues;
    this.radioGroup = radioGroup;
    this.rlShoppingCart = rlShoppingCart;
    this.scrShoppingCart = scrShoppingCart;
    this.splitPaymentSwitch = splitPaymentSwitch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewErrorLoadingReloadValue = textViewErrorLoadingReloadValue;
    this.textViewReload = textViewReload;
    this.textViewReloadAmount = textViewReloadAmount;
    this.textViewReloadError = textViewReloadError;
    this.textViewReloadMessage = textViewReloadMessage;
    this.textViewSummary = textViewSummary;
    this.textViewSwitchLabel = textViewSwitchLabel;
    this.totalValueTextView = totalValueTextView;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardLabel = tvCardLabel;
    this.tvCardNumber = tvCardNumber;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvErrorLoadingPaymentMethod = tvErrorLoadingPaymentMethod;
    this.tvInfoBar = tvInfoBar;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvLoading = tvLoading;
    this.tvNoPaymentMethodsMessage = tvNoPaymentMethodsMessage;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvRetrievingPaymentMethod = tvRetrievingPaymentMethod;
    this.tvSecondCardExpiration = tvSecondCardExpiration;
    this.tvSecondCardLabel = tvSecondCardLabel;
    this.tvSecondCardNumber = tvSecondCardNumber;
    this.tvSelectIssuer = tvSelectIssuer;
    this.tvSelectTwoPaymentMethodsMessage = tvSelectTwoPaymentMethodsMessage;
    this.tvSignInMessage = tvSignInMessage;
    this.tvSubDiscountTotalTitle = tvSubDiscountTotalTitle;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalTitle = tvSubTotalTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.updateCartLinearLayout = updateCartLinearLayout;
    this.updatePaymentLinearLayout = updatePaymentLinearLayout;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which the cast in bind makes
   * valid. It returns the same object the lookups ran against, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent. The
   * caller must add getRoot to a container itself or hand it to code that does.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params for the root from the
   * layout's layout_ attributes, even though attaching is handled separately below. Passing
   * attachToParent as true with a null parent reaches parent.addView and throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. With true, LayoutInflater.inflate
    // would return the parent instead of the layout's root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // Attaching here, after inflation, keeps the returned value the layout's own top view while
    // reaching the same end state as attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, not only one produced by inflate. Each
   * lookup searches rootView and its descendants, and with duplicate ids the first match found is
   * the one bound. bind changes no view state; visibility, text and listeners stay as the layout
   * set them.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every break leaves this labeled block, skips all remaining lookups and the constructor call,
    // and lands on the error code after the block. The return inside the block is the only exit
    // that yields a binding.
    missingId: {
      // findViewById returns whatever type the local declares without checking it first. A view of
      // an unrelated class under this id therefore throws ClassCastException at this assignment,
      // before the null check, rather than taking the missing-id path.
      id = R.id.acceptedPaymentsImages;
      ImageViewStrip acceptedPaymentsImages = rootView.findViewById(id);
      if (acceptedPaymentsImages == null) {
        break missingId;
      }

      // This id is read from org.sdmts.pronto.R rather than co.tallato.R. The lookup succeeds
      // only if the inflated layout carries this same integer id.
      id = org.sdmts.pronto.R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The first absent id stops the sequence. For example, if acceptedPaymentsImages and
      // bottomSheet are found but btn is not, id still holds R.id.btn at the break. The message
      // then names btn, and no later id is checked.
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.buttonDoneAmount;
      Button buttonDoneAmount = rootView.findViewById(id);
      if (buttonDoneAmount == null) {
        break missingId;
      }

      id = R.id.buttonOtherAmount;
      Button buttonOtherAmount = rootView.findViewById(id);
      if (buttonOtherAmount == null) {
        break missingId;
      }

      id = R.id.buttonRetryReload;
      Button buttonRetryReload = rootView.findViewById(id);
      if (buttonRetryReload == null) {
        break missingId;
      }

      id = R.id.buttonUpdateOrder;
      Button buttonUpdateOrder = rootView.findViewById(id);
      if (buttonUpdateOrder == null) {
        break missingId;
      }

      id = R.id.constraintLayoutReload;
      ConstraintLayout constraintLayoutReload = rootView.findViewById(id);
      if (constraintLayoutReload == null) {
        break missingId;
      }

      id = R.id.constraintLayoutReloadAmount;
      ConstraintLayout constraintLayoutReloadAmount = rootView.findViewById(id);
      if (constraintLayoutReloadAmount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutReloadOptions;
      ConstraintLayout constraintLayoutReloadOptions = rootView.findViewById(id);
      if (constraintLayoutReloadOptions == null) {
        break missingId;
      }

      id = R.id.editTextReloadAmount;
      EditText editTextReloadAmount = rootView.findViewById(id);
      if (editTextReloadAmount == null) {
        break missingId;
      }

      id = R.id.et_enter_amount_card1;
      EditText etEnterAmountCard1 = rootView.findViewById(id);
      if (etEnterAmountCard1 == null) {
        break missingId;
      }

      id = R.id.et_enter_amount_card2;
      EditText etEnterAmountCard2 = rootView.findViewById(id);
      if (etEnterAmountCard2 == null) {
        break missingId;
      }

      id = R.id.et_payment_cvv;
      EditText etPaymentCvv = rootView.findViewById(id);
      if (etPaymentCvv == null) {
        break missingId;
      }

      id = R.id.et_second_payment_cvv;
      EditText etSecondPaymentCvv = rootView.findViewById(id);
      if (etSecondPaymentCvv == null) {
        break missingId;
      }

      id = R.id.imageViewCloseAmount;
      ImageView imageViewCloseAmount = rootView.findViewById(id);
      if (imageViewCloseAmount == null) {
        break missingId;
      }

      // RecyclerView here is the AndroidX class, so a view of any RecyclerView class that does not
      // extend it fails this assignment with ClassCastException.
      id = R.id.issuer_list;
      RecyclerView issuerList = rootView.findViewById(id);
      if (issuerList == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = rootView.findViewById(id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_second_card_type;
      ImageView ivSecondCardType = rootView.findViewById(id);
      if (ivSecondCardType == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // This id is read from butterknife.R rather than co.tallato.R. The lookup succeeds only if
      // the inflated layout carries this same integer id. The local is a plain View, so any view
      // class under this id matches.
      id = butterknife.R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // As with line1, the local is a plain View, so a view of any class under this id passes.
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutSummary;
      LinearLayout linearLayoutSummary = rootView.findViewById(id);
      if (linearLayoutSummary == null) {
        break missingId;
      }

      id = R.id.ll_amount_first_card;
      LinearLayout llAmountFirstCard = rootView.findViewById(id);
      if (llAmountFirstCard == null) {
        break missingId;
      }

      id = R.id.ll_amount_second_card;
      LinearLayout llAmountSecondCard = rootView.findViewById(id);
      if (llAmountSecondCard == null) {
        break missingId;
      }

      id = R.id.llDiscountShoppingCart;
      LinearLayout llDiscountShoppingCart = rootView.findViewById(id);
      if (llDiscountShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_info_bar;
      LinearLayout llInfoBar = rootView.findViewById(id);
      if (llInfoBar == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = rootView.findViewById(id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_payment_cvv;
      LinearLayout llPaymentCvv = rootView.findViewById(id);
      if (llPaymentCvv == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = rootView.findViewById(id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_payment_methods;
      LinearLayout llPaymentMethods = rootView.findViewById(id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.ll_payment_methods_loading;
      LinearLayout llPaymentMethodsLoading = rootView.findViewById(id);
      if (llPaymentMethodsLoading == null) {
        break missingId;
      }

      id = R.id.ll_second_payment_cvv;
      LinearLayout llSecondPaymentCvv = rootView.findViewById(id);
      if (llSecondPaymentCvv == null) {
        break missingId;
      }

      id = R.id.ll_second_payment_methods;
      LinearLayout llSecondPaymentMethods = rootView.findViewById(id);
      if (llSecondPaymentMethods == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart_total_details;
      LinearLayout llShoppingCartTotalDetails = rootView.findViewById(id);
      if (llShoppingCartTotalDetails == null) {
        break missingId;
      }

      id = R.id.llSubTotalShoppingCart;
      LinearLayout llSubTotalShoppingCart = rootView.findViewById(id);
      if (llSubTotalShoppingCart == null) {
        break missingId;
      }

      id = R.id.llTotalShoppingCart;
      LinearLayout llTotalShoppingCart = rootView.findViewById(id);
      if (llTotalShoppingCart == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ProgressViewLayout loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.progressBarLoadReloadValues;
      ProgressBar progressBarLoadReloadValues = rootView.findViewById(id);
      if (progressBarLoadReloadValues == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // This id is read from org.sdmts.pronto.R rather than co.tallato.R. The view under it must
      // be a LinearLayout or a subclass of one, or the assignment throws ClassCastException.
      id = org.sdmts.pronto.R.id.rlShoppingCart;
      LinearLayout rlShoppingCart = rootView.findViewById(id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      // The local is the AndroidX NestedScrollView. A framework ScrollView under this id does not
      // extend it and fails the assignment with ClassCastException.
      id = R.id.scr_shopping_cart;
      NestedScrollView scrShoppingCart = rootView.findViewById(id);
      if (scrShoppingCart == null) {
        break missingId;
      }

      // The view under this id must be an android.widget.Switch or a subclass of it. A switch
      // class that extends CompoundButton directly fails this assignment with ClassCastException.
      id = R.id.splitPaymentSwitch;
      Switch splitPaymentSwitch = rootView.findViewById(id);
      if (splitPaymentSwitch == null) {
        break missingId;
      }

      // This id is read from org.sdmts.pronto.R rather than co.tallato.R. The view under it must
      // be a SwipeRefreshLayout.
      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewErrorLoadingReloadValue;
      TextView textViewErrorLoadingReloadValue = rootView.findViewById(id);
      if (textViewErrorLoadingReloadValue == null) {
        break missingId;
      }

      id = R.id.textViewReload;
      TextView textViewReload = rootView.findViewById(id);
      if (textViewReload == null) {
        break missingId;
      }

      id = R.id.textViewReloadAmount;
      TextView textViewReloadAmount = rootView.findViewById(id);
      if (textViewReloadAmount == null) {
        break missingId;
      }

      id = R.id.textViewReloadError;
      TextView textViewReloadError = rootView.findViewById(id);
      if (textViewReloadError == null) {
        break missingId;
      }

      id = R.id.textViewReloadMessage;
      TextView textViewReloadMessage = rootView.findViewById(id);
      if (textViewReloadMessage == null) {
        break missingId;
      }

      id = R.id.textViewSummary;
      TextView textViewSummary = rootView.findViewById(id);
      if (textViewSummary == null) {
        break missingId;
      }

      id = R.id.textViewSwitchLabel;
      TextView textViewSwitchLabel = rootView.findViewById(id);
      if (textViewSwitchLabel == null) {
        break missingId;
      }

      // This id is read from org.sdmts.pronto.R rather than co.tallato.R. The lookup succeeds
      // only if the inflated layout carries this same integer id.
      id = org.sdmts.pronto.R.id.totalValueTextView;
      TextView totalValueTextView = rootView.findViewById(id);
      if (totalValueTextView == null) {
        break missingId;
      }

      id = R.id.tv_card_expiration;
      TextView tvCardExpiration = rootView.findViewById(id);
      if (tvCardExpiration == null) {
        break missingId;
      }

      id = R.id.tv_card_label;
      TextView tvCardLabel = rootView.findViewById(id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_total;
      TextView tvDiscountTotal = rootView.findViewById(id);
      if (tvDiscountTotal == null) {
        break missingId;
      }

      id = R.id.tv_error_loading_payment_method;
      TextView tvErrorLoadingPaymentMethod = rootView.findViewById(id);
      if (tvErrorLoadingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_info_bar;
      TextView tvInfoBar = rootView.findViewById(id);
      if (tvInfoBar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_payment_methods_message;
      TextView tvNoPaymentMethodsMessage = rootView.findViewById(id);
      if (tvNoPaymentMethodsMessage == null) {
        break missingId;
      }

      id = R.id.tv_payment_methods;
      TextView tvPaymentMethods = rootView.findViewById(id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_retrieving_payment_method;
      TextView tvRetrievingPaymentMethod = rootView.findViewById(id);
      if (tvRetrievingPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_second_card_expiration;
      TextView tvSecondCardExpiration = rootView.findViewById(id);
      if (tvSecondCardExpiration == null) {
        break missingId;
      }

      id = R.id.tv_second_card_label;
      TextView tvSecondCardLabel = rootView.findViewById(id);
      if (tvSecondCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_card_number;
      TextView tvSecondCardNumber = rootView.findViewById(id);
      if (tvSecondCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_issuer;
      TextView tvSelectIssuer = rootView.findViewById(id);
      if (tvSelectIssuer == null) {
        break missingId;
      }

      id = R.id.tv_select_two_payment_methods_message;
      TextView tvSelectTwoPaymentMethodsMessage = rootView.findViewById(id);
      if (tvSelectTwoPaymentMethodsMessage == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_message;
      TextView tvSignInMessage = rootView.findViewById(id);
      if (tvSignInMessage == null) {
        break missingId;
      }

      // The local is a LinearLayout, so this id must sit on a LinearLayout or a subclass of one. A
      // TextView under it fails the assignment with ClassCastException.
      id = R.id.tv_sub_discount_total_title;
      LinearLayout tvSubDiscountTotalTitle = rootView.findViewById(id);
      if (tvSubDiscountTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = rootView.findViewById(id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_sub_total_title;
      TextView tvSubTotalTitle = rootView.findViewById(id);
      if (tvSubTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.updateCartLinearLayout;
      LinearLayout updateCartLinearLayout = rootView.findViewById(id);
      if (updateCartLinearLayout == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.updatePaymentLinearLayout;
      LinearLayout updatePaymentLinearLayout = rootView.findViewById(id);
      if (updatePaymentLinearLayout == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups. A root of another
      // class still runs every lookup and then fails with ClassCastException instead of the
      // missing-view error.
      return new FragmentShoppingCartBinding((CoordinatorLayout) rootView, acceptedPaymentsImages,
          bottomSheet, btn, btnPlaceOrder, buttonDoneAmount, buttonOtherAmount, buttonRetryReload,
          buttonUpdateOrder, constraintLayoutReload, constraintLayoutReloadAmount,
          constraintLayoutReloadOptions, editTextReloadAmount, etEnterAmountCard1,
          etEnterAmountCard2, etPaymentCvv, etSecondPaymentCvv, imageViewCloseAmount, issuerList,
          ivCardType, ivInfoIcon, ivLoading, ivSecondCardType, ivType, line1, line2,
          linearLayoutSummary, llAmountFirstCard, llAmountSecondCard, llDiscountShoppingCart,
          llInfoBar, llLoading, llPayment, llPaymentCvv, llPaymentMethod, llPaymentMethods,
          llPaymentMethodsLoading, llSecondPaymentCvv, llSecondPaymentMethods,
          llShoppingCartTotalDetails, llSubTotalShoppingCart, llTotalShoppingCart,
          loadingImageView, progressBarLoadReloadValues, radioGroup, rlShoppingCart,
          scrShoppingCart, splitPaymentSwitch, swipeRefreshLayout, textViewErrorLoadingReloadValue,
          textViewReload, textViewReloadAmount, textViewReloadError, textViewReloadMessage,
          textViewSummary, textViewSwitchLabel, totalValueTextView, tvCardExpiration, tvCardLabel,
          tvCardNumber, tvDiscountTitle, tvDiscountTotal, tvErrorLoadingPaymentMethod, tvInfoBar,
          tvLabel, tvLabel2, tvLoading, tvNoPaymentMethodsMessage, tvPaymentMethods,
          tvRetrievingPaymentMethod, tvSecondCardExpiration, tvSecondCardLabel,
          tvSecondCardNumber, tvSelectIssuer, tvSelectTwoPaymentMethodsMessage, tvSignInMessage,
          tvSubDiscountTotalTitle, tvSubTotal, tvSubTotalTitle, tvTotalTitle, updateCartLinearLayout,
          updatePaymentLinearLayout);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    // getResourceName turns it into a name of the form package:type/entry, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of building a binding with null fields, so callers never see a half-filled
    // instance. The message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
