/*
 * Turns Retrofit instances from the graph into typed API clients, one singleton per interface. API
 * and OvertureRestApi both come from the @Overture Retrofit and AccountRestApi from @Account. The
 * coroutine interfaces come from their own qualified Retrofit instances. All of those qualified
 * Retrofit bindings must be provided elsewhere in the component.
 */
package co.tallato.di.modules

import co.tallato.data.annotation.Account
import co.tallato.data.annotation.CoroutineAccount
import co.tallato.data.annotation.CoroutineOverture
import co.tallato.data.annotation.Overture
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.sdk.network_impl.API
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    @Provides
    @Singleton
    fun providesAPI(@Overture retrofit: Retrofit): API = retrofit.create(API::class.java)

    @Provides
    @Singleton
    fun providesOvertureRestApi(@Overture retrofit: Retrofit): OvertureRestApi = retrofit.create(OvertureRestApi::class.java)

    /**
     * Scoped singleton: Retrofit builds the proxy once per component, and every injection site
     * reuses it.
     */
    @Provides
    @Singleton
    fun providesCoroutineOvertureApi(@CoroutineOverture retrofit: Retrofit): CoroutineOvertureApi = retrofit.create(CoroutineOvertureApi::class.java)

    @Provides
    @Singleton
    fun providesAccountRestApi(@Account retrofit: Retrofit): AccountRestApi = retrofit.create(AccountRestApi::class.java)

    @Provides
    @Singleton
    fun providesCoroutineAccountApi(@CoroutineAccount retrofit: Retrofit): CoroutineAccountApi = retrofit.create(CoroutineAccountApi::class.java)
}
