/*
 * Argument keys for the send-ticket dialog, and the result codes it keeps in resultState.
 */
@file:JvmName("SendTicketToUserDialogKt")

package co.tallato.use_tickets.send_ticket_dialog

const val KEY_PASS_UUID = "PASS_UUID"

const val KEY_PASS_NAME = "PASS_NAME"

const val RESULT_UNKNOWN = 0

const val RESULT_SUCCESS = 1

const val RESULT_FAILURE = 2
