/*
 * Builds PurchaseOrderUseCase instances in two ways. get() resolves five Providers captured at
 * construction. newPurchaseOrderUseCase takes dependencies that are already built. Both paths call
 * the same constructor with the same argument order, so a change to that constructor's parameters
 * has to be mirrored in both.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchaseOrderUseCase_Factory implements Factory<PurchaseOrderUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public PurchaseOrderUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  /**
   * No instance is cached; each call resolves every Provider again and returns a new use case.
   */
  @Override
  public PurchaseOrderUseCase get() {
    return new PurchaseOrderUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get(),
        bmNetworkProvider.get());
  }

  /**
   * Static counterpart of the constructor with no checks added, so null Providers are stored as
   * given and fail only when get() calls them.
   */
  public static PurchaseOrderUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BMNetwork> bmNetworkProvider) {
    return new PurchaseOrderUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider,
        bmNetworkProvider);
  }

  /**
   * Bypasses the Providers entirely, so the caller decides where each dependency comes from and
   * whether it is shared.
   */
  public static PurchaseOrderUseCase newPurchaseOrderUseCase(
      ProductRepository repository,
      Scheduler threadScheduler,
      Scheduler postExecutionScheduler,
      Application appContext,
      BMNetwork bmNetwork) {
    return new PurchaseOrderUseCase(
        repository, threadScheduler, postExecutionScheduler, appContext, bmNetwork);
  }
}
