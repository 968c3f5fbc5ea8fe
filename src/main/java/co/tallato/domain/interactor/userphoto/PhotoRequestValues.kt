package co.tallato.domain.interactor.userphoto

import co.tallato.domain.interactor.UseCase

/**
 * The image file the rider picked as their photo.
 */
class PhotoRequestValues(val filePath: String) : UseCase.RequestValues
