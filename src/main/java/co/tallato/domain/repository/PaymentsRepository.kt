/*
 * Declares wallet and payment operations in three styles. RxJava Observables serve payments,
 * payment methods, PayPal accounts and wallet load configuration. Deferred values serve listing
 * and adding V2 payment methods and creating a wallet. Suspend functions returning Response serve
 * autoload configuration, wallet autoload, and Incomm barcode and retailer lookups.
 */
package co.tallato.domain.repository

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

interface PaymentsRepository : Repository {
    fun getPayments(): Observable<Data>
    /**
     * organizationUUID is nullable, so payment methods can be requested without naming an
     * organization.
     */
    fun getPaymentMethods(organizationUUID: String?): Observable<Data>
    fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data>
    fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse>
    fun getPaymentMethodsAsync(): Deferred<BMResponse>
    fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse>
    fun createWalletAsync(wallet: Wallet): Deferred<BMResponse>
    fun addPayPalAccount(jsonObject: JsonObject): Observable<Data>
    fun deletePayPalAccount(payPalToken: String): Observable<Data>
    fun getWalletLoadMoneyConfiguration(): Observable<Data>
    suspend fun getAutoLoadConfiguration(): Response<LoadConfig>
    /**
     * Wallet autoload is created and updated with the same CreateWalletAutoload body, while
     * reading and deleting take only the wallet UUID.
     */
    suspend fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload>
    suspend fun getAutoloadForWallet(walletUuid: String): Response<WalletCalendarAutoload>
    suspend fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload>
    suspend fun deleteAutoloadForWallet(walletUuid : String) : Response<DeleteAutoload>
    suspend fun getIncommBarcodeDetails(orderUuid: String): Response<IncommBarcodeDetail>
    /**
     * Incomm retailers can be searched by free-text address or by latitude and longitude, each
     * with a radius and the order UUID.
     */
    suspend fun getIncommRetailerWithAddress(
        address: String,
        radius: Double,
        orderUuid: String
    ): Response<IncommStoreListResponse>
    suspend fun getIncommRetailerWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        orderUuid: String
    ): Response<IncommStoreListResponse>
}
