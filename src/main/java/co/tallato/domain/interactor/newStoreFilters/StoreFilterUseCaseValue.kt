/*
 * Wraps the PostSearch body that StoreFilterUseCase sends to the repository.
 */
package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.post_body.PostSearch

class StoreFilterUseCaseValue(
    var postSearch: @JvmSuppressWildcards PostSearch
) : UseCase.RequestValues
