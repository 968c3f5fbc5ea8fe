/*
 * Flyout provider that shows a map list fragment below an inflated header, with no footer or
 * content view. The constructor registers a result listener on the map screen and a position
 * listener on the fragment, and onClosed removes both. Any position change on the list clears the
 * screen's flyout. Selecting a route geometry on the map unregisters the result listener and shows
 * a null flyout.
 */
package app.map.flyout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.livemap.controller.MapModeController;
import app.flyout.data.RouteGeometry;
import app.map.layers.EmptyMapListener;
import app.map.overlay2.MobilityMapState.ChangeListener;
import app.livemap.settings.MapListFragment;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.maps.screen.BasicMapScreen;

public class ListFlyout extends FlyoutProvider {

    public MapListFragment listFragment;
    public View headerView;
    public ListFlyoutCallback mapListener;
    public BasicMapScreen mapScreen;

    public ListFlyout(Context context, BasicMapScreen mapScreen, MapModeController mapController) {
        super(context);
        this.mapScreen = mapScreen;
        // The assignment inside the call stores this exact listener instance in mapListener, so
        // the later removeResultListener calls unregister the same object.
        mapScreen.setResultListener(mapListener = new ListFlyoutCallback());
        listFragment = new MapListFragment(context, mapScreen, mapController);
        listFragment.setPositionListener(new FlyoutDismissListener());
        headerView = View.inflate(context, R.layout.haf_flyout_listview_header, null);
    }

    @Override
    public void onClosed(boolean finished) {
        super.onClosed(finished);
        mapScreen.removeResultListener(mapListener);
        listFragment.setPositionListener(null);
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        return listFragment;
    }

    @Nullable
    @Override
    public TalnolorDataTypes.FlyoutType getFlyoutType() {
        return TalnolorDataTypes.FlyoutType.LIST;
    }

    @Override
    public boolean hasContent() {
        // Always true, because the list fragment is the content.
        return true;
    }

    @NonNull
    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Nullable
    @Override
    public View getFooterView() {
        return null;
    }

    @Nullable
    @Override
    public View getContentView() {
        return null;
    }

    public class FlyoutDismissListener implements ChangeListener {
        @Override
        public void onChanged(String value) {
            // The changed value is ignored; every position change clears the flyout on the screen.
            mapScreen.setFlyout(null);
        }
    }

    public class ListFlyoutCallback extends EmptyMapListener {
        @Override
        public void onSelected(RouteGeometry geometry) {
            // Unregisters before calling showFlyout, matching the removal done in onClosed.
            mapScreen.removeResultListener(mapListener);
            mapScreen.showFlyout(null, true);
        }
    }

}
