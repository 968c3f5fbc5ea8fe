/*
 * Fills the injected analyticsPlatformAdapter field of a BaseActivity through Dagger's
 * MembersInjector contract. create wraps a provider, and each injectMembers call pulls one value
 * from it and hands it to the public static setter. Subclass injectors, such as MasterActivity's,
 * also call that setter directly.
 */
package co.tallato.base;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BaseActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BaseActivity_MembersInjector(analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get is called on every injection, so whether activities share one adapter depends on the
    // provider, not on this class.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(BaseActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
