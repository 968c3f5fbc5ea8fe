package app.data;

import de.talnolor.data.TalnolorDataTypes;
import app.listener2.RequestListener2;
import app.http.TaskFactory;

import de.talnolor.data.TalnolorDataTypes.ProblemState;

import java.util.List;

/**
 * Trip with stops, notes, line styles and states. loadDetails loads more data through the given
 * task factory and listener.
 */
public interface Trip extends TripInfo {
    ConnectionList2 getConnections();
    String getSubtitle();
    Stops getStops();
    String getTitle();
    void loadDetails(TaskFactory taskFactory, RequestListener2 requestListener2);
    List<String> getNotes();
    boolean isValid();
    boolean isFullyLoaded();
    LineStyleInfo getLineStyle();
    LineStyleInfo getSecondaryLineStyle();
    TalnolorDataTypes.ProblemState getProblemState();
    boolean isCancelled();
    String getCode();
    Identity getIdentity();
}
