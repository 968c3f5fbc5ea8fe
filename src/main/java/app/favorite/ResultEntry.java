/*
 * A history item of request parameters that may also carry a result target or downloaded relation
 * data.
 */
package app.favorite;

import app.request.RequestParams;
import app.search.p2w.DownloadResult;
import app.search.p2w.P2wTarget;

public interface ResultEntry<T extends RequestParams> extends HistoryItem<T> {
    P2wTarget getResultInfo();
    DownloadResult getRelationInfo();
}
