/*
 * The three kinds of action that a MoreScreenItem's actionType can hold.
 */
package de.talnolor.data.more

enum class MoreActionType {
    SCREEN, WEBVIEW, APP
}
