package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;

/**
 * Holds no fields, acting as an empty request for a use case.
 */
public class GetAcceptedPaymentsUseCaseValue implements UseCase.RequestValues {

}
