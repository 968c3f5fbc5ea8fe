/*
 * Receives the journey request built for a push subscription.
 */
package app.push.channel;

import app.connection.request.JourneyRequest;

public interface ChannelResultCallback {
    void accept(JourneyRequest request);
}
