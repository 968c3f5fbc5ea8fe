/*
 * Holds one stop's arrival and departure data, filled from an HCI journey stop by three factories:
 * departure fills only the departure side, arrival only the arrival side, and intermediate fills
 * both. departureAt and arrivalAt pick one section of a connection and pass its departure or
 * arrival stop on. Each factory resolves the stop's location and sets the platform, times in
 * minutes, cancellation, hidden flags, icon colour and approximate-delay flag for its side. It
 * then adds the location's type A remarks as attributes, appends the stop's messages and copies
 * the time-zone offsets of both sides. The fields are public and the factories write them directly
 * after the constructor.
 */
package app.journey;

import app.hci.HciUtils;
import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.wrap.AttributeModel;
import app.wrap.LabeledRange;
import app.wrap.ObservableList;
import app.route.convert.HciLocationConverter;

import de.talnolor.data.Location;
import de.talnolor.data.Platform;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIConSection;
import de.talnolor.hci.model.HCIConnection;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;

import java.util.ArrayList;
import java.util.List;

public class StopInfo2 implements DepartureInfo {

  public Location location;
  public List<MessageInfo> messages;
  public ObservableList<Attribute> attributes;
  public Platform arrPlatform;
  public Platform depPlatform;
  /**
   * Times are minutes, and -1 means the HCI stop gave no time; icons default to 0.
   */
  public int arrRealTime = -1;
  public int arrSchedTime = -1;
  public int arrIcon = 0;
  public int depRealTime = -1;
  public int depSchedTime = -1;
  public int depIcon = 0;
  public boolean arrHidden;
  public boolean depHidden;
  public boolean depCancelled;
  public boolean arrCancelled;
  public boolean depPlatformChanged;
  public int depTzOffset;
  public int arrTzOffset;
  public boolean additional;
  public boolean depApproxDelay;
  public boolean arrApproxDelay;
  public boolean arrPlatformChanged;
  public Location depLocation;
  public Location arrLocation;

  /**
   * Copies the converted location's messages first, so stop messages that addMessages appends
   * later come after them; attributes start empty for the factories to fill.
   */
  public StopInfo2(HCILocation loc, HCICommon common) {
    HciLocationConverter converter = new HciLocationConverter();
    location = converter.convert(loc, common);
    messages = new ArrayList<MessageInfo>();
    attributes = new ObservableList<Attribute>();
    for (int i = 0; i < location.getMessageCount(); i++) {
      messages.add(location.getMessage(i));
    }
  }

  /**
   * Arrival at section i; the approximate-delay flag comes from the section's journey and is false
   * when the section has none.
   */
  public static StopInfo2 arrivalAt(HCIConnection conn, HCICommon common, int i) {
    HCIConSection cs = conn.getSecL().get(i);
    boolean approxDelay = false;
    if (cs.getJny() != null) {
      approxDelay = cs.getJny().getApproxDelay();
    }
    return StopInfo2.arrival(common, cs.getArr(), approxDelay);
  }

  /**
   * Departure from section i, with the same approximate-delay rule as arrivalAt.
   */
  public static StopInfo2 departureAt(HCIConnection journey, HCICommon common, int i) {
    HCIConSection cs = journey.getSecL().get(i);
    boolean approxDelay = false;
    if (cs.getJny() != null) {
      approxDelay = cs.getJny().getApproxDelay();
    }
    return StopInfo2.departure(common, cs.getDep(), approxDelay);
  }

  public static StopInfo2 intermediate(
    HCICommon common,
    HCIJourneyStop stop,
    boolean approxDelay
  ) {
    HCILocation loc = HciUtils.getOrThrow(common.getLocL(), stop.getLocX());

    // Both platform forms are converted; which one is kept depends on the platform-change flag
    // below.
    Platform depPlatSched = HciUtils.toPlatform(stop.getDPltfS());
    Platform depPlat = HciUtils.toPlatform(stop.getDPltfR());
    // Times are optional, so each one becomes minutes through hciTimeToMinutes, or -1 when absent.
    int depTimeSched = stop.getDTimeS() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeS()) : -1;
    int depTime = stop.getDTimeR() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeR()) : -1;
    boolean depCancelled = stop.getDCncl();

    StopInfo2 result = new StopInfo2(loc, common);
    result.depApproxDelay = approxDelay;
    boolean isCh = stop.getDPlatfCh();
    result.depPlatformChanged = isCh;
    // The realtime platform is used when the platform is flagged as changed or no scheduled one
    // exists; scheduled 3, realtime 4 and no change flag keep 3.
    if (isCh || depPlatSched == null) {
      result.depPlatform = depPlat;
    } else {
      result.depPlatform = depPlatSched;
    }
    result.depRealTime = depTime;
    result.depSchedTime = depTimeSched;
    result.depCancelled = depCancelled;
    result.additional = stop.getIsAdd();

    result.depIcon = HciUtils.getIconForegroundColor(common, stop.getDIconRX());


    result.depHidden = stop.getDHide();

    Platform arrPlatSched = HciUtils.toPlatform(stop.getAPltfS());
    Platform arrPlat = HciUtils.toPlatform(stop.getAPltfR());
    int arrTimeSched = stop.getATimeS() != null ? HciUtils.hciTimeToMinutes(stop.getATimeS()) : -1;
    int arrTime = stop.getATimeR() != null ? HciUtils.hciTimeToMinutes(stop.getATimeR()) : -1;
    boolean arrCancelled = stop.getACncl();
    result.arrApproxDelay = approxDelay;
    isCh = stop.getAPlatfCh();
    result.arrPlatformChanged = isCh;
    if (isCh || arrPlatSched == null) {
      result.arrPlatform = arrPlat;
    } else {
      result.arrPlatform = arrPlatSched;
    }
    result.arrRealTime = arrTime;
    result.arrSchedTime = arrTimeSched;
    result.arrCancelled = arrCancelled;
    result.additional = stop.getIsAdd();

    result.arrIcon = HciUtils.getIconForegroundColor(common, stop.getAIconRX());

    result.arrHidden = stop.getAHide();

    // Only the location's type A remarks become attributes, each with no range, added straight
    // into the list's items.
    for (Integer remRef : loc.getRRefL()) {
      HCIRemark r = common.getRemL().get(remRef);
      if (r.getType() == HCIRemarkType.A) {
        result.attributes.items.add(
          new LabeledRange<Attribute>(
            new AttributeModel(r.getCode(), r.getTxtN(), r.getPrio()),
            null
          )
        );
      }
    }
    // Runs after the location messages are copied, so the stop's messages follow them.
    addMessages(result, stop, common);

    // Offsets default to 0 when absent and are copied for both sides, even though only one side's
    // times were set in the single-sided factories.
    result.depTzOffset = stop.getDTZOffset() != null ? stop.getDTZOffset() : 0;
    result.arrTzOffset = stop.getATZOffset() != null ? stop.getATZOffset() : 0;

    return result;
  }

  public static StopInfo2 arrival(
    HCICommon common,
    HCIJourneyStop stop,
    boolean approxDelay
  ) {
    HCILocation loc = HciUtils.getOrThrow(common.getLocL(), stop.getLocX());

    Platform schedPlat = HciUtils.toPlatform(stop.getAPltfS());
    Platform realPlat = HciUtils.toPlatform(stop.getAPltfR());
    int timeSched = stop.getATimeS() != null ? HciUtils.hciTimeToMinutes(stop.getATimeS()) : -1;
    int time = stop.getATimeR() != null ? HciUtils.hciTimeToMinutes(stop.getATimeR()) : -1;
    boolean cancelled = stop.getACncl();

    StopInfo2 result = new StopInfo2(loc, common);
    result.arrApproxDelay = approxDelay;
    boolean isCh = stop.getAPlatfCh();
    result.arrPlatformChanged = isCh;
    if (isCh || schedPlat == null) {
      result.arrPlatform = realPlat;
    } else {
      result.arrPlatform = schedPlat;
    }
    result.arrRealTime = time;
    result.arrSchedTime = timeSched;
    result.arrCancelled = cancelled;
    result.additional = stop.getIsAdd();

    result.arrIcon = HciUtils.getIconForegroundColor(common, stop.getAIconRX());

    result.arrHidden = stop.getAHide();

    // A separate arrival location is converted only when the stop references one, and is given
    // type 102.
    if (stop.getALocX() != null) {
      result.arrLocation = new HciLocationConverter()
        .convert(common.getLocL().get(stop.getALocX()), common);
      result.arrLocation.setType(102);
    }

    for (Integer remRef : loc.getRRefL()) {
      HCIRemark r = common.getRemL().get(remRef);
      if (r.getType() == HCIRemarkType.A) {
        result.attributes.items.add(
          new LabeledRange<Attribute>(
            new AttributeModel(r.getCode(), r.getTxtN(), r.getPrio()),
            null
          )
        );
      }
    }
    addMessages(result, stop, common);

    result.depTzOffset = stop.getDTZOffset() != null ? stop.getDTZOffset() : 0;
    result.arrTzOffset = stop.getATZOffset() != null ? stop.getATZOffset() : 0;

    return result;
  }

  public static StopInfo2 departure(
    HCICommon common,
    HCIJourneyStop stop,
    boolean approxDelay
  ) {
    HCILocation loc = HciUtils.getOrThrow(common.getLocL(), stop.getLocX());

    Platform schedPlat = HciUtils.toPlatform(stop.getDPltfS());
    Platform realPlat = HciUtils.toPlatform(stop.getDPltfR());
    int timeSched = stop.getDTimeS() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeS()) : -1;
    int time = stop.getDTimeR() != null ? HciUtils.hciTimeToMinutes(stop.getDTimeR()) : -1;
    boolean cancelled = stop.getDCncl();

    StopInfo2 result = new StopInfo2(loc, common);
    result.depApproxDelay = approxDelay;
    boolean isCh = stop.getDPlatfCh();
    result.depPlatformChanged = isCh;
    if (isCh || schedPlat == null) {
      result.depPlatform = realPlat;
    } else {
      result.depPlatform = schedPlat;
    }
    result.depRealTime = time;
    result.depSchedTime = timeSched;
    result.depCancelled = cancelled;
    result.additional = stop.getIsAdd();

    result.depIcon = HciUtils.getIconForegroundColor(common, stop.getDIconRX());


    result.depHidden = stop.getDHide();

    // Departure counterpart of the arrival-location step, also given type 102.
    if (stop.getDLocX() != null) {
      result.depLocation = new HciLocationConverter()
        .convert(common.getLocL().get(stop.getDLocX()), common);
      result.depLocation.setType(102);
    }

    for (Integer remRef : loc.getRRefL()) {
      HCIRemark r = common.getRemL().get(remRef);
      if (r.getType() == HCIRemarkType.A) {
        result.attributes.items.add(
          new LabeledRange<Attribute>(
            new AttributeModel(r.getCode(), r.getTxtN(), r.getPrio()),
            null
          )
        );
      }
    }
    addMessages(result, stop, common);

    result.depTzOffset = stop.getDTZOffset() != null ? stop.getDTZOffset() : 0;
    result.arrTzOffset = stop.getATZOffset() != null ? stop.getATZOffset() : 0;

    return result;
  }

  /**
   * Appends the stop's HCI messages, passing the location name and the stop index negated (index 3
   * gives -3), or 0 when the stop has no index.
   */
  public static void addMessages(
    StopInfo2 stop,
    HCIJourneyStop hciStop,
    HCICommon common
  ) {
    HciUtils.addHciMessages(
      stop.messages,
      hciStop.getMsgL(),
      common,
      false,
      stop.location.getName(),
      hciStop.getIdx() != null ? -hciStop.getIdx() : 0
    );
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public MessageInfo getMessage(int index) {
    return messages.get(index);
  }

  @Override
  public Indexed<Attribute> getAttributes() {
    return attributes;
  }

  @Override
  public boolean isArrivalTimeHidden() {
    return arrHidden;
  }

  @Override
  public int getMessageCount() {
    return messages.size();
  }

  @Override
  public Platform getArrivalPlatform() {
    return arrPlatform;
  }

  @Override
  public boolean isArrivalCancelled() {
    return arrCancelled;
  }

  @Override
  public int getArrivalTimezoneOffset() {
    return arrTzOffset;
  }

  /**
   * Foreground colour of the arrival icon, 0 when none was resolved.
   */
  public int getArrivalIcon() {
    return arrIcon;
  }

  @Override
  public int getArrivalRealtime() {
    return arrRealTime;
  }

  @Override
  public int getArrivalTime() {
    return arrSchedTime;
  }

  @Override
  public Platform getDeparturePlatform() {
    return depPlatform;
  }

  @Override
  public boolean isDepartureCancelled() {
    return depCancelled;
  }

  @Override
  public int getDepartureTimezoneOffset() {
    return depTzOffset;
  }

  @Override
  public int getDepartureTime() {
    return depSchedTime;
  }

  /**
   * Foreground colour of the departure icon, 0 when none was resolved.
   */
  public int getDepartureIcon() {
    return depIcon;
  }

  @Override
  public int getDepartureRealtime() {
    return this.depRealTime;
  }

  @Override
  public boolean isAdditionalStop() {
    return additional;
  }

  /**
   * This reports the departure-side flag. isArrivalApproxDelay reports the arrival-side flag.
   */
  @Override
  public boolean isDepartureApproxDelay() {
    return depApproxDelay;
  }

  @Override
  public boolean isArrivalApproxDelay() {
    return arrApproxDelay;
  }

  @Override
  public boolean isDeparturePlatformChanged() {
    return depPlatformChanged;
  }

  @Override
  public boolean isArrivalPlatformChanged() {
    return arrPlatformChanged;
  }

  @Override
  public boolean isDepartureTimeHidden() {
    return depHidden;
  }
}
