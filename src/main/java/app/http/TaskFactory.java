/*
 * Abstract factory for background AsyncTasks that take no parameters, report no progress and end
 * with a Boolean; one variant serves connection targets, the other trips.
 */
package app.http;

import android.os.AsyncTask;

import app.data.Connectable;
import app.data.Connection;
import app.data.Trip;
import app.listener2.RequestListener2;
import app.connection.raw.BinaryPlanReader;

public abstract class TaskFactory {

    public abstract AsyncTask<Void, Void, Boolean> createTask(BinaryPlanReader binaryPlanStore, Connection connection, int i, Connectable connectable, RequestListener2 requestListener2);

    public abstract AsyncTask<Void, Void, Boolean> createTask(boolean isStartStop, Trip trip, RequestListener2 requestListener2);

}
