/*
 * Fills the injected fields of a ToolbarActivity from two javax.inject providers. injectMembers
 * reads each provider once per call, setting the analytics adapter through BaseActivity's static
 * setter and the config helper through this class's own injectConfHelper, which other code can
 * also call directly to set that one field.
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
public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public ToolbarActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ToolbarActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new ToolbarActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // Unlike the analytics adapter, the config helper is set by the setter declared in this class,
    // so ToolbarActivity must keep a confHelper field visible from this package.
    injectConfHelper(instance, confHelperProvider.get());
  }

  // Writes the field directly, so the field must not be private.
  public static void injectConfHelper(ToolbarActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
