/*
 * Declares five named states: CONTENT, SUCCESS, LOADING, EMPTY and ERROR.
 */
package co.tallato.widgets.emptystateview

enum class State {
    CONTENT,
    SUCCESS,
    LOADING,
    EMPTY,
    ERROR
}
