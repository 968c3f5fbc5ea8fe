/*
 * Fetches InstitutionListData from ManageRepository.getInstitutionList and forwards the raw Int
 * request value without wrapping or checking it.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

/**
 * Unlike the ErrorHandler-based use cases beside it, this one is built with BmErrorHandler, which
 * it passes to the UseCaseV2 base.
 */
class GetInstitutionListUseCase @Inject constructor(
    private val manageRepository: ManageRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<Int, InstitutionListData>(errorHandler) {

    override suspend fun execute(requestValues: Int): Response<InstitutionListData> {
        return manageRepository.getInstitutionList(requestValues)
    }
}
