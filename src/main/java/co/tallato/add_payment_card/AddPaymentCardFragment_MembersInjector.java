/*
 * Static setters that the injection component calls to fill AddPaymentCardFragment's own injected
 * fields, one field per method; each simply assigns the passed instance, and the private
 * constructor keeps the class from being instantiated.
 */
package co.tallato.add_payment_card;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.AssetParser;

/**
 * Sets AddPaymentCardFragment's own injected fields; the component sets those of BaseMvvmFragment through
 * BaseMvvmFragment_MembersInjector.
 */
public final class AddPaymentCardFragment_MembersInjector {

  private AddPaymentCardFragment_MembersInjector() {
  }

  public static void injectAnalyticsPlatformAdapter(AddPaymentCardFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectAssetParser(AddPaymentCardFragment instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }
}
