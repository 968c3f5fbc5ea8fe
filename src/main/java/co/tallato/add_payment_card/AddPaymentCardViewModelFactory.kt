package co.tallato.add_payment_card

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp

/**
 * The factory that the card form's fragment gets its [AddPaymentCardViewModel] from, built by the
 * app's component; any other class is refused.
 */
fun createViewModelFactory(clazz: Class<*>, fragment: Fragment): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == clazz && clazz == AddPaymentCardViewModel::class.java) {
                    return CustomerMobileApp.appComponent.getAddPaymentCardViewModel() as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
