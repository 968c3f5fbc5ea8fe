/*
 * Pairs a callback for journey requests with the page screen it belongs to; both references are
 * final and are set only in the constructor.
 */
package app.connection.view;

import app.binding.PageFragment;
import app.connection.request.JourneyRequest;

public class ResultHolder {
    public final ResultCallback<JourneyRequest> callback;
    public final PageFragment screen;

    public ResultHolder(ResultCallback<JourneyRequest> resultCallback, PageFragment pageFragment) {
        this.callback = resultCallback;
        this.screen = pageFragment;
    }
}
