/*
 * Runs search and scroll requests as AsyncRequest tasks on a QueuedTaskExecutor that is created on
 * first use. createResult reports whether both ends of the JourneyRequest are stations.
 * SearchRequestTask clears target and fills in a missing request time before it loads.
 * ScrollRequestTask is only queued once target is set. Both tasks report to a SearchEvent callback
 * in the same way: onEventStarted before loading, onError2 when a non-null result arrives,
 * runSearch at finish if no result arrived, and onCancel when cancelled.
 */
package app.connection.request;

import android.content.Context;
import android.util.Log;

import app.data.Candidate;
import app.data.Connection;
import app.data.DateTime;
import app.hci.HciUtils;
import app.request.AsyncRequest;
import app.request.QueuedTaskExecutor;
import app.request.RequestManager;
import app.request.RequestResult;
import app.request.TaskExecutor;
import app.util2.IconKeyProvider;

import de.talnolor.data.Location;

public class ConnectionSearchService extends SearchEventSource {
	/** The JourneyRequest used to perform the search. */
	public JourneyRequest searchRequest;

	public final IconKeyProvider dataSource;

	public ConnectionSearchService(Context context, JourneyRequest request) {
		// Built once from the context passed to the constructor.
		this.dataSource = new IconKeyProvider(context);
		this.searchRequest = request;
	}
	
	/** Its refresh is not supported. */
	@Override
	public boolean isRefreshable() {
		return false;
	}

	@Override
	public void executeSearch(Connection connection) {
		HciUtils.kernelUnavailable();
	}

	@Override
	public TaskExecutor getExecutor() {
		// Creates the executor lazily in the inherited field, so later calls on this service reuse
		// the same instance.
		if (executor == null) {
			executor = new QueuedTaskExecutor();
		}
		return executor;
	}

	@Override
    public RequestResult createResult() {
	    // search mode needs locations of type 1 at both ends
	    boolean isSearchModeAvailable = searchRequest.startLocation != null
	            && searchRequest.startLocation.getType() == Location.TYP_STATION
	            && searchRequest.target != null
	            && searchRequest.target.getType() == Location.TYP_STATION;
	    
		// If both ends are non-null stations, the result is NONE. If either end is null or not
		// TYP_STATION, it is REQUEST_SEARCHMODE_IMPOSSIBLE. The two trailing arguments are always
		// null here.
		RequestResult result = new RequestResult(isSearchModeAvailable ? RequestResult.ErrorCode.NONE
		        : RequestResult.ErrorCode.REQUEST_SEARCHMODE_IMPOSSIBLE, null, null);
	    return result;
    }
	
	@Override
	public void refresh() {
		HciUtils.kernelUnavailable();
	}

	@Override
	public void scrollDown() {
		// Without a current result list there is nothing to scroll, so nothing is queued.
		if (target == null) {
			return;
		}
		// true moves forward; scrollUp passes false for the other direction.
		getExecutor().execute(new ScrollRequestTask(true));
	}

	@Override
	public void scrollUp() {
		if (target == null) {
			return;
		}
		getExecutor().execute(new ScrollRequestTask(false));
	}

	@Override
	public void search() {
		// Unlike scrolling, search is queued whether or not target is set; the task clears target
		// itself.
		getExecutor().execute(new SearchRequestTask());
	}

	@Override
	public void loadFirst() {
		throw new UnsupportedOperationException("Search first connection not implemented.");
	}

	@Override
	public void loadLast() {
		throw new UnsupportedOperationException("Search last connection not implemented.");
	}

	@Override
    public void executeSearchWith(Connection connection, DateTime calendar) {
		HciUtils.kernelUnavailable();
    }
	
	@Override
	public void executeSearchWithOptions(Connection connection, DateTime calendar, Candidate connectionsToInclude) {
		Log.e("NotYetImplemented", "refreshConnection(Connection, MyCalendar, DataView) not yet implemented for this ConnectionRequestService-implementation! Instead executing refreshConnection(Connection, MyCalendar).");
		// The calendar is replaced by null and connectionsToInclude is dropped.
		executeSearchWith(connection, null);
	}

	@Override
	public void executeSearchAt(Connection connection, int firstIdx, boolean backward, int count) {
	    throw new UnsupportedOperationException("PartialSearch not implemented.");
	}
	
	public class SearchRequestTask extends AsyncRequest {
		
		/**
		 * A default SearchEvent; its own type is what onPreExecute reports as started.
		 */
		public SearchEvent callback;
		/**
		 * Set by onResult and read by onFinished, which calls runSearch only while this is still
		 * false.
		 */
		public boolean resultReceived = false;
		
		public SearchRequestTask() {
			this.callback = new SearchEvent();
		}
		
		@Override
		public Object loadData() {
	        // clear current connection!
	        target = null;

	        // A missing requestTime is filled with a new DateTime before the search, so later code
	        // sees a non-null time.
	        if (searchRequest.requestTime == null) {
	            searchRequest.setRequestTime(new DateTime(), false);
	        }

			HciUtils.kernelUnavailable();
			
			// onResult treats a null value as no result.
			return null;
		}
		
		@Override
		public void onPreExecute() {
			callback.onEventStarted(callback.type);
		}
		
		@Override
		public void onResult(Object result) {
			RequestResult requestResult = (RequestResult)result;
			// A null result leaves resultReceived false, so onFinished falls back to runSearch.
			if (requestResult != null) {
				callback.onError2((RequestResult)result);
				resultReceived = true;
			}
		}
		
		@Override
		public void onCancelled() {
			callback.onCancel();
		}

		@Override
		public void onFinished() {
			// Exactly one of onError2 or runSearch reaches the callback for each run, unless only
			// onCancel fired.
			if (!resultReceived) {
				callback.runSearch();
			}
		}
	}
	
	/**
     * Task for loading more connections.
     */
    public class ScrollRequestTask extends AsyncRequest {
		/**
		 * The same flag is passed to the ScrollEvent, so listeners see the direction.
		 */
		public boolean forward;
		public SearchEvent callback;
		public boolean resultReceived = false;
		
		public ScrollRequestTask(boolean forward) {
			this.forward = forward;
			// ScrollEvent is stored in a SearchEvent field, so the callbacks below are shared with
			// SearchRequestTask.
			this.callback = new ScrollEvent(forward);
		}
		
		@Override
		public Object loadData() {
			HciUtils.kernelUnavailable();
			return null;
		}
		
		@Override
		public void onPreExecute() {
			callback.onEventStarted(callback.type);
		}
		
		@Override
		public void onResult(Object result) {
			RequestResult requestResult = (RequestResult)result;
			if (requestResult != null) {
				callback.onError2(requestResult);
				resultReceived = true;
			}
		}
		
		@Override
		public void onCancelled() {
			callback.onCancel();
		}

		@Override
		public void onFinished() {
			// This follows the same rule as SearchRequestTask.onFinished: runSearch only when
			// onResult got no non-null result.
			if (!resultReceived) {
				callback.runSearch();
			}
		}
    }
}
