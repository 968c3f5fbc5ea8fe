/*
 * Abstract offline Journey built on OfflinePlanBase; it adds no members.
 */
package app.plan.offline;

import app.data.Journey;

public abstract class OfflineJourney extends OfflinePlanBase implements Journey {
}
