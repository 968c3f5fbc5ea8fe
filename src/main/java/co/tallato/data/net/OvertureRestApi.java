/*
 * Declares the Overture backend's HTTP endpoints as Retrofit methods that return RxJava 1
 * Observables. Retrofit builds the implementation, and each call sends one request when its
 * Observable is subscribed. Most methods emit a parsed BMResponse, the type that RestApiStore's
 * errorHandlingTransformer checks. Paths that begin with '/' are resolved from the host root, and
 * paths without it are appended to the base URL's own path. A few methods return a Response
 * wrapper, Data or Void instead of a BMResponse.
 */
package co.tallato.data.net;

import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import rx.Observable;

public interface OvertureRestApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null pageIndex or
     * faremediaId sends no such parameter.
     */
    @GET("/orders/transactions")
    Observable<BMResponse> getTransactions(@Query("faremedia_id") String faremediaId, @Query("page_index") Integer pageIndex);

    @GET("/notifications")
    Observable<BMResponse> getNotificationsForClient();

    /**
     * Declares the same GET as getNotificationsForClient, and the two differ here only in name.
     */
    @GET("/notifications")
    Observable<BMResponse> getNotificationsForOauth();

    @GET("/faremedia/farecategories")
    Observable<BMResponse> getFareMediaCategories();

    @GET("/faremedia/{fareMediumId}/fare_cappingpots")
    Observable<BMResponse> getFareCappings(
            @Path("fareMediumId") String fareMediumId);

    /**
     * Each map entry becomes one query parameter, so the caller chooses the filters, and an empty
     * map sends a bare GET /faremedia.
     */
    @GET("/faremedia")
    Observable<BMResponse> getFareMedium(@QueryMap Map<String, String> options);

    @GET
    Observable<Void> getConf(
            @Url String url);

    @GET("/faremedia/{fm_uuid}/fares")
    Observable<BMResponse> getFareMediumContents(@Path("fm_uuid") String mUuid);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * starting from the host root, unlike the /v2.0 paths below.
     */
    @DELETE("v2.0/payment_methods/{uuid}")
    Observable<BMResponse> deletePaymentMethod(@Path("uuid") String mType);

    @GET("accepted_payment_methods")
    Observable<BMResponse> getAcceptedPaymentMethods(@Query("organization_uuid") String organizationUuid);

    @GET("/payment_methods")
    Observable<BMResponse> getPaymentMethods();

    /**
     * The Response wrapper exposes the HTTP status and headers. With the RxJava adapter, a non-2xx
     * status is emitted as a value, not as an error.
     */
    @POST("/v3.0/product/search")
    Observable<Response<BMResponse>> getSignedInResults(@Body Filter filter);

    /**
     * Posts the Filter to the same path as getSignedInResults.
     */
    @POST("/v3.0/product/search")
    Observable<Response<BMResponse>> getSignedOutResults(@Body Filter filter);

    @POST("/faremedia/add_faremedia_card")
    Observable<BMResponse> linkExistingCards(@Body LinkExistingCard linkExistingCard);

    @GET("accepted_card_types")
    Observable<BMResponse> getAcceptedPayments();

    @GET("wallet/merchant/load_config")
    Observable<BMResponse> getLoadMoneyToWalletConfig();

    @POST("v2.0/payment_methods")
    Observable<Data> addPaymentMethod(@Body PostPaymentMethod paymentMethod);

    @GET("paypal_client_token")
    Observable<BMResponse> getPayPalClientToken();

    @POST("paypal_accounts")
    Observable<BMResponse> addPayPalAccount(@Body JsonObject braintreeNonce);

    /**
     * Retrofit URL-encodes the token before placing it in the path segment.
     */
    @DELETE("paypal_accounts/{braintree_paypal_payment_method_token}")
    Observable<Data> deletePayPalAccount(@Path(value = "braintree_paypal_payment_method_token") String braintreePayPalToken);

    @GET("/user_photos")
    Observable<BMResponse> getUserPhoto();

    @POST("/user_photos")
    Observable<BMResponse> setUserPhoto(@Body UserPhoto userPhoto);

    @POST("/offer_code")
    Observable<BMResponse> postVoucherCode(@Body Map<String, String> voucherCode);

    /**
     * Posts to the unversioned /orders path, while postPurchaseOrderForIdeal and createOrder post
     * the same body type to /v3.0/orders.
     */
    @POST("/orders")
    Observable<BMResponse> postPurchaseOrder(@Body CreateOrder createOrder, @QueryMap Map<String, String> options);

    @POST("/v3.0/orders")
    Observable<BMResponse> postPurchaseOrderForIdeal(@Body CreateOrder createOrder, @QueryMap Map<String, String> options);

    @PUT("/v3.0/orders/{order_uuid}")
    Observable<BMResponse> makePayment(@Path("order_uuid") String orderUuid, @Body MakePayment makePayment, @Tag String tag);

    @GET("/private_keys")
    Observable<BMResponse> getPrivateKey();

    @GET("/v2.0/payment_methods")
    Observable<BMResponse> getPaymentMethodsv2(@Query("organization_uuid") String organizationId);

    @POST("/faremedia/category_faremedia")
    Observable<BMResponse> createVirtualCard(@Body VirtualCard cmd);

    /**
     * Sends the same POST as postPurchaseOrderForIdeal but carries a request tag in place of extra
     * query parameters.
     */
    @POST("/v3.0/orders")
    Observable<BMResponse> createOrder(@Body CreateOrder cmd, @Tag String tag);

    @POST("/v2.0/carts")
    Observable<BMResponse> applyPromoCode(@Body ApplyPromoCode cmd);

}
