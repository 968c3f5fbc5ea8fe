package app.config;

import app.binding.PageFragment;
import app.map.component.MapOptions;

import de.talnolor.data.GeoPoint;
import de.talnolor.maps.screen.BasicMapScreen;

/**
 * The map beside the planner's screens (on tablets) or behind them: its screen, visibility, and
 * what the screens show on it.
 */
public interface MapScreenCallbacks {
    /** Gives the map the first chance at a back press; true when it used it. */
    boolean handleBack(boolean fromScreen);

    BasicMapScreen getMapScreen();

    void attachMapScreen(BasicMapScreen mapScreen);

    void setMapVisible(boolean visible);

    boolean isMapActive();

    void setMapActive(boolean active);

    void requestMap(PageFragment screen);

    void updateMap();

    void moveTo(GeoPoint point);

    void refresh();

    void showOverlay(MapOptions options);
}
