package co.tallato.sdk.remote_config.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.tallato.sdk.remote_config.ConfigPair

/**
 * Reads and writes the configpair table of ConfigPair rows. On insert, a row that clashes with an
 * existing one replaces it instead of failing.
 */
@Dao
interface ConfigDao {
    /**
     * Get all config values
     */
    @Query("SELECT * FROM configpair")
    fun getAllConfig(): List<ConfigPair>

    /**
     * Get requested config by key
     *
     * @param name The requested key
     */
    @Query("SELECT config_value FROM configpair WHERE config_key=:name")
    fun getConfig(name: String): String?

    /**
     * Insert or replace config
     *
     * @param configs to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(configs: List<ConfigPair>)

    /**
     * Delete all data
     */
    @Query("DELETE FROM configpair")
    fun truncate()
}
