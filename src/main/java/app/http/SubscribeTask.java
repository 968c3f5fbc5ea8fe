/*
 * Builds and sends one subscription create or update request for a push subscription and returns
 * what the config parser reads from the answer. run resolves the chosen channels from the config's
 * alternative ids and builds one interval, journey, connection or statistics part from the service
 * type. It wraps that part and the channels in a single request frame and sends it through a fresh
 * HciTransport to the caller's HttpRequest target. cancel does not stop a running send; it resets
 * the config's alternatives to the channel loaded for the user.
 */
package app.http;

import android.content.Context;

import app.hci.HciUtils;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.data.PushAboImpl;
import app.request2.HciConfig;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIJourneyFilter;
import de.talnolor.hci.model.HCIJourneyFilterMode;
import de.talnolor.hci.model.HCIJourneyFilterType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_SubscrCreate;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.hci.model.HCISubscrCon;
import de.talnolor.hci.model.HCISubscrDays;
import de.talnolor.hci.model.HCISubscrHysteresisCon;
import de.talnolor.hci.model.HCISubscrIntvl;
import de.talnolor.hci.model.HCISubscrJourney;
import de.talnolor.hci.model.HCISubscrMonitorFlags;
import de.talnolor.hci.model.HCISubscrStatistics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.SneakyThrows;

public final class SubscribeTask implements ServerTask {
    public final Context context;
    public final SubscriptionDetails config;
    /**
     * Sent as the user id of the request and used by cancel to load the user's channel.
     */
    public final String userId;
    public final HttpRequest target;

    public SubscribeTask(Context context, SubscriptionDetails config, String str, HttpRequest subscriptionFilter) {
        this.context = context;
        this.config = config;
        this.userId = str;
        this.target = subscriptionFilter;
    }

    @Override
    @SneakyThrows
    public Object run() {
      // Each resolved channel becomes one HCISubscrChannel further down.
      List<AboData> availableChannels = AppSupport.getChannelsByIds(this.context, this.config.getAlternatives());
      // At most one of these four is set, chosen by the service type, and the others go into the
      // request as null.
      HCISubscrIntvl intervalSubscr = null;
      HCISubscrJourney journeySubscr = null;
      HCISubscrStatistics statSubscr = null;
      HCISubscrCon conSubscr = null;
      HciConfig cfg = AppSupport.createRequestConfig(this.context);
      String user = this.userId;
      SubscriptionDetails connection = this.config;
      // config must be a PushAboImpl; any other SubscriptionDetails fails here with ClassCastException.
      PushAboImpl push = (PushAboImpl) connection;
      this.context.getString(R.string.haf_config_language_key2);
      LinkedList<HCIServiceRequestFrame> linkedList = new LinkedList<>();
      HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
      // The same cfg later builds the HCIRequest and parses the answer, so frame, request and
      // parsing share one configuration.
      frame.setCfg(cfg.createConfig());
      // push types: 1 journey, 2 connection, 3 interval, 4 and 5 statistics
      if (push.getServiceType() == 3) {
        intervalSubscr = new HciUtils.HciSubscription(push).interval;
      } else if (push.getServiceType() == 1) {
        List<HCISubscrMonitorFlags> hciSetting = cfg.getMonitorFlags(push);
        HCISubscrHysteresisCon settingHyst = new HciUtils.HciSubscription(push).hysteresis;
        journeySubscr = new HCISubscrJourney();
        // The journey is identified by the key of its identity, departing from originStop at
        // baseTime.
        journeySubscr.setJid(push.journey.getIdentity().getKey());
        journeySubscr.setDLoc(HciUtils.toHciLocation(push.originStop));
        journeySubscr.setDTime(HciUtils.toHciTime(push.baseTime, true));
        DateTime dateTime = push.lastTime;
        if (dateTime != null) {
          // Arrival is sent as an offset from baseTime rather than as an absolute time; without
          // lastTime no arrival time is set.
          journeySubscr.setATime(HciUtils.toHciTimeOffset(dateTime, push.baseTime, true));
        }
        journeySubscr.setALoc(HciUtils.toHciLocation(push.destinationStop));
        journeySubscr.setMonitorFlags(hciSetting);
        journeySubscr.setHysteresis(settingHyst);
        HCISubscrDays serviceDays = new HCISubscrDays();
        serviceDays.setBeginDate(HciUtils.formatHciDate(push.baseTime));
        // With selected days the range runs from baseTime to getEndTime and the chosen days are
        // listed; otherwise begin and end are both baseTime, a single day.
        if (push.hasSelectedDays()) {
          serviceDays.setEndDate(HciUtils.formatHciDate(push.getEndTime()));
          serviceDays.setSelectedDays(push.getSelectable());
        } else {
          serviceDays.setEndDate(HciUtils.formatHciDate(push.baseTime));
        }
        journeySubscr.setServiceDays(serviceDays);
      } else if (push.getServiceType() == 2) {
        List<HCISubscrMonitorFlags> hciSetting = cfg.getMonitorFlags(push);
        HCISubscrHysteresisCon settingHyst = new HciUtils.HciSubscription(push).hysteresis;
        conSubscr = new HCISubscrCon();
        conSubscr.setCtxRecon(push.connection.getReconstructionKey());
        conSubscr.setMonitorFlags(hciSetting);
        conSubscr.setHysteresis(settingHyst);
        HCISubscrDays serviceDays = new HCISubscrDays();
        // Connection subscriptions date from getValidFrom instead of baseTime, with the same
        // single-day fallback as the journey case.
        serviceDays.setBeginDate(HciUtils.formatHciDate(push.getValidFrom()));
        if (push.hasSelectedDays()) {
          serviceDays.setEndDate(HciUtils.formatHciDate(push.getEndTime()));
          serviceDays.setSelectedDays(push.getSelectable());
        } else {
          serviceDays.setEndDate(HciUtils.formatHciDate(push.getValidFrom()));
        }
        conSubscr.setServiceDays(serviceDays);
      } else if (push.getServiceType() == 4) {
        List<HCISubscrMonitorFlags> hciSetting = cfg.getMonitorFlags(push);
        statSubscr = new HCISubscrStatistics();
        // Type 4 uses typeCode as the region external id, with monitor flags but no service days
        // or hysteresis.
        statSubscr.setRegExtId(push.typeCode);
        statSubscr.setMonitorFlags(hciSetting);
      } else if (push.getServiceType() != 5) {
        throw new IllegalArgumentException("Push Type not Supported");
      } else {
        statSubscr = new HCISubscrStatistics();
        // Type 5 limits statistics to one line through a PID filter in include mode whose value is
        // intervalName.
        HCIJourneyFilter line = new HCIJourneyFilter();
        line.setType(HCIJourneyFilterType.PID);
        line.setMode(HCIJourneyFilterMode.INC);
        line.setValue(push.intervalName);
        statSubscr.getJnyFltrL().add(line);
        HCISubscrDays serviceDays = new HCISubscrDays();
        // Each weekday flag becomes one digit, so flags true, false, true give "101"; the digit
        // count equals the array length.
        StringBuilder weekDays = new StringBuilder(7);
        boolean[] weekdays = push.weekdays;
        int length = weekdays.length;
        for (int i = 0; i < length; i++) {
          weekDays.append(weekdays[i] ? "1" : "0");
        }
        serviceDays.setBeginDate(HciUtils.formatHciDate(new DateTime()));
        serviceDays.setSelectedWeekdays(weekDays.toString());
        if (push.getStartTime() != null) {
          serviceDays.setBeginTime(HciUtils.toHciTime(push.getStartTime(), false));
        }
        if (push.getEndTime() != null) {
          // The end time is sent as an offset from getStartTime, and that start value is passed
          // even when it is null.
          serviceDays.setEndTime(HciUtils.toHciTimeOffset(push.getEndTime(), push.getStartTime(), false));
        }
        statSubscr.setServiceDays(serviceDays);
      }
      ArrayList<HCISubscrChannel> arrayList = new ArrayList<>();
      for (AboData channel : availableChannels) {
        HCISubscrChannel subscrChannel = new HCISubscrChannel();
        // The AboData title is sent as the channel id.
        subscrChannel.setChannelId(channel.getTitle());
        arrayList.add(subscrChannel);
      }
      // No id means a new subscription. Otherwise id holds the numeric subscription id,
      // and Integer.parseInt throws NumberFormatException if it is not numeric.
      if (push.id == null) {
        frame.setMeth(HCIServiceMethod.SUBSCR_CREATE);
        HCIServiceRequest_SubscrCreate create = new HCIServiceRequest_SubscrCreate();
        create.setUserId(user);
        create.setIntvlSubscr(intervalSubscr);
        create.setJnySubscr(journeySubscr);
        create.setConSubscr(conSubscr);
        create.setStatSubscr(statSubscr);
        create.setChannels(arrayList);
        frame.setReq(create);
      } else {
        frame.setMeth(HCIServiceMethod.SUBSCR_UPDATE);
        HCIServiceRequest_SubscrUpdate update = new HCIServiceRequest_SubscrUpdate();
        update.setSubscrId(Integer.parseInt(push.id));
        update.setUserId(user);
        update.setIntvlSubscr(intervalSubscr);
        update.setJnySubscr(journeySubscr);
        update.setConSubscr(conSubscr);
        update.setStatSubscr(statSubscr);
        update.setChannels(arrayList);
        frame.setReq(update);
      }
      // The single frame carries id "0".
      frame.setId("" + 0);
      linkedList.add(frame);
      HCIRequest request = cfg.createRequest();
      request.setSvcReqL(linkedList);
      HciTransport hciTransport = new HciTransport(this.context);
      // Checked exceptions from send or readSubscrResult escape through SneakyThrows; the third
      // send argument is null.
      return cfg.parser.readSubscrResult(hciTransport.send(this.target, request, null));
    }

  @Override
  public void cancel() {
    // Alternatives become at most one entry, the title of the channel loaded for userId, and an
    // empty list if none loads; run resolves alternatives by id and sends titles as channel ids,
    // so the title stands in the id role.
    ArrayList<String> arrayList = new ArrayList<>();
    AboData channel = AppSupport.loadChannel(this.userId);
    if (channel != null) {
      arrayList.add(channel.getTitle());
    }
    this.config.setAlternatives(arrayList);
  }
}
