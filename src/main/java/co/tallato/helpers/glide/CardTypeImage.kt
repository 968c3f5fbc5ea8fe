/*
 * Model for a card brand, keyed by its card type string.
 */
package co.tallato.helpers.glide

data class CardTypeImage(val cardType: String)
