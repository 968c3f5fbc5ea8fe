/*
 * Model with an optional image key and a color that default to null and 0.
 */
package co.tallato.helpers.glide

data class MenuItemImage(val imageKey: String? = null, val color: Int = 0)
