/*
 * Creates an RSS subscription on the server and returns whatever the config's parser reads from
 * the answer. run loads the stored channel for the user and builds one SUBSCR_CREATE frame naming
 * the user, the RSS address and that single channel. It wraps the frame in a request from the same
 * HciConfig and sends it through HciTransport. That one HciConfig instance supplies the frame
 * config, the outer request and the parser. cancel does nothing, so it has no effect on a running
 * call.
 */
package app.http;

import android.content.Context;

import app.data.AboData;
import app.request2.HciConfig;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;

import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_SubscrCreate;
import de.talnolor.hci.model.HCISubscrChannel;
import de.talnolor.hci.model.HCISubscrRSS;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Creates an RSS subscription for the user on the stored channel and returns
 * the subscription id that the answer names (client.readSubscrResult).
 */
public final class CreateRssSubscriptionTask implements ServerTask {
    public final String userId;
    public final Context context;
    public final String rssAddress;
    public final RequestListener2 listener;

    /**
     * The title argument is stored as rssAddress and is later sent as the subscription's RSS
     * address.
     */
    public CreateRssSubscriptionTask(String userId, Context context, String title, RequestListener2 listener) {
        this.userId = userId;
        this.context = context;
        this.rssAddress = title;
        this.listener = listener;
    }

    /**
     * SneakyThrows lets checked exceptions from loading, sending or parsing leave run without a
     * throws clause.
     */
    @Override
    @SneakyThrows
    public Object run() {
        final AboData channel = AppSupport.loadChannel(this.userId);
        // The stored channel is looked up by the user id here, and its title is sent as the
        // channel id in the request.
        final String channelId = channel.getTitle();

        final HciConfig config = AppSupport.createRequestConfig(context);

        // build request frame
        final LinkedList<HCIServiceRequestFrame> reqL = new LinkedList<>();
        final HCIServiceRequestFrame reqFrame = new HCIServiceRequestFrame();
        reqFrame.setCfg(config.createConfig());
        reqFrame.setMeth(HCIServiceMethod.SUBSCR_CREATE);
        final HCIServiceRequest_SubscrCreate subscrCreate = new HCIServiceRequest_SubscrCreate();
        subscrCreate.setUserId(this.userId);
        final HCISubscrRSS rssSubscr = new HCISubscrRSS();
        rssSubscr.setRssAddress(this.rssAddress);
        subscrCreate.setRssSubscr(rssSubscr);
        final List<HCISubscrChannel> hciChannels = new ArrayList<>();
        final HCISubscrChannel hciChannel = new HCISubscrChannel();
        hciChannel.setChannelId(channelId);
        hciChannels.add(hciChannel);
        subscrCreate.setChannels(hciChannels);
        reqFrame.setReq(subscrCreate);
        // The frame gets id "0", and the request holds only this one frame.
        reqFrame.setId("0");
        reqL.add(reqFrame);

        // build complete request
        final HCIRequest request = config.createRequest();
        request.setSvcReqL(reqL);

        final HciTransport transport = new HciTransport(context);
        // When the listener is itself an HttpRequest it is reused for the send; otherwise a new
        // HttpRequest is made for this call.
        final HCIResult result = transport.send(listener instanceof HttpRequest ? (HttpRequest) listener : new HttpRequest(context), request, null);

        final HciConfig.Parser client = config.parser;
        // The parser from the same config reads the answer, and its result is returned unchanged.
        return client.readSubscrResult(result);
    }

    @Override
    public void cancel() {
        // no support
    }
}
