/*
 * A connection with a time; the connection can be replaced, but the time cannot.
 */
package app.data;

public class TimedConnection {
    public Connection connection;
    public final long time;

    public TimedConnection(Connection connection, long time) {
        this.connection = connection;
        this.time = time;
    }
}
