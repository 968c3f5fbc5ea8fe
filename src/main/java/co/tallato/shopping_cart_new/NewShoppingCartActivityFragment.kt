/*
 * Shows a shopping cart whose items live in shared preferences as a Gson JSON list under
 * "entity_result_list". onCreate reads the reload flag, fare medium id and promo code from the
 * launching intent, and onViewCreated wires the list adapter, loads the stored list and fills in
 * the total. While the fragment is resumed it listens for preference changes and reloads the list
 * and total on each one. In onPause it writes the in-memory list back to preferences. Checkout
 * either opens the payment screen with the intent values or shows a limit dialog.
 */
package co.tallato.shopping_cart_new

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyProductsAdapter
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart.AcceptPaymentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_shopping_cart_new.view.*
import javax.inject.Inject

class NewShoppingCartActivityFragment : BaseMvvmFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Null means no list has been loaded yet or the stored JSON decoded to null; an empty list
     * means a cart was stored but holds nothing.
     */
    private var savedEntityResults: List<EntityResult>? = null
    private lateinit var buyProductsAdapter: BuyProductsAdapter
    /**
     * Nullable because the activity may be absent; it is passed on to the payment screen as read.
     */
    private var isIntentForReload: Boolean? = null
    /**
     * A non-empty value switches the adapter's second constructor argument to true.
     */
    private var fareMediaId: String? = null
    var promoCodeFromDeeplink: String? = null

    override fun onInject() {
        CustomerMobileApp.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isIntentForReload = activity?.intent?.getBooleanExtra("reload", false)
        fareMediaId = activity?.intent?.getStringExtra("fareMediumId")
        promoCodeFromDeeplink = activity?.intent?.getStringExtra("code")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shopping_cart_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProductListAdapter()
        getProductEntityListFromSharedPrefs()
        // Runs after the list is loaded, because the empty-cart description depends on
        // savedEntityResults.
        makeAuditoryAnnouncement(view)
        // Runs after loading so the total reflects the stored list; it does nothing when no JSON
        // was stored.
        updateTotalDetails()
        setUpBackgroundColors()
        if (confHelper.useWordingFare) {
            requireView().buyTicketsEmptyCartButton.text = getString(R.string.shopping_cart_find_products_fare)
        } else {
            requireView().buyTicketsEmptyCartButton.text = getString(R.string.shopping_cart_find_products)
        }
        requireView().buyTicketsEmptyCartButton.setOnClickListener {
            analyticsPlatformAdapter.viewStoreSelected()
            startBuyTicketsActivity()
        }
        requireView().checkoutButton.setOnClickListener {
            startAcceptPaymentActivity()
        }

        // The analytics event is sent only when the launching intent carries a "Source" extra.
        if (activity!!.intent.hasExtra("Source")) {
            analyticsPlatformAdapter.cartScreenDisplayed(activity!!.intent.getStringExtra("Source"))
        }
    }

    override fun onResume() {
        super.onResume()
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // The current list is saved before the listener is removed, so changes made through
        // updateEntityResultList persist here.
        updateShoppingCart(savedEntityResults)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    private fun makeAuditoryAnnouncement(view: View) {
        view.announceForAccessibility(
            this.getString(
                if (confHelper.useWordingFare) {
                    R.string.buy_tickets_button_name_fare
                } else {
                    R.string.buy_tickets_button_name
                }
            )
        )

        // Only an empty but loaded list sets the empty description; a null list leaves it
        // unchanged.
        if ((savedEntityResults != null) && savedEntityResults!!.isEmpty()) {
            requireView().emptyCartTextViews.contentDescription = getString(R.string.shopping_cart_is_empty)
        }
    }

    /**
     * Method to set the adapter for the product list
     */
    private fun setProductListAdapter() {
        requireView().productListRecyclerView.setHasFixedSize(true)
        requireView().productListRecyclerView.layoutManager = LinearLayoutManager(activity?.applicationContext)
        // The fragment itself is handed to the adapter, and a non-empty fare medium id sets the
        // second flag.
        buyProductsAdapter = BuyProductsAdapter(this, !TextUtils.isEmpty(fareMediaId))
        requireView().productListRecyclerView.adapter = buyProductsAdapter
        requireView().productListRecyclerView.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    /**
     * Method to get product list from shared prefs
     * if null, show empty layout
     */
    private fun getProductEntityListFromSharedPrefs() {
        val json = sharedPreferences.getString("entity_result_list", null)
        // The delayed transition must begin before the visibility changes below so that they
        // animate; it is only used on API 23 and above.
        prepareTransition()
        // The empty state is shown first and is only hidden when decoded items exist, so missing
        // JSON, null or an empty list all leave the empty layout visible.
        showEmptyCart()
        if (json != null) {
            // The TypeToken keeps the generic element type so that Gson builds EntityResult
            // objects.
            savedEntityResults = gson.fromJson<List<EntityResult>>(
                    json,
                    object : TypeToken<List<EntityResult>>() {
                    }.type
            )
            // For example, a stored "[]" decodes to an empty list, which takes the else branch and
            // announces the empty cart.
            if ((savedEntityResults != null) && savedEntityResults!!.isNotEmpty()) {
                requireView().shoppingCartEmptyLayout.visibility = View.GONE
                buyProductsAdapter.updateProductList(savedEntityResults!!)
                requireView().totalRelativeLayout.visibility = View.VISIBLE
            } else {
                requireView().emptyCartTextViews.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                requireView().emptyCartTextViews.announceForAccessibility(this.getString(R.string.shopping_cart_is_empty))
            }
        }
    }

    /**
     * Prepare transition animations
     */
    private fun prepareTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val transition = AutoTransition()
            transition.duration = 200
            TransitionManager.beginDelayedTransition(requireView().rlShoppingCart, transition)
        }
    }

    /**
     * Show empty cart UI
     */
    private fun showEmptyCart() {
        requireView().totalRelativeLayout.visibility = View.GONE
        requireView().shoppingCartEmptyLayout.visibility = View.VISIBLE
        requireView().shoppingCartEmptyLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        requireView().emptyCartTextViews.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
        )
    }

    /**
     * Updating the total view and content description
     */
    private fun updateTotalDetails() {
        if (savedEntityResults != null) {
            // The sum is kept as an Int in the same unit as salePrice; prices 250 with quantity 2
            // and 100 with quantity 1 give 600, which confHelper then formats with the currency
            // symbol.
            var total = 0
            for (entityResult in savedEntityResults!!) {
                total += entityResult.salePrice * entityResult.quantity
            }
            requireView().totalValueTextView.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total)
            // The spoken description is the total label, then a newline, the formatted amount and
            // a trailing space.
            requireView().totalRelativeLayout.contentDescription = this.getString(
                    R.string.shopping_cart_total_amount_is_voonly)
                    .plus(StringBuilder().append("\n").append(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total))
                            .append(" "))
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // This runs for a change to any key, not only the cart key, and it reloads the list and
        // the total.
        getProductEntityListFromSharedPrefs()
        updateTotalDetails()
    }

    /**
     * Starts BuyTicketsActivity in a cleared task
     */
    private fun startBuyTicketsActivity() {
        val buyTicketsIntent = Intent(activity, BuyTicketsActivity::class.java)
        // The flags start a new task and clear the current one, so the cart's activity stack is
        // not kept behind the store.
        buyTicketsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        buyTicketsIntent.putExtra("origin", "shopping_cart")
        // The current extras are copied after "origin", so an "origin" extra in this intent would
        // replace "shopping_cart".
        activity?.intent?.extras?.let {
            buyTicketsIntent.putExtras(it)
        }
        startActivity(buyTicketsIntent)
    }

    /**
     * Method start AcceptPaymentActivity if current order size is below global limit
     * else shows popup saying "Order limit reached"
     */
    private fun startAcceptPaymentActivity() {
        // The count sums quantities, not entries; quantities 10, 8 and 3 give 21, which opens the
        // dialog, while exactly 20 still goes to checkout.
        if (noOfTicketsInCart > 20) {
            showShoppingCartFullErrorDialog()
        } else {
            val intent = Intent(activity, AcceptPaymentActivity::class.java)
            // The extras are copied from what onCreate read, so the payment screen gets the same
            // reload flag, fare medium id and deeplink code.
            intent.putExtra("reload", isIntentForReload)
            intent.putExtra("origin", "shopping_cart")
            intent.putExtra("fareMediumId", fareMediaId)
            intent.putExtra("code", promoCodeFromDeeplink)
            startActivity(intent)
        }
    }

    /**
     * Stores the given cart items and saves them to shared prefs
     */
    fun updateShoppingCart(entityResults: List<EntityResult>?) {
        // Gson writes a null list as "null", which later decodes back to null and leaves the empty
        // layout shown.
        savedEntityResults = entityResults
        // apply() writes asynchronously; while the listener is registered, this write also
        // triggers a reload of this fragment.
        sharedPreferences.edit()
                .putString("entity_result_list", gson.toJson(entityResults)).apply()
    }

    /**
     * Set up background and tint colors
     */
    private fun setUpBackgroundColors() {
        requireView().shoppingCartEmptyLayout.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeBackgroundColor)
        requireView().emptyCartImageView.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        requireView().checkoutButton.backgroundTintList = ColorStateList.valueOf(confHelper.accentThemeBacgroundColor)
    }

    /**
     * Returns total number of tickets in cart
     */
    private val noOfTicketsInCart: Int
        get() = savedEntityResults?.sumOf { it.quantity } ?: 0

    /**
     * Replaces only the in-memory list and the total; the adapter and preferences are not touched
     * here, and the list is written out on the next onPause.
     */
    fun updateEntityResultList(entityResults: MutableList<EntityResult>) {
        savedEntityResults = entityResults
        updateTotalDetails()
    }

    /**
     * Shows when shopping cart is full
     */
    private fun showShoppingCartFullErrorDialog() {
        // The dialog is shown only while the fragment is attached to an activity.
        activity?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.buy_tickets_popup_order_limit_reached)
                    .content(
                            if (confHelper.useWordingFare) {
                                R.string.buy_tickets_popup_order_limit_reached_msg_fare
                            } else {
                                R.string.buy_tickets_popup_order_limit_reached_msg
                            }
                    )
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.dataThemeAccentColor)
                    .onPositive { dialog, _ ->
                        run {
                            // The positive button only closes the dialog, so the user stays in the
                            // cart.
                            dialog.dismiss()
                        }
                    }
                    .show()
        }
    }
}
