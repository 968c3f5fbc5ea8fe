package co.tallato

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Part of the IAndroid class. It is used to parse the <b>icons</b> of the application.
 */
class Icons {

    /**
     * One string per density key, plus google_play. Each stays null when its key is absent.
     */
    @SerializedName("mdpi")
    @Expose
    var mdpi: String? = null

    @SerializedName("hdpi")
    @Expose
    var hdpi: String? = null

    @SerializedName("xhdpi")
    @Expose
    var xhdpi: String? = null

    @SerializedName("xxhdpi")
    @Expose
    var xxhdpi: String? = null

    @SerializedName("xxxhdpi")
    @Expose
    var xxxhdpi: String? = null

    @SerializedName("google_play")
    @Expose
    var googlePlay: String? = null

}
