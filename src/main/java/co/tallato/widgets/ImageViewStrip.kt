/*
 * Shows a horizontal row of images. Each call to setImageResources replaces the previous row.
 */
package co.tallato.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import co.tallato.widgets.util.Util

class ImageViewStrip(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {


    init {
        orientation = LinearLayout.HORIZONTAL
    }

    fun setImageResources(imageResources: List<Int>) {
        // Clears the previous images, so an empty list leaves the strip empty.
        removeAllViews()
        for (resInt in imageResources) {
            val imageView = ImageView(context)
            imageView.setImageResource(resInt)
            // Each image fills the strip's height, and adjustViewBounds with WRAP_CONTENT width
            // keeps its aspect ratio. Each image also gets 2 side margins.
            imageView.adjustViewBounds = true
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(Util.dpToPx(2.0), 0, Util.dpToPx(2.0), 0)
            params.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = params
            addView(imageView)
        }
        invalidate()
    }
}
