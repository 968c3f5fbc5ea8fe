/*
 * Sets the config helper and analytics adapter on an existing SettingsMenuAdapter. injectMembers
 * takes one value from each of the two providers given at construction and assigns them through
 * the static setters. Other code can also call those setters to set a single field without an
 * injector.
 */
package co.tallato.settings.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuAdapter_MembersInjector implements MembersInjector<SettingsMenuAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SettingsMenuAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SettingsMenuAdapter> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SettingsMenuAdapter_MembersInjector(confHelperProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * No base-class injector is involved here: both fields are written on the adapter itself, config
   * helper first.
   */
  @Override
  public void injectMembers(SettingsMenuAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectConfHelper(SettingsMenuAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(SettingsMenuAdapter instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
