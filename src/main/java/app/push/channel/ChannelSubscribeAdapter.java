/*
 * Turns the outcome of a push target lookup into a journey request and always hands one to the
 * callback.
 */
package app.push.channel;

import app.connection.request.JourneyRequest;
import app.connection.request.SearchEventSource;
import app.data.Connection;
import app.data.ConnectionList;
import app.data.SubscriptionDetails;
import app.data.DateTime;
import app.push.abo.PushTargetLoader;

public final class ChannelSubscribeAdapter implements PushTargetLoader.TargetCallback {
    public final ChannelResultCallback callback;
    public final SubscriptionDetails subscription;

    public ChannelSubscribeAdapter(ChannelResultCallback callback, SubscriptionDetails subscription) {
        this.callback = callback;
        this.subscription = subscription;
    }

    @Override
    public void onFound(Connection connection, ConnectionList connections, SearchEventSource ses, SubscriptionDetails pushConnection) {
        ChannelResultCallback callback = this.callback;
        // On a hit, the request is rebuilt from the lookup's subscription connection together with
        // the found connection. It is timed at that subscription's selected time nearest to now.
        JourneyRequest request = JourneyRequest.createFromReconstruction(pushConnection.getConnection(), connection);
        request.setRequestTime(pushConnection.findNearestSelectedTime(new DateTime()), false);
        callback.accept(request);
    }

    @Override
    public void onFailure() {
        SubscriptionDetails push = this.subscription;
        ChannelResultCallback callback = this.callback;
        // Without a hit, it falls back to a plain request for the stored subscription's
        // connection, timed the same way.
        JourneyRequest request = new JourneyRequest(push.getConnection());
        request.setRequestTime(push.findNearestSelectedTime(new DateTime()), false);
        callback.accept(request);
    }
}
