package co.tallato.sdk.network_impl;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each call returns an Observable that sends nothing until it is subscribed. Paths begin with "/",
 * so Retrofit resolves them against the host root and drops any path in the base URL.
 */
public interface API {

    @GET("/users/self")
    Observable<Response> getUser();

    @GET("/private_keys")
    Observable<Response> getPrivateKey(@QueryMap Map<String, String> queryMap);

    @DELETE("/cards/{cardUUID}")
    Observable<Response> deleteCard(@Path("cardUUID") String cardUUID,
                                    @QueryMap Map<String, String> queryMap);

    @GET("/payment_methods")
    Observable<Response> getCards(@QueryMap Map<String, String> queryMap);

    @POST("/cards")
    Observable<Response> postCard(@Body PostCard postCard, @QueryMap Map<String, String> queryMap);

    @GET("/orders")
    Observable<Response> getReceipt(@QueryMap Map<String, String> queryMap);

    @POST("/orders/{receiptUuid}/reorders")
    Observable<Response> postReOrder(@Path("receiptUuid") String receiptUuid,
                                     @QueryMap Map<String, String> queryMap);

    @POST("/device_app_installations")
    Observable<Response> postDeviceAppInstallation(@Body PutDeviceAppInstallations
                                                           putDeviceAppInstallations);

    @PUT("/device_app_installations/self")
    Observable<Response> putDeviceAppInstallationSelf(@Body PutDeviceAppInstallations
                                                              putDeviceAppInstallations);

    @POST("/orders")
    Observable<Response> postOrder(@Body CreateOrder createorder,
                                   @QueryMap Map<String, String> queryMap);

    /**
     * This call and postSearch send the same body type to different paths: this one to the
     * unversioned path, postSearch to the "/v3.0" one.
     */
    @POST("/product/search")
    Observable<Response> postProductSearch(@Body PostSearch postSearch);

    /**
     * @param postSearch takes a [[co.tallato.sdk.post_body.PostSearch]]
     *                   object for the body.
     * @return takes a [[co.tallato.sdk.post_body.PostSearch]] and return an [[rx.Observable]]
     */
    @POST("/v3.0/product/search")
    Observable<Response> postSearch(@Body PostSearch postSearch);

    /**
     * @param status   is the status of the passes to return.
     * @param pageNo   is the page number that will be returned.
     * @param per_page is the number of records returned per request.
     * @return returns an [[rx.Observable]] object for the list of passes.
     */
    @GET("/v3.0/passes")
    Observable<ResponseBody> getAvailablePasses(@Query("status") String status,
                                                @Query("per_page") String per_page,
                                                @Query("page") String pageNo);


    /**
     * @return returns an [[rx.Observable]] object for the list of passes.
     */
    @GET("/passes")
    Observable<ResponseBody> getAllPasses();

    /**
     * @param template_uuid of the visual pass template.
     * @return returns an [[rx.Observable]] object for the visual pass template.
     */
    @GET("/visual_pass_templates/{template_uuid}")
    Observable<Response> getVisualPassTemplates(@Path("template_uuid") String template_uuid);

    /**
     * @param body takes a [[co.tallato.sdk.post_body.PostPassActivation]]
     *             object for the body.
     * @return returns the response for activating multiple passes.
     */
    @POST("/passes/multi/uses")
    Observable<ResponseBody> postMultiplePassActivation(@Body PostPassActivation body);

    /**
     * @param body     takes a [[co.tallato.sdk.post_body.PostPassActivation]]
     *                 object for the body.
     * @param pass_uuid is the uuid of the pass which we want to activate.
     * @return returns the response for activating a single pass.
     */
    @POST("/passes/{pass_uuid}/uses")
    Observable<ResponseBody> postSinglePassActivation(@Path("pass_uuid") String pass_uuid,
                                                      @Body PostPassActivation body);

}
