/*
 * Fills WebViewActivity's injected fields from two providers. The analytics adapter and config
 * helper go into fields declared in BaseActivity and MasterActivity, and then the analytics
 * adapter also goes into the activity's own field. The analytics provider is asked twice per
 * injectMembers call. The base and subclass fields therefore hold the same object only if that
 * binding returns a shared instance.
 */
package co.tallato.webview;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public WebViewActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new WebViewActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  /**
   * Base-class fields are set before the field the activity declares itself.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static setter for the field WebViewActivity declares, usable outside injectMembers too.
   */
  public static void injectAnalyticsPlatformAdapter(WebViewActivity instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
