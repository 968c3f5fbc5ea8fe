/*
 * Institution and fare medium ids for VerifyUPassEligibilityUseCase, compared by value.
 */
package co.tallato.domain.interactor.manage

data class UPassVerificationUseCaseValue(val institutionId : String,val fareMediumId : String)
