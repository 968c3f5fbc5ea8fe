/*
 * Declares the backend HTTP endpoints that the data layer calls for orders, autoloads, fare media,
 * passes, payment methods, notifications, security questions, user photos and institution
 * accounts, as a Retrofit service interface. Retrofit builds the implementation at runtime and
 * turns each annotation into a request. @Path arguments fill the path templates, @Query arguments
 * become query parameters, and the configured converter serializes @Body arguments. Methods come
 * in two styles: plain functions return a Deferred, and suspend functions return the domain
 * Response wrapper, so callers must either await or suspend. No state is held here, and each call
 * is an independent request.
 */
package co.tallato.data.net

import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.LinkExistingCard
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.model.manage.VirtualCard
import co.tallato.domain.model.notification.NotificationResponse
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettingsResponse
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.domain.model.security_questions.SecurityQuestionsResponse
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.domain.model.voucher_code.VoucherCodeData
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import co.tallato.sdk.model.send_pass.SendPassRequest
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest
import co.tallato.sdk.post_body.PostPaymentMethod
import co.tallato.sdk.post_body.PostSearch

import com.google.gson.JsonObject

import kotlin.Unit

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Functions that return Deferred only work if a call adapter producing Deferred is registered on
 * the Retrofit instance. Suspend functions are handled by Retrofit itself and return the converted
 * body, throwing an HttpException on a non-2xx status. A path that starts with a slash replaces
 * any path segment of the base URL, and one without a slash is resolved relative to it.
 */
interface CoroutineOvertureApi {

    /**
     * Page-based listing: per_page sets the page size and page selects which page. sortBy and
     * order go out as raw strings, so the server decides which values are valid.
     */
    @GET("/v4.0/orders")
    fun getReceiptsAsync(@Query("per_page") per_page: Int,
                         @Query("page") page: Int,
                         @Query("sort_by") sortBy: String,
                         @Query("order") order: String): Deferred<BMResponse>


    /**
     * The body is a hand-built JsonObject, so its field names are not checked at compile time. The
     * UUID in the path selects the subscription.
     */
    @PUT("/subscriptions/{subscription_uuid}")
    fun cancelSubscriptionsAsync(@Path("subscription_uuid") subscriptionUUID: String,
                                 @Body body: JsonObject): Deferred<BMResponse>

    /**
     * This path has no leading slash, so it is appended to the base URL's path instead of
     * replacing it, unlike most endpoints here.
     */
    @POST("v2.0/payment_methods")
    fun addV2PaymentMethodAsync(@Body paymentMethod: PostPaymentMethod): Deferred<BMResponse>


    /**
     * Unit as the payload type means callers can only use the wrapper itself, since there is no
     * typed result to read.
     */
    @PUT("/faremedia/balance_transfer")
    suspend fun transferBalance(@Body transferBalanceRequestData: TransferBalanceRequestData): Response<Unit>

    /**
     * POST here creates an autoload and the PUT at the same path updates one, both with a
     * PostAutoload body. Reading and deleting instead identify the fare medium by the faremedia_id
     * query parameter.
     */
    @POST("/orders/autoloads")
    suspend fun saveAutoLoad(@Body postAutoLoad: PostAutoload): Response<Autoload>

    @GET("/orders/autoloads")
    suspend fun getAutoLoad(@Query("faremedia_id") fareMediumId: String): Response<FareMediumAutoload>

    @PUT("/orders/autoloads")
    suspend fun updateAutoLoad(@Body postAutoload: PostAutoload): Response<Autoload>

    @DELETE("/orders/autoloads")
    suspend fun deleteAutoLoad(@Query("faremedia_id") fareMediumId: String): Response<DeleteAutoload>

    /**
     * The converter sends the map as a flat object whose values are all strings, so any nested or
     * numeric field has to be pre-formatted by the caller.
     */
    @POST("/v4.0/customer_support_emails")
    suspend fun sendAppSupportEmailAsync(@Body bodyData: Map<String, String>): Response<BMResponse>


    //Incomm
    @POST("/v4.0/orders/{order_uuid}/receipt_emails")
    fun resendReceiptAsync(@Path("order_uuid") orderUuid: String): Deferred<BMResponse>

    /**
     * The order UUID in the path selects the barcode, and the same UUID is passed as order_uuid to
     * both store lookups below.
     */
    @GET("/v4.0/incomm_barcode/{orderUuid}")
    suspend fun getIncommBarcodeDetails(@Path("orderUuid") orderUuid: String): Response<IncommBarcodeDetail>

    /**
     * Both retailer lookups hit the same endpoint and differ only in their query parameters. This
     * one searches by coordinates, the next one by a free-text address, and both send radius and
     * order_uuid.
     */
    @GET("/v4.0/incomm_stores?")
    suspend fun getRetailerWithLocation(@Query("lat") latitude: Double,
                                        @Query("lon") longitude: Double,
                                        @Query("radius") radius: Double,
                                        @Query("order_uuid") orderUuid: String): Response<IncommStoreListResponse>

    @GET("/v4.0/incomm_stores?")
    suspend fun getRetailerWithAddress(@Query("address") address: String,
                                       @Query("radius") radius: Double,
                                       @Query("order_uuid") orderUuid: String): Response<IncommStoreListResponse>


    // Notifications
    @GET("/notifications")
    suspend fun getNotifications(): Response<NotificationResponse>

    @GET("/v4.0/passes")
    fun getTicketHistoryAsync(@Query("per_page") per_page: Int,
                              @Query("status") status: String): Deferred<BMResponse>

    @GET
    fun getTicketHistoryPaginatedDataAsync(@Url url: String): Deferred<BMResponse>

    @GET("/orders/transactions")
    suspend fun getTransactionsAsync(@Query("faremedia_id") fareMediumId: String, @Query("page_index") page_index: Int?): Response<TransactionsResponse>

    @GET("/faremedia/farecategories")
    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>

    @POST("/faremedia/category_faremedia")
    suspend fun createVirtualCardAsync(@Body virtualCard: VirtualCard): Response<Data>

    /**
     * Typed as Any, so callers get no typed body and should rely only on success or failure.
     */
    @DELETE("/faremedia/delete_physical_card/{fareMediumId}")
    suspend fun removeFareMedia(@Path("fareMediumId") fareMediaId: String): Response<Any>

    @GET("/faremedia/virtualcards")
    fun getAllVirtualCardsAsync(): Deferred<BMResponse>

    /**
     * The fare medium is identified by the path alone, and the body argument is just Unit.
     */
    @POST("/faremedia/{fareMediumId}/transfer")
    fun transferVirtualCardAsync(@Path("fareMediumId") fareMediumId: String,
                                 @Body data: Unit): Deferred<BMResponse>

    /**
     * Same PUT path as transferPassAsync at the end of this interface. This version suspends and
     * returns a typed result, while that one returns a Deferred raw JsonObject.
     */
    @PUT("/passes/{passUuid}/locations/{destination}")
    suspend fun transferPass(@Path("passUuid") passUuid: String,
                             @Path("destination") destination: String): Response<TransferPassResponse>

    @POST("/faremedia/add_faremedia_card")
    suspend fun linkExistingCardsAsync(@Body body: LinkExistingCard): Response<AddSmartCard>

    @PUT("/faremedia/update_state")
    suspend fun updateFareMediaState(@Body bodyData: Map<String, String>): Response<Any>


    @GET("/faremedia/{fareMediumId}/fare_cappingpots")
    suspend fun getInitFareCappings(@Path("fareMediumId") fareMediumId: String): Response<InitFareCappingData>

    @GET("/v4.0/customer/farecappings")
    suspend fun getFareCapping(): Response<FareCappingResponse>

    @GET("/wallet/merchant/load_config")
    suspend fun getAutoLoadConfig(): Response<LoadConfig>

    /**
     * The institution account goes in the path and the eligibility details go in the body.
     */
    @PUT("/institution_accounts/{institution_account_id}/validate")
    suspend fun checkUPassEligibility(@Path("institution_account_id") institutionId: String,
                                      @Body uPassEligibilityRequestData: UPassEligibilityRequestData): Response<UPassEligibilityResponseData>


    @POST("/wallet")
    fun createWalletAsync(@Body wallet: Wallet): Deferred<BMResponse>

    @GET("/payment_methods")
    fun getPaymentMethodsAsync(): Deferred<BMResponse>

    /**
     * Passing null omits faremedia_id, which sends an unfiltered request.
     */
    @GET("/subscriptions")
    fun getSubscriptionsAsync(@Query("faremedia_id") faremediaId: String?): Deferred<BMResponse>


    /**
     * This path and the other security question paths below have no leading slash, so they resolve
     * under the base URL's path.
     */
    @GET("security_questions")
    suspend fun getSecurityQuestions(): Response<SecurityQuestionsResponse>

    @GET("users/security_questions")
    suspend fun getSecurityQuestionsOfUser(): Response<SecurityQuestionsResponse>

    @PUT("users/security_questions")
    suspend fun updateSecurityQuestions(@Body body: UpdateSecurityQuestion): Response<SecurityQuestionsResponse>


    /**
     * Wallet autoloads mirror the fare medium ones at one path. GET and DELETE select by
     * wallet_uuid, while POST creates and PUT updates from a CreateWalletAutoload body.
     */
    @GET("wallet_autoload")
    suspend fun getAutoloadForWallet(@Query("wallet_uuid") walletUuid: String): Response<WalletCalendarAutoload>

    @POST("wallet_autoload")
    suspend fun setAutoloadForWallet(@Body createWalletAutoload: CreateWalletAutoload): Response<Autoload>

    @PUT("wallet_autoload")
    suspend fun updateAutoloadForWallet(@Body createWalletAutoload: CreateWalletAutoload): Response<Autoload>

    @DELETE("wallet_autoload")
    suspend fun deleteAutoloadForWallet(@Query("wallet_uuid") walletUuid: String): Response<DeleteAutoload>


    /**
     * The pass UUID in the path chooses the pass to send, and the body describes the recipient
     * request.
     */
    @POST("/v3.0/passes/{pass_uuid}/sendPass")
    fun sendPassAsync(@Path("pass_uuid") passUuid: String, @Body sendPassRequest: SendPassRequest): Deferred<BMResponse>


    @GET("/user_photos")
    suspend fun getUserPhoto(): Response<UserPhotoResponse>

    @POST("/user_photos")
    suspend fun setUserPhoto(@Body userPhotoResponse: UserPhoto): Response<UserPhotoResponse>

    @POST("/v3.0/product/search")
    suspend fun postSearch(@Body postSearch: PostSearch): Response<SearchResponseData>

    @PUT("/v3.0/voucher_orders")
    suspend fun redeemVoucherCodeAsync(@Body tvmVoucherRedeemRequest: TVMVoucherRedeemRequest): Response<VoucherCodeData>

    @GET("/notification_settings")
    suspend fun getNotificationSettings(): Response<NotificationSettingsResponse>

    @PUT("/notification_permissions")
    suspend fun updateNotificationPermissions(@Body notificationSettingTypes: NotificationSettingTypes): Response<BMResponse>


    // UPass section
    @GET("/institution_accounts")
    suspend fun getInstitutionList(@Query("page_index") pageIndex: Int): Response<InstitutionListData>

    @POST("/v4.0/thirdparty/deep_link/passes/discount_calculation")
    fun discountCalculation(@Body discountCalculationRequest: DiscountCalculationRequest, @Tag bearerToken: String?): Deferred<BMResponse>

    /**
     * Carries the bearer token the same way as discountCalculation, as a String-keyed request tag
     * rather than a header.
     */
    @POST("/v4.0/passes/credit")
    fun creditPassAsync(@Body creditPassRequest: CreditPassRequest, @Tag bearerToken: String?): Deferred<BMResponse>


    /**
     * Attaches a pass to a fare medium described entirely by the request body.
     */
    @POST("/faremedia/attach_pass")
    suspend fun attachPassToFareMedium(@Body body: AttachPassRequest): Response<AttachPassResponse>

    @GET("/legacy_passes")
    suspend fun legacyPasses(): Response<UnAttachPassResponse>

    /**
     * The raw JsonObject leaves all parsing to the caller, unlike transferPass on the same
     * endpoint.
     */
    @PUT("/passes/{passUuid}/locations/{destination}")
    fun transferPassAsync(@Path("passUuid") passUuid: String, @Path("destination") destination: String): Deferred<JsonObject>

}
