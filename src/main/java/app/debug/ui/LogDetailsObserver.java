/*
 * Fills the activity's LogDetailsViewModel from each observed request log entry. The entry is
 * stored on the view model first. JSON formatting runs on BackgroundExecutor.executor, and so does
 * response parsing when a response body exists. The time, method, URL and header texts are posted
 * directly.
 */
package app.debug.ui;

import androidx.lifecycle.Observer;

import app.util2.BackgroundExecutor;
import app.logs.RequestLogEntry;
import de.talnolor.app.debug.LogDetailsActivity;

import java.util.Map;

/**
 * {@link Observer} which stores the observed request log entry in the activity's view model and posts the
 * entry's details to the view model.
 */
public final class LogDetailsObserver<T> implements Observer<T> {

    public final LogDetailsActivity activity;

    public LogDetailsObserver(LogDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(T t) {
        // The observed values must be RequestLogEntry or null; any other type throws
        // ClassCastException here.
        final RequestLogEntry newEntry = (RequestLogEntry) t;
        LogDetailsViewModel viewmodel = LogDetailsActivity.viewModelOf(activity);
        // This is assigned before the null check, so a null entry also replaces the stored entry
        // but posts no new values.
        viewmodel.entry = newEntry;
        if (newEntry != null) {
            JsonFormatTask formatTask = new JsonFormatTask(viewmodel, newEntry);
            BackgroundExecutor.executor.execute(formatTask);
            byte[] response = newEntry.response;
            // An entry without a response body gets no parse task.
            if (response != null) {
                ResponseParseTask parseTask = new ResponseParseTask(response, viewmodel, newEntry);
                BackgroundExecutor.executor.execute(parseTask);
            }

            viewmodel.time.postValue(newEntry.time);
            viewmodel.httpMethod.postValue(newEntry.httpMethod);
            viewmodel.url.postValue(newEntry.url);
            Map<String, String> requestHeaders = newEntry.requestHeaders;
            // A null header map posts no new text, so the header text posted last stays in place.
            if (requestHeaders != null) {
                viewmodel.requestHeaders.postValue(viewmodel.buildMapText(requestHeaders));
            }
            Map<String, String> responseHeaders = newEntry.responseHeaders;
            if (responseHeaders != null) {
                viewmodel.responseHeaders.postValue(viewmodel.buildMapText(responseHeaders));
            }
        }
    }
}
