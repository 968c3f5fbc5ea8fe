/*
 * Base view model that takes its Application and two named coroutine scopes from the app component
 * when it is built. It exposes an error LiveData that is created on first use, resolves string
 * resources through the application context, and cancels both scopes when cleared.
 */
package co.tallato.base

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.tallato.CustomerMobileApp
import co.tallato.domain.model.common.BMError

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel() {
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    @Inject
    lateinit var application: Application
    @Inject
    @Named("ioScope")
    lateinit var ioScope : CoroutineScope
    @Inject
    @Named("uiScope")
    lateinit var uiScope : CoroutineScope

    fun getString(@StringRes stringRes:Int): String {
        return application.baseContext.getString(stringRes)
    }

    init {
        // Runs before any subclass init block, so the injected fields are already set there.
        CustomerMobileApp.component.inject(this)
    }

    override fun onCleared() {
        ioScope.cancel()
        uiScope.cancel()
    }
}
