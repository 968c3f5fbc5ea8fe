/*
 * Posts a card body with query parameters to the card endpoint and hands the card from the reply
 * to the callback. prepareQueryParameters gives callers an empty map to fill before they build the
 * request.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostCard;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

@SuppressWarnings({"WeakerAccess"})
public class PostPaymentMethod extends BaseNetworkRequest {

    public PostPaymentMethod(Context context, Object requestObject, Map<String, String> params, BaseNetworkRequestCallback callback) {
        super(context, requestObject, params, callback);
    }

    // Returns a fresh, empty, mutable map on each call, so callers can add entries without sharing
    // state.
    public static Map<String, String> prepareQueryParameters() {
        return new HashMap<>();
    }

    // requestObject must be a PostCard; params are passed to the call as given.
    @Override
    public Observable<Response> getObservable(API api, Object requestObject, Map<String, String> params) {
        return api.postCard((PostCard) requestObject, params);
    }

    // Only the card field of the reply is forwarded, unchanged, to the callback.
    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data response) {
        @SuppressWarnings("ConstantConditions") Card card = response.card;
        callback.onNetworkRequestSuccessWithResponse(card);
    }
}
