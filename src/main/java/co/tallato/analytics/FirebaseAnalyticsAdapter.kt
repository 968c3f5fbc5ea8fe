package co.tallato.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

private const val FIREBASE_PARAM_CHAR_MAX_LIMIT = 100

/**
 * Firebase -> Analytics <- Events
 *
 * Used to act as bridge of communication between Firebase and our wrapper of events classes
 * */
class FirebaseAnalyticsAdapter : AnalyticsPlatform {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override fun trackEvent(eventName: String) {
        // Spaces become underscores and the name is then lowercased, so "Add To Cart" is logged as
        // "add_to_cart".
        firebaseAnalytics.logEvent(eventName.replace(" ", "_").lowercase(), null)
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>) {
        val paramBundle = Bundle(params.size)
        for(element in params) {
            val key = element.key.replace(" ", "_")
            with(element.value) {
                when {
                    // Null and empty values are skipped
                    this == null || this == "" -> return@with
                    this is String -> {
                        // A string longer than 100 characters keeps only its first 100; a
                        // 130-character value sends characters 0 to 99.
                        val value = if (this.length <= FIREBASE_PARAM_CHAR_MAX_LIMIT) {
                            this
                        } else {
                            this.substring(0, FIREBASE_PARAM_CHAR_MAX_LIMIT)
                        }
                        paramBundle.putString(key, value)
                    }
                    this is Boolean -> paramBundle.putBoolean(key, this)
                    // Every primitive number is sent as a Double, so Int 3 arrives as 3.0. Values
                    // of other types, such as lists or BigDecimal, match no branch and are dropped
                    // without notice.
                    isNumberType(this) -> paramBundle.putDouble(key, (this as Number).toDouble())
                }
            }
        }
        firebaseAnalytics.logEvent(eventName.replace(" ", "_").lowercase(), paramBundle)
    }

    internal fun isNumberType(value: Any): Boolean {
        return value is Int || value is Long || value is Short
                || value is Byte || value is Float || value is Double
    }


}
