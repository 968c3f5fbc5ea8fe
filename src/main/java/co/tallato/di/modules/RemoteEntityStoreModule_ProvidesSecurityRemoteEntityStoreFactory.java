/*
 * Produces SecurityQuestionRemoteEntityStore from a SecurityQuestionRemoteEntityStoreImpl taken
 * from the provider and passed to the module's providesSecurityRemoteEntityStore. After
 * construction, each get() runs the provider, then the module method, then the null check. The
 * factory keeps no per-call state.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RemoteEntityStoreModule#providesSecurityRemoteEntityStore: the module method with its arguments taken from providers.
 */
public final class RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory implements Factory<SecurityQuestionRemoteEntityStore> {
  /**
   * Fixed at construction and reused. The module method is called on it for every get(), not just
   * the first.
   */
  private final RemoteEntityStoreModule module;
  /**
   * Not resolved until get() runs, so building the factory does nothing beyond storing references.
   */
  private final Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider) {
    this.module = module;
    this.securityQuestionRemoteEntityStoreProvider = securityQuestionRemoteEntityStoreProvider;
  }

  @Override
  public SecurityQuestionRemoteEntityStore get() {
    return proxyProvidesSecurityRemoteEntityStore(module, securityQuestionRemoteEntityStoreProvider.get());
  }

  public static RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(module, securityQuestionRemoteEntityStoreProvider);
  }

  /**
   * Returns the module's result unchanged when it is non-null; a null triggers
   * NullPointerException with the message below.
   */
  public static SecurityQuestionRemoteEntityStore proxyProvidesSecurityRemoteEntityStore(RemoteEntityStoreModule instance, SecurityQuestionRemoteEntityStoreImpl securityQuestionRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesSecurityRemoteEntityStore(securityQuestionRemoteEntityStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
