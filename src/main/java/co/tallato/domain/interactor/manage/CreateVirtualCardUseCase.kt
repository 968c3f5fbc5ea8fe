/*
 * Creates a virtual card. It passes the VirtualCard built by VirtualCardUseCaseValue to
 * ManageRepository.createVirtualCardAsync and returns its Response of Data as is.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

import javax.inject.Inject

class CreateVirtualCardUseCase @Inject constructor(val repository: ManageRepository, handler: ErrorHandler) : UseCaseV2<VirtualCardUseCaseValue, Data>(handler) {
    /**
     * Nothing is checked here, so a null id or nickname in the model reaches the repository
     * unchanged.
     */
    override suspend fun execute(requestValues: VirtualCardUseCaseValue): Response<Data> {
        return repository.createVirtualCardAsync(requestValues.virtualCard)
    }
}
