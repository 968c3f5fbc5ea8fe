/*
 * Translates a JourneyRequest into HCI journey search and option parameters. fillRequest first
 * calls fillBaseRequest for departure, arrival, vias and the four get-flags, then sets direction,
 * anchor, anti-vias and change options, and finally appends journey filters: the built-in ones
 * from addSearchFilters, then those from option handlers through applyOptionHandlers. Request
 * values that are not set fall back to the ProductFilterState held by the builder. Global limits
 * and the list of option names come from ConfigStore.instance. SearchRequestBuilder also calls the
 * static helpers directly.
 */
package app.trip.request;

import app.config.ConfigStore;
import app.connection.request.JourneyRequest;
import app.hci.HciUtils;
import app.util.AppUtils;
import app.util2.ProductFilterState;

import de.talnolor.data.Location;
import de.talnolor.gson.Gson;
import de.talnolor.hci.handler.options.HciOptionHandler;
import de.talnolor.hci.model.HCIAntiViaLocation;
import de.talnolor.hci.model.HCIGisFilter;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIPTSearchMode;
import de.talnolor.hci.model.HCITariffRequest;
import de.talnolor.hci.model.HCIViaLocation;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class HciRequestBuilder {

    /**
     * Attached to the options only when config.withCancelled is true, the same flag that sets
     * getTariff.
     */
    public final HCITariffRequest tariffRequest;
    /**
     * Keyed by request option name; an entry is used only if its name is also among ConfigStore's
     * request options.
     */
    public final Map<String, HciOptionHandler> optionHandlers;
    public final ProductFilterState config;

    public HciRequestBuilder(ProductFilterState config, Map<String, HciOptionHandler> optionHandlers, HCITariffRequest tariffRequest) {
        this.config = config;
        this.optionHandlers = optionHandlers;
        this.tariffRequest = tariffRequest;
    }

    /**
     * Walks the option names from ConfigStore, not the map, and appends each matching handler's
     * journey and GIS filters to the given lists in place. An option is skipped when it has no
     * handler, when its value is null or the empty string, or when its value does not match the
     * handler's trigger value.
     */
    public static void applyOptionHandlers(
            List<HCIJourneyFilter> journeyFilters,
            List<HCIGisFilter> gisFilters,
            JourneyRequest request,
            Map<String, HciOptionHandler> optionHandlers
    ) {
        for (String optionName : ConfigStore.instance.getRequestOptions().keySet()) {
            HciOptionHandler handler = optionHandlers.get(optionName);
            if (handler == null) {
                continue;
            }
            // if name is set then defaultValue is "true" (except if omitDefault == true)
            Object value = request.getOption(optionName, !handler.isOmitDefault());
            if (value == null || "".equals(value)) {
                continue;
            }
            // With a trigger value the option counts only on an exact match; for example, trigger
            // "2" with value "1" adds no filters.
            if (handler.getTriggerValue() != null && !handler.getTriggerValue().equals(value)) {
                continue;
            }
            // check if value has to replace filter logic
            if (handler.getReplaceByValue() != null
                    && (!handler.getGisFltrL().isEmpty() || !handler.getJnyFltrL().isEmpty())) {
                // replace value in journey or gis filter (in provided filter json as string)
                Gson gson = new Gson();
                // lazy approach: plain string replace on the serialized handler
                handler = gson.fromJson(
                        gson.toJson(handler).replace(handler.getReplaceByValue().toString(), value.toString()),
                        HciOptionHandler.class
                );
            }
            // From here handler may be the rebuilt copy, so the handler stored in the map keeps
            // its placeholder. A null list skips that filter kind; SearchRequestBuilder passes
            // null for GIS filters.
            if (journeyFilters != null) {
                journeyFilters.addAll(handler.getJnyFltrL());
            }
            if (gisFilters != null) {
                gisFilters.addAll(handler.getGisFltrL());
            }
        }
    }

    /**
     * Appends one filter built from the three values; filters must be non-null.
     */
    public static void addJourneyFilter(List<HCIJourneyFilter> filters, HCIJourneyFilterType type, HCIJourneyFilterMode mode, String value) {
        HCIJourneyFilter jf = new HCIJourneyFilter();
        jf.setType(type);
        jf.setMode(mode);
        jf.setValue(value);
        filters.add(jf);
    }

    /**
     * Adds at most three filters, in this order: group, product bitmask, line.
     */
    public static void addSearchFilters(List<HCIJourneyFilter> jnyFltrL, JourneyRequest req) {
        if (req.requestVariant != null) {
            addJourneyFilter(
                    jnyFltrL,
                    HCIJourneyFilterType.GROUP,
                    HCIJourneyFilterMode.INC,
                    req.requestVariant
            );
        }

        // An empty product string adds no filter; a non-empty one is passed unchanged in BIT mode.
        if (req.getProducts() != null && req.getProducts().length() > 0) {
            addJourneyFilter(
                    jnyFltrL,
                    HCIJourneyFilterType.PROD,
                    HCIJourneyFilterMode.BIT,
                    req.getProducts()
            );
        }

        // Runs only when the config flag is on (default false). Lines are joined by commas, so
        // ["S1","S2"] becomes "S1,S2", and they are included or excluded according to
        // journeyFilterLinesInclude.
        if (
                ConfigStore.instance.source.getBoolean("CONN_OPTIONS_ENABLE_LINE_FILTER", false)
                        && req.journeyFilterLines != null) {
            addJourneyFilter(
                    jnyFltrL,
                    HCIJourneyFilterType.LINE,
                    req.journeyFilterLinesInclude ? HCIJourneyFilterMode.INC : HCIJourneyFilterMode.EXC,
                    AppUtils.joinWithSeparator(req.journeyFilterLines, ",")
            );
        }
    }

    /**
     * req must be non-null. searchParams may be null, as it is for options-only requests, in which
     * case departure and arrival are skipped. optionsParams is used unconditionally and must be
     * non-null.
     */
    public final void fillBaseRequest(JourneySearchParams searchParams, JourneyOptionsParams optionsParams, JourneyRequest req) {
        if (req == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }
        if (searchParams != null) {
            // Departure and arrival are each sent as a one-element list.
            LinkedList<HCILocation> depLocs = new LinkedList<HCILocation>();
            depLocs.add(HciUtils.toHciLocation(req.startLocation));
            searchParams.setDepLocL(depLocs);

            LinkedList<HCILocation> arrLocs = new LinkedList<HCILocation>();
            arrLocs.add(HciUtils.toHciLocation(req.target));
            searchParams.setArrLocL(arrLocs);
        }

        // via
        LinkedList<HCIViaLocation> viaLocs = new LinkedList<HCIViaLocation>();
        // via and viaDurations must hold at least getMaxVias() slots. Empty slots are skipped, but
        // each via keeps the duration of its own slot, e.g. via[0] null and via[1] set give one
        // entry with viaDurations[1].
        for (int i = 0; i < ConfigStore.instance.getMaxVias(); i++) {
            Location vl = req.via[i];
            if (vl != null) {
                HCIViaLocation via = new HCIViaLocation();
                via.setLoc(HciUtils.toHciLocation(vl));
                viaLocs.add(via);

                via.setMin(req.viaDurations[i]);
            }
        }
        // The via list is set only when non-empty, so with no vias the existing value on
        // optionsParams stays.
        if (viaLocs.size() > 0) {
            optionsParams.setViaLocL(viaLocs);
        }

        // A flag set on the request wins over the config default; for example, secondFlag null and
        // config.withPlatform true give getPasslist true.
        if (req.secondFlag != null) {
            optionsParams.setGetPasslist(req.secondFlag);
        } else {
            optionsParams.setGetPasslist(config.withPlatform);
        }

        if (req.optionalFlag != null) {
            optionsParams.setGetPolyline(req.optionalFlag);
        } else {
            optionsParams.setGetPolyline(config.withRealtime);
        }

        // These two always come from config, with no per-request override.
        optionsParams.setGetTariff(config.withCancelled);
        optionsParams.setGetEco(config.withStops);
    }

    /**
     * Runs the base fill first, then adds search direction, anti-vias, change options, tariff and
     * filters.
     */
    public void fillRequest(JourneySearchParams searchParams, JourneyOptionsParams optionsParams, JourneyRequest req) {
        fillBaseRequest(searchParams, optionsParams, req);

        if (searchParams != null) {
            // Outbound and return direction both take the same req.departure value.
            searchParams.setOutFrwd(req.departure);
            searchParams.setRetFrwd(req.departure);

            // A null anchor leaves pt untouched, and only FIRST and LAST map to a search mode.
            if (req.anchor != null) {
                switch (req.anchor) {
                    case FIRST:
                        searchParams.setPt(HCIPTSearchMode.FRST);
                        break;
                    case LAST:
                        searchParams.setPt(HCIPTSearchMode.LAST);
                        break;
                }
            }
            searchParams.setIndoor(req.getFlag("indoor"));
        }

        LinkedList<HCIAntiViaLocation> aviaLocs = new LinkedList<HCIAntiViaLocation>();
        // Same slot rule as vias: req.antiVia must hold getMaxAntiVias() slots, and null slots are
        // skipped.
        for (int i = 0; i < ConfigStore.instance.getMaxAntiVias(); i++) {
            Location av = req.antiVia[i];
            if (av != null) {
                HCIAntiViaLocation avl = new HCIAntiViaLocation();
                avl.setLoc(HciUtils.toHciLocation(av));
                aviaLocs.add(avl);
            }
        }
        if (aviaLocs.size() > 0) {
            optionsParams.setAntiViaLocL(aviaLocs);
        }

        // Always set, so a missing lowCost flag still writes the flag's value.
        optionsParams.setEconomic(req.getFlag("lowCost"));

        // Each change option must hold an Integer; any other type throws ClassCastException at the
        // cast.
        if (req.getOption("minChangeTime", false) != null) {
            optionsParams.setMinChgTime((Integer) req.getOption("minChangeTime", false));
        }
        if (req.getOption("changeSpeed", false) != null) {
            optionsParams.setExtChgTime((Integer) req.getOption("changeSpeed", false));
        }
        if (req.getOption("additionalChangeTime", false) != null) {
            optionsParams.setSupplChgTime((Integer) req.getOption("additionalChangeTime", false));
        }
        // directConnection forces 0 changes whatever maxChangeCount says; for example,
        // directConnection true and maxChangeCount 3 give 0. Otherwise a missing count leaves
        // maxChg unset.
        Integer maxChgVal = req.getFlag("directConnection") ? Integer.valueOf(0) : (Integer) req.getOption("maxChangeCount", false);
        if (maxChgVal != null) {
            optionsParams.setMaxChg(maxChgVal);
        }
        if (config.withCancelled) {
            optionsParams.setTrfReq(tariffRequest);
        }

        // Only ever sets true; a false flag leaves ushrp as it was.
        if (req.getFlag("unsharpSearch")) {
            optionsParams.setUshrp(Boolean.TRUE);
        }

        // The filter lists are taken from optionsParams and appended to directly, so the getters
        // must return non-null, modifiable lists; built-in filters come before handler filters.
        List<HCIJourneyFilter> jnyFltrL = optionsParams.getJnyFltrL();
        List<HCIGisFilter> gisFltrL = optionsParams.getGisFltrL();

        addSearchFilters(jnyFltrL, req);

        // apply filters defined in option handlers
        applyOptionHandlers(
                jnyFltrL,
                gisFltrL,
                req,
                optionHandlers
        );

        // Writes the extended lists back so optionsParams holds them.
        optionsParams.setJnyFltrL(jnyFltrL);
        optionsParams.setGisFltrL(gisFltrL);
    }
}
