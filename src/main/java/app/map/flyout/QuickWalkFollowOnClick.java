package app.map.flyout;

import android.view.View;

import app.RouteStyler;
import app.config.MapConfig;
import app.hci.request.AppSupport;
import app.location2.HeadingTracker;
import app.map.component.BearingUpdateMode;
import app.map.component.MapView2;
import app.map.overlay2.AbstractMarkerLayer;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.maps.flyout.Flyout;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.utils.FollowCurrentPositionHandler;
import de.talnolor.tracking.Webbug;

/**
 * Turns on following of the current position for quick walk. When already following, the click
 * only collapses the flyout.
 */
public final class QuickWalkFollowOnClick implements View.OnClickListener {
  public final QuickWalkPanel panel;

  public QuickWalkFollowOnClick(QuickWalkPanel panel, View view) {
    super();
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    Webbug.trackEvent("mapflyout-quickwalk-followmode-enabled");
    Flyout flyout = panel.flyout.mapScreen.flyout;
    if (flyout != null) {
      flyout.collapse();
    }
    FollowCurrentPositionHandler handler = panel.flyout.followHandler;
    if (!handler.following) {
      // Listeners learn of the change before tracking starts. The old position and map highlight
      // are cleared, and a recenter is marked pending.
      handler.recenterPending = true;
      handler.following = true;
      handler.onFollowChanged.invoke(Boolean.TRUE);
      handler.lastPosition = null;
      handler.mapScreen.highlightLocation((GeoPoint) null);
      AppSupport.getInstance(handler.context).removeListener(handler.requestListener);
      BasicMapScreen mapScreen = handler.mapScreen;
      BearingUpdateMode mode = BearingUpdateMode.ACTIVE_COMPASS;
      MapView2 mapView = mapScreen.mapComponent;
      if (mapView != null) {
        mapView.setBearingUpdateMode(mode);
      }
      // Location updates start before the heading listener is registered.
      HeadingTracker.getInstance(handler.context).requestUpdates(handler.locationCallback, null, -1L);
      HeadingTracker tracker = HeadingTracker.getInstance(handler.context);
      HeadingTracker.Listener headingListener = handler.headingListener;
      tracker.listeners.add(headingListener);
      // deliver the last known heading right away
      headingListener.onHeadingChanged(tracker.lastHeading);
      AbstractMarkerLayer routeLayer = handler.routeLayer;
      if (routeLayer != null) {
        RouteStyler.applyStyle(routeLayer, handler.lineColor, handler.outlineColor, handler.lineWidth);
      }
      // The custom position marker is on by default. Setting the flag to false keeps the map's
      // standard marker.
      if (MapConfig.instance.store.getBoolean("QUICK_WALK_CUSTOM_POSITION_MARKER", true)) {
        handler.mapScreen.setPositionMarker(R.drawable.haf_qwd_currpos, R.color.haf_map_qwd_accuracy_tint);
      }
    }
  }
}
