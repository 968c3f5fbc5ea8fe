/*
 * Holds the menu groups to show when signed in and when signed out, read by Gson from two
 * snake_case keys.
 */
package co.tallato.sdk.model.settings

import co.tallato.sdk.model.menu.MenuGroup

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; an explicit JSON null still
 * sets a list to null.
 */
data class SettingsList(
        @SerializedName("signed_in_menu_groups")
        val signedInMenuGroups: List<MenuGroup>? = arrayListOf(),
        @SerializedName("signed_out_menu_groups")
        val signedOutMenuGroups: List<MenuGroup>? = arrayListOf())
