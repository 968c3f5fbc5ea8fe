/*
 * Builds MakePaymentUseCase instances from four stored Providers. Each get() resolves all of them
 * afresh in the order repository, thread scheduler, post-execution scheduler, application, and
 * passes the results to a new use case. Its wiring matches the promo-code and create-order
 * factories exactly; only the use case it constructs differs.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MakePaymentUseCase_Factory implements Factory<MakePaymentUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public MakePaymentUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Because this always constructs a new instance, any state kept inside a MakePaymentUseCase is
   * not shared between callers of get().
   */
  @Override
  public MakePaymentUseCase get() {
    return new MakePaymentUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Adds only a static entry point over the constructor.
   */
  public static MakePaymentUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new MakePaymentUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
