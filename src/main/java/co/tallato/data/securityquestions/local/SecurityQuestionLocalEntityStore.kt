package co.tallato.data.securityquestions.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Nothing of this kind is kept on the device; the repository reads the remote store.
 */
interface SecurityQuestionLocalEntityStore : LocalEntityStore
