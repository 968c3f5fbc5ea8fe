/*
 * Declares the remote operations for payment methods, PayPal accounts, wallet load configuration,
 * wallet autoload and Incomm retailers, which PaymentsRepositoryImpl calls one to one. Methods use
 * three result styles: RxJava 1 Observables, Deferred values the caller awaits, and suspend
 * functions returning a Response wrapper. Implementations keep whichever style each method
 * declares.
 */
package co.tallato.data.payments.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.domain.model.incomm.IncommStoreListResponse
import co.tallato.domain.model.payments.CreateWalletAutoload
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.post_body.PostPaymentMethod
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Payment remote store
 */
interface PaymentsRemoteEntityStore : RemoteEntityStore {

    fun getPayments(): Observable<Data>

    /**
     * organizationUUID is nullable, so implementations must accept a call that carries no
     * organization.
     */
    fun getPaymentMethods(organizationUUID: String?): Observable<Data>

    fun getPaymentMethodsAsync(): Deferred<BMResponse>

    fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse>

    fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data>

    /**
     * This returns the full BMResponse instead of just its Data, unlike the other Observable
     * additions and deletions.
     */
    fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse>

    fun addPayPalAccount(jsonObject: JsonObject): Observable<Data>

    fun deletePayPalAccount(payPalToken: String): Observable<Data>

    fun getLoadMoneyToWalletConfig(): Observable<Data>

    /**
     * This and the other suspend functions must be called from a coroutine or from another suspend
     * function.
     */
    suspend fun getAutoLoadConfiguration(): Response<LoadConfig>

    suspend fun getAutoloadForWallet(walletUuid: String): Response<WalletCalendarAutoload>

    suspend fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload>

    suspend fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload>

    suspend fun deleteAutoloadForWallet(walletUuid: String): Response<DeleteAutoload>

    fun createWalletAsync(wallet: Wallet): Deferred<BMResponse>

    /**
     * radius carries no unit in the signature, and implementations pass it through, so callers
     * must supply the unit the endpoint expects.
     */
    suspend fun getIncommRetailerWithLocation(latitude: Double, longitude: Double, radius: Double, orderUuid: String): Response<IncommStoreListResponse>

    suspend fun getIncommRetailerWithAddress(address: String, radius: Double, orderUuid: String): Response<IncommStoreListResponse>

    suspend fun getIncommBarcodeDetails(orderUuid: String): Response<IncommBarcodeDetail>
}
