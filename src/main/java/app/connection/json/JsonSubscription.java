/*
 * Stores a notification subscription (AboData) as JSON, either by wrapping an object or by copying
 * another AboData through fillFrom. Key names differ from the interface: the title is "id", the
 * subtitle "address", the summary "language", the channel "type", and the properties "options".
 * Setters write the same keys the getters read. The channel, notification types and property types
 * are kept by enum name and restored with valueOf, so renaming an enum constant stops stored data
 * from being read back.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.AboData;

import de.talnolor.gson.JsonArray;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonSubscription implements AboData {
   public final JsonObject json;

   public JsonSubscription(AboData src) {
      this.json = new JsonObject();
      this.fillFrom(src);
   }

   /**
    * Null optional strings are skipped, so their keys stay absent and the getters return whatever
    * getOptionalString gives for a missing key. The channel, type list and property list are
    * always written, so src must supply non-null values for them.
    */
   public final void fillFrom(AboData src) {
      String id = src.getTitle();
      if(id != null) {
         this.json.addProperty("id", id);
      }

      String name = src.getName();
      if(name != null) {
         this.json.addProperty("name", name);
      }

      String address = src.getSubtitle();
      if(address != null) {
         this.json.addProperty("address", address);
      }

      // Stored as the string "true" or "false" and read back with getBoolean.
      this.json.addProperty("active", "" + src.isActive());
      // Stored by enum name; getChannel turns it back with AboChannel.valueOf.
      this.json.addProperty("type", src.getChannel().name());
      JsonArray array = new JsonArray();
      // The array is attached before it is filled, so the names appended below land under
      // "subscription_types".
      this.json.add("subscription_types", array);
      Iterator iterator = src.getTypeList().iterator();

      while(iterator.hasNext()) {
         AboData.AboNotificationType type = (AboData.AboNotificationType)iterator.next();
         array.add(new JsonPrimitive(type.name()));
      }

      String language = src.getSummary();
      if(language != null) {
         this.json.addProperty("language", language);
      }

      // Writes "options" in the form getPropertyList reads back.
      this.setProperties(src.getPropertyList());
   }

   public JsonSubscription(JsonObject object) {
      this.json = object;
   }

   public String getTitle() {
      return HciUtils.getOptionalString(this.json, "id");
   }

   @Override
   public void setIcon(String name) {
      // AboData's setIcon sets the name (as RemoteSection's). A null name is ignored, so a name cannot be cleared this way.
      if(name != null) {
         this.json.addProperty("name", name);
      }
   }

   /**
    * Shares the "address" key with setSubtitle; a null desc leaves the current value in place.
    */
   public void setDescription(String desc) {
      if(desc != null) {
         this.json.addProperty("address", desc);
      }
   }

   public void setActive(boolean active) {
      this.json.addProperty("active", "" + active);
   }

   /**
    * Replaces the whole stored list with a new array, so earlier types are dropped, and an empty
    * list stores an empty array.
    */
   public void setTypes(List<AboData.AboNotificationType> types) {
      JsonArray array = new JsonArray();
      Iterator iterator = types.iterator();

      while(iterator.hasNext()) {
         AboData.AboNotificationType type = (AboData.AboNotificationType)iterator.next();
         array.add(new JsonPrimitive(type.name()));
      }

      this.json.add("subscription_types", array);
   }

   public String getSubtitle() {
      return HciUtils.getOptionalString(this.json, "address");
   }

   public String getSummary() {
      return HciUtils.getOptionalString(this.json, "language");
   }

   /**
    * valueOf throws when a stored name matches no AboNotificationType constant; the list is built
    * fresh on each call.
    */
   public List<AboData.AboNotificationType> getTypeList() {
      List<AboData.AboNotificationType> types = new ArrayList();
      JsonArray array = this.json.get("subscription_types").getAsJsonArray();
      Iterator iterator = array.iterator();

      while(iterator.hasNext()) {
         JsonElement typeElem = (JsonElement)iterator.next();
         types.add(AboData.AboNotificationType.valueOf(typeElem.getAsString()));
      }

      return types;
   }

   /**
    * Reads back the objects that setProperties stores through AboProperty.toJson, expecting a
    * "TYPE" holding an AboPropertyType name and a string "VALUE" in each.
    */
   public List<AboData.AboProperty> getPropertyList() {
      List<AboData.AboProperty> properties = new ArrayList();
      JsonArray array = this.json.get("options").getAsJsonArray();
      Iterator iterator = array.iterator();

      // The outer loop runs once: the inner loop drains the iterator, and the return then leaves
      // it.
      while(true) {
         while(iterator.hasNext()) {
            JsonElement propElem = (JsonElement)iterator.next();
            JsonObject propObj = propElem.getAsJsonObject();
            properties.add(new AboData.AboProperty(AboData.AboProperty.AboPropertyType.valueOf(propObj.get("TYPE").getAsString()), propObj.get("VALUE").getAsString()));
         }

         return properties;
      }
   }

   public String getName() {
      return HciUtils.getOptionalString(this.json, "name");
   }

   public AboData.AboChannel getChannel() {
      // A missing "type" passes null to valueOf, which throws rather than returning a default
      // channel.
      return AboData.AboChannel.valueOf(HciUtils.getOptionalString(this.json, "type"));
   }

   public boolean isActive() {
      return HciUtils.getBoolean(this.json, "active");
   }

   public void setSubtitle(String subtitle) {
      if(subtitle != null) {
         this.json.addProperty("address", subtitle);
      }
   }

   /**
    * Attaches a new array to "options" first, replacing any old one; the properties appended
    * afterwards go into that same array.
    */
   public void setProperties(List<AboData.AboProperty> properties) {
      JsonArray array = new JsonArray();
      this.json.add("options", array);
      Iterator iterator = properties.iterator();

      while(iterator.hasNext()) {
         AboData.AboProperty property = (AboData.AboProperty)iterator.next();
         array.add(property.toJson());
      }

   }
}
