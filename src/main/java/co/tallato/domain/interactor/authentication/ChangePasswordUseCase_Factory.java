/*
 * Supplies ChangePasswordUseCase objects to the dependency graph from four providers:
 * authentication repository, thread scheduler, post-execution scheduler and Application. The
 * providers are captured once, through the constructor or create, and resolved only when get()
 * runs. Each get() then passes one value from each provider to the use case constructor in that
 * fixed order.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Has the same Scheduler type as the thread scheduler field, so only argument position tells
   * them apart; swapping the two would still compile.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public ChangePasswordUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new use case on every call; whether its dependencies are shared is up to the
   * providers.
   */
  @Override
  public ChangePasswordUseCase get() {
    return new ChangePasswordUseCase(repositoryProvider.get(), threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new ChangePasswordUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
