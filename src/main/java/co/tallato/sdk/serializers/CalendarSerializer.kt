/*
 * A Gson adapter pair. It writes a Calendar as the string from ApiUtility.getSFromCalendar and
 * reads one back through ApiUtility.getCalendarFromApiString, so the format is set entirely by
 * those two helpers.
 */
package co.tallato.sdk.serializers

import co.tallato.sdk.Api.ApiUtility
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Calendar

/**
 * Reads and writes a Calendar as the backend's time string.
 */
class CalendarSerializer : JsonSerializer<Calendar>, JsonDeserializer<Calendar?> {

    override fun serialize(src: Calendar, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(ApiUtility.getSFromCalendar(src))

    /**
     * A JSON null becomes a null Calendar. Any other element is read as a string and parsed.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Calendar? =
        if (json.isJsonNull) null else ApiUtility.getCalendarFromApiString(json.asString)
}
