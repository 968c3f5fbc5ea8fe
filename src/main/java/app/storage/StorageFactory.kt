package app.storage

/**
 * The stores under the name that the request state uses: a map of the given name is the
 * preferences that Storage.openPreferences opens.
 */
object StorageFactory {
    @JvmStatic
    fun getMap(name: String): KeyValueStore = Storage.openPreferences(name)
}
