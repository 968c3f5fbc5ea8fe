package co.tallato.add_wallet;

import co.tallato.analytics.AnalyticsPlatformAdapter;

/**
 * Sets AddWalletFragment's own injected fields; the component sets those of BaseMvvmFragment through
 * BaseMvvmFragment_MembersInjector.
 */
public final class AddWalletFragment_MembersInjector {

  private AddWalletFragment_MembersInjector() {
  }

  public static void injectAnalyticsPlatformAdapter(AddWalletFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
