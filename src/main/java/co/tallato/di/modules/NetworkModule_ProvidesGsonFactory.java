/*
 * Supplies a Gson by calling the module method, which takes no arguments, and rejecting a null
 * result.
 */
package co.tallato.di.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for NetworkModule#providesGson: the module method with its arguments taken from providers.
 */
public final class NetworkModule_ProvidesGsonFactory implements Factory<com.google.gson.Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    // No providers are involved, so each get reduces to one module call.
    return proxyProvidesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  /**
   * A null from the module method throws NullPointerException with the message below.
   */
  public static com.google.gson.Gson proxyProvidesGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
