package co.tallato.data.userphoto

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.repository.UserPhotoRepository
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Concrete implementation for repository that provides access to data
 * models from various sources.
 */
@Singleton
class UserPhotoRepositoryImpl @Inject constructor(networkManager: NetworkManager,
                                                 @Remote remoteStore: UserPhotoRemoteEntityStore,
                                                 @Local localStore: UserPhotoLocalEntityStore)
    : RepositoryImpl<UserPhotoRemoteEntityStore, UserPhotoLocalEntityStore>(networkManager,
        remoteStore, localStore), UserPhotoRepository {

    /**
     * Offline, the locally saved photo is returned and no remote call is made. Online, the remote
     * response is returned as is, and it is saved locally only when it has no errors and non-null
     * data.
     */
    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        return if (!networkManager.isNetworkAvailable()) {
            /* No network, so the saved photo is fetched locally. */
            localStore.getUserPhoto().also {
                Timber.d("Fetching Photo only locally")
            }
        } else {
            val userPhotoResponse = remoteStore.getUserPhoto()
            when {
                // Errors are checked before data, so a response carrying errors is never saved,
                // even when it has data.
                userPhotoResponse.errors.isNotEmpty() -> userPhotoResponse
                userPhotoResponse.data == null -> userPhotoResponse
                else -> userPhotoResponse.apply {
                    /* If we do have a response. Save this data to the local store.  */
                    saveUserPhoto(userPhoto = data?.userPhoto!!)
                }
            }
        }
    }

    /**
     * Writes only to the local store; the remote store is untouched.
     */
    override suspend fun saveUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse> =
        localStore.saveUserPhoto(userPhoto)

    /**
     * When the remote response carries a photo, the caller receives the result of the local
     * save; otherwise the remote response is returned.
     */
    override suspend fun setUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse> {
        val response = remoteStore.setUserPhoto(userPhoto = userPhoto)
        val savedPhoto = response.data?.userPhoto ?: return response
        return saveUserPhoto(savedPhoto)
    }
}
