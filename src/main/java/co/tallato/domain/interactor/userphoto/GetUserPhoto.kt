/*
 * Fetches the user's photo through the repository, taking EmptyRequestValues as input and
 * returning the Response unchanged. Being a singleton, one instance is shared wherever it is
 * injected; the ErrorHandler goes only to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.userphoto

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.UserPhotoRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUserPhoto @Inject constructor(
        val repository: UserPhotoRepository,
        handler: ErrorHandler
) : UseCaseV2<UseCase.EmptyRequestValues, UserPhotoResponse>(handler) {

    override suspend fun execute(requestValues: UseCase.EmptyRequestValues): Response<UserPhotoResponse> {
        return repository.getUserPhoto()
    }
}
