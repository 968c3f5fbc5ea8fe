/*
 * Checks eligibility for a fare medium at an institution. The two ids in
 * UPassVerificationUseCaseValue are split: the fare medium id goes into a
 * UPassEligibilityRequestData body, and the institution id is passed to
 * ManageRepository.checkUPassEligibility as its own argument.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

class VerifyUPassEligibilityUseCase @Inject constructor(
    private val manageRepository: ManageRepository,
    bmErrorHandler: BmErrorHandler
) : UseCaseV2<UPassVerificationUseCaseValue, UPassEligibilityResponseData>(bmErrorHandler) {

    override suspend fun execute(requestValues: UPassVerificationUseCaseValue)
            : Response<UPassEligibilityResponseData> {

        val requestData = UPassEligibilityRequestData(
            requestValues.fareMediumId
        )

        // Both ids are Strings, so passing them in the wrong order would still compile and send
        // mismatched ids.
        return manageRepository.checkUPassEligibility(requestValues.institutionId, requestData)
    }
}
