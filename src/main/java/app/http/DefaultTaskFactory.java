/*
 * Picks the background AsyncTask for a request from the runtime types of the connection, the
 * target and the trip, and returns null when no combination matches. Tasks get the Context held by
 * this factory, and callers usually reach it through the lazily created shared instance.
 */
package app.http;

import android.content.Context;
import android.os.AsyncTask;

import app.data.Connectable;
import app.data.Connection;
import app.data.TrainPart;
import app.data.Trip;
import app.journey.HciConnection;
import app.journey.HciJourney;
import app.listener2.RequestListener2;
import app.plan.offline.OfflineJourney;
import app.connection.raw.BinaryPlanReader;
import app.connection.raw.Departure;
import app.connection.raw.RawConnection;
import app.gis.map.GisMapLoadTask;
import app.gis.map.RouteGuidanceTask;
import app.hci.request.HciRequestTask;
import app.hci.request.RequestTask;

public class DefaultTaskFactory extends TaskFactory {

	public static DefaultTaskFactory instance;

	/**
	 * The context from the first call is kept for the life of the shared instance, and later
	 * arguments are ignored.
	 */
	public static DefaultTaskFactory getInstance(Context context) {
		if (instance == null) {
			instance = new DefaultTaskFactory(context);
		}
		return instance;
	}

	public Context context;

	public DefaultTaskFactory(Context context) {
		this.context = context;
	}

	@Override
	public AsyncTask<Void, Void, Boolean> createTask(BinaryPlanReader binaryPlanStore, Connection connection, int i, Connectable connectable, RequestListener2 requestListener2) {
		// HciConnection is checked first, so binaryPlanStore may be null in that case; a
		// RawConnection needs a non-null store plus a TrainPart or Trip target.
		if (connection instanceof HciConnection) {
			return new RequestTask(context, connection, i, connectable, requestListener2);
		} else if (connection instanceof RawConnection && binaryPlanStore != null && connectable instanceof TrainPart) {
			return new GisMapLoadTask(context, binaryPlanStore, connection, i, connectable, requestListener2);
		} else if (connection instanceof RawConnection && binaryPlanStore != null && connectable instanceof Trip) {
			return new RouteGuidanceTask(context, connection, i, connectable, requestListener2);
		}
		// Callers must handle null, for example a RawConnection with a null binaryPlanStore or a
		// target that is neither TrainPart nor Trip.
		return null;
	}

	@Override
	public AsyncTask<Void, Void, Boolean> createTask(boolean isStartStop, Trip trip, RequestListener2 requestListener2) {
		// isStartStop is not consulted; only these three trip types get a task, and every other
		// trip yields null.
		if(trip instanceof HciJourney || trip instanceof Departure|| trip instanceof OfflineJourney){
			return new HciRequestTask(context, trip, requestListener2);
		}
		return null;
	}
	
}
