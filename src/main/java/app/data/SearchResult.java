package app.data;

import java.util.List;

/**
 * Result entries and extras together with a ServiceApi.
 */
public class SearchResult {
    public List<SubscriptionDetails> entries;
    public List<RssSubscriptionPair> extras;
    public ServiceApi provider;

    public SearchResult(List<SubscriptionDetails> entries2, List<RssSubscriptionPair> extras2, ServiceApi provider2) {
        super();
        entries = entries2;
        extras = extras2;
        provider = provider2;
    }
}
