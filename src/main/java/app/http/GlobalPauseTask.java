/*
 * Switches one subscription channel on or off on the server. run loads the stored channel and sets
 * its active flag to the opposite of paused. It has the HciConfig build a channel update request
 * from that channel, sends it, and validates and logs the answer. It returns true only when the
 * first service result is a channel update whose result code is OK. A missing stored channel fails
 * early with a RequestException.
 */
package app.http;

import android.content.Context;

import app.config.RequestException;
import app.data.AboData;
import app.hci.HciUtils;
import app.request2.HciConfig;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResult_SubscrChannelUpdate;
import de.talnolor.hci.model.HCISubscrError;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrResultStatus;

import lombok.SneakyThrows;

/**
 * Deactivate (global pause) or reactivate a subscription (channel).
 */
public final class GlobalPauseTask implements ServerTask {
    public final String subscriptionId;
    public final Context context;
    public final boolean paused;
    public final RequestListener2 listener;

    public GlobalPauseTask(String subscriptionId, Context context, boolean paused, RequestListener2 listener) {
        this.subscriptionId = subscriptionId;
        this.context = context;
        this.paused = paused;
        this.listener = listener;
    }

    @Override
    @SneakyThrows
    public Object run() {
        // The stored channel is looked up by the subscription id; without one there is nothing to
        // update, so the task fails with code -4 and a localized message before any network call.
        final AboData channel = AppSupport.loadChannel(subscriptionId);
        if (channel == null) {
            throw new RequestException(-4, context.getString(R.string.haf_error_push_global_pause_failed));
        }

        // This changes the loaded channel object before the request is built, so the request
        // carries the new state: paused true sends inactive, paused false sends active.
        channel.setActive(!paused);

        final HciConfig config = AppSupport.createRequestConfig(context);
        final HCIRequest request = config.buildChannelUpdateRequest(subscriptionId, channel);

        final HciTransport transport = new HciTransport(context);
        final HciConfig.Parser client = config.parser;
        // When the listener is an HttpRequest it is reused for the send; otherwise a fresh
        // HttpRequest is created.
        final HCIResult result = transport.send(listener instanceof HttpRequest ? (HttpRequest) listener : new HttpRequest(context), request, null);
        // The result is validated and logged before any frame is read, and only the first result
        // frame is inspected below.
        client.validateResult(result);
        client.logResult(result);
        // get answer
        final HCIServiceResult answer = result.getSvcResL().get(0).getRes();

        if (answer instanceof HCIServiceResult_SubscrChannelUpdate) {
            final HCISubscrResultStatus resultStatus = ((HCIServiceResult_SubscrChannelUpdate) answer).getResult();
            // Only NO_SUCH_CHANNEL and NO_SUCH_USER go to checkSubscrStatus (which throws); other failures just return
            // false.
            if ((resultStatus.getResultCode() != HCISubscrResultCode.OK) &&
                    (resultStatus.getExternalError() == HCISubscrError.NO_SUCH_CHANNEL ||
                            (resultStatus.getExternalError() == HCISubscrError.NO_SUCH_USER))) {
                HciUtils.checkSubscrStatus(resultStatus);
            }

            return resultStatus.getResultCode() == HCISubscrResultCode.OK;
        }

        // An answer of any other type yields false rather than an exception.
        return false;
    }

    @Override
    public void cancel() {
        // no support
    }
}
