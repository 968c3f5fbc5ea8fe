package co.tallato.analytics

import android.app.Application
import android.os.Bundle

import co.tallato.sdk.TallatoSDK

import com.google.firebase.analytics.FirebaseAnalytics

private const val FIREBASE_PARAM_CHAR_MAX_LIMIT = 100

/**
 * The FirebaseAnalyticsAdapter class sends all analytics events to google firebase
 *
 * Firebase -> Analytics <- Events
 *
 * Used to act as bridge of communication between Firebase and our wrapper of events classes
 */
class FirebaseAnalyticsAdapter : AbstractAnalyticsPlatform() {
    /**
     * Stays null until initializeAnalyticsPlatform runs. Every method reaches it through a
     * null-safe call, so events logged before then are discarded, not queued.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * This method initializes the FirebaseAnalytics singleton instance
     * and enables analytics collection
     * @param application the application instance
     */
    override fun initializeAnalyticsPlatform(application: Application) {
        // The null check makes repeated calls harmless, because the instance is fetched and
        // collection enabled only once. Until this runs, every logging method below sees null and
        // drops its event silently.
        if (firebaseAnalytics == null) {
            // The application context is used instead of any shorter-lived context, so the stored
            // reference cannot hold on to a screen.
            firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
            // getInstance returns the same shared instance stored just above, so collection is
            // enabled on the object every event goes through.
            FirebaseAnalytics.getInstance(application.applicationContext).setAnalyticsCollectionEnabled(true)
        }
    }

    /**
     * This method is used to log the Web-View page displayed event
     */
    override fun webViewPageDisplayed(title: String) {
        // A new bundle is built on every call, so no parameter from an earlier event can carry
        // over into this one.
        val bundle = Bundle()
        bundle.putString("title",title)
        firebaseAnalytics?.logEvent("web_view_page_displayed",bundle)
    }

    /**
     * This method is used to log the Tutorial screen displayed event
     */
    override fun tutorialScreenDisplayed(ticketStorageTutorialScreen: String) {
        val bundle = Bundle()
        bundle.putString("source", ticketStorageTutorialScreen)
        firebaseAnalytics?.logEvent("tutorial_screen_displayed",bundle)
    }

    /**
     * This method is used to log the tutorial button pressed event
     */
    override fun tutorialButtonPressed(button: String) {
        val bundle = Bundle()
        bundle.putString("item_name", button)
        firebaseAnalytics?.logEvent("tutorial_button_pressed",bundle)
    }

    /**
     * This method is used to log the user SignIn event
     */
    override fun signIn(origin: String?, signInType: String, status: String, errorMessage: String?) {
        // The login_status property is set before the event is logged, so the sign_in event is
        // recorded alongside the login state at this moment.
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // A null origin is stored as a null value under "from", not left out, so the key is
            // always present in the bundle.
            bundle.putString("from", origin)
            bundle.putString("type", signInType)
            bundle.putString("status", status)

            // error_message is added only when the text is non-null and non-empty, so a successful
            // sign in sends no error_message key at all. This is the same rule used by the let and
            // isNotEmpty form elsewhere.
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                bundle.putString("error_message", trimToLimit(errorMessage))
            }
            it.logEvent("sign_in", bundle)
        }
    }

    /**
     * This method is used to log the signIn screen displayed event
     */
    override fun signInScreenDisplayed() {
        firebaseAnalytics?.let {
            // The event is sent with an empty bundle, so it carries no parameters of its own.
            it.logEvent("sign_in_screen_displayed",Bundle())
        }
    }

    /**
     * This method is used to log the singUp screen displayed event
     */
    override fun signUpScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("sign_up_screen_displayed",Bundle())
        }
    }

    /**
     * This method is used to log the user signUp event
     */
    override fun signUp(accountSignUpDuration: Long, formFillDuration: Long, status: String, errorMessage: String?) {
        // The login_status property is set before the sign_up event, so the event carries the
        // login state as of this call.
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putLong("account_sign_up_duration", accountSignUpDuration)
            bundle.putLong("form_fill_duration", formFillDuration)
            bundle.putString("status", status)

            if (errorMessage != null && errorMessage.isNotEmpty()) {
                bundle.putString("error_message", trimToLimit(errorMessage))
            }
            it.logEvent("sign_up", bundle)
        }
    }

    /**
     * This method is used to log the forgot password event
     */
    override fun forgotPassword(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)

            // A null or empty error leaves the key out of the bundle entirely. Any other text is
            // cut to 100 characters before it is put.
            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("forgot_password",bundle)
        }
    }

    /**
     * This method is used to log the user SignOut event
     */
    override fun signOut(type: Int) {
        // The login_status property is set before the sign_out event is logged. Other events do
        // not refresh it, so it keeps the last value set by sign in, sign up or sign out.
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("type", type)
            it.logEvent("sign_out",bundle)
        }
    }

    /**
     * This method is used to log the store screen displayed event
     */
    override fun storeScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // A null source is put into the bundle as a null value; the key is still added.
            bundle.putString("source", source)
            it.logEvent("store_screen_displayed",bundle)
        }
    }

    /**
     * This method is used to log the filters loading completed event
     */
    override fun filterLoadingCompleted(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)

            errorMessage?.let { error  ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("filters_loading_completed",bundle)
        }
    }

    /**
     * This method is used to log the filter applied event
     */
    override fun filterApplied(groupName: String?, groupUuid: String?, valueName: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // Any of the three values may be null. Each is still put under its key, so the bundle
            // always has all three.
            bundle.putString("group_name", groupName)
            bundle.putString("group_uuid", groupUuid)
            bundle.putString("value_name", valueName)
            it.logEvent("filters_selected",bundle)
        }
    }

    /**
     * This method is used to log the products loading completed event
     */
    override fun productsLoadingCompleted(forceReload: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // forceReload is sent as an Int under "force_reloaded", so callers pass a number
            // rather than a boolean.
            bundle.putInt("force_reloaded", forceReload)
            bundle.putString("status", status)

            errorMessage?.let { error  ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("products_loading_completed",bundle)
        }
    }

    /**
     * This method is used to log the add to cart event
     */
    override fun addToCart(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // sum is derived here instead of being passed in. The Int quantity is widened to
            // Double, so a price of 2.5 with a quantity of 3 gives 7.5. A quantity of 0 gives a
            // sum of 0.0.
            bundle.putDouble("sum", price*quantity)
            it.logEvent("add_to_cart",bundle)
        }
    }

    /**
     * Logs change_filter with no parameters. Nothing is sent until the analytics instance exists.
     */
    override fun changeFilter() {
        firebaseAnalytics?.let {
            it.logEvent("change_filter", Bundle())
        }
    }

    /**
     * Logs clear_filter with no parameters, and does nothing before initialization.
     */
    override fun clearFilter() {
        firebaseAnalytics?.let {
            it.logEvent("clear_filter", Bundle())
        }
    }

    /**
     * This method is used to log the express checkout event
     */
    override fun expressCheckout(productName: String?, productUuid: String?, quantity: Int, price: Double, type: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // Same derivation as addToCart: a price of 1.75 with a quantity of 4 gives a sum of
            // 7.0.
            bundle.putDouble("sum", price*quantity)
            bundle.putString("type", type)
            it.logEvent("feature_express_checkout",bundle)
        }
    }

    /**
     * This method is used to log the cart screen displayed event
     */
    override fun cartScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            it.logEvent("shopping_cart_screen_displayed",bundle)
        }
    }

    /**
     * This method is used to log the view store selected event
     */
    override fun viewStoreSelected() {
        firebaseAnalytics?.let {
            it.logEvent("view_store_selected",Bundle())
        }
    }

    /**
     * This method is used to log the item removed event
     */
    override fun itemRemoved(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // The removed line's sum is price times quantity, for example 3.0 × 2 = 6.0. It is
            // computed here and not passed by the caller.
            bundle.putDouble("sum", price*quantity)
            it.logEvent("cart_item_removed",bundle)
        }
    }

    override fun checkoutScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            it.logEvent("checkout_screen_displayed",bundle)
        }
    }

    /**
     * This method is used to log the default payment method loading completed event
     */
    override fun defaultPaymentLoading(paymentType: String?, cardType: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("type", paymentType)
            bundle.putString("card_type", cardType)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("default_payment_loading_completed",bundle)
        }
    }

    /**
     * This method is used to log the add payment selected event
     */
    override fun addPaymentSelected(source:String) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            it.logEvent("add_payment_selected", bundle)
        }
    }

    /**
     * This method is used to log the payment method changed event
     */
    override fun paymentMethodChanged(origin: String?, paymentType: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", origin)
            bundle.putString("type", paymentType)
            it.logEvent("payment_method_changed", bundle)
        }
    }

    /**
     * Logs update_option_selected with an empty bundle.
     */
    override fun updateOptionSelected() {
        firebaseAnalytics?.let {
            it.logEvent("update_option_selected", Bundle())
        }
    }

    /**
     * This method is used to log the promo code applied event
     */
    override fun promoCodeApplied(screen: String?, promoCode: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", screen)
            bundle.putString("promo_code", promoCode)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }

            it.logEvent("promo_code_applied",bundle)
        }
    }

    /**
     * This method is used to log the order place event
     */
    override fun orderPlaced(orderQuantity: Int, orderTotal: Double, orderId: String?,
                             orderType: String, productUuidList: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("quantity", orderQuantity)
            // The order total is sent as given. It is not checked against quantity or any product
            // price.
            bundle.putDouble("total", orderTotal)
            bundle.putString("order_id", orderId)
            bundle.putString("order_type", orderType)
            // The product UUIDs come as one pre-joined string, so the caller decides how the list
            // is formatted.
            bundle.putString("product_uuid_list_str", productUuidList)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("place_order",bundle)
        }
    }

    /**
     * This method is used to log the product purchased event
     */
    override fun productPurchased(uuid: String?, name: String?, price: Double, sum: Double, quantity: Int) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_uuid", uuid)
            bundle.putString("product_name", name)
            bundle.putDouble("price", price)
            // Unlike addToCart, sum here is taken as given from the caller and not recomputed from
            // price and quantity.
            bundle.putDouble("sum", sum)
            bundle.putInt("quantity", quantity)
            it.logEvent("product_purchased",bundle)
        }
    }

    /**
     * count and force_reloaded are sent as Ints, and error_message is added only for a non-empty
     * message cut to 100 characters.
     */
    override fun paymentMethodsLoaded(count: Int, forceReload: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putInt("force_reloaded", forceReload)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty())
                    bundle.putString("error_message", trimToLimit(error))
            }
            it.logEvent("payment_methods_loaded",bundle)
        }
    }

    /**
     * This method is used to log the remove payment method event
     */
    override fun paymentMethodRemoved(type: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("remove_payment_method",bundle)
        }
    }

    /**
     * This method is used to log the payment method added event
     */
    override fun paymentMethodAdded(type: String?, cardType: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // Only type, status and an optional error_message are put into this bundle; the
            // cardType argument is not sent.
            bundle.putString("type", type)
            bundle.putString("status", status)

            errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    bundle.putString("error_message", trimToLimit(error))
                }
            }
            it.logEvent("new_payment_method_added",bundle)
        }
    }

    /**
     * This method is used to log the scan card selected event
     */
    override fun featureScanCardSelected() {
        firebaseAnalytics?.let {
            it.logEvent("feature_scan_card_selected", Bundle())
        }
    }

    /**
     * amount is sent as a Double exactly as given. It is not rounded or checked against any
     * balance.
     */
    override fun loadMoney(source: String?, amount: Double, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            // Inside apply, putString and putDouble act on the new bundle. trimToLimit still
            // resolves to this adapter's private method.
            val bundle = Bundle().apply {
                putString("source", source)
                putDouble("amount", amount)
                putString("status", status)

                // The error_message key is present only when there is a non-empty message, so
                // successful loads carry just source, amount and status.
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }

            it.logEvent("load_money", bundle)
        }
    }

    /**
     * Both amount and threshold_balance are sent as Doubles exactly as passed in.
     */
    override fun saveAutoLoad(source: String?, amount: Double, thresholdBalance: Double, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putDouble("amount", amount)
                putDouble("threshold_balance", thresholdBalance)
                putString("status", status)

                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }

            it.logEvent("save_auto_load", bundle)
        }
    }

    override fun removeAutoLoad(source: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putString("status", status)

                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }

            it.logEvent("remove_auto_load", bundle)
        }
    }

    /**
     * The nickname is sent untrimmed; only error_message goes through the 100-character cut.
     */
    override fun createVirtualCard(cardType: String?, nickname: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("card_type", cardType)
                putString("nickname", nickname)
                putString("status", status)

                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }

            it.logEvent("create_virtual_card", bundle)
        }
    }

    /**
     * This method is used to log the transfer virtual card event
     */
    override fun transferVirtualCard(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("feature_transfer_virtual_card", bundle)
        }
    }

    /**
     * This method is used to log the existing card linked event
     */
    override fun existingCardLinked(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("feature_link_existing_card", bundle)
        }
    }

    /**
     * This method is used to log the create virtual card screen displayed event
     */
    override fun createVirtualCardScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("create_virtual_card_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the link Card screen displayed event
     */
    override fun linkCardScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("link_physical_card_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the blockUnblock card screen displayed event
     */
    override fun blockUnblockCardScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("block_unblock_card_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the add passes to fare medium selected event
     */
    override fun addPassesToFareMediumSelected() {
        firebaseAnalytics?.let {
            it.logEvent("add_passes_to_faremedium_selected", Bundle())
        }
    }

    /**
     * This method is used to log the available passes loaded event
     */
    override fun availablePassesLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                // The message is sent only when non-empty and is cut to at most 100 characters.
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("available_passes_loaded", bundle)
        }
    }

    /**
     * This method is used to log the Unattached pass screen displayed event
     */
    override fun unAttachedPassScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("unattached_passes_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the faremediums to attach passes displayed event
     */
    override fun fareMediumsToAttachPassesDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("fare_mediums_to_attach_pass_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the fareCapping loaded event
     */
    override fun fareCappingLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            // The event name differs from the method name. Reports depend on the event string, so
            // renaming the method does not change what is recorded.
            it.logEvent("fare_capping_screen_displayed", bundle)
        }

    }

    /**
     * This method is used to log the cardHistory screen loaded event
     */
    override fun cardHistoryScreenLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("card_history_screen_displayed", bundle)
        }
    }

    /**
     * This method is used to log the manageCards screen opened event
     */
    override fun manageCardsScreenOpened(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            // The event string, not the method name, is what reaches analytics, so both can change
            // independently.
            it.logEvent("manage_screen_displayed", bundle)
        }

    }

    /**
     * This method is used to log the more info screen displayed event
     */
    override fun moreInfoScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("more_info_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the more info option selected
     */
    override fun moreInfoOptionSelected(optionName: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            // The option name is sent under "item_name" with the event menu_item_selected.
            bundle.putString("item_name",optionName)
            it.logEvent("menu_item_selected",bundle)
        }
    }

    /**
     * This method is used to log the profile screen loaded event
     */
    override fun profileLoadingCompleted(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("profile_loading_completed", bundle)
        }
    }

    /**
     * This method is used to log the profile updated event
     */
    override fun profileUpdated(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("profile_updated", bundle)
        }
    }

    /**
     * This method is used to log the password changed event
     */
    override fun passwordChanged(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("password_changed", bundle)
        }
    }

    /**
     * This method is used to log the notification settings loaded event
     */
    override fun notificationSettingsLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("notification_settings_loaded", bundle)
        }
    }

    /**
     * This method is used to log the settings screen displayed event
     */
    override fun settingsScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("settings_screen_displayed", Bundle())
        }
    }

    /**
     * This method is used to log the account photo screen displayed event
     */
    override fun accountPhotoScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("account_photo_screen_displayed", Bundle())
        }

    }

    /**
     * This method is used to log the photo updated event
     */
    override fun accountPhotoUpdated(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("account_photo_updated", bundle)
        }
    }

    /**
     * This method is used to log the voucher entry screen displayed event
     */
    override fun voucherCodeScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("voucher_entry_screen_displayed", Bundle())
        }

    }

    /**
     * This method is used to log the Voucher code applied event
     */
    override fun voucherCodeApplied(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let { error ->
                    if (error.isNotEmpty()) {
                        putString("error_message", trimToLimit(error))
                    }
                }
            }
            it.logEvent("voucher_code_applied", bundle)
        }
    }

    /**
     * Logs hacon_departure_menu_selected with no parameters.
     */
    override fun haconDepartureMenuSelected() {
        firebaseAnalytics?.let {
            it.logEvent("hacon_departure_menu_selected", Bundle())
        }
    }

    override fun haconTripPlannerMenuSelected() {
        firebaseAnalytics?.let {
            it.logEvent("hacon_trip_planner_menu_selected", Bundle())
        }
    }

    override fun haconAlarmsMenuSelected() {
        firebaseAnalytics?.let {
            it.logEvent("hacon_alarms_menu_selected", Bundle())
        }
    }
    /**
     * This method is used to log the Notification screen displayed event
     */
    override fun notificationScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("notification_list_screen_displayed", Bundle())
        }
    }

    /**
     * This method is for logging the notification detail screen display event
     */
    override fun notificationDetailsScreenDisplayed(title: String?, uuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                // Title and uuid may each be null. Both keys are always added to the bundle.
                putString("notification_title",title)
                putString("notification_uuid",uuid)
            }
            it.logEvent("notification_detail_screen_displayed", bundle)
        }
    }

    /**
     * This method is used to log the User selected more info event
     */
    override fun notificationMoreInfoSelected(title: String?, uuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("notification_title",title)
                putString("notification_uuid",uuid)
            }
            it.logEvent("notification_detail_more_info_selected", bundle)
        }
    }

    /**
     * This method is used to log the voice over event
     */
    override fun voiceOverEnabled() {
        firebaseAnalytics?.let {
            it.logEvent("voice_over_enabled", Bundle())
        }
    }

    /**
     * This method is used to log the font size changed event
     */
    override fun fontSizeChanged() {
        firebaseAnalytics?.let {
            it.logEvent("font_size_changed", Bundle())
        }
    }

    /**
     * This method is used to log the Language changed Event
     */
    override fun languageChanged() {
        firebaseAnalytics?.let {
            it.logEvent("language_changed", Bundle())
        }
    }

    /**
     * Logs use_tickets_screen_displayed with no parameters.
     */
    override fun useTicketsScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("use_tickets_screen_displayed", Bundle())
        }

    }

    /**
     * Logs use_screen_displayed with no parameters.
     */
    override fun useScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("use_screen_displayed", Bundle())
        }
    }

    override fun cloudPassesLoaded(
        type: String?,
        noOfPasses: Int,
        forceReload: Int,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                // The type argument is sent under the "source" key, not "type".
                putString("source", type)
                putInt("count", noOfPasses)
                putInt("force_reloaded", forceReload)
                putString("status", status)
                // Inside this let block, it is the error message and not the analytics instance.
                // The outer it is shadowed only until the block closes.
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // The apply block has closed here, so it refers to the FirebaseAnalytics instance from
            // the outer let again.
            it.logEvent("cloud_passes_loaded", bundle)

        }
    }

    override fun devicePassesLoaded(
        type: String?,
        noOfPasses: Int,
        forceReload: Int,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                // The type argument is reported as "source", which matches cloudPassesLoaded so
                // both events share their keys.
                putString("source", type)
                putInt("count", noOfPasses)
                putInt("force_reloaded", forceReload)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // As in cloudPassesLoaded, it here is the analytics instance, not the error message
            // that shadowed it inside the bundle block.
            it.logEvent("device_passes_loaded", bundle)
        }
    }

    override fun featureTransferPass(
        source: String,
        storage: String?,
        productName: String?,
        productUuid: String?,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putString("storage", storage)
                putString("product_name",productName)
                putString("product_uuid",productUuid)
                putString("status", status)

                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // The it here is the outer FirebaseAnalytics instance; the error-message it was only
            // in scope inside the apply block.
            it.logEvent("feature_transfer_pass", bundle)

        }
    }

    override fun featureSendTicket(
        productUuid: String?,
        productName: String?,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("product_uuid", productUuid)
                putString("product_name", productName)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            it.logEvent("feature_send_ticket", bundle)
        }
    }

    /**
     * There is no status or error here, so the bundle carries only source and the product fields.
     */
    override fun featureRepurchase(
        source: String,
        productUuid: String?,
        productName: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putString("product_uuid", productUuid)
                putString("product_name", productName)
            }
            it.logEvent("feature_repurchase", bundle)
        }
    }

    override fun featureResendReceipt(
        source: String,
        productUuid: String?,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putString("product_uuid", productUuid)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            it.logEvent("feature_resend_receipt", bundle)
        }
    }

    /**
     * Only source and product_uuid are sent, and product_uuid may be null.
     */
    override fun featureViewTicketDetails(source: String, productUuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("source", source)
                putString("product_uuid", productUuid)
            }
            it.logEvent("feature_view_ticket_details", bundle)
        }
    }

    override fun activateTicket(
        noOfTickets: Int,
        hasEnablers: Int,
        hasCloudPass: Int,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putInt("count", noOfTickets)
                putInt("has_enablers",hasEnablers)
                putInt("has_cloud_pass",hasCloudPass)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // The method is named for tickets but logs the event under the activate_pass name.
            // has_enablers and has_cloud_pass are sent as the Int values the caller supplies.
            it.logEvent("activate_pass", bundle)
        }
    }

    override fun displayTicket(noOfTickets: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putInt("count", noOfTickets)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // The method is named for tickets but logs the event under the display_pass name.
            it.logEvent("display_pass", bundle)
        }
    }

    override fun fareMediumsLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            it.logEvent("fare_mediums_loaded", bundle)
        }
    }

    override fun ticketStorageScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("ticket_storage_screen_displayed", Bundle())
        }
    }

    override fun defaultTicketStorageChanged(to: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                // The new storage value is sent under "storage". A null value is still put, so the
                // key is always present.
                putString("storage", to)
            }
            it.logEvent("default_ticket_storage_changed", bundle)
        }
    }

    override fun purchaseHistoryScreenDisplayed(
        pageNumber: Int,
        status: String,
        errorMessage: String?
    ) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                putInt("page_number", pageNumber)
                putString("status", status)
                errorMessage?.let {
                    if (it.isNotEmpty()) {
                        putString("error_message", trimToLimit(it))
                    }
                }
            }
            // The method is named for the screen, but the event is logged as
            // purchase_history_loaded. page_number is sent exactly as the caller passes it.
            it.logEvent("purchase_history_loaded", bundle)
        }
    }

    override fun receiptScreenDisplayed() {
        firebaseAnalytics?.let {
            it.logEvent("receipt_screen_displayed", Bundle())
        }
    }

    override fun accessibilityState(voiceOverEnabled: Int, fontScale: Double, language: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle().apply {
                // Voice-over state is sent as an Int and the font scale as a Double, exactly as
                // the caller passes them.
                putInt("voice_over_enabled", voiceOverEnabled)
                putDouble("font_scale", fontScale)
                putString("language", language)

            }
            it.logEvent("accessibility_state", bundle)
        }
    }

    /**
     * This method updates the login_status user property in firebase analytics
     */
    private fun updateUserProperty() {
        firebaseAnalytics?.let {
            // User property values are strings, so the login state is sent as the text "true" or
            // "false", not as a boolean. The state is read from TallatoSDK at the moment of the
            // call.
            it.setUserProperty("login_status", if (TallatoSDK.isLoggedIn()) "true" else "false")
        }
    }

    /**
     * This method is used to trim any value to at most 100 chars
     */
    private fun trimToLimit(string: String) = if (string.length > 100) {
        string.substring(0, 100)
    } else {
        string
    }

    fun trackEvent(eventName: String) {
        // Spaces become underscores and the name is then lowercased, so "Add To Cart" is logged as
        // "add_to_cart".
        firebaseAnalytics?.logEvent(eventName.replace(" ", "_").lowercase(), null)
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>) {
        val paramBundle = Bundle(params.size)
        for(element in params) {
            val key = element.key.replace(" ", "_")
            with(element.value) {
                when {
                    // Null and empty values are skipped
                    this == null || this == "" -> return@with
                    this is String -> {
                        // A string longer than 100 characters keeps only its first 100; a
                        // 130-character value sends characters 0 to 99.
                        val value = if (this.length <= FIREBASE_PARAM_CHAR_MAX_LIMIT) {
                            this
                        } else {
                            this.substring(0, FIREBASE_PARAM_CHAR_MAX_LIMIT)
                        }
                        paramBundle.putString(key, value)
                    }
                    this is Boolean -> paramBundle.putBoolean(key, this)
                    // Every primitive number is sent as a Double, so Int 3 arrives as 3.0. Values
                    // of other types, such as lists or BigDecimal, match no branch and are dropped
                    // without notice.
                    isNumberType(this) -> paramBundle.putDouble(key, (this as Number).toDouble())
                }
            }
        }
        firebaseAnalytics?.logEvent(eventName.replace(" ", "_").lowercase(), paramBundle)
    }

    internal fun isNumberType(value: Any): Boolean {
        return value is Int || value is Long || value is Short
                || value is Byte || value is Float || value is Double
    }
}
