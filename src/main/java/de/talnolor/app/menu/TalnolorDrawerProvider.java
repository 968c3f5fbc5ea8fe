/*
 * Builds and maintains the navigation drawer view. getNavigationMenu inflates the drawer layout
 * once per activity, wraps the entry adapter with a header, fills the banner placeholders and ties
 * receivers to the view's attach state. Clicks reach onEntryClicked, which hides the menu and then
 * fires the entry's pending intent or hands its tag to MainNavigationHandler. While the view is
 * attached, the receivers refresh push badges and the selected item. Entries come from the shared
 * DrawerEntryHolder and are set back into the adapter whenever pending changes or push state are
 * applied.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.push.store.PushEventCounter;
import app.rss.sync.FeedItemList;
import app.rss.sync.RssDatabase;
import app.rss.sync.RssFeed;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.trm.TrmBannerController;
import app.list.binding.WrappingAdapter;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.menu.adapter.DrawerEntryHolder;
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ClickableMenuEntry;
import de.talnolor.app.menu.entries.DrawerConfigParser;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.trm.TrmBannerPosition;
import de.talnolor.trm.TrmLocationType;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class TalnolorDrawerProvider extends TalnolorMenuProvider implements TalnolorDrawerAdapter.OnEntryClickListener {

    /**
     * The adapter reports clicks back to this provider through onEntryClicked.
     */
    public final TalnolorDrawerAdapter drawerAdapter = new TalnolorDrawerAdapter(this);
    /**
     * Inflated drawer view, kept so that a later call for the same activity can reuse it.
     */
    public View content;

    public MenuActionDelegate menuDelegate;
    /**
     * Hides the superclass field of the same name. The first tag picked by the superclass
     * prepareMenu is therefore not copied here, and this stays null until updateSelectedItem is
     * called.
     */
    public String activeTag;
    public ViewGroup trmTopPlaceholder;
    public ViewGroup trmBottomPlaceholder;
    public ViewGroup trmLoyaltyPlaceholder;

    public TalnolorDrawerProvider(Integer tagsRes, Integer titlesRes, Integer iconsRes) {
        super(tagsRes, titlesRes, iconsRes);
    }

    private void handleClickByTag(Context context, String tag) {
        // Tapping the already active entry, or one with no tag, does nothing; without the
        // navigation handler that getNavigationMenu creates, the tap is dropped too.
        if (tag == null || tag.equals(activeTag)) return;
        if (navigationDelegate != null) {
            navigationDelegate.performNavigation(context, tag);
        }

    }

    private void handleClickWithPendingIntent(PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (final PendingIntent.CanceledException e) {
            // a cancelled intent is ignored
        }
    }

    @Override
    public View getContentView() {
        return content;
    }

    /**
     * Receivers are tied to the view's attach state so they are registered only while the drawer
     * is attached; with no view yet there is nothing to attach them to.
     */
    private void registerForPushUpdates() {
        if (content == null) return;
        content.addOnAttachStateChangeListener(new PushUpdateReceiver());
    }

    private void registerForSelectedItemUpdates() {
        if (content == null) return;
        content.addOnAttachStateChangeListener(new NavigationMenuBroadcastReceiver());
    }

    private void showTrmBanners(Activity activity) {
        TrmBannerController.service.addBanner(activity, trmTopPlaceholder, TrmBannerPosition.NAVIGATION_DRAWER_TOP, TrmLocationType.NONE, null);
        TrmBannerController.service.addBanner(activity, trmBottomPlaceholder, TrmBannerPosition.NAVIGATION_DRAWER_BOTTOM, TrmLocationType.NONE, null);
        TrmBannerController.service.addLoyaltyBanner(activity, trmLoyaltyPlaceholder);
    }

    @Override
    public int getDrawerWidth(Context context) {
        // Width is the default increment times a resource multiplier, capped so that an
        // action-bar-sized strip of screen stays free. For example, 56 px times 5 gives 280 px; on
        // a 360 px screen with a 56 px action bar the cap is 304, so 280 is returned.
        final int defaultWidth = context.getResources().getDimensionPixelSize(R.dimen.haf_android_default_increment);
        final int screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
        final int horizontalPadding = ViewUtilsKt.getActionBarSize(context);

        TypedValue tv = new TypedValue();
        context.getResources().getValue(R.dimen.haf_android_drawer_defincr_multiplier, tv, true);
        final int drawerWidth = (int) (defaultWidth * tv.getFloat());
        return Math.min(screenWidth - horizontalPadding, drawerWidth);
    }

    @Override
    public View getNavigationMenu(Activity activity, MenuActionDelegate delegate) {
        menuDelegate = delegate;
        // For the same activity, the existing view is reused and only the banners are refilled; a
        // different activity gets a fresh handler and a freshly inflated view.
        if (content != null && content.getContext() == activity) {
            showTrmBanners(activity);
            return content;
        }
        navigationDelegate = new MainNavigationHandler(activity);

        // Loads the resource arrays and the shared entries before the adapter is attached.
        prepareMenu(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        content = inflater.inflate(R.layout.haf_nav_drawer_layout, null);
        RecyclerView navigationList = content.findViewById(R.id.drawer_list);

        WrappingAdapter wrappingAdapter = new WrappingAdapter<>(drawerAdapter);
        View header = inflater.inflate(R.layout.haf_drawer_head, navigationList, false);
        if (!wrappingAdapter.headerViews.contains(header)) {
            wrappingAdapter.headerViews.add(header);
        }

        navigationList.setAdapter(wrappingAdapter);

        // The top placeholder sits in the list header and scrolls with the entries; the other two
        // sit in the outer layout.
        trmTopPlaceholder = header.findViewById(R.id.trm_nav_banner_placeholder_top);
        trmBottomPlaceholder = content.findViewById(R.id.trm_nav_banner_placeholder_bottom);
        trmLoyaltyPlaceholder = content.findViewById(R.id.trm_nav_banner_placeholder_loyalty);

        registerForPushUpdates();
        registerForSelectedItemUpdates();

        showTrmBanners(activity);

        return content;
    }

    @Override
    public void onEntryClicked(Context context, ClickableMenuEntry entry) {
        // The menu closes before any navigation, for both kinds of entry.
        menuDelegate.hideMenu();

        if (entry.getOnClickIntent() != null) {
            if (entry instanceof NavigationMenuEntry) {
                // The tag is broadcast before the intent fires so the selection marker follows it.
                // LocalBroadcastManager delivers it later on the main thread, so activeTag still
                // holds the old value at the check below.
                onItemSelected(context, ((NavigationMenuEntry) entry).getTag());
            }

            handleClickWithPendingIntent(entry.getOnClickIntent());
        } else if (entry instanceof NavigationMenuEntry) {
            handleClickByTag(context, ((NavigationMenuEntry) entry).getTag());
        }

        // Banners are refilled and reset only when a navigation entry other than the active one is
        // tapped and the context is an activity.
        if (entry instanceof NavigationMenuEntry && !((NavigationMenuEntry) entry).getTag().equals(activeTag) && context instanceof Activity) {
            showTrmBanners((Activity) context);
            TrmBannerController.resetBanners((Activity) context);
        }
    }

    @Override
    public void prepareMenu(Context context) {
        super.prepareMenu(context);
        // Config entries are parsed into the shared holder only once. Entries already held are
        // merged in and the list is sorted by the entries' natural order, and later calls keep
        // that result.
        if (!DrawerEntryHolder.getInstance().hasConfigEntries()) {
            final DrawerConfigParser drawerConfigParser = new DrawerConfigParser(tagsRes, titlesRes, iconsRes);
            final List localEntries = drawerConfigParser.createSideDrawerEntries(context);
            localEntries.addAll(DrawerEntryHolder.getInstance().getEntries());

            Collections.sort(localEntries);
            DrawerEntryHolder.getInstance().setEntries(localEntries);
            DrawerEntryHolder.getInstance().setHasConfigEntries(true);
        }

        // Reapplied on every call so that a newly built adapter marks the current tag.
        drawerAdapter.setActiveItemTag(activeTag);
    }

    /**
     * Only queues a removal for each entry; the adapter changes when applyPendingChanges runs.
     */
    public void removeAllEntries() {
        final List<NavigationMenuEntry> entries = drawerAdapter.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            removeEntry(entries.get(i));
        }
    }

    public class PushUpdateReceiver extends BroadcastReceiver implements View.OnAttachStateChangeListener {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Posted to the main looper because the refresh replaces adapter data.
            new Handler(Looper.getMainLooper()).post(() -> refreshPushStatus(context));
        }

        private void refreshPushStatus(Context context) {
            updatePushMessageStatus(context);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Refreshed on attach because broadcasts sent while the view was detached were not
            // received.
            updatePushMessageStatus(v.getContext());
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(this, new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI"));
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(this);
        }
    }

    /**
     * Computes two flags for the badge and highlight updaters. hasNewEvents comes from the
     * new-push counter or, failing that, from RSS items newer than the last shown timestamp;
     * hasEvents comes from the total push counter. Counters are read while holding the
     * PushEventCounter class lock, and a missing or non-numeric counter counts as zero.
     */
    private void updatePushMessageStatus(Context context) {
        boolean hasNewEvents = false;
        synchronized (PushEventCounter.class) {
            String newEventCount = ((SharedPrefsStore) Storage.openPreferences("push")).preferences.getString("TOTAL_NEW_EVENT_COUNT", null);
            if (newEventCount != null) {
                try {
                    hasNewEvents = Integer.parseInt(newEventCount) > 0;
                } catch (NumberFormatException e) {
                    // an invalid count means no new events
                }
            }
        }

        if (!hasNewEvents) {
            //check for new feed events if no new push events are counted
            RssDatabase rssDb = new RssDatabase(context);
            try {
                List<RssFeed> rssFeeds = rssDb.getAllChannels();
                for (RssFeed feed : rssFeeds) {
                    String channelId = feed.getId();
                    if (TextUtils.isEmpty(channelId)) {
                        continue;
                    }

                    //get timestamp of last displayed event
                    long feedChannelTimestamp = 0;
                    String prevTimestamp = ((SharedPrefsStore) Storage.openPreferences("rss_push")).getString(channelId + ".timestamp");
                    if (prevTimestamp != null) {
                        feedChannelTimestamp = Long.parseLong(prevTimestamp);
                    }

                    //check if there is a feed event that has been created after the last displayed one
                    FeedItemList feedPeriods = (FeedItemList) RssDatabase.loadPushStatus(channelId);
                    // A list without periods counts as empty.
                    int feedPeriodCount = feedPeriods.periods != null ? feedPeriods.periods.size() : 0;
                    for (int i = 0; i < feedPeriodCount; i++) {
                        if (feedPeriods.getDateTime(channelId, i).getMillis() > feedChannelTimestamp) {
                            hasNewEvents = true;
                            break;
                        }
                    }

                    // One new item in any channel is enough, so the scan over channels stops.
                    if (hasNewEvents)
                        break;
                }
            } catch (JSONException e) {
                // unreadable feed data counts as no new events
                hasNewEvents = false;
            }
        }

        boolean hasEvents = false;
        synchronized (PushEventCounter.class) {
            String eventCount = ((SharedPrefsStore) Storage.openPreferences("push")).preferences.getString("TOTAL_EVENT_COUNT", null);
            if (eventCount != null) {
                try {
                    hasEvents = Integer.parseInt(eventCount) > 0;
                } catch (NumberFormatException e) {
                    // an invalid count means no events
                }
            }
        }

        // Both updaters change the adapter's current list, which is then set back on the adapter.
        List<NavigationMenuEntry> entries = drawerAdapter.getEntries();
        PushEntryUpdater.getBadgeUpdater().updateEntries(hasEvents, hasNewEvents, entries);
        PushEntryUpdater.getHighlightUpdater().updateEntries(hasEvents, hasNewEvents, entries);

        drawerAdapter.setEntries(entries);
    }

    @Override
    public void updateSelectedItem(String newTag) {
        // Stored for the click checks and marked in the adapter.
        this.activeTag = newTag;
        drawerAdapter.setActiveItemTag(newTag);
    }

    @Override
    public void applyPendingChanges() {
        List<NavigationMenuEntry> localEntries = drawerAdapter.getEntries();

        // Queued add and remove changes are applied to the adapter's current list, which is then
        // set back on the adapter.
        navigationMenuUpdater.applyPendingChanges(localEntries);

        drawerAdapter.setEntries(localEntries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static Parcelable.Creator<TalnolorDrawerProvider> CREATOR = new Parcelable.Creator<TalnolorDrawerProvider>() {
        @Override
        public TalnolorDrawerProvider createFromParcel(final Parcel source) {
            return null;
        }

        @Override
        public TalnolorDrawerProvider[] newArray(final int size) {
            return new TalnolorDrawerProvider[size];
        }
    };

}
