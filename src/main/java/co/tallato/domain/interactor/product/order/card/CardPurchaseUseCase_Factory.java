/*
 * Builds CardPurchaseUseCase instances. These receive the same repository, schedulers and
 * application as the simpler order use cases, plus a CreateOrderUseCase, a MakePaymentUseCase and
 * a BMNetwork. The two nested use cases arrive through their own Providers, so this factory takes
 * whatever those Providers return instead of building them itself. Each get() resolves all seven
 * Providers in constructor order and returns a new instance, with nothing cached.
 */
package co.tallato.domain.interactor.product.order.card;

import android.app.Application;

import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CardPurchaseUseCase_Factory implements Factory<CardPurchaseUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved on every get(), so whether two card purchases share a CreateOrderUseCase depends on
   * this Provider, not on this factory.
   */
  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<MakePaymentUseCase> makePaymentUseCaseProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public CardPurchaseUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.makePaymentUseCaseProvider = makePaymentUseCaseProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  @Override
  public CardPurchaseUseCase get() {
    // The seven arguments must stay in the constructor's parameter order; the two Scheduler
    // arguments share a type, so swapping them would still compile.
    return new CardPurchaseUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get(),
        createOrderUseCaseProvider.get(),
        makePaymentUseCaseProvider.get(),
        bmNetworkProvider.get());
  }

  /**
   * Only stores the seven Providers and resolves none of them, so a Provider that cannot supply
   * its value fails only when get() runs.
   */
  public static CardPurchaseUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<MakePaymentUseCase> makePaymentUseCaseProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new CardPurchaseUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider,
        createOrderUseCaseProvider,
        makePaymentUseCaseProvider,
        bmNetworkProvider);
  }
}
