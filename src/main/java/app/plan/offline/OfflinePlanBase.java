/*
 * Abstract root for offline plan parts; it declares no members.
 */
package app.plan.offline;

import app.data.ConnectionPart;

public abstract class OfflinePlanBase implements ConnectionPart {
}
