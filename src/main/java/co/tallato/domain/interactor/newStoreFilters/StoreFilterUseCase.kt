/*
 * Loads store filter search data by handing the request's PostSearch body to
 * StoreFiltersRepository.getStoreFilters and returning that Response as is. Nothing is filtered or
 * reshaped here, and the BmErrorHandler only goes to the UseCaseV2 base constructor.
 */
package co.tallato.domain.interactor.newStoreFilters

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.repository.StoreFiltersRepository
import javax.inject.Inject

class StoreFilterUseCase @Inject constructor(
    private val repository: StoreFiltersRepository,
    errorHandler: BmErrorHandler
): UseCaseV2<StoreFilterUseCaseValue, SearchResponseData>(errorHandler) {

    override suspend fun execute(requestValues: StoreFilterUseCaseValue): Response<SearchResponseData> {
        return repository.getStoreFilters(requestValues.postSearch)
    }

}
