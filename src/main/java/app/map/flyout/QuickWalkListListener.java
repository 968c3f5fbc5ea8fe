/*
 * Handles taps on a walking instruction list. A tap moves the map to the tapped section, turns
 * following off, collapses the flyout and highlights where that section starts. Section points and
 * the start point both come from the owner's section and the tapped index.
 */
package app.map.flyout;

import android.view.View;
import android.view.ViewGroup;

import app.map.component.MapOptions;
import app.util.AppUtils;

import de.talnolor.data.GeoPoint;
import de.talnolor.maps.flyout.Flyout;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CustomListView;

import java.util.Arrays;

public final class QuickWalkListListener implements CustomListView.ItemClickListener {
  public final CustomListView listView;

  public final WalkDirectionsFlyout owner;

  public QuickWalkListListener(CustomListView listView, WalkDirectionsFlyout owner) {
    this.listView = listView;
    this.owner = owner;
  }

  @Override
  public final void onItemClick(ViewGroup viewGroup, View view, int i) {
    Webbug.trackEvent("mapflyout-quickwalk-instruction-selected");
    GeoPoint[] navigationSectionPoints = AppUtils.getNavigationSectionPoints(owner.section, i);
    // When no points exist for the index, the tap does nothing beyond the tracking event.
    if (navigationSectionPoints != null) {
      owner.followHandler.stopFollowing();
      BasicMapScreen mapScreen = owner.mapScreen;
      MapOptions options = new MapOptions();
      options.gpsFollow = Boolean.FALSE;
      // The options get their own copy of the array.
      options.points = Arrays.copyOf(navigationSectionPoints, navigationSectionPoints.length);
      mapScreen.applyMapOptions(options);

      Flyout flyout = owner.mapScreen.flyout;
      if (flyout != null) {
        flyout.collapse();
      }
      // The highlight is set after the map options, so it marks the start point within the newly
      // shown section.
      owner.mapScreen.highlightLocation(AppUtils.getStartPoint(owner.section, i));
    }
  }
}
