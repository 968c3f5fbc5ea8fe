/*
 * Implements the payment remote store on top of the two API clients inherited from
 * OvertureRestApiStore. overtureRestApi serves the RxJava 1 methods, and coroutineOvertureApi
 * serves the Deferred and suspend methods. Most Observable methods pass the API stream through the
 * inherited errorHandlingTransformer and then map each BMResponse to its data field, so
 * subscribers receive only the payload. deletePaymentMethod applies the transformer but keeps the
 * whole BMResponse, while addPaymentMethod and deletePayPalAccount return the API stream
 * untouched. Coroutine methods add no handling and return the client's Deferred or Response
 * directly.
 */
package co.tallato.data.payments.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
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
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import rx.Observable

class PaymentsRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                        overtureRestApi: OvertureRestApi,
                                                        coroutineOvertureApi: CoroutineOvertureApi) :
    OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), PaymentsRemoteEntityStore {

    /**
     * Get user payment method
     */
    override fun getPayments(): Observable<Data> {
        // paymentMethods is read as a property on the client. Because compose runs the error
        // transformer before map, map receives only what the transformer emits.
        return overtureRestApi.paymentMethods
                .compose(errorHandlingTransformer)
                .map { bmResponse -> bmResponse.data }
    }

    /**
     * Get user payment method
     */
    override fun getPaymentMethods(organizationUUID: String?): Observable<Data> {
        // This is the same chain as getPayments but on the v2 endpoint, and a null
        // organizationUUID goes straight to the API client.
        return overtureRestApi.getPaymentMethodsv2(organizationUUID)
                .compose(errorHandlingTransformer)
                .map { bmResponse -> bmResponse.data }
    }


    override fun getPaymentMethodsAsync(): Deferred<BMResponse> {
        // The Deferred is returned without being awaited, so any failure surfaces only when the
        // caller awaits it.
        return coroutineOvertureApi.getPaymentMethodsAsync()
    }

    override fun addV2PaymentMethodAsync(postPaymentMethod: PostPaymentMethod): Deferred<BMResponse> {
        return coroutineOvertureApi.addV2PaymentMethodAsync(postPaymentMethod)
    }

    /**
     * The JsonObject body is sent exactly as the caller built it, and nothing here checks its
     * fields.
     */
    override fun addPayPalAccount(jsonObject: JsonObject): Observable<Data> {
        return overtureRestApi.addPayPalAccount(jsonObject)
                .compose(errorHandlingTransformer)
                .map { bmResponse -> bmResponse.data }
    }

    override fun deletePaymentMethod(paymentMethodUuid: String): Observable<BMResponse> {
        // There is no map step, so the subscriber gets the whole BMResponse after error handling.
        return overtureRestApi.deletePaymentMethod(paymentMethodUuid).compose(errorHandlingTransformer)
    }

    override fun addPaymentMethod(postPaymentMethod: PostPaymentMethod): Observable<Data> {
        // There is no compose or map here: the client's Observable of Data is returned exactly as
        // produced, outside the shared error transformer.
        return overtureRestApi.addPaymentMethod(postPaymentMethod)
    }

    override fun deletePayPalAccount(payPalToken: String): Observable<Data> {
        // Like addPaymentMethod, this returns the client stream directly, so its errors do not
        // pass through errorHandlingTransformer.
        return overtureRestApi.deletePayPalAccount(payPalToken)
    }

    override fun getLoadMoneyToWalletConfig(): Observable<Data> {
        // loadMoneyToWalletConfig is a property on the client, and the chain matches getPayments.
        return overtureRestApi.loadMoneyToWalletConfig
                .compose(errorHandlingTransformer)
                .map { bmResponse -> bmResponse.data }
    }

    override suspend fun getAutoLoadConfiguration(): Response<LoadConfig> {
        // The client method is named getAutoLoadConfig, and its Response comes back without any
        // transformer, so the caller must check it.
        return coroutineOvertureApi.getAutoLoadConfig()
    }

    override suspend fun getAutoloadForWallet(walletUuid: String): Response<WalletCalendarAutoload> {
        return coroutineOvertureApi.getAutoloadForWallet(walletUuid)
    }

    override suspend fun setAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload> {
        // Set and update send the same CreateWalletAutoload type to different client calls, and
        // the choice between them rests with the caller.
        return coroutineOvertureApi.setAutoloadForWallet(createWalletAutoload)
    }

    override suspend fun updateAutoloadForWallet(createWalletAutoload: CreateWalletAutoload): Response<Autoload> {
        return coroutineOvertureApi.updateAutoloadForWallet(createWalletAutoload)
    }

    override suspend fun deleteAutoloadForWallet(walletUuid: String): Response<DeleteAutoload> {
        return coroutineOvertureApi.deleteAutoloadForWallet(walletUuid)
    }

    override fun createWalletAsync(wallet: Wallet): Deferred<BMResponse> {
        return coroutineOvertureApi.createWalletAsync(wallet)
    }

    override suspend fun getIncommRetailerWithLocation(
        latitude: Double,
        longitude: Double,
        radius: Double,
        orderUuid: String
    ): Response<IncommStoreListResponse> {
        // Arguments reach the client in the order they arrive here, so swapping latitude and
        // longitude would quietly query a different place.
        return coroutineOvertureApi.getRetailerWithLocation(latitude, longitude, radius, orderUuid)
    }

    override suspend fun getIncommRetailerWithAddress(
        address: String,
        radius: Double,
        orderUuid: String
    ): Response<IncommStoreListResponse> {
        // address is passed as free text together with the radius and order UUID, and no geocoding
        // happens in this layer.
        return coroutineOvertureApi.getRetailerWithAddress(address, radius, orderUuid)
    }

    override suspend fun getIncommBarcodeDetails(orderUuid: String): Response<IncommBarcodeDetail> {
        return coroutineOvertureApi.getIncommBarcodeDetails(orderUuid)
    }
}
