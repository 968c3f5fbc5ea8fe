/*
 * Tells Glide how to load three custom model classes. Each register call maps a model type to
 * InputStream through that loader's factory, so giving Glide a QRCodeImage, CardTypeImage or
 * PaymentMarkerTypeImage runs the matching loader. applyOptions leaves the builder's defaults
 * unchanged.
 */
package co.tallato.helpers.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.GlideModule

import java.io.InputStream

class CustomerMobileGlideModule : GlideModule {
    override fun registerComponents(context: Context, glide: Glide) {
        glide.register(
            QRCodeImage::class.java,
            InputStream::class.java,
            QRCodeLoader.Factory()
        )

        glide.register(
            CardTypeImage::class.java,
            InputStream::class.java,
            CardTypeImageLoader.Factory()
        )

        glide.register(
            PaymentMarkerTypeImage::class.java,
            InputStream::class.java,
            PaymentMarkerTypeImageLoader.Factory()
        )
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }
}
