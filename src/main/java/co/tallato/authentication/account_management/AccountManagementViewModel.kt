/*
 * Exposes the signed-in user's profile to the account screen as LiveData from the GetUser and
 * UpdateUser use cases, and loads the account-management form definitions from ConfHelper off the
 * main thread.
 */
package co.tallato.authentication.account_management

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.authentication.GetUser
import co.tallato.domain.interactor.authentication.UpdateUser
import co.tallato.domain.interactor.authentication.UpdateUserRequestValues
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.helpers.ConfHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountManagementViewModel @Inject constructor(val confHelper: ConfHelper,
												 private val updateUser: UpdateUser,
												 private val getUser: GetUser) : ViewModel() {

	/**
	 * Passes null because fetching the current user needs no request values.
	 */
	fun getUser(): LiveData<Result<UserProfileData>> {
		return getUser.getLiveData(null)
	}

	/**
	 * Each call returns the LiveData from a fresh use-case request, so callers observe the result
	 * of that specific update.
	 */
	fun updateUser(updateUserRequestValues: UpdateUserRequestValues): LiveData<Result<UserProfileData>> {
		return updateUser.getLiveData(updateUserRequestValues)
	}

	/**
	 * withContext(Dispatchers.IO) moves the config read onto the IO pool, so this must be called
	 * from a coroutine.
	 */
	suspend fun getFormly(): List<Formly> = withContext(Dispatchers.IO) {
		return@withContext confHelper.getAccountManagementForms()
	}

}
