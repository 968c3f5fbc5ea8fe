/*
 * Builds CreateOrderUseCase instances. get() resolves the repository, thread scheduler,
 * post-execution scheduler and application Providers in that order and hands the results to a new
 * use case, with no caching between calls. The fields are final and set once in the constructor,
 * so the factory can be shared and called repeatedly without changing its wiring.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateOrderUseCase_Factory implements Factory<CreateOrderUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public CreateOrderUseCase_Factory(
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
   * An exception thrown by any Provider propagates out of get(), and no use case is built.
   */
  @Override
  public CreateOrderUseCase get() {
    return new CreateOrderUseCase(
        repositoryProvider.get(),
        threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Wraps the constructor; the Providers are only stored here, not resolved.
   */
  public static CreateOrderUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new CreateOrderUseCase_Factory(
        repositoryProvider,
        threadSchedulerProvider,
        postExecutionSchedulerProvider,
        applicationProvider);
  }
}
