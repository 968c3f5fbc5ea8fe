/*
 * Creates app-wide singletons from the context and base URL given to this module's constructor.
 * Because of those arguments, the component builder must receive a module instance. It provides a
 * Room database named "remote_config", a helper wrapping that database, one shared
 * OkHttpClient.Builder, and two Retrofit services. Both services use the same base URL, a
 * coroutine call adapter and Gson conversion.
 */
package co.tallato.sdk.di.modules

import android.content.Context

import androidx.room.Room

import co.tallato.sdk.remote_config.RemoteConfigHelper
import co.tallato.sdk.remote_config.RemoteConfigService
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import co.tallato.sdk.session.SessionService

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SDKModule(val context: Context, val baseUrl: String) {

    @Singleton
    @Provides
    fun provideRemoteConfigDb(): RemoteConfigDatabase {
        return Room
                .databaseBuilder(context, RemoteConfigDatabase::class.java, "remote_config")
                .build()
    }

    @Singleton
    @Provides
    fun provideRemoteConfigHelper(remoteConfigDatabase: RemoteConfigDatabase): RemoteConfigHelper {
        return RemoteConfigHelper(remoteConfigDatabase)
    }

    /**
     * The builder itself is the singleton. Each service calls build() on it, so each gets its own
     * OkHttpClient with whatever settings the builder holds at that moment.
     */
    @Provides
    @Singleton
    fun provideOKHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    /**
     * Retrofit's build() throws IllegalArgumentException unless baseUrl ends with "/", so this
     * precondition holds for both services.
     */
    @Provides
    @Singleton
    fun provideRemoteConfigService(okHttpBuilder: OkHttpClient.Builder): RemoteConfigService {
        return Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(RemoteConfigService::class.java)
    }

    @Provides
    @Singleton
    fun provideSessionService(okHttpBuilder: OkHttpClient.Builder): SessionService {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(SessionService::class.java)
    }

    @Singleton
    @Provides
    fun providesContext(): Context = context

}
