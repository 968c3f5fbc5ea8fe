/*
 * Base for tariff sources: subclasses supply the overview and item LiveData, and loadFilters turns
 * the bundled filter configuration plus the current overview into a TariffFilterInfo. The work
 * runs in the background, so results go out by postValue.
 */
package app.tariff

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.Named
import app.tariff.filter.TariffFilterException
import app.tariff.filter.TariffFilterStore
import app.util.AppUtils
import de.talnolor.gson.Gson
import de.talnolor.gson.JsonParseException
import de.talnolor.tariff.filters.config.TariffFilterConfig
import java.io.IOException
import java.io.InputStreamReader

abstract class TariffLoader(val context: Context) {

    abstract fun getTariffItems(): LiveData<List<Named>>
    abstract fun getTariffData(): LiveData<TariffOverviewBuilder.TariffOverview>

    val errorMessage = MutableLiveData<String>()
    val filterVisible = MutableLiveData<Boolean>()
    val filterResult = MutableLiveData<TariffFilterInfo>()

    open fun loadFilters() {
        AppUtils.runInBackground {
            val config = try {
                InputStreamReader(TariffFilterConfig.openConfigStream(context)).use {
                    Gson().fromJson(it, TariffFilterConfig::class.java)
                }
            } catch (e: Resources.NotFoundException) {
                // Missing resource, read and parse failures all surface as the same
                // TariffFilterException, keeping the cause.
                throw TariffFilterException("cannot load filter configuration", e)
            } catch (e: IOException) {
                throw TariffFilterException("cannot load filter configuration", e)
            } catch (e: JsonParseException) {
                throw TariffFilterException("cannot load filter configuration", e)
            }
            val data = getTariffData().value
            // Only the first option of the first group counts; e.g. one group whose option has two
            // extras, plus a config with one non-empty filter, gives true.
            val hasFilterData = if (data == null || data.groups.isNullOrEmpty() || data.groups[0].options.isEmpty() || data.groups[0].options[0].extras.isEmpty()) {
                false
            } else {
                config.filters.any { it.isNotEmpty() }
            }
            // Each finished load resets filterVisible to false before publishing the result.
            filterVisible.postValue(false)
            filterResult.postValue(TariffFilterInfo(config, TariffFilterStore(config), hasFilterData))
        }
    }
}
