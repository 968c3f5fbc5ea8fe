/*
 * Supplies SubmitVoucherCode objects to the dependency graph. The constructor or create stores
 * providers for the authentication repository, two schedulers and the Application. No provider is
 * touched until get(), which resolves all four and passes them to the SubmitVoucherCode
 * constructor in that order.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SubmitVoucherCode_Factory implements Factory<SubmitVoucherCode> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private final Provider<Scheduler> threadSchedulerProvider;

  /**
   * Same Scheduler type as the thread scheduler field, so swapping the two arguments would compile
   * yet give each role the other scheduler.
   */
  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public SubmitVoucherCode_Factory(Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a fresh SubmitVoucherCode; the providers decide whether the dependencies are
   * reused.
   */
  @Override
  public SubmitVoucherCode get() {
    return new SubmitVoucherCode(repositoryProvider.get(), threadSchedulerProvider.get(),
        postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static SubmitVoucherCode_Factory create(
      Provider<AuthenticationRepository> repositoryProvider,
      Provider<Scheduler> threadSchedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new SubmitVoucherCode_Factory(repositoryProvider, threadSchedulerProvider,
        postExecutionSchedulerProvider, applicationProvider);
  }
}
