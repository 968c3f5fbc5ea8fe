/*
 * Forwards search callbacks to the view model's result LiveData: found and changed station boards
 * are both posted as success results. Cancellation and errors become messages through
 * postResultMessage. Raw bytes and completion are ignored. postValue allows these callbacks to
 * arrive off the main thread.
 */
package app.stationtable2;

import app.data.StationBoardResult;
import app.data.LoadResult;
import app.request.RequestResult;
import app.search.online.SearchResultListener;
import app.util.AppUtils;

import de.talnolor.android.R;

public class StationTableSearchListener implements SearchResultListener {

    public final StationTableViewModel2.SearchHelper owner;

    public StationTableSearchListener(StationTableViewModel2.SearchHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onData(byte[] bytes) {

    }

    @Override
    public void onResultsFound(StationBoardResult collection) {
        owner.owner.getResultLiveData().postValue(LoadResult.success(collection));
    }

    @Override
    public void onResultsChanged(StationBoardResult collection) {
        owner.owner.getResultLiveData().postValue(LoadResult.success(collection));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
        // The cancel text and error texts are posted with the same true flag, so both are handled
        // alike.
        StationTableViewModel2.postResultMessage(owner.owner, owner.context.getString(R.string.haf_search_cancelled), true);
    }

    @Override
    public void onError2(RequestResult requestResult) {
        CharSequence errorText = AppUtils.getErrorText(owner.context, requestResult);
        StationTableViewModel2.postResultMessage(owner.owner, errorText, true);
    }

}
