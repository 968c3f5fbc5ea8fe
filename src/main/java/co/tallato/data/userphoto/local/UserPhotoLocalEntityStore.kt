/*
 * Declares the local cache's photo operations, reading the stored photo and saving one, each
 * suspending and returning its result wrapped in a Response.
 */
package co.tallato.data.userphoto.local

import co.tallato.data.data_store.local.LocalEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoLocalEntityStore : LocalEntityStore{

    suspend fun getUserPhoto() : Response<UserPhotoResponse>

    suspend fun saveUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse>

}
