package app.plan.offline;

import app.data.Connection;

/**
 * Stub Connection-object that does nothing.
 */
public abstract class EmptyOfflineSource implements Connection {
}
