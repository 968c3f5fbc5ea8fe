/*
 * Empty local store with no members, used only to satisfy the injected local store type.
 */
package co.tallato.data.credit_pass.local

import javax.inject.Inject

class CreditPassLocalEntityStoreImpl @Inject constructor() : CreditPassLocalEntityStore {
}
