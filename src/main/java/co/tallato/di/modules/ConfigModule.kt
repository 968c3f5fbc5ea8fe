/*
 * Builds a new, unscoped ConfHelper on each injection, joining Context and AssetParser from the
 * graph with the RemoteConfigHelper handed to the module's constructor.
 */
package co.tallato.di.modules

import android.content.Context
import co.tallato.AssetParser
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.remote_config.RemoteConfigHelper
import dagger.Module
import dagger.Provides

@Module
class ConfigModule(private val remoteConfigHelper: RemoteConfigHelper) {

    @Provides
    fun provideConfHelper(context: Context, assetParser: AssetParser): ConfHelper {
        return ConfHelper(context, assetParser, remoteConfigHelper)
    }

}
