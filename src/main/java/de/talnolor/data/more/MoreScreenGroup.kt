/*
 * One titled group of items; as a data class, its equality compares both fields.
 */
package de.talnolor.data.more

data class MoreScreenGroup(var title: String, var itemList: List<MoreScreenItem>)
