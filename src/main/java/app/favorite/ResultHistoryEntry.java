/*
 * A history entry that holds at most one of result info or relation info when set through the
 * with-methods. Giving either one a non-null value clears the other, while passing null clears
 * only its own field. Both methods return this for chaining.
 */
package app.favorite;

import app.request.RequestParams;
import app.search.p2w.DownloadResult;
import app.search.p2w.P2wTarget;

public class ResultHistoryEntry<T extends RequestParams> extends HistoryEntry<T> implements ResultEntry<T> {
    public P2wTarget resultInfo;
    public DownloadResult relationInfo;

    public ResultHistoryEntry(String key, T value) {
        super(key, value);
    }

    public ResultHistoryEntry withResultInfo(P2wTarget resultInfo) {
        this.resultInfo = resultInfo;
        if (resultInfo != null) {
            this.relationInfo = null;
        }
        return this;
    }

    @Override public P2wTarget getResultInfo() {
        return resultInfo;
    }

    public ResultHistoryEntry withRelationInfo(DownloadResult relationInfo) {
        this.relationInfo = relationInfo;
        if (relationInfo != null) {
            this.resultInfo = null;
        }
        return this;
    }

    @Override public DownloadResult getRelationInfo() {
        return relationInfo;
    }
}
