/*
 * Builds GetAcceptedPaymentMethodsUseCase instances from four Providers held since construction.
 * get() resolves each Provider and passes the results to the use case constructor in the order
 * repository, thread scheduler, post-execution scheduler, application. Nothing is cached, so every
 * get() call constructs a new use case; whether the dependencies themselves are shared depends on
 * the Providers supplied.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAcceptedPaymentMethodsUseCase_Factory
    implements Factory<GetAcceptedPaymentMethodsUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * Has the same type as the next field, so swapping the two in get() still compiles but hands
   * each scheduler to the other's parameter.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAcceptedPaymentMethodsUseCase_Factory(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetAcceptedPaymentMethodsUseCase get() {
    // Java evaluates these arguments left to right, so the Providers are resolved in this order on
    // each call.
    return new GetAcceptedPaymentMethodsUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetAcceptedPaymentMethodsUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAcceptedPaymentMethodsUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
