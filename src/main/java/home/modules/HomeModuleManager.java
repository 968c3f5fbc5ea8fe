package home.modules;

import static home.modules.HomeModule.ModuleVisibility.INVISIBLE;
import static home.modules.HomeModule.ModuleVisibility.VISIBLE;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.config.AppConfig;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Retrieves, hides, sorts and adds id typed user modules to the homescreen
 */
public class HomeModuleManager {

    public final Context context;
    public final String homeScreenPrefKey;
    public final String moduleListKey;
    public final String moduleStateKey;
    public final List<HomeModuleListener> listeners;

    /**
     * instantiates a new HomeModuleManager
     *
     * @param context the context used to fetch resources and preferences
     */
    public HomeModuleManager(Context context) {
        // When the home screen is editable, the saved preferences are merged with the
        // configuration at once, so later reads see the current set of modules.
        this.context = context;
        homeScreenPrefKey = context.getString(R.string.haf_preference_home_screen);
        moduleListKey = context.getString(R.string.haf_preference_home_screen_module_list);
        moduleStateKey = context.getString(R.string.haf_preference_home_screen_module_state_list);
        listeners = new ArrayList<>();

        if (AppConfig.getInstance().isHomeScreenEditable()) {
            initModules();
        }
    }

    /**
     * Gets the modules which should be shown
     *
     * @return list of all shown and sorted modules
     */
    public List<HomeModule> getModules() {
        // When the home screen is editable, the saved order is used, filtered to visible modules.
        // Otherwise the configured list is returned and the preferences are ignored.
        return AppConfig.instance.isHomeScreenEditable()
                ? filterByState(getSavedModules(), getSavedStateList(), VISIBLE)
                : getDefaultModules();
    }

    /**
     * Retrieves the modules to be shown on a default, not change able user interface
     *
     * @return the list of default modules as defined in the config
     */
    public final List<HomeModule> getDefaultModules() {
        String[] defaultModuleList = AppConfig.instance.getHomeModules();
        return HciUtils.parseHomeModules(context, defaultModuleList);
    }

    /**
     * Retrieves the modules from preferences, in the given order
     *
     * @return the list of modules
     */
    public final List<HomeModule> getSavedModules() {
        // initModules treats an empty result as nothing saved yet.
        String[] moduleList = getPrefs().getString(moduleListKey, "").split(",");
        return HciUtils.parseHomeModules(context, moduleList);
    }

    /**
     * Builds one state per configured module, matched to HOME_MODULE_STATE by position. A missing
     * or unknown entry takes HOME_MODULE_DEFAULT_STATE, or VISIBLE if that is unknown too. For
     * example, with 3 modules and states "INVISIBLE", the result is INVISIBLE, default, default.
     */
    public final List<HomeModule.ModuleVisibility> getStoredStates() {
        AppConfig appSettings = AppConfig.instance;

        int modulesCount = appSettings.getHomeModules().length;
        HomeModule.ModuleVisibility[] list = new HomeModule.ModuleVisibility[modulesCount];

        String[] states = appSettings.getStringArray("HOME_MODULE_STATE", "");
        String defaultStateString = appSettings.getOrDefault("HOME_MODULE_DEFAULT_STATE", "VISIBLE");
        HomeModule.ModuleVisibility defaultState;
        try {
            defaultState = HomeModule.ModuleVisibility.valueOf(defaultStateString);
        } catch (IllegalArgumentException ignored) {
            defaultState = VISIBLE;
        }

        for (int i = 0; i < modulesCount; i++) {
            try {
                list[i] = HomeModule.ModuleVisibility.valueOf(states[i]);
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                list[i] = defaultState;
            }
        }

        // Arrays.asList returns a fixed-size list; elements cannot be added or removed.
        return Arrays.asList(list);
    }

    /**
     * retrieves the visibility states of the modules
     *
     * @return list of states matching the order of the modules as saved in the preferences
     */
    public final List<HomeModule.ModuleVisibility> getSavedStateList() {
        // Each entry must be an exact ModuleVisibility name, because valueOf throws
        // IllegalArgumentException for anything else.
        String[] stateList = getPrefs().getString(moduleStateKey, "").split(",");
        List<HomeModule.ModuleVisibility> moduleStateList = new ArrayList<>(stateList.length);

        for (String state : stateList) {
            moduleStateList.add(HomeModule.ModuleVisibility.valueOf(state));
        }

        return moduleStateList;
    }

    /**
     * Retrieves modules which have been hidden by the user
     *
     * @return a list of hidden modules
     */
    public List<HomeModule> getHiddenModules() {
        return filterByState(getSavedModules(), getSavedStateList(), INVISIBLE);
    }

    public final SharedPreferences getPrefs() {
        return context.getSharedPreferences(homeScreenPrefKey, Context.MODE_PRIVATE);
    }

    /**
     * Checks if there is a saved set of modules and creates one from the configuration if needed.
     * <p>
     * Otherwise saved modules that are no longer configured are removed, and newly configured
     * modules are inserted behind the last visible saved module with their configured state.
     */
    public final void initModules() {
        List<HomeModule> savedModules = getSavedModules();
        // set default list
        if (savedModules.isEmpty()) {
            // On first run, the configured order and states are stored as the saved ones.
            saveModules(getDefaultModules(), getStoredStates(), false);
        } else {
            List<HomeModule> defaultModules = getDefaultModules();
            List<HomeModule.ModuleVisibility> defaultStates = getStoredStates();
            savedModules = getSavedModules();
            List<HomeModule.ModuleVisibility> savedStates = getSavedStateList();

            //get out of date modules
            ArrayList<HomeModule> removedModules = new ArrayList<>(savedModules);
            // removeAll and indexOf use HomeModule.equals, so modules match by owner and key, and
            // the title is ignored.
            removedModules.removeAll(defaultModules);
            //get new modules
            ArrayList<HomeModule> addedModules = new ArrayList<>(defaultModules);
            addedModules.removeAll(savedModules);

            //remove old modules
            for (HomeModule module : removedModules) {
                // The state is removed by the module's index before the module itself is removed,
                // so both lists stay aligned position by position.
                int index = savedModules.indexOf(module);
                savedStates.remove(index);
                savedModules.remove(module);
            }

            //find end of top visible list
            int offset = -1;
            // offset ends one past the last VISIBLE entry. For example, states VISIBLE, VISIBLE,
            // INVISIBLE give an offset of 2, so new modules go before the hidden ones.
            for (int i = savedStates.size() - 1; i >= 0; i--) {
                if (savedStates.get(i) == VISIBLE) {
                    offset = i;
                    break;
                }
            }
            offset++;
            //add new modules at end of visible list
            for (HomeModule module : addedModules) {
                savedModules.add(offset, module);
                // A new module takes the state found at its own position in the configuration.
                savedStates.add(offset, defaultStates.get(defaultModules.indexOf(module)));
                offset++;
            }
            //save in case any changes were made
            saveModules(savedModules, savedStates, false);
        }
    }

    /**
     * Saves the given modules to Preferences
     *
     * @param modules The modules to save, these should match the states in order
     * @param states  the list of states to save
     * @param notify  whether listeners should be notified.
     */
    public void saveModules(List<HomeModule> modules, List<HomeModule.ModuleVisibility> states, boolean notify) {
        // Nothing is written and no listener is notified when both lists equal the stored ones.
        if (this.hasChanges(modules, states)) {
            List<String> moduleNames = new ArrayList<>(modules.size());
            for (HomeModule module : modules) {
                // Modules are stored by owner name only, comma-joined in list order.
                moduleNames.add(module.owner.name());
            }
            //Save the list
            getPrefs().edit().putString(moduleListKey, TextUtils.join(",", moduleNames))
                    .apply();

            //Save the states
            getPrefs().edit().putString(moduleStateKey, TextUtils.join(",", states))
                    .apply();

            // Listeners run only after both preference writes have been applied.
            if (notify) {
                for (HomeModuleListener listener : listeners) {
                    listener.onModulesSaved();
                }
            }
        }
    }

    /**
     * Checks whether the lists differ in order or states
     *
     * @param modules the modules to check
     * @param states  the stats of  the modules
     * @return whether these lists differ from the currently stored ones
     */
    public boolean hasChanges(List<HomeModule> modules, List<HomeModule.ModuleVisibility> states) {
        // List.equals compares element by element, so a change in order alone counts as a change.
        return !this.getSavedModules().equals(modules) || !this.getSavedStateList().equals(states);
    }

    /**
     * Filters module list to only contain modules with given visibility
     *
     * @param moduleList the modules to filter
     * @param stateList  The list of states to filter by. Has to have the exact same length as the
     *                   module list and it is expected both are in the same order
     * @param state      The wished for state
     * @return the filtered module list.
     */
    public final List<HomeModule> filterByState(List<HomeModule> moduleList,
                                                List<HomeModule.ModuleVisibility> stateList,
                                                HomeModule.ModuleVisibility state) {
        List<HomeModule> filteredList = new ArrayList<>();
        // The loop runs over moduleList's size. A shorter stateList throws
        // IndexOutOfBoundsException, and extra states are ignored.
        for (int i = 0; i < moduleList.size(); i++) {
            if (stateList.get(i) == state) {
                filteredList.add(moduleList.get(i));
            }
        }
        return filteredList;
    }

    /**
     * Adds a listener that is notified when modules are saved with notification requested
     *
     * @param listener the listener
     * @return whether the listener was added
     */
    public boolean addListener(HomeModuleListener listener) {
        // The listener list is an ArrayList, so this always returns true, and a listener added
        // twice is notified twice.
        return listeners.add(listener);
    }

    public interface HomeModuleListener {
        void onModulesSaved();
    }
}
