/*
 * Room database with one entity, ConfigPair, at schema version 1.
 */
package co.tallato.sdk.remote_config.db

import androidx.room.Database
import androidx.room.RoomDatabase
import co.tallato.sdk.remote_config.ConfigPair
import javax.inject.Singleton

/**
 * The database version
 */
const val REMOTE_CONFIG_DB_VERSION = 1

@Singleton
@Database(entities = [ConfigPair::class], version = REMOTE_CONFIG_DB_VERSION, exportSchema = false)
abstract class RemoteConfigDatabase : RoomDatabase() {
    /**
     * Room implements this DAO; updates truncate and reinsert rows in one transaction.
     */
    abstract fun configDao(): ConfigDao
}
