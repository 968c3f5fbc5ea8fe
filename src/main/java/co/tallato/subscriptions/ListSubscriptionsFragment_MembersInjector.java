/*
 * Sets a ListSubscriptionsFragment's injected dependencies by drawing one value from each stored
 * provider and passing it to the base fragment's static setters. Only fields declared on the base
 * type are filled, because the fragment adds none of its own.
 */
package co.tallato.subscriptions;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListSubscriptionsFragment_MembersInjector
    implements MembersInjector<ListSubscriptionsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public ListSubscriptionsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<ListSubscriptionsFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new ListSubscriptionsFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(ListSubscriptionsFragment instance) {
    // Both providers are queried on every injectMembers call, so injecting the same fragment twice
    // overwrites both fields with whatever the providers return at that time.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
