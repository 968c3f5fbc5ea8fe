/*
 * Sets the sdkService field on an existing BMSessionManager under Dagger's members-injection
 * contract. The constructor keeps a SessionService provider, and each injectMembers call pulls one
 * value from it and passes it to the static setter.
 */
package co.tallato.sdk.session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMSessionManager_MembersInjector implements MembersInjector<BMSessionManager> {
  private final Provider<SessionService> sdkServiceProvider;

  public BMSessionManager_MembersInjector(Provider<SessionService> sdkServiceProvider) {
    this.sdkServiceProvider = sdkServiceProvider;
  }

  public static MembersInjector<BMSessionManager> create(
      Provider<SessionService> sdkServiceProvider) {
    return new BMSessionManager_MembersInjector(sdkServiceProvider);
  }

  @Override
  public void injectMembers(BMSessionManager instance) {
    injectSdkService(instance, sdkServiceProvider.get());
  }

  public static void injectSdkService(BMSessionManager instance, SessionService sdkService) {
    // This is a direct field write, so the field must stay reachable from this package for the
    // setter to compile.
    instance.sdkService = sdkService;
  }
}
