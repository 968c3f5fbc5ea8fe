package app.config;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionRequestHost;

/**
 * The activity that hosts the planner's screens: its context, the navigation between the
 * screens, the map, and the hosts for permissions and activity results.
 */
public interface MainScreenHost {
    Context getContext();

    AppCompatActivity getActivity();

    NavigationController getNavigation();

    MapScreenCallbacks getMapCallbacks();

    ScreenMarker getUiState();

    PermissionRequestHost getSearchHost();

    ActivityHost getActivityHost();

    // The same host under the names that some screens use.

    default AppCompatActivity getHostActivity() {
        return getActivity();
    }

    default NavigationController getScreenNavigation() {
        return getNavigation();
    }

    default NavigationController getScreenManager() {
        return getNavigation();
    }

    default NavigationController getNavigator() {
        return getNavigation();
    }
}
