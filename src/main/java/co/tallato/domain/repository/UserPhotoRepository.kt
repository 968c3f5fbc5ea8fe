/*
 * Saves, reads and sets the user photo, each call returning a Response wrapping UserPhotoResponse.
 */
package co.tallato.domain.repository

import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoRepository : Repository {

    /**
     * saveUserPhoto and setUserPhoto have identical signatures, so the types alone do not tell
     * them apart.
     */
    suspend fun saveUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse>
    suspend fun getUserPhoto(): Response<UserPhotoResponse>
    suspend fun setUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse>

}
