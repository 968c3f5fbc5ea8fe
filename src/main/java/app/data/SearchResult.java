/*
 * Holds a search's subscription entries, extra RSS subscription pairs and a ServiceApi, all stored
 * as given.
 */
package app.data;

import java.util.List;

public class SearchResult {
    public List<SubscriptionDetails> entries;
    public List<RssSubscriptionPair> extras;
    public ServiceApi provider;

    public SearchResult(List<SubscriptionDetails> entries, List<RssSubscriptionPair> extras, ServiceApi provider) {
        super();
        this.entries = entries;
        this.extras = extras;
        this.provider = provider;
    }
}
