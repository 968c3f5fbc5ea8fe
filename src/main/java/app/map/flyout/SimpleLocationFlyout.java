/*
 * Flyout provider for one location: a header that shows the distance from the current position,
 * and a footer with up to three action buttons chosen by a bit mask and by config. The constructor
 * builds the click listener first, then the header and footer; setAnchor later passes the map
 * callback to that same listener. Location fixes reach the header through updateSelection, which
 * writes the fix point into the view model. No fragment or content view is used.
 */
package app.map.flyout;

import app.location2.service.DefaultLocationService;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;
import app.config.MainScreenHost;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.cache.expiry.DisabledCachePolicy;
import app.ui.location.INeedStationCallback;
import app.connection.summary.MapLocationItem;
import app.util2.TimedDataLoader;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.ui.view.LocationView;

public class SimpleLocationFlyout extends FlyoutProvider {

  public final Location location;
  public FlyoutClickListener clickHandler;

  public LocationView header;
  public View footer;

  public MapLocationItem viewModel;

  public SimpleLocationFlyout(MainScreenHost host, Location location, BasicMapScreen mapScreen, int buttonMask) {
    super(host.getContext());

    this.location = location;
    // Built before initFooter runs, because updateButton attaches this listener to each enabled
    // button.
    clickHandler = new FlyoutClickListener(host, mapScreen, null, location);

    initHeader();
    initFooter(buttonMask);
  }

  private void updateSelection(LocationFix locationFix) {
    // A null fix clears the point; the header then refreshes its distance display from the view
    // model.
    viewModel.geoPoint = locationFix != null ? locationFix.getPoint() : null;
    if (header != null) {
      header.updateDistanceDisplay();
    }
  }

  @Override
  public TalnolorDataTypes.FlyoutType getFlyoutType() {
    return TalnolorDataTypes.FlyoutType.LOCATION;
  }

  @Override
  public boolean hasContent() {
    return false;
  }

  @Override
  public View getHeaderView() {
    return header;
  }

  @Override
  public View getContentView() {
    return null;
  }

  @Override
  public View getFooterView() {
    return footer;
  }

  @Override
  public Fragment getFragment() {
    return null;
  }

  @Override
  public String getTypeName() {
    return location.getTypeAsNameString();
  }

  public final void initHeader() {
    LayoutInflater inflater = LayoutInflater.from(context);
    this.header = (LocationView) inflater.inflate(R.layout.haf_simple_location_flyout_header, null, false);

    viewModel = new MapLocationItem(context, location);
    header.setViewModel(viewModel);

    LocationProvider provider = DefaultLocationService.getLocationProvider(context);
    LocationProvider.FixCallback fixCallback = this::updateSelection;

    long now = System.currentTimeMillis();
    // The timestamp is static and shared by all instances: a new request starts only when the last
    // one is more than 90000 ms old. For example, with a last request at 100000, now 190001 starts
    // one and now 190000 does not.
    if (TimedDataLoader.lastRefreshMillis + 90000L
        < now) {
      provider.startRequest(DisabledCachePolicy.getInstance());
      TimedDataLoader.lastRefreshMillis = now;
    }

    // Runs on every header setup, whether or not a new request was started above.
    provider.wrapCallback(fixCallback).run();
  }

  public final void initFooter(int flags) {
    this.footer = View.inflate(context, R.layout.haf_flyout_mobilitymap_location_footer, null);
    // button mask bits: 1 = start, 2 = destination, 4 = station board
    boolean enabled = !AppConfig.current.isConnectionSearchDisabled();
    // Start and destination need their mask bit, connection search enabled and a map-selectable
    // location; for example, flags 5 (binary 101) enable start but not destination.
    boolean start = hasFlag(flags, 1) && enabled && location.isMapSelectable();
    boolean dest = hasFlag(flags, 2) && enabled && location.isMapSelectable();
    enabled = !AppConfig.current.isWellaLinDisabled();
    // The board needs its mask bit and its own config switch, plus either a location type of 1 or
    // the multi-station table enabled.
    boolean board = hasFlag(flags, 4) && enabled &&
        (location.getType() == 1 || MainConfig.instance.isMultiStationTableEnabled());

    // The non-short-circuit | makes all three updateButton calls run, so each button gets its
    // visibility; shown is true if any of them ends up visible.
    boolean shown = updateButton(R.id.button_map_flyout_mobilitymap_stboard, board) |
        updateButton(R.id.button_map_flyout_mobilitymap_as_destination, dest) |
        updateButton(R.id.button_map_flyout_mobilitymap_as_start, start);

    ViewUtilsKt.setVisibleOrGoneCompat(footer.findViewById(R.id.button_map_flyout_mobilitymap_reachability), false);

    ViewUtilsKt.setVisibleOrGoneCompat(footer.findViewById(R.id.button_map_flyout_mobilitymap_livemap_filter), false);
    // in case no button is shown, hide the whole footer
    if (!shown) {
      footer.setVisibility(View.GONE);
    }
  }

  /**
   * Returns false when the footer lacks the id. A disabled button gets no listener and is hidden,
   * and the result reads the real visibility after the update.
   */
  public final boolean updateButton(int resId, boolean enabled) {
    View button = footer.findViewById(resId);
    if (button == null) {
      return false;
    }
    if (enabled) {
      button.setOnClickListener(clickHandler);
    }
    ViewUtilsKt.setVisibleOrGoneCompat(button, enabled);
    return button.getVisibility() == View.VISIBLE;
  }

  @Override
  public void setAnchor(INeedStationCallback callback, int offsetX, int offsetY) {
    // Keeps the offsets on the flyout and hands the map callback and the offsets, as the start and
    // destination modes, to the click listener.
    super.setAnchor(callback, offsetX, offsetY);
    clickHandler.setMapCallback(callback);
    clickHandler.setStartMode(offsetX);
    clickHandler.setDestinationMode(offsetY);
  }

  /**
   * True only when every bit of flag is set in mask: mask 6 with flag 2 gives 6 & 2 = 2, so true;
   * mask 4 with flag 2 gives 0, so false.
   */
  public final boolean hasFlag(int mask, int flag) {
    return (mask & flag) == flag;
  }
}
