/*
 * Mocks two U-Pass endpoints in OkHttp. A path containing "validate" or "institution_accounts"
 * waits two seconds, then gets a synthetic 200 JSON response chosen from the constants in
 * UPassAPIInterceptorData.kt by one random number per request. Other paths, and any request whose
 * mocking throws, proceed to the real network.
 */
package co.tallato.utils.network

import android.os.SystemClock
import com.google.gson.Gson
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Answers U-Pass validation and institution list requests with randomly chosen mocked responses
 * after a short delay.
 */
class UPassAPIInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val uri = chain.request().url.toUri()

            // nextInt() may be negative, so the remainder ranges from -2 to 2. Zero comes up about
            // a third of the time, and each other value about a sixth. Requests in the same
            // millisecond share a seed and so get the same value.
            val randomInt = Random(System.currentTimeMillis()).nextInt() % 3
            val gson = Gson()

            when {
                // This branch is checked first, so a path matching both markers is handled as
                // validation. Any nonzero remainder gives success, so validation fails about one
                // time in three.
                uri.path.contains("validate") -> {
                    val json = if (randomInt != 0) gson.toJson(VALIDATION_SUCCESS) else gson.toJson(
                        VALIDATION_FAILURE
                    )
                    // Blocks the calling thread for two seconds.
                    SystemClock.sleep(2 * 1000.toLong())
                    return Response.Builder()
                        .code(200)
                        .protocol(Protocol.HTTP_2)
                        .message(json)
                        .request(chain.request())
                        .body(
                            ResponseBody.create(
                                "application/json".toMediaTypeOrNull(),
                                json.toByteArray()
                            )
                        )
                        .addHeader("content-type", "application/json")
                        .build()
                }
                uri.path.contains("institution_accounts") -> {
                    // Since -2, -1 and 2 all fall to else, two institutions come back about half
                    // the time, one institution about a sixth of the time, and failure about a
                    // third.
                    val json = when (randomInt) {
                        0 -> gson.toJson(INSTITUTION_LIST_FAILURE)
                        1 -> gson.toJson(INSTITUTION_LIST_SUCCESS_ONE)
                        else -> gson.toJson(INSTITUTION_LIST_SUCCESS_TWO)
                    }

                    SystemClock.sleep(2 * 1000.toLong())
                    return Response.Builder()
                        .code(200)
                        .protocol(Protocol.HTTP_2)
                        .message(json)
                        .request(chain.request())
                        .body(
                            ResponseBody.create(
                                "application/json".toMediaTypeOrNull(),
                                json.toByteArray()
                            )
                        )
                        .addHeader("content-type", "application/json")
                        .build()
                }
            }
        } catch (e: Exception) {
            return chain.proceed(chain.request())
        }
        return chain.proceed(chain.request())
    }

}
