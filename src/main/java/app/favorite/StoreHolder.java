package app.favorite;

import app.request.RequestParams;

/**
 * The history of downloaded results and relations, and the filtered views of it that the screens
 * keep.
 */
public final class StoreHolder {
    public static FilteredStore<RequestParams> historyStore;
    public static FilteredStore<RequestParams> favoriteStore;
    public static FilteredStore<RequestParams> connectionStore;
    public static FilteredStore<RequestParams> stationStore;
    private static ResultHistory store;

    private StoreHolder() {
    }

    public static synchronized ResultHistory getStore() {
        if (store == null) {
            store = new ResultHistory();
        }
        return store;
    }

    public static ResultHistory getBaseStore() {
        return getStore();
    }
}
