/*
 * Reads one section of a connection from a binary offline timetable through BinaryPlanReader and
 * presents it as a Journey. Apart from the message list read in the constructor and the objects
 * handed to the setters, the getters re-read the reader on each call, using offsets built from
 * connectionIndex, sectionIndex and baseOffset. The reader must therefore stay usable for as long
 * as this object is. Static section data comes from readShortAt and readTableByIndex. Realtime
 * times, platforms and status come from the section's entry at baseOffset + getRecordWidth() +
 * sectionIndex * getEntrySize(). Intermediate stops come from the extra entries at
 * getDataOffset(), while StopLocation builds the two end stops.
 */
package app.connection.raw;

import app.data.Attribute;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Indexed;
import app.data.Journey;
import app.data.Labeled;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.SimpleLine;
import app.data.StopSequence;
import app.data.Stops;
import app.data.TimeRange;
import app.data.Trip;
import app.hci.HciUtils;
import app.http.TaskFactory;
import app.listener2.RequestListener2;
import app.request.RequestResult;
import app.util2.IconKeyProvider;
import app.wrap.LabeledRange;
import app.wrap.LocationRefModel;
import app.wrap.ObservableList;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.LineStyle;
import de.talnolor.data.TalnolorDataTypes.PlatformType;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.data.Platform;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Departure implements Journey {
  public BinaryPlanReader reader;
  public int connectionIndex;
  public int sectionIndex;
  /**
   * Set to true by LoadingCallback.cancel and back to false when a result arrives; isCancelled
   * reports it.
   */
  public boolean cancelled = false;
  /**
   * Day number for DateTime.fromDosDays; the default -1 makes getDepartureDate search the
   * connection's day bits instead.
   */
  public int dosDays = -1;
  /**
   * Read once in the constructor; getMessage indexes this list, so an index outside 0..size()-1
   * throws.
   */
  public List<MessageInfo> messages;
  public int baseOffset;
  public StopSequence stopSequence;
  public Labeled labeled;
  public JourneyStops connectionList;
  public final IconKeyProvider iconKeyProvider;

  public Departure(BinaryPlanReader reader, int connectionIndex, int sectionIndex, int baseOffset, IconKeyProvider iconKeyProvider) {
    this.reader = reader;
    this.connectionIndex = connectionIndex;
    this.sectionIndex = sectionIndex;
    this.baseOffset = baseOffset;
    this.iconKeyProvider = iconKeyProvider;
    this.messages = HciUtils.readMessages(reader, connectionIndex, sectionIndex);
  }

  /**
   * Trims the text and removes at most one leading "Dir. " or "nach ", checked in that order; null
   * stays null. Example: "  nach Bonn " becomes "Bonn".
   */
  public static String stripPrefix(String direction) {
    if (direction == null) {
      return null;
    }
    direction = direction.trim();
    String[] prefixes = {"Dir. ", "nach "};
    for (String prefix : prefixes) {
      if (direction.startsWith(prefix)) {
        return direction.substring(prefix.length());
      }
    }
    return direction;
  }

  @Override
  public StopSequence getStopSequence() {
    return this.stopSequence;
  }

  public boolean hasSectionData() {
    return this.reader.getExtraSize() > 0;
  }

  @Override
  public JourneyStops getConnectionList() {
    return this.connectionList;
  }

  public boolean hasStopSequence() {
    return this.stopSequence != null;
  }

  @Override
  public List<String> getNotes() {
    return new ArrayList<>();
  }

  @Override
  public String getAdmin() {
    // Unlike getProperty, this returns the untrimmed table value, which is null when the key or
    // the table is missing.
    Hashtable<String, String> table = this.reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    if (table != null) {
      return table.get("AdminCode");
    }
    return null;
  }

  @Override
  public int getProductClass() {
    // Only in version 6 or later plans is the short at section offset 16 read as an attribute
    // index; older plans give 0.
    if (this.reader.isVersion6OrLater()) {
      int attrIndex = this.reader.readShortAt(this.connectionIndex, this.sectionIndex, 16);
      try {
        return Integer.parseInt(this.reader.getValueForKey(attrIndex, "Class"));
      } catch (Exception unused) {
        return 0;
      }
    }
    return 0;
  }

  @Override
  public String getCategory() {
    return getProperty("Category");
  }

  @Override
  public Identity getIdentity() {
    return new LocationRefModel(Identity.Kind.UNKNOWN, null, this.getDepartureStop(), this.getDepartureDate());
  }

  @Override
  public boolean isCancelled() {
    return this.cancelled;
  }

  @Override
  public String getLine() {
    return this.getProperty("Line");
  }

  @Override
  public String getShortName() {
    return this.getName();
  }

  @Override
  public String getLineId() {
    return this.getProperty("Line");
  }

  @Override
  public Indexed<String> getNumbers() {
    ObservableList<String> list = new ObservableList<>();
    list.add(this.getProperty("Number"));
    return list;
  }

  @Override
  public String getNumber() {
    return this.getProperty("Number");
  }

  /**
   * Index 0 is the departure stop and getStopCount() - 1 is the arrival stop. Indexes in
   * between are read from the per-stop extra entries, which only exist when getExtraSize() > 0.
   */
  @Override
  public DepartureInfo getStop(int idx) {
    if (idx == 0) {
      return StopLocation.buildDeparture(this.reader, this.connectionIndex, this.sectionIndex, this.baseOffset);
    }
    if (idx == this.getStopCount() - 1) {
      return StopLocation.buildArrival(this.reader, this.connectionIndex, this.sectionIndex, this.baseOffset);
    }
    BinaryPlanReader reader = this.reader;
    // Intermediate entries are numbered from 0. Example: with 3 stored intermediates,
    // getStopCount() is 5, and idx 1 to 3 read entries 0 to 2.
    int stopIdx = idx - 1;
    // location records are 14 bytes wide: name at +0, id at +2, coordinates at +6 and +10
    int locationIdx = reader.readIndex(this.baseOffset, this.sectionIndex, stopIdx);
    // The int at plan offset 54 is the base to which locationIdx * 14 is added to reach the
    // record.
    String name = reader.readString(reader.readUShort(reader.readInt(54) + locationIdx * 14 + 0));
    locationIdx = reader.readIndex(this.baseOffset, this.sectionIndex, stopIdx);
    int stationId = reader.readInt(reader.readInt(54) + locationIdx * 14 + 2);
    locationIdx = reader.readIndex(this.baseOffset, this.sectionIndex, stopIdx);
    int coordIdx = reader.readInt(54) + locationIdx * 14;
    int x = reader.readInt(coordIdx + 6);
    int y = reader.readInt(coordIdx + 10);

    // stop entries hold planned values at +0 and realtime values at +12
    int firstEntry = reader.readUShort(this.baseOffset + reader.getRecordWidth() + reader.getEntrySize() * this.sectionIndex + 12);
    int dataOffset = reader.getDataOffset();
    // firstEntry, read at offset 12 of the section's entry, numbers the first intermediate entry,
    // so stop idx uses entry firstEntry + idx - 1. Example: firstEntry 40 and idx 2 read entry 41.
    int index = firstEntry + stopIdx;
    // Within each half of an extra entry, the departure time is at +0, the arrival time at +2, the
    // departure platform at +4 and the arrival platform at +6.
    String plannedDepPlatform = reader.readString(reader.readUShort(dataOffset + reader.getExtraSize() * index + 0 + 4));
    String realtimeDepPlatform = reader.readString(reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 12 + 4));
    String plannedArrPlatform = reader.readString(reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 0 + 6));
    String realtimeArrPlatform = reader.readString(reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 12 + 6));

    Hashtable<String, String> table = reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    boolean approxDelay;
    if (table != null && "1".equals(table.get("approxDelay"))) {
      approxDelay = true;
    } else {
      approxDelay = false;
    }

    int value = reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 0 + 2);
    // 65535 is read as -1; the realtime values also become -1 when reader.isAvailable() is false.
    int plannedArrival = value == 65535 ? -1 : value;
    value = reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 12 + 2);
    int realtimeArrival = !reader.isAvailable() || value == 65535 ? -1 : value;
    value = reader.readUShort(reader.getDataOffset() + reader.getExtraSize() * index + 0 + 0);
    int plannedDeparture = value == 65535 ? -1 : value;
    value = reader.readUShort(reader.getDataOffset() + index * reader.getExtraSize() + 12 + 0);
    int realtimeDeparture = reader.isAvailable() && value != 65535 ? value : -1;

    StopLocation stopLocation = new StopLocation(name, stationId, x, y);
    stopLocation.approxDelay = approxDelay;
    stopLocation.platform = new Platform(StopLocation.normalizePlatform(plannedArrPlatform), TalnolorDataTypes.PlatformType.UNKNOWN);
    // A change needs realtime availability, a realtime platform other than "---", and a raw string
    // that differs from the planned one. Example: planned "5" and realtime "6" give true.
    stopLocation.platformChanged = reader.isAvailable() && !"---".equals(realtimeArrPlatform) && !realtimeArrPlatform.equals(plannedArrPlatform);
    stopLocation.delay = realtimeArrival;
    stopLocation.infoCode = plannedArrival;

    stopLocation.approxDelayOther = approxDelay;
    stopLocation.otherPlatform = new Platform(StopLocation.normalizePlatform(plannedDepPlatform), TalnolorDataTypes.PlatformType.UNKNOWN);
    stopLocation.otherPlatformChanged = reader.isAvailable() && !"---".equals(realtimeDepPlatform) && !realtimeDepPlatform.equals(plannedDepPlatform);
    stopLocation.otherDelay = realtimeDeparture;
    stopLocation.code = plannedDeparture;
    return stopLocation;
  }

  /**
   * Never returns null: a missing table, a missing key or a blank value all give "", and other
   * values come back trimmed.
   */
  public final String getProperty(String key) {
    Hashtable<String, String> table = this.reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    if (table != null) {
      String val = table.get(key);
      if (val != null && !val.trim().equals("")) {
        return val.trim();
      }
    }
    return "";
  }

  /**
   * The int at connectionIndex * 12 + 76 gives the connection's offset. Sections follow from
   * offset + 74 with a stride of 20 bytes, and fieldOffset selects a string index inside the
   * section. Callers pass 10 for the name and 16 for the direction.
   */
  public final String getStringField(int fieldOffset) {
    BinaryPlanReader reader = this.reader;
    int xIdx = this.connectionIndex;
    int offset = reader.readInt(xIdx * 12 + 74 + 2);
    reader = this.reader;
    int sectionIdx = this.sectionIndex;
    int strIdx = reader.readUShort(offset + 74 + sectionIdx * 20 + fieldOffset);
    return this.reader.readString(strIdx);
  }

  @Override
  public LineKey getLineKey() {
    Hashtable<String, String> table = this.reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    // An Icon key in the table wins even when its value is blank; only a missing key falls back to
    // the provider.
    String iconKey = table != null && table.containsKey("Icon") ? table.get("Icon") : iconKeyProvider.getIconKey(this);
    String line = this.getProperty("Line");
    // The label falls back from Line to Category to the name; getProperty gives "" rather than
    // null, so length checks suffice. Example: a blank Line and Category "Bus" give "Bus".
    if (line.length() == 0) {
      line = this.getProperty("Category");
    }
    if (line.length() == 0) {
      line = this.getName();
    }
    return new SimpleLine(iconKey, line, this.getName(), TalnolorDataTypes.LineStyle.SOLID);
  }

  @Override
  public Indexed<Attribute> getAttributes() {
    return new ReaderAttributeList(this.reader, this.connectionIndex, this.sectionIndex);
  }

  @Override
  public MessageInfo getMessage(int idx) {
    return this.messages.get(idx);
  }

  @Override
  public int getMessageCount() {
    return this.messages.size();
  }

  @Override
  public String getName() {
    // Trims field 10, then deletes one character at the first double space until none is left,
    // which shrinks every run of spaces to one. Example: "ICE   72" becomes "ICE 72".
    StringBuilder sb = new StringBuilder(this.getStringField(10).trim());
    int idx;
    while ((idx = sb.toString().indexOf("  ")) != -1) {
      sb.deleteCharAt(idx);
    }
    return sb.toString().trim();
  }

  @Override
  public String getOperator() {
    Hashtable<String, String> table = this.reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    if (table != null) {
      return table.get("Operator");
    }
    return null;
  }

  @Override
  public TalnolorDataTypes.ChangeRating getChangeRating() {
    if (!this.reader.isAvailable()) {
      return TalnolorDataTypes.ChangeRating.NO_INFO;
    }
    int statusOffset = this.baseOffset + this.reader.getRecordWidth() + this.sectionIndex * this.reader.getEntrySize() + 8;
    // Only the low three bits of the int at entry offset +8 count: 1, 2, 4 and 5 map to a rating,
    // and 0, 3, 6 and 7 give NO_INFO. Example: 0x0D masks to 5, which is GUARANTEED.
    int status = this.reader.readInt(statusOffset) & 7;
    switch (status) {
      case 1: {
        return TalnolorDataTypes.ChangeRating.IMPOSSIBLE;
      }
      case 2: {
        return TalnolorDataTypes.ChangeRating.UNLIKELY;
      }
      case 4: {
        return TalnolorDataTypes.ChangeRating.REACHABLE;
      }
      case 5: {
        return TalnolorDataTypes.ChangeRating.GUARANTEED;
      }
    }
    return TalnolorDataTypes.ChangeRating.NO_INFO;
  }

  @Override
  public int getStopCount() {
    int sectionCount;
    // The ushort at entry offset +14 counts the intermediate stops, and the end stops add 2, so a
    // plan without extra entries reports 2.
    if (this.reader.getExtraSize() > 0) {
      int offset = this.baseOffset + this.reader.getRecordWidth() + this.sectionIndex * this.reader.getEntrySize() + 14;
      sectionCount = this.reader.readUShort(offset);
      sectionCount += 2;
    } else {
      sectionCount = 2;
    }
    return sectionCount;
  }

  @Override
  public int getDuration() {
    BinaryPlanReader reader = this.reader;
    int xIdx = this.connectionIndex;
    int offset = this.sectionIndex;
    // Reads the times at section offsets 4 and 0 and passes them to HciUtils.minutesBetween with
    // the arrival first.
    int arr = reader.readShortAt(xIdx, offset, 4);
    reader = this.reader;
    xIdx = this.connectionIndex;
    offset = this.sectionIndex;
    int dep = reader.readShortAt(xIdx, offset, 0);
    return HciUtils.minutesBetween(arr, dep);
  }

  @Override
  public DateTime getDepartureDate() {
    DateTime dateTime;
    // With no day set, the ushorts at 40 and 42 bound an inclusive day range, and the first day
    // whose bit is set for this connection is taken. Example: the range 100 to 104 gives count 5,
    // and if bit 2 is the first set bit the date is day 102. When no bit is set the result is
    // null.
    if (this.dosDays == -1) {
      int i = this.reader.readUShort(40);
      int count = this.reader.readUShort(42) - i + 1;
      int index = 0;
      while (index < count && !this.reader.isBitSet(this.connectionIndex, index)) {
        ++index;
      }
      if (index >= count) {
        dateTime = null;
      } else {
        index += i;
        dateTime = DateTime.fromDosDays(index);
      }
    } else {
      dateTime = DateTime.fromDosDays(this.dosDays);
    }
    return dateTime;
  }

  @Override
  public LineStyleInfo getLineStyle() {
    // The cast holds because getLineKey always builds a SimpleLine.
    return (SimpleLine) this.getLineKey();
  }

  @Override
  public Indexed<String> getNames() {
    ObservableList<String> list = new ObservableList<>();
    list.add(this.getName());
    return list;
  }

  @Override
  public DepartureInfo getArrivalStop() {
    return StopLocation.buildArrival(this.reader, this.connectionIndex, this.sectionIndex, this.baseOffset);
  }

  @Override
  public Labeled getLabeled() {
    return this.labeled;
  }

  @Override
  public DepartureInfo getDepartureStop() {
    return StopLocation.buildDeparture(this.reader, this.connectionIndex, this.sectionIndex, this.baseOffset);
  }

  public LineStyleInfo getLineAttributes() {
    return (SimpleLine) this.getLineKey();
  }

  public String getDirection() {
    String result = null;
    // Version 6 or later plans read Direction from the section's attribute set, and older plans
    // read string field 16. A missing value or "---" ends as null.
    if (this.reader.isVersion6OrLater()) {
      int attrIndex = this.reader.readShortAt(this.connectionIndex, this.sectionIndex, 16);
      result = stripPrefix(this.reader.getValueForKey(attrIndex, "Direction"));
    } else if (this.getStringField(16) != null) {
      result = stripPrefix(this.getStringField(16).trim());
    }
    return "---".equals(result) ? null : result;
  }

  @Override
  public Indexed<String> getDirections() {
    // Holds one LabeledRange with the direction and a null second value, or stays empty when
    // getDirection gives null.
    ObservableList list = new ObservableList<>();
    String result = this.getDirection();
    if (result != null) {
      LabeledRange range = new LabeledRange<>(result, null);
      list.items.add(range);
    }
    return list;
  }

  @Override
  public TalnolorDataTypes.ProblemState getProblemState() {
    if (!this.reader.isAvailable()) {
      return TalnolorDataTypes.ProblemState.INTIME;
    }
    int stateOffset = this.baseOffset + this.reader.getRecordWidth() + this.sectionIndex * this.reader.getEntrySize() + 8;
    int state = this.reader.readInt(stateOffset);
    // Bit 0x10 or 0x20 of the status int that getChangeRating also reads marks a cancellation.
    // Example: 0x15 has 0x10 set, so the state is CANCEL.
    return (state & 0x20) == 32 || (state & 0x10) == 16 ? TalnolorDataTypes.ProblemState.CANCEL : TalnolorDataTypes.ProblemState.INTIME;
  }

  @Override
  public void setStopSequence(StopSequence stopSequence) {
    this.stopSequence = stopSequence;
  }

  @Override
  public void loadDetails(TaskFactory requestFactory, RequestListener2 listener) {
    // Wraps the listener so that the cancelled flag follows the task's outcome.
    requestFactory.createTask(true, this, new LoadingCallback(listener)).execute(new Void[0]);
  }

  @Override
  public void setLabeled(Labeled labeled) {
    this.labeled = labeled;
  }

  public boolean isSubscribable() {
    boolean consult;
    consult = true;
    Hashtable<String, String> table = this.reader.readTableByIndex(this.connectionIndex, this.sectionIndex);
    if (table != null) {
      // Subscribable unless ABO equals "no" in any letter case; a missing table or key leaves it
      // true.
      String str = table.get("ABO");
      if (str != null && str.equalsIgnoreCase("no")) {
        consult = false;
      }
    }
    return consult;
  }

  @Override
  public Indexed<TimeRange> getOperatingDays() {
    return new ObservableList<>();
  }

  public void loadConnection(TaskFactory requestFactory, RequestListener2 listener) {
    // Passes a new RawConnection for the same connection index, together with this section's index
    // and this departure.
    requestFactory.createTask(this.reader, new RawConnection(this.reader, this.connectionIndex, iconKeyProvider), this.sectionIndex, this, listener).execute(new Void[0]);
  }

  @Override
  public String getServiceNote() {
    return null;
  }

  public int getFirstStopIndex() {
    return -1;
  }

  @Override
  public Stops getStops() {
    return null;
  }

  public boolean isVisible() {
    return true;
  }

  public int getLastStopIndex() {
    return -1;
  }

  @Override
  public SeatInfo getStats() {
    return null;
  }

  public int getDepartureStopIndex() {
    return -1;
  }

  public int getArrivalStopIndex() {
    return -1;
  }

  @Override
  public int getPriority() {
    return 0;
  }

  public String getLocationName() {
    return null;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  public boolean isEnabled(boolean flag) {
    return false;
  }

  @Override
  public Trip getTrip(int trip) {
    return null;
  }

  @Override
  public boolean isComplete() {
    return true;
  }

  public int getFlags() {
    return 0;
  }

  @Override
  public int getDistance() {
    return -1;
  }

  public int getCapacity() {
    return -1;
  }

  public int getTimeOffset() {
    return -1;
  }

  /** The trip is known by its number. */
  @Override
  public String getId() {
    return getNumber();
  }

  @Override
  public LineKey getStyle() {
    return getLineKey();
  }

  /** The offline plan knows no vehicle position, platform or track index. */
  @Override
  public int getPreviousStop() {
    return -1;
  }

  @Override
  public int getProgress() {
    return -1;
  }

  @Override
  public int getPlatformIndex() {
    return -1;
  }

  @Override
  public int getTrackIndex() {
    return -1;
  }

  /**
   * Updates the outer Departure's cancelled flag, then forwards each outcome to the wrapped
   * listener.
   */
  public class LoadingCallback implements RequestListener2 {
    public RequestListener2 listener;

    public LoadingCallback(RequestListener2 listener) {
      this.listener = listener;
    }

    @Override
    public void onRequest(RequestResult result) {
      // A result clears any cancellation that an earlier request recorded.
      Departure.this.cancelled = false;
      this.listener.onRequest(result);
    }

    @Override
    public void cancel() {
      Departure.this.cancelled = true;
      this.listener.cancel();
    }
  }

}
