/*
 * Forwards both photo calls straight to the coroutine API client, with no mapping or caching in
 * between.
 */
package co.tallato.data.userphoto.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto

import javax.inject.Inject

/**
 * The constructor parameters are handed to OvertureRestApiStore without val, so
 * coroutineOvertureApi inside the methods refers to the property inherited from that base class.
 */
class UserPhotoRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), UserPhotoRemoteEntityStore{
    
    override suspend fun setUserPhoto(userPhoto: UserPhoto): Response<UserPhotoResponse> {
        return coroutineOvertureApi.setUserPhoto(userPhoto)
    }

    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        return coroutineOvertureApi.getUserPhoto()
    }
}
