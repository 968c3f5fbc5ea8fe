/*
 * Assembles a ConfHelper by fetching a Context and an AssetParser from their providers and passing
 * both to the held ConfigModule. Both providers are queried on every get(), so how long those
 * objects live is decided by the providers, not here. A null result from the module is rejected.
 */
package co.tallato.di.modules;

import android.content.Context;
import co.tallato.AssetParser;
import co.tallato.helpers.ConfHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for ConfigModule#provideConfHelper: the module method with its arguments taken from providers.
 */
public final class ConfigModule_ProvideConfHelperFactory implements Factory<ConfHelper> {
  private final ConfigModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AssetParser> assetParserProvider;

  public ConfigModule_ProvideConfHelperFactory(ConfigModule module, Provider<Context> contextProvider, Provider<AssetParser> assetParserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.assetParserProvider = assetParserProvider;
  }

  @Override
  public ConfHelper get() {
    // Java evaluates arguments left to right, so the Context is fetched before the AssetParser; if
    // the Context provider throws, the AssetParser provider is never asked.
    return proxyProvideConfHelper(module, contextProvider.get(), assetParserProvider.get());
  }

  public static ConfigModule_ProvideConfHelperFactory create(ConfigModule module, Provider<Context> contextProvider, Provider<AssetParser> assetParserProvider) {
    return new ConfigModule_ProvideConfHelperFactory(module, contextProvider, assetParserProvider);
  }

  public static ConfHelper proxyProvideConfHelper(ConfigModule instance, Context context, AssetParser assetParser) {
    // The static proxy bypasses the providers entirely, so code that calls it directly must supply
    // both arguments itself.
    return Preconditions.checkNotNull(instance.provideConfHelper(context, assetParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
