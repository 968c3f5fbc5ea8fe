package app.search.online;

import app.data.Collection2;
import app.request.RequestListener2;

/**
 * onResultsFound follows a fresh search, onResultsChanged a forward load.
 */
public interface SearchResultListener extends RequestListener2 {

    void onResultsFound(Collection2 result);

    void onResultsChanged(Collection2 result);

}
