/*
 * Supplies DeleteAccountUseCase objects to the dependency graph. It keeps providers for the
 * authentication repository, two schedulers and the Application, and only resolves them inside
 * get(). That call builds the use case from them in the order repository, thread scheduler,
 * post-execution scheduler, Application.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Shares its Scheduler type with the thread scheduler field, so the compiler cannot catch the
   * two being passed in swapped order.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public DeleteAccountUseCase_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a separate DeleteAccountUseCase; the providers decide whether the inner
   * dependencies are reused.
   */
  @Override
  public DeleteAccountUseCase get() {
    return new DeleteAccountUseCase(repositoryProvider.get(), threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Returns a new factory without calling any provider, so nothing is resolved until get().
   */
  public static DeleteAccountUseCase_Factory create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new DeleteAccountUseCase_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
