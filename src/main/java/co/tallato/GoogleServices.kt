/*
 * Gson model that maps the JSON array under "client" to a list of client entries, or null when
 * absent.
 */
package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    class GoogleServices {

        @SerializedName("client")
        @Expose
        var clients: java.util.ArrayList<GoogleServicesClient>? = null

    }
