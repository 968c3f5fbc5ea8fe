/*
 * Shows the actions for one card as a list and opens the matching screen when an item is tapped.
 * The card itself comes from ManageCardsFragment.fareMediumPublishSubject, which is subscribed
 * from construction, and each emission is stored and then used to recompute which menu items are
 * hidden. The number of cards comes from fareMediumCountSubject, which is subscribed each time the
 * view is created. Before some screens open, the restrict helpers check that the card is not
 * blocked, that there is more than one card, that there is enough balance, or that transfers
 * remain; they show a dialog instead if a check fails.
 */
package co.tallato.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.autoload.AutoloadActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.card_history.CardHistoryActivity
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.AppConstants
import co.tallato.init_fare_capping.InitFareCappingActivity
import co.tallato.manage.available_passes.AvailablePassesActivity
import co.tallato.manage.block_unblock_card.BlockUnblockCardActivity
import co.tallato.manage.remove_physical_card.RemovePhysicalFareMediumActivity
import co.tallato.manage.upass.UPassValidationActivity
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.subscriptions.ListSubscriptionsActivity
import co.tallato.transfer_balance.TransferBalanceActivity
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity
import co.tallato.widgets.LinearDividerRecyclerView
import co.tallato.widgets.util.showMaterialDialog

import rx.Subscription
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ManageCardActionFragment : BaseMvvmFragment(), FareMediumCardDetailsAdapter.ItemClickCallback {

    private lateinit var menuItems: List<MenuItem>
    private var fareMediumCount: Int = 0
    /**
     * Holds both the card subscription and the count subscription; all of them are released
     * together in onDestroy.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private var countSubscription: Subscription? = null
    /**
     * Null until the first emission; showScreen ignores every tap while it is null.
     */
    internal var fareMedium: FareMedium? = null

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    init {

        subscriptions.add(ManageCardsFragment.fareMediumPublishSubject?.subscribe(
                {
                    fareMedium = it
                    updateCardActions(it)
                },
                { Timber.e(it) }
        ))
    }

    /**
     * Needs menuItems and the view, and both exist only after onViewCreated; it does nothing
     * before that or while the view is gone. Every item's shouldHide is overwritten, so an item hidden for one card shows
     * again for the next.
     */
    private fun updateCardActions(fareMedium: FareMedium) {
        if (view == null || !::menuItems.isInitialized) return

        // Builds one hide flag per item, in list order, and then writes it back by index. For
        // example, a "remove_physical_card" item is hidden when the card type is 220, and a
        // "transfer_virtual_card" item stays visible only when the type is 220 and
        // activeFareMedium is not true.
        menuItems.map {
            (it.action?.screen == "upass_validation" && fareMedium.institutionAccountId != null).or(
                    it.action?.screen == "transfer_virtual_card" && !(fareMedium.type == 220 && fareMedium.activeFareMedium != true)
            ).or(
                    it.action?.screen == "remove_physical_card" && fareMedium.type == 220
            )
        }
                .forEachIndexed { index, shouldHide ->
                    menuItems[index].shouldHide = shouldHide
                }

        // Looked up on each call rather than cached, because the view can be destroyed and
        // recreated while this fragment instance lives on.
        val gridMenu = requireView().findViewById<LinearDividerRecyclerView>(R.id.recyclerView)

        (gridMenu.adapter as FareMediumCardDetailsAdapter)
                .updateMenuItem(menuItems)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(context).inflate(R.layout.fragment_manage_options, container, false)
    }

    companion object {

        private const val BUNDLE_KEY_FARE_MEDIUM_OPTIONS = "fare_medium_menu_options"

        /**
         * The items go into the arguments Bundle so that they survive when the system recreates
         * the fragment; onViewCreated reads them back.
         */
        fun newInstance(menuItems: ArrayList<MenuItem>) = ManageCardActionFragment().apply { arguments = Bundle().apply { putParcelableArrayList(BUNDLE_KEY_FARE_MEDIUM_OPTIONS, menuItems) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty list, so updateCardActions still works when the arguments are
        // missing.
        menuItems = arguments?.getParcelableArrayList(BUNDLE_KEY_FARE_MEDIUM_OPTIONS) ?: arrayListOf()
        // This fragment is the adapter's click callback, so taps on items arrive in showScreen.
        requireView().findViewById<LinearDividerRecyclerView>(R.id.recyclerView).adapter = FareMediumCardDetailsAdapter(confHelper, this, menuItems)
        fareMedium?.let { updateCardActions(it) }

        // onViewCreated can run again for the same instance. Removing the old count subscription
        // first keeps them from piling up, and CompositeSubscription.remove also unsubscribes it.
        countSubscription?.let { subscriptions.remove(it) }
        countSubscription = ManageCardsFragment.fareMediumCountSubject?.subscribe(
                {
                    fareMediumCount = it
                },
                { Timber.e(it) }
        )
        subscriptions.add(countSubscription)
    }

    override fun showScreen(fareType: String?, title: String?) {
        // Does nothing when there is no card or no screen key, and an unknown key matches no
        // branch, so it is ignored as well.
        if (activity != null && fareMedium != null && fareType != null) {
            when (fareType) {
                "available_passes" ->
                    activity?.startActivity(
                            Intent(activity, AvailablePassesActivity::class.java).apply {
                                putExtra("fare_media", fareMedium)
                                putExtra("title", title)
                            })
                "block_unblock_card" ->
                    activity?.startActivityForResult(
                            Intent(activity, BlockUnblockCardActivity::class.java).apply {
                                putExtra("fare_media", fareMedium)
                                putExtra("title", title)
                                putExtra("type", 116)
                            }, AppConstants.BLOCK_UNBLOCK_CARD_REQUEST_CODE)

                "transfer_balance" ->

                    restrictActionIfCardIsBlocked {
                        restrictIfSingleCard {
                            restrictIfInSufficuentBalance {
                                activity?.startActivityForResult(
                                        Intent(activity, TransferBalanceActivity::class.java).apply {
                                            putExtra("fare_media", fareMedium)
                                            putExtra("title", title)
                                        }, AppConstants.TRANSFER_BALANCE_REQUEST_CODE)
                            }
                        }
                    }

                "upass_validation" ->
                    restrictActionIfCardIsBlocked {
                        fareMedium?.let { medium ->
                            activity?.startActivityForResult(
                                    Intent(activity, UPassValidationActivity::class.java).apply {
                                        putExtra("fare_media", medium)
                                        putExtra("title", title)
                                    }, AppConstants.UPASS_VALIDATION_REQUEST_CODE)
                        }
                    }
                "transfer_virtual_card" -> {

                    restrictIfRemainingTransferCountZero {

                        fareMedium?.let { medium ->
                            activity?.startActivityForResult(
                                    Intent(activity, TransferVirtualCardActivity::class.java).apply {
                                        putExtra("fare_media_id", medium.fareMediumId)
                                    },
                                    118)
                        }
                    }
                }
                "card_history" ->
                    activity?.startActivity(
                            Intent(activity, CardHistoryActivity::class.java).apply {
                                putExtra("fare_media", fareMedium)
                                putExtra("title", title)
                            })
                "remove_physical_card" ->
                    activity?.startActivityForResult(
                            Intent(activity, RemovePhysicalFareMediumActivity::class.java).apply {
                                putExtra("fare_media", fareMedium)
                                putExtra("title", title)
                            },
                            AppConstants.REMOVE_PHYSICAL_CARD_REQUEST_CODE
                    )
                "pass_auto_renewals" ->
                    restrictActionIfCardIsBlocked {
                        activity?.startActivity(
                                Intent(activity, ListSubscriptionsActivity::class.java).apply {
                                    putExtra("fare_media_id", fareMedium!!.fareMediumId)
                                    putExtra("title", title)
                                })
                    }

                "autoloads" -> {
                    // The connection is checked before the blocked state, so an offline user sees
                    // only the connection dialog.
                    if (!isOnline()) {
                        connectionErrorDialog {}
                    } else {
                        restrictActionIfCardIsBlocked {
                            activity?.startActivity(
                                    Intent(activity, AutoloadActivity::class.java).apply {
                                        putExtra("fare_media_id", fareMedium!!.fareMediumId)
                                        putExtra("title", title)
                                    })
                        }
                    }
                }
                "fare_capping" -> {
                    activity?.startActivity(
                            Intent(activity, InitFareCappingActivity::class.java).apply {
                                putExtra("fare_media", fareMedium)
                                putExtra("title", title)
                            })
                }
            }
        }
    }

    /**
     * When fareMedium is null, neither the dialog nor the action runs.
     */
    internal fun restrictIfInSufficuentBalance(action: () -> Unit) {

        fareMedium?.apply {

            // A balance of exactly zero counts as insufficient, the same as a negative one.
            if (transferableBalance <= 0)
                context.showMaterialDialog(
                        R.string.transfer_balance_fare_medium_insufficient_balance_title,
                        R.string.transfer_balance_fare_medium_insufficient_balance_message,
                        R.string.ok
                )
            else
                action()
        }
    }

    /**
     * Unlike the balance check, this runs the action when fareMedium is null, through the elvis
     * branch at the end.
     */
    private fun restrictIfRemainingTransferCountZero(action: () -> Unit) {
        fareMedium?.apply {
            if (remainingTransferCount == 0) {
                context?.let { context ->
                    val stringBuffer = StringBuffer()

                    stringBuffer.append(context.getString(R.string.transfer_virtual_card_transfer_restricted_message_1))

                    // The second sentence is added only when a reset period is known. For example,
                    // nextResetInDays 3 picks the plural form for 3 and inserts it into message 2.
                    if (fareMedium?.nextResetInDays != -1) {
                        stringBuffer.append(context.getString(R.string.transfer_virtual_card_transfer_restricted_message_2,
                                context.resources.getQuantityString(R.plurals.transfer_virtual_card_note_transfer_period,
                                        fareMedium!!.nextResetInDays, fareMedium!!.nextResetInDays)))
                    }

                    showDialog(getString(R.string.transfer_virtual_card_to_device), stringBuffer.toString(), getString(R.string.ok))
                }
            } else {
                action()
            }
        } ?: run { action() }
    }

    private fun restrictActionIfCardIsBlocked(action: () -> Unit) {

        // State 2 marks a blocked card
        if (fareMedium?.state == 2)
            context.showMaterialDialog(
                    R.string.fare_medium_your_card_is_blocked_title,
                    R.string.fare_medium_your_card_is_blocked_body,
                    R.string.ok
            )
        else
            action()
    }

    internal fun restrictIfSingleCard(action: () -> Unit) {
        // fareMediumCount stays 0 until the count subject emits, so the transfer is refused until
        // then; a count of 1 is refused too.
        if (fareMediumCount < 2)
            context.showMaterialDialog(
                    R.string.popup_error,
                    R.string.transfer_balance_one_faremedium_error,
                    R.string.ok)
        else
            action()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unsubscribe, any subscription added to this composite later is unsubscribed
        // immediately.
        subscriptions.unsubscribe()
    }

    fun hideUPassOptionTemporarily() {

        fareMedium?.apply {
            // Changes the shared card object in place and then recomputes which items are hidden,
            // so only the list held here is updated.
            institutionAccountId = ""
            updateCardActions(this)
        }
    }
}
