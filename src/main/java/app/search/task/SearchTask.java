package app.search.task;

import app.data.Mover;
import app.request.RequestManager2;

import java.util.List;

public abstract class SearchTask extends RequestManager2<SearchResultListener>
{
    /**
     * Forwards results to every listener, but only while isActive(); the task's lock is held while
     * iterating the listeners.
     */
    public class ResultBroadcaster extends RequestManager2<SearchResultListener>.Broadcaster implements SearchResultListener
    {
        @Override
        public void onResults(List<Mover> results)
        {
            synchronized (SearchTask.this) {
                if (isActive()) {
                    for (SearchResultListener listener : listeners) {
                        listener.onResults(results);
                    }
                }
            }
        }
    }

    public abstract void execute();
}
