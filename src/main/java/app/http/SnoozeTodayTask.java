/*
 * Snoozes an interval subscription for today or makes it active again on the server. run loads the
 * stored alert by subscription id and resolves its alternative channel ids into stored channels.
 * It builds one SUBSCR_UPDATE frame with the user, the numeric subscription id, an interval part
 * rebuilt from the alert, the channels and the new status. Only service type 3 is accepted; any
 * other type throws before anything is sent. After sending, the result is validated and logged,
 * and the first result frame decides the returned boolean.
 */
package app.http;

import android.content.Context;

import app.alert.storage.PushAlertStorage;
import app.config.RequestException;
import app.data.AboData;
import app.data.PushAbo;
import app.hci.HciUtils;
import app.request2.HciConfig;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;

import de.talnolor.android.R;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUpdate;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResult_SubscrUpdate;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.hci.model.HCISubscrError;
import de.talnolor.hci.model.HCISubscrIntvl;
import de.talnolor.hci.model.HCISubscrResultCode;
import de.talnolor.hci.model.HCISubscrStatus;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Snoozes an interval subscription for today or reactivates it.
 */
public final class SnoozeTodayTask implements ServerTask {
    public final String userId;
    public final String subscriptionId;
    public final Context context;
    public final boolean snoozeToday;
    public final RequestListener2 listener;

    public SnoozeTodayTask(Context context, String subscriptionId, String userId, boolean snoozeToday, RequestListener2 listener) {
        this.context = context;
        this.subscriptionId = subscriptionId;
        this.userId = userId;
        this.snoozeToday = snoozeToday;
        this.listener = listener;
    }

    @Override
    @SneakyThrows
    public Object run() {
        // The stored alert is cast to PushAbo; if none is stored for the id, the task fails with
        // code -4 and a localized message.
        final PushAbo abo = (PushAbo) PushAlertStorage.loadAlert(context, subscriptionId);
        if (abo == null) {
            throw new RequestException(-4, context.getString(R.string.haf_error_push_snooze_today_failed));
        }

        // The channel ids come from the alert's alternatives and are resolved into stored channel
        // objects, whose titles become the request's channel ids.
        List<AboData> channels = AppSupport.getChannelsByIds(context, abo.getAlternatives());

        HciConfig config = AppSupport.createRequestConfig(context);

        context.getString(R.string.haf_config_language_key2);

        HCIServiceRequest_SubscrUpdate subscrUpdate;
        // resultCode stays null unless the first answer is a subscription update, and a null code
        // makes run return false.
        HCISubscrResultCode resultCode = null;
        switch (abo.getServiceType()) {
            // Case 3 is the only service type handled, matching the interval-only message in the
            // default branch.
            case 3:
                // update the push alert
                subscrUpdate = new HCIServiceRequest_SubscrUpdate();

                final List<HCISubscrChannel> hciChannels = new ArrayList<>();
                for (final AboData channel : channels) {
                    final HCISubscrChannel hciChannel = new HCISubscrChannel();
                    hciChannel.setChannelId(channel.getTitle());
                    hciChannels.add(hciChannel);
                }

                subscrUpdate.setUserId(userId);

                // The stored id is parsed as an int, so a non-numeric id makes parseInt throw
                // NumberFormatException before anything is sent.
                subscrUpdate.setSubscrId(Integer.parseInt(abo.readIdFromJson()));

                // add fields of interval subscription
                final HCISubscrIntvl intvlSubscr = new HciUtils.HciSubscription(abo).interval;
                // The interval part is rebuilt from the stored alert; when snoozing, its stored
                // pause end is sent unchanged, and only reactivation clears it.
                if (!snoozeToday) {
                    // if no snooze today is set, set PauseEnd to null
                    intvlSubscr.getServiceDays().setPauseEnd(null);
                }

                subscrUpdate.setIntvlSubscr(intvlSubscr);

                subscrUpdate.setChannels(hciChannels);

                // Status and pause end move together: snoozing sends SNOOZED_TODAY with the stored
                // pause end, and reactivating sends ACTIVE with no pause end.
                subscrUpdate.setStatus(snoozeToday ? HCISubscrStatus.SNOOZED_TODAY : HCISubscrStatus.ACTIVE);
                break;
            // Any other service type stops the task before a request is built or sent.
            default:
                throw new IllegalArgumentException("Snooze today only supported by interval subscriptions");
        }

        // build request frame
        final HCIServiceRequestFrame reqFrame = new HCIServiceRequestFrame();
        // A single frame is sent; its config and the outer request both come from the same
        // HciConfig, whose parser also reads the answer.
        reqFrame.setCfg(config.createConfig());
        reqFrame.setMeth(HCIServiceMethod.SUBSCR_UPDATE);
        reqFrame.setReq(subscrUpdate);

        final List<HCIServiceRequestFrame> reqL = new ArrayList<>();
        reqL.add(reqFrame);

        // build complete request
        final HCIRequest request = config.createRequest();
        request.setSvcReqL(reqL);

        // send request
        final HciTransport transport = new HciTransport(context);
        final HciConfig.Parser client = config.parser;
        // When the listener is an HttpRequest it is reused for the send; otherwise a new
        // HttpRequest is made.
        final HCIResult result = transport.send(listener instanceof HttpRequest ? (HttpRequest) listener : new HttpRequest(context), request, null);
        client.validateResult(result);
        client.logResult(result);

        // get answer
        HCIServiceResult answer = result.getSvcResL().get(0).getRes();

        // 'no such channel' and 'no such user' are reported as errors
        if (answer instanceof HCIServiceResult_SubscrUpdate) {
            // Only the first result frame is read, and it is read after validation and logging.
            resultCode = ((HCIServiceResult_SubscrUpdate) answer).getResult().getResultCode();

            // Only NO_SUCH_CHANNEL and NO_SUCH_USER go to checkSubscrStatus (which throws); other non-OK codes just
            // make the method return false.
            if ((resultCode != HCISubscrResultCode.OK) &&
                    (((HCIServiceResult_SubscrUpdate) answer).getResult().getExternalError() == HCISubscrError.NO_SUCH_CHANNEL ||
                            (((HCIServiceResult_SubscrUpdate) answer).getResult().getExternalError() == HCISubscrError.NO_SUCH_USER))) {
                HciUtils.checkSubscrStatus(((HCIServiceResult_SubscrUpdate) answer).getResult());
            }
        }

        // Only an OK code gives true; a non-OK code with any other external error, or an answer of
        // another type, yields false.
        return resultCode == HCISubscrResultCode.OK;
    }

    @Override
    public void cancel() {
        // no support
    }
}
