/*
 * Resolves the NotificationSettingsRepository binding by feeding a
 * NotificationSettingsRepositoryImpl from its Provider into
 * RepositoryModule.providesNotificationSettingsRepository. get() delegates to the static proxy,
 * which also serves callers that already hold an implementation and a module instance. No result
 * is cached, so each get() asks the provider and calls the module method again.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.domain.repository.NotificationSettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesNotificationSettingsRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesNotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final RepositoryModule module;
  /**
   * Read on every get() call. Whether the same NotificationSettingsRepositoryImpl comes back
   * depends on the scope of that binding.
   */
  private final Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider;

  public RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(RepositoryModule module, Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider) {
    this.module = module;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    return proxyProvidesNotificationSettingsRepository(module, notificationSettingsRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, but gives callers a static entry point.
   */
  public static RepositoryModule_ProvidesNotificationSettingsRepositoryFactory create(RepositoryModule module, Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider) {
    return new RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(module, notificationSettingsRepositoryProvider);
  }

  public static NotificationSettingsRepository proxyProvidesNotificationSettingsRepository(RepositoryModule instance, NotificationSettingsRepositoryImpl notificationSettingsRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesNotificationSettingsRepository(notificationSettingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
