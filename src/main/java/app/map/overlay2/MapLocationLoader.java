/*
 * Loads map markers on a background thread for the mobility map's active quick-selection layers.
 * run first calls prepareRequests, which turns each visible, active layer into a search request:
 * groups with a URL or alternative provider go into groupRequests, and all others go into
 * requestsByKey. Group requests are resolved one by one through loadLocations. The other requests
 * go together to a NearbyLocationLoader, and run waits on a latch until that search ends. Both
 * result lists then pass through createMarkers, and the finished markers, or an interruption or
 * error, are reported to every registered LoaderListener.
 */
package app.map.overlay2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.data.Candidate;
import app.data.TripInfo;
import app.request.RequestResult;
import app.search.resolve.task.LocationsListener;
import app.search.resolve.task.MultiSearchBase;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import app.map.MapMarker;
import app.map.MarkerAnchor;
import app.util.AppUtils;
import app.util2.DrawableUtils;
import app.util2.GeoUtils;
import app.util2.LocationIconProvider;
import app.util2.ProductGroups;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.maps.pojo.LocationGroup;
import de.talnolor.maps.pojo.LocationLayer;
import de.talnolor.maps.pojo.QuickSelectionGroup;
import de.talnolor.maps.pojo.QuickSelectionItem;
import de.talnolor.ui.view.ProductSignetView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public class MapLocationLoader extends Thread
{
    /**
     * Zoom level read from the view state at construction; it filters layers by their minimum zoom
     * level and is copied into each request's maxResults.
     */
    public float zoom;
    public Context context;
    public GeoPoint center;
    public boolean enabled;
    public MapSettings mapConfig;
    public MobilityMapState viewConfig;
    public GeoPoint[] bounds;
    public int radius;
    /**
     * Created empty by prepareRequests and extended by run with the locations returned for each
     * entry of groupRequests.
     */
    public List<Location> locations;
    public List<LoaderListener> listeners = new LinkedList<>();
    /**
     * Requests for the shared nearby search, keyed by group id, filter attribute or "DEFAULT";
     * getOrCreateRequest reuses an entry when asked to.
     */
    public Map<String, SearchInput> requestsByKey;
    /**
     * Set by interrupt and read through isInterrupted, so a cancel request is seen even if the
     * thread's own interrupt flag is cleared.
     */
    public boolean cancelled;
    public int markerDiameter;
    /**
     * Requests keyed by location group id for groups served from a URL or alternative provider;
     * null until prepareRequests runs, so run builds them only once.
     */
    public Map<String, SearchInput> groupRequests;
    /**
     * Optional source of radius, limit and offset values for the requests; when null, requests
     * keep their defaults.
     */
    public Candidate mapSettings;

    public MapLocationLoader(Context context, LoaderListener listener, MapSettings mapConfig, MobilityMapState viewConfig, GeoPoint[] bounds, boolean enabled)
    {
        // Uses the bounding box only: no center point and a radius of 0.
        this(context, listener, mapConfig, viewConfig, bounds, null, 0, enabled);
    }

    public MapLocationLoader(Context context, LoaderListener listener, MapSettings mapConfig, MobilityMapState viewConfig, GeoPoint[]
            bounds, GeoPoint center, int radius, boolean enabled)
    {
        // Keeps the application context, so the background thread holds no reference to a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.mapConfig = mapConfig;
        this.viewConfig = viewConfig;
        this.zoom = viewConfig.getZoomLevel();
        this.center = center;
        this.radius = radius;
        this.bounds = bounds;
        this.enabled = enabled;
        // Pixel size that fallback icons are scaled to in createMarkers.
        this.markerDiameter = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_default_diameter);
        // Null listeners are ignored by addListener, so the loader may be built without one.
        this.addListener(listener);
    }

    public void addListener(LoaderListener listener)
    {
        if (listener != null)
        {
            listeners.add(listener);
        }
    }

    @Override
    public void interrupt()
    {
        // Sets the Thread interrupt flag, which makes a blocked latch.await in run throw
        // InterruptedException, and also records the cancel in a field.
        super.interrupt();
        cancelled = true;
    }

    @Override
    public boolean isInterrupted()
    {
        return super.isInterrupted() || cancelled;
    }

    @Override
    public void run()
    {
        // Locks on the class, not the instance, so at most one loader of any instance runs this
        // section at a time and later loaders wait in turn.
        synchronized (MapLocationLoader.class)
        {
            // Checked before any work, so a loader cancelled while it waited for the lock only
            // reports onInterrupted.
            if (isInterrupted())
            {
                for (LoaderListener listener : listeners)
                {
                    listener.onInterrupted();
                }
                return;
            }
            // Requests are built here only if none were prepared before the thread started.
            if (groupRequests == null)
            {
                // When prepareRequests finds nothing to load, it has already sent onResult(null)
                // to the listeners, so run just returns.
                if (!prepareRequests())
                {
                    return;
                }
            }

            for (Map.Entry<String, SearchInput> entry : groupRequests.entrySet())
            {
                // Each group request is loaded synchronously on this thread, before the nearby
                // search starts.
                locations.addAll(loadLocations(entry.getKey(), entry.getValue()));
            }

            try
            {
                // All requests in requestsByKey are sent together as one nearby search.
                MultiSearchBase searchLoader = new NearbyLocationLoader(context, requestsByKey.values().toArray(new SearchInput[0]));
                Vector<Location> result = new Vector<>();
                // A count of 1 means the first completion, error or cancel callback from the
                // collector releases the wait below.
                CountDownLatch latch = new CountDownLatch(1);
                searchLoader.addListener(new LocationCollector(result, latch));
                searchLoader.execute();
                latch.await();
                Vector<MapMarker> markers = new Vector<>();
                // Markers from the nearby search come first, followed by those from the group
                // sources.
                createMarkers(result, markers);
                createMarkers(locations, markers);
                // Checked again after the blocking work, so a cancel that arrives during loading
                // suppresses the result.
                if (isInterrupted())
                {
                    for (LoaderListener listener : listeners)
                    {
                        listener.onInterrupted();
                    }
                    return;
                }
                // All listeners receive this same copy, which is separate from the working list.
                Vector<MapMarker> copy = new Vector<>(markers);
                for (LoaderListener listener : listeners)
                {
                    listener.onResult(copy);
                }
            }
            catch (InterruptedException e)
            {
                // Reached when the thread is interrupted while it waits on the latch.
                for (LoaderListener listener : listeners)
                {
                    listener.onInterrupted();
                }
            }
            catch (Exception e)
            {
                // Any other failure during the search or marker building is reported as onError,
                // with no detail.
                for (LoaderListener listener : listeners)
                {
                    listener.onError();
                }
            }
        }
    }

    /**
     * Rebuilds locations, requestsByKey and groupRequests from the map configuration. It returns
     * true when there is something to load; otherwise it notifies listeners with onResult(null)
     * and returns false.
     */
    public boolean prepareRequests()
    {
        requestsByKey = new HashMap<>();
        locations = new Vector<>();

        boolean empty;

        groupRequests = new HashMap<>();
        for (QuickSelectionGroup selectionGroup : mapConfig.getMobilityMap().getQuickSelectionGroup())
        {
            // A group takes part if its button changes settings or if its toggle state, looked up
            // by the group's position in the list, is on.
            if (selectionGroup.isButtonModifiesSettingsEnabled() ||
                    viewConfig.groupStates[viewConfig.mapConfig.getMobilityMap().getQuickSelectionGroup().indexOf(selectionGroup)])
            {
                for (QuickSelectionItem selectionItem : selectionGroup.getQuickSelectionItem())
                {
                    // only items with a layer that is visible at the current zoom level and active
                    if (selectionItem.getLayerRef() != null &&
                            (selectionItem.getLayerRef().getMinZoomlevel() == null || selectionItem.getLayerRef().getMinZoomlevel().intValue() <= zoom) &&
                            viewConfig.isItemActive(selectionItem))
                    {
                        // Searches the location groups for the first layer with the item's layer
                        // id; the inner break ends the layer loop and the outer check ends the
                        // group loop.
                        LocationGroup group = null;
                        String itemLayerId = selectionItem.getLayerRef().getId();
                        for (LocationGroup locationGroup : mapConfig.getMobilityMap().getLocationGroup())
                        {
                            for (LocationLayer layer : locationGroup.getLocationLayer())
                            {
                                if (layer.getId().equals(itemLayerId))
                                {
                                    group = locationGroup;
                                    break;
                                }
                            }
                            if (group != null)
                            {
                                break;
                            }
                        }

                        // Items whose layer belongs to no group, or to a group without an id, add
                        // no request.
                        if (group != null && group.getId() != null)
                        {
                            // A group counts as server-backed when it has either a URL or an
                            // alternative provider name; such groups are loaded through
                            // loadLocations.
                            boolean fromServer = (!TextUtils.isEmpty(group.getUrl()) || !TextUtils.isEmpty(group.getAlternativeProvider()));
                            if (fromServer)
                            {
                                String groupID = group.getId();
                                // Looks up the group's request in groupRequests first, so several
                                // items of one group add keywords to a single request.
                                // getOrCreateRequest is called with false, so the new request
                                // never enters requestsByKey.
                                SearchInput request = groupRequests.get(groupID);
                                if (request == null)
                                {
                                    request = getOrCreateRequest(groupID, false);
                                }

                                if (selectionItem.getLayerRef().getPoiCategory() != null && !selectionItem.getLayerRef().getPoiCategory().isEmpty())
                                {
                                    request.addKeywords(selectionItem.getLayerRef().getPoiCategory());
                                }
                                if (mapSettings != null)
                                {
                                    int limit = mapSettings.major;
                                    int radius = mapSettings.minor;
                                    int offset = mapSettings.priority;
                                    request.radius = limit;
                                    request.limit = radius;
                                    request.offset = offset;
                                }
                                // Stores the request under the group id, again if it was already
                                // present.
                                groupRequests.put(groupID, request);
                            }
                            else
                            {
                                // Groups marked for geo feature requests get one request per group
                                // id with useBoundingBox set, and no keywords or product mask.
                                boolean useBoundingBox = group.getUseGeoFeatureRequest();
                                if(useBoundingBox) {
                                    // new geoFeatureRequest for boundingbox
                                    SearchInput searchInput = getOrCreateRequest(group.getId(), true);
                                    searchInput.useBoundingBox = true;
                                } else {
                                    if (selectionItem.getLayerRef().getProductMask() != null)
                                    {
                                        String attr = selectionItem.getLayerRef().getFilterAttribute();
                                        // Product-mask layers share one request per filter
                                        // attribute; layers with no attribute share the "DEFAULT"
                                        // request.
                                        String key = "DEFAULT";
                                        if (!TextUtils.isEmpty(attr))
                                        {
                                            key = attr;
                                        }
                                        SearchInput request = getOrCreateRequest(key, true);
                                        // Masks are ORed together, so layers sharing a key search
                                        // the union of their products; for example 0x01 and 0x04
                                        // give 0x05.
                                        request.productMask |= selectionItem.getLayerRef().getProductMask().intValue();
                                        // Bit 2 of searchMode is set once any mask bit is set,
                                        // which also makes the request count as non-empty below.
                                        if (request.productMask != 0)
                                        {
                                            // enable product search mode
                                            request.searchMode |= 2;
                                        }
                                        if (mapSettings != null)
                                        {
                                            int limit = mapSettings.major;
                                            int radius = mapSettings.minor;
                                            int offset = mapSettings.priority;
                                            request.radius = limit;
                                            request.limit = radius;
                                            request.offset = offset;
                                        }
                                        if (!TextUtils.isEmpty(attr))
                                        {
                                            // keywords attribute
                                            List<String> keywords = request.keywords == null ? new LinkedList<String>() : request.keywords;
                                            keywords.add(attr);
                                            request.keywords = keywords;
                                        }
                                    }
                                    else if (selectionItem.getLayerRef().getPoiCategory() != null && !selectionItem.getLayerRef().getPoiCategory().isEmpty())
                                    {
                                        // Layers with only a POI category add their keywords to
                                        // the shared "DEFAULT" request and leave searchMode
                                        // unchanged.
                                        SearchInput request = getOrCreateRequest("DEFAULT", true);
                                        request.addKeywords(selectionItem.getLayerRef().getPoiCategory());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Non-empty when any server-backed group was found.
        empty = groupRequests.isEmpty();

        for (Map.Entry<String, SearchInput> entry : requestsByKey.entrySet())
        {
            // A nearby request counts only if it has a searchMode bit or uses the bounding box.
            // For example, if only POI-category layers of local groups are active, "DEFAULT" has
            // keywords but searchMode 0, so the result stays empty.
            if (entry.getValue().searchMode != 0 || entry.getValue().useBoundingBox) empty = false;
        }

        if (empty)
        {
            for (LoaderListener listener : listeners)
            {
                listener.onResult(null);
            }
        }
        return !empty;
    }

    /**
     * Builds a request for the current bounds, or for the center and radius if no bounds are set.
     * With usePrepared true, an existing request under the key is returned, and a new one is
     * stored in requestsByKey.
     */
    public final SearchInput getOrCreateRequest(String key, boolean usePrepared)
    {
        if (usePrepared && requestsByKey != null && requestsByKey.containsKey(key))
        {
            return requestsByKey.get(key);
        }

        SearchInput searchInput = new SearchInput();

        if (bounds != null)
        {
            // The two corners can be in any order; min and max produce a south-west start and a
            // north-east end. For example, corners (52.5e6, 13.4e6) and (52.4e6, 13.5e6) give
            // start (52.4e6, 13.4e6) and end (52.5e6, 13.5e6), in microdegrees.
            int latitudeMin = Math.min(bounds[0].getLatitudeE6(), bounds[1].getLatitudeE6());
            int latitudeMax = Math.max(bounds[0].getLatitudeE6(), bounds[1].getLatitudeE6());
            int longitudeMin = Math.min(bounds[0].getLongitudeE6(), bounds[1].getLongitudeE6());
            int longitudeMax = Math.max(bounds[0].getLongitudeE6(), bounds[1].getLongitudeE6());
            GeoPoint start = new GeoPoint(latitudeMin, longitudeMin);
            GeoPoint end = new GeoPoint(latitudeMax, longitudeMax);
            searchInput.startPoint = start;
            searchInput.endPoint = end;
            searchInput.hasBoundingBox = true;
        }
        else if (center != null)
        {
            // With no bounds, the search is a circle around the center, with radius as its maximum
            // distance; if the center is also null, the request has no area.
            searchInput.location = center.asLocation(0);
            searchInput.maxDistance = radius;
            searchInput.hasBoundingBox = false;
        }

        searchInput.maxResults = (int) zoom;
        searchInput.includeNearby = enabled;

        if (usePrepared && requestsByKey != null)
        {
            requestsByKey.put(key, searchInput);
        }

        return searchInput;
    }

    /**
     * Appends one marker per location to markers. With the VIEW_MODE feature, stations with
     * products get a rendered popup bitmap anchored as a bubble; otherwise, or when no popup is
     * drawn, the location's map icon is scaled to markerDiameter and uses the normal anchor.
     */
    public final void createMarkers(List<Location> locations, List<MapMarker> markers)
    {
        if (locations != null)
        {
            for (Location location : locations)
            {
                Bitmap bitmap = null;
                MarkerAnchor anchor = MarkerAnchor.BUBBLE;
                if (viewConfig.isFeatureEnabled("VIEW_MODE"))
                {
                    Context context = this.context;
                    int resource = R.drawable.haf_map_haltestellen;
                    // Unspecified measure specs let each view measure at its natural size before
                    // the bitmap width is chosen.
                    int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // Selects the popup layout with or without the station name; the default is
                    // with text.
                    boolean showText = AppConfig.instance.getBoolean("MAP_BUBBLE_WITH_TEXT", true);
                    if (location.getViewMode() == TalnolorDataTypes.LocationViewMode.PO)
                    {
                        // Locations without products get no popup and fall through to the icon
                        // path below.
                        if (location.getProducts().size() != 0)
                        {
                            View rotatedView = View.inflate(context, (showText ? R.layout.haf_view_mobilitymap_product_popup_text : R.layout.haf_view_mobilitymap_product_popup_no_text), null);
                            View background = rotatedView.findViewById(R.id.view_mobilitymap_popup_background);
                            background.setBackgroundResource(resource);
                            TextView textView = rotatedView.findViewById(R.id.text_mobilitymap_popup_station);
                            if (showText)
                            {
                                textView.setText(location.getName());
                                textView.measure(width, height);
                            }
                            LinearLayout layout = rotatedView.findViewById(R.id.list_mobilitymap_popup_products);
                            ProductGroups productGroups = new ProductGroups(context, R.array.haf_prodgroups_line_list, location);
                            // One small colored product-group icon per selected group, added in a
                            // row.
                            for (int i = 0; i < productGroups.selectedIndexes.length; i++)
                            {
                                ImageView image = new ImageView(context);
                                image.setImageResource(productGroups.colorAt(i));
                                int imageSize = context.getResources().getDimensionPixelSize(R.dimen.haf_prod_icon_small_size);
                                layout.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));
                            }
                            layout.measure(width, height);
                            // The bitmap is as wide as the wider of the icon row and the station
                            // name.
                            int rotatedViewWidth = Math.max(layout.getMeasuredWidth(), (showText ? textView.getMeasuredWidth() : 0));
                            // Caps the width at 216 dp; at density 2.0 that is 432 px, so a
                            // measured width of 500 px is rendered at 432 px.
                            int maxWidth = (int) (216 * context.getResources().getDisplayMetrics().density);
                            int maxRotatedViewWidth = Math.min(rotatedViewWidth, maxWidth);

                            bitmap = HciUtils.viewToBitmap(context, rotatedView, maxRotatedViewWidth);
                        }
                    }
                    else if (location.getViewMode() == TalnolorDataTypes.LocationViewMode.LO || location.getViewMode() == TalnolorDataTypes.LocationViewMode.SB)
                    {
                        if (location.getProducts().size() != 0)
                        {
                            View rotatedView = View.inflate(context, (showText ? R.layout.haf_view_mobilitymap_product_popup_text : R.layout.haf_view_mobilitymap_product_popup_no_text), null);
                            View background = rotatedView.findViewById(R.id.view_mobilitymap_popup_background);
                            background.setBackgroundResource(resource);
                            TextView textView = rotatedView.findViewById(R.id.text_mobilitymap_popup_station);
                            // In this branch the text view may be missing from the layout, so it
                            // is checked for null before use.
                            if (showText && textView != null)
                            {
                                textView.setText(location.getName());
                                textView.measure(width, height);
                            }
                            LinearLayout layout = rotatedView.findViewById(R.id.list_mobilitymap_popup_products);
                            // Lists the product groups vertically, one row per group, each with
                            // the group icon and its line signets.
                            layout.setOrientation(LinearLayout.VERTICAL);
                            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int widthCount = 0;
                            LayoutInflater inflater = LayoutInflater.from(context);
                            ProductGroups productGroups = new ProductGroups(context, R.array.haf_prodgroups_line_list, location);
                            for (int i = 0; i < productGroups.selectedIndexes.length; i++)
                            {
                                int colorId = productGroups.colorAt(i);
                                LinearLayout groupLayout = (LinearLayout) inflater.inflate(R.layout.haf_view_mobilitymap_product_line_entry, layout, false);
                                ImageView image = groupLayout.findViewById(R.id.image_mobilitymap_popup_product);
                                image.setImageResource(colorId);
                                List<TripInfo> groupProducts = AppUtils.getProductsWithFilter(location, productGroups.selectedBitfields()[i], false);
                                for (TripInfo groupProduct : groupProducts)
                                {
                                    ProductSignetView signetView = (ProductSignetView) inflater.inflate(R.layout.haf_view_mobilitymap_signet, groupLayout, false);
                                    signetView.setProduct(groupProduct);
                                    // Signets whose product produces no text are left out of the
                                    // row.
                                    if (!TextUtils.isEmpty(signetView.getText()))
                                    {
                                        groupLayout.addView(signetView);
                                    }
                                }
                                groupLayout.measure(widthSpec, heightSpec);
                                // Tracks the widest group row, since the vertical list is as wide
                                // as its widest row.
                                if (groupLayout.getMeasuredWidth() > widthCount)
                                {
                                    widthCount = groupLayout.getMeasuredWidth();
                                }
                                layout.addView(groupLayout);
                            }

                            Resources rsc = context.getResources();
                            String groupsDescription = "";
                            // Builds a spoken description: each group name followed by its line
                            // names, separated by commas.
                            for (int i = 0; i < productGroups.selectedIndexes.length; i++)
                            {
                                String lineGroups = "";
                                List<TripInfo> groupProducts = AppUtils.getProductsWithFilter(location, productGroups.selectedBitfields()[i], false);
                                for (TripInfo groupProduct : groupProducts)
                                {
                                    if (!TextUtils.isEmpty(groupProduct.getLineKey().getName()))
                                    {
                                        lineGroups += groupProduct.getName() + ", ";
                                    }
                                }
                                // The trailing ", " is cut when longer than two characters; for
                                // example "S1, S2, " becomes "S1, S2".
                                groupsDescription += productGroups.nameAt(i) + " " + (lineGroups.length() > 2 ? lineGroups.substring(0, lineGroups.length() - 2) : lineGroups) + " ";
                            }

                            String description = rsc.getString(R.string.haf_descr_map_productlines, groupsDescription);
                            layout.setContentDescription(description);

                            int rotatedViewWidth = Math.max(widthCount, (showText && textView != null ? textView.getMeasuredWidth() : 0));
                            int maxWidth = (int) (216 * context.getResources().getDisplayMetrics().density);
                            int maxRotatedViewWidth = Math.min(rotatedViewWidth, maxWidth);
                            bitmap = HciUtils.viewToBitmap(context, rotatedView, maxRotatedViewWidth);
                        }
                    }
                }

                // Fallback for locations with no popup bitmap, whether because VIEW_MODE is off,
                // the view mode is not handled or there are no products.
                if (bitmap == null)
                {
                    bitmap = DrawableUtils.toBitmap(new LocationIconProvider(context, location).getMapIcon());
                    if (bitmap != null)
                    {
                        // Scaling is skipped if the icon produced no bitmap; the marker is still
                        // added, with a null bitmap.
                        bitmap = DrawableUtils.scaleBitmap(context, bitmap, markerDiameter);
                    }
                    anchor = MarkerAnchor.NORMAL;
                }
                // Every input location yields exactly one marker, in input order.
                markers.add(new MapMarker(location, 0, anchor, bitmap));
            }
        }
    }

    /**
     * Loads locations for the location group with the given id from its alternative provider or
     * its URL template. It returns an empty list if the thread is interrupted or no matching group
     * yields a source.
     */
    public final List<Location> loadLocations(String groupId, SearchInput searchInput)
    {
        List<LocationGroup> locationGroups = mapConfig.getMobilityMap().getLocationGroup();
        for (LocationGroup locationGroup : locationGroups)
        {
            // The interrupt check is per group, so a cancel skips every remaining group and ends
            // with an empty list.
            if (!isInterrupted() && locationGroup.getId().equals(groupId))
            {
                if (!TextUtils.isEmpty(locationGroup.getAlternativeProvider()))
                {
                    //alternative provider
                    if (LocationSourceRegistry.instance == null)
                    {
                        LocationSourceRegistry.instance = new LocationSourceRegistry();
                    }
                    LocationSourceRegistry registry = LocationSourceRegistry.instance;
                    String providerName = locationGroup.getAlternativeProvider();
                    LocationSource provider = null;
                    if (!TextUtils.isEmpty(providerName))
                    {
                        // Provider instances are cached by class name, so each class is
                        // instantiated by reflection only once while the registry lives.
                        provider = registry.locationSources.get(providerName);
                        if (provider == null)
                        {
                            try
                            {
                                provider = Class.forName(providerName).asSubclass(LocationSource.class).newInstance();
                                if (provider != null)
                                {
                                    registry.locationSources.put(providerName, provider);
                                }
                            }
                            catch (Exception e)
                            {
                                // provider class could not be instantiated
                            }
                        }
                    }
                    if (provider != null)
                    {
                        List<Location> openGroupList = provider.loadLocations(context, searchInput);
                        // A null result from the provider becomes an empty list.
                        return openGroupList != null ? new Vector<Location>(openGroupList) : new Vector<Location>();
                    }
                    continue;
                }

                if (!TextUtils.isEmpty(locationGroup.getUrl()))
                {
                    TemplateLocationSource loader = new TemplateLocationSource(locationGroup.getUrl());
                    // Template sources need a bounding box. When the request has only a center and
                    // a positive radius, a box is derived from the points at radius distance to
                    // the north, south, east and west, and written into the request itself.
                    if (searchInput != null && center != null && radius > 0 && (searchInput.startPoint == null || searchInput.endPoint == null))
                    {
                        GeoPoint north = GeoUtils.destinationPoint(center, radius, 0f);
                        GeoPoint south = GeoUtils.destinationPoint(center, radius, 180f);
                        GeoPoint east = GeoUtils.destinationPoint(center, radius, 90f);
                        GeoPoint west = GeoUtils.destinationPoint(center, radius, 270f);
                        GeoPoint[] boundingBox = GeoUtils.boundingBox(north, south, east, west);
                        searchInput.startPoint = boundingBox[0];
                        searchInput.endPoint = boundingBox[1];
                    }
                    List<Location> openGroupList = loader.loadLocations(context, searchInput);
                    return new Vector<>(openGroupList);
                }
            }
        }
        return new Vector<>();
    }

    /**
     * Collects nearby search results into the list given by run and releases run's latch when the
     * search finishes, fails or is cancelled.
     */
    public class LocationCollector implements LocationsListener
    {
        public final List<Location> results;
        public final CountDownLatch latch;

        public LocationCollector(List<Location> results, CountDownLatch latch)
        {
            this.results = results;
            this.latch = latch;
        }

        @Override
        public void onData(byte[] bytes)
        {
        }

        @Override
        public void onLocationsFound(List<Location> locations)
        {
            // run passes a Vector here, so adds are synchronized with the later read after the
            // latch opens.
            results.addAll(locations);
        }

        @Override
        public void onError2(RequestResult requestResult)
        {
            // An error ends the wait just as completion does; run then builds markers from
            // whatever was collected.
            latch.countDown();
        }

        @Override
        public void onComplete()
        {
            latch.countDown();
        }

        @Override
        public void onCancel()
        {
            latch.countDown();
        }
    }

    /**
     * Receives the outcome of a load run. onResult gets null when nothing was configured to load,
     * and otherwise the built markers.
     */
    public interface LoaderListener
    {
        public void onResult(Vector<MapMarker> locations);

        public void onInterrupted();

        public void onError();
    }
}
