/*
 * Builds ApplyPromoCodeUseCase instances from four Providers fixed at construction. Each get()
 * call resolves the repository, both schedulers and the application in that order and passes them
 * to a new use case. Two calls therefore yield two distinct use cases, even when the Providers
 * return shared dependencies.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ApplyPromoCodeUseCase_Factory implements Factory<ApplyPromoCodeUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * Has the same Scheduler type as the next field; only the argument position in get() tells the
   * two apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public ApplyPromoCodeUseCase_Factory(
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
  public ApplyPromoCodeUseCase get() {
    return new ApplyPromoCodeUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor; no Provider is invoked until get() runs.
   */
  public static ApplyPromoCodeUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new ApplyPromoCodeUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
