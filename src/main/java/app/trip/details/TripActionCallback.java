/*
 * Callback that receives a Connection as the result of a trip action.
 */
package app.trip.details;

import app.data.Connection;

public interface TripActionCallback{
    void onResult(Connection con);
}
