/*
 * Declares the read and write contract for a subscription record, together with the value types it
 * relies on. AboProperty pairs a property kind with a string and serializes to a two-field JSON
 * object. Three enums list property kinds, notification types and delivery channels, each starting
 * with UNDEF and ending with INCOMP.
 */
package app.data;

import de.talnolor.gson.JsonObject;

import java.util.List;

public abstract interface AboData
{
  public abstract String getTitle();
  
  public abstract void setProperties(List<AboProperty> properties);
  
  public abstract void setSubtitle(String subtitle);
  
  public abstract void setActive(boolean active);
  
  public abstract String getName();
  
  public abstract AboChannel getChannel();

  public abstract void setTypes(List<AboNotificationType> typeList);

  public abstract String getSummary();

  public abstract List<AboNotificationType> getTypeList();

  public abstract List<AboProperty> getPropertyList();

  public abstract boolean isActive();

  public abstract void setIcon(String iconName);

  public abstract void setDescription(String description);

  public abstract String getSubtitle();


  public static class AboProperty
  {
    public final AboPropertyType type;

    public final String value;

    public AboProperty(AboPropertyType paramAboPropertyType, String paramString)
    {
      type = paramAboPropertyType;
      value = paramString;
    }

    @Override
    public boolean equals(Object paramObject)
    {
      // Anything that is not an AboProperty, including null, is unequal; otherwise the kinds must
      // be the same enum constant and the values must match by String.equals.
      if (!(paramObject instanceof AboProperty)) {
        return false;
      }
      AboProperty other = (AboProperty)paramObject;
      return (type == other.type) && (value.equals(other.value));
    }

    /**
     * Builds a fresh object on each call, with the enum constant's name under TYPE and the raw
     * value under VALUE, for example {"TYPE":"SILENT","VALUE":"1"}.
     */
    public JsonObject toJson() {
      JsonObject localJsonObject = new JsonObject();
      localJsonObject.addProperty("TYPE", type.name());
      localJsonObject.addProperty("VALUE", value);
      return localJsonObject;
    }

    @Override
    public String toString()
    {
      // Uses the JSON text form, so printed output matches what toJson produces.
      return toJson().toString();
    }
    
    public static enum AboPropertyType
    {
      UNDEF,
      NO_SOUND,
      URL_PLANDATA_CHANGED,
      URL_REALTIME_EVENT,
      URL_OBSERVATION_END,
      QUERY_LINK_PARAMS,
      CUSTOMER_TYPE,
      SALUTATION,
      TITLE,
      FIRSTNAME,
      LASTNAME,
      REFID,
      TEXT,
      SILENT,
      INCOMP;
      
      private AboPropertyType() {}
    }
  }
  
  
  public static enum AboNotificationType
  {
    UNDEF,
    DETAILS_JOURNEY,
    DETAILS_CONNECTION,
    DETAILS_INTERVAL,
    STATISTICS_REGION,
    STATISTICS_LINE,
    STATISTICS_STOP,
    STATISTICS_ORGANISATION,
    FEED_RSS,
    FEED_TWITTER,
    INCOMP;
    
    private AboNotificationType() {}
  }
  
  
  public static enum AboChannel
  {
    UNDEF,

    IPHONE,

    ANDROID,

    WINDOWS,

    EMAIL,

    SMS,

    XML,

    JSON,

    VTT,

    FBBOT,

    INCOMP
  }
}
