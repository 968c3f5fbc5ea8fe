/*
 * Builds the autoload view model for a ViewModelProvider by taking it from the app component, but
 * only when the requested class equals the class given at construction.
 */
package co.tallato.autoload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp

class AutoloadViewModelFactory(
	private val clazz : Class<*>,
	private val fragment: Fragment
) : ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		if (modelClass == clazz) {
				return (CustomerMobileApp.appComponent.getAutoloadViewModel() as T)
		} else {
			throw IllegalArgumentException("Unexpected argument: $modelClass")
		}
	}
}
