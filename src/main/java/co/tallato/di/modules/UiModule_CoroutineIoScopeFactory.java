/*
 * Supplies the CoroutineScope returned by UiModule.coroutineIoScope. The module method takes no
 * arguments, so the factory holds only the module, and get goes through the static proxy, which
 * rejects a null scope.
 */
package co.tallato.di.modules;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for UiModule#coroutineIoScope: the module method with its arguments taken from providers.
 */
public final class UiModule_CoroutineIoScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  private final UiModule module;

  public UiModule_CoroutineIoScopeFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return proxyCoroutineIoScope(module);
  }

  public static UiModule_CoroutineIoScopeFactory create(UiModule module) {
    return new UiModule_CoroutineIoScopeFactory(module);
  }

  public static kotlinx.coroutines.CoroutineScope proxyCoroutineIoScope(UiModule instance) {
    // This factory adds no caching, so whether get yields a new scope each time is up to the
    // module method.
    return Preconditions.checkNotNull(instance.coroutineIoScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
