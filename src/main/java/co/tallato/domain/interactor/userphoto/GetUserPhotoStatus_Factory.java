/*
 * Builds GetUserPhotoStatus objects for Dagger from four providers: the user-photo repository, two
 * schedulers and the application. The providers are stored as given and are not read until get is
 * called, so each get reads all four afresh and returns a new use case.
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;
import co.tallato.domain.repository.UserPhotoRepository;
import rx.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserPhotoStatus_Factory implements Factory<GetUserPhotoStatus> {
  private final Provider<UserPhotoRepository> repositoryProvider;
  /**
   * Both scheduler providers share one type, so only their position tells them apart; the order
   * passed on in get must match GetUserPhotoStatus's parameter order.
   */
  private final Provider<Scheduler> threadSchedulerProvider;
  private final Provider<Scheduler> postExecutionSchedulerProvider;
  private final Provider<Application> applicationProvider;

  public GetUserPhotoStatus_Factory(Provider<UserPhotoRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetUserPhotoStatus get() {
    return new GetUserPhotoStatus(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetUserPhotoStatus_Factory create(Provider<UserPhotoRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
    return new GetUserPhotoStatus_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
