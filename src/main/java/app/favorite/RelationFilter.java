package app.favorite;

import app.request.RequestParams;
import app.search.online.WellaLinRequest;

/**
 * Filter that accepts only station board requests.
 */
public final class RelationFilter implements FilteredStore.Filter<RequestParams> {
    public RelationFilter() {
    }

    /**
     * Accepts WellaLinRequest and its subclasses. A null value is rejected.
     */
    @Override public boolean accept(HistoryItem<RequestParams> item) {
        return item.value() instanceof WellaLinRequest;
    }
}
