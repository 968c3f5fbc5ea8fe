/*
 * Base activity for main screens. It sets up the toolbar, the navigation drawer with its menu
 * list, and the screen that follows a ticket flow result. onCreate runs a fixed sequence:
 * injection, reading the optional "title" extra, inflating the subclass layout, and binding views.
 * It then sets the toolbar up as a hamburger toggle, an up arrow, or hidden, according to
 * useToolbar and useHamburgerMenu. The bound views, toggle and navigationMenuAdapter are shared by
 * the later drawer, back and title methods, so those depend on onCreate having run. Most interface
 * callbacks here are empty or return false, and subclasses can override them.
 */
package co.tallato.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.data.R;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.manage.ManageCardsActivity;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Master Screen, which should be used for main screen functionality.
 * <br>
 * 1) All main screen activities should inherit from this screen
 * 2) This is opposed for a simple screen based activity, which should inherit from BaseActivity (parent class)
 * <br>
 * Provides the toolbar and the navigation drawer.
 */

public abstract class MasterActivity extends BaseActivity
    implements DrawerLayoutCallback,
    DrawerLayout.DrawerListener,
    MenuClickManager {

  /**
   * Bound by ButterKnife in onCreate and null until then; onBackPressed looks it up again before
   * using it.
   */
  @BindView(co.tallato.R.id.drawer_layout)
  DrawerLayout drawer;

  @BindView(org.sdmts.pronto.R.id.toolbar)
  Toolbar toolbar;

  @BindView(co.tallato.R.id.ll_nav_header)
  LinearLayout llNavHeader;

  @BindView(co.tallato.R.id.iv_nav_branding)
  ImageView ivNavBranding;

  @BindView(co.tallato.R.id.navigation_recycler_view)
  LinearRecyclerView navigationList;

  @BindView(co.tallato.R.id.nav_view)
  protected NavigationView navigationView;

  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;

  /**
   * Assigned by the component inject call in onCreate, after super.onCreate has returned.
   */
  @Inject
  protected ConfHelper confHelper;

  /**
   * Created only when useToolbar and useHamburgerMenu both return true and null otherwise, which
   * is why enableOrDisableDrawer checks it before each use.
   */
  private ActionBarDrawerToggle toggle;
  private NavigationMenuAdapter navigationMenuAdapter;
  /**
   * Records whether the back-navigating listener is set on toggle, so repeated enable calls
   * register it only once; it is cleared when the drawer is enabled again.
   */
  private boolean mToolBarNavigationListenerIsRegistered;

  public static final int REQUEST_CODE_LOGIN = 1;

  // Title passed in through the "title" intent extra
  private String title;

  /**
   * Should be overridden/implemented by children classes
   */
  protected abstract int getLayoutRes();

  /**
   * Returning false hides the toolbar and locks the drawer closed in onCreate.
   */
  protected boolean useToolbar() {
    return true;
  }

  /**
   * Read only when useToolbar is true; false shows the configured up arrow instead of the drawer
   * toggle.
   */
  protected boolean useHamburgerMenu() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //Dependency Injection call to initialize
    CustomerMobileApp.Companion.getComponent().inject(this);

    if (getIntent() != null && getIntent().getExtras() != null) {
      this.title = getIntent().getExtras().getString("title");
    }

    setContentView(getLayoutRes());
    // Needs the layout from the line above; every @BindView field is null before this call.
    ButterKnife.bind(this);

    // Check if we should show a toolbar, for usage
    if (useToolbar()) {
      setSupportActionBar(toolbar);

      if (useHamburgerMenu()) {
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, co.tallato.R.string.navigation_drawer_open, co.tallato.R.string.navigation_drawer_close);
        // The toggle listens to the drawer so its icon follows the slide; this activity is added
        // as a second listener below.
        drawer.addDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state.
        toggle.syncState();
        tintToolbarIcon();
      } else {
        // The action bar exists here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrowDrawable = confHelper.getUpArrowDrawable();
        getSupportActionBar().setHomeAsUpIndicator(upArrowDrawable);
      }
    } else {
      toolbar.setVisibility(View.GONE);
      // Locked closed so the drawer cannot be swiped open while the toolbar is hidden.
      drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Registered in every toolbar mode, so the slide and open callbacks below apply to all
    // subclasses.
    drawer.addDrawerListener(this);

    initNavigationDrawer();

    coordinatorLayout.setStatusBarBackgroundColor(confHelper.getStatusBarColor());
    // An empty extra counts as absent; a non-empty one becomes the toolbar title and is also
    // announced for accessibility.
    if(title != null && !title.equals("")){
      setToolbarTitle(title);
      makeAnnouncementForTitle(title);
    }
  }

  /**
   * When enable is true, locks the drawer and shows an up arrow that navigates back;
   * otherwise unlocks the drawer and restores the drawer indicator.
   */
  protected void enableOrDisableDrawer(boolean enable) {
    // Without an action bar, as when useToolbar is false, the call does nothing.
    if (getSupportActionBar() == null) {
      return;
    }

    if (enable) {
      drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      // Turning the drawer indicator off lets the home-as-up arrow set below take its place.
      if (toggle != null) toggle.setDrawerIndicatorEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      Drawable upArrowDrawable = confHelper.getUpArrowDrawable();
      getSupportActionBar().setHomeAsUpIndicator(upArrowDrawable);

      // While the indicator is off, the toggle sends toolbar navigation clicks to this listener
      // instead of opening the drawer.
      if (toggle != null && !mToolBarNavigationListenerIsRegistered) {
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Whenever the toolbar nav button is clicked while the drawer icon is turned 'off',
            // call the normal onBackPressed method
            onBackPressed();
          }
        });
        mToolBarNavigationListenerIsRegistered = true;
      }
    } else {
      drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      if (toggle != null) toggle.setDrawerIndicatorEnabled(true);
      // Clearing both the listener and the flag lets a later enable call register a fresh
      // listener.
      if (toggle != null) toggle.setToolbarNavigationClickListener(null);

      mToolBarNavigationListenerIsRegistered = false;
    }
  }

  private void initNavigationDrawer() {
    String reverseDNSOfNavigationTopKey = CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
    //setting up the recycler view
    navigationMenuAdapter = new NavigationMenuAdapter(
        confHelper,
        this,
        confHelper.getSupportedNavigationMenuItems(),
        this,
        analyticsPlatformAdapter
    );

    navigationList.setAdapter(navigationMenuAdapter);


    //setting the color of the background
    navigationList.setBackgroundColor(confHelper.getNavigationThemeBackgroundColor());
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Closes the drawer if open; asks before exiting when this is the last activity of the task.
   */
  @Override
  public void onBackPressed() {
    drawer = findViewById(co.tallato.R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      // Get the task list
      ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
      // Only the first entry, the current task, is used below.
      List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(10);
      // If the back will make it so that there will be zero activities on this task
      if ((taskList.get(0).numActivities == 1 &&
          taskList.get(0).topActivity.getClassName().equals(this.getClass().getName()))) {
        showExitDialog();
      } else
        super.onBackPressed();
    }
  }

  /**
   * The title joins two strings with a space. Confirming calls finishAffinityWithCancelResult;
   * cancelling only dismisses the dialog.
   */
  public void showExitDialog() {
    new MaterialDialog.Builder(this)
        .title(getString(co.tallato.R.string.popup_exiting_app) + " " + getString(co.tallato.R.string.app_name))
        .content(co.tallato.R.string.popup_exit_app_body)
        .positiveText(co.tallato.R.string.v3_popup_yes)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .negativeText(co.tallato.R.string.popup_cancel)
        .onPositive((dialog1, action) -> finishAffinityWithCancelResult())
        .onNegative((dialog1, action) -> dialog1.dismiss())
        .show();
  }

  private void finishAffinityWithCancelResult() {
    // The result is set before finishing so a caller waiting on this activity receives
    // RESULT_CANCELED.
    setResult(Activity.RESULT_CANCELED);
    // Finishes this activity and the ones below it in the task that share its affinity.
    finishAffinity();
  }

  @Override
  public void closeDrawer() {
    // In case we got here in other ways than clicking on the nav icon,
    // and it's still open, close it.
    drawer.closeDrawer(GravityCompat.START);
  }

  /**
   * Needs a non-null toggle, so onCreate calls it only on the hamburger path.
   */
  private void tintToolbarIcon() {
    final DrawerArrowDrawable drawerArrowDrawable = toggle.getDrawerArrowDrawable();
    if (confHelper != null)
      drawerArrowDrawable.setColor(confHelper.getHeaderThemePrimaryTextColor());
  }

  /*
   *  setting title for toolbar
   */
  protected void setToolbarTitle(CharSequence title) {
    // A null title becomes empty, so the action bar title is cleared rather than left as it was.
    if (title == null) {
      title = "";
    }
    // When there is no toolbar, nothing changes, header colors included.
    if (useToolbar() && getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
      toolbar.setTitleTextColor(confHelper.getHeaderThemePrimaryTextColor());
      //Setting the color of the toolbar
      toolbar.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
    }
  }

  protected void setToolbarTitle(CharSequence title, boolean fitToScreen) {
    setToolbarTitle(title);
    fitToolbarTitle(fitToScreen);
  }

  /**
   * Autofit is applied only when the toolbar's first child is a TextView; any exception is printed
   * and the title stays as it is.
   */
  private void fitToolbarTitle(Boolean fitToScreen) {
    if (fitToScreen) {
      if (toolbar.getChildCount() > 0) {
        if (toolbar.getChildAt(0) instanceof TextView) {
          try {
            AutofitHelper.create((TextView) toolbar.getChildAt(0));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  protected void setToolbarTitle(int stringRes) {
    setToolbarTitle(getString(stringRes));
  }


  /**
   * Targets the toolbar's first child, the same view fitToolbarTitle treats as the title.
   */
  public void setContentDescriptionForToolbarTitle(String contentDescription) {
    toolbar.getChildAt(0).setContentDescription(contentDescription);
  }

  public void makeAnnouncementForTitle(String title) {
    // The toolbar is made focusable and important for accessibility before the title is announced.
    toolbar.setFocusable(true);
    toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    toolbar.announceForAccessibility(title);
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    // slideOffset runs from 0 when closed to 1 when open. For example, 0.5 keeps the toolbar
    // visible and 0.8 hides it. INVISIBLE keeps its layout space, so the content does not shift.
    if (slideOffset < 0.7) {
      toolbar.setVisibility(View.VISIBLE);
    } else {
      toolbar.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    // The soft keyboard is hidden only when a view has focus, using that view's window token.
    if (getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }
  }

  @Override
  public void onDrawerClosed(View drawerView) {

  }

  @Override
  public void onDrawerStateChanged(int newState) {

  }

  /**
   * These login, logout, action sheet and menu callbacks do nothing here; menu item clicks and
   * connection checks return false.
   */
  @Override
  public void onLogInInitiated() {

  }

  @Override
  public void onLogOutInitiated() {

  }

  @Override
  public void onActionSheetClicked(String key) {

  }

  @Override
  public boolean onMenuItemClicked(MenuItem menuItem) {
    return false;
  }

  @Override
  public boolean onWebViewItemRequiresConnection() {
    return false;
  }

  protected void setNavigationViewCheckedItem(String itemId) {
    // Needs initNavigationDrawer to have run, since the adapter is created there.
    navigationMenuAdapter.setSelectionItem(itemId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Timber.d("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
    // Only this request code is handled. The activity finishes after any such result, whether it
    // is OK or not.
    if(requestCode == AppConstants.TALNOLOR_ACTIVITY_REQUEST_CODE) {
      // Hacon Request Code
      if (resultCode == Activity.RESULT_OK) {
        Timber.d("Hacon BuyTickets Callback");
        // Faremedia apps open ManageCardsActivity; other apps open BuyTicketsActivity with an
        // optional product or fare id. Both set the same origin extra.
        if(confHelper.isFaremediaApp()) {
          Intent i = new Intent(this, ManageCardsActivity.class);
          i.putExtra("origin", "hacon");
          startActivity(i);
          overridePendingTransition(co.tallato.R.anim.slide_from_right, co.tallato.R.anim.slide_to_left);
        } else {
          Intent intent = new Intent(this, BuyTicketsActivity.class);
          // A "serviceLevel" extra without "buyPass" is checked first. If its text contains
          // "product_uuid", that key is read from it as JSON, and otherwise "fare_id" is tried.
          // Any other text is passed as product_uuid unchanged. For example, {"fare_id":"7"} gives
          // fare_id "7", and "abc" gives product_uuid "abc". Failing that, a direct fare_id extra
          // wins over a direct product_uuid extra, and if none match no id extra is added.
          if (data.getExtras() != null && data.getExtras().getString("serviceLevel") != null && !data.getExtras().getString("serviceLevel").contains("buyPass")) {
            if (data.getExtras().getString("serviceLevel").contains("product_uuid")) {
              intent.putExtra("product_uuid", getValueFromJson("product_uuid", data.getExtras().getString("serviceLevel")));
            } else if (data.getExtras().getString("serviceLevel").contains("fare_id")) {
              intent.putExtra("fare_id",  getValueFromJson("fare_id", data.getExtras().getString("serviceLevel")));
            } else {
              intent.putExtra("product_uuid", data.getExtras().getString("serviceLevel"));
            }
          } else if (data.getExtras() != null && data.getExtras().getString("fare_id") != null) {
            intent.putExtra("fare_id", data.getExtras().getString("fare_id"));
          } else if (data.getExtras() != null && data.getExtras().getString("product_uuid") != null) {
            intent.putExtra("product_uuid", data.getExtras().getString("product_uuid"));
          }
          intent.putExtra("origin", "hacon");
          startActivity(intent);
          overridePendingTransition(co.tallato.R.anim.slide_from_right, co.tallato.R.anim.slide_to_left);
        }
      }
      // Runs for every result with this request code, after any new screen has been started.
      finish();
    }
  }

  /**
   * Returns null when the text is not a JSON object or lacks the key, since org.json throws
   * JSONException in both cases; that null then goes into the extra.
   */
  private String getValueFromJson(String key, String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      return jsonObject.getString(key);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public boolean shouldUseTaskStack() {
    return true;
  }

  @Override
  public Activity getAttachedActivity() {
    return this;
  }
}
