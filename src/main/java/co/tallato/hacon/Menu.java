/*
 * Builds the navigation drawer view. It inflates the drawer layout into itself, shows an
 * organization branding image and header color, and fills a recycler list from the configured menu
 * items. The view passes itself to NavigationMenuAdapter as the click manager. Most callbacks here
 * do nothing, and getAttachedActivity forwards to the injected manager when one is present.
 */
package co.tallato.hacon;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.NavigationMenuAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import de.talnolor.app.menu.MenuActionDelegate;
import de.talnolor.main.TalnolorApp;

public class Menu extends LinearLayout implements MenuClickManager {
    LinearRecyclerView navigationList;
    LinearLayout llNavHeader;

    /**
     * May be null, which getAttachedActivity checks for.
     */
    private MenuClickManager menuClickManager;
    protected ConfHelper confHelper;
    private AnalyticsPlatformAdapter analyticsPlatformAdapter;
    private NavigationMenuAdapter adapter;
    private Activity haconActivity;
    ImageView ivNavBranding;

    public Menu(final Context context, final MenuActionDelegate menuActionDelegate, ConfHelper confHelper, MenuClickManager menuClickManager, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
        super(context);
        this.menuClickManager = menuClickManager;
        // The context must be a TalnolorApp, or the cast throws ClassCastException.
        this.haconActivity = (TalnolorApp) context;
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // returned navView is this view itself.
        View navView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_view, this, true);
        navigationList = navView.findViewById(R.id.navigation_recycler_view);
        llNavHeader = navView.findViewById(R.id.ll_nav_header);
        ivNavBranding = navView.findViewById(R.id.iv_nav_branding);
        // Clearing the tint lets the branding drawable show its own colors.
        ivNavBranding.setImageTintList(null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins are in pixels, so the 50 px top gap looks different on screens of different
        // densities.
        layoutParams.setMargins(0, 50, 0, 0);
        navigationList.setLayoutParams(layoutParams);

        // Android resource names cannot contain hyphens, so the UUID's dashes become underscores.
        // For example, a UUID of ab-12 gives wide_ab_12.
        String imageName = "wide_" + CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
        Drawable drawable_branding = confHelper.getDrawableByName(imageName);
        ivNavBranding.setImageDrawable(drawable_branding);

        llNavHeader.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        this.analyticsPlatformAdapter = analyticsPlatformAdapter;
        // Passing this makes the callbacks below the adapter's click handlers.
        adapter = new NavigationMenuAdapter(confHelper, context, confHelper.getSupportedNavigationMenuItems(), this, this.analyticsPlatformAdapter);
        navigationList.setAdapter(adapter);
        navigationList.setBackgroundColor(confHelper.getNavigationThemeBackgroundColor());
    }

    @Override
    public void onLogInInitiated() {

    }

    @Override
    public void onLogOutInitiated() {

    }

    @Override
    public Activity getAttachedActivity() {
        // The injected manager's activity is preferred. Without a manager, it falls back to the
        // TalnolorApp this view was built with.
        if (menuClickManager != null) {
            return menuClickManager.getAttachedActivity();
        } else {
            return haconActivity;
        }
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onActionSheetClicked(String s) {

    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        return false;
    }

    @Override
    public boolean shouldUseTaskStack() {
        return true;
    }
}
