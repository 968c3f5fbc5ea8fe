/*
 * Thin view model for the change-password screen: it passes request values to
 * ChangePasswordUseCase and returns its LiveData result, and reads the form definitions
 * synchronously from ConfHelper.
 */
package co.tallato.authentication.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.authentication.ChangePasswordRequestValues
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(val confHelper: ConfHelper,
												  private val changePasswordUseCase: ChangePasswordUseCase) : ViewModel() {

	fun changePassword(changePasswordRequestValues: ChangePasswordRequestValues): LiveData<Result<Boolean>> {
		return changePasswordUseCase.getLiveData(changePasswordRequestValues)
	}

	/**
	 * Unlike the account view model's form loader, this runs on the caller's thread.
	 */
	fun getForms(): List<Formly> {
		return confHelper.getChangePasswordForms()
	}

}
