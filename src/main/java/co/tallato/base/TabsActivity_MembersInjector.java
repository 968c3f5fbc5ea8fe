/*
 * Fills the injected fields of a TabsActivity from two javax.inject providers. Each injectMembers
 * call reads both providers once and hands the values to the static setters declared for
 * BaseActivity and MasterActivity, so a provider may supply a new or shared instance depending on
 * how its binding is scoped.
 */
package co.tallato.base;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public TabsActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<TabsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new TabsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(TabsActivity instance) {
    // The analytics adapter goes through BaseActivity's setter and the config helper through
    // MasterActivity's, so no setter of its own is needed here.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}
