/*
 * Supplies app-wide Android objects, RxJava schedulers, analytics, Google Pay and error handling
 * to the Dagger graph, all rooted in the Application passed to the constructor. The Application is
 * bound both as itself and as Context, and later providers take it back from the graph. Analytics
 * setup reads the static CustomerMobileApp.conf, so that configuration must be loaded before the
 * adapter is first injected.
 */
package co.tallato.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.analytics.AnalyticsPlatformsFactory
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.shopping_cart.GooglePayUtil
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
@Singleton
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun providesApplication() = application

    @Provides
    @Singleton
    fun providesContext(): Context = application

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    @Named("Thread")
    fun providesThreadScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Named("PostExecution")
    fun providesPostExecutionScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Singleton
    fun providesAnalyticsHandler(application: Application): AnalyticsPlatformAdapter {
        // A null at any link of this configuration chain yields null here, and the !! below then
        // throws NullPointerException when the adapter is first requested.
        val analyticsPlatforms = CustomerMobileApp.conf?.clients?.customerMobile?.android?.buildIdentifiers?.let { AnalyticsPlatformsFactory.getAnalyticsPlatforms(it) }
        return AnalyticsPlatformAdapter(application, analyticsPlatforms!!)
    }

    @Provides
    @Singleton
    fun providesGooglePayUtil(): GooglePayUtil {
        return GooglePayUtil()
    }

    @Provides
    @Singleton
    fun provideErrorHandler(): ErrorHandler = BmErrorHandler()
}
