/*
 * Stores a whole connection as a JsonObject and reads it back. The copying constructor writes
 * stops, departure date, durations, counts, eco data, status enums and checksums, plus every
 * section under cs and every message under msg. The getters decode the same keys with the shared
 * Gson from RouteJson. Sections are written through toSectionJson, which picks the section class
 * by interface, and read back by getSection, which tries each stored class in turn. Equality is
 * based on checksums: a stored checksum is used when present, otherwise one is computed from this
 * object.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.Connection;
import app.data.DepartureInfo;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.Journey;
import app.data.MessageInfo;
import app.data.Measure;
import app.data.Sot;
import app.data.TariffInfo;
import app.data.TimeRange;
import app.data.TrainPart;
import app.wrap.EcoRating;

import de.talnolor.data.TalnolorDataTypes.Alternatives;
import de.talnolor.data.TalnolorDataTypes.ChangeRating;
import de.talnolor.data.TalnolorDataTypes.ConnectionChecksumType;
import de.talnolor.data.TalnolorDataTypes.ConnectionErrorType;
import de.talnolor.data.TalnolorDataTypes.ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.data.TalnolorDataTypes.ReservationState;
import de.talnolor.data.TalnolorDataTypes.SubscriptionState;
import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonObject;

/**
 * JSON storage implementation for full Connections.
 * <p>Has full support for the storing direction, but only limited functionality for
 * loading/transforming.</p>
 */
public class JsonConnection implements Connection {

  public final Gson gson;

  public final JsonObject json;

  /**
   * Copies every value of con eagerly, so the stored object does not refer back to con. getEcoInfo
   * is called up to three times here and must return a non-null Measure.
   */
  public JsonConnection (Connection con) {
    gson = RouteJson.getGson();

    json = new JsonObject();
    json.add("depSt", new JsonStopover(con.getDepartureStop()).toJson());
    json.add("arrSt", new JsonStopover(con.getArrivalStop()).toJson());
    // Dates and enum states are stored as Gson trees of their declared types, and the getters
    // decode them with the same types.
    json.add("depDate", gson.toJsonTree(con.getDepartureDate(), DateTime.class));
    json.addProperty("dur",con.getDuration());
    json.addProperty("useableTime",con.getUsableTime());
    json.addProperty("dist", con.getDistance());
    json.addProperty("trCnt",con.getTransferCount());
    json.add("opDays", gson.toJsonTree(con.getOperatingDays(), TimeRange.class));
    // ecoValue is always written, but ecoRating only when a rating is set; getEcoInfo mirrors this
    // by treating a missing ecoRating as a null rating.
    json.addProperty("ecoValue", con.getEcoInfo().getFactor());

    if (con.getEcoInfo().getRating() != null) {
      json.addProperty("ecoRating", con.getEcoInfo().getRating());
    }
    // id is optional, and getId returns null when the key is absent.
    if (con.getId() != null) {
      json.addProperty("id", con.getId());
    }
    json.add("gisType", gson.toJsonTree(con.getGisType(), ConnectionGisType.class));
    json.addProperty("impAttrAvail", con.isImpAttrAvailable());
    // The matching getters read these optional keys with getOptionalString; checksum and
    // checksumAnyDay fall back to computing a value when none was stored.
    HciUtils.addOptionalProperty(json, "recKey", con.getReconstructionKey());
    json.addProperty("badElIdx", con.getBadElementIndex());
    json.add("problemState", gson.toJsonTree(con.getProblemState(), ProblemState.class));
    json.add("altState", gson.toJsonTree(con.getAlternativesState(), Alternatives.class));
    json.add("chgRating", gson.toJsonTree(con.getChangeRating(), ChangeRating.class));
    json.addProperty("hint", con.getHint());
    json.addProperty("sotAllowed", con.isSotAllowed());
    HciUtils.addOptionalProperty(json, "checksum", con.getChecksum());
    HciUtils.addOptionalProperty(json, "checksumAnyDay", con.getChecksumAnyDay());
    json.add("error", gson.toJsonTree(con.getError(), ConnectionErrorType.class));
    json.add("reservationState", gson.toJsonTree(con.getReservationState(), ReservationState.class));

    // Each section is turned into its JsonConSection form and only the backing element is kept, so
    // a section is stored as a plain object shaped by its subclass.
    JsonArray sections = new JsonArray();
    json.add("cs", sections);
    for (int i = 0; i < con.getSectionCount(); i++) {
      sections.add(toSectionJson(con.getSection(i)).toJsonElement());
    }

    JsonArray msgs = new JsonArray();
    json.add("msg", msgs);
    for (int i = 0; i < con.getMessageCount(); i++) {
      msgs.add(gson.toJsonTree(con.getMessage(i), MessageInfo.class));
    }
  }

  /**
   * Journey is checked before TrainPart, so a section implementing both is stored as a
   * JourneyConSection.
   */
  public final JsonConSection toSectionJson (ConnectionPart section) {
    if (section instanceof Journey) {
      return new JourneyConSection((Journey) section);
    }

    if (section instanceof TrainPart) {
      return new JsonIvConSection((TrainPart) section);
    }

    // Any section that is neither a Journey nor a TrainPart aborts the whole constructor.
    throw new IllegalStateException("Unknown ConSection subtype");
  }

  /**
   * Adopts obj as it is; the getters expect the keys written by the copying constructor.
   */
  public JsonConnection (JsonObject obj) {
    gson = RouteJson.getGson();
    json = obj;
  }

  @Override
  public DateTime getDepartureDate () {
    return gson.fromJson(json.get("depDate"), DateTime.class);
  }

  @Override
  public DepartureInfo getDepartureStop () {
    return new JsonStopover(json.getAsJsonObject("depSt"));
  }

  @Override
  public int getSectionCount () {
    return json.getAsJsonArray("cs").size();
  }

  @Override
  public boolean isRemoved () {
    return false;
  }

  @Override
  public ConnectionPart getSection (int stop) {
    // stop is an index into the cs array and must be below getSectionCount().
    JsonObject section = json.getAsJsonArray("cs").get(stop).getAsJsonObject();

    // Each constructor throws IllegalArgumentException when the object's class tag does not match,
    // so the first one that accepts it decides the type. JourneyConSection is tried first,
    // matching the order in toSectionJson.
    try {
      return new JourneyConSection(section);
    }
    catch (IllegalArgumentException ignore) {
    }

    try {
      return new JsonIvConSection(section);
    }
    catch (IllegalArgumentException ignore) {
    }

    // Reached when neither class accepts the stored object, so callers can receive null here.
    return null;
  }

  @Override
  public DepartureInfo getArrivalStop () {
    return new JsonStopover(json.getAsJsonObject("arrSt"));
  }

  @Override
  public TimeRange getOperatingDays () {
    return gson.fromJson(json.get("opDays"), TimeRange.class);
  }

  @Override
  public int getDuration () {
    return json.getAsJsonPrimitive("dur").getAsInt();
  }

  @Override
  public int getUsableTime() {
    // Read through getIntOrDefault with -1 as the default, unlike the other int getters, which
    // read their key directly.
    return HciUtils.getIntOrDefault(json, "useableTime", -1);
  }

  @Override
  public int getDistance () {
    return json.getAsJsonPrimitive("dist").getAsInt();
  }

  @Override
  public int getTransferCount () {
    return json.getAsJsonPrimitive("trCnt").getAsInt();
  }

  @Override
  public Measure getEcoInfo () {
    // For example, a stored ecoValue of 2.5 with no ecoRating gives EcoRating(null, 2.5).
    double value = json.getAsJsonPrimitive("ecoValue").getAsDouble();
    Integer rating = null;
    if (json.has("ecoRating")) {
      rating = json.getAsJsonPrimitive("ecoRating").getAsInt();
    }
    return new EcoRating(rating, value);
  }

  @Override
  public String getId () {
    if (json.has("id")) {
      return json.getAsJsonPrimitive("id").getAsString();
    }
    return null;
  }

  @Override
  public int getHint () {
    return json.getAsJsonPrimitive("hint").getAsInt();
  }

  @Override
  public TariffInfo getTariff () {
    return null;
  }

  @Override
  public boolean isSotAllowed () {
    return json.getAsJsonPrimitive("sotAllowed").getAsBoolean();
  }

  @Override
  public void setTariff (TariffInfo tariff) {

  }

  @Override
  public ConnectionGisType getGisType () {
    return gson.fromJson(json.get("gisType"), ConnectionGisType.class);
  }

  @Override
  public String getChecksum () {
    String checksum = HciUtils.getOptionalString(json, "checksum");

    // With no stored checksum key, the value is computed from this object with the NORMAL type,
    // and it is recomputed on every call.
    return checksum == null
        ? HciUtils.computeChecksum(this, ConnectionChecksumType.NORMAL)
        : checksum;
  }

  @Override
  public int getMessageCount () {
    return json.getAsJsonArray("msg").size();
  }

  @Override
  public MessageInfo getMessage (int index) {
    return gson.fromJson(json.getAsJsonArray("msg").get(index), MessageInfo.class);
  }

  @Override
  public ConnectionErrorType getError () {
    ConnectionErrorType stored = gson.fromJson(json.get("error"), ConnectionErrorType.class);

    // A stored null error is reported as ConnectionErrorType.OK, so callers never see null here.
    return stored == null ? ConnectionErrorType.OK : stored;
  }

  @Override
  public boolean isImpAttrAvailable () {
    return json.getAsJsonPrimitive("impAttrAvail").getAsBoolean();
  }

  @Override
  public int getBadElementIndex () {
    return json.getAsJsonPrimitive("badElIdx").getAsInt();
  }

  @Override
  public ProblemState getProblemState () {
    return gson.fromJson(json.get("problemState"), ProblemState.class);
  }

  @Override
  public Alternatives getAlternativesState () {
    return gson.fromJson(json.get("altState"), Alternatives.class);
  }

  @Override
  public String getReconstructionKey () {
    return HciUtils.getOptionalString(json, "recKey");
  }

  @Override
  public ChangeRating getChangeRating () {
    return gson.fromJson(json.get("chgRating"), ChangeRating.class);
  }

  @Override
  public String getChecksumAnyDay () {
    String checksum = HciUtils.getOptionalString(json, "checksumAnyDay");

    // Same fallback as getChecksum, computed with the ANYDAY type.
    return checksum == null
        ? HciUtils.computeChecksum(this, ConnectionChecksumType.ANYDAY)
        : checksum;
  }

  @Override
  public SubscriptionState getSubscriptionState () {
    return SubscriptionState.NO;
  }

  @Override
  public Sot getSot () {
    return null;
  }

  @Override
  public ReservationState getReservationState () {
    return gson.fromJson(json.get("reservationState"), ReservationState.class);
  }

  @Override
  public boolean equals (Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof Connection)) {
      return false;
    }

    // Two connections are equal when their checksums match, even if other stored fields differ.
    // getChecksum is called on both sides, so either side may compute its checksum.
    String checksum = getChecksum();

    // Only when getChecksum yields null does the identity comparison inherited from Object apply.
    return checksum != null
        ? checksum.equals(((Connection) obj).getChecksum())
        : super.equals(obj);
  }

  @Override
  public int hashCode () {
    // Uses the same checksum as equals, so equal connections hash equally; a computed checksum is
    // recomputed on each call.
    String checksum = getChecksum();

    return checksum != null ? checksum.hashCode() : super.hashCode();
  }

  @Override
  public String toString () {
    return json.toString();
  }
}
