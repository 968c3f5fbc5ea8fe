/*
 * Holds one stop of a section, with an arrival side and a departure side. buildDeparture fills
 * only the departure side and buildArrival only the arrival side. The unfilled side keeps Java
 * defaults: null platforms, 0 times and false flags. Departure.getStop fills both sides for
 * intermediate stops.
 */
package app.connection.raw;

import app.data.Attribute;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.wrap.ObservableList;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.PlatformType;
import de.talnolor.data.Location;
import de.talnolor.data.Platform;

import java.util.Hashtable;

public class StopLocation
implements DepartureInfo {
  /**
   * Stops from the offline plan carry no capacity and no messages.
   */
  @Override
  public int getCapacity() {
	  return 0;
  }
  
  @Override
  public MessageInfo getMessage(int index) {
	  return null;
  }
  
  @Override
  public int getMessageCount() {
	  return 0;
  }
  
  public Location location;
  /**
   * delay and infoCode hold the arrival's realtime and planned times, and otherDelay and code hold
   * the departure's. Realtime values are -1 when they are not available.
   */
  public int delay;
  public int otherDelay;
  public int infoCode;
  public int code;
  public Platform platform;
  public Platform otherPlatform;
  public boolean platformChanged;
  public boolean otherPlatformChanged;
  public boolean approxDelay;
  public boolean approxDelayOther;
  
  /**
   * Expects a non-null string, trims it and strips the first prefix that matches. Example: " Gleis
   * 7" gives "7" and "Voie 2b" gives "2b".
   */
  public static String normalizePlatform(String platform) {
    String[] prefixes = new String[]{"Pl. ", "Gl. ", "Gleis ", "Voie ", "Bin. ", "Per. "};
    platform = platform.trim();
    for (String prefix : prefixes) {
      if (platform.startsWith(prefix)) {
        return platform.substring(prefix.length());
      }
    }
    return platform;
  }

  public static StopLocation buildDeparture(BinaryPlanReader reader, int idx, int idx2, int baseOffset) {
    Hashtable<String, String> tbl = reader.readTableByIndex(idx, idx2);
    // location records are 14 bytes wide: name at +0, id at +2, coordinates at +6 and +10
    int locidx = reader.readShortAt(idx, idx2, 2);
    String name = reader.readString(reader.readUShort(reader.readInt(54) + locidx * 14 + 0));
    locidx = reader.readShortAt(idx, idx2, 2);
    int id = reader.readInt(reader.readInt(54) + locidx * 14 + 2);
    locidx = reader.readShortAt(idx, idx2, 2);
    int coordIdx = reader.readInt(54) + locidx * 14;
    int x = reader.readInt(coordIdx + 6);
    int y = reader.readInt(coordIdx + 10);

    String plannedPlatform;
    // A planned platform is read only when the short at section offset 8 equals 2; the departure
    // string is then at offset 12, the arrival string at 14.
    if (reader.readShortAt(idx, idx2, 8) == 2) {
      plannedPlatform = reader.readStringAt(idx, idx2, 12);
    } else {
      plannedPlatform = "";
    }
    String departurePlatform;
    // Without reader availability the realtime platform equals the planned one, so
    // otherPlatformChanged ends up false.
    if (reader.isAvailable()) {
      departurePlatform = reader.readString(reader.readUShort(reader.getRecordWidth() + baseOffset + reader.getEntrySize() * idx2 + 4));
    } else {
      departurePlatform = plannedPlatform;
    }
    boolean approxTimes = tbl != null && "1".equals(tbl.get("approxDelay"));
    int plannedTime = reader.readShortAt(idx, idx2, 0);
    int realtime = reader.readUShort(baseOffset + reader.getRecordWidth() + idx2 * reader.getEntrySize() + 0);
    // Both 65535 and an unavailable reader give -1.
    int realtimeValue = !reader.isAvailable() || realtime == 65535 ? -1 : realtime;
    StopLocation e = new StopLocation(name, id, x, y);
    e.approxDelayOther = approxTimes;
    e.otherPlatform = new Platform(normalizePlatform(plannedPlatform), TalnolorDataTypes.PlatformType.UNKNOWN);
    // The raw strings are compared, not the normalized ones.
    e.otherPlatformChanged = !"---".equals(departurePlatform) && !departurePlatform.equals(plannedPlatform);
    e.otherDelay = realtimeValue;
    e.code = plannedTime;
    return e;
  }

  public static StopLocation buildArrival(BinaryPlanReader reader, int idx, int idx2, int baseOffset) {
    reader.readUShort(idx * 12 + 74 + 6);
    Hashtable<String, String> tbl = reader.readTableByIndex(idx, idx2);
    int arridx = reader.readShortAt(idx, idx2, 6);
    String name = reader.readString(reader.readUShort(reader.readInt(54) + arridx * 14 + 0));
    arridx = reader.readShortAt(idx, idx2, 6);
    int id = reader.readInt(reader.readInt(54) + arridx * 14 + 2);
    arridx = reader.readShortAt(idx, idx2, 6);
    int coordIdx = reader.readInt(54) + arridx * 14;
    int x = reader.readInt(coordIdx + 6);
    int y = reader.readInt(coordIdx + 10);

    String plannedPlatform;
    if (reader.readShortAt(idx, idx2, 8) == 2) {
      plannedPlatform = reader.readStringAt(idx, idx2, 14);
    } else {
      plannedPlatform = "";
    }
    String arrivalPlatform;
    if (reader.isAvailable()) {
      arrivalPlatform = reader.readString(reader.readUShort(reader.getRecordWidth() + baseOffset + reader.getEntrySize() * idx2 + 6));
    } else {
      arrivalPlatform = plannedPlatform;
    }
    boolean approxTimes = tbl != null && "1".equals(tbl.get("approxDelay"));
    int plannedTime = reader.readShortAt(idx, idx2, 4);
    int realtime = reader.readUShort(baseOffset + reader.getRecordWidth() + idx2 * reader.getEntrySize() + 2);
    int realtimeValue = !reader.isAvailable() || realtime == 65535 ? -1 : realtime;
    StopLocation e = new StopLocation(name, id, x, y);
    e.approxDelay = approxTimes;
    e.platform = new Platform(normalizePlatform(plannedPlatform), TalnolorDataTypes.PlatformType.UNKNOWN);
    // Same test as on the departure side. Example: planned "4" and realtime "4a" give true, while
    // realtime "---" gives false.
    e.platformChanged = !"---".equals(arrivalPlatform) && !arrivalPlatform.equals(plannedPlatform);
    e.delay = realtimeValue;
    e.infoCode = plannedTime;
    return e;
  }

  public StopLocation(String name, int id, int xCoord, int yCoord) {
    this.location = new Location(name, id, xCoord, yCoord);
    // A station id of 0 marks the location as an address.
    if (id == 0) {
      this.location.setType(Location.TYP_ADRESSE);
    }
  }

  @Override
  public boolean isDepartureApproxDelay() {
	  return approxDelayOther;
  }
  
  @Override
  public boolean isDeparturePlatformChanged() {
	  return otherPlatformChanged;
  }
  
  @Override
  public boolean isArrivalPlatformChanged() {
	  return platformChanged;
  }
  
  @Override
  public Location getLocation() {
    return this.location;
  }
 
  public boolean isReserved() {
    return false;
  }

  public boolean isSkipped() {
    return false;
  }

  @Override
  public int getArrivalRealtime() {
    return this.delay;
  }

  @Override
  public int getDepartureRealtime() {
    return this.otherDelay;
  }

  @Override
  public int getArrivalTime() {
    return this.infoCode;
  }

  @Override
  public int getDepartureTime() {
    return this.code;
  }
  
  @Override
  public Platform getDeparturePlatform() {
    return this.otherPlatform;
  }
  
  @Override
  public Platform getArrivalPlatform() {
    return this.platform;
  }

  @Override
  public Indexed<Attribute> getAttributes() {
    return new ObservableList<>();
  }

  @Override
  public boolean isArrivalApproxDelay() {
    return this.approxDelay;
  }
 
  public boolean isTerminal() {
    return false;
  }

  public boolean isExit() {
    return false;
  }

  public int getSequenceNumber() {
    return 0;
  }

  public int getLevel() {
    return 0;
  }

  public int getPosition() {
    return 0;
  }

  public boolean isHidden() {
    return false;
  }

  /** The offline plan gives local times only. */
  @Override
  public int getArrivalTimezoneOffset() {
    return 0;
  }

  @Override
  public int getDepartureTimezoneOffset() {
    return 0;
  }

  /** The offline plan marks no cancelled, hidden or added stops. */
  @Override
  public boolean isArrivalCancelled() {
    return false;
  }

  @Override
  public boolean isDepartureCancelled() {
    return false;
  }

  @Override
  public boolean isArrivalTimeHidden() {
    // Follows isHidden, which always returns false.
    return isHidden();
  }

  @Override
  public boolean isDepartureTimeHidden() {
    return isHidden();
  }

  @Override
  public boolean isAdditionalStop() {
    return false;
  }
}
