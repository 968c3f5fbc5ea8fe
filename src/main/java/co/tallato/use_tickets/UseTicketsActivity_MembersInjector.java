/*
 * Fills the two @Inject fields of UseTicketsActivity from Dagger providers. injectMembers first
 * lets the base-class injectors set their fields, then sets the activity's own fields through the
 * static helpers. It calls get() on a provider once for each field it sets.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsActivity_MembersInjector implements MembersInjector<UseTicketsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UseTicketsActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<UseTicketsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new UseTicketsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(UseTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // These write the fields declared in UseTicketsActivity itself, separate from the ones the
    // base-class injectors set above.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(UseTicketsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
