/*
 * Builds a new OrderHistoryViewModel on each get(), passing the use case from its provider into
 * the constructor.
 */
package co.tallato.purchase_history;

import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<OrderHistoryUseCase> orderHistoryUseCaseProvider;

  public OrderHistoryViewModel_Factory(
      Provider<OrderHistoryUseCase> orderHistoryUseCaseProvider) {
    this.orderHistoryUseCaseProvider = orderHistoryUseCaseProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Nothing is cached, so two get() calls yield two view models, each with whatever instance the
    // use case provider returns.
    return new OrderHistoryViewModel(orderHistoryUseCaseProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<OrderHistoryUseCase> orderHistoryUseCaseProvider) {
    return new OrderHistoryViewModel_Factory(orderHistoryUseCaseProvider);
  }
}
