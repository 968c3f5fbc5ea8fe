/*
 * Formats a map entry as key=value, e.g. (a, 1) gives "a=1".
 */
package app.ui.binding

val EntryFormatter: (Map.Entry<String, String>) -> String = { it.key + "=" + it.value }
