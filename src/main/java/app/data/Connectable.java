/*
 * Loads through a TaskFactory, reporting to a listener, and carries a stop sequence that can be
 * read and replaced.
 */
package app.data;

import app.listener2.RequestListener2;
import app.http.TaskFactory;

public interface Connectable {
    void load(TaskFactory taskFactory, RequestListener2 requestListener2);
    boolean isComplete();
    StopSequence getStopSequence();
    void setStopSequence(StopSequence stopSequence);
}
