/*
 * Sets the dependencies of a CreateOrLinkCardActivity from two providers. The analytics adapter
 * goes into the field inherited through BaseActivity, and the ConfHelper into the field inherited
 * through MasterActivity. The analytics adapter is then set again into the field the activity
 * declares itself, so one provider feeds two fields.
 */
package co.tallato.manage.createOrLinkVirtualCard;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrLinkCardActivity_MembersInjector implements MembersInjector<CreateOrLinkCardActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public CreateOrLinkCardActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<CreateOrLinkCardActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new CreateOrLinkCardActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(CreateOrLinkCardActivity instance) {
    // get() is called separately for each of the two analytics fields, so they hold the same
    // object only if the provider returns one shared instance.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(CreateOrLinkCardActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
