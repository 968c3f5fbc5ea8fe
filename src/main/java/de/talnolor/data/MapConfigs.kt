/*
 * Wraps a mutable list of MapConfig entries in one object.
 */
package de.talnolor.data

import de.talnolor.proguard.KeepFields

@KeepFields
class MapConfigs(val configs: MutableList<MapConfig>)
