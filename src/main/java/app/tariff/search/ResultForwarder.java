/*
 * Result listener that posts each received date and time into the search fragment's request state
 * and ignores the departure flag; postValue allows calls from off the main thread.
 */
package app.tariff.search;

import app.data.DateTime;
import app.push3.ResultListener;

public final class ResultForwarder implements ResultListener {
    public final TariffSearchFragment fragment;

    public ResultForwarder(TariffSearchFragment tariffSearchFragment) {
        this.fragment = tariffSearchFragment;
    }

    @Override
    public final void onResult(DateTime dateTime, boolean departure) {
        this.fragment.getRequestState().result.postValue(dateTime);
    }
}
