/*
 * Supplies GetUser objects to the dependency graph. Providers for the authentication repository,
 * the thread scheduler, the post-execution scheduler and the Application are stored at
 * construction. They are resolved only when get() is called, which builds a new GetUser from all
 * four in that order.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Has the same type as the thread scheduler provider; only the position of the argument
   * separates the two.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetUser_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves every provider anew on each call, so each GetUser gets whatever the providers return
   * at that moment.
   */
  @Override
  public GetUser get() {
    return new GetUser(repositoryProvider.get(), threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; none of them is called here.
   */
  public static GetUser_Factory create(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetUser_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
