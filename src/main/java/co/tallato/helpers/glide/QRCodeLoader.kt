/*
 * Turns a payload into an Aztec barcode image that Glide can show. For each request the loader
 * returns a fetcher whose loadData passes the payload and target size to
 * QrBitmapFactory.createIataAztec. It PNG-encodes the returned bitmap into an in-memory stream.
 * The fetcher keeps that stream for cleanup and cancel to close. Factory lets the Glide module
 * build the loader.
 */
package co.tallato.helpers.glide

import android.content.Context
import android.graphics.Bitmap

import co.tallato.sdk.QrBitmapFactory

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
import java.util.Random

class QRCodeLoader : StreamModelLoader<QRCodeImage> {

    /**
     * The parameter named menuItemImage is the QRCodeImage being loaded, and the width and height
     * are handed on unchanged to the barcode factory.
     */
    override fun getResourceFetcher(
        menuItemImage: QRCodeImage,
        width: Int,
        height: Int
    ): DataFetcher<InputStream> {
        return object : DataFetcher<InputStream> {
            private var inputStream: InputStream? = null

            @Throws(Exception::class)
            override fun loadData(priority: Priority): InputStream? {
                inputStream = generateInputStreamForItem(menuItemImage, width, height)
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
             * A new random number is made on every call, so two requests for the same payload do
             * not share an id.
             */
            override fun getId(): String {
                return Random().nextInt().toString()
            }

            override fun cancel() {
                closeStream()
            }
        }
    }

    /**
     * Only qrPayload is used from the model, and a null model gives a null stream.
     */
    private fun generateInputStreamForItem(
        qrCodeImage: QRCodeImage?,
        width: Int,
        height: Int
    ): InputStream? {
        if (qrCodeImage == null) {
            return null
        }

        // The bitmap size comes from QrBitmapFactory, so it is not checked here against width and
        // height.
        val qrCode =
            QrBitmapFactory.createIataAztec(qrCodeImage.qrPayload, width, height)
        return getInputStreamFromBitmap(qrCode)
    }

    private fun getInputStreamFromBitmap(image: Bitmap): ByteArrayInputStream {
        // For PNG the quality value 0 is ignored because the format is lossless.
        val bs = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 0, bs)
        return ByteArrayInputStream(bs.toByteArray())
    }

    class Factory : ModelLoaderFactory<QRCodeImage, InputStream> {

        override fun build(
            context: Context,
            factories: GenericLoaderFactory
        ): ModelLoader<QRCodeImage, InputStream> {
            return QRCodeLoader()
        }

        override fun teardown() {
        }
    }
}
