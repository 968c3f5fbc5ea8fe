/*
 * Holds the state of the app-support form screen. getForms publishes the form definitions held by
 * confHelper. sendAppSupportMail runs the use case on uiScope and switches displayLiveData to
 * loading and then back to content. It then reports either success or the first error of the
 * failure.
 */
package co.tallato.nativeappsupport

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.native_app_support.NativeAppSupportRequestValues
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class NativeAppSupportViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var nativeAppSupportUseCase: NativeAppSupportUseCase

    @Inject
    lateinit var confHelper: ConfHelper

    val nativeAppSupportFormsLiveData: MutableLiveData<List<Formly>> by lazy { MutableLiveData<List<Formly>>() }

    val sentAppSupportMailLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }

    init {
        // Injection runs in init, so nativeAppSupportUseCase and confHelper are set before any
        // method runs; reading either before injection would throw for an uninitialized lateinit.
        CustomerMobileApp.component.inject(this)
    }

    fun getForms() {
        // Assigning value directly must happen on the main thread; the forms come from confHelper,
        // not from the use case.
        nativeAppSupportFormsLiveData.value = confHelper.nativeAppSupportForms

    }
    fun sendAppSupportMail(params: Map<String, String>) = uiScope.launch {
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.notification_material, R.string.loading)
           val requestValues = NativeAppSupportRequestValues(params)
           val result = nativeAppSupportUseCase(requestValues)
           // Both outcomes restore the content view first, so the loading state does not linger
           // after a result; only success sets the sent flag.
           if(result is Result.Success){
               displayLiveData.value = Display.EmptyState.ShowContent()
               sentAppSupportMailLiveData.value = true
           }else if (result is Result.Failure){
               displayLiveData.value = Display.EmptyState.ShowContent()
               // Only the first error in the failure's list is published.
               errorLiveData.value = result.bmError.first()
           }
    }

}
