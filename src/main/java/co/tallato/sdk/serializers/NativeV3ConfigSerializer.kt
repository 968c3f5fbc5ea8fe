/*
 * Turns a JSON element into a NativeV3Configuration. It first tries plain Gson mapping, and if
 * that throws, it rebuilds the object field by field from snake_case keys. Any failure in that
 * fallback yields null.
 */
package co.tallato.sdk.serializers

import co.tallato.sdk.model.config.DataScreenItem
import co.tallato.sdk.model.config.IndicatorData
import co.tallato.sdk.model.config.NativeV3Configuration
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

class NativeV3ConfigSerializer : JsonDeserializer<NativeV3Configuration?> {
  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NativeV3Configuration? {
    return try {
      // A fresh Gson() does not have this deserializer registered, so this call maps fields
      // reflectively and does not recurse back into deserialize.
      Gson().fromJson<NativeV3Configuration?>(json, typeOfT)
    } catch (ex: Exception) {
      // The fallback reparses the element's JSON text with org.json so that each key can be read
      // on its own.
      parse(JSONObject(json.toString()))
    }
  }

  private fun parse(jsonObject: JSONObject): NativeV3Configuration? {
    try {
      val gson = Gson()
      val headerLeftTitle = jsonObject.optString("header_left_title")
      val headerRightTitle = jsonObject.optString("header_right_title")
      val centerTitle = jsonObject.optString("center_title")
      val footerTitle = jsonObject.optString("footer_title")
      val footerTitleSecondary = jsonObject.optString("footer_title_secondary")
      val footerSubtitle = jsonObject.optString("footer_subtitle")
      // The fallback format gives a single string, which is wrapped as the only entry under
      // "en-US". A missing key gives "", so the map then holds an empty string.
      val footerSubtitleMap = mapOf("en-US" to footerSubtitle)
      val footerSubtitleSecondary = jsonObject.optString("footer_subtitle_secondary")
      val footerSubtitleSecondaryMap = mapOf("en-US" to footerSubtitleSecondary)
      val dataScreenItemsType = object : TypeToken<List<DataScreenItem?>?>() {}.type
      // optString returns the array's JSON text, which Gson parses back into a list. If the key is
      // absent, optString gives "" and Gson returns null for it.
      val dataScreenItems = gson.fromJson<List<DataScreenItem>>(jsonObject.optString("data_screen_items"), dataScreenItemsType)
      // Missing or non-numeric values become 0, and the optBoolean reads below default to false.
      val indicatorDuration = jsonObject.optInt("indicator_duration")
      // The nested object is converted through its text form, the same way as the list above.
      val indicatorColor = gson.fromJson(jsonObject.optString("indicator_color"), IndicatorData::class.java)
      val indicatorText = jsonObject.optString("indicator_text")
      val indicatorTextMap = mapOf("en-US" to indicatorText)
      val displayCountdown = jsonObject.optBoolean("display_countdown")
      val showNumericQuantityForSinglePass = jsonObject.optBoolean("show_numeric_quantity_for_single_pass")
      val defaultActiveTicketScreen = jsonObject.optString("default_active_ticket_screen")
      return NativeV3Configuration(
        headerLeft = headerLeftTitle,
        headerRight = headerRightTitle,
        headerCenter = centerTitle,
        footerTitle = footerTitle,
        footerTitleSecondary = footerTitleSecondary,
        footerSubtitle = footerSubtitleMap,
        footerSubtitleSecondary = footerSubtitleSecondaryMap,
        dataScreenItems = dataScreenItems,
        indicatorDuration = indicatorDuration,
        indicatorColor = indicatorColor,
        indicatorText = indicatorTextMap,
        displayCountDownEnabled = displayCountdown,
        showNumericQuantityForSinglePass = showNumericQuantityForSinglePass,
        defaultActiveTicketScreen = defaultActiveTicketScreen
      )
    } catch (ex: Exception) {
      // Any exception while reading or building the fallback is swallowed here and turned into a
      // null configuration.
      return null
    }
  }
}
