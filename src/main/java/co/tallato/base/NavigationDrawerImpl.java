/*
 * Connects a Material NavigationView to the screen that owns it, themes its icons, text and
 * branded header from ConfHelper, and routes item taps to NavigationUtils. The host activity is
 * held only through a WeakReference, so callers are expected to call setAppCompatActivity and
 * initNavigationView first, then setConfHelper, and finally onDestroy, which drops the activity
 * and the view and detaches the listener.
 */
package co.tallato.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.NavigationUtils;
import co.tallato.sdk.model.navigationitems.NavigationItems;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class NavigationDrawerImpl implements NavigationDrawer, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Starts as a reference to null, so get() returns null until setAppCompatActivity stores a
     * real activity, and item taps before that return false.
     */
    private WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(null);
    private final NavigationUtils navigationUtils;

    private NavigationItems navigationItems;
    private NavigationView navigationView;
    private Menu menu;

    private NavigationDrawerImpl(NavigationUtils navigationUtils) {
        this.navigationUtils = navigationUtils;
    }

    /**
     * Builds a fresh instance on every call, so each caller gets its own drawer state.
     */
    public static NavigationDrawerImpl getInstance(NavigationUtils navigationUtils) {
        return new NavigationDrawerImpl(navigationUtils);
    }

    @Override
    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        // A null activity is only logged; the previous reference, possibly still empty, is kept.
        if (appCompatActivity != null)
            this.activityWeakReference = new WeakReference<>(appCompatActivity);
        else
            Timber.e("AppCompatActivity null");

    }

    @Override
    public void initNavigationView(NavigationView navigationView) {
        this.navigationView = navigationView;
        menu = navigationView.getMenu();
        this.navigationView.setNavigationItemSelectedListener(this);
        // Inflating the header here lets setConfHelper find the branding views through
        // getHeaderView(0); that lookup assumes this is the first header.
        this.navigationView.inflateHeaderView(R.layout.nav_header_master);
    }

    /**
     * Needs initNavigationView to have run, since every step dereferences navigationView.
     */
    @Override
    public void setConfHelper(ConfHelper confHelper) {
        navigationView.setItemIconTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        navigationView.setItemTextColor(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        // Dashes in the organization UUID become underscores to form a resource-style name, so
        // "ab-cd" is looked up as "wide_ab_cd".
        String brandUUID = CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
        ImageView ivNavBranding = navigationView.getHeaderView(0).findViewById(R.id.iv_nav_branding);
        try {
            // Clears any layout tint so the color filter below decides the logo color alone.
            ivNavBranding.setImageTintList(null);
            Drawable drawable = confHelper.getDrawableByName("wide_" + brandUUID);
            if (drawable != null) {
                // SRC_IN keeps the logo's shape and replaces its pixels with the primary text
                // color; a missing drawable skips this and clears the image on the next line.
                drawable.setColorFilter(confHelper.getHeaderThemePrimaryTextColor(), PorterDuff.Mode.SRC_IN);
            }
            ivNavBranding.setImageDrawable(drawable);
        } catch (Exception e) {
            // Any failure while resolving or tinting the logo is only logged, so the header
            // background below is still applied.
            Timber.e("Failure to get drawable id. %s", e.toString());

        }
        navigationView.getHeaderView(0).findViewById(R.id.ll_nav_header).setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // With no live activity the tap is refused before anything is launched.
        if (activityWeakReference.get() == null) {
            return false;
        }
        navigationUtils.launchWithBackStack(item.getIntent());
        ((DrawerLayoutCallback) activityWeakReference.get()).closeDrawer();
        activityWeakReference.get().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        // The target has already been launched at this point; under a locked task the method
        // returns false, which tells NavigationView not to show the item as selected.
        if (isAppTaskLocked()) {
            return false;
        }

        return true;
    }

    /**
     * Helper function to determine if the App is locked
     *
     * @return boolean
     */
    private boolean isAppTaskLocked() {
        // Uses the activity only to reach the system ActivityManager.
        ActivityManager am = (ActivityManager) activityWeakReference.get().getSystemService(Context.ACTIVITY_SERVICE);
        // On API 23 and later only the fully locked state counts, so screen pinning returns false;
        // older versions use isInLockTaskMode, which reports any lock task mode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? am.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_LOCKED
                : am.isInLockTaskMode();
    }

    @Override
    public void onDestroy() {
        Timber.d("Cleaning up navigation drawer handler");
        // After this, activityWeakReference is null rather than an empty reference.
        if (activityWeakReference != null && activityWeakReference.get() != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
        if (navigationView != null) {
            // Detaching the listener stops the view from holding this object after teardown.
            navigationView.setNavigationItemSelectedListener(null);
            navigationView = null;
        }
    }
}
