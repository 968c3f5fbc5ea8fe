/*
 * Gives Dagger a Factory that builds ConfHelper from three providers, one each for the context,
 * the asset parser and the remote config helper.
 */
package co.tallato.helpers;

import android.content.Context;

import co.tallato.AssetParser;
import co.tallato.sdk.remote_config.RemoteConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfHelper_Factory implements Factory<ConfHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetParser> assetParserProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public ConfHelper_Factory(Provider<Context> contextProvider,
      Provider<AssetParser> assetParserProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.contextProvider = contextProvider;
    this.assetParserProvider = assetParserProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  @Override
  public ConfHelper get() {
    // Each call pulls values from all three providers and builds a new ConfHelper. Nothing is
    // cached here.
    return new ConfHelper(contextProvider.get(), assetParserProvider.get(), remoteConfigHelperProvider.get());
  }

  public static ConfHelper_Factory create(Provider<Context> contextProvider,
      Provider<AssetParser> assetParserProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    // Same as the constructor, offered as a static entry point.
    return new ConfHelper_Factory(contextProvider, assetParserProvider, remoteConfigHelperProvider);
  }
}
