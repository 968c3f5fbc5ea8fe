/*
 * Publishes the menu groups to show through a LiveData: a caller-supplied list wins, otherwise one
 * is chosen from the configured settings by sign-in state.
 */
package co.tallato.menu

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuGroup
import javax.inject.Inject

class MenuViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var configHelper: ConfHelper

    val menuListLiveData: MutableLiveData<MutableList<MenuGroup>?> by lazy { MutableLiveData<MutableList<MenuGroup>?>() }
    /**
     * Read once at construction, so a later sign-in or sign-out does not change which list is
     * chosen.
     */
    private val isUserLoggedIn: Boolean = TallatoSDK.isLoggedIn()

    fun loadMenuGroups(menuGroups: MutableList<MenuGroup>?) {
        if (menuGroups != null)
            menuListLiveData.value = menuGroups
        else {
            val supportedMoreInfoList = configHelper.supportedMoreInfoList
            val list =
                if (isUserLoggedIn && supportedMoreInfoList != null && !supportedMoreInfoList.signedInMenuGroups.isNullOrEmpty()) {
                    supportedMoreInfoList.signedInMenuGroups
                } else if (!isUserLoggedIn && supportedMoreInfoList != null && supportedMoreInfoList.signedOutMenuGroups.isNullOrEmpty().not()) {
                    supportedMoreInfoList.signedOutMenuGroups
                } else {
                    supportedMoreInfoList?.menuGroups
                }
            // Copied into a new mutable list before publishing.
            menuListLiveData.value = list?.toMutableList()
        }
    }

}
