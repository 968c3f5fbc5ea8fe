/*
 * Key of the intent extra the fragment reads to decide on its screen-displayed event.
 */
package co.tallato.manage.block_unblock_card

const val TYPE = "type"
