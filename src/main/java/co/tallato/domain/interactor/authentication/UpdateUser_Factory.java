/*
 * Supplies UpdateUser objects to the dependency graph. It keeps four providers, for the
 * authentication repository, the thread scheduler, the post-execution scheduler and the
 * Application. Each get() resolves them and passes the values, in that order, to the UpdateUser
 * constructor.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateUser_Factory implements Factory<UpdateUser> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Shares its Scheduler type with the thread scheduler provider, so only argument order keeps the
   * two roles apart.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateUser_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new UpdateUser is made on every call; a provider left null at construction fails here with a
   * NullPointerException.
   */
  @Override
  public UpdateUser get() {
    return new UpdateUser(repositoryProvider.get(), threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor; it calls no provider.
   */
  public static UpdateUser_Factory create(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new UpdateUser_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
