/*
 * Fills a NewStoreFiltersFragment through Dagger's MembersInjector contract: it holds one provider
 * per dependency and, on injectMembers, takes a value from each and passes it to the base
 * fragment's static injectors. Only the two base class fields are set; the fragment gets no
 * injections of its own here.
 */
package co.tallato.buy_tickets.filters;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewStoreFiltersFragment_MembersInjector implements MembersInjector<NewStoreFiltersFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public NewStoreFiltersFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<NewStoreFiltersFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new NewStoreFiltersFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(NewStoreFiltersFragment instance) {
    // get is called anew on every injectMembers, so whether instances are shared depends on how
    // each provider is scoped.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
