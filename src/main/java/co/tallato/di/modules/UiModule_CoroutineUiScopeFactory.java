/*
 * Supplies the CoroutineScope returned by UiModule.coroutineUiScope. With no arguments to resolve,
 * the factory keeps only the module, and get delegates to the static proxy, which null-checks the
 * scope.
 */
package co.tallato.di.modules;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for UiModule#coroutineUiScope: the module method with its arguments taken from providers.
 */
public final class UiModule_CoroutineUiScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  private final UiModule module;

  public UiModule_CoroutineUiScopeFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return proxyCoroutineUiScope(module);
  }

  public static UiModule_CoroutineUiScopeFactory create(UiModule module) {
    return new UiModule_CoroutineUiScopeFactory(module);
  }

  public static kotlinx.coroutines.CoroutineScope proxyCoroutineUiScope(UiModule instance) {
    // No caching happens here, so each get re-runs the module method and returns whatever it
    // produces.
    return Preconditions.checkNotNull(instance.coroutineUiScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
