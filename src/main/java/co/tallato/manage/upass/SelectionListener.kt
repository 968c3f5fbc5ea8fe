/*
 * Callback contract for reporting which option a user picked.
 */
package co.tallato.manage.upass

interface SelectionListener<T> {
    fun optionSelected(selection: T)
}
