/*
 * Draws a payment card brand graphic at the size Glide asks for and hands it to Glide's older
 * stream-loader API as PNG bytes. Glide asks the loader for a fetcher for each model and target
 * size. The fetcher's loadData draws the brand onto a new ARGB_8888 bitmap of that size and
 * encodes it as PNG. It returns the result as an in-memory stream and keeps that stream so cleanup
 * or cancel can close it. Factory is what the Glide module registers so Glide can build this
 * loader.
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

class CardTypeImageLoader : StreamModelLoader<CardTypeImage> {

    /**
     * The fetcher does no work until Glide calls loadData, and the width and height passed here
     * become the drawn bitmap's pixel size.
     */
    override fun getResourceFetcher(
        card: CardTypeImage,
        width: Int,
        height: Int
    ): DataFetcher<InputStream> {
        return object : DataFetcher<InputStream> {
            /**
             * Set by loadData and stays null until then, so closing before a load does nothing.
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
             * The id is just the card type string, so models with equal card types give the same
             * id.
             */
            override fun getId(): String {
                return card.cardType
            }

            override fun cancel() {
                closeStream()
            }
        }
    }

    /**
     * Fills the whole width-by-height rectangle with the chosen brand and returns it as PNG bytes,
     * or returns null when card is null.
     */
    private fun generateInputStreamForItem(
        card: CardTypeImage?,
        width: Int,
        height: Int
    ): InputStream? {
        val newMergedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newMergedImage)
        val destinationRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        if (card == null) {
            return null
        }

        // Matching is on exact strings, case and spacing included, so "visa", "Amex" or an empty
        // string falls to else and draws the default card.
        when (card.cardType) {
            "Visa" -> BMWLPaymentAssets.drawVisaCard(canvas, destinationRect)
            "MasterCard" -> BMWLPaymentAssets.drawMasterCardCard(canvas, destinationRect)
            "American Express" -> BMWLPaymentAssets.drawAmericanExpressCard(canvas, destinationRect)
            "JCB" -> BMWLPaymentAssets.drawJCBCard(canvas, destinationRect)
            "Discover" -> BMWLPaymentAssets.drawDiscoverCard(canvas, destinationRect)
            "Diners Club" -> BMWLPaymentAssets.drawDinersClubCard(canvas, destinationRect)
            else -> BMWLPaymentAssets.drawDefaultCard(canvas, destinationRect)
        }
        return getInputStreamFromBitmap(newMergedImage)
    }

    private fun getInputStreamFromBitmap(image: Bitmap): ByteArrayInputStream {
        val bs = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value 0, and the whole encoded image is
        // copied into the array behind the returned stream.
        image.compress(Bitmap.CompressFormat.PNG, 0, bs)
        return ByteArrayInputStream(bs.toByteArray())
    }

    /**
     * Registered by CustomerMobileGlideModule; build makes a new loader on every call and teardown
     * has nothing to release.
     */
    class Factory : ModelLoaderFactory<CardTypeImage, InputStream> {

        override fun build(
            context: Context,
            factories: GenericLoaderFactory
        ): ModelLoader<CardTypeImage, InputStream> {
            return CardTypeImageLoader()
        }

        override fun teardown() {
        }
    }
}
