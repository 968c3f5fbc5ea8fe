/*
 * Builds SubscriptionsViewModel instances for Dagger. The two use-case providers are captured
 * once, and every get() call queries both and passes the results straight to the view model's
 * constructor. Nothing is cached here, so whether view models share use cases depends on how those
 * providers are bound.
 */
package co.tallato.subscriptions;

import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<CancelSubscriptionsUseCase> cancelSubscriptionsUseCaseProvider;

  public SubscriptionsViewModel_Factory(Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<CancelSubscriptionsUseCase> cancelSubscriptionsUseCaseProvider) {
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.cancelSubscriptionsUseCaseProvider = cancelSubscriptionsUseCaseProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Arguments follow the constructor's order, SubscriptionsUseCase first and
    // CancelSubscriptionsUseCase second; the two types differ, so a swap would not compile.
    return new SubscriptionsViewModel(subscriptionsUseCaseProvider.get(), cancelSubscriptionsUseCaseProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<CancelSubscriptionsUseCase> cancelSubscriptionsUseCaseProvider) {
    return new SubscriptionsViewModel_Factory(subscriptionsUseCaseProvider, cancelSubscriptionsUseCaseProvider);
  }
}
