package app.request2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.config.ConfigStore;
import app.hci.HciUtils;
import app.route.convert.HciLocationConverter;
import app.search.resolve.task.SearchInput;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.data.Location;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;
import de.talnolor.hci.model.HCIGeoRing;
import de.talnolor.hci.model.HCILocMatchDataSource;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationField;
import de.talnolor.hci.model.HCILocationFilter;
import de.talnolor.hci.model.HCILocationFilterMode;
import de.talnolor.hci.model.HCILocationFilterType;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCILocationNGrammFilter;
import de.talnolor.hci.model.HCILocationNGrammFilterMode;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_LocDetails;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds location requests: details, match, and geo searches by circle or rectangle. POI keyword
 * filters are looked up as string resources in mapServerPackage.
 */
public class LocationRequestBuilder extends ServiceRequestBuilder
{
	/**
	 * The helper for this builder
	 */
	public HciLocationConverter helper = new HciLocationConverter();

	public String mapServerPackage;

	public Context context;

	/**
	 * A builder for service requests supported by Web-service
	 *
	 * @param hciVersion
	 *            the version of the service interface
	 * @param lang
	 *            the language for the request
	 * @param authConfig
	 *            the authentication credentials for the request
	 * @param productFilterState
	 *            configuration parameters for the requests
	 * @param clientInfo
	 *            client metadata that is transferred to the service
	 * @param context
	 *            context used to look up map server filter resources
	 * @param mapServerPackage
	 *            package in which the map server filter resources are looked up
	 */
	public LocationRequestBuilder(String hciVersion, String lang, AuthConfig authConfig, ProductFilterState productFilterState,
								  StopDisplayInfo clientInfo, Context context, String mapServerPackage)
	{
		super(hciVersion, lang, authConfig, productFilterState, clientInfo, null);

		// Only the application context is kept, so the builder does not hold on to an activity; a
		// null context fails here with NullPointerException.
		this.context = context.getApplicationContext();
		this.mapServerPackage = mapServerPackage;
	}

	/**
	 * Entries with a null location, an empty key or an empty remote id are skipped; throws
	 * IllegalArgumentException if none remain. The map key is sent as eteId next to the remote id.
	 */
	public HCIRequest buildLocDetails(Map<String, Location> locationMap)
	{
		final HCIServiceRequest_LocDetails locDetails = new HCIServiceRequest_LocDetails();

		LinkedList<HCILocation> list = new LinkedList<>();

		for (Map.Entry<String, Location> entry : locationMap.entrySet())
		{
			String key = entry.getKey();

			Location loc = entry.getValue();
			HCILocation locItem = null;
			if (loc != null && !TextUtils.isEmpty(key))
			{
				if (!TextUtils.isEmpty(loc.getRemoteId()))
				{
					locItem = new HCILocation();
					locItem.setEteId(key);
					locItem.setLid(loc.getRemoteId());
				}
			}

			if (locItem != null)
			{
				list.add(locItem);
			}
		}

		locDetails.setLocL(list);

		if (list.size() == 0)
		{
			throw new IllegalArgumentException("no locations given");
		}

		// Only products and icons are requested; attributes, info texts and HIM messages are not.
		locDetails.setGetAttributes(Boolean.FALSE);
		locDetails.setGetInfotexts(Boolean.FALSE);
		locDetails.setGetHIM(Boolean.FALSE);
		locDetails.setGetProducts(Boolean.TRUE);
		locDetails.setGetIcons(Boolean.TRUE);

		return createServiceRequest(locDetails, HCIServiceMethod.LOC_DETAILS);
	}

	/**
	 * Generates a request around the location of the search input. Depending on
	 * the search mode, POI frames (mode 4 or 6) and a stop frame (mode 2 or 6)
	 * are added.
	 *
	 * @param value
	 *            the search input controlling various aspects of the request
	 * @return the location request fully specified
	 * @throws IllegalArgumentException
	 *             if the location of the input is null
	 */
	public HCIRequest buildGeoRequest(SearchInput value)
	{
		// check and extract input
		if (value.location == null)
		{
			throw new IllegalArgumentException("parameter may not be null");
		}

		// add frames
		final LinkedList<HCIServiceRequestFrame> reqList = new LinkedList<>();

		// construct circle reference value
		final HCIGeoRing ring = new HCIGeoRing();
		// -1 stays when minDistance is 0; any non-zero minDistance replaces it.
		ring.setMaxDist(-1);

		// construct coordinate parameter
		final HCICoord coord = new HCICoord();
		// The X and Y of the search location go unchanged into the ring centre.
		coord.setX(value.location.getX());
		coord.setY(value.location.getY());
		ring.setCCrd(coord);

		// check for modification of max distance
		if (value.minDistance != 0)
		{
			ring.setMaxDist(value.minDistance);
		}

		// check search mode and decide which frames to add
		if (value.searchMode == 4 || value.searchMode == 6)
		{
			// Mode 4 adds only POI frames, mode 2 only the stop frame, mode 6 both; any other mode
			// leaves the frame list empty.
			final List<HCIServiceRequestFrame> frames = buildGeoPosFrames(ring, null, value);
			reqList.addAll(frames);
		}

		if (value.searchMode == 2 || value.searchMode == 6)
		{
			final HCIServiceRequestFrame frame = buildGeoPosFrame(ring, null, value);
			reqList.add(frame);
		}

		// create request
		final HCIRequest hciReq = createBaseRequest();
		hciReq.setSvcReqL(reqList);
		return hciReq;
	}

	public HCIRequest buildLocMatch(SearchInput value)
	{
		// check and extract input
		if (null == value || value.location == null)
			throw new IllegalArgumentException("parameter may not be null");

		HCIServiceRequest_LocMatch locMatch = new HCIServiceRequest_LocMatch();
		HCILocationInput input = new HCILocationInput();

		// choose the input field from the position of the location role
		HCILocationField f;
		// The field depends on the enum position of the role: 1 gives D, 2 gives V, anything else
		// S. Reordering the role enum changes the field sent.
		switch (value.role.ordinal())
		{
		case 1:
			f = HCILocationField.D;
			break;
		case 2:
			f = HCILocationField.V;
			break;
		default:
			// fall back
			f = HCILocationField.S;
			break;
		}
		input.setField(f);

		// add location to input
		input.setLoc(HciUtils.toHciLocation(value.location));

		// limit result count, fall back to the configured maximum
		final int maxDistance = value.maxDistance;
		// A positive maxDistance is used as the result count, e.g. 10 allows at most 10 matches; 0
		// or less falls back to the configured count, 25 by default.
		input.setMaxLoc(maxDistance > 0 ? maxDistance : ConfigStore.instance.source.getInt("LOCATION_SEARCH_MAX_RESULT_COUNT", 25));

		List<HCILocationFilter> filters = input.getLocFltrL();
		// The station number range filter applies only without a country and only when neither
		// bound is -1.
		if (value.location.getCountry() == null && value.location.getStationNumnerFilterBegin() != -1 && value.location.getStationNumnerFilterEnd() != -1)
		{
			HCILocationFilter filter = new HCILocationFilter();
			filter.setType(HCILocationFilterType.NGR);
			HCILocationNGrammFilter ngramm = new HCILocationNGrammFilter();
			ngramm.setType(HCILocationNGrammFilterMode.SLCT_STNR);
			ngramm.setStartIds(String.valueOf(value.location.getStationNumnerFilterBegin()));
			ngramm.setEndIds(String.valueOf(value.location.getStationNumnerFilterEnd()));
			filter.setNgramm(ngramm);
			filters.add(filter);
		}
		if (value.location.getFilterAttribute() != null)
		{
			HCILocationFilter filter = new HCILocationFilter();
			// The filter type falls back to ATTRL when the location gives none.
			filter.setType(value.location.getFilterType() != null ? HCILocationFilterType.fromValue(value.location.getFilterType()) : HCILocationFilterType.ATTRL);
			filter.setMode(HCILocationFilterMode.INC);
			filter.setValue(value.location.getFilterAttribute());
			filters.add(filter);
		}
		if (value.productMask != 0)
		{
			HCILocationFilter filter = new HCILocationFilter();
			filter.setType(HCILocationFilterType.PROD);
			filter.setMode(HCILocationFilterMode.INC);
			// The product mask is sent as its decimal string, e.g. 5 becomes "5"; a mask of 0 adds
			// no product filter.
			filter.setValue(value.productMask + "");
			filters.add(filter);
		}

		locMatch.setInput(input);

		// With a country set, the match uses data source PSF and the station number filter above
		// is not added.
		if (value.location.getCountry() != null)
		{
			locMatch.setCntry(value.location.getCountry());
			locMatch.setDts(HCILocMatchDataSource.PSF);
		}

		final HCIRequest request = createServiceRequest(locMatch, HCIServiceMethod.LOC_MATCH);

		// add the reference position to the client data
		if (ConfigStore.instance.source.getBoolean("LOCATION_SEARCH_WITH_POSITION", true) && null != value.center)
		{
			// The position belongs to the client data of the finished request, so it can only be
			// set after createServiceRequest. Enabled unless the config turns it off.
			request.getClient().setPos(HciUtils.toHciCoord(value.center));
		}

		return request;
	}

	/**
	 * Generates the POI geoPos frames: one per category filter and one for the
	 * remaining attribute filters if needed
	 *
	 * @param ring
	 *            the reference circle
	 * @param rect
	 *            the reference rectangle
	 * @param value
	 *            the search input
	 * @return the list of frames
	 */
	public final List<HCIServiceRequestFrame> buildGeoPosFrames(HCIGeoRing ring, HCIGeoRect rect, SearchInput value)
	{
		// exactly one geo reference is required
		if (ring == null && rect == null || ring != null && rect != null)
		{
			// Exactly one of ring and rect must be non-null.
			throw new IllegalArgumentException("illegal combination of geo-references");
		}

		// create and open list
		final ArrayList<HCIServiceRequestFrame> reqList = new ArrayList<>();

		// create filter lists
		final ArrayList<HCILocationFilter> categoryFilters = new ArrayList<>();
		final ArrayList<HCILocationFilter> attributeFilters = new ArrayList<>();

		// fill lists from keyword list
		if (value.keywordList.size() > 0)
		{
			// prepare for filter lookup
			Resources resources = context.getResources();

			// try to fetch and convert id to filter by gson deserializing it
			// using resources id identifier
			Iterator<String> poiIterator = value.keywordList.iterator();
			while (poiIterator.hasNext())
			{
				final String poi = poiIterator.next();

				// Each keyword is looked up as the string resource haf_map_server_filter_<keyword>
				// in mapServerPackage; an id of 0 means there is no such resource.
				int id = resources.getIdentifier("haf_map_server_filter_" + poi, "string", this.mapServerPackage);

				if (id == 0)
				{
					// Keywords without a resource become ATTRP include filters with the keyword as
					// value.
					HCILocationFilter filter = new HCILocationFilter();
					filter.setType(HCILocationFilterType.ATTRP);
					filter.setMode(HCILocationFilterMode.INC);
					filter.setValue(poi);
					attributeFilters.add(filter);

					continue;
				}

				try
				{
					// A resource that cannot be read or parsed drops its keyword without any
					// filter being added.
					String filterDefinition = resources.getString(id);
					// The resource holds a JSON filter definition; META filters count as
					// categories, all others as attribute filters.
					HCILocationFilter hcf = new GsonBuilder().create().fromJson(filterDefinition, HCILocationFilter.class);

					if (hcf.getType() == HCILocationFilterType.META)
						categoryFilters.add(hcf);
					else
						attributeFilters.add(hcf);
				}
				catch (Exception e)
				{
					// ignore
				}
			}
		}

		// construct frames for categories
		for (HCILocationFilter category : categoryFilters)
		{
			// One frame per category, each carrying only that category filter and asking for POIs
			// only.
			final HCIServiceRequestFrame serviceReqFrame = new HCIServiceRequestFrame();
			serviceReqFrame.setCfg(createRequestConfig());
			serviceReqFrame.setMeth(HCIServiceMethod.LOC_GEO_POS);

			// create request
			final HCIServiceRequest_LocGeoPos himGeo = createLocGeoPos(ring, rect, value);
			// do not request stops
			himGeo.setGetStops(Boolean.FALSE);
			// request pois
			himGeo.setGetPOIs(Boolean.TRUE);

			// limit result count
			if (value.maxDistance > 0)
				himGeo.setMaxLoc(value.maxDistance);

			// prepare request
			himGeo.getLocFltrL().add(category);
			serviceReqFrame.setReq(himGeo);

			// add to list
			reqList.add(serviceReqFrame);
		}

		// generate and add frame if there are no categories or a combination of
		// categories and attributes
		if (categoryFilters.size() == 0 || categoryFilters.size() > 0 && attributeFilters.size() > 0)
		{
			// Built when there are no categories, even with no filters at all, or when attributes
			// come with categories; it carries all attribute filters. E.g. 2 categories and 1
			// attribute give 3 frames, 2 categories alone give 2, no keywords give 1.
			HCIServiceRequestFrame defaultFrame = new HCIServiceRequestFrame();
			defaultFrame.setCfg(createRequestConfig());
			defaultFrame.setMeth(HCIServiceMethod.LOC_GEO_POS);

			// create request
			final HCIServiceRequest_LocGeoPos himGeo = createLocGeoPos(ring, rect, value);
			// do not request stops
			himGeo.setGetStops(Boolean.FALSE);
			// request pois
			himGeo.setGetPOIs(Boolean.TRUE);

			// limit result count
			if (value.maxDistance > 0)
				himGeo.setMaxLoc(value.maxDistance);
			if (attributeFilters.size() > 0)
				himGeo.getLocFltrL().addAll(attributeFilters);

			defaultFrame.setReq(himGeo);

			// add to list
			reqList.add(defaultFrame);
		}

		// return frame list
		return reqList;
	}

	/**
	 * Generates a request for the rectangle spanned by the start and end point
	 * of the search input
	 *
	 * @param value
	 *            the search input
	 * @return the request
	 */
	public HCIRequest buildGeoRectRequest(SearchInput value)
	{
		// add frames
		final LinkedList<HCIServiceRequestFrame> reqList = new LinkedList<>();

		final HCIGeoRect rect = new HCIGeoRect();

		// add coordinates
		final HCICoord llCrd = new HCICoord();
		// The start point is the lower-left and the end point the upper-right corner, in
		// micro-degrees with longitude as x.
		llCrd.setX(value.startPoint.getLongitudeE6());
		llCrd.setY(value.startPoint.getLatitudeE6());

		rect.setLlCrd(llCrd);
		final HCICoord urCrd = new HCICoord();
		urCrd.setX(value.endPoint.getLongitudeE6());
		urCrd.setY(value.endPoint.getLatitudeE6());

		rect.setUrCrd(urCrd);

		// check search mode and decide which frames to add
		if (value.searchMode == 4 || value.searchMode == 6)
		{
			final List<HCIServiceRequestFrame> frames = buildGeoPosFrames(null, rect, value);
			reqList.addAll(frames);
		}

		if (value.searchMode == 2 || value.searchMode == 6)
		{
			final HCIServiceRequestFrame frame = buildGeoPosFrame(null, rect, value);
			reqList.add(frame);
		}

		// graph and view indices
		final int graphIdx = value.radius;
		final int subgraphIdx = value.limit;
		final int viewIdx = value.offset;

		// create request
		final HCIRequest hciReq = createBaseRequest();
		hciReq.setSvcReqL(reqList);
		// These indices are set on the whole request, not on single frames.
		hciReq.setGraphIdx(graphIdx);
		hciReq.setSubGraphIdx(subgraphIdx);
		hciReq.setViewIdx(viewIdx);
		return hciReq;
	}

	/**
	 * Generates the LocGeoPos element for insertion into single frames
	 *
	 * @param ring
	 *            the reference circle
	 * @param rect
	 *            the reference rectangle
	 * @param value
	 *            the search input
	 * @return the LocGeoPos element
	 */
	public final HCIServiceRequest_LocGeoPos createLocGeoPos(final HCIGeoRing ring, final HCIGeoRect rect,
															 final SearchInput value)
	{
		// create request
		final HCIServiceRequest_LocGeoPos himGeo = new HCIServiceRequest_LocGeoPos();

		// add reference coordinate
		if (ring != null)
			himGeo.setRing(ring);
		else if (rect != null)
			himGeo.setRect(rect);

		// apply date and time if set
		if (value.filter != null)
		{
			// Date and time are both taken from value.filter.
			himGeo.setDate(HciUtils.formatHciDate(value.filter));
			himGeo.setTime(HciUtils.toHciTime(value.filter, true));
		}

		// Add zoom if set
		final int zoom = value.maxResults;
		// A zoom of 0 is sent; only a negative maxResults leaves the zoom unset.
		if (zoom >= 0)
			himGeo.setZoom(zoom);

		return himGeo;
	}

	/**
	 * Generates a geopos request frame for stops. Exactly one of ring and rect
	 * has to be given as geo reference.
	 *
	 * @param ring
	 *            the reference circle
	 * @param rect
	 *            the reference rectangle
	 * @param value
	 *            the search input
	 * @return the frame
	 */
	public final HCIServiceRequestFrame buildGeoPosFrame(HCIGeoRing ring, HCIGeoRect rect, SearchInput value)
	{
		// exactly one geo reference is required
		if (ring == null && rect == null || ring != null && rect != null)
		{
			throw new IllegalArgumentException("illegal combination of geo-references");
		}

		// create request and modes
		final HCIServiceRequestFrame serviceReqFrame = new HCIServiceRequestFrame();
		serviceReqFrame.setCfg(createRequestConfig());
		serviceReqFrame.setMeth(HCIServiceMethod.LOC_GEO_POS);

		// create request
		final HCIServiceRequest_LocGeoPos himGeo = createLocGeoPos(ring, rect, value);

		// attach product filters
		if (value.productMask != 0)
		{
			// Unlike the POI frames, the stop frame carries the product mask and the keywords as
			// filters.
			final HCILocationFilter productsFilter = new HCILocationFilter();
			productsFilter.setType(HCILocationFilterType.PROD);
			productsFilter.setMode(HCILocationFilterMode.INC);
			productsFilter.setValue(value.productMask + "");
			himGeo.getLocFltrL().add(productsFilter);
		}

		// attach keywords
		if (value.keywords != null)
		{
			// keywords may be null; each entry becomes its own ATTRL include filter.
			for (String keyword : value.keywords)
			{
				final HCILocationFilter attributeFilter = new HCILocationFilter();
				attributeFilter.setType(HCILocationFilterType.ATTRL);
				attributeFilter.setMode(HCILocationFilterMode.INC);
				attributeFilter.setValue(keyword);
				himGeo.getLocFltrL().add(attributeFilter);
			}
		}

		// limit result count
		if (value.maxDistance > 0)
			himGeo.setMaxLoc(value.maxDistance);

		// This frame asks for stops only; POIs come from buildGeoPosFrames.
		himGeo.setGetStops(Boolean.TRUE);
		himGeo.setGetPOIs(Boolean.FALSE);

		// add to frame
		serviceReqFrame.setReq(himGeo);

		// finished
		return serviceReqFrame;
	}
}
