package co.tallato.add_payment_card

/**
 * One entry of the countries and US states lists that AssetParser reads from assets: the name the
 * spinner shows and the code that the card form sends.
 */
data class Items(val name: String, val code: String)
