/*
 * Shows the dynamic menu list and acts as the MenuClickManager for its MenuAdapter. onViewCreated
 * obtains MenuViewModel through a factory backed by the app component, attaches the adapter,
 * starts observing LiveData and reports the screen display. Each onResume asks the view model to
 * load groups taken from the host activity's "EXTRA_KEY_ACTION" extra, and menuListLiveData then
 * pushes them into the adapter. The same step sets the action bar title from EXTRA_TITLE. Clicks
 * that need a connection are answered with the connection error dialog.
 */
package co.tallato.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.MenuClickManager
import kotlinx.android.synthetic.main.fragment_more_info.view.*
import javax.inject.Inject

class MenuFragment : BaseMvvmFragment(), MenuClickManager {

    @Inject lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var menuAdapter: MenuAdapter
    private lateinit var viewModel: MenuViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_more_info, container, false)

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun shouldUseTaskStack() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory builds only MenuViewModel and throws for any other class. The provider keeps
        // the instance in this fragment's store and reuses it.
        viewModel = ViewModelProviders.of(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel?> create(modelClass: Class<T>) =
                            if (modelClass == MenuViewModel::class.java)
                                CustomerMobileApp.appComponent.getMenuViewModel() as T
                            else throw IllegalArgumentException("Unexpected argument: $modelClass")
                }).get(MenuViewModel::class.java)
        // The adapter must exist before observing starts, because the menu list observer writes
        // into menuAdapter.
        initMenuList()
        observeLiveData()
        analyticsPlatformAdapter.moreInfoScreenDisplayed()
    }

    /**
     * Fetches a MenuViewModel from appComponent up front and passes it through the provider. When
     * the store already holds one, that stored instance is returned instead.
     */
    fun getViewModel(): MenuViewModel {
        val menuViewModel = CustomerMobileApp.appComponent.getMenuViewModel()
        return ViewModelProviders.of(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel?> create(modelClass: Class<T>) =
                            if (modelClass == MenuViewModel::class.java)
                                menuViewModel as T
                            else throw IllegalArgumentException("Unexpected argument: $modelClass")
                }).get(MenuViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // When the extra is absent, action is null and loadMenuGroups receives null.
        val action = activity?.intent?.getParcelableExtra<Action>("EXTRA_KEY_ACTION")
        viewModel.loadMenuGroups(action?.menuGroups?.toMutableList())
        val titleHeader = activity?.intent?.getStringExtra(Intent.EXTRA_TITLE)
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            // The title is replaced only when EXTRA_TITLE is present; otherwise the current title
            // stays.
            titleHeader?.let {
                title = it
            }
        }
    }

    private fun observeLiveData() {
        viewModel.apply {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            // Null emissions are ignored.
            menuListLiveData.observe(viewLifecycleOwner, Observer { menuGroups ->
                menuGroups?.let { menuAdapter.setMenuGroups(it) }
            })

            errorLiveData.observe(viewLifecycleOwner, Observer { error ->
                error?.let { handleError(it) }
            })
        }
    }

    private fun initMenuList() {
        context?.let {
            menuAdapter = MenuAdapter(it, this)
            // view!! relies on this running from onViewCreated, after the view exists.
            view!!.moreInfoMenuGroupRecyclerView.setAdapter(menuAdapter)
        }
    }

    /**
     * Shows the connection error dialog and reports true to the caller.
     */
    override fun onWebViewItemRequiresConnection() : Boolean {
        connectionErrorDialog()
        return true
    }

    override fun onLogInInitiated() {
    }

    override fun onLogOutInitiated() {
    }

    override fun getAttachedActivity(): Activity = requireActivity()

    /**
     * Only an offline click on an item whose action screen equals "native_app_support", ignoring
     * case, is intercepted: it shows the dialog and returns true. For example, offline with
     * "Native_App_Support" gives true, while an online click or any other screen returns false.
     */
    override fun onMenuItemClicked(item: MenuItem) =
            if (!isOnline && (item.action?.screen?.equals("native_app_support",
                            true) == true)) {
                connectionErrorDialog()
                true
            } else false

    override fun onActionSheetClicked(actionSheetType: String?) { }
}
