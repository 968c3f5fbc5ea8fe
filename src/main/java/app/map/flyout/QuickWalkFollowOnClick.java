/*
 * Starts following the user's position from the walk directions flyout. It works directly on the
 * flyout's follow handler. It sets the handler's flags, starts location and heading requests,
 * switches the map to compass bearing, widens the route layer and may swap the position marker.
 */
package app.map.flyout;

import android.view.View;

import app.config.ConfigStore;
import app.hci.HciUtils;
import app.location2.service.DefaultLocationService;
import app.location2.HeadingTracker;
import app.map.component.BearingUpdateMode;
import app.map.component.MapComponent;
import app.map.overlay2.AbstractMarkerLayer;

import de.talnolor.android.R;
import de.talnolor.maps.flyout.Flyout;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.utils.FollowCurrentPositionHandler;
import de.talnolor.tracking.Webbug;

public final class QuickWalkFollowOnClick implements View.OnClickListener {
  public final WalkDirectionsFlyout panel;

  public QuickWalkFollowOnClick(WalkDirectionsFlyout panel, View view) {
    super();
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    Webbug.trackEvent("mapflyout-quickwalk-followmode-enabled");
    // The flyout is collapsed before the follow check, so a click while already following still
    // collapses it.
    Flyout flyout = panel.mapScreen.flyout;
    if (flyout != null) {
      flyout.collapse();
    }
    FollowCurrentPositionHandler handler = panel.followHandler;
    // Guards against starting a second set of location and heading requests when follow mode is
    // already on. A repeat click then only logs the event and collapses the flyout.
    if (!handler.followingPosition) {
      // Listeners learn of the change before tracking starts. The inaccuracy timer and the map
      // highlight are cleared, and the low compass accuracy warning may show again.
      handler.showLowCompassAccuracyWarning = true;
      handler.followingPosition = true;
      handler.followingStateChange.invoke(Boolean.TRUE);
      handler.firstInaccurateFixTime = null;
      handler.mapScreen.highlightLocation(null);
      DefaultLocationService.getLocationProvider(handler.context).startRequest(handler.locationProvider);
      BasicMapScreen mapScreen = handler.mapScreen;
      BearingUpdateMode mode = BearingUpdateMode.ACTIVE_COMPASS;
      MapComponent mapView = mapScreen.mapComponent;
      // Without a map component the bearing mode is skipped, but location and heading tracking
      // still start.
      if (mapView != null) {
        mapView.setBearingUpdateMode(mode);
      }
      HeadingTracker.getInstance(handler.context).addRequest(handler.bearingListener, null, -1L);
      HeadingTracker tracker = HeadingTracker.getInstance(handler.context);
      HeadingTracker.AccuracyListener headingListener = handler.compassListener;
      // The compass listener is added straight to the tracker's listener list, so the tracker's
      // current accuracy is the only value it gets before the next update.
      tracker.listeners.add(headingListener);
      // deliver the last known accuracy right away
      headingListener.onAccuracy(tracker.accuracy);
      AbstractMarkerLayer routeLayer = handler.positionLayer;
      if (routeLayer != null) {
        // Animates the position layer's width from the normal route width to the follow-mode width
        // over the handler's animation duration.
        HciUtils.animateFloatValue(routeLayer, handler.routeWidth, handler.routeWidthInFollowMode, handler.animationDuration);
      }
      // The custom marker is on unless the config sets it to false.
      if (ConfigStore.instance.source.getBoolean("QUICK_WALK_CUSTOM_POSITION_MARKER", true)) {
        handler.mapScreen.setPositionMarker(R.drawable.haf_qwd_currpos, R.color.haf_map_qwd_accuracy_tint);
      }
    }
  }
}
