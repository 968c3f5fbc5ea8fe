/*
 * A FilteredStore filter that keeps items whose value is a JourneyRequest or one of its
 * subclasses. A null value fails instanceof and is rejected.
 */
package app.favorite;

import app.connection.request.JourneyRequest;
import app.request.RequestParams;

/**
 * Filter that accepts only journey requests.
 */
public final class ResultFilter implements FilteredStore.Filter<RequestParams> {
    public ResultFilter() {
    }

    @Override public boolean accept(HistoryItem<RequestParams> item) {
        return item.value() instanceof JourneyRequest;
    }
}
