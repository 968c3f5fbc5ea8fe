/*
 * Loads every push subscription the server holds for a user and splits them into alert entries and
 * RSS pairs. run needs a stored channel, then asks the HciConfig to build one request from the
 * user id, the given channel tags and the channel title, and sends it. It then makes two passes
 * over the result frames. The first pass turns each subscription details frame into a PushAbo,
 * filling the fields of whichever connection, interval, journey or statistics part is present. The
 * second collects address and id for each frame with an RSS part. Both lists and a
 * SubscriptionResult wrapping the raw result come back in one SearchResult.
 */
package app.http;

import android.content.Context;

import app.hci.HciUtils;
import app.config.ConfigStore;
import app.config.RequestException;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.DelimitedRecord;
import app.data.RssSubscriptionPair;
import app.data.PushAbo;
import app.data.SearchResult;
import app.connection.request.JourneyRequest;
import app.journey.SubscriptionResult;
import app.route.convert.HciLocationConverter;
import app.request2.HciConfig;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_SubscrDetails;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.hci.model.HCISubscrCon;
import de.talnolor.hci.model.HCISubscrDays;
import de.talnolor.hci.model.HCISubscrDetails;
import de.talnolor.hci.model.HCISubscrIntvl;
import de.talnolor.hci.model.HCISubscrJourney;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrResultStatus;
import de.talnolor.hci.model.HCISubscrStatistics;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Queries the server for all push subscriptions registered for this user.
 */
public final class LoadSubscriptionsTask implements ServerTask {
    public final String userId;
    public final Context context;
    public final List<String> channels;

    /**
     * The channel tags are passed unchanged into the request builder in run.
     */
    public LoadSubscriptionsTask(String userId, Context context, List<String> channelTags) {
        this.userId = userId;
        this.context = context;
        channels = channelTags;
    }

    @Override
    @SneakyThrows
    public Object run() {
        final AboData channel = AppSupport.loadChannel(this.userId);
        // Without a stored channel push is not set up, so the load stops with code -4 and a
        // localized message before any network call.
        if (channel == null) {
            final String msg = context.getResources().getString(R.string.haf_error_push_not_set_up);
            throw new RequestException(-4, msg);
        }

        final HciConfig config = AppSupport.createRequestConfig(context);
        // The config shapes the request frames from user id, tags and channel title; this method
        // only reads the answer.
        final HCIRequest request = config.buildRequest(userId, channels, channel.getTitle());

        final HciTransport transport = new HciTransport(context);
        // This task holds no listener, so it always sends through a fresh HttpRequest.
        HCIResult result = transport.send(new HttpRequest(context), request, null);

        final HciConfig.Parser client = config.parser;
        client.validateResult(result);
        client.logResult(result);
        final List<PushAbo> results = new ArrayList<>();
        // Frames whose result is not a subscription details object are skipped in both passes.
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            HCIServiceResult res = frame.getRes();
            if (res instanceof HCIServiceResult_SubscrDetails) {
                HCIServiceResult_SubscrDetails details = (HCIServiceResult_SubscrDetails) res;
                HCISubscrResultStatus status = details.getResult();
                // A non-OK status ends the load with checkSubscrStatus's RequestException.
                if (status.getResultCode() != HCISubscrResultCode.OK) {
                    HciUtils.checkSubscrStatus(status);
                }
                // A builder is made for every details frame, even when getDetails is null, so such
                // a frame still adds a PushAbo with no fields set from details.
                PushAbo.Builder builder = new PushAbo.Builder();
                HCISubscrDetails subscrDetails = details.getDetails();
                if (subscrDetails != null) {
                    String subscriptionId = String.valueOf(subscrDetails.getSubscrId());
                    // Every direct write to builder.abo in this method is preceded by a call to
                    // ensureMutable on the same builder.
                    builder.ensureMutable();
                    builder.abo.id = subscriptionId;
                    // The status enum's name is stored as a string, and the channel ids are then
                    // written through the builder that setStatus returns.
                    PushAbo.Builder statusBuilder = builder.setStatus(subscrDetails.getStatus().name());
                    List<HCISubscrChannel> hciChannels = subscrDetails.getChannels();
                    List<String> channelIds = new ArrayList<>();
                    // Channel ids keep the order the server sent them in.
                    for (HCISubscrChannel hciChannel : hciChannels) {
                        channelIds.add(hciChannel.getChannelId());
                    }
                    statusBuilder.ensureMutable();
                    statusBuilder.abo.channels = channelIds;

                    // The four parts are checked in this order and only the first one present is
                    // read; details with none of them, such as an RSS-only subscription, keep just
                    // id, status and channels.
                    if (subscrDetails.getConSubscr() != null) {
                        // connection subscription
                        HCISubscrCon conSubscr = subscrDetails.getConSubscr();
                        // The connection is rebuilt from the server's reconstruction context
                        // string and stored as the interval rule.
                        JourneyRequest journeyRequest = JourneyRequest.parseRequest(conSubscr.getCtxRecon());
                        builder.ensureMutable();
                        builder.abo.intervalRule = journeyRequest;
                        // The parser turns the server's selected weekdays into a boolean array;
                        // monitor flags go through setMonitorFlags rather than a direct field
                        // write.
                        boolean[] weekdays = client.parseWeekdays(conSubscr.getServiceDays().getSelectedWeekdays());
                        builder.ensureMutable();
                        builder.abo.weekdays = weekdays;
                        builder.setMonitorFlags(client.parseMonitorFlags(conSubscr.getMonitorFlags()));
                        if (conSubscr.getHysteresis() != null) {
                            // Hysteresis is applied only when the server sent one, and the same
                            // check appears in each branch that reads it.
                            client.applyHysteresis(builder, conSubscr.getHysteresis());
                        }
                    } else if (subscrDetails.getIntvlSubscr() != null) {
                        // interval subscription
                        HCISubscrIntvl intvlSubscr = subscrDetails.getIntvlSubscr();
                        HciLocationConverter converter = new HciLocationConverter();
                        // Departure, arrival and via locations are all converted with a null
                        // second argument.
                        Location departure = converter.toLocation(intvlSubscr.getDepLoc(), null);
                        Location arrival = converter.toLocation(intvlSubscr.getArrLoc(), null);
                        // The via array always has the configured maximum length; server vias fill
                        // it from index 0, slots past the server's list stay null and server vias
                        // past the maximum are dropped, e.g. a maximum of 3 with one server via
                        // gives [via, null, null].
                        Location[] vias = new Location[ConfigStore.instance.getMaxVias()];
                        for (int i = 0; i < ConfigStore.instance.getMaxVias(); i++) {
                            if (i < intvlSubscr.getViaLocL().size()) {
                                vias[i] = converter.toLocation(intvlSubscr.getViaLocL().get(i), null);
                            }
                        }
                        // The rule's start time combines the service begin date with the
                        // subscription's time of day, and the period is copied unchanged.
                        DateTime time = HciUtils.parseDateTime(intvlSubscr.getServiceDays().getBeginDate(), intvlSubscr.getTime());
                        JourneyRequest journeyRequest = new JourneyRequest(departure, arrival, vias, time);
                        journeyRequest.period = intvlSubscr.getPeriod();
                        List<DelimitedRecord> filters = new ArrayList<>();
                        // Each journey filter is copied into a DelimitedRecord as type, mode,
                        // value, meta and location index, in fields first to fifth, keeping the
                        // server's order.
                        for (HCIJourneyFilter hciFilter : intvlSubscr.getJnyFltrL()) {
                            DelimitedRecord filter = new DelimitedRecord();
                            filter.first = hciFilter.getType().toString();
                            filter.second = hciFilter.getMode().toString();
                            filter.third = hciFilter.getValue();
                            filter.fourth = hciFilter.getMeta();
                            filter.fifth = hciFilter.getLocIdx();
                            filters.add(filter);
                        }
                        journeyRequest.pushJourneyFilters = filters;
                        builder.ensureMutable();
                        builder.abo.intervalRule = journeyRequest;
                        boolean[] weekdays = client.parseWeekdays(intvlSubscr.getServiceDays().getSelectedWeekdays());
                        builder.ensureMutable();
                        builder.abo.weekdays = weekdays;
                        builder.setMonitorFlags(client.parseMonitorFlags(intvlSubscr.getMonitorFlags()));
                        String endDate = intvlSubscr.getServiceDays().getEndDate();
                        String pauseEnd = intvlSubscr.getServiceDays().getPauseEnd();
                        // End date and pause end are optional, and each is stored only when
                        // present.
                        if (endDate != null) {
                            DateTime end = HciUtils.parseDate(endDate);
                            builder.ensureMutable();
                            builder.abo.endDate = end;
                        }
                        if (pauseEnd != null) {
                            // Every "Z" is removed from the pause end before ISO parsing, and the
                            // parsed value is stored as minTime.
                            DateTime pause = DateTime.parseIso(pauseEnd.replace("Z", ""));
                            builder.ensureMutable();
                            builder.abo.minTime = pause;
                        }
                        if (intvlSubscr.getHysteresis() != null) {
                            client.applyHysteresis(builder, intvlSubscr.getHysteresis());
                        }
                    } else if (subscrDetails.getJnySubscr() != null) {
                        // journey subscription
                        HCISubscrJourney jnySubscr = subscrDetails.getJnySubscr();
                        HciLocationConverter converter = new HciLocationConverter();
                        // The journey id is stored as tripId, and the origin and destination stops
                        // come from the journey's departure and arrival locations.
                        String jid = jnySubscr.getJid();
                        builder.ensureMutable();
                        builder.abo.tripId = jid;
                        DateTime departureTime = HciUtils.parseDateTime(jnySubscr.getServiceDays().getBeginDate(), jnySubscr.getDTime());
                        builder.ensureMutable();
                        builder.abo.baseTime = departureTime;
                        Location departure = converter.toLocation(jnySubscr.getDLoc(), null);
                        builder.ensureMutable();
                        builder.abo.originStop = departure;
                        // Both times use the service begin date: the arrival time is built from
                        // that date's day count plus the separately parsed arrival time.
                        DateTime arrivalTime = DateTime.combine(HciUtils.parseDate(jnySubscr.getServiceDays().getBeginDate()).getDosDays(),
                                HciUtils.parseTime(jnySubscr.getATime()));
                        builder.ensureMutable();
                        builder.abo.lastTime = arrivalTime;
                        Location arrival = converter.toLocation(jnySubscr.getALoc(), null);
                        builder.ensureMutable();
                        builder.abo.destinationStop = arrival;
                        boolean[] weekdays = client.parseWeekdays(jnySubscr.getServiceDays().getSelectedWeekdays());
                        builder.ensureMutable();
                        builder.abo.weekdays = weekdays;
                        builder.setMonitorFlags(client.parseMonitorFlags(jnySubscr.getMonitorFlags()));
                        if (jnySubscr.getHysteresis() != null) {
                            client.applyHysteresis(builder, jnySubscr.getHysteresis());
                        }
                    } else if (subscrDetails.getStatSubscr() != null) {
                        // statistics subscription
                        HCISubscrStatistics statSubscr = subscrDetails.getStatSubscr();
                        // A region external id of 0 selects the PID filter path; any other value
                        // is stored as typeCode together with the monitor flags.
                        if (statSubscr.getRegExtId().intValue() == 0) {
                            boolean hasPidFilter = false;
                            for (HCIJourneyFilter filter : statSubscr.getJnyFltrL()) {
                                if (filter.getType() == HCIJourneyFilterType.PID) {
                                    hasPidFilter = true;
                                    break;
                                }
                            }
                            // Without a PID filter, nothing beyond id, status and channels is set
                            // for this subscription.
                            if (hasPidFilter) {
                                HCISubscrDays serviceDays = statSubscr.getServiceDays();
                                if (serviceDays != null) {
                                    String endDate = serviceDays.getEndDate();
                                    if (endDate != null) {
                                        DateTime end = HciUtils.parseDate(endDate);
                                        builder.ensureMutable();
                                        builder.abo.endDate = end;
                                    }
                                    boolean[] weekdays = client.parseWeekdays(serviceDays.getSelectedWeekdays());
                                    builder.ensureMutable();
                                    builder.abo.weekdays = weekdays;
                                    // From and to times are set only when both begin and end time
                                    // exist, and both are parsed with the same fixed date
                                    // argument.
                                    if (serviceDays.getBeginTime() != null && serviceDays.getEndTime() != null) {
                                        DateTime beginTime = HciUtils.parseDateTime("0", serviceDays.getBeginTime());
                                        builder.ensureMutable();
                                        builder.abo.fromTime = beginTime;
                                        DateTime endTime = HciUtils.parseDateTime("0", serviceDays.getEndTime());
                                        builder.ensureMutable();
                                        builder.abo.toTime = endTime;
                                    }
                                }
                                HCIJourneyFilter pidFilter = null;
                                // This loop has no break, so with several PID filters the value of
                                // the last one becomes the interval name, e.g. filters A then B
                                // give B.
                                for (HCIJourneyFilter filter : statSubscr.getJnyFltrL()) {
                                    if (filter.getType() == HCIJourneyFilterType.PID) {
                                        pidFilter = filter;
                                    }
                                }
                                if (pidFilter != null) {
                                    String value = pidFilter.getValue();
                                    builder.ensureMutable();
                                    builder.abo.intervalName = value;
                                }
                            }
                        } else {
                            int regionExtId = statSubscr.getRegExtId();
                            builder.ensureMutable();
                            builder.abo.typeCode = regionExtId;
                            builder.setMonitorFlags(client.parseMonitorFlags(statSubscr.getMonitorFlags()));
                        }
                    }
                }
                // The PushAbo is added once per details frame, whichever branch ran.
                results.add(builder.build());
            }
        }

        // The built PushAbos are copied into a list typed as SubscriptionDetails for the returned
        // SearchResult.
        final List<SubscriptionDetails> alerts = new ArrayList<>(results);

        // The second pass runs over the same result frames, and the validation, logging and
        // per-frame status check run again here as well.
        client.validateResult(result);
        client.logResult(result);
        final List<RssSubscriptionPair> rssAlerts = new ArrayList<>();
        for (HCIServiceResultFrame frame : result.getSvcResL()) {
            HCIServiceResult res = frame.getRes();
            if (res instanceof HCIServiceResult_SubscrDetails) {
                HCIServiceResult_SubscrDetails details = (HCIServiceResult_SubscrDetails) res;
                if (details.getResult().getResultCode() != HCISubscrResultCode.OK) {
                    HciUtils.checkSubscrStatus(details.getResult());
                }
                HCISubscrDetails subscrDetails = details.getDetails();
                // An RSS subscription also received a PushAbo in the first pass, so it appears in
                // both returned lists.
                if (subscrDetails != null && subscrDetails.getRssSubscr() != null) {
                    String rssAddress = subscrDetails.getRssSubscr().getRssAddress();
                    String subscriptionId = subscrDetails.getSubscrId().toString();
                    rssAlerts.add(new RssSubscriptionPair(rssAddress, subscriptionId));
                }
            }
        }

        // The raw result is handed back as well, wrapped in a SubscriptionResult.
        final SubscriptionResult subscriptionResult = new SubscriptionResult(result);
        return new SearchResult(alerts, rssAlerts, subscriptionResult);
    }

    @Override
    public void cancel() {
        // no support
    }
}
