/*
 * Shows the signed-in user's fare media as a horizontally snapping card carousel with left and
 * right arrows, plus option tabs and load-money or add-products actions for the selected card.
 * When logged in, loading goes to the presenter, and results come back through the View callbacks,
 * which switch the EmptyStateLayout between loading, error and content. The pager indicator's
 * listener calls setFares, which stores the selected index and card and publishes it on a static
 * subject; the card count goes out on another. currentVisibleItem picks which arrows show and
 * which card is scrolled to and focused. While TalkBack is on, finger swipes are turned off so the
 * arrows drive navigation.
 */
package co.tallato.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ManageCardsFragment
    extends BaseMvpFragment<ManageCards.View, ManageCards.Presenter>
    implements ManageCards.View, MenuClickManager, AccessibilityManager.AccessibilityStateChangeListener {

  /**
   * Static, so it is shared by every instance and any subscriber; a PublishSubject only passes on
   * cards emitted after subscription.
   */
  public static PublishSubject<FareMedium> fareMediumPublishSubject = PublishSubject.create();
  /**
   * A BehaviorSubject, so a late subscriber still gets the latest count pushed by setFareMedia.
   */
  public static BehaviorSubject<Integer> fareMediumCountSubject = BehaviorSubject.create();

  @BindView(R.id.manageCardBottomViewPager)
  ViewPager viewPager;

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;

  @BindView(R.id.cardViewAddProducts)
  CardView cardViewAddProducts;

  @BindView(R.id.cardViewLoadMoney)
  CardView cardViewLoadMoney;

  @BindView(R.id.imageViewAddPasses)
  ImageView imageViewAddPasses;

  @BindView(R.id.imageViewLoadMoney)
  ImageView imageViewLoadMoney;

  @BindView(R.id.textViewAddPasses)
  TextView textAddPasses;

  @BindView(R.id.textViewCardDetails)
  TextView textViewCardDetails;

  @BindView(org.sdmts.pronto.R.id.emptyStateLayout)
  EmptyStateLayout emptyStateLayout;

  @BindView(co.tallato.data.R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.rightArrow)
  AppCompatImageView rightArrow;

  @BindView(R.id.leftArrow)
  AppCompatImageView leftArrow;

  @BindView(R.id.indefinitePagerIndicator)
  IndefinitePagerIndicator indefinitePagerIndicator;

  @Inject
  ManageCards.Presenter presenter;

  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;

  @Inject
  ConfHelper confHelper;

  /**
   * Built in onViewCreated; onOffline and setFareMedia use it, so they expect the view to exist.
   */
  private ManageCardsAdapter manageCardsAdapter;
  /**
   * Starts empty, so onOffline before any load triggers a load; setFareMedia replaces it and
   * updateFareMedium edits it in place.
   */
  private List<FareMedium> fareMedia = new ArrayList<>();
  /**
   * Selected card set by setFares; it stays null until the indicator listener first fires, and
   * both click handlers read it.
   */
  private FareMedium fareMedium;
  /**
   * Read by the layout manager on every canScrollHorizontally call, so changing it takes effect
   * without rebuilding anything.
   */
  private Boolean isScrollEnabled = true;
  /**
   * Last index reported by the pager indicator; reused by updateFareMedium and copied into
   * currentVisibleItem on scroll state changes.
   */
  private int position = 0;
  private int currentVisibleItem = 0;

  private String fareMediumIdToFocus = null;
  private boolean focusPhysicalCard = false;

  @NonNull
  @Override
  public ManageCards.Presenter createPresenter() {
    return presenter;
  }

  /**
   * The argument keys must match the ones read in onCreate.
   */
  public static ManageCardsFragment newInstance(final String idToFocus,
                                                boolean isPhysicalCardLinked) {
    Bundle args = new Bundle();
    args.putString("fareMediumIdToFocus", idToFocus);
    args.putBoolean("isPhysicalCardLinked", isPhysicalCardLinked);

    ManageCardsFragment manageCardsFragment = new ManageCardsFragment();
    manageCardsFragment.setArguments(args);

    return manageCardsFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the defaults stay: no id to focus and no physical-card focus.
    if (getArguments() != null) {
      fareMediumIdToFocus = getArguments().getString("fareMediumIdToFocus", null);
      focusPhysicalCard = getArguments().getBoolean("isPhysicalCardLinked", false);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A new adapter is built each time the view is created, dropping any cards shown before.
    manageCardsAdapter = new ManageCardsAdapter(confHelper);

    recyclerView.setAdapter(manageCardsAdapter);

    // The snap helper settles the carousel on one card after a fling.
    final LinearSnapHelper snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);
    indefinitePagerIndicator.attachToRecyclerView(recyclerView);

    // Overridden so horizontal scrolling follows isScrollEnabled at every call.
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
      @Override
      public boolean canScrollHorizontally() {
        return isScrollEnabled;
      }
    };

    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);

    // Registers for TalkBack changes and applies the current state at once; onDestroyView
    // unregisters.
    talkBackListenerEnabled(true);

    // Also sets the first arrow state; the new adapter holds no cards yet, so both arrows start
    // hidden.
    setRecyclerViewOnScroll();

    if(confHelper.getUseWordingFare()){
      textAddPasses.setText(R.string.fare_medium_add_passes_fare);
    }else {
      textAddPasses.setText(R.string.fare_medium_add_passes);
    }
  }

  /**
   * Does nothing when the fragment has no context.
   */
  private void talkBackListenerEnabled(Boolean enable) {
    if (getContext() != null) {
      final AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
      if (enable) {
        accessibilityManager.addAccessibilityStateChangeListener(this);
        onAccessibilityStateChanged(Util.isTalkBackAccessibilityEnabled(getContext()));
      } else {
        accessibilityManager.removeAccessibilityStateChangeListener(this);
      }
    }
  }

  /**
   * The argument only counts while TalkBack is on; with it off, scrolling is always allowed.
   * Example: TalkBack on and scroll false blocks swipes.
   */
  private void shallScrollWhenAccessibilityIsOn(boolean scroll) {
    if (getContext() != null && Util.isTalkBackAccessibilityEnabled(getContext())) {
      isScrollEnabled = scroll;
    } else {
      isScrollEnabled = true;
    }
  }

  private void setRecyclerViewOnScroll() {
    handleWritingViewNavigationArrows(false);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // All three states do the same: take the indicator's index as current and redraw the
        // arrows without scrolling.
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
          case RecyclerView.SCROLL_STATE_DRAGGING:
          case RecyclerView.SCROLL_STATE_SETTLING:
            currentVisibleItem = position;
            handleWritingViewNavigationArrows(false);
            break;
        }
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Outstanding presenter requests are cancelled whenever the fragment pauses.
    presenter.cancelRequests();
  }

  private void loadFareMedia() {
    // The loading state set here lasts until setFareMedia or an error view replaces it.
    if (TallatoSDK.isLoggedIn()) {
      showLoading();
      presenter.loadFareMediumCardDetails();
      presenter.loadFareMedia();
      presenter.checkIfSecurityQuestionsAreAnswered();
    } else {
      // Being signed out is reported to analytics as a success, with the signed-out message.
      analyticsPlatformAdapter.manageCardsScreenOpened("success", getString(R.string.you_are_signed_out));
      showSignInView();
    }
  }

  private void showSignInView() {
    emptyStateLayout.showError(
        R.drawable.ic_enter_filled,
        R.string.you_are_signed_out,
        confHelper.getUseWordingFare() ? R.string.use_tickets_popup_signin_to_view_your_ticket_fare :
            R.string.use_tickets_popup_signin_to_view_your_ticket,
        R.string.settings_sign_in,
        view -> {
          if (getActivity() == null) {
            // The click callback is a Kotlin function type, so each path returns Unit.
            return kotlin.Unit.INSTANCE;
          }
          // Native sign-in is started from the fragment with request code 1, so onActivityResult
          // here reloads; the MainActivity path is started from the activity, so its result goes
          // to the activity.
          if (confHelper.isAuthenticationNative()) {
            Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
            intent.putExtra("origin", "fare_medium_manage");
            startActivityForResult(intent, 1);
          } else {
            boolean isOnline = isOnline();
            if (isOnline) {
              getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), 1);
            } else {
              Snackbar.make(
                  emptyStateLayout,
                  R.string.network_connectivity_error_message,
                  Snackbar.LENGTH_LONG).show();
            }
          }
          return kotlin.Unit.INSTANCE;
        });
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_manage_cards_new;
  }

  @Override
  protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  protected void onOnline() {
    // Coming back online always reloads.
    loadFareMedia();
  }

  @Override
  protected void onOffline() {
    // Offline, it reloads only when nothing was loaded, then redraws the cards already held.
    if (fareMedia.isEmpty()) {
      loadFareMedia();
    }
    manageCardsAdapter.notifyDataSetChanged();
  }

  @Override
  protected void setBackgroundThemeColors() {

  }

  @Override
  protected void setDataThemeColors() {

  }

  @Override
  protected void setAccentThemeColors() {
    // Both action icons take the background theme's accent color.
    imageViewAddPasses.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewLoadMoney.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
  }

  /**
   * This and the MenuClickManager callbacks below return fixed values or do nothing.
   */
  @Override
  public boolean shouldUseTaskStack() {
    return false;
  }

  @Override
  public boolean onWebViewItemRequiresConnection() {
    return true;
  }

  @Override
  public void onActionSheetClicked(String webUrl) {
  }

  @Override
  public void onLogOutInitiated() {
  }

  @Override
  public void onLogInInitiated() {
  }

  @Override
  public boolean onMenuItemClicked(MenuItem menuItem) {
    return false;
  }

  @Override
  public void setMenuGroups(List<MenuGroup> menuGroups) {
    // An empty list leaves the tabs as they were; one group gets a scrollable tab, more get fixed
    // tabs.
    if (!menuGroups.isEmpty()) {
      tabLayout.setTabMode(menuGroups.size() == 1 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
      viewPager.setAdapter(new ManageCardOptionAdapter(getChildFragmentManager(), menuGroups));
      tabLayout.setupWithViewPager(viewPager);
    }
  }

  @Override
  public void enforceSecurityQuestions() {
    startActivity(new Intent(getContext(), SecurityQuestionActivity.class));
  }

  @Override
  public void showLoading() {
    // The keyboard is hidden before the loading state covers the screen.
    hideKeyboard();
    emptyStateLayout.showLoading(
        R.drawable.available_passes_empty_state,
        R.string.loading);
  }

  @Override
  public void hideLoading() {
    emptyStateLayout.showContent();
  }

  @Override
  public void showNoFaresView() {
    if (getActivity() == null) {
      return;
    }
    analyticsPlatformAdapter.manageCardsScreenOpened("success", getString(R.string.fare_medium_you_have_no_cards_title));
    emptyStateLayout.showError(
        R.drawable.available_passes_empty_state,
        getString(R.string.fare_medium_you_have_no_cards_title),
        null,
        getString(R.string.fare_medium_create_or_add_card),
        view -> {
          startActivityForResult(
              new Intent(getActivity(), CreateOrLinkCardActivity.class),
              AppConstants.ADD_OR_LINK_CARD_REQUEST_CODE);
          return kotlin.Unit.INSTANCE;
        });

    // The no-cards message is announced and focused for accessibility after 5000 ms; if the
    // fragment has lost its activity by then, it is skipped.
    new Handler()
        .postDelayed(
            () -> {
              if (getActivity() == null) {
                return;
              }
              emptyStateLayout.announceForAccessibility(getString(R.string.fare_medium_you_have_no_cards_title));
              emptyStateLayout.setFocusable(true);
              emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            },
            5000
        );
  }

  @Override
  public void setFareMedia(List<FareMedium> fareMedia) {
    // The list is stored as given, not copied, so later edits in updateFareMedium change the
    // caller's list object.
    this.fareMedia = fareMedia;

    hideLoading();

    fareMediumCountSubject.onNext(fareMedia.size());

    manageCardsAdapter.addAll(fareMedia);
    // From here on, the indicator's position changes select the card through setFares.
    indefinitePagerIndicator.setListener(this::setFares);
    analyticsPlatformAdapter.manageCardsScreenOpened("success", "");
    // Focus defaults to the first card, or the first card whose id equals fareMediumIdToFocus;
    // e.g. a match at index 3 gives 3.
    currentVisibleItem = 0;
    if (fareMediumIdToFocus != null) {
      FareMedium fareMedium;
      for (int i = 0; i < fareMedia.size(); i++) {
        fareMedium = fareMedia.get(i);
        if (fareMedium.getFareMediumId().equals(fareMediumIdToFocus)) {
          currentVisibleItem = i;
          break;
        }
      }
    }

    // Checked after the id match and overrides it: if the first card is active, focus moves to
    // index 1. A null active flag counts as not active.
    if (focusPhysicalCard && fareMedia.size() > 0) {
      FareMedium fareMedium = fareMedia.get(0);
      if (fareMedium.getActiveFareMedium() != null && fareMedium.getActiveFareMedium()) {
        currentVisibleItem = 1;
      }
    }

    // Redraws the arrows, scrolls to the chosen card and focuses it.
    handleWritingViewNavigationArrows(true);

  }

  /**
   * The position must be a valid index into fareMedia, or get throws.
   */
  private void setFares(int position) {
    this.position = position;
    fareMedium = fareMedia.get(position);
    fareMediumPublishSubject.onNext(fareMedium);
  }

  @Override
  public void updateFareMedium(FareMedium fareMedium) {
    // Matches by uuid ignoring case and replaces every match at the same index; with no match the
    // list is unchanged.
    for (int i = 0; i < fareMedia.size(); i++) {
      if (fareMedia.get(i).getUuid().equalsIgnoreCase(fareMedium.getUuid())) {
        fareMedia.remove(i);
        fareMedia.add(i, fareMedium);
      }
    }
    manageCardsAdapter.addAll(fareMedia);
    // Republishes the card at the stored index so subscribers see the updated data.
    setFares(position);
  }

  @Override
  public void showError(String userFacingMessage) {
    // The failure is sent to analytics before the dialog shows.
    analyticsPlatformAdapter.manageCardsScreenOpened("failure", userFacingMessage);
    new MaterialDialog.Builder(getContext())
        .title(R.string.popup_error)
        .content(userFacingMessage)
        .positiveText(R.string.ok)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .onPositive((dialog, which) -> dialog.dismiss())
        .show();
  }

  @Override
  public void showLoadFareMediaNetworkError() {
    analyticsPlatformAdapter.manageCardsScreenOpened("failure", getString(R.string.network_connectivity_error));
    emptyStateLayout.showError(
        R.drawable.error_material,
        R.string.network_connectivity_error,
        R.string.network_connectivity_error_message,
        R.string.popup_retry,
        view -> {
          // Retry runs the same logged-in check and load as the first attempt.
          loadFareMedia();
          return kotlin.Unit.INSTANCE;
        });
  }

  @OnClick(R.id.cardViewLoadMoney)
  @SuppressWarnings("unused")
  public void onCardViewLoadMoneyClick() {
    if (getActivity() == null) {
      return;
    }
    // state 2: the card is blocked
    if (fareMedium.getState() == 2) {
      showActionNotAllowedDialog();
    } else {
      Intent intent = new Intent(getActivity(), AcceptPaymentActivity.class);
      intent.putExtra("reload", true);
      intent.putExtra("title", getString(R.string.payment_load_money));
      intent.putExtra("origin", "fare_medium_manage");
      intent.putExtra("fareMediumId", fareMedium.getFareMediumId());
      // Started from the activity, so this request code never reaches this fragment's
      // onActivityResult check.
      getActivity().startActivityForResult(intent, AppConstants.FAREMEDIUM_LOAD_MONEY_REQUEST_CODE);
    }
  }

  private void showActionNotAllowedDialog() {
    showInfoDialog(
        R.string.fare_medium_your_card_is_blocked_title,
        R.string.fare_medium_your_card_is_blocked_body,
        R.string.ok);
  }

  @OnClick(R.id.cardViewAddProducts)
  @SuppressWarnings("unused")
  public void onCardViewAddProductsClick() {
    if (getActivity() == null) {
      return;
    }
    // Logged before the blocked check, so taps on blocked cards are counted too.
    analyticsPlatformAdapter.addPassesToFareMediumSelected();
    // state 2: the card is blocked
    if (fareMedium.getState() == 2) {
      showActionNotAllowedDialog();
    } else {
      Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
      intent.putExtra("reload", false);
      intent.putExtra("origin", "fare_medium_manage");
      intent.putExtra("fareMediumId", fareMedium.getFareMediumId());
      // Started without a request code, so no result comes back here.
      getActivity().startActivity(intent);
    }
  }

  /**
   * With more than one card, the first shows only the right arrow, the last only the left, and any
   * other both; e.g. with 3 cards, index 0 right, 1 both, 2 left. With one card or none, both stay
   * hidden.
   */
  private void handleWritingViewNavigationArrows(boolean shouldScroll) {
    if (recyclerView.getAdapter().getItemCount() > 1) {
      if (currentVisibleItem == 0) {
        rightArrow.setVisibility(View.VISIBLE);
        leftArrow.setVisibility(View.INVISIBLE);
      } else if (currentVisibleItem == recyclerView.getAdapter().getItemCount() - 1) {
        rightArrow.setVisibility(View.INVISIBLE);
        leftArrow.setVisibility(View.VISIBLE);
      } else {
        rightArrow.setVisibility(View.VISIBLE);
        leftArrow.setVisibility(View.VISIBLE);
      }
    } else {
      rightArrow.setVisibility(View.INVISIBLE);
      leftArrow.setVisibility(View.INVISIBLE);
    }
    if (shouldScroll) {
      // Scrolling is forced on for the programmatic scroll, then the TalkBack rule is applied
      // again, so a TalkBack user still can't swipe afterwards.
      try {
        shallScrollWhenAccessibilityIsOn(true);
        recyclerView.scrollToPosition(currentVisibleItem);
        shallScrollWhenAccessibilityIsOn(false);
        // Posted so focus is asked for after layout; findViewByPosition gives null if that card is
        // not laid out, and then nothing is focused.
        recyclerView.post(() -> {
          if (recyclerView.getLayoutManager() == null) {
            return;
          }
          View viewHolder = recyclerView.getLayoutManager().findViewByPosition(currentVisibleItem);
          if (viewHolder != null) {
            viewHolder.requestFocus();
          }
        });
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregisters the TalkBack listener added in onViewCreated.
    talkBackListenerEnabled(false);
  }

  @Override
  public void handleError(BMError error) {
    super.handleError(error);
  }

  @Override
  public void showDeviceTimeErrorDialog() {
    super.showDeviceTimeErrorDialog();
    // After the base dialog, the screen falls back to the sign-in prompt.
    showSignInView();
  }

  @OnClick(R.id.leftArrow)
  @SuppressWarnings("unused")
  public void leftArrowClicked() {
    // The left arrow is invisible on the first card, so taps normally come only when the index is
    // above 0.
    currentVisibleItem--;
    handleWritingViewNavigationArrows(true);
  }

  @OnClick(R.id.rightArrow)
  @SuppressWarnings("unused")
  public void rightArrowClicked() {
    // The right arrow is hidden on the last card, which keeps this below the card count for taps.
    currentVisibleItem++;
    handleWritingViewNavigationArrows(true);
  }

  @Override
  public Activity getAttachedActivity() {
    return getActivity();
  }

  @Override
  public void onAccessibilityStateChanged(boolean enabled) {
    // TalkBack on turns finger swipes off; off turns them back on.
    shallScrollWhenAccessibilityIsOn(!enabled);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both native sign-in (code 1) and a successful add or link of a card reload the cards; other
    // codes or results are ignored.
    if ((requestCode == 1 || requestCode == AppConstants.ADD_OR_LINK_CARD_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
      loadFareMedia();
    }
  }
}
