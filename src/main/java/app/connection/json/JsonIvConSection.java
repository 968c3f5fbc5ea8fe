/*
 * Extends the base section storage with the fields of a train part. The storing constructor tags
 * the object with class IVCS and adds the GIS type, hidden flag, GIS context and three style
 * values. The loading constructor refuses any object with another tag, which is what lets a caller
 * try several section classes on one stored object. Style reads fall back to defaults when nothing
 * is stored, and remarks, attachments and the walk, moving and flagged flags are not kept.
 */
package app.connection.json;

import app.hci.HciUtils;
import app.data.LineKey;
import app.data.StopEntry;
import app.data.SectionStore;
import app.data.TrainPart;
import app.data.LineStyleInfo;
import app.util.AppUtils;
import app.wrap.DefaultStyle;
import app.wrap.DefaultLineStyleInfo;

import de.talnolor.data.TalnolorDataTypes.IVGisType;
import de.talnolor.gson.JsonObject;

import java.util.Vector;

/**
 * JSON storage implementation for ConSections without Journey extensions.
 * <p>Has full support for the storing direction, but only limited functionality for
 * loading/transforming.</p>
 */
public class JsonIvConSection extends JsonConSection implements TrainPart {
  /**
   * Holds the line key after the first getStyle call. It is never cleared, so later changes to
   * json's style key are not seen.
   */
  public LineKey styleCache;

  public JsonIvConSection (TrainPart part) {
    super(part);

    // This tag is the value the loading constructor checks.
    json.addProperty("class", "IVCS");
    json.add("gisType", gson.toJsonTree(part.getGisType(), IVGisType.class));
    json.addProperty("hidden", part.isHidden());
    HciUtils.addOptionalProperty(json, "gisContext", part.getGisContext());
    json.add("style", gson.toJsonTree(part.getStyle(), LineKey.class));
    json.add("overviewStyle", gson.toJsonTree(part.getOverviewStyle(), LineStyleInfo.class));
    json.add("detailStyle", gson.toJsonTree(part.getDetailStyle(), LineStyleInfo.class));
  }

  public JsonIvConSection (JsonObject obj) {
    super(obj);

    // The base constructor has already adopted obj before the tag is checked, but the exception
    // keeps the half-built object from reaching the caller.
    String type = obj.getAsJsonPrimitive("class").getAsString();

    if (!"IVCS".equals(type)) {
      throw new IllegalArgumentException("JsonIVConSection: invalid 'class' value");
    }
  }

  @Override
  public IVGisType getGisType () {
    return gson.fromJson(json.get("gisType"), IVGisType.class);
  }

  @Override
  public Vector<StopEntry> getRemarks () {
    return null;
  }

  @Override
  public void setRemarks (Vector<StopEntry> set) {

  }

  @Override
  public boolean isHidden () {
    return json.getAsJsonPrimitive("hidden").getAsBoolean();
  }

  @Override
  public String getGisContext () {
    return json.has("gisContext")
        ? json.get("gisContext").getAsString()
        : null;
  }

  @Override
  public LineKey getStyle () {
    if (styleCache == null) {
      // Read once; when no style is stored, a DefaultStyle takes its place, so getStyle never
      // returns null.
      styleCache = HciUtils.readOptionalObject(json, "style");

      if (styleCache == null) {
        styleCache = new DefaultStyle();
      }
    }

    return styleCache;
  }

  @Override
  public LineStyleInfo getOverviewStyle () {
    LineStyleInfo overviewStyle = HciUtils.readOptionalElement(json, "overviewStyle");
    if (overviewStyle == null) {
      // When overviewStyle is missing, a DefaultLineStyleInfo is built from the raw stored style,
      // which can be null because it bypasses the getStyle default. Its style field is then set
      // from AppUtils.getLineStyle for this section.
      LineKey style = HciUtils.readOptionalObject(json, "style");
      DefaultLineStyleInfo lineStyleInfo = new DefaultLineStyleInfo(style);
      lineStyleInfo.style = AppUtils.getLineStyle(this);
      return lineStyleInfo;
    } else {
      return overviewStyle;
    }
  }

  @Override
  public LineStyleInfo getDetailStyle () {
    LineStyleInfo detailStyle = HciUtils.readOptionalElement(json, "detailStyle");
    if (detailStyle == null) {
      // Same fallback as getOverviewStyle; each call builds a new object.
      LineKey style = HciUtils.readOptionalObject(json, "style");
      DefaultLineStyleInfo lineStyleInfo = new DefaultLineStyleInfo(style);
      lineStyleInfo.style = AppUtils.getLineStyle(this);
      return lineStyleInfo;
    } else {
      return detailStyle;
    }
  }

  @Override
  public boolean isFlagged () {
    return false;
  }

  @Override
  public SectionStore getAttachments () {
    return null;
  }

  @Override
  public boolean isWalk () {
    return false;
  }

  @Override
  public boolean isMoving () {
    return false;
  }
}
