/*
 * Sets the config helper and the analytics adapter on an existing MenuAdapter by writing its
 * fields directly, so both fields must be visible from this package. The static inject methods can
 * also be called on their own to set one field without an injector instance.
 */
package co.tallato.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuAdapter_MembersInjector implements MembersInjector<MenuAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MenuAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<MenuAdapter> create(Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new MenuAdapter_MembersInjector(confHelperProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * The providers are read on every call, so injecting the same adapter twice replaces both fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(MenuAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * A null instance fails with NullPointerException at this assignment, after the caller has
   * already resolved the value.
   */
  public static void injectConfHelper(MenuAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(MenuAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
