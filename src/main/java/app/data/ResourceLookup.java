package app.data;

import java.util.List;

/**
 * The subscribed line feeds (channels) of the line push: their ids and count, the subscription id
 * and the filter of a channel, the channel of a subscription id, and the PushAboImpl entries of a
 * channel. app.push.abo.SubscriptionList and app.push2.LineFeedPushList implement it.
 */
public interface ResourceLookup {
    String getSubscriptionId(String channelId);
    String getSubscriptionIdFor(String subscriptionId);
    List<String> getChannels();
    int size();
    String buildFilter(String channelId);
    List<PushAboImpl> getEntriesFor(String channelId);
}
