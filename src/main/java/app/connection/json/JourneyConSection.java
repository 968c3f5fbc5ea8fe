/*
 * Wraps a Journey as a JSON-backed connection section so it can be stored and rebuilt. The copying
 * constructor writes the journey's line as a JsonLine, each stop as a JsonStopover and each
 * parallel trip as a JsonLine into the json object inherited from JsonConSection. It also writes
 * the dates, the name lists, the reservation label and the progress values. The JsonObject
 * constructor only rebuilds the line. Line-level getters delegate to that JsonLine, while the
 * stop, parallel-trip, list and progress getters decode json on every call, so each read builds
 * new objects.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Identity;
import app.data.Indexed;
import app.data.Journey;
import app.data.Labeled;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.SeatInfo;
import app.data.Stops;
import app.data.TimeRange;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ProblemState;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonNull;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JourneyConSection extends JsonConSection implements Journey {
   /**
    * The line part of the section, built either from the source journey or from the nested
    * "journey" object, and written back under "journey" by the copying constructor.
    */
   public final JsonLine journey;
   /**
    * Gson needs a TypeToken to keep the element type of the generic Indexed<String>; this one is
    * shared by names, numbers and directions in both directions.
    */
   public static final Type stringListType = (new TypeToken<Indexed<String>>() {
   }).getType();
   /**
    * Same purpose for the operating-day ranges stored under "opDays".
    */
   public static final Type opDaysType = (new TypeToken<Indexed<TimeRange>>() {
   }).getType();

   public JourneyConSection(Journey j) {
      super(j);
      // Written after super(j), so it replaces any "class" value set there; the JsonObject
      // constructor rejects every value other than "JourneyCS".
      this.json.addProperty("class", "JourneyCS");
      this.journey = new JsonLine(j);
      // The nested object under "journey" is the one key the JsonObject constructor reads back
      // eagerly.
      this.json.add("journey", this.journey.toJson());
      JsonArray stops = new JsonArray();

      int i;
      // Stops are appended in source order, so index i of "stops" is the source's getStop(i) and
      // getStop(i) here returns the same stop.
      for(i = 0; i < j.getStopCount(); ++i) {
         stops.add((new JsonStopover(j.getStop(i))).toJson());
      }

      this.json.add("stops", stops);
      JsonArray pt = new JsonArray();

      // Parallel trips keep their order too; getParallelTrip(i) wraps element i of "parTr".
      for(i = 0; i < j.getParallelTripCount(); ++i) {
         pt.add((new JsonLine(j.getParallelTrip(i))).toJson());
      }

      this.json.add("parTr", pt);
      this.json.add("depDate", this.gson.toJsonTree(j.getDepartureDate(), DateTime.class));
      this.json.add("opDays", this.gson.toJsonTree(j.getOperatingDays(), opDaysType));
      this.json.add("names", this.gson.toJsonTree(j.getNames(), stringListType));
      this.json.add("numbers", this.gson.toJsonTree(j.getNumbers(), stringListType));
      this.json.add("dirs", this.gson.toJsonTree(j.getDirections(), stringListType));
      // Only the label string is kept; a null reservation stores JSON null, which getReservation
      // treats like a missing key.
      this.json.addProperty("reservation", j.getReservation() != null ? j.getReservation().getLabel() : null);
      // getPreviousStop and getProgress read these back and fall back to -1 when a key is absent.
      this.json.addProperty("prevStop", j.getPreviousStop());
      this.json.addProperty("prog", j.getProgress());
      if("NahreisezugASDF".equals(this.getOperator())) {
         System.out.println();
      }

   }

   /**
    * Rebuilds a section from stored JSON; stops, parallel trips and lists stay inside obj until a
    * getter decodes them. A "class" other than "JourneyCS" raises IllegalArgumentException.
    */
   public JourneyConSection(JsonObject obj) {
      super(obj);
      if(!"JourneyCS".equals(obj.getAsJsonPrimitive("class").getAsString())) {
         throw new IllegalArgumentException("JsonJourneyConSection: invalid \'class\' value");
      } else {
         this.journey = new JsonLine(obj.getAsJsonObject("journey"));
      }
   }

   public DepartureInfo getToPoint() {
      return this.journey.getToPoint();
   }

   public boolean isMarked() {
      return false;
   }

   /**
    * A journey section is never marked and always reports itself as a journey, whatever the stored
    * data says.
    */
   public boolean isJourney() {
      return true;
   }

   public LineKey getStyle() {
      return this.journey.getStyle();
   }

   public String getLine() {
      return this.journey.getLine();
   }

   // The stored line's names of the trip, which Trip otherwise only aliases to one another.
   public String getLineRc() {
      return this.journey.getLineRc();
   }

   public String getOrg() {
      return this.journey.getOrg();
   }

   public String getDestination() {
      return this.journey.getDestination();
   }

   public LineStyleInfo getOverviewStyle() {
      return this.journey.getOverviewStyle();
   }

   public LineStyleInfo getDetailStyle() {
      return this.journey.getDetailStyle();
   }

   public JourneyStops getAllStops() {
      return this.journey.getAllStops();
   }

   public String getDescription() {
      return this.journey.getDescription();
   }

   public String getNumber() {
      return this.journey.getNumber();
   }

   public Identity getIdentity() {
      return this.journey.getIdentity();
   }

   public Stops getStops() {
      return this.journey.getStops();
   }

   public DepartureInfo getFromPoint() {
      return this.journey.getFromPoint();
   }

   public SeatInfo getStats() {
      return this.journey.getStats();
   }

   public void accept(TaskFactory task, RequestListener2 listener) {
   }

   /**
    * Counts the stored "stops" array, which after copying matches the source's getStopCount().
    */
   public int getStopCount() {
      return this.json.getAsJsonArray("stops").size();
   }

   /**
    * Wraps stored element index in a new JsonStopover on every call; an index outside
    * 0..getStopCount()-1 makes the JsonArray throw.
    */
   public DepartureInfo getStop(int index) {
      return new JsonStopover(this.json.getAsJsonArray("stops").get(index).getAsJsonObject());
   }

   public boolean isValid() {
      return this.journey.isValid();
   }

   /**
    * Decoded through the shared gson on each call, so callers get a new DateTime every time.
    */
   public DateTime getDepartureDate() {
      return (DateTime)this.gson.fromJson(this.json.get("depDate"), DateTime.class);
   }

   public Indexed<TimeRange> getOperatingDays() {
      return (Indexed)this.gson.fromJson(this.json.get("opDays"), opDaysType);
   }

   public Indexed<String> getNames() {
      return (Indexed)this.gson.fromJson(this.json.get("names"), stringListType);
   }

   public Indexed<String> getNumbers() {
      return (Indexed)this.gson.fromJson(this.json.get("numbers"), stringListType);
   }

   public Indexed<String> getDirections() {
      return (Indexed)this.gson.fromJson(this.json.get("dirs"), stringListType);
   }

   public String getOperator() {
      return this.journey.getOperator();
   }

   public String getDisplayName() {
      return this.journey.getDisplayName();
   }

   public String getShortName() {
      return this.journey.getShortName();
   }

   public String getAdmin() {
      return this.journey.getAdmin();
   }

   public String getCategory() {
      return this.journey.getCategory();
   }

   public int getProductClass() {
      return this.journey.getProductClass();
   }

   public String getRemark() {
      return this.journey.getRemark();
   }

   public TalnolorDataTypes.ProblemState getProblemState() {
      return this.journey.getProblemState();
   }

   public boolean isIncomplete() {
      return false;
   }

   public int getParallelTripCount() {
      return this.json.getAsJsonArray("parTr").size();
   }

   /**
    * Each call wraps element index of "parTr" in a new JsonLine; the valid range is
    * 0..getParallelTripCount()-1.
    */
   public Trip getParallelTrip(int index) {
      return new JsonLine(this.json.getAsJsonArray("parTr").get(index).getAsJsonObject());
   }

   public String getLineId() {
      return null;
   }

   public JourneyStops getConnectionList() {
      return this.journey.getConnectionList();
   }

   /**
    * -1 is returned when "prevStop" is missing, for example in stored JSON that never had it.
    */
   public int getPreviousStop() {
      return HciUtils.getIntOrDefault(this.json, "prevStop", -1);
   }

   public int getProgress() {
      return HciUtils.getIntOrDefault(this.json, "prog", -1);
   }

   /**
    * Rebuilds the reservation by loading DbReservation by name and calling its single-String
    * constructor with the stored label. Any failure in the lookup, the construction or the cast to
    * Labeled returns null, as does a missing or JSON-null "reservation".
    */
   public Labeled getReservation() {
      if(this.json.has("reservation") && !(this.json.get("reservation") instanceof JsonNull)) {
         try {
            Class<?> cls = Class.forName("de.talnolor.data.db.DbReservation");
            Constructor<?> reservationConstructor = cls.getConstructor(new Class[]{String.class});
            return (Labeled)reservationConstructor.newInstance(new Object[]{this.json.get("reservation").getAsString()});
         } catch (Exception e) {
            return null;
         }
      } else {
         return null;
      }
   }

   public List<String> getHints() {
      return new ArrayList<>();
   }

   /**
    * Keeps only res.getLabel(), so res must not be null; getReservation later turns the label back
    * into an object.
    */
   public void setReservation(Labeled res) {
      this.json.addProperty("reservation", res.getLabel());
   }

   public String getId() {
      return null;
   }
}
