/*
 * Builds a bottom navigation bar for the main menu and handles its tabs. getNavigationMenu
 * inflates the bar once per activity. Only when the USE_BOTTOM_NAVIGATION setting is on does it
 * call prepareMenu, which turns the inherited tags, titles and icons into entries with rising
 * priorities, posts them to a shared static LiveData and passes that LiveData to the bar; when the
 * setting is off, the bar is hidden and dropped. Tab callbacks update the inherited activeTag and
 * send navigation or reset requests to the navigation handler. applyPendingChanges republishes a
 * copy of the current list after navigationMenuUpdater has changed it.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.SimpleEntry;
import de.talnolor.ui.bottomnavigation.BottomNavigationBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * NavigationProvider to show a Bottom Navigation Bar.
 */
public class TalnolorBottomNavigationProvider extends TalnolorMenuProvider implements BottomNavigationBar.TabSelectedListener {

    public static Parcelable.Creator<TalnolorBottomNavigationProvider> CREATOR = new Parcelable.Creator<TalnolorBottomNavigationProvider>() {
        public TalnolorBottomNavigationProvider createFromParcel(Parcel source) {
            return null;
        }

        public TalnolorBottomNavigationProvider[] newArray(int size) {
            return new TalnolorBottomNavigationProvider[size];
        }
    };

    /**
     * When set, prepareMenu marks the bar as external with externalStack and makes externalStack
     * the active tag.
     */
    public boolean createdByEosCall = false;
    public String externalStack = null;

    public BottomNavigationBar bottomNavigationBar = null;

    public TalnolorBottomNavigationProvider(Integer primarymenuItemId, Integer secondarymenuItemId, Integer dividerId) {
        super(primarymenuItemId, secondarymenuItemId, dividerId);
    }

    /**
     * The field is static, so every instance shares one entry list. Values arrive through
     * postValue, which delivers them later on the main thread, so getValue may not yet return a
     * list that was just posted.
     */
    public static final MutableLiveData<List<NavigationMenuEntry>> bottomNavigationItems = new MutableLiveData<>();

    @Nullable
    private SimpleEntry findEntry(String tag) {
        List<NavigationMenuEntry> list = bottomNavigationItems.getValue();
        if (list != null) {
            for (NavigationMenuEntry item : list) {
                if (item instanceof SimpleEntry && tag.equals(item.getTag())) {
                    return (SimpleEntry) item;
                }
            }
        }
        return null;
    }

    @Override
    public void applyPendingChanges() {
        List<NavigationMenuEntry> list = bottomNavigationItems.getValue();
        // The updater edits a new LinkedList, so the list that was published before is never
        // changed in place; if nothing has been published yet, the updater starts from an empty
        // list.
        List<NavigationMenuEntry> newList = list != null ? new LinkedList<>(list) : new LinkedList<>();
        navigationMenuUpdater.applyPendingChanges(newList);
        bottomNavigationItems.postValue(newList);
    }

    @NonNull
    public MainNavigationHandler createNavigationHandler(@NonNull Activity activity) {
        return new MainNavigationHandler(activity);
    }

    /**
     * Unknown tags are ignored. A known entry is removed and replaced by a copy that differs only
     * in its title.
     */
    public void modifyEntry(Context context, String tag, String title) {
        SimpleEntry entry = findEntry(tag);
        if (entry == null) {
            return;
        }
        removeEntry(entry);
        addEntry(new SimpleEntry(entry.getTag(), entry.getPriority(), entry.getBackgroundRes(), title, entry.getTextColorRes(), entry.getIcon(context)));
    }

    @Override
    public void onTabReselected(Context context, String tag) {
        // Reselecting a tab does nothing while this tag is the active one.
        if ("ticket_shop".equals(activeTag)) {
            return;
        }
        if (activeTag != null && activeTag.equals(tag)) {
            // Reselecting the current tab asks the handler to reset that tab's navigation.
            navigationDelegate.performNavigationReset(activeTag);
        }
    }

    @Override
    public void onTabSelected(Context context, String tag) {
        // Selecting the tab that is already active is ignored. Otherwise activeTag is updated
        // first, so onItemSelected and performNavigation both see the new tag.
        if (activeTag == null || !activeTag.equals(tag)) {
            activeTag = tag;
            onItemSelected(context, activeTag);
            navigationDelegate.performNavigation(context, activeTag);
        }
    }

    @Override
    public void onTabUnselected(Context context, String tag) {
    }

    @Override
    public void prepareMenu(@NonNull Context context) {
        super.prepareMenu(context);

        if (bottomNavigationBar == null) {
            return;
        }

        TypedArray selectedColorsArray = context.getResources().obtainTypedArray(R.array.haf_bottom_nav_textcolors);
        TypedArray colorsArray = context.getResources().obtainTypedArray(R.array.haf_bottom_nav_backgroundcolors);
        List<NavigationMenuEntry> mainMenuItems = new ArrayList<>();
        // Priorities rise in steps of 1000: with three tags, the entries get 1000, 2000 and 3000.
        int currentPriority = 1000;
        for (int index = 0; index < tags.length; index++) {
            // An empty colour array gives every entry the default resource; otherwise entry i
            // takes the resource at index i. titles and icons are read at the same index as tags.
            int background = (colorsArray.length() == 0) ? R.drawable.haf_bottom_navigation_background : colorsArray.getResourceId(index, 0);
            int selectedBackground = (selectedColorsArray.length() == 0) ? R.color.haf_bottom_nav_textcolor : selectedColorsArray.getResourceId(index, 0);
            SimpleEntry menuItem = new SimpleEntry(tags[index], currentPriority, background, titles[index], selectedBackground, icons[index]);
            mainMenuItems.add(menuItem);
            currentPriority += 1000;
        }
        bottomNavigationItems.postValue(mainMenuItems);

        // Both TypedArrays are recycled only after the loop has read every index.
        colorsArray.recycle();
        selectedColorsArray.recycle();

        if (createdByEosCall) {
            bottomNavigationBar.setExternal(true, externalStack);
            activeTag = externalStack;
        }
        // The bar receives the LiveData itself, not a list.
        bottomNavigationBar.setEntries(bottomNavigationItems);
    }

    @Override
    public View getContentView() {
        return bottomNavigationBar;
    }

    @Override
    public View getNavigationMenu(@NonNull Activity activity, @NonNull final MenuActionDelegate menuActionDelegate) {
        // A new bar is built when there is none yet or when the current one belongs to another
        // activity, for example after the activity is recreated.
        if (bottomNavigationBar == null || bottomNavigationBar.getContext() != activity) {
            navigationDelegate = createNavigationHandler(activity);

            bottomNavigationBar = (BottomNavigationBar) LayoutInflater.from(activity).inflate(R.layout.haf_app_bottombar, null);

            if (bottomNavigationBar != null) {
                boolean useNavBar = MainConfig.INSTANCE.settings.getBoolean("USE_BOTTOM_NAVIGATION", false);
                if (useNavBar) {
                    prepareMenu(activity);
                    bottomNavigationBar.setTabSelectedListener(this);
                    bottomNavigationBar.setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationBar.setVisibility(View.GONE);
                    // With the bar set to null, this method returns null, prepareMenu and
                    // updateSelectedItem return early, and the next call inflates a new bar.
                    bottomNavigationBar = null;
                }
            }
            registerForSelectedItemUpdates();
        }
        return bottomNavigationBar;
    }

    @Override
    public int getDrawerWidth(Context context) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void registerForSelectedItemUpdates() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.addOnAttachStateChangeListener(new NavigationMenuBroadcastReceiver());
        }
    }

    @Override
    public void updateSelectedItem(String tag) {
        // When the setting is off, the tag is not even stored.
        boolean useNavBar = MainConfig.INSTANCE.settings.getBoolean("USE_BOTTOM_NAVIGATION", false);
        if (useNavBar) {
            activeTag = tag;
            if (bottomNavigationBar != null && activeTag != null) {
                bottomNavigationBar.selectTab(activeTag, false, true);
            }
        }
    }


}
