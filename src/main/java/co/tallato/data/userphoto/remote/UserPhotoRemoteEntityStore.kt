/*
 * Declares the server-side photo operations, uploading a photo and fetching the current one, both
 * suspending and returning a Response.
 */
package co.tallato.data.userphoto.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

interface UserPhotoRemoteEntityStore : RemoteEntityStore{

    suspend fun setUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse>

    suspend fun getUserPhoto(): Response<UserPhotoResponse>

 }
