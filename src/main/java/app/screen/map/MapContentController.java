/*
 * Controls a screen split into a content column and an embedded map. It sizes the column, hides
 * the map area in full-width mode, and places the provider's map screen into the map container.
 * The pendingMap flag requests the map, and showMapFragment consumes that request, optionally
 * replacing the fragment, and marks the map shown.
 */
package app.screen.map;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.PageFragment;
import app.config.MapScreenCallbacks;
import app.config.NavigationController;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.maps.screen.BasicMapScreen;

public class MapContentController {

    // parameters
    public final AppCompatActivity activity;
    public final NavigationController callbacks;
    public final MapScreenCallbacks mapProvider;

    // content view
    public View rootView;
    public boolean fullWidth = false;
    public ViewGroup contentContainer;
    public View placeholderView;

    // embedded map
    public BasicMapScreen mapScreen;
    public boolean pendingMap = false;
    public PageFragment pendingState = null;
    public boolean hidden = false;

    public MapContentController(AppCompatActivity activity, NavigationController callbacks, MapScreenCallbacks mapProvider) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.mapProvider = mapProvider;
    }

    public boolean needsMapReplace() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // This is a reference comparison, so a different instance from the provider also counts as
        // needing replacement.
        return pendingMap || manager.findFragmentById(R.id.content_field_map) != mapProvider.getMapScreen();
    }

    public final void applyContentWidth() {
        // Nothing happens until rootView is set, and contentContainer must also be set by then.
        if (rootView != null) {
            ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
            if (fullWidth)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            else
                params.width = activity.getResources().getDimensionPixelSize(R.dimen.haf_tablet_content_column_width);
            contentContainer.setLayoutParams(params);

            ViewUtilsKt.setVisibleOrGoneCompat(rootView.findViewById(R.id.content_field_map), !fullWidth);
        }
    }

    public boolean showMapFragment(boolean allowReplace) {
        if (pendingMap) {
            pendingMap = false;
            // The request is consumed and pendingState cleared even when no map screen is
            // available.
            pendingState = null;

            if (mapProvider.getMapScreen() == null)
                return false;

            if (allowReplace) {
                FragmentManager mgr = activity.getSupportFragmentManager();
                FragmentTransaction transaction = mgr.beginTransaction();
                // The swap is not added to the back stack, so Back does not restore the previous
                // map. commitAllowingStateLoss lets the swap run even after the activity's state
                // is saved.
                transaction.disallowAddToBackStack();
                transaction.replace(R.id.content_field_map, mapProvider.getMapScreen());
                transaction.commitAllowingStateLoss();
            }
            // Without allowReplace the map is only marked shown, and the current fragment stays in
            // place.
            mapProvider.getMapScreen().shown = true;
            return true;
        }
        return false;
    }

    public boolean isMainTab(String currentTab) {
        // Uses an exact, case-sensitive match, and the tab name must be non-null.
        return currentTab.equals("faq") ||
                currentTab.equals("ontime") ||
                currentTab.equals("favorites") ||
                currentTab.equals("settings") ||
                currentTab.equals("info") ||
                currentTab.equals("privacy") ||
                currentTab.equals("more");
    }
}
