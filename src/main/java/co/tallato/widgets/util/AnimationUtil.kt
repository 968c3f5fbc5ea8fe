/*
 * Builds arrays of PropertyValuesHolder that move, scale and elevate views, ready to hand to an
 * animator. Callers supply the end values, and these methods only build the holders. Some of them
 * also switch the view to a hardware layer, and nothing here resets it.
 */
package co.tallato.widgets.util

import android.animation.PropertyValuesHolder
import android.view.View
import androidx.cardview.widget.CardView

object AnimationUtil{

    @JvmStatic
    fun calcPropertyHolders(viewToAnimate: View, translationY: Float, scale: Float,
                            elevation: Float): Array<PropertyValuesHolder?> {
        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val isCardView = viewToAnimate is CardView

        // The fifth slot exists only for a CardView and animates cardElevation by property name.
        // For example, a plain View gets 4 holders and a CardView gets 5.
        val holders = if (isCardView) {
            arrayOfNulls<PropertyValuesHolder?>(5)
        } else {
            arrayOfNulls<PropertyValuesHolder?>(4)
        }

        holders[0] = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY)
        // TRANSLATION_X is driven to 0, so a view that was shifted sideways returns to its
        // horizontal position while it moves vertically.
        holders[1] = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f)
        // The same scale is applied to both axes, so the view keeps its aspect ratio.
        holders[2] = PropertyValuesHolder.ofFloat(View.SCALE_X, scale)
        holders[3] = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale)
        if (isCardView) {
            holders[4] = PropertyValuesHolder.ofFloat("cardElevation", elevation)
        }

        return holders
    }

    @JvmStatic
    fun calcXPropertyHolders(viewToAnimate: View, translationX: Float, elevation: Float): Array<PropertyValuesHolder?> {
        val isCardView = viewToAnimate is CardView


        val holders = if (isCardView) {
            arrayOfNulls<PropertyValuesHolder>(3)
        } else {

            arrayOfNulls<PropertyValuesHolder>(2)
        }
        holders[0] = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX)
        // TRANSLATION_Y is reset to 0, mirroring the vertical variant above.
        holders[1] = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)

        if (isCardView) {
            holders[2] = PropertyValuesHolder.ofFloat("cardElevation", elevation)
        }

        return holders
    }

    @JvmStatic
    fun calcXPropertyHolders(viewToAnimate: View, translationX: Float): Array<PropertyValuesHolder> {
        viewToAnimate.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        return arrayOf(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX))
    }

    @JvmStatic
    fun calcPropertyHolderYandAlpha(translationY: Float, alpha: Float): Array<PropertyValuesHolder?>{
        return arrayOf(
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY),
                PropertyValuesHolder.ofFloat(View.ALPHA, alpha))
    }
}
