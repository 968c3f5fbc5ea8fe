package de.talnolor.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatImageView

import app.http.HttpRequest2
import app.ui.listener.HttpBodyReader
import app.util2.AppUtils
import app.util2.DrawableUtils

import de.talnolor.android.R
import de.talnolor.data.TalnolorDataTypes.HttpMethod

import java.io.IOException
import java.lang.ref.WeakReference

/**
 * An image view that downloads its image from the set image URL.
 * Connects to the network on a background thread.
 */
class OnlineImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var downloadTask: DownloadTask? = null
    var downloadCompleteListener: DownloadCompleteListener? = null

    /**
     * Get/Set if the image has to be resized to reduce memory consumption.
     * This can cause issues if the view's size is modified after its creation.
     */
    @Volatile
    var isResizeBitmap = false

    /**
     * Set the image URL for the view. If there is no valid {@param url},
     * the image will not be replaced.
     *
     * @param url The image URL
     */
    var imageUrl: String? = null
        set(url) {
            if (field == url) return
            field = url
            startDownload()
        }

    private fun loadAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.OnlineImageView, 0, 0)
        try {
            // Assigning imageUrl here starts a download during construction, before isResizeBitmap
            // is read and before the view has a size. onAttachedToWindow restarts it.
            imageUrl = a.getString(R.styleable.OnlineImageView_imageUrl)
            isResizeBitmap = a.getBoolean(R.styleable.OnlineImageView_resizeBitmap, false)
        } finally {
            a.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (imageUrl != null) {
            startDownload()
        }
    }

    /**
     * Starts the asynchronous job downloading and decoding the resource.
     * If this method is called a second time, the last running task is
     * aborted.
     */
    private fun startDownload() {
        if (downloadTask != null) {
            // cancel(false) does not interrupt the request. doInBackground checks isCancelled
            // between steps, and a cancelled AsyncTask gets onCancelled instead of onPostExecute,
            // so a stale image never replaces a newer one.
            downloadTask!!.cancel(false)
        }
        downloadTask = null
        if (imageUrl != null) {
            // Before layout, width and height are 0. The requestWidth > 0 check then skips
            // subsampling and decodes full size.
            downloadTask = if (isResizeBitmap) {
                DownloadTask(context, WeakViewListener(this),
                        width, height)
            } else {
                DownloadTask(context, WeakViewListener(this),
                        -1, -1)
            }
            downloadTask!!.execute(imageUrl)
        }
    }

    /**
     * The weak reference keeps a pending download from holding the view in memory. The external
     * listener is told even when the drawable is null, but the current image is then left
     * unchanged.
     */
    private class WeakViewListener(onlineImageView: OnlineImageView) : DownloadCompleteListener {
        private val viewRef: WeakReference<OnlineImageView> = WeakReference(onlineImageView)
        override fun onDrawableLoaded(drawable: Drawable?) {
            val view = viewRef.get()
            if (view != null) {
                if (view.downloadCompleteListener != null) {
                    view.downloadCompleteListener!!.onDrawableLoaded(drawable)
                }
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * A [AsyncTask] used to download and decode
     * the images.
     */
    private class DownloadTask constructor(context: Context, private val completeListener: DownloadCompleteListener, private val requestWidth: Int, private val requestHeight: Int) : AsyncTask<Any?, Any?, Any?>() {
        /**
         * The context is held weakly. If it is gone, no request is made and null is returned.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        protected override fun doInBackground(vararg params: Any?): Any? {
            val context = contextRef.get()
            var drawable: BitmapDrawable? = null
            if (context != null) {
                // fetch the content for the image view
                val contentUrl: String = params[0] as String
                var content: ByteArray? = null
                try {
                    val req = HttpRequest2(HttpMethod.GET, contentUrl)
                    req.useCache = true
                    content = req.execute(context, HttpBodyReader)
                } catch (e: IOException) {
                    // On failure, content stays null and the task yields a null drawable.
                    if (AppUtils.isDebugBuild()) Log.e(TAG, "Download of image failed", e)
                }
                if (!isCancelled && content != null) {
                    // init the option to only decode the image bounds
                    val contentDecoderOptions = BitmapFactory.Options()
                    // This is a two-pass decode. Reading only the bounds first allows inSampleSize
                    // to be computed before the full bitmap is allocated.
                    if (requestWidth > 0 && requestHeight > 0) {
                        contentDecoderOptions.inJustDecodeBounds = true
                        BitmapFactory.decodeByteArray(content, 0, content.size,
                                contentDecoderOptions)
                        contentDecoderOptions.inSampleSize = DrawableUtils.calculateInSampleSize(contentDecoderOptions,
                                requestWidth, requestHeight)
                        contentDecoderOptions.inJustDecodeBounds = false
                    }

                    // decode the bitmap (after checking bounds)
                    if (!isCancelled) {
                        val bmp = BitmapFactory.decodeByteArray(content, 0, content.size,
                                contentDecoderOptions)
                        if (bmp == null) {
                            Log.e(TAG, "Error decoding image!")
                        } else {
                            drawable = BitmapDrawable(context.resources, bmp)
                        }
                    }
                }
            }
            return drawable
        }

        override fun onPostExecute(o: Any?) {
            val d = o as Drawable?
            super.onPostExecute(d)
            completeListener.onDrawableLoaded(d)
        }

    }

    interface DownloadCompleteListener {
        fun onDrawableLoaded(drawable: Drawable?)
    }

    companion object {
        private const val TAG = "OnlineImageView"
    }

    /**
     * This init block follows the property initializers, so values loaded from attributes are not
     * reset to their defaults afterwards.
     */
    init {
        loadAttributes(attrs)
    }
}
