package co.tallato.data.notification_settings.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface NotificationSettingsLocalEntityStore : LocalEntityStore
