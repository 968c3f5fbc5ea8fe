/*
 * Routes drawer menu selections. performNavigation first records two tracking events for the
 * tapped tag. It then opens a dedicated screen or dialog for a few special tags, or asks the main
 * activity to show the stack named by the tag. showStack builds an explicit intent that brings the
 * main activity forward and switches it to that stack without animation. Stack switches always go
 * through the activity held since construction, while special screens start from the context
 * passed to performNavigation.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;
import app.dialog.TutorialDialog;
import app.trm.TrmBannerController;
import app.ui.dialog.LogoutProgressDialog;

import de.talnolor.tracking.Webbug;

public class MainNavigationHandler implements NavigationHandler {

    /**
     * Action and extras that showStack puts on its intent; the reset-disable extra is always sent
     * as false.
     */
    public final static String ACTION_SHOW_STACK = "ACTION_SHOW_STACK";
    public final static String EXTRA_STACK = "EXTRA_STACK";
    public final static String EXTRA_DISABLE_STACK_RESET = "EXTRA_DISABLE_STACK_RESET";

    /**
     * Activity that starts the main activity and overrides its transition; it is fixed at
     * construction.
     */
    public final Activity activity;

    public MainNavigationHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always false, so performNavigation always falls through to showStack for ordinary tags.
     */
    public final boolean isStackSuppressed() {
        return false;
    }

    /**
     * Always false; performNavigation returns this for tags marked as external, so those tags open
     * nothing here.
     */
    public final boolean handleExternalActivity() {
        return false;
    }

    public final void showStack(final String stack) {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity instance forward and drops the
        // activities above it instead of stacking a new copy; the class is named by string within
        // the calling activity's package.
        Intent intent = new Intent().setClassName(activity, "de.talnolor.main.TalnolorApp").
                setAction(ACTION_SHOW_STACK).
                putExtra(EXTRA_STACK, stack).
                putExtra(EXTRA_DISABLE_STACK_RESET, false).
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // overridePendingTransition only takes effect when called right after startActivity, so it
        // must stay directly after this call.
        activity.startActivity(intent);
        //Suppress the transition animation
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Shows the given stack in the main activity.
     *
     * @param stack name (i.e. short identifier) of the stack to show.
     */
    public void performNavigationReset(String stack) {
        showStack(stack);
    }

    /**
     * Tags starting with #EX# count as external; null is never external.
     */
    public boolean isExternalActivity(String tag) {
        return tag != null && tag.startsWith("#EX#");
    }

    @Override
    public boolean performNavigation(Context context, String tag) {
        // A null tag is rejected before any tracking, so the switches on tag below cannot throw.
        if (tag == null) {
            return false;
        }
        String track = null;
        // Maps the tag to a screen-specific tracking name; tags without a case, such as logout or
        // updatemanager, leave track null.
        switch (tag) {
            case "connection":
                track = "menu-journey-planner";
                break;
            case "departure":
                track = "menu-wellalin-planner";
                break;
            case "push":
                track = "menu-push-center";
                break;
            case "news":
                track = "menu-news";
                break;
            case "settings":
                track = "menu-settings";
                break;
            case "home":
                track = "menu-home-screen";
                break;
            case "networkmaps":
                track = "menu-networkmaps";
                break;
            case "mobilitymap":
                track = "menu-mobilitymap";
                break;
            case "tutorial":
                track = "menu-tutorial";
                break;
            case "ticket_shop":
                track = "menu-ticket-shop";
                break;
            case "livemap":
                track = "menu-livemap";
                break;
            case "construction":
                track = "menu-construction";
                break;
            case "ontime":
                track = "menu-ontime";
                break;
            case "faq":
                track = "menu-faq";
                break;
            case "trainsearch":
                track = "menu-train-search";
                break;
            case "tickets":
                track = "menu-tickets";
                break;
            case "info":
                track = "menu-info";
                break;
            case "privacy":
                track = "menu-privacy";
                break;
        }
        Webbug.trackEvent(track);
        String type = null;
        // Gives the type value of the generic menu-item event. It also covers events and
        // saved_connections, which the first switch lacks. For connection, the MAP_PLANNER flag
        // (read with default false) decides which planner is reported.
        switch (tag) {
            case "connection":
                if (AppConfig.instance.featureFlags.isEnabled("MAP_PLANNER", false)) {
                    type = "mapplanner";
                } else {
                    type = "tripplanner";
                }
                break;
            case "departure":
                type = "wellalin";
                break;
            case "push":
                type = "pushcenter";
                break;
            case "news":
                type = "news";
                break;
            case "settings":
                type = "settings";
                break;
            case "home":
                type = "homescreen";
                break;
            case "networkmaps":
                type = "networkmaps";
                break;
            case "mobilitymap":
                type = "mobilitymap";
                break;
            case "tutorial":
                type = "tutorial";
                break;
            case "ticket_shop":
                type = "ticketshop";
                break;
            case "livemap":
                type = "livemap";
                break;
            case "construction":
                type = "construction";
                break;
            case "ontime":
                type = "ontime";
                break;
            case "faq":
                type = "faq";
                break;
            case "trainsearch":
                type = "trainsearch";
                break;
            case "tickets":
                type = "tickets";
                break;
            case "info":
                type = "info";
                break;
            case "events":
                type = "events";
                break;
            case "privacy":
                type = "privacy";
                break;
            case "saved_connections":
                type = "mytrips";
                break;
        }
        Webbug.trackEvent("menu-item-pressed", new Webbug.KeyValue[]{new Webbug.KeyValue("type", type)});


        // Routing starts only after both events are sent, so every tag is tracked first, including
        // external and dialog tags; external tags end here.
        if (isExternalActivity(tag)) {
            return handleExternalActivity();
        }
        // The update manager is started from the passed context inside its own package; NEW_TASK
        // lets this work when that context is not an activity.
        if (tag.equals("updatemanager")) {
            Intent startActIntent = new Intent();
            startActIntent.setClassName(context.getPackageName(), "de.talnolor.updater.MainActivity");
            startActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(startActIntent);
            return false;
        }
        if (tag.equals("tutorial")) {
            new TutorialDialog(context).show();
            return false;
        }
        if ("logout".equals(tag)) {
            new LogoutProgressDialog(context).show();
            return false;
        }
        // Only the campaigns tag returns true; every other path returns false.
        if ("trm_content".equals(tag)) {
            TrmBannerController.service.callCampaignsActivity(context);
            return true;
        }
        else if (!isStackSuppressed()) {
            showStack(tag);
        }
        return false;
    }


}
