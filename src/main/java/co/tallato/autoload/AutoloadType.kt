/*
 * Pairs an id with a title, and toString returns only the title.
 */
package co.tallato.autoload

class AutoloadType(
    val id: Int,
    val title: String
) {

    override fun toString(): String {
        return title
    }
}
