/*
 * Loads the fare media categories from ManageRepository. The call needs no input, so the class is
 * typed on UseCase.EmptyRequestValues, which execute ignores.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

/**
 * The request type comes from UseCase while the base class is UseCaseV2. The injected ErrorHandler
 * is passed to that base.
 */
class FareMediaCategoriesUseCase @Inject constructor(val repository: ManageRepository, handler : ErrorHandler) :UseCaseV2<UseCase.EmptyRequestValues,FareCategoryResponse>(handler) {
    override suspend fun execute(requestValues: UseCase.EmptyRequestValues): Response<FareCategoryResponse> {
        return repository.getFareMediaCategoriesAsync()
    }

}
