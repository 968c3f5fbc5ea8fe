/*
 * Draws the small payment mark for a card brand as a PNG stream for Glide. Glide gets a fetcher
 * from the loader for a given model and size and calls loadData. That call allocates an ARGB_8888
 * bitmap of that size, draws the mark chosen by the marker type string across all of it, and
 * PNG-encodes it into an in-memory stream. The fetcher holds that stream until cleanup or cancel
 * closes it. The nested Factory is how the Glide module creates instances.
 */
package co.tallato.helpers.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import co.tallato.stylekit.BMWLPaymentAssets

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GenericLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.stream.StreamModelLoader

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class PaymentMarkerTypeImageLoader : StreamModelLoader<PaymentMarkerTypeImage> {

    /**
     * The parameter is named card but holds a PaymentMarkerTypeImage, and its width and height are
     * the target size used for drawing later.
     */
    override fun getResourceFetcher(
        card: PaymentMarkerTypeImage,
        width: Int,
        height: Int
    ): DataFetcher<InputStream> {
        return object : DataFetcher<InputStream> {
            /**
             * Shared by loadData, which sets it, and by cleanup and cancel, which close it.
             */
            private var inputStream: InputStream? = null

            @Throws(Exception::class)
            override fun loadData(priority: Priority): InputStream? {
                inputStream = generateInputStreamForItem(card, width, height)
                return inputStream
            }

            override fun cleanup() {
                closeStream()
            }

            private fun closeStream() {
                inputStream?.let {
                    try {
                        it.close()
                    } catch (error: IOException) {
                        inputStream = null
                    }

                }
            }

            /**
             * Equal marker type strings give equal ids, for example every "Visa" model returns
             * "Visa".
             */
            override fun getId(): String {
                return card.paymentMarkerType
            }

            override fun cancel() {
                closeStream()
            }
        }
    }

    /**
     * Returns null for a null model, otherwise the encoded bitmap, so a 0-by-0 or negative size
     * reaches Bitmap.createBitmap unchanged.
     */
    private fun generateInputStreamForItem(
        card: PaymentMarkerTypeImage?,
        width: Int,
        height: Int
    ): InputStream? {
        val newMergedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newMergedImage)
        val destinationRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        if (card == null) {
            return null
        }

        // These are the same six brand strings the card loader uses, and an unmatched string,
        // differing only in case or not, draws the default mark.
        when (card.paymentMarkerType) {
            "Visa" -> BMWLPaymentAssets.drawVisaPaymentMark(canvas, destinationRect)
            "MasterCard" -> BMWLPaymentAssets.drawMasterCardPaymentMark(canvas, destinationRect)
            "American Express" -> BMWLPaymentAssets.drawAmericanExpressPaymentMark(
                canvas,
                destinationRect
            )
            "JCB" -> BMWLPaymentAssets.drawJCBPaymentMark(canvas, destinationRect)
            "Discover" -> BMWLPaymentAssets.drawDiscoverPaymentMark(canvas, destinationRect)
            "Diners Club" -> BMWLPaymentAssets.drawDinersClubPaymentMark(canvas, destinationRect)
            else -> BMWLPaymentAssets.drawDefaultPaymentMark(canvas, destinationRect)
        }

        return getInputStreamFromBitmap(newMergedImage)
    }

    private fun getInputStreamFromBitmap(image: Bitmap): ByteArrayInputStream {
        val bs = ByteArrayOutputStream()
        // The quality argument 0 has no effect for lossless PNG, and the stream returned below
        // reads from a full copy of the encoded bytes.
        image.compress(Bitmap.CompressFormat.PNG, 0, bs)
        return ByteArrayInputStream(bs.toByteArray())
    }

    /**
     * CustomerMobileGlideModule registers this factory; each build call returns a fresh loader.
     */
    class Factory : ModelLoaderFactory<PaymentMarkerTypeImage, InputStream> {

        override fun build(
            context: Context,
            factories: GenericLoaderFactory
        ): ModelLoader<PaymentMarkerTypeImage, InputStream> {
            return PaymentMarkerTypeImageLoader()
        }

        override fun teardown() {
        }
    }
}
