/*
 * Fills the Rx helper and config helper that BaseMvpFragment declares on a WebViewFragment; the
 * fragment adds no injected fields of its own. Both providers are stored at creation and read once
 * each, in that order, every time injectMembers runs.
 */
package co.tallato.webview;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public WebViewFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new WebViewFragment_MembersInjector(rxUtilsProvider, confHelperProvider);
  }

  /**
   * Nothing is kept between calls, so injecting the same fragment again replaces both fields with
   * newly fetched values.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}
