/*
 * A fixed ConnectionList that holds a single connection together with the journey request it
 * belongs to. It reports a count of one and returns that connection for any index. Every other
 * query gives an empty or absent answer (null, false, -1 or 0), and sort requests are ignored.
 */
package app.push.abo;

import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.data.MessageInfo;
import app.data.Sot;
import app.request.RequestResult;
import app.connection.request.JourneyRequest;

import de.talnolor.data.TalnolorDataTypes;

public class NullConnectionSet implements ConnectionList {

	public final Connection connection;
	public final JourneyRequest filter;

	public NullConnectionSet(Connection connection, JourneyRequest filter) {
		this.connection = connection;
		this.filter = filter;
	}

	@Override public JourneyRequest getRequest() {
		return filter;
	}

	@Override public int getConnectionCount() {
		return 1;
	}

	@Override public boolean canScrollLater() {
		return false;
	}

	/**
	 * The index is ignored, so every position returns the same held connection.
	 */
	@Override public Connection getConnection(int index) {
		return connection;
	}

	/**
	 * Sorting has no effect, since the list's content is fixed.
	 */
	@Override public void setSortType(TalnolorDataTypes.ConnectionSortType type) { }

	@Override public DateTime getDate() {
		return null;
	}

	@Override public Sot getSot() {
		return null;
	}

	@Override public RequestResult getResult() {
		return null;
	}

	@Override public boolean canScrollEarlier() {
		return false;
	}

	@Override public String keyOf(Connection item) {
		return null;
	}

	@Override public Connection getLastConnection() {
		return null;
	}

	@Override public boolean hasKey(String conId) {
		return false;
	}

	@Override public Connection getFirstConnection() {
		return null;
	}

	@Override public boolean contains(Connection con) {
		return false;
	}

	@Override public boolean isSorted() {
		return false;
	}

	/**
	 * -1 means no connection is selected.
	 */
	@Override public int getSelectedIndex() {
		return -1;
	}

	@Override public boolean isFull() {
		return false;
	}

	@Override public boolean isSelectionEnabled() {
		return false;
	}

	@Override public int getMessageCount() {
		return 0;
	}

	@Override public MessageInfo getMessage(int index) {
		return null;
	}
}
