/*
 * Pairs a numeric radius key with a label, which toString returns for display.
 */
package co.tallato.incomm

data class IncommLocationRadius(val key: Double, val value: String) {
    override fun toString(): String {
        return value
    }
}
