/*
 * Builds a SchedulesViewModel in two stages: the constructor takes the four schedule use cases,
 * and then the Application and two coroutine scopes are set as inherited BaseViewModel members.
 * Each get call runs both stages in that order and returns a new instance. The second stage sets
 * the same three members that SchedulesViewModel_MembersInjector sets, so both paths fill the base
 * members the same way.
 */
package co.tallato.schedules;

import android.app.Application;

import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SchedulesViewModel_Factory implements Factory<SchedulesViewModel> {
  private final Provider<GetOriginStops> getOriginStopsProvider;

  private final Provider<GetDestinationStops> getDestinationStopsProvider;

  private final Provider<GetSchedules> getSchedulesProvider;

  private final Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ioScope and uiScope have the same CoroutineScope type, so they are told apart only by the
   * position each provider is passed in. Swapping those arguments to create or to the constructor
   * would still compile and would swap the scopes.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public SchedulesViewModel_Factory(Provider<GetOriginStops> getOriginStopsProvider,
      Provider<GetDestinationStops> getDestinationStopsProvider,
      Provider<GetSchedules> getSchedulesProvider,
      Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    this.getOriginStopsProvider = getOriginStopsProvider;
    this.getDestinationStopsProvider = getDestinationStopsProvider;
    this.getSchedulesProvider = getSchedulesProvider;
    this.getAgenciesUseCaseProvider = getAgenciesUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  @Override
  public SchedulesViewModel get() {
    // The view model's constructor cannot use application, ioScope or uiScope, because they are
    // assigned only after it returns.
    SchedulesViewModel instance = newSchedulesViewModel(getOriginStopsProvider.get(), getDestinationStopsProvider.get(), getSchedulesProvider.get(), getAgenciesUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    BaseViewModel_MembersInjector.injectUiScope(instance, uiScopeProvider.get());
    return instance;
  }

  public static SchedulesViewModel_Factory create(
      Provider<GetOriginStops> getOriginStopsProvider,
      Provider<GetDestinationStops> getDestinationStopsProvider,
      Provider<GetSchedules> getSchedulesProvider,
      Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider,
      Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider,
      Provider<CoroutineScope> uiScopeProvider) {
    return new SchedulesViewModel_Factory(getOriginStopsProvider, getDestinationStopsProvider, getSchedulesProvider, getAgenciesUseCaseProvider, applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  /**
   * Constructs the view model without setting its base members, so a caller using this directly
   * must inject the application and both scopes itself.
   */
  public static SchedulesViewModel newSchedulesViewModel(GetOriginStops getOriginStops,
      GetDestinationStops getDestinationStops, GetSchedules getSchedules,
      GetAgenciesUseCase getAgenciesUseCase) {
    return new SchedulesViewModel(getOriginStops, getDestinationStops, getSchedules, getAgenciesUseCase);
  }
}
