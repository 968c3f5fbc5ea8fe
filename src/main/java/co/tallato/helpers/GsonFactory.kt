/*
 * Supplies one shared Gson configured for the app's JSON, created on first access and reused
 * afterwards.
 */
package co.tallato.helpers

import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.serializers.CalendarSerializer
import co.tallato.sdk.serializers.NativeV3ConfigSerializer
import co.tallato.sdk.serializers.TimezoneSerializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Calendar
import java.util.TimeZone

object GsonFactory {

    private var cachedGson: Gson? = null

    @JvmStatic
    val gson: Gson
        get() {
            if (cachedGson == null) {
                cachedGson = GsonBuilder().run {
                    // Maps camelCase fields to snake_case keys, so firstName becomes first_name.
                    setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    // Applies to java.util.Date values; Calendar and TimeZone go through the
                    // serializers below instead.
                    setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // Hierarchy adapters also cover subclasses, so a GregorianCalendar still goes
                    // through CalendarSerializer.
                    registerTypeHierarchyAdapter(TimeZone::class.java, TimezoneSerializer())
                    registerTypeHierarchyAdapter(Calendar::class.java, CalendarSerializer())
                    registerTypeHierarchyAdapter(NativeV3Configuration::class.java, NativeV3ConfigSerializer())
                    create()
                }

            }
            return cachedGson!!
        }


}
