/*
 * Bodiless VoucherRedeemLocalEntityStore that Dagger builds through its argument-free @Inject
 * constructor.
 */
package co.tallato.data.voucher_redeem.local

import javax.inject.Inject

class VoucherRedeemLocalEntityStoreImpl @Inject constructor() : VoucherRedeemLocalEntityStore
