/*
 * Fills a MasterActivity's two injected fields. analyticsPlatformAdapter, declared on
 * BaseActivity, is set through BaseActivity_MembersInjector's static setter, and confHelper
 * through this class's own setter. Reusing the parent setter keeps the inherited field assigned
 * the same way as for a plain BaseActivity.
 */
package co.tallato.base;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterActivity_MembersInjector implements MembersInjector<MasterActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public MasterActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<MasterActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new MasterActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(MasterActivity instance) {
    // The parent field is set first, then the subclass field. Each provider is read once per
    // injection, so the analytics adapter is not set twice.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(MasterActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
