/*
 * Base for searches that manage SearchResultListeners through RequestManager, with subclasses
 * implementing execute. ResultBroadcaster passes results to every registered listener while
 * holding the task's lock, and only while isActive returns true.
 */
package app.search.task;

import app.data.Mover;
import app.request.RequestManager;

import java.util.List;

public abstract class SearchTask extends RequestManager<SearchResultListener>
{
    public class ResultBroadcaster extends RequestManager<SearchResultListener>.Broadcaster implements SearchResultListener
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
