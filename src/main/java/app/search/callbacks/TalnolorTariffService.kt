/*
 * Runs a tariff search against the HCI service on a background executor and passes the outcome to
 * the service's SearchResultCallback listeners. Each TariffTask first checks connectivity. It then
 * builds a request with a single TARIFF_SEARCH frame from its params, sends it, and turns the
 * response into TariffInfo. Results, errors, completion and cancellation all go through a per-task
 * TariffListenerProxy. The proxy relays search results to every listener of the service while
 * holding the service's lock.
 */
package app.search.callbacks

import android.content.Context
import app.hci.HciUtils
import app.core.common.CommonUtils
import app.data.TariffInfo
import app.request.ContextAsyncRequest
import app.request.RequestManager
import app.request.RequestResult
import app.request.RequestResult.ErrorCode
import app.request.ThreadTaskExecutor
import app.request2.LazyRequestClient
import app.hci.request.AppSupport
import app.hci.request.HciTransport
import app.http.NetworkSession
import app.core.util.AppUtils
import de.talnolor.android.R
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequestFrame
import de.talnolor.hci.model.HCIServiceRequest_TariffSearch
import java.util.LinkedList

class TalnolorTariffService(private val context: Context) :
    RequestManager<SearchResultCallback>() {

    inner class TariffListenerProxy : Broadcaster(), SearchResultCallback {
        override fun onSearchResult(tariffData: TariffInfo) {
            // Locks the outer service object rather than this proxy while iterating its listener
            // list.
            synchronized(this@TalnolorTariffService) {
                for (cb in this@TalnolorTariffService.listeners) {
                    cb.onSearchResult(tariffData)
                }
            }
        }
    }

    inner class TariffTask(val params: TalnolorTariffRequestParams) :
        ContextAsyncRequest<TariffInfo?>(getContext()) {

        /**
         * Every task has its own proxy, but all proxies forward to the same listener list of the
         * enclosing service.
         */
        val listener = TariffListenerProxy()

        override fun onPreExecute() {
            // When the device is offline, the task is cancelled before loading and listeners get
            // the DEVICE_OFFLINE result as an error.
            if (createResult().isError) {
                cancel()
                listener.onError2(createResult())
            }
        }

        override fun onError(e: Exception) {
            val message = context.getString(R.string.haf_error_linfo_msg)
            // Any exception thrown while loading becomes an error result that carries the
            // localized tariff-info message.
            listener.onError2(CommonUtils.getErrorWithMessage(e, message, null, 2))
        }

        override fun loadData(): TariffInfo? {
            val resources = context.resources
            // A new client is built for each load, using the HCI version, the configured language
            // key and the app's auth, config and client info.
            val client = LazyRequestClient(
                AppUtils.getHciVersion(),
                resources.getString(R.string.haf_config_language_key3),
                AppSupport.createAuthConfig(),
                AppSupport.createConfigOptions(),
                AppSupport.createClientInfo(context)
            )
            val transport = HciTransport(context)

            val hciReqFrame = HCIServiceRequestFrame()
            hciReqFrame.setMeth(HCIServiceMethod.TARIFF_SEARCH)

            val hciReqSeq = HCIServiceRequest_TariffSearch()
            hciReqSeq.setDep(HciUtils.toHciLocation(params.origin))
            hciReqSeq.setArr(HciUtils.toHciLocation(params.destination))
            hciReqSeq.setTravel(params.date?.let { HciUtils.formatHciDate(it) })
            params.date?.let { HciUtils.toHciTime(it, true) }
            hciReqSeq.setTrfCtx(params.tariffContext)

            hciReqFrame.setReq(hciReqSeq)

            // The outgoing request holds exactly one service frame, the tariff search built above.
            val reqFrames: MutableList<HCIServiceRequestFrame> = LinkedList()
            reqFrames.add(hciReqFrame)

            val hciRequest = client.createBaseRequest()
            hciRequest.setSvcReqL(reqFrames)

            val rsp = transport.send(NetworkSession(context), hciRequest, null)

            // The result is nullable, and a null here is reported by onResult as RESPONSE_EMPTY.
            return client.lazyProvider.value.createTariffResult(rsp)
        }

        override fun onResult(x: TariffInfo?) {
            // onComplete follows both branches, so listeners see completion after a result and
            // after an empty-response error alike.
            if (x != null) {
                listener.onSearchResult(x)
            } else {
                listener.onError2(
                    RequestResult(
                        ErrorCode.RESPONSE_EMPTY, null, null
                    )
                )
            }
            listener.onComplete()
        }

        override fun onCancelled() {
            listener.onCancel()
        }
    }

    init {
        // All tasks of this manager run on a ThreadTaskExecutor set up at construction.
        executor = ThreadTaskExecutor()
    }

    /**
     * Only connectivity is checked: NONE when a network is connected, DEVICE_OFFLINE otherwise.
     */
    override fun createResult(): RequestResult {
        return RequestResult(
            if (AppUtils.isNetworkConnected(context)) ErrorCode.NONE else ErrorCode.DEVICE_OFFLINE,
            null,
            null
        )
    }

    fun getContext(): Context = context
}
