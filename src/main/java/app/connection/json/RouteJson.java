/*
 * Converts Connection objects to and from JSON text, and builds one shared Gson instance whose
 * adapters map the app's data interfaces to compact JSON objects with short keys. toJson and
 * fromJson hand the work to JsonConnection. Each adapter's serialize method reads getters of an
 * interface type such as TimeRange or Counters and writes keys. Its deserialize method reads those
 * keys back into a concrete class from app.wrap, so a round trip yields model objects rather than
 * the original instances. Adapters nest by passing inner values to the Gson context: dates sit
 * inside calendars, calendars inside restrictions, and restrictions inside held items. Three
 * adapters instead call getGson again.
 */
package app.connection.json;

import app.data.Attribute;
import app.data.Connection;
import app.data.Counters;
import app.data.DateTime;
import app.data.Holder;
import app.data.Identity;
import app.data.Indexed;
import app.data.Trip;
import app.data.LineKey;
import app.data.LineStyleInfo;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.Stops;
import app.data.TimeRange;

import app.hci.HciUtils;
import app.wrap.AttributeModel;
import app.wrap.CalendarModel;
import app.wrap.DefaultStyle;
import app.wrap.JourneyFrequencyModel;
import app.wrap.LabeledRange;
import app.wrap.LineStyleModel;
import app.wrap.LocationRefModel;
import app.wrap.ObservableList;
import app.wrap.ProductStatisticsModel;
import app.wrap.RestrictionModel;
import app.wrap.message.MessageBuilder;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.Location;
import de.talnolor.gson.Gson;
import de.talnolor.gson.GsonBuilder;
import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonParser;
import de.talnolor.gson.JsonPrimitive;
import de.talnolor.gson.JsonSerializationContext;
import de.talnolor.gson.JsonSerializer;
import de.talnolor.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RouteJson
{
  /**
   * Cache filled by the first getGson call and reused afterwards. It is public, so assigning it
   * directly changes what getGson returns, and setting it back to null makes the next call build a
   * new instance.
   */
  public static Gson gson;

  public static Gson getGson()
  {
    // Once built, the same instance is handed to every caller, including the nested getGson calls
    // inside ProductStatisticsAdapter and IconStyleAdapter serialize.
    if (gson != null)
    {
      return gson;
    }

    // Each registration binds one adapter object to both directions for its type. Deserialize
    // never returns the registered interface's original implementation; TimeRange, for example,
    // comes back as a CalendarModel.
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapter(DateTime.class, new ServiceDateAdapter());
    gsonBuilder.registerTypeAdapter(TimeRange.class, new CalendarAdapter());
    gsonBuilder.registerTypeAdapter(Counters.class, new RestrictionAdapter());
    gsonBuilder.registerTypeAdapter(Identity.class, new LocationRefAdapter());
    gsonBuilder.registerTypeAdapter(Location.class, new LocationAdapter());
    gsonBuilder.registerTypeAdapter(MessageInfo.class, new MessageAdapter());
    gsonBuilder.registerTypeAdapter(Attribute.class, new AttributeAdapter());
    gsonBuilder.registerTypeAdapter(Trip.class, new JourneyAdapter());
    gsonBuilder.registerTypeAdapter(Stops.class, new JourneyFrequencyAdapter());
    gsonBuilder.registerTypeAdapter(SeatInfo.class, new ProductStatisticsAdapter());
    gsonBuilder.registerTypeAdapter(LineKey.class, new IconAdapter());
    gsonBuilder.registerTypeAdapter(LineStyleInfo.class, new IconStyleAdapter());

    // The empty anonymous TypeToken subclass records the full generic type, so Holder<String>,
    // Holder<TimeRange> and Holder<Attribute> each get their own adapter instead of sharing one
    // registration for the raw class.
    Type valueListType = new TypeToken<Holder<String>>()
    {
    }.getType();
    // The item adapter is told the element class so it can convert the "item" field. The list
    // adapter is given the Holder type, so every list element is routed back through this item
    // adapter. An Indexed<String> holding two entries becomes an array of two objects, each with
    // an "item" string and a "restriction" object.
    gsonBuilder.registerTypeAdapter(valueListType, new RestrictedItemAdapter(String.class));
    gsonBuilder.registerTypeAdapter(new TypeToken<Indexed<String>>()
    {
    }.getType(), new PropertyListAdapter(valueListType));

    Type regionInfoType = new TypeToken<Holder<TimeRange>>()
    {
    }.getType();
    // Same pairing as for strings, but here the item is a TimeRange, so each "item" is written and
    // read by CalendarAdapter.
    gsonBuilder.registerTypeAdapter(regionInfoType, new RestrictedItemAdapter(TimeRange.class));
    gsonBuilder.registerTypeAdapter(new TypeToken<Indexed<TimeRange>>()
    {
    }.getType(), new PropertyListAdapter(regionInfoType));

    Type attributeType = new TypeToken<Holder<Attribute>>()
    {
    }.getType();
    // Same pairing again, with each "item" handled by AttributeAdapter.
    gsonBuilder.registerTypeAdapter(attributeType, new RestrictedItemAdapter(Attribute.class));
    gsonBuilder.registerTypeAdapter(new TypeToken<Indexed<Attribute>>()
    {
    }.getType(), new PropertyListAdapter(attributeType));

    // The instance is stored before it is returned, so later calls skip the whole registration
    // sequence above.
    gson = gsonBuilder.create();
    return gson;
  }

  public static String toJson(Connection connection)
  {
    // JsonConnection builds the JSON tree from the connection, and toString renders that tree as
    // text.
    JsonConnection jsonConnection = new JsonConnection(connection);
    return jsonConnection.json.toString();
  }

  public static Connection fromJson(String json)
  {
    JsonParser jsonParser = new JsonParser();
    // The text is parsed into a tree first. getAsJsonObject then rejects any top-level value that
    // is not a JSON object, so a bare array or string cannot become a Connection.
    JsonElement jsonElement = jsonParser.parse(json);

    // The returned Connection is the JsonConnection wrapper built around the parsed object, not
    // one of the app.wrap model classes.
    return new JsonConnection(jsonElement.getAsJsonObject());
  }

  /**
   * Writes a TimeRange as an object with "from" and "to" dates and the "bits" and "desc" strings,
   * and reads such an object back as a CalendarModel.
   */
  public static class CalendarAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement je, Type type, JsonDeserializationContext jdc)
    {
      JsonObject obj = je.getAsJsonObject();

      // Both dates go through the context with the DateTime type, so ServiceDateAdapter parses
      // them from their single-string form.
      DateTime from = jdc.deserialize(obj.get("from"), DateTime.class);
      DateTime to = jdc.deserialize(obj.get("to"), DateTime.class);
      // An absent "bits" or "desc" key leaves that value null; the calendar is still built from
      // whatever the object holds.
      String bits = obj.getAsJsonPrimitive("bits") != null ? obj.getAsJsonPrimitive("bits").getAsString() : null;
      String desc = obj.getAsJsonPrimitive("desc") != null ? obj.getAsJsonPrimitive("desc").getAsString() : null;

      return new CalendarModel(from, to, bits, desc);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext jsc)
    {
      if (!(src instanceof TimeRange))
      {
        throw new IllegalArgumentException("Error while serializing MyCalendar.");
      }

      TimeRange calendar = (TimeRange) src;

      JsonObject jsonObject = new JsonObject();

      // Dates are serialized through the context with an explicit DateTime type, so the registered
      // adapter formats them no matter which runtime class the getters return.
      jsonObject.add("from", jsc.serialize(calendar.getFrom(), DateTime.class));
      jsonObject.add("to", jsc.serialize(calendar.getTo(), DateTime.class));
      jsonObject.addProperty("bits", calendar.getBits());
      jsonObject.addProperty("desc", calendar.getDescription());

      return jsonObject;
    }
  }

  /**
   * Writes a Counters as its "first" and "last" integers plus an "opDays" calendar, and reads that
   * shape back into a RestrictionModel.
   */
  public static class RestrictionAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      JsonObject object = json.getAsJsonObject();
      // "first" and "last" are required: when a key is absent, get returns null and the getAsInt
      // call fails with a NullPointerException.
      int lowerBound = object.get("first").getAsInt();
      int higherBound = object.get("last").getAsInt();
      // The operating days are nested in the calendar shape, so CalendarAdapter handles them
      // through the context.
      TimeRange timeRange = context.deserialize(object.get("opDays"), TimeRange.class);

      return new RestrictionModel(lowerBound, higherBound, timeRange);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof Counters))
      {
        throw new IllegalArgumentException("Error while serializing Restriction.");
      }

      Counters restriction = (Counters) src;

      JsonObject result = new JsonObject();
      result.addProperty("first", restriction.getFirst());
      result.addProperty("last", restriction.getLast());
      result.add("opDays", context.serialize(restriction.getOperationDays(), TimeRange.class));

      return result;
    }
  }

  /**
   * Converts one Holder, meaning an item paired with a Counters restriction, to an object with
   * "item" and "restriction" keys, and reads it back as a LabeledRange.
   */
  public static class RestrictedItemAdapter implements JsonSerializer, JsonDeserializer
  {

    /**
     * Class of the held item, fixed when the adapter is registered. It differs from the Type
     * argument Gson passes to the two methods, which is the whole Holder type.
     */
    public Type type;

    public RestrictedItemAdapter(Type type)
    {

      this.type = type;
    }

    @Override
    public Object deserialize(JsonElement je, Type type, JsonDeserializationContext jdc)
    {
      JsonObject obj = je.getAsJsonObject();
      // The item is converted with this.type, not with the method parameter. Passing the Holder
      // type back to the context would select this same adapter again and recurse without end.
      Object value = jdc.deserialize(obj.get("item"), this.type);
      Counters restriction = jdc.deserialize(obj.get("restriction"), Counters.class);

      return new LabeledRange<>(value, restriction);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext jsc)
    {
      if (!(src instanceof Holder))
      {
        throw new IllegalArgumentException("Error while serializing JourneyProperty.");
      }

      Holder jp = (Holder) src;

      JsonObject result = new JsonObject();
      // The restriction always goes through the Counters type, so RestrictionAdapter writes it,
      // and the item goes through the class given at construction.
      result.add("restriction", jsc.serialize(jp.getRestriction(), Counters.class));
      result.add("item", jsc.serialize(jp.getItem(), this.type));

      return result;
    }
  }

  /**
   * Stores a DateTime as a single JSON string instead of an object, which keeps the dates nested
   * in calendars, location references and restrictions compact.
   */
  public static class ServiceDateAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement je, Type type, JsonDeserializationContext jdc)
    {
      // Any non-string shape, such as an object or array, is refused with a RuntimeException
      // before parsing is tried.
      if (!(je instanceof JsonPrimitive))
      {
        throw new RuntimeException("Invalid JSON format for MyCalendar");
      }

      // Parsing is left entirely to DateTime.parseIso, so any value that method rejects fails here
      // too.
      return DateTime.parseIso(je.getAsString());
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext jsc)
    {
      if (!(src instanceof DateTime))
      {
        throw new IllegalArgumentException("Error while serializing MyCalendar.");
      }
      DateTime serviceDate = (DateTime) src;

      // Date and time joined by "T"
      return new JsonPrimitive(serviceDate.formatDate() + "T" + serviceDate.formatTime(true));
    }
  }

  /**
   * Converts an Indexed list to a plain JSON array whose elements each pass through the context
   * with elementType. That type is the Holder type, so RestrictedItemAdapter handles every
   * element.
   */
  public static class PropertyListAdapter implements JsonSerializer, JsonDeserializer
  {

    /**
     * Generic Holder type set at registration; it decides which item adapter the context picks for
     * each element.
     */
    public Type elementType;

    public PropertyListAdapter(Type elementType)
    {

      this.elementType = elementType;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext jdc)
    {
      // Elements are read in array order, so indices stay the same on a round trip. An empty array
      // gives an empty ObservableList.
      JsonArray array = json.getAsJsonArray();

      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.size(); i++)
      {
        list.add(jdc.deserialize(array.get(i), elementType));
      }

      return new ObservableList<>(list);
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext jsc)
    {
      if (!(src instanceof Indexed))
      {
        throw new IllegalArgumentException("Error while serializing JourneyProperty.");
      }

      Indexed<?> jp = (Indexed<?>) src;

      JsonArray result = new JsonArray();
      // Walks the list with size and get instead of an iterator; an empty Indexed gives an empty
      // JSON array.
      for (int i = 0; i < jp.size(); i++)
      {
        result.add(jsc.serialize(jp.get(i), elementType));
      }

      return result;
    }
  }

  /**
   * Reads an Identity from either of two shapes and always writes the object shape. A bare string
   * such as "abc" becomes kind UNKNOWN with data "abc" and no stop or date. Written back, it
   * becomes {"src":"UNKNOWN","data":"abc"}.
   */
  public static class LocationRefAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      LocationRefModel identity;
      // A string primitive carries only the data value. Every other optional part is left null.
      if (json.isJsonPrimitive())
      {
        identity = new LocationRefModel(Identity.Kind.UNKNOWN, json.getAsString(), null, null);
      }
      else
      {
        JsonObject obj = json.getAsJsonObject();

        String srcS = HciUtils.getOptionalString(obj, "src");
        // "src" must be the exact name of an Identity.Kind constant, or valueOf throws an
        // IllegalArgumentException. When the key is absent, the kind falls back to UNKNOWN.
        Identity.Kind src = srcS != null ? Identity.Kind.valueOf(srcS) : Identity.Kind.UNKNOWN;

        // The stop stays wrapped as a JsonStopover over its sub-object, not converted into another
        // model class.
        JsonStopover stopover = obj.getAsJsonObject("stop") != null ? new JsonStopover(obj.getAsJsonObject("stop")) : null;

        // A date is read only when the key is present, and it goes through ServiceDateAdapter via
        // the context.
        DateTime serviceDate = obj.get("date") != null ? context.deserialize(obj.get("date"), DateTime.class) : null;
        String data = obj.getAsJsonPrimitive("data") != null ? obj.getAsJsonPrimitive("data").getAsString() : null;

        identity = new LocationRefModel(src, data, stopover, serviceDate);
      }

      return identity;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      Identity identity = (Identity) src;
      JsonObject object = new JsonObject();
      // "src" and "data" are always written. "stop" and "date" are added only when set, which
      // matches the optional reads in deserialize.
      object.addProperty("src", identity.getKind().name());
      object.addProperty("data", identity.getData());

      if (identity.getStop() != null)
      {
        // The stored stop is wrapped in a new JsonStopover so that its json tree can be nested
        // under "stop".
        JsonStopover stopover = new JsonStopover(identity.getStop());
        object.add("stop", stopover.json);
      }

      if (identity.getDate() != null)
      {
        object.add("date", context.serialize(identity.getDate(), DateTime.class));
      }

      return object;
    }
  }

  public static class LocationAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      JsonObject data = json.getAsJsonObject();

      // "name" and "data" are both required. An absent key makes getAsJsonPrimitive return null,
      // and getAsString then throws a NullPointerException.
      return Location.createLocation(data.getAsJsonPrimitive("name").getAsString(), data.getAsJsonPrimitive("data").getAsString());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof Location))
      {
        throw new IllegalArgumentException("Error while serializing Location.");
      }

      Location location = (Location) src;
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("name", location.getName());
      // The location is stored as the string from getLocationAsString, and deserialize hands that
      // string back to Location.createLocation.
      jsonObject.addProperty("data", location.getLocationAsString());

      return jsonObject;
    }
  }

  /**
   * Rebuilds a MessageInfo through a MessageBuilder. The string fields are optional, while "prio",
   * "global" and "color" must be present.
   */
  public static class MessageAdapter implements JsonSerializer, JsonDeserializer
  {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      JsonObject data = json.getAsJsonObject();

      MessageBuilder builder = new MessageBuilder();
      // Each optional string is passed to the builder only when its key exists, so fields left out
      // of the JSON keep the builder's defaults.
      if (data.getAsJsonPrimitive("type") != null)
      {
        builder.setType(data.getAsJsonPrimitive("type").getAsString());
      }
      if (data.getAsJsonPrimitive("head") != null)
      {
        builder.setHead(data.getAsJsonPrimitive("head").getAsString());
      }
      if (data.getAsJsonPrimitive("lead") != null)
      {
        builder.setLead(data.getAsJsonPrimitive("lead").getAsString());
      }
      if (data.getAsJsonPrimitive("text") != null)
      {
        builder.setText(data.getAsJsonPrimitive("text").getAsString());
      }
      if (data.getAsJsonPrimitive("id") != null)
      {
        builder.setId(data.getAsJsonPrimitive("id").getAsString());
      }
      if (data.getAsJsonPrimitive("reference") != null)
      {
        builder.setReference(data.getAsJsonPrimitive("reference").getAsString());
      }
      // "prio" has no presence check; a message without it fails here with a NullPointerException.
      builder.setPriority(data.getAsJsonPrimitive("prio").getAsInt());

      // When "url" is present, "urlTxt" must be present too and hold the same number of entries.
      // For example, two URLs with one text throw an IllegalArgumentException.
      if (data.getAsJsonArray("url") != null)
      {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < data.getAsJsonArray("url").size(); i++)
        {
          urls.add(data.getAsJsonArray("url").get(i).getAsString());
        }

        List<String> urlTexts = new ArrayList<>();
        for (int i = 0; i < data.getAsJsonArray("urlTxt").size(); i++)
        {
          urlTexts.add(data.getAsJsonArray("urlTxt").get(i).getAsString());
        }
        // The lists are assigned straight to the builder's message rather than through a setter,
        // so the not-yet-built check and the length check are done here first.
        if (builder.built)
        {
          throw new IllegalStateException("instance already built");
        }
        if (urls.size() != urlTexts.size())
        {
          throw new IllegalArgumentException("url arrays do not fit in size");
        }
        builder.message.urls = new ArrayList<>(urls);
        builder.message.urlTexts = new ArrayList<>(urlTexts);
      }
      // "global" and "color" are required in the same way as "prio".
      builder.setGlobal(data.getAsJsonPrimitive("global").getAsBoolean());
      builder.setColor(data.getAsJsonPrimitive("color").getAsInt());

      // "tags" is optional; when it is absent, no tags are added.
      JsonArray tags = data.getAsJsonArray("tags");
      if (tags != null)
      {
        for (int i = 0; i < tags.size(); i++)
        {
          builder.addTag(tags.get(i).getAsString());
        }
      }

      // build is called once, after every field and tag has been set.
      return builder.build();
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof MessageInfo))
      {
        throw new IllegalArgumentException("Error while serializing Message.");
      }

      MessageInfo message = (MessageInfo) src;

      JsonObject messageObject = new JsonObject();
      // The icon name is written under "type", and deserialize passes that key to setType.
      messageObject.addProperty("type", message.getIconName());
      if (message.getHead() != null)
      {
        messageObject.addProperty("head", message.getHead());
      }
      if (message.getLead() != null)
      {
        messageObject.addProperty("lead", message.getLead());
      }
      if (message.getText() != null)
      {
        messageObject.addProperty("text", message.getText());
      }
      if (message.getId() != null)
      {
        messageObject.addProperty("id", message.getId());
      }
      if (message.getReference() != null)
      {
        messageObject.addProperty("reference", message.getReference());
      }
      // Priority, global and color are written for every message, which matches the required reads
      // in deserialize.
      messageObject.addProperty("prio", message.getPriority());

      // Both URL arrays are written only when there is at least one URL, and both are filled to
      // getUrlCount entries. Their lengths therefore always match the size check in deserialize.
      if (message.getUrlCount() > 0)
      {
        JsonArray jsonUrlArray = new JsonArray();
        int i = 0;
        while (i < message.getUrlCount())
        {
          jsonUrlArray.add(new JsonPrimitive(message.getUrl(i)));
          i++;
        }
        messageObject.add("url", jsonUrlArray);

        JsonArray jsonTextArray = new JsonArray();
        i = 0;
        while (i < message.getUrlCount())
        {
          jsonTextArray.add(new JsonPrimitive(message.getUrlText(i)));
          i++;
        }
        messageObject.add("urlTxt", jsonTextArray);
      }
      messageObject.addProperty("global", message.isGlobal());
      messageObject.addProperty("color", message.getColor());

      // Tags are serialized by the context using their runtime type and are left out when the list
      // is empty. Deserialize reads an absent key as no tags.
      if (message.getTags().size() > 0)
      {
        messageObject.add("tags", context.serialize(message.getTags()));
      }

      return messageObject;
    }
  }

  /**
   * Maps an Attribute to "text", "id" and "prio". When reading, every key is optional: a missing
   * string gives null, and a missing priority gives -1.
   */
  public static class AttributeAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      JsonObject obj = json.getAsJsonObject();
      JsonPrimitive text = obj.getAsJsonPrimitive("text");
      String name = text != null ? text.getAsString() : null;
      JsonPrimitive id = obj.getAsJsonPrimitive("id");
      String targetId = id != null ? id.getAsString() : null;
      JsonPrimitive prio = obj.getAsJsonPrimitive("prio");
      int priority = prio != null ? prio.getAsInt() : -1;

      return new AttributeModel(targetId, name, priority);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext jsc)
    {
      if (!(src instanceof Attribute))
      {
        throw new IllegalArgumentException("Error while serializing Attribute.");
      }

      Attribute attribute = (Attribute) src;

      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("text", attribute.getText());
      jsonObject.addProperty("id", attribute.getId());
      // All three keys are written every time, so a round trip never falls back to the -1 default
      // unless that value was stored.
      jsonObject.addProperty("prio", attribute.getPriority());

      return jsonObject;
    }
  }

  /**
   * Hands both directions to JsonLine. Reading returns a JsonLine backed by the given object, and
   * writing builds a JsonLine from the Trip and returns its JSON tree.
   */
  public static class JourneyAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      return new JsonLine(json.getAsJsonObject());
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof Trip))
      {
        throw new IllegalArgumentException("Error while serializing Journey.");
      }

      return new JsonLine((Trip) src).json;
    }
  }

  /**
   * Writes a Stops as the "shortWT" and "longWT" integers plus an optional "journeys" array, and
   * reads it back into a JourneyFrequencyModel.
   */
  public static class JourneyFrequencyAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      JsonObject obj = json.getAsJsonObject();
      // Both waiting times are required: an absent key makes getAsJsonPrimitive return null, and
      // getAsInt then throws.
      int shortWaitingTime = obj.getAsJsonPrimitive("shortWT").getAsInt();
      int longWaitingTime = obj.getAsJsonPrimitive("longWT").getAsInt();

      JsonArray array = obj.getAsJsonArray("journeys");

      // When "journeys" is missing, the model gets an empty list instead of null. Each element
      // that is present is read as a Trip, so JourneyAdapter turns it into a JsonLine.
      List<Trip> deditify = new ArrayList<>();
      if (array != null)
      {
        for (int i = 0; i < array.size(); i++)
        {
          deditify.add(context.deserialize(array.get(i), Trip.class));
        }
      }
      return new JourneyFrequencyModel(shortWaitingTime, longWaitingTime, deditify);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof Stops))
      {
        throw new IllegalArgumentException("Error while serializing JourneyFrequency.");
      }

      Stops deditify = (Stops) src;

      JsonObject obj = new JsonObject();
      obj.addProperty("shortWT", deditify.getShortWaitingTime());
      obj.addProperty("longWT", deditify.getLongWaitingTime());

      List<Trip> journeys = deditify.getJourneys();
      // The array is left out when the journey list is null or empty, and the reader handles both
      // cases with an empty list.
      if (journeys != null && journeys.size() > 0)
      {
        JsonArray array = new JsonArray();
        // The array is attached before it is filled. Because the object holds that same array, the
        // journeys added in the loop still appear in the output.
        obj.add("journeys", array);

        for (int i = 0; i < journeys.size(); i++)
        {
          array.add(context.serialize(journeys.get(i), Trip.class));
        }
      }

      return obj;
    }
  }

  /**
   * Converts a SeatInfo to four required counters plus optional text and icon fields, and reads
   * that shape back into a ProductStatisticsModel by setting its fields directly.
   */
  public static class ProductStatisticsAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      ProductStatisticsModel statistics = new ProductStatisticsModel();

      JsonObject obj = json.getAsJsonObject();
      // All four counters are required. A missing key such as "jCnt" throws instead of defaulting
      // to zero.
      statistics.journeyCount = obj.getAsJsonPrimitive("jCnt").getAsInt();
      statistics.journeyOnTime = obj.getAsJsonPrimitive("jOnt").getAsInt();
      statistics.journeyCancelled = obj.getAsJsonPrimitive("jCncl").getAsInt();
      statistics.predictedOnTime = obj.getAsJsonPrimitive("pOnt").getAsInt();

      // The texts and icons are optional
      statistics.himText = HciUtils.getOptionalString(obj, "himText");
      statistics.himIcon = HciUtils.readOptionalObject(obj, "himIcon");

      statistics.rtText = HciUtils.getOptionalString(obj, "rtText");
      statistics.rtIcon = HciUtils.readOptionalObject(obj, "rtIcon");

      return statistics;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof SeatInfo))
      {
        throw new IllegalArgumentException("Error while serializing ProductStatistics.");
      }
      SeatInfo input = (SeatInfo) src;

      JsonObject obj = new JsonObject();
      obj.addProperty("jCnt", input.getJourneyCount());
      obj.addProperty("jOnt", input.getJourneyOnTime());
      obj.addProperty("jCncl", input.getJourneyCancelled());
      obj.addProperty("pOnt", input.getPredictedOnTime());

      obj.addProperty("himText", input.getHimText());
      // Icons are written with the shared getGson instance and an explicit LineKey type, so
      // IconAdapter formats them. This does not go through the context passed to this method.
      obj.add("himIcon", getGson().toJsonTree(input.getHimIcon(), LineKey.class));

      obj.addProperty("rtText", input.getRtText());
      obj.add("rtIcon", getGson().toJsonTree(input.getRtIcon(), LineKey.class));

      return obj;
    }
  }

  /**
   * Writes a LineKey as up to eight keys and reads them back into a DefaultStyle. When reading,
   * strings default to null and the colors and z-index default to 0. For example, {"fg":5} gives
   * fg 5, with bg, brd and z all 0.
   */
  public static class IconAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      DefaultStyle icon = new DefaultStyle();

      JsonObject obj = json.getAsJsonObject();
      icon.res = HciUtils.getOptionalString(obj, "res");
      icon.bRes = HciUtils.getOptionalString(obj, "bres");
      // Presence is tested with get, and the value is then read as a primitive, so only an absent
      // key gets the 0 default.
      icon.fgColor = obj.get("fg") != null ? obj.getAsJsonPrimitive("fg").getAsInt() : 0;
      icon.bgColor = obj.get("bg") != null ? obj.getAsJsonPrimitive("bg").getAsInt() : 0;
      icon.borderColor = obj.get("brd") != null ? obj.getAsJsonPrimitive("brd").getAsInt() : 0;
      icon.zIndex = obj.get("z") != null ? obj.getAsJsonPrimitive("z").getAsInt() : 0;
      icon.shortName = HciUtils.getOptionalString(obj, "sn");
      icon.longName = HciUtils.getOptionalString(obj, "ln");

      return icon;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof LineKey))
      {
        throw new IllegalArgumentException("Error while serializing Icon.");
      }

      LineKey cIcon = (LineKey) src;

      JsonObject obj = new JsonObject();
      // All eight keys are written each time; a null string getter is passed straight to
      // addProperty.
      obj.addProperty("res", cIcon.getResource());
      obj.addProperty("bres", cIcon.getBackgroundResource());
      obj.addProperty("fg", cIcon.getForegroundColor());
      obj.addProperty("bg", cIcon.getBackgroundColor());
      obj.addProperty("brd", cIcon.getBorderColor());
      obj.addProperty("z", cIcon.getZIndex());
      obj.addProperty("sn", cIcon.getShortName());
      obj.addProperty("ln", cIcon.getLongName());

      return obj;
    }
  }

  /**
   * Writes a LineStyleInfo as its colors, z-index, line style name and start and end icons, and
   * reads that shape back into a LineStyleModel.
   */
  public static class IconStyleAdapter implements JsonSerializer, JsonDeserializer
  {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    {
      LineStyleModel icon = new LineStyleModel();

      JsonObject obj = json.getAsJsonObject();
      // The foreground color uses the HciUtils helper with a default of 0. The other three numbers
      // use inline presence checks that also give 0.
      icon.fgColor = HciUtils.getIntOrDefault(obj, "fg", 0);
      icon.bgColor = obj.get("bg") != null ? obj.getAsJsonPrimitive("bg").getAsInt() : 0;
      icon.borderColor = obj.get("brd") != null ? obj.getAsJsonPrimitive("brd").getAsInt() : 0;
      icon.zIndex = obj.get("z") != null ? obj.getAsJsonPrimitive("z").getAsInt() : 0;

      String lineStyle = HciUtils.getOptionalString(obj, "lsty");
      // "lsty" must be an exact TalnolorDataTypes.LineStyle constant name or valueOf throws. When it
      // is absent, the model's own default is kept.
      if (lineStyle != null)
      {
        icon.lineStyle = TalnolorDataTypes.LineStyle.valueOf(lineStyle);
      }

      // The start and end icons are optional sub-objects, read with the same helper as the
      // statistics icons.
      icon.startIcon = HciUtils.readOptionalObject(obj, "sico");
      icon.endIcon = HciUtils.readOptionalObject(obj, "eico");

      return icon;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context)
    {
      if (!(src instanceof LineStyleInfo))
      {
        throw new IllegalArgumentException("Error while serializing Icon.");
      }

      LineStyleInfo newStyle = (LineStyleInfo) src;

      JsonObject obj = new JsonObject();
      obj.addProperty("fg", newStyle.getForegroundColor());
      obj.addProperty("bg", newStyle.getBackgroundColor());
      obj.addProperty("brd", newStyle.getBorderColor());
      obj.addProperty("z", newStyle.getZIndex());
      // The constant's name is written here, and deserialize turns it back into the same constant
      // with valueOf, so the value survives a round trip. getLineStyle must not return null at
      // this point.
      obj.addProperty("lsty", newStyle.getLineStyle().name());

      // Like the statistics icons, both icons are written through the shared instance with the
      // LineKey type, so IconAdapter formats them.
      obj.add("sico", getGson().toJsonTree(newStyle.getStartIcon(), LineKey.class));
      obj.add("eico", getGson().toJsonTree(newStyle.getEndIcon(), LineKey.class));

      return obj;
    }
  }
}
