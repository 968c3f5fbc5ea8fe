/*
 * Keeps the flyout's last zoom and centre up to date with the map. Each refresh copies them from
 * the map component, which must not be null at that point.
 */
package app.map.flyout;

import app.map.Refreshable;

public final class ZoomCenterSaver implements Refreshable {
  public final WalkDirectionsFlyout state;

  public ZoomCenterSaver(WalkDirectionsFlyout walkDirectionsFlyout) {
    super();
    state = walkDirectionsFlyout;
  }

  @Override
  public final void refresh() {
    state.lastZoom = state.mapScreen.mapComponent.getZoomLevel();
    state.lastCenter = state.mapScreen.mapComponent.getCenter();
  }
}
