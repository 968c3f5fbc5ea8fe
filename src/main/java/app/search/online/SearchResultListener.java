/*
 * Listener that receives the first result set of a search and any later change to it.
 */
package app.search.online;

import app.data.StationBoardResult;
import app.request.RequestListener2;

public interface SearchResultListener extends RequestListener2 {

    void onResultsFound(StationBoardResult result);

    void onResultsChanged(StationBoardResult result);

}
