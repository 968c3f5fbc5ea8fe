/*
 * Turns any thrown exception into a BMError so callers handle a single error type. HTTP failures
 * keep their status code. Unauthorised replies first try to read a server error from the response
 * body. Known connectivity exceptions and all other throwables get fixed SDK response codes.
 */
package co.tallato.domain.model.common

import co.tallato.domain.error.TallatoException
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.network_impl.BaseNetworkRequest
import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

@Singleton
class BmErrorHandler @Inject constructor() : ErrorHandler {
    override fun fromThrowable(throwable: Throwable): BMError {
        return when (throwable) {
            is TallatoSDK.SpecialException -> BMError(10000)

            is HttpException -> {
                if (throwable.code() == BaseNetworkRequest.UNAUTHORISED) {
                    val gson = TallatoSDK.getGson()
                    // The error body is read once and parsed as Response. If the body is null,
                    // parsing gives null, or getErrorIfAny returns null, the plain HTTP code is
                    // used. The return leaves fromThrowable straight from this branch.
                    return gson.fromJson(
                        throwable.response()?.errorBody()?.string(),
                        Response::class.java
                    )?.getErrorIfAny() ?: BMError(throwable.code())
                }

                BMError(throwable.code())
            }

            is TallatoException -> BMError(throwable.statusCode)

            else -> {
                // Unknown host, stream reset and connection failures all map to no network.
                // Anything else maps to unexpected error.
                when (throwable) {
                    is UnknownHostException,
                    is StreamResetException,
                    is ConnectException -> {
                        BMError(TallatoSDK.ResponseCode.NETWORK_NOT_AVAILABLE)
                    }

                    else -> BMError(TallatoSDK.ResponseCode.UNEXPECTED_ERROR)
                }
            }
        }
    }
}
