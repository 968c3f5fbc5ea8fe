/*
 * Fills a TripSearchRequest from a JourneyRequest. Date, time and period are set first. An
 * interval push request then gets only the base fields and journey filters, either copied from its
 * push filters or rebuilt from its options, and returns early. Any other mode runs the full
 * HciRequestBuilder.fillRequest and then adds live search, baim, context screen and result counts.
 */
package app.trip.request;

import app.connection.request.JourneyRequest;
import app.data.DelimitedRecord;
import app.hci.HciUtils;
import app.util2.ProductFilterState;

import de.talnolor.hci.handler.options.HciOptionHandler;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCITariffRequest;

import java.util.List;
import java.util.Map;

public class SearchRequestBuilder {

    public final HciRequestBuilder requestBuilder;
    public final Map<String, HciOptionHandler> optionHandlers;
    public final String contextScreen;
    public SearchRequestBuilder(ProductFilterState config, Map<String, HciOptionHandler> optionHandlers, HCITariffRequest tariffRequest, String contextScreen) {
        this.contextScreen = contextScreen;
        this.requestBuilder = new HciRequestBuilder(config, optionHandlers, tariffRequest);
        this.optionHandlers = optionHandlers;
    }

    public void fillTripRequest(TripSearchRequest searchRequest, JourneyRequest req) {
        if (req.requestTime != null) {
            searchRequest.setOutDate(HciUtils.formatHciDate(req.requestTime));
            searchRequest.setOutTime(HciUtils.toHciTime(req.requestTime, true));
        }

        // A zero or negative period leaves the period unset.
        if (req.period > 0) {
            searchRequest.setPeriod(req.period);
        }

        if (req.mode == JourneyRequest.RequestMode.INTERVAL_PUSH) {
            requestBuilder.fillBaseRequest(searchRequest, searchRequest, req);
            List<HCIJourneyFilter> jnyFltrL = searchRequest.getJnyFltrL();

            // Push filters replace the built-in and handler filters. Each record maps first to
            // fifth onto type, mode, value, meta and location index, and a fifth of -1 means no
            // index.
            if (req.pushJourneyFilters != null) {
                for (DelimitedRecord filterSource : req.pushJourneyFilters) {
                    // A record whose conversion throws, for example through fromValue, is dropped,
                    // and the remaining records are still added.
                    try {
                        HCIJourneyFilter filter = new HCIJourneyFilter();
                        filter.setType(HCIJourneyFilterType.fromValue(filterSource.first));
                        filter.setMode(HCIJourneyFilterMode.fromValue(filterSource.second));
                        filter.setValue(filterSource.third);
                        filter.setMeta(filterSource.fourth);
                        if (filterSource.fifth != -1) {
                            filter.setLocIdx(filterSource.fifth);
                        }
                        jnyFltrL.add(filter);
                    } catch (Exception ignored) {
                        continue;
                    }
                }
            } else {
                // GIS filters are passed as null here, so option handlers add only journey
                // filters.
                HciRequestBuilder.addSearchFilters(jnyFltrL, req);

                // apply filters defined in option handlers
                HciRequestBuilder.applyOptionHandlers(
                        jnyFltrL,
                        null,
                        req,
                        requestBuilder.optionHandlers
                );
            }

            searchRequest.setJnyFltrL(jnyFltrL);
            // Returning here skips anti-vias, change options, tariff, live search, baim and the
            // result counts for push requests.
            return;
        }

        requestBuilder.fillRequest(searchRequest, searchRequest, req);

        searchRequest.setLiveSearch(req.sotRequest);

        // add baim flag if the baim option is set
        Object baim = optionHandlers.containsKey("baim") && optionHandlers.get("baim").isOmitDefault() ? req.getOption("baim", false) : req.getOption("baim", true);
        // When a baim handler has omitDefault set, the option is read without a default; otherwise
        // it is read with one. Any non-null value, whatever it is, sets baim to true.
        if (baim != null) {
            searchRequest.setBaim(true);
        }

        if (contextScreen != null) {
            searchRequest.setCtxScr(contextScreen);
        }

        // Zero still sets numB; only a negative limit leaves it unset, and selectedIndex follows
        // the same rule for numF.
        if (req.limit >= 0) {
            searchRequest.setNumB(req.limit);
        }
        if (req.selectedIndex >= 0) {
            searchRequest.setNumF(req.selectedIndex);
        }
    }
}
