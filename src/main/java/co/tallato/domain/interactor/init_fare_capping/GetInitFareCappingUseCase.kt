/*
 * Fetches the initial fare-capping data for one fare medium. It hands the fareMediumId from the
 * request values to ManageRepository.getInitFareCappings and returns that Response unchanged.
 */
package co.tallato.domain.interactor.init_fare_capping

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

/**
 * The injected ErrorHandler goes only to the UseCaseV2 base constructor, and this class never
 * reads it.
 */
class GetInitFareCappingUseCase @Inject constructor(
    private val manageRepository: ManageRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<InitFareCappingRequestValues, InitFareCappingData>(errorHandler) {

    override suspend fun execute(requestValues: InitFareCappingRequestValues): Response<InitFareCappingData> {
        return manageRepository.getInitFareCappings(requestValues.fareMediumId)
    }

}
