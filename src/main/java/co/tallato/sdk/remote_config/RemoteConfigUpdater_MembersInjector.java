/*
 * Assigns RemoteConfigUpdater's two injected fields, its service and its database, with one static
 * method per field. The fields are written directly, so they cannot be private.
 */
package co.tallato.sdk.remote_config;

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;

/**
 * Sets RemoteConfigUpdater's injected fields.
 */
public final class RemoteConfigUpdater_MembersInjector {

  private RemoteConfigUpdater_MembersInjector() {
  }

  public static void injectRemoteConfigService(RemoteConfigUpdater instance, RemoteConfigService remoteConfigService) {
    instance.remoteConfigService = remoteConfigService;
  }

  public static void injectRemoteConfigDatabase(RemoteConfigUpdater instance, RemoteConfigDatabase remoteConfigDatabase) {
    instance.remoteConfigDatabase = remoteConfigDatabase;
  }
}
