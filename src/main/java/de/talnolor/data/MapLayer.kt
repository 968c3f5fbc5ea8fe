package de.talnolor.data

import de.talnolor.proguard.KeepFields

/**
 * Describing a specific map layer.
 */
@KeepFields
class MapLayer(
        /**
         * The unique ID of this layer
         */
        val id: String,
        /**
         * URL Template of the layer
         */
        val url: String?,
        /**
         * Subdomains of the url
         */
        val hosts: String?,
        /**
         * The human-readable name suitable for a label.
         */
        val label: String?,
        /**
         * The iconKey that can be used to get a suitable icon.
         * Can be null.
         */
        val iconKey: String?,
        /**
         * A notice about this layer.
         */
        val notice: String?,
        /**
         * This layer should be shown initially.
         */
        val showInitially: Boolean,
        /**
         * This layers might be selected.
         */
        val selectable: Boolean,
        /**
         * The alpha to apply to this Layer.
         */
        val alpha: Int?,
        /**
         * The Minimum zoom level this layer should be shown.
         */
        val minZoomLevel: Int?,
        /**
         * The Maximum zoom level this layer should be shown.
         */
        val maxZoomLevel: Int?,
        /**
         * The inital boundingbox that should be shown in the map cameraposition.
         */
        val initialBoundingBox: GeoRect?,
        /**
         * The maximum BoundingBox the map is allowed to be restricted.
         */
        val maxBoundingBox: GeoRect?)
