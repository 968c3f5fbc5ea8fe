package co.tallato.sdk.Helpers

import android.os.Parcelable

/**
 * Anything a rider can pay with: a card, a wallet, PayPal and the rest.
 */
interface PaymentMethod : Parcelable
