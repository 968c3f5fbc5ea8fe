/*
 * Groups of menu entries parsed by Gson from the snake_case keys below: one general set, one for
 * signed-in users and one for signed-out users, each defaulting to an empty list.
 */
package co.tallato.sdk.model.more_info

import co.tallato.sdk.model.menu.MenuGroup
import com.google.gson.annotations.SerializedName

data class MoreInfoList
(
        @SerializedName("menu_groups")
        val menuGroups : List<MenuGroup> = ArrayList(),

        @SerializedName("signed_in_menu_groups")
        val signedInMenuGroups : List<MenuGroup> = ArrayList(),

        @SerializedName("signed_out_menu_groups")
        val signedOutMenuGroups : List<MenuGroup> = ArrayList()
)
