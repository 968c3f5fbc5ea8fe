/*
 * Shows a voucher-code form built from Formly entries and passes typed text and button presses to
 * the injected VoucherCode.Presenter. It reacts to the presenter's callbacks with loading state,
 * error dialogs, or a success animation that then opens UseTicketsActivity on a rebuilt back
 * stack. The enter transition is postponed in onCreate and resumed only after setForms has given
 * the list to the adapter. Adapter streams are held in a CompositeSubscription that is cleared
 * with the view, while the presenter lives until onDestroy. Theme colours come from the inherited
 * confHelper.
 */
package co.tallato.authentication.voucher_code;

import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import org.sdmts.pronto.R;

import rx.subscriptions.CompositeSubscription;

public class VoucherCodeFragment extends BaseMvpFragment<VoucherCode.View, VoucherCode.Presenter>
    implements VoucherCode.View {
  public static final String EXTRA_TAG = "VOUCHER_CODE";

  /**
   * Field-injected in onInject; createPresenter hands back this same instance instead of building
   * one.
   */
  @Inject
  VoucherCode.Presenter presenter;

  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;

  @BindView(co.tallato.R.id.voucher_code_list)
  LinearRecyclerView voucherCodeList;
  @BindView(R.id.root_layout)
  NestedScrollView rootScrollLayout;
  @BindView(co.tallato.R.id.list_container)
  LinearLayout listContainer;
  @BindView(co.tallato.R.id.voucher_code_success)
  TextView voucherCodeSuccess;
  @BindView(R.id.checkmark)
  CheckMarkView checkmark;

  private FormlyAdapter formlyAdapter;
  /**
   * Final and reused when the view is recreated: onDestroyView calls clear() rather than
   * unsubscribe(), so it still accepts the subscriptions added by the next onViewCreated.
   */
  private final CompositeSubscription subs = new CompositeSubscription();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    postponeEnterTransition();
    // The cast requires an AuthenticationActivity host, and any other host throws
    // ClassCastException; a null activity or a missing action bar only skips the title and drawer
    // setup.
    AuthenticationActivity activity = (AuthenticationActivity) getActivity();
    if (activity != null && activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setTitle(getString(co.tallato.R.string.voucher_code));
      activity.enableOrDisableDrawerHack(true);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Clearing the menu each time it is prepared removes every option item while this screen is
    // shown.
    menu.clear();
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    voucherCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
    // A new adapter is made for each view, so its button and text streams must be subscribed again
    // every time onViewCreated runs.
    formlyAdapter = new FormlyAdapter(voucherCodeList, getFragmentManager());
    subs.add(formlyAdapter
        .buttonClicks()
        .subscribe(this::onButtonClicked));
    subs.add(formlyAdapter.textChanges()
        .subscribe(pair -> presenter.updateFormlyModel(pair)));
    checkmark.setMaterialWidth(Util.dpToPx(2.0));
    voucherCodeList.setAdapter(formlyAdapter);
    // Forms are requested only after the adapter and its subscriptions exist, so a setForms
    // callback arriving during loadForms finds the adapter ready.
    presenter.loadForms();
  }

  private void onButtonClicked(Formly formly) {
    hideKeyboard();
    // Only the button keyed "voucher_code" is handled; any other key falls through the switch and
    // nothing happens.
    switch (formly.getKey()) {
      case "voucher_code":
        // If isValid is false after validation is enabled, the method returns without a request or
        // a dialog.
        formlyAdapter.enableValidation();
        if (formlyAdapter.isValid()) {
          // Offline, a connection-error dialog is shown and no submit is attempted.
          if (isOnline()) {
            presenter.submitVoucherCode();
          } else {
            connectionErrorDialog();
          }
        }
        break;
    }
  }

  @Override
  public void setForms(List<Formly> forms) {
    analyticsPlatformAdapter.voucherCodeScreenDisplayed();
    formlyAdapter.setFormlyList(forms);
    // Posting to the list defers resuming the postponed enter transition until queued work for the
    // new items has had a chance to run.
    voucherCodeList.post(this::startPostponedEnterTransition);
  }

  @Override
  protected void onOffline() {

  }

  @Override
  protected void onOnline() {

  }

  @Override
  public void showDefaultErrorDialog() {
    hideLoading();
    new MaterialDialog.Builder(getActivity())
        .title(co.tallato.R.string.voucher_popup_could_not_submit)
        .positiveText(android.R.string.ok)
        .content(co.tallato.R.string.voucher_code_popup_could_not_submit)
        .show();
  }

  @Override
  public void showAppUpdateDialog() {
    hideLoading();
    super.showAppUpdateDialog();
  }

  @Override
  public void submitVoucherCodeSuccessFull() {
    // Two chained transitions run here. The first (300 ms, easing out) animates the list hiding
    // and the container recentring. When it ends, a 300 ms fade reveals the success text and
    // checkmark. When that ends, the checkmark is selected, and 400 ms later navigation starts,
    // for about 300 + 300 + 400 = 1000 ms in all.
    analyticsPlatformAdapter.voucherCodeApplied("success", "");
    hideLoading();
    SuperAutoTransition slideUpFade = new SuperAutoTransition();
    slideUpFade.setDuration(300);
    slideUpFade.setInterpolator(new LinearOutSlowInInterpolator());
    slideUpFade.doOnEnd(() -> {
      SuperAutoTransition fade = new SuperAutoTransition();
      fade.setDuration(300);
      fade.doOnEnd(() -> {
        checkmark.setSelected(true);
        checkmark.postDelayed(() -> {
          // During that second or so the fragment may be detached or its activity finished, so
          // navigation is skipped in those cases.
          if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            createBackStack(new Intent(getContext(), UseTicketsActivity.class));
          }
        }, 400);
      });
      TransitionManager.beginDelayedTransition(rootScrollLayout, fade);
      if (getView() != null) {
        getView().announceForAccessibility(voucherCodeSuccess.getText());
      }
      voucherCodeSuccess.setVisibility(View.VISIBLE);
      checkmark.setVisibility(View.VISIBLE);
    });
    // beginDelayedTransition must come before the visibility and gravity changes so it records the
    // prior state and animates them; the doOnEnd chain above starts only when this transition
    // ends.
    TransitionManager.beginDelayedTransition(rootScrollLayout, slideUpFade);
    voucherCodeList.setVisibility(View.GONE);
    listContainer.setGravity(Gravity.CENTER);
  }

  private void createBackStack(Intent intent) {
    // addNextIntentWithParentStack puts the parent activities declared for UseTicketsActivity in
    // front of it, so Back from there walks that parent chain instead of returning to this screen.
    TaskStackBuilder.create(getActivity())
        .addNextIntentWithParentStack(intent)
        .startActivities();
  }

  @Override
  public void showLoading() {
    hideKeyboard();
    // The loading state sits on the adapter item keyed "voucher_code", the same key the button
    // handler matches.
    formlyAdapter.setLoading("voucher_code", true);
  }

  @Override
  public void hideLoading() {
    hideKeyboard();
    formlyAdapter.setLoading("voucher_code", false);
  }

  @Override
  public void showErrorMessage(int code, String message) {
    // The same message is sent to analytics as the failure reason and shown as the dialog body.
    analyticsPlatformAdapter.voucherCodeApplied("failure", message);
    hideLoading();
    new MaterialDialog.Builder(getActivity())
        .title(co.tallato.R.string.voucher_code_popup_cant_submit)
        .positiveText(android.R.string.ok)
        .content(message)
        .show();
  }

  @Override
  public void closeSession() {
    // Ending the session goes through the activity's back handling, so the fragment must still be
    // attached when the presenter calls this.
    getActivity().onBackPressed();
  }

  @Override
  protected void setDataThemeColors() {

  }

  @Override
  protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  protected void setAccentThemeColors() {
    rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    voucherCodeSuccess.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    checkmark.setCheckMarkColor(confHelper.getBackgroundThemeAccentColor());
  }

  @Override
  protected void setBackgroundThemeColors() {

  }

  @Override
  public void onDestroyView() {
    // Drops the adapter streams tied to the view being destroyed; the presenter is kept until
    // onDestroy.
    subs.clear();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  @Override
  public VoucherCode.Presenter createPresenter() {
    return presenter;
  }

  public static VoucherCodeFragment newInstance() {
    return new VoucherCodeFragment();
  }

  @Override
  protected int getLayoutRes() {
    return co.tallato.R.layout.fragment_voucher_code;
  }
}
