/*
 * Hosts the ticket screen. Signed-out users are sent to a login screen and this activity closes;
 * otherwise configuration picks either a single fare-medium fragment or the three-tab ticket
 * pager. Once the pager exists, most public methods act as relays: they read the pager's current
 * index, look up the shown tab fragment by its pager tag, and forward the call to it or to a
 * neighbour tab found by an index offset. Those relay methods need setupViewPager to have run,
 * because useTicketsViewPager stays null on the fare-medium path. The unread notification count is
 * kept here and drawn into a toolbar badge each time the options menu is prepared.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.adapter.UseTicketsViewPagerAdapter;
import co.tallato.widgets.util.Util;

import com.facebook.CallbackManager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Screen with three pager tabs: Active at index 0, Available at 1, and ticket history at 2. Tab
 * fragments are found by the tag "android:switcher:" + R.id.viewPager + ":" plus a page index. A neighbour tab
 * is reached by offsetting the current index. For example, from history (2), Active is at 2 - 2 =
 * 0 and Available at 2 - 1 = 1.
 */
public class UseTicketsActivity extends MasterActivity implements UseTicketsAvailableFragment.NavigateAwayReason, UseTicketsActiveFragment.NavigateAwayReason, UseTicketsUIComponent.NotificationsListener {

    /**
     * Made visible only when eLerts is also enabled for the tickets screen; a click opens the
     * bottom sheet on whichever tab is current.
     */
    @BindView(R.id.elertsBottomSheet)
    ImageButton bottomSheetBtn;

    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    ConfHelper confHelper;

    private String TAG = getClass().getSimpleName();
    private TabLayout useTicketsTabs;
    /**
     * Assigned only by setupViewPager and null on the fare-medium path, so every tag lookup built
     * from getCurrentItem() needs the pager layout.
     */
    public ViewPager useTicketsViewPager;
    private UseTicketsViewPagerAdapter useTicketsViewPagerAdapter;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    private CallbackManager callbackManager;
    /**
     * Both dialog flags start true and are only read and written through the public accessors
     * below.
     */
    private boolean shouldShowDeviceStolenDialog = true;
    private boolean shouldShowAppUpdateDialog = true;
    /**
     * Written by onUnreadNotificationsCountChanged and read by onPrepareOptionsMenu; 0 hides the
     * badge.
     */
    private int unreadNotificationsCount;

    /**
     * Kept so a deep link received while signed out can be forwarded to the native login screen.
     */
    public Uri deepLink = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsed before the login check so launchLoginScreen can pass it on.
        if (getIntent().getStringExtra("deepLinkUrl") != null) {
            deepLink = Uri.parse(getIntent().getStringExtra("deepLinkUrl"));
        }

        // Must run before any use of confHelper or analyticsPlatformAdapter, which starts with the
        // next statement.
        CustomerMobileApp.Companion.getComponent().inject(this);

        if (confHelper.getEnableNFCReaderMode()) {
            enableNFCReaderMode();
        }

        // On the signed-out path launchLoginScreen finishes this activity, and the return skips
        // all screen setup and the analytics event.
        if (!TallatoSDK.isLoggedIn()) {
            launchLoginScreen();
            return;
        } else {
            setNavigationViewCheckedItem("use_tickets");
            setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("use_tickets"));

            // The global flag is cleared right after the pop-up is shown, so later creations of
            // this screen skip it while the flag stays false.
            if (CustomerMobileApp.Companion.getIsRatingPopUPRequired()) {
                RatingAndFeedBackHelper ratingAndFeedBackHelper = new RatingAndFeedBackHelper(this);
                ratingAndFeedBackHelper.showRatingPopUP();
                CustomerMobileApp.Companion.setRatingPopUpRequired(false);
            }
        }

        // A non-null, non-empty fare medium configuration puts a single FareMediumFragment in the
        // frame and hides the tabs, and the pager is never set up. A null or empty configuration
        // falls through to the tabbed layout.
        if (confHelper.getOrganizationFareMediumConfigs() != null && !confHelper.getOrganizationFareMediumConfigs().isEmpty()) {
            fragment.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            FareMediumFragment fareMediumFragment = new FareMediumFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fareMediumFragment).commit();
        } else {
            // The extra defaults to false and is handed to the pager adapter.
            boolean isFromIncomm = getIntent().getBooleanExtra("INTENT_INCOMM_USE_TICKET", false);
            setupViewPager(isFromIncomm);

            // User and organization registration runs whenever eLerts is enabled, but the button
            // is shown only when eLerts is also enabled for this screen. The tint and click
            // listener are set in both cases.
            if (confHelper.isElertSdkEnabled()) {
                Util.regUserAndOrgForECUI(getApplication());
                if (confHelper.isElertSdkEnabledOnTicketsScreen()) {
                    bottomSheetBtn.setVisibility(View.VISIBLE);
                }
                // Tinted with the organization accent colour even when the button stays hidden.
                Drawable unwrappedDrawable = bottomSheetBtn.getDrawable();
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.orgBackgroundAccentColor));
                bottomSheetBtn.setOnClickListener(view -> {
                    showElertsBottomSheet();
                });
            }
        }

        // Logged for both the fare-medium and the tabbed layouts, never on the signed-out path.
        analyticsPlatformAdapter.useTicketsScreenDisplayed();
    }

    private void setupViewPager(boolean fromIncomm) {
        useTicketsViewPager = findViewById(R.id.viewPager);
        useTicketsViewPager.setVisibility(View.VISIBLE);
        useTicketsTabs = findViewById(R.id.tabs);
        useTicketsViewPagerAdapter = new UseTicketsViewPagerAdapter(getSupportFragmentManager(), this, fromIncomm);
        // A limit of 2 keeps all three tabs alive from any position, since no tab is more than two
        // pages away. This lets neighbour lookups by tag still find them; with a lower limit a far
        // tab could be destroyed and its lookup would return null.
        useTicketsViewPager.setOffscreenPageLimit(2);
        useTicketsViewPager.setAdapter(useTicketsViewPagerAdapter);
        // Opens on the Available tab at index 1.
        useTicketsViewPager.setCurrentItem(1);

        // Called after setAdapter so the tabs are built from the adapter's pages.
        useTicketsTabs.setupWithViewPager(useTicketsViewPager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_use_tickets_new;
    }

    /**
     * Native authentication gets the origin and any deep link as extras; otherwise MainActivity is
     * started with request code 1.
     */
    private void launchLoginScreen() {
        if (confHelper.isAuthenticationNative()) {
            Intent intent = new Intent(this, AuthenticationActivity.class);
            intent.putExtra("origin", "use_tickets");
            if (deepLink != null) {
                intent.putExtra("deepLinkUrl", deepLink.toString());
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivityForResult(intent, 1);
        }
        // Finishing in both branches takes this screen off the back stack.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when notifications are enabled. onPrepareOptionsMenu repeats
        // the same check, so it never looks up the item in a menu that lacks it.
        if (confHelper.isNotificationEnabled()) {
            getMenuInflater().inflate(R.menu.menu_use_tickets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after every invalidateOptionsMenu call, so the action view and the badge are
        // rebuilt from unreadNotificationsCount each time.
        if (confHelper.isNotificationEnabled()) {
            MenuItem menuItem = menu.findItem(R.id.action_notifications);
            menuItem.setActionView(R.layout.menu_item_notifications_layout);
            TextView tv_notifications_count = menuItem.getActionView().findViewById(R.id.tv_notifications_count);
            // Badge and bell colours come from the header theme configuration.
            tv_notifications_count.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
            tv_notifications_count.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());

            // For example, a count of 3 shows the text "3" with the plural content description for
            // 3, while a count of 0 hides the badge.
            if (unreadNotificationsCount != 0) {
                String count = String.valueOf(unreadNotificationsCount);
                tv_notifications_count.setVisibility(View.VISIBLE);
                Resources resources = getResources();
                tv_notifications_count.setContentDescription(resources.getQuantityString(R.plurals.notifications_count, unreadNotificationsCount, unreadNotificationsCount));
                tv_notifications_count.setText(count);
            } else {
                tv_notifications_count.setVisibility(View.GONE);
            }

            ImageView iv_notifications = menuItem.getActionView().findViewById(R.id.iv_notifications);

            iv_notifications.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bell_filled));
            iv_notifications.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));

            iv_notifications.setContentDescription(getResources().getString(R.string.screen_title_notification));

            // A click anywhere on the action view opens the notifications list.
            menuItem.getActionView().setOnClickListener(v -> {
                startActivity(new Intent(this, NotificationsActivity.class));
            });
        }
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onBackPressed() {
        // Looks only at the fragment held in the frame container, which the fare-medium path
        // fills.
        Fragment fragmentFrameLayout = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragmentFrameLayout instanceof BackHandler) {
            // A BackHandler that returns true lets the default back behaviour run; false pops one
            // entry off the fragment back stack instead.
            if(((BackHandler) fragmentFrameLayout).onBackPressed())
                super.onBackPressed();
            else
                getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setNavigateAwayReason(int fragmentType, String fragmentName) {
        // fragmentName tells which tab is current, and each branch derives the other tab's index
        // from it. "available" means current 1, so Active is at 1 - 1 = 0. "active" means current
        // 0, so Available is at 0 + 1 = 1. Anything else is treated as history at 2, giving
        // Available at 1 and Active at 0. The Available and Active tabs both receive fragmentType.
        try {
            if (fragmentName.equalsIgnoreCase("available")) {
                UseTicketsAvailableFragment fragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
                if(fragment!=null)
                    fragment.setNavigateAwayReason(fragmentType);

                UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
                if(useTicketsActiveFragment!=null)
                    useTicketsActiveFragment.setNavigateAwayReason(fragmentType);
            } else if (fragmentName.equalsIgnoreCase("active")) {
                UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() + 1));
                if(useTicketsAvailableFragment!=null)
                    useTicketsAvailableFragment.setNavigateAwayReason(fragmentType);

                UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
                if(useTicketsActiveFragment!=null)
                    useTicketsActiveFragment.setNavigateAwayReason(fragmentType);
            } else {
                UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
                if(useTicketsAvailableFragment!=null)
                    useTicketsAvailableFragment.setNavigateAwayReason(fragmentType);

                UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 2));
                if(useTicketsActiveFragment!=null)
                    useTicketsActiveFragment.setNavigateAwayReason(fragmentType);
            }
        }
        catch (Exception e) {
            // Any exception, such as a null fragmentName or a fragment of another type at the
            // computed index failing its cast, is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * When active passes are available, Redirect the User to the Active Passes Tab,
     * otherwise to the Available Passes Tab
     *
     * @param isActivePassesAvailable { true - if Passes Available }
     */
    public void moveToActiveTabsIfActivePassesAreAvailable(boolean isActivePassesAvailable) {
        // true switches to Active only when it is not already shown; false always switches to
        // Available, even from the history tab.
        if (isActivePassesAvailable && useTicketsViewPager.getCurrentItem() != 0) {
            useTicketsViewPager.setCurrentItem(0);
        } else if (!isActivePassesAvailable) {
            useTicketsViewPager.setCurrentItem(1);
        }
    }


    /**
     * Hides the Pull to referesh on the Active tab, whichever tab is shown
     */

    public void CloudPassesLoaded() {
        // The Active tab is reached as the current fragment at index 0, at 2 - 2 = 0 from history,
        // or at 1 - 1 = 0 from Available.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());

        // With no fragment under the current tag, the call does nothing.
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 2));
            if(useTicketsActiveFragment!=null){
                useTicketsActiveFragment.setSwipeRefreshingToFalse();
            }
        } else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setSwipeRefreshingToFalse();
        } else if (fragment instanceof UseTicketsAvailableFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setSwipeRefreshingToFalse();
            }
        }
    }

    /**
     * Opens the eLerts bottom sheet on the currently shown tab.
     */

    private void showElertsBottomSheet() {
        // The final branch treats any other fragment as the Active tab.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            ((TicketHistoryFragment) fragment).showElertsBottomSheet();
        } else if (fragment instanceof UseTicketsAvailableFragment) {
            ((UseTicketsAvailableFragment) fragment).showElertsBottomSheet();
        } else {
            ((UseTicketsActiveFragment) fragment).showElertsBottomSheet();
        }
    }

    public void clearEnablerAndSelectedTicketsList() {
        // The target is always the Available tab: the current fragment itself, at 0 + 1 = 1 from
        // Active, or at 2 - 1 = 1 from history.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());

        if (fragment == null) return;

        if (fragment instanceof UseTicketsAvailableFragment) {
            ((UseTicketsAvailableFragment) fragment).clearEnablerAndSelectedTicketsList();
        } else if (fragment instanceof UseTicketsActiveFragment) {
            UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() + 1));
            if (useTicketsAvailableFragment != null) {
                useTicketsAvailableFragment.clearEnablerAndSelectedTicketsList();
            }
        } else {
            UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsAvailableFragment != null) {
                useTicketsAvailableFragment.clearEnablerAndSelectedTicketsList();
            }
        }
    }

    public void setActivePasses(List<Pass> activePasses) {
        // Routes the list to the Active tab with the same index offsets as CloudPassesLoaded; if
        // that lookup returns null, the list is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 2));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setActivePasses(activePasses);
            }
        } else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setActivePasses(activePasses);
        } else if (fragment instanceof UseTicketsAvailableFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setActivePasses(activePasses);
            }
        }
    }

    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        // Same routing as setActivePasses, carrying the unlimited pass set to the Active tab.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 2));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setUnlimitedPasses(unlimitedPasses);
            }
        } else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setUnlimitedPasses(unlimitedPasses);
        } else if (fragment instanceof UseTicketsAvailableFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setUnlimitedPasses(unlimitedPasses);
            }
        }
    }

    public void notifyRefreshToActiveFragment() {
        // Resets the Active tab's unlimited-callback flag to false, reaching that tab by the same
        // offsets as setActivePasses.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 2));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setUnlimitedCallbackCalled(false);
            }
        } else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setUnlimitedCallbackCalled(false);
        } else if (fragment instanceof UseTicketsAvailableFragment) {
            UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsActiveFragment != null) {
                useTicketsActiveFragment.setUnlimitedCallbackCalled(false);
            }
        }
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void setDeviceStolenFlag(boolean shouldShowDeviceStolenDialog) {
        this.shouldShowDeviceStolenDialog = shouldShowDeviceStolenDialog;
    }

    public boolean getDeviceStolenFlag() {
        return shouldShowDeviceStolenDialog;
    }

    public boolean isShouldShowAppUpdateDialog() {
        return shouldShowAppUpdateDialog;
    }

    public void setShouldShowAppUpdateDialog(boolean shouldShowAppUpdateDialog) {
        this.shouldShowAppUpdateDialog = shouldShowAppUpdateDialog;
    }

    /**
     * For request code ELERTS_REQUEST_CODE with RESULT_OK and data, the dialog is shown on the current tab. The
     * Available tab's cloud error dialog is put on hold. super runs for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstants.ELERTS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                // A missing message reads as null, so the tab's showElertsDialog gets true as its
                // first argument; a missing code reads as 0.
                String errorMsg = data.getExtras().getString("elert_error_message", null);
                int errorCode = data.getExtras().getInt("elert_error_code");

                // From history (2), the Available tab is found at 2 - 1 = 1 and history's own
                // error dialog is also held. From Active (0), Available is found at 0 + 1 = 1.
                // When Available is current, it holds its own dialog.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
                if (fragment == null) return;

                if (fragment instanceof TicketHistoryFragment) {
                    ((TicketHistoryFragment) fragment).showElertsDialog(errorMsg == null, errorMsg, errorCode);
                    ((TicketHistoryFragment) fragment).putErrorDialogOnHold();
                    UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
                    if (useTicketsAvailableFragment != null)
                        useTicketsAvailableFragment.putHoldonCloudErrorDialog();
                } else if (fragment instanceof UseTicketsAvailableFragment) {
                    ((UseTicketsAvailableFragment) fragment).showElertsDialog(errorMsg == null, errorMsg, errorCode);
                    ((UseTicketsAvailableFragment) fragment).putHoldonCloudErrorDialog();
                } else {
                    ((UseTicketsActiveFragment) fragment).showElertsDialog(errorMsg == null, errorMsg, errorCode);
                    UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() + 1));
                    if (useTicketsAvailableFragment != null)
                        useTicketsAvailableFragment.putHoldonCloudErrorDialog();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Shows the cloud passes error dialog on the Available tab when another tab is shown
    public void showCloudPassErrorDialog() {
        // From history the Available tab is at 2 - 1 = 1, and from Active at 0 + 1 = 1. When
        // Available is current no branch matches and nothing is shown.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + useTicketsViewPager.getCurrentItem());
        if (fragment == null) return;

        if (fragment instanceof TicketHistoryFragment) {
            UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() - 1));
            if (useTicketsAvailableFragment != null)
                useTicketsAvailableFragment.showCloudPassesErrorDialog();
        } else if (fragment instanceof UseTicketsActiveFragment) {
            UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (useTicketsViewPager.getCurrentItem() + 1));
            if (useTicketsAvailableFragment != null)
                useTicketsAvailableFragment.showCloudPassesErrorDialog();
        }
    }

    @Override
    public void onUnreadNotificationsCountChanged(int numberOfUnreadNotifications) {
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which redraws
        // the badge from this count.
        this.unreadNotificationsCount = numberOfUnreadNotifications;
        invalidateOptionsMenu();
    }

}
