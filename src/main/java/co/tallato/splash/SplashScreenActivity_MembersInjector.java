/*
 * Fills a splash activity's injected fields from four Dagger providers, each queried once per
 * injectMembers call. The analytics adapter is inherited from the base activity and is set through
 * that class's injector. The Rx helper, asset parser and tutorial manager are fields of the splash
 * activity and are assigned by the static helpers here. The activity must be injected before it
 * uses any of these fields.
 */
package co.tallato.splash;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<AssetParser> assetParserProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<AssetParser> assetParserProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.assetParserProvider = assetParserProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<AssetParser> assetParserProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    // Static factory that passes the providers through unchanged to the constructor.
    return new SplashScreenActivity_MembersInjector(analyticsPlatformAdapterProvider, rxUtilsProvider, assetParserProvider, tutorialManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The inherited field is set before the activity's own fields, using the base activity's
    // injector helper.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectAssetParser(instance, assetParserProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  /**
   * Direct field write; the field must be reachable from this package.
   */
  public static void injectRxUtils(SplashScreenActivity instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectAssetParser(SplashScreenActivity instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }

  public static void injectTutorialManager(SplashScreenActivity instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }
}
