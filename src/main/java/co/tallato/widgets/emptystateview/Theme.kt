/*
 * Enum of four color themes, each bundling the color resource ids for a background, an accent, and
 * primary and secondary text.
 */
package co.tallato.widgets.emptystateview

import androidx.annotation.ColorRes
import co.tallato.R

/**
 * Each field holds a color resource id, not a resolved color, so callers must resolve it through a
 * Context. Each constant passes its ids in the order background, accent, primary text, secondary
 * text.
 */
enum class Theme(@ColorRes val backgroundColor: Int,
                 @ColorRes val accentColor: Int,
                 @ColorRes val primaryTextColor: Int,
                 @ColorRes val secondaryTextColor: Int) {
    ACCENT(R.color.orgAccentBackgroundColor,
            R.color.orgAccentAccentColor,
            R.color.orgAccentPrimaryTextColor,
            R.color.orgAccentSecondaryTextColor),
    BACKGROUND(R.color.orgBackgroundBackgroundColor,
            R.color.orgBackgroundAccentColor,
            R.color.orgBackgroundPrimaryTextColor,
            R.color.orgBackgroundSecondaryTextColor),
    COLLECTION(R.color.orgCollectionBackgroundColor,
            R.color.orgCollectionAccentColor,
            R.color.orgCollectionPrimaryTextColor,
            R.color.orgCollectionSecondaryTextColor),
    DATA(R.color.orgDataBackgroundColor,
            R.color.orgDataAccentColor,
            R.color.orgDataPrimaryTextColor,
            R.color.orgDataSecondaryTextColor)
}
