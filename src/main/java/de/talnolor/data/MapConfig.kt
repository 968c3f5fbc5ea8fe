/*
 * Groups a map setup's base layers, overlays and tags in mutable lists.
 */
package de.talnolor.data

import de.talnolor.proguard.KeepFields

@KeepFields
class MapConfig(val baseLayers: MutableList<MapLayer>, val overlays: MutableList<MapLayer>, val tags: MutableList<String>)
