/*
 * Declares no members of its own and takes no injected dependencies.
 */
package co.tallato.data.resend_receipt.local

import javax.inject.Inject

class ResendReceiptLocalEntityStoreImpl @Inject constructor()
    : ResendReceiptLocalEntityStore
