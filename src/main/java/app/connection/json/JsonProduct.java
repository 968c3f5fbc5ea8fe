/*
 * Holds a trip's product data (names, category, line, number, class, style, admin, operator, line
 * id and seat stats) as JSON, either wrapping an object or copying a TripInfo. Optional strings
 * are written with addOptionalProperty and read back with getOptionalString under the same key.
 * Each getter reads its key on first use and caches the result in a public field. A field still
 * holding null, or cls below zero, is read again on the next call. getStyle also builds a
 * DefaultStyle from loose icon and color keys when no "style" object is present.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.LineKey;
import app.data.MessageInfo;
import app.data.SeatInfo;
import app.data.TripInfo;
import app.wrap.DefaultStyle;

import de.talnolor.gson.Gson;
import de.talnolor.gson.JsonObject;

public class JsonProduct implements TripInfo {
   /**
    * Cache fields: null means the key has not been read yet or was absent, so an absent key is
    * looked up again on every call.
    */
   public String name;
   public String nameS;
   public String cat;
   public String line;
   public String nr;
   /**
    * -1 marks cls as not read yet; a stored value of 0 or more is cached after the first call to
    * getProductClass.
    */
   public int cls = -1;
   public LineKey style;
   public String id;
   public String admin;
   public String op;
   public String lineId;
   public SeatInfo stats;
   public final Gson gson = RouteJson.getGson();
   public final JsonObject json;

   public JsonProduct(JsonObject json) {
      this.json = json;
   }

   public JsonProduct(TripInfo src) {
      this.json = new JsonObject();
      HciUtils.addOptionalProperty(this.json, "name", src.getName());
      HciUtils.addOptionalProperty(this.json, "id", src.getId());
      HciUtils.addOptionalProperty(this.json, "nameS", src.getShortName());
      HciUtils.addOptionalProperty(this.json, "cat", src.getCategory());
      HciUtils.addOptionalProperty(this.json, "nr", src.getNumber());
      HciUtils.addOptionalProperty(this.json, "lineId", src.getLineId());
      HciUtils.addOptionalProperty(this.json, "line", src.getLine());
      // The class is always written, so a copied product's getProductClass never needs the
      // default.
      this.json.addProperty("cls", Integer.valueOf(src.getProductClass()));
      // getStyle looks for this "style" object first, before it falls back to the loose icon and
      // color keys.
      this.json.add("style", this.gson.toJsonTree(src.getStyle(), LineKey.class));
      HciUtils.addOptionalProperty(this.json, "admin", src.getAdmin());
      HciUtils.addOptionalProperty(this.json, "op", src.getOperator());
      if("NahreisezugASDF".equals(this.getOperator())) {
         System.out.println();
      }

      // Stats are written only when present; getStats then decodes a missing key, and Gson returns
      // null for a null element.
      if(src.getStats() != null) {
         this.json.add("stats", this.gson.toJsonTree(src.getStats(), SeatInfo.class));
      }

   }

   public String getName() {
      if(this.name == null) {
         this.name = HciUtils.getOptionalString(this.json, "name");
      }

      return this.name;
   }

   public String getShortName() {
      if(this.nameS == null) {
         this.nameS = HciUtils.getOptionalString(this.json, "nameS");
      }

      return this.nameS;
   }

   public String getCategory() {
      if(this.cat == null) {
         this.cat = HciUtils.getOptionalString(this.json, "cat");
      }

      return this.cat;
   }

   public int getMessageCount() {
      return 0;
   }

   public MessageInfo getMessage(int idx) {
      return null;
   }

   public String getLine() {
      if(this.line == null) {
         this.line = HciUtils.getOptionalString(this.json, "line");
      }

      return this.line;
   }

   public String getNumber() {
      if(this.nr == null) {
         this.nr = HciUtils.getOptionalString(this.json, "nr");
      }

      return this.nr;
   }

   public int getProductClass() {
      // A missing "cls" yields 0, and 0 is then cached because it is not below zero.
      if(this.cls < 0) {
         this.cls = HciUtils.getIntOrDefault(this.json, "cls", 0);
      }

      return this.cls;
   }

   /**
    * The style is resolved once and cached: a stored style, optionally with its texts overridden,
    * or a DefaultStyle built from the loose keys.
    */
   public LineKey getStyle() {
      if(this.style == null) {
         this.style = (LineKey)HciUtils.readOptionalObject(this.json, "style");
         if(this.style == null) {
            // no stored style: build one from the single color/icon fields, if any
            DefaultStyle cs = new DefaultStyle();
            if(this.json.has("icon")) {
               cs.icon = HciUtils.getOptionalString(this.json, "icon");
            }

            if(this.json.has("cfg")) {
               cs.cfg = HciUtils.getIntOrDefault(this.json, "cfg", 0);
            }

            if(this.json.has("cbg")) {
               cs.cbg = HciUtils.getIntOrDefault(this.json, "cbg", 0);
            }

            if(this.json.has("rbg")) {
               cs.rbg = HciUtils.getOptionalString(this.json, "rbg");
            }

            // An empty DefaultStyle is used when none of the four keys gave a value. For example,
            // only "cfg":0 present leaves cs.cfg at 0 with everything else unset, so the result is
            // new DefaultStyle().
            this.style = (LineKey)(cs.icon == null && cs.cbg == 0 && cs.cfg == 0 && cs.rbg == null?new DefaultStyle():cs);
         } else {
            // With a stored style, "itxtS" and "itxt" override its texts on a new DefaultStyle
            // built from it; without either key the stored style is returned as read.
            String itxtS = HciUtils.getOptionalString(this.json, "itxtS");
            String itxt = HciUtils.getOptionalString(this.json, "itxt");
            if(itxtS != null || itxt != null) {
               DefaultStyle cs2 = new DefaultStyle(this.style);
               if(itxtS != null) {
                  cs2.itxtS = itxtS;
               }

               if(itxt != null) {
                  cs2.itxt = itxt;
               }

               this.style = cs2;
            }
         }
      }

      return this.style;
   }

   public String getId() {
      if(this.id == null) {
         this.id = HciUtils.getOptionalString(this.json, "id");
      }

      return this.id;
   }

   public String getAdmin() {
      if(this.admin == null) {
         this.admin = HciUtils.getOptionalString(this.json, "admin");
      }

      return this.admin;
   }

   public String getOperator() {
      if(this.op == null) {
         this.op = HciUtils.getOptionalString(this.json, "op");
      }

      return this.op;
   }

   public String getLineId() {
      if(this.lineId == null) {
         this.lineId = HciUtils.getOptionalString(this.json, "lineId");
      }

      return this.lineId;
   }

   public SeatInfo getStats() {
      if(this.stats == null) {
         // Decoding stops once stats is non-null; a missing "stats" leaves it null, so later calls
         // decode again.
         this.stats = (SeatInfo)this.gson.fromJson(this.json.get("stats"), SeatInfo.class);
      }

      return this.stats;
   }
}
