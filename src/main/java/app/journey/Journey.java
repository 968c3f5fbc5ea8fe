/*
 * Wraps one HCI journey together with its shared lookup tables and builds, in the constructor,
 * every view the journey interfaces hand out: the message list, the route stop sequence,
 * operating-day ranges, product name and number ranges, the direction, attribute remarks and one
 * StopInfo2 per stop. Stop ranges are stored as positions in the journey's stop list, which
 * findStopIndexByLocation and findStopIndexByIdx resolve from location and stop references.
 * Progress and the previous stop read the realtime fields when isRealtime holds and the scheduled
 * ones otherwise. All data is present from construction, so load sends no request.
 */
package app.journey;

import app.hci.HciUtils;
import app.config.ConfigStore;
import app.data.Attribute;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.LocationList;
import app.data.MessageContainer;
import app.data.MessageInfo;
import app.data.StopSequence;
import app.data.TimeRange;
import app.listener2.RequestListener2;
import app.wrap.AttributeModel;
import app.wrap.LabeledRange;
import app.wrap.ObservableList;
import app.wrap.RestrictionModel;
import app.http.TaskFactory;
import app.route.convert.RouteConverter;

import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIJourney;
import de.talnolor.hci.model.HCIJourneyRemark;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCIMessage;
import de.talnolor.hci.model.HCIProduct;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;
import de.talnolor.hci.model.HCIServiceDays;

import java.util.ArrayList;
import java.util.List;

public class Journey implements JourneyStops, LocationList {

  public HCIJourney journey;
  public HCICommon common;

  public StopSequence extraInfo;
  public ObservableList<TimeRange> serviceDays;
  public ObservableList<String> productNames;
  public ObservableList<String> productNumbers;
  public ObservableList<String> direction;
  public ObservableList<Attribute> remarks;
  public List<MessageInfo> messages;
  public List<MessageContainer> stops;

  public Journey(
    HCIJourney journey,
    HCICommon common,
    List<HCIMessage> conMessages,
    String fromDate,
    String toDate
  ) {
    this.journey = journey;
    this.common = common;

    this.messages = new ArrayList<MessageInfo>();
    // Connection-level messages go in first and the journey's own follow, so message indexes list
    // the connection's messages before the journey's.
    HciUtils.addMessages(messages, conMessages, common, true, null);
    HciUtils.addMessages(messages, journey.getMsgL(), common, false, null);

    this.extraInfo = new RouteConverter().getJourneyPolylines(common, journey);

    this.serviceDays = new ObservableList<TimeRange>();
    if (journey.getSDaysL().size() > 0) {
      for (int i = 0; i < journey.getSDaysL().size(); i++) {
        HCIServiceDays sday = journey.getSDaysL().get(i);
        // Service-day bounds are location references, turned into stop-list positions; a location
        // that is not on the journey gives -1.
        int fromIdx = findStopIndexByLocation(sday.getFLocX());
        int toIdx = findStopIndexByLocation(sday.getTLocX());

        // A null restriction marks days valid for the whole run: with 5 stops, bounds 0 and 4 give
        // null, while 1 and 4 give a RestrictionModel(1, 4).
        RestrictionModel restriction = fromIdx == 0 && toIdx == this.getStopCount() - 1 ? null : new RestrictionModel(
          fromIdx,
          toIdx,
          null
        );
        this.serviceDays.add(
            new LabeledRange<TimeRange>(
              HciUtils.daysToValidity(sday, fromDate, toDate),
              restriction
            )
          );
      }
    }

    List<HCIJourneyStop> stopL = journey.getStopL();

    this.productNames = new ObservableList<String>();
    this.productNumbers = new ObservableList<String>();
    // Splits the stop list into segments by product: a segment closes at a stop whose departure
    // product differs from the current one, or at the last stop. With 4 stops, starting product 0
    // and stop 2 switching to product 1, this adds (0..2, product 0) and then (2..3, product 1),
    // so neighbouring segments share their boundary stop.
    int lastIdx = 0;
    int prodX = journey.getProdX();
    for (int i = 0; i < stopL.size(); i++) {
      HCIJourneyStop stop = stopL.get(i);
      if (
        (stop.getDProdX() != null && stop.getDProdX() != prodX) ||
        i == stopL.size() - 1
      ) {
        RestrictionModel restriction = new RestrictionModel(lastIdx, i, null);
        this.productNames.add(
            new LabeledRange<String>(
              common.getProdL().get(prodX).getName(),
              restriction
            )
          );
        this.productNumbers.add(
            new LabeledRange<String>(
              common.getProdL().get(prodX).getNumber(),
              restriction
            )
          );
        // At the last stop no segment follows, so the current product is kept.
        if (i != stopL.size() - 1) {
          prodX = stop.getDProdX();
        }
        lastIdx = i;
      }
    }
    // With no stops the loop adds nothing, so the journey's own product is added once, with no
    // range.
    if (stopL.size() == 0) {
      this.productNames.add(common.getProdL().get(prodX).getName());
      this.productNumbers.add(common.getProdL().get(prodX).getNumber());
    }

    this.direction = new ObservableList<String>();
    this.direction.add(journey.getDirTxt());
    this.remarks = new ObservableList<Attribute>();
    for (int i = 0; i < journey.getRemL().size(); i++) {
      HCIJourneyRemark remark = journey.getRemL().get(i);
      HCIRemark r = HciUtils.getOrThrow(common.getRemL(), remark.getRemX());

      if (
        r.getType() == HCIRemarkType.A ||
        (ConfigStore.getInstance().getBoolean("INFOTEXTS_FOR_TRAINS", false) &&
          r.getType() == HCIRemarkType.I)
      ) {
        int fromIdx = findStopIndexByIdx(remark.getFIdx());
        int toIdx = findStopIndexByIdx(remark.getTIdx());
        RestrictionModel restriction = null;
        // Both ends must resolve and must not span the whole stop list; otherwise the remark stays
        // unrestricted (null).
        if (
          fromIdx != -1 &&
          toIdx != -1 &&
          (fromIdx != 0 || toIdx != this.getStopCount() - 1)
        ) {
          // A range of a single stop is stored with an end of -1: from 2 to 2 becomes
          // RestrictionModel(2, -1).
          if (fromIdx == toIdx) toIdx = -1;
          restriction = new RestrictionModel(fromIdx, toIdx, null);
        }

        this.remarks.add(
            new LabeledRange<Attribute>(
              new AttributeModel(r.getCode(), r.getTxtN(), r.getPrio()),
              restriction
            )
          );
      }
    }
    // Built last, after every other field, with one entry per stop from getStop: the first is a
    // departure, the last an arrival, the rest intermediate.
    this.stops = new ArrayList<MessageContainer>();
    for (int i = 0; i < getStopCount(); i++) {
      this.stops.add(getStop(i));
    }
  }

  @Override
  public StopSequence getStopSequence() {
    return this.extraInfo;
  }

  /**
   * Realtime needs both a realtime last-passed stop and a realtime progress of zero or more.
   */
  public final boolean isRealtime() {
    return (
      journey.getLPassStRT() != null && journey.getProcRT().intValue() >= 0
    );
  }

  @Override
  public int getProgress() {
    return isRealtime() ? journey.getProcRT() : journey.getProc();
  }

  @Override
  public boolean isComplete() {
    // Complete once a stop sequence is set, either by the constructor's route conversion or by
    // setStopSequence.
    return this.extraInfo != null;
  }

  @Override
  public int getPreviousStop() {
    HCIJourneyStop lps = isRealtime()
      ? journey.getLPassStRT()
      : journey.getLPassSt();
    // Returns the HCI index of the last passed stop, not a list position, and -1 when there is no
    // such stop or it has no index.
    return lps != null && lps.getIdx() != null ? lps.getIdx() : -1;
  }

  @Override
  public Indexed<String> getNumbers() {
    return this.productNumbers;
  }

  /**
   * Linear search that returns the list position of the first stop at the given location; -1 for
   * null or no match.
   */
  public final int findStopIndexByLocation(Integer locX) {
    if (locX == null) return -1;

    for (int i = 0; i < journey.getStopL().size(); i++) {
      if (locX.equals(journey.getStopL().get(i).getLocX())) return i;
    }

    return -1;
  }

  /**
   * Like findStopIndexByLocation, but matches each stop's own HCI index.
   */
  public final int findStopIndexByIdx(Integer idx) {
    if (idx == null) return -1;

    for (int i = 0; i < journey.getStopL().size(); i++) {
      if (idx.equals(journey.getStopL().get(i).getIdx())) return i;
    }

    return -1;
  }

  @Override
  public Indexed<TimeRange> getOperatingDays() {
    return this.serviceDays;
  }

  @Override
  public Indexed<Attribute> getAttributes() {
    return this.remarks;
  }

  @Override
  public MessageInfo getMessage(int index) {
    return this.messages.get(index);
  }

  @Override
  public int getMessageCount() {
    return this.messages.size();
  }

  @Override
  public int getStopCount() {
    return journey.getStopL().size();
  }

  @Override
  public List<? extends MessageContainer> getItems() {
    return this.stops;
  }

  @Override
  public DateTime getDepartureDate() {
    return HciUtils.parseHciDate(journey.getDate());
  }

  @Override
  public Indexed<String> getNames() {
    return this.productNames;
  }

  @Override
  public Indexed<String> getDirections() {
    return this.direction;
  }

  @Override
  public void setStopSequence(StopSequence extraInfo) {
    this.extraInfo = extraInfo;
  }

  @Override
  public void load(TaskFactory task, RequestListener2 listener) {
    // Sends no request and cancels the listener at once.
    listener.cancel();
  }

  @Override
  public DepartureInfo getStop(int index) {
    // Index 0 is tested first, so in a journey with a single stop that stop becomes a departure,
    // not an arrival.
    if (index == 0) {
      return StopInfo2.departure(
        common,
        journey.getStopL().get(index),
        journey.getApproxDelay()
      );
    } else if (index == getStopCount() - 1) {
      return StopInfo2.arrival(
        common,
        journey.getStopL().get(index),
        journey.getApproxDelay()
      );
    } else {
      return StopInfo2.intermediate(
        common,
        journey.getStopL().get(index),
        journey.getApproxDelay()
      );
    }
  }

  /**
   * Always false: the journey is built from data handed to the constructor.
   */
  public boolean isFromCache() {
    return false;
  }
}
