/*
 * Uploads a user photo read from an image file: execute decodes the file at the request's path,
 * re-encodes it as full-quality JPEG and Base64-encodes the bytes into a UserPhoto. It then sends
 * that through the repository, clears all of PassCacheManager, and returns the repository's
 * response unchanged.
 */
package co.tallato.domain.interactor.userphoto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.repository.UserPhotoRepository
import co.tallato.sdk.passcache.PassCacheManager
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SetUserPhoto @Inject
constructor(val repository: UserPhotoRepository,
            handler: ErrorHandler): UseCaseV2<PhotoRequestValues, UserPhotoResponse>(handler) {

    override suspend fun execute(requestValues: PhotoRequestValues): Response<UserPhotoResponse> {
        val userPhoto = UserPhoto(photoBase64 = getBase64FromFile(requestValues.filePath))
        val response = repository.setUserPhoto(userPhoto)
        // Eviction runs whatever the response holds, since the response is never inspected; it is
        // skipped only if setUserPhoto throws.
        PassCacheManager.get().evictAll()
        return response
    }

    private fun getBase64FromFile(path: String): String {
        // decodeFile returns null for a path it cannot decode, in which case the compress call
        // below throws before anything is uploaded.
        val bitmap = BitmapFactory.decodeFile(path)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        bitmap.recycle()

        // DEFAULT does not set NO_WRAP, so the encoded string contains line breaks.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}
