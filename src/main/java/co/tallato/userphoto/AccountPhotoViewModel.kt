/*
 * Loads and uploads the user's photo through the GetUserPhoto and SetUserPhoto use cases,
 * launching each call as a coroutine in uiScope and handing the result to observers through
 * LiveData. A loaded photo goes to setUserPhotoLiveData, while an uploaded photo goes to the
 * uploadUserPhoto property.
 */
package co.tallato.userphoto

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.userphoto.GetUserPhoto
import co.tallato.domain.interactor.userphoto.PhotoRequestValues
import co.tallato.domain.interactor.userphoto.SetUserPhoto
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.userphoto.UserPhoto
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountPhotoViewModel @Inject constructor(private val getUserPhoto: GetUserPhoto, private val setUserPhoto: SetUserPhoto) : BaseViewModel() {
    /**
     * Receives the photo from loadUserPhoto. It receives null when a successful load carries no
     * data.
     */
    val setUserPhotoLiveData: MutableLiveData<UserPhoto> by lazy {
        MutableLiveData<UserPhoto>()
    }
    val uploadUserPhoto : MutableLiveData<UserPhoto> by lazy {
        MutableLiveData<UserPhoto>()
    }

    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * A Result that is neither Success nor Failure publishes nothing. On Failure only the first
     * error is shown, and first() throws if the error list is empty.
     */
    fun uploadUserPhoto(filePath:String): Job = uiScope.launch {
        setUserPhoto(PhotoRequestValues(filePath)).also{
            if(it is Result.Success){
                uploadUserPhoto.value = it.data?.userPhoto
            } else if(it is Result.Failure){
                errorLiveData.value = it.bmError.first()
            }
        }
    }

    fun loadUserPhoto(): Job = uiScope.launch {
        getUserPhoto(UseCase.EmptyRequestValues()).also {
            if (it is Result.Success) {
                setUserPhotoLiveData.value = it.data?.userPhoto
            } else if (it is Result.Failure) {
                // Loading failed: publish a placeholder photo marked as missing
                setUserPhotoLiveData.value = UserPhoto(photoType = "MISSING")
            }
        }
    }
}
