/*
 * Loads a thumbnail for an offline map package on a background thread and sets it on an ImageView
 * if the view still exists. It tries sources in turn, and the first non-null drawable wins. The
 * order is the metadata thumbnailUrl over HTTP, then a drawable resource named by the package's
 * URI file name, then a PNG of that name under the external tiles directory, and last a PNG named
 * after the zip file. Weak references keep the task from holding the view or its context alive.
 */
package app.map.overlay2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.TextUtils
import android.widget.ImageView
import app.http.HttpRequest2
import app.util2.DrawableUtils
import de.talnolor.data.TalnolorDataTypes
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

internal class ThumbnailLoadTask(
    private val networkMap: OfflineMapPackage,
    imageView: ImageView
) : AsyncTask<Void, Void?, Drawable?>() {
    private val imageViewRef: WeakReference<ImageView?> = WeakReference<ImageView?>(imageView)
    private val contextRef: WeakReference<Context> = WeakReference<Context>(imageView.context)

    override fun doInBackground(vararg params: Void?): Drawable? {
        // If the context has already been collected, nothing is loaded and null is returned.
        val context = contextRef.get()
        if (context != null) {
            val thumbnailUrl =
                if (networkMap.metadata.has("thumbnailUrl")) networkMap.metadata
                    .optString("thumbnailUrl") else null
            if (thumbnailUrl != null) {
                var drawable: Drawable? = null
                try {
                    val request =
                        HttpRequest2(TalnolorDataTypes.HttpMethod.GET, thumbnailUrl).apply {
                            this.useCache = true
                            this.connectTimeout = 3000
                            this.readTimeout = 3000
                        }
                    // A status of 300 or above gives null, and an IOException is swallowed. Either
                    // way the task falls through to the local sources.
                    drawable = request.execute<BitmapDrawable?>(context) { statusCode: Int, _: String, data: InputStream ->
                        if (statusCode < 300) {
                            BitmapDrawable(context.getResources(), data)
                        } else {
                            null
                        }
                    }
                } catch (e: IOException) {
                }
                if (drawable != null) {
                    return drawable
                }
            }
            val imageResourceName = networkMap.getUriFileName()
            if (imageResourceName != null) {
                var drawable: Drawable? = null
                try {
                    // a numeric name is not looked up as a drawable resource
                    Integer.parseInt(imageResourceName)
                } catch (ignored: Exception) {
                    drawable = DrawableUtils.getDrawableByName(context, imageResourceName)
                }

                // Also reached for numeric names, which skip the resource lookup.
                if (drawable == null) {
                    // try loading from the file system
                    drawable = loadTileFromFile(context, imageResourceName)
                }
                if (drawable != null) {
                    return drawable
                }
            }
            if (networkMap.hasZipSource() && networkMap.getZipFileName() != null) {
                return loadTileFromFile(context, networkMap.getZipFileName())
            }
        }
        return null
    }

    override fun onPostExecute(drawable: Drawable?) {
        // A null result leaves the view's current image untouched.
        if (drawable != null) {
            val imageView = imageViewRef.get()
            imageView?.setImageDrawable(drawable)
        }
    }

    fun loadTileFromFile(context: Context, fileName: String?): Drawable? {
        if (TextUtils.isEmpty(fileName)) {
            return null
        }
        // For example, the name x resolves to x.png inside the app's external tiles folder.
        val tileFile = File(context.getExternalFilesDir("tiles"), "$fileName.png")
        if (tileFile.exists()) {
            return BitmapDrawable(
                context.getResources(),
                tileFile.absolutePath
            )
        }
        return null
    }
}
