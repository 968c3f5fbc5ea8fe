/*
 * Mocks the fare capping endpoint in OkHttp by answering matching paths with a synthetic 200
 * response, whose body is one random entry of responseList as Gson JSON. Other paths, and any
 * request whose mocking throws, go to the real network through chain.proceed.
 */
package co.tallato.utils.network

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Answers fare capping requests with a randomly chosen mocked response.
 */
class FareCappingInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val uri = chain.request().url.toUri()
            if (uri.path.contains("fare_cappingpots")) {
                // Each of the two entries has an equal chance, so success and failure come back
                // about half the time each. An empty list would make first() throw and fall
                // through to the catch.
                val randomResponse = responseList
                    .shuffled()
                    .take(1)
                    .first()

                val json = Gson().toJson(randomResponse)

                // The status is 200 even for the failure entry, so the error shows only in the
                // body's errors field.
                return Response.Builder()
                    .code(200)
                    .protocol(
                        Protocol.HTTP_2
                    )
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
        } catch (e: Exception) {
            return chain.proceed(chain.request())
        }

        return chain.proceed(chain.request())
    }
}
