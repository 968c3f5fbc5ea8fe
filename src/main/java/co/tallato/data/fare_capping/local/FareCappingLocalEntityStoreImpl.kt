/*
 * Local fare-capping store bound for injection, with no members of its own.
 */
package co.tallato.data.fare_capping.local

import javax.inject.Inject

class FareCappingLocalEntityStoreImpl @Inject constructor() :
    FareCappingLocalEntityStore
