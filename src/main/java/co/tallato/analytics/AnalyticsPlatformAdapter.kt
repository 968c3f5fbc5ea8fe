/*
 * Fans out each analytics event to a list of AnalyticsPlatform implementations, so callers can
 * report to several backends through one object. Each override loops over the list given at
 * construction. It calls the same method on every element with the arguments unchanged, so the
 * adapter adds no filtering, mapping or buffering of its own. Construction initializes all wrapped
 * platforms, and after that the start, stop and event methods can be called. The only state is the
 * list reference: no copy of it is taken, and nothing here synchronizes access across threads.
 */
package co.tallato.analytics

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Because the adapter is itself an AbstractAnalyticsPlatform, it can stand wherever a single
 * platform is expected. Platforms receive events in list order: with a list of [A, B], a
 * signInScreenDisplayed call runs A.signInScreenDisplayed and then B.signInScreenDisplayed. An
 * empty list turns every method into a no-op. A platform listed twice receives each event twice.
 */
class AnalyticsPlatformAdapter(application: Application,
                               private val analyticsPlatformPlatforms: List<AnalyticsPlatform>) : AbstractAnalyticsPlatform() {

    /**
     * Runs after the constructor property analyticsPlatformPlatforms has been assigned, so the
     * loop in initializeAnalyticsPlatform sees the whole list. The Application parameter is not
     * kept as a property, so a caller who wants to initialize again must pass an Application
     * explicitly.
     */
    init {
        initializeAnalyticsPlatform(application)
    }

    /**
     * Calling this again runs each wrapped platform's initialization a second time, because
     * nothing here guards against repeat calls. No loop in this class has a try/catch. An
     * exception thrown by one platform therefore propagates to the caller, and the platforms after
     * it in the list are skipped for that call.
     */
    override fun initializeAnalyticsPlatform(application: Application) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.initializeAnalyticsPlatform(application)
    }

    /**
     * Start takes an Activity while stopAnalyticsPlatforms takes the broader Context, so stopping
     * does not need an Activity. The two calls are forwarded independently, and the adapter does
     * not track whether platforms are started, so pairing them is up to the caller.
     */
    override fun startAnalyticsPlatforms(activity: Activity) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.startAnalyticsPlatforms(activity)
    }

    override fun stopAnalyticsPlatforms(context: Context) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.stopAnalyticsPlatforms(context)
    }

    override fun webViewPageDisplayed(title: String) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.webViewPageDisplayed(title)
    }

    override fun tutorialScreenDisplayed(ticketStorageTutorialScreen: String) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.tutorialScreenDisplayed(ticketStorageTutorialScreen)
    }

    override fun tutorialButtonPressed(button: String) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.tutorialButtonPressed(button)
    }

    /**
     * origin and errorMessage are nullable and reach each platform as null when absent, while
     * status is always non-null. Many result-reporting methods below follow this same status plus
     * optional errorMessage shape and leave the meaning of both to each platform.
     */
    override fun signIn(origin: String?, signInType: String, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.signIn(origin, signInType, status, errorMessage)
    }

    override fun signInScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.signInScreenDisplayed()
    }

    override fun signUpScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.signUpScreenDisplayed()
    }

    /**
     * Both durations arrive already measured by the caller and are neither computed nor converted
     * here. A call with 1500 and 800 delivers exactly 1500 and 800 to every platform, in whatever
     * unit the caller used.
     */
    override fun signUp(accountSignUpDuration: Long, formFillDuration: Long, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.signUp(accountSignUpDuration, formFillDuration, status, errorMessage)
    }

    override fun forgotPassword(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.forgotPassword(status, errorMessage)
    }

    /**
     * type is an Int here, unlike the String type parameters elsewhere, and it is forwarded
     * without any range check.
     */
    override fun signOut(type: Int) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.signOut(type)
    }

    override fun storeScreenDisplayed(source: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.storeScreenDisplayed(source)
    }

    override fun filterLoadingCompleted(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.filterLoadingCompleted(status, errorMessage)
    }

    override fun filterApplied(groupName: String?, groupUuid: String?, valueName: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.filterApplied(groupName, groupUuid, valueName)
    }

    /**
     * forceReload is an Int rather than a Boolean, as in paymentMethodsLoaded, cloudPassesLoaded
     * and devicePassesLoaded, and the caller's value reaches each platform unchanged.
     */
    override fun productsLoadingCompleted(forceReload: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.productsLoadingCompleted(forceReload, status, errorMessage)
    }

    /**
     * quantity and price are forwarded separately and no line total is derived. A call with
     * quantity 2 and price 4.5 gives each platform 2 and 4.5, not 9.0. itemRemoved and
     * expressCheckout carry the same pair and behave the same way.
     */
    override fun addToCart(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.addToCart(productName, productUuid, quantity, price)
    }

    override fun changeFilter() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.changeFilter()
    }

    override fun clearFilter() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.clearFilter()
    }

    override fun expressCheckout(productName: String?, productUuid: String?, quantity: Int, price: Double, type: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.expressCheckout(productName, productUuid, quantity, price, type)
    }

    override fun cartScreenDisplayed(source: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.cartScreenDisplayed(source)
    }

    override fun viewStoreSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.viewStoreSelected()
    }

    override fun itemRemoved(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.itemRemoved(productName, productUuid, quantity, price)
    }

    override fun checkoutScreenDisplayed(source: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.checkoutScreenDisplayed(source)
    }

    override fun defaultPaymentLoading(paymentType: String?, cardType: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.defaultPaymentLoading(paymentType, cardType, status, errorMessage)
    }

    /**
     * source is a non-null String here, unlike the nullable source of storeScreenDisplayed and
     * cartScreenDisplayed, so callers must always supply a value.
     */
    override fun addPaymentSelected(source: String) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.addPaymentSelected(source)
    }

    override fun paymentMethodChanged(origin: String?, paymentType: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.paymentMethodChanged(origin, paymentType)
    }

    override fun updateOptionSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.updateOptionSelected()
    }

    override fun promoCodeApplied(screen: String?, promoCode: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.promoCodeApplied(screen, promoCode, status, errorMessage)
    }

    /**
     * The seven arguments are passed positionally, in the order they arrive, and the order must
     * stay in step with the AnalyticsPlatform signature. orderId, productUuidList and status are
     * adjacent Strings, so the code would still compile if they were swapped. productUuidList is a
     * single nullable String rather than a collection, so any joining of identifiers happens
     * before this call.
     */
    override fun orderPlaced(orderQuantity: Int, orderTotal: Double, orderId: String?, orderType: String, productUuidList: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.orderPlaced(orderQuantity, orderTotal, orderId, orderType, productUuidList, status, errorMessage)
    }

    /**
     * price, sum and quantity are not checked against each other. A call with price 2.0, quantity
     * 3 and sum 6.0 forwards those three values, and a call with sum 5.0 is forwarded just the
     * same. The argument order differs from addToCart: the identifier comes first and quantity
     * comes last.
     */
    override fun productPurchased(uuid: String?, name: String?, price: Double, sum: Double, quantity: Int) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.productPurchased(uuid, name, price, sum, quantity)
    }

    override fun paymentMethodsLoaded(count: Int, forceReload: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.paymentMethodsLoaded(count, forceReload, status, errorMessage)
    }

    override fun paymentMethodRemoved(type: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.paymentMethodRemoved(type, status, errorMessage)
    }

    override fun paymentMethodAdded(type: String?, cardType: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.paymentMethodAdded(type, cardType, status, errorMessage)
    }

    override fun featureScanCardSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureScanCardSelected()
    }

    /**
     * amount is passed through with no rounding to currency units, so 10.005 reaches each platform
     * as the same Double.
     */
    override fun loadMoney(source: String?, amount: Double, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.loadMoney(source, amount, status, errorMessage)
    }

    /**
     * amount and thresholdBalance are forwarded independently. Nothing requires either to be
     * positive or relates one to the other.
     */
    override fun saveAutoLoad(source: String?, amount: Double, thresholdBalance: Double, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.saveAutoLoad(source, amount, thresholdBalance, status, errorMessage)
    }

    override fun removeAutoLoad(source: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.removeAutoLoad(source, status, errorMessage)
    }

    override fun createVirtualCard(cardType: String?, nickname: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.createVirtualCard(cardType, nickname, status, errorMessage)
    }

    override fun createVirtualCardScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.createVirtualCardScreenDisplayed()
    }

    override fun linkCardScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.linkCardScreenDisplayed()
    }

    override fun blockUnblockCardScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.blockUnblockCardScreenDisplayed()
    }

    /**
     * Like many methods further down, this takes only status and errorMessage. A change to how
     * results are reported would therefore touch each of these methods and the matching
     * AnalyticsPlatform methods.
     */
    override fun transferVirtualCard(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.transferVirtualCard(status, errorMessage)
    }

    override fun existingCardLinked(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.existingCardLinked(status, errorMessage)
    }

    override fun addPassesToFareMediumSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.addPassesToFareMediumSelected()
    }

    override fun availablePassesLoaded(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.availablePassesLoaded(status, errorMessage)
    }

    override fun fareCappingLoaded(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.fareCappingLoaded(status, errorMessage)
    }

    override fun cardHistoryScreenLoaded(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.cardHistoryScreenLoaded(status, errorMessage)
    }

    override fun manageCardsScreenOpened(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.manageCardsScreenOpened(status, errorMessage)
    }

    override fun moreInfoScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.moreInfoScreenDisplayed()
    }

    override fun moreInfoOptionSelected(optionName: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.moreInfoOptionSelected(optionName)
    }

    override fun profileLoadingCompleted(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.profileLoadingCompleted(status, errorMessage)
    }

    override fun profileUpdated(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.profileUpdated(status, errorMessage)
    }

    override fun passwordChanged(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.passwordChanged(status, errorMessage)
    }

    override fun settingsScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.settingsScreenDisplayed()
    }

    override fun notificationSettingsLoaded(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.notificationSettingsLoaded(status, errorMessage)
    }

    override fun accountPhotoScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.accountPhotoScreenDisplayed()
    }

    override fun accountPhotoUpdated(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.accountPhotoUpdated(status, errorMessage)
    }

    override fun voucherCodeScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.voucherCodeScreenDisplayed()
    }

    override fun voucherCodeApplied(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.voucherCodeApplied(status, errorMessage)
    }

    /**
     * These three menu methods take no arguments, so each platform learns only which entry was
     * chosen.
     */
    override fun haconDepartureMenuSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.haconDepartureMenuSelected()
    }

    override fun haconTripPlannerMenuSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.haconTripPlannerMenuSelected()
    }

    override fun haconAlarmsMenuSelected() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.haconAlarmsMenuSelected()
    }

    override fun notificationScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.notificationScreenDisplayed()
    }

    /**
     * title and uuid are both String?, and they are passed in the same order as in
     * notificationMoreInfoSelected. A swap at a call site would still compile.
     */
    override fun notificationDetailsScreenDisplayed(title: String?, uuid: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.notificationDetailsScreenDisplayed(title, uuid)
    }

    override fun notificationMoreInfoSelected(title: String?, uuid: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.notificationMoreInfoSelected(title, uuid)
    }

    override fun voiceOverEnabled() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.voiceOverEnabled()
    }

    override fun fontSizeChanged() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.fontSizeChanged()
    }

    override fun languageChanged() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.languageChanged()
    }

    override fun useTicketsScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.useTicketsScreenDisplayed()
    }

    override fun useScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.useScreenDisplayed()
    }

    /**
     * cloudPassesLoaded and devicePassesLoaded have identical signatures, so the compiler will not
     * catch a caller reporting one as the other. Each forwards only to the platform method with
     * the same name.
     */
    override fun cloudPassesLoaded(type: String?, noOfPasses: Int, forceReload: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.cloudPassesLoaded(type, noOfPasses, forceReload, status, errorMessage)
    }

    override fun devicePassesLoaded(type: String?, noOfPasses: Int, forceReload: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.devicePassesLoaded(type, noOfPasses, forceReload, status, errorMessage)
    }

    /**
     * source is the only non-null descriptive argument, and storage and the product fields may
     * reach platforms as null. featureSendTicket below takes productUuid before productName, the
     * reverse of this method, so positional calls need checking against each signature.
     */
    override fun featureTransferPass(source: String, storage: String?, productName: String?, productUuid: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureTransferPass(source, storage, productName, productUuid, status, errorMessage)
    }

    override fun featureSendTicket(productUuid: String?, productName: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureSendTicket(productUuid, productName, status, errorMessage)
    }

    override fun featureRepurchase(source: String, productUuid: String?, productName: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureRepurchase(source, productUuid, productName)
    }

    override fun featureResendReceipt(source: String, productUuid: String?, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureResendReceipt(source, productUuid, status, errorMessage)
    }

    override fun featureViewTicketDetails(source: String, productUuid: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.featureViewTicketDetails(source, productUuid)
    }

    /**
     * hasEnablers and hasCloudPass are Int values rather than Booleans and are not normalized, so
     * platforms record whatever integer the caller passes.
     */
    override fun activateTicket(noOfTickets: Int, hasEnablers: Int, hasCloudPass: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.activateTicket(noOfTickets, hasEnablers, hasCloudPass, status, errorMessage)
    }

    override fun displayTicket(noOfTickets: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.displayTicket(noOfTickets, status, errorMessage)
    }

    override fun fareMediumsLoaded(status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.fareMediumsLoaded(status, errorMessage)
    }

    override fun ticketStorageScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.ticketStorageScreenDisplayed()
    }

    override fun defaultTicketStorageChanged(to: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.defaultTicketStorageChanged(to)
    }

    /**
     * pageNumber is forwarded as supplied, so whether counting starts at zero or one is decided by
     * the caller.
     */
    override fun purchaseHistoryScreenDisplayed(pageNumber: Int, status: String, errorMessage: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.purchaseHistoryScreenDisplayed(pageNumber, status, errorMessage)
    }

    override fun receiptScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.receiptScreenDisplayed()
    }

    /**
     * Reports several settings in one event, unlike voiceOverEnabled, fontSizeChanged and
     * languageChanged, which carry no values. fontScale 1.15 is forwarded as 1.15. The
     * voiceOverEnabled Int is passed without conversion.
     */
    override fun accessibilityState(voiceOverEnabled: Int, fontScale: Double, language: String?) {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.accessibilityState(voiceOverEnabled, fontScale, language)
    }

    override fun unAttachedPassScreenDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.unAttachedPassScreenDisplayed()
    }

    /**
     * Any method added to AnalyticsPlatform needs a matching override here that loops over
     * analyticsPlatformPlatforms. Without it, either compilation fails or the inherited
     * AbstractAnalyticsPlatform implementation handles the call, and in both cases the wrapped
     * platforms never see the event.
     */
    override fun fareMediumsToAttachPassesDisplayed() {
        for (analyticsPlatform in analyticsPlatformPlatforms)
            analyticsPlatform.fareMediumsToAttachPassesDisplayed()
    }
}
