/*
 * Keeps a ConfHelper provider and, on each injectMembers call, takes one value from it and writes
 * it into the instance's confHelper field through the static injectConfHelper, which can also be
 * called directly with a ready value.
 */
package co.tallato.widgets.swiperefreshlayout;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger's members injector for BmSwipeRefreshLayout: sets its confHelper.
 */
public final class BmSwipeRefreshLayout_MembersInjector implements MembersInjector<BmSwipeRefreshLayout> {
  private final Provider<ConfHelper> confHelperProvider;

  public BmSwipeRefreshLayout_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<BmSwipeRefreshLayout> create(Provider<ConfHelper> confHelperProvider) {
    return new BmSwipeRefreshLayout_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(BmSwipeRefreshLayout instance) {
    // The provider is asked anew for every instance injected.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(BmSwipeRefreshLayout instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
