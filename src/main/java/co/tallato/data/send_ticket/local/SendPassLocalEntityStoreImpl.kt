/*
 * Injectable, empty local store for pass sending, with no members.
 */
package co.tallato.data.send_ticket.local

import javax.inject.Inject

class SendPassLocalEntityStoreImpl @Inject constructor() : SendPassLocalEntityStore
