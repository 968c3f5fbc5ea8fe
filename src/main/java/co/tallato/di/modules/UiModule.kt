/*
 * Supplies UI-layer objects: a navigation drawer, one shared PassViewFactory built from the
 * Application, and two named coroutine scopes on the IO and main dispatchers.
 */
package co.tallato.di.modules

import android.app.Application
import co.tallato.base.NavigationDrawer
import co.tallato.base.NavigationDrawerImpl
import co.tallato.helpers.NavigationUtils
import co.tallato.use_tickets.passview.PassViewFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Module
class UiModule {

    /**
     * Provides the Navigation Drawer instance backed by the given NavigationUtils
     */
    @Provides
    fun providesNavigationDrawer(navigationUtils: NavigationUtils): NavigationDrawer {
        // Unscoped, so this call runs on every request for NavigationDrawer.
        return NavigationDrawerImpl.getInstance(navigationUtils)
    }

    @Provides
    @Singleton
    fun providePassViewFactory(application: Application): PassViewFactory =
        PassViewFactory(application)

    @Provides
    @Named("ioScope")
    fun coroutineIoScope() = CoroutineScope(Job() + Dispatchers.IO)


    @Provides
    @Named("uiScope")
    fun coroutineUiScope() = CoroutineScope(Job() + Dispatchers.Main)
}
