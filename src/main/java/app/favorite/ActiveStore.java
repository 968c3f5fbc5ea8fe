package app.favorite;

/**
 * The connections that the user travels on; the one stored last is the active one.
 */
public class ActiveStore extends HistoryStore {
    public ActiveStore() {
        super(new ConnectionStorage("active_connections"));
    }
}
