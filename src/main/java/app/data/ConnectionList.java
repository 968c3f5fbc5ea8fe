package app.data;

import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TalnolorDataTypes.ConnectionSortType;

import app.request.RequestResult;
import app.connection.request.JourneyRequest;

/**
 * Connections for one request, with selection and sorting. keyOf and hasKey identify connections
 * by a string key.
 */
public interface ConnectionList extends MessageContainer {
    public boolean contains(Connection connection);
    public Connection getConnection(int index);
    public Connection getFirstConnection();
    public Connection getLastConnection();
    public int getSelectedIndex();
    public boolean hasKey(String key);
    public DateTime getDate();
    public JourneyRequest getRequest();
    public String keyOf(Connection connection);
    public Sot getSot();
    public boolean isFull();
    public boolean isSelectionEnabled();
    public void setSortType(TalnolorDataTypes.ConnectionSortType sortType);
    public RequestResult getResult();
    public boolean isSorted();
}
