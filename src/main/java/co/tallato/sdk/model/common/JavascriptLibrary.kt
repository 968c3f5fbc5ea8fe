/*
 * Describes a JavaScript library by uuid, filename, url and source text, all mutable strings.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use to keep any absent key as an empty string.
 */
@Parcelize
data class JavascriptLibrary(
        @SerializedName("uuid")
        var uuid: String = "",
        @SerializedName("filename")
        var filename: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("source")
        var source: String = "") : Parcelable
