/*
 * Holds an axis-aligned rectangle given by its lower-left and upper-right GeoPoints and reads
 * their integer coordinates. The contains operator tests whether a point lies within it, edges
 * included.
 */
package de.talnolor.data

import de.talnolor.proguard.KeepFields

@KeepFields
class GeoRect(lowerLeft: GeoPoint, upperRight: GeoPoint) {
    val lowerLeft: GeoPoint
    val upperRight: GeoPoint

    init {
        this.lowerLeft = lowerLeft
        this.upperRight = upperRight
    }

    fun getLowerLeftLatitude(): Int {
        return lowerLeft.latitudeE6
    }

    fun getLowerLeftLongitude(): Int {
        return lowerLeft.longitudeE6
    }

    fun getUpperRightLatitude(): Int {
        return upperRight.latitudeE6
    }

    fun getUpperRightLongitude(): Int {
        return upperRight.longitudeE6
    }

    operator fun contains(geoPoint: GeoPoint?): Boolean {
        geoPoint?.let {
            // All four comparisons are inclusive. With lowerLeft (10, 20) and upperRight (50, 60),
            // the point (50, 20) is inside. If lowerLeft exceeds upperRight on an axis, no point
            // is inside.
            return lowerLeft.latitudeE6 <= it.latitudeE6 && upperRight.latitudeE6 >= geoPoint.latitudeE6 && lowerLeft.longitudeE6 <= geoPoint.longitudeE6 && upperRight.longitudeE6 >= geoPoint.longitudeE6
        }
        // A null point is never contained.
        return false
    }

    /**
     * Builds a new two-element array on each read, lowerLeft first.
     */
    val corners: Array<GeoPoint>
        get() = arrayOf(lowerLeft, upperRight)

    override fun toString(): String {
        return "($lowerLeft, $upperRight)"
    }
}
