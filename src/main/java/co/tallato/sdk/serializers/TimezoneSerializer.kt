/*
 * A Gson adapter pair that writes TimeZone.id and reads it back with TimeZone.getTimeZone, so a
 * zone round-trips through its id string.
 */
package co.tallato.sdk.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.TimeZone

/**
 * Reads and writes a TimeZone as its id, such as "America/Los_Angeles".
 */
class TimezoneSerializer : JsonSerializer<TimeZone>, JsonDeserializer<TimeZone?> {

    override fun serialize(src: TimeZone, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.id)

    /**
     * A JSON null gives null. An id that Java does not know gives the GMT zone instead of an
     * error, so "Nowhere/City" reads back as GMT.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeZone? =
        if (json.isJsonNull) null else TimeZone.getTimeZone(json.asString)
}
