/*
 * Names the two places a ticket can be stored: the cloud or the device.
 */
package co.tallato.sdk.model.ticket_storage

enum class TicketStorageTargetType {
    TYPE_CLOUD,
    TYPE_DEVICE
}
