/*
 * Provides a NotificationRepository by asking its Provider for a NotificationRepositoryImpl and
 * passing that to RepositoryModule.providesNotificationRepository. The instance get() and the
 * static proxy end in one module call and one null check. Each get() repeats the provider lookup
 * and the module call, and nothing is kept between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.domain.repository.NotificationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory for RepositoryModule#providesNotificationRepository: the module method with its arguments taken from providers.
 */
public final class RepositoryModule_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;
  private final Provider<NotificationRepositoryImpl> notificationRepositoryProvider;

  public RepositoryModule_ProvidesNotificationRepositoryFactory(RepositoryModule module, Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    // The provider comes first because its result is the module method's only argument. Its scope
    // decides whether instances repeat across calls.
    return proxyProvidesNotificationRepository(module, notificationRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesNotificationRepositoryFactory create(RepositoryModule module, Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    return new RepositoryModule_ProvidesNotificationRepositoryFactory(module, notificationRepositoryProvider);
  }

  public static NotificationRepository proxyProvidesNotificationRepository(RepositoryModule instance, NotificationRepositoryImpl notificationRepository) {
    // A null result throws NullPointerException carrying this message rather than handing null to
    // the caller.
    return Preconditions.checkNotNull(instance.providesNotificationRepository(notificationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
