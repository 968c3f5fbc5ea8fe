/*
 * Declares the hooks an analytics backend implements: three lifecycle calls taking Application,
 * Activity or Context, then one method per tracked screen, action or load result. Most result
 * events pair a non-null status String with a nullable errorMessage, so a caller can always report
 * an outcome and add detail only when there is one. Yes/no values such as forceReload, hasEnablers
 * and voiceOverEnabled are passed as Int rather than Boolean. AbstractAnalyticsPlatform gives the
 * lifecycle hooks no-op bodies.
 */
package co.tallato.analytics

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Contract defining what events should be logged for Analytics platform
 */

interface AnalyticsPlatform {

    /**
     * Receives the Application, not an Activity, so an implementation can set itself up before any
     * screen exists.
     */
    fun initializeAnalyticsPlatform(application: Application)

    fun startAnalyticsPlatforms(activity: Activity)

    /**
     * Takes a plain Context, so it can be called from places that hold no Activity.
     */
    fun stopAnalyticsPlatforms(context: Context)

    fun cartScreenDisplayed(source: String?)

    fun checkoutScreenDisplayed(source: String?)

    fun settingsScreenDisplayed()

    /**
     * Unlike most screen events, this one also reports the page number and an outcome.
     */
    fun purchaseHistoryScreenDisplayed(pageNumber: Int, status: String, errorMessage: String?)

    fun receiptScreenDisplayed()

    fun signInScreenDisplayed()

    fun signUpScreenDisplayed()

    fun linkCardScreenDisplayed()

    /**
     * Product UUIDs arrive as one nullable String rather than a list, and orderId may be null
     * while status may not.
     */
    fun orderPlaced(
        orderQuantity: Int,
        orderTotal: Double,
        orderId: String?,
        orderType: String,
        productUuidList: String?,
        status: String,
        errorMessage: String?
    )

    fun signIn(origin: String?, signInType: String, status: String, errorMessage: String?)

    /**
     * Both durations are Long values; the signature does not fix their unit.
     */
    fun signUp(accountSignUpDuration: Long, formFillDuration: Long, status: String, errorMessage: String?)

    fun displayTicket(
        noOfTickets: Int,
        status: String,
        errorMessage: String?
    )

    /**
     * Sign-out carries only an Int type and no status.
     */
    fun signOut(type: Int)
    //Add to Cart Events
    fun expressCheckout(
        productName: String?,
        productUuid: String?,
        quantity: Int,
        price: Double,
        type: String?)

    /**
     * hasEnablers and hasCloudPass are Int flags, not Booleans.
     */
    fun activateTicket(
        noOfTickets: Int,
        hasEnablers: Int,
        hasCloudPass: Int,
        status: String,
        errorMessage: String?)

    //Add to Cart Events
    fun addToCart(
        productName: String?,
        productUuid: String?,
        quantity: Int,
        price: Double)
    /**
     * Takes the same four parameters as addToCart, so both cart events describe a product the same
     * way.
     */
    fun itemRemoved(
        productName: String?,
        productUuid: String?,
        quantity: Int,
        price: Double
    )
    //Forgot Password Events

    fun forgotPassword(
        status: String,
        errorMessage: String?
    )

    fun passwordChanged(status: String, errorMessage: String?)

    fun profileUpdated(status: String, errorMessage: String?)

    fun manageCardsScreenOpened(status: String, errorMessage: String?)

    fun addPaymentSelected(source: String)

    fun paymentMethodRemoved(type: String?, status: String, errorMessage: String?)

    /**
     * count gives how many methods loaded; forceReload is an Int flag.
     */
    fun paymentMethodsLoaded(count: Int, forceReload: Int, status: String, errorMessage: String?)

    /**
     * The filter events carry no payload; the chosen values go through filterApplied.
     */
    fun changeFilter()

    fun clearFilter()

    fun cardHistoryScreenLoaded(status: String, errorMessage: String?)

    fun paymentMethodAdded(
        type: String?,
        cardType: String?,
        status: String,
        errorMessage: String?)

    /**
     * The amount is a Double with a nullable source.
     */
    fun loadMoney(
        source: String?,
        amount: Double,
        status: String,
        errorMessage: String?
    )
    fun updateOptionSelected()

    fun moreInfoScreenDisplayed()

    fun tutorialScreenDisplayed(ticketStorageTutorialScreen: String)

    fun voucherCodeApplied(
        status: String,
        errorMessage: String?)

    fun voucherCodeScreenDisplayed()

    /**
     * Reports several accessibility settings in one event, while voiceOverEnabled() and
     * fontSizeChanged() below take no arguments.
     */
    fun accessibilityState(
        voiceOverEnabled: Int,
        fontScale: Double,
        language: String?
    )

    fun voiceOverEnabled()

    fun fontSizeChanged()
    fun defaultPaymentLoading(paymentType:String?, cardType:String?, status:String, errorMessage:String?)
    fun notificationScreenDisplayed()

    fun profileLoadingCompleted(status:String, errorMessage:String?)
    fun productsLoadingCompleted(forceReload:Int, status:String, errorMessage:String?)
    fun fareMediumsLoaded(status:String, errorMessage:String?)

    /**
     * The screen and the code itself may be null, but status is required.
     */
    fun promoCodeApplied(screen:String?, promoCode:String?, status:String, errorMessage:String?)

    fun languageChanged()

    fun availablePassesLoaded(status:String, errorMessage:String?)
    /**
     * Cloud and device pass loads take identical parameters, so the two storage kinds can be
     * compared field by field.
     */
    fun cloudPassesLoaded(type:String?, noOfPasses:Int, forceReload:Int, status:String, errorMessage:String?)
    fun devicePassesLoaded(type:String?, noOfPasses:Int, forceReload:Int, status:String,
                           errorMessage:String?)

    /**
     * All three filter fields are nullable.
     */
    fun filterApplied(groupName:String?, groupUuid:String?, valueName:String?)
    fun filterLoadingCompleted(status:String, errorMessage:String?)
    fun ticketStorageScreenDisplayed()
    fun storeScreenDisplayed(source:String?)
    fun fareMediumsToAttachPassesDisplayed()

    fun addPassesToFareMediumSelected()
    fun viewStoreSelected()
    fun useScreenDisplayed()
    fun useTicketsScreenDisplayed()
    fun notificationSettingsLoaded(status:String, errorMessage:String?)
    /**
     * Only the new storage is passed, not the previous one.
     */
    fun defaultTicketStorageChanged(to:String?)
    fun blockUnblockCardScreenDisplayed()
    fun accountPhotoScreenDisplayed()
    fun accountPhotoUpdated(status:String, errorMessage:String?)
    /**
     * The title here is non-null, unlike the nullable titles of the notification events.
     */
    fun webViewPageDisplayed(title:String)
    fun tutorialButtonPressed(button:String)
    /**
     * Takes the same title and uuid pair as notificationDetailsScreenDisplayed.
     */
    fun notificationMoreInfoSelected(title:String?, uuid:String?)
    fun notificationDetailsScreenDisplayed(title:String?, uuid:String?)
    fun moreInfoOptionSelected(optionName:String?)
    fun paymentMethodChanged(origin:String?, paymentType:String?)

    /**
     * source is required while every product field may be null.
     */
    fun featureTransferPass(source:String, storage:String?, productName:String?,
                            productUuid:String?, status:String, errorMessage:String?)

    /**
     * Unlike the other feature events, repurchase reports no status or error.
     */
    fun featureRepurchase(source:String, productUuid:String?, productName:String?)
    fun featureResendReceipt(source:String, productUuid:String?,
                             status:String, errorMessage:String?)
    fun featureScanCardSelected()

    fun featureViewTicketDetails(source:String, productUuid:String?)
    fun unAttachedPassScreenDisplayed()

    fun featureSendTicket(productUuid:String?, productName:String?,
                          status:String, errorMessage:String?)

    fun fareCappingLoaded(status:String, errorMessage:String?)
    /**
     * These menu events carry no arguments.
     */
    fun haconDepartureMenuSelected()
    fun haconTripPlannerMenuSelected()
    fun haconAlarmsMenuSelected()

    /**
     * price and sum are separate Doubles next to quantity.
     */
    fun productPurchased(uuid:String?, name:String?, price:Double, sum:Double, quantity:Int)

    fun existingCardLinked(status:String, errorMessage:String?)

    fun createVirtualCard(cardType:String?, nickname:String?, status:String, errorMessage:String?)
    fun createVirtualCardScreenDisplayed()
    fun transferVirtualCard(status:String, errorMessage:String?)
    /**
     * Both the amount and the threshold balance are Doubles, and source may be null.
     */
    fun saveAutoLoad(source:String?, amount:Double, thresholdBalance:Double, status:String, errorMessage:String?)
    fun removeAutoLoad(source:String?, status:String, errorMessage:String?)
}
