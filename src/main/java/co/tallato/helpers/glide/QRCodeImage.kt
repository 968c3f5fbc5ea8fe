/*
 * Model with the payload bytes to encode and an optional barcode validation setting; as a plain
 * class it is equal only to itself.
 */
package co.tallato.helpers.glide

import co.tallato.sdk.model.config.BarcodeValidation

class QRCodeImage(val qrPayload: ByteArray, val barcodeValidation: BarcodeValidation?)
