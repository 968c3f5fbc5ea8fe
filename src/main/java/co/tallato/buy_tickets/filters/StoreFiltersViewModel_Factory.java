/*
 * Builds a new StoreFiltersViewModel on each get, passing a StoreFilterUseCase fetched from the
 * stored provider at that moment. Nothing is cached, so every get yields a separate view model.
 */
package co.tallato.buy_tickets.filters;

import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFiltersViewModel_Factory implements Factory<StoreFiltersViewModel> {
  private final Provider<StoreFilterUseCase> storeFilterUseCaseProvider;

  public StoreFiltersViewModel_Factory(Provider<StoreFilterUseCase> storeFilterUseCaseProvider) {
    this.storeFilterUseCaseProvider = storeFilterUseCaseProvider;
  }

  @Override
  public StoreFiltersViewModel get() {
    return new StoreFiltersViewModel(storeFilterUseCaseProvider.get());
  }

  public static StoreFiltersViewModel_Factory create(
      Provider<StoreFilterUseCase> storeFilterUseCaseProvider) {
    return new StoreFiltersViewModel_Factory(storeFilterUseCaseProvider);
  }
}
