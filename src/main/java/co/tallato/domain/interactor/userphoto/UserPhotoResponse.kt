/*
 * Result type of the photo use case; the photo may be null.
 */
package co.tallato.domain.interactor.userphoto

import co.tallato.domain.model.userphoto.UserPhoto

data class UserPhotoResponse(val userPhoto: UserPhoto?)
