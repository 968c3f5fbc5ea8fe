/*
 * Builds connections from a download kept in StoreHolder's store for the JourneyRequest, not from
 * a live search. The constructor and createResult look up that DownloadResult and cache it in
 * searchResult. search reports P2W_FAILED at once if no stored result exists. Otherwise it queues
 * CreateConnectionTask, which parses the stored bytes into a RemoteConnection and makes it the
 * target. Scrolling queues ReloadTask, which scrolls that same RemoteConnection in place and then
 * notifies a ScrollEvent.
 */
package app.connection.request;

import android.content.Context;
import android.util.Log;

import app.connection.raw.BinaryPlanReader;
import app.connection.raw.RemoteConnection;
import app.data.Candidate;
import app.data.Connection;
import app.data.DateTime;
import app.favorite.ResultEntry;
import app.favorite.StoreHolder;
import app.hci.HciUtils;
import app.request.AsyncRequest;
import app.request.RequestManager;
import app.request.RequestParams;
import app.request.RequestResult;
import app.search.p2w.DownloadResult;
import app.util2.IconKeyProvider;

public class TalnolorConnectionService extends SearchEventSource {
	public final JourneyRequest searchRequest;
    /**
     * Stays null until loadSearchResult finds a stored entry. Once set, it is never looked up
     * again.
     */
    public DownloadResult searchResult;

    /**
     * Handed to every RemoteConnection that CreateConnectionTask builds.
     */
    public final IconKeyProvider dataSource;

	public TalnolorConnectionService(Context context, JourneyRequest request) {
		this.dataSource = new IconKeyProvider(context);
        this.searchRequest = request;
        // The lookup runs right away. createResult repeats it only while searchResult is still
        // null.
        loadSearchResult();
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
    public RequestResult createResult() {
        // check if result is available
	    loadSearchResult();
        
	    // A null searchResult is the only error case here, so createResult alone decides whether
	    // search proceeds.
	    RequestResult.ErrorCode errorCode = (searchResult != null) ?
                RequestResult.ErrorCode.NONE : RequestResult.ErrorCode.REQUEST_SEARCHMODE_IMPOSSIBLE;

        return new RequestResult(errorCode, null, null);
    }
	
	@Override
	public void refresh() {
		HciUtils.kernelUnavailable();
	}

	@Override
	public void scrollDown() {
		if (target == null) {
			return;
		}
		getExecutor().execute(new ReloadTask(true));
	}

	@Override
	public void scrollUp() {
		if (target == null) {
			return;
		}
		getExecutor().execute(new ReloadTask(false));
	}

	@Override
	public void search() {
	    // When nothing is stored, a fresh SEARCH event reports P2W_FAILED, not the code from
	    // createResult, and no task is queued.
	    if (createResult().isError()) {
	        new SearchEvent(SearchEventListener.SearchEventType.SEARCH).onError2(
	        		new RequestResult(RequestResult.ErrorCode.P2W_FAILED, null, null));
	        return;
	    }
	    getExecutor().execute(new CreateConnectionTask());
	}

	@Override
	public void loadFirst() {
		throw new UnsupportedOperationException("Search first connection not implemented.");
	}

	@Override
	public void loadLast() {
		throw new UnsupportedOperationException("Search last connection not implemented.");
	}

    public final void loadSearchResult() {
        // Keeps the first found result; later calls return without touching the store.
        if (searchResult != null)
            return;
        ResultEntry<RequestParams> entry = null;
        if (searchRequest != null) {
            // The store is keyed by the JourneyRequest. With a null request nothing is looked up
            // and searchResult stays null.
            entry = StoreHolder.getStore().findResult(searchRequest);
        }
        // The entry's relation info is cast to DownloadResult. With no entry, searchResult stays
        // null and createResult reports an error.
        this.searchResult = (entry != null) ? (DownloadResult) entry.getRelationInfo() : null;
    }
	
	@Override
    public void executeSearchWith(Connection connection, DateTime calendar) {
		HciUtils.kernelUnavailable();
    }

	@Override
	public void executeSearchWithOptions(Connection connection, DateTime calendar, Candidate connectionsToInclude) {
		Log.e("NotYetImplemented", "refreshConnection(Connection, MyCalendar, DataView) not yet implemented for this ConnectionRequestService-implementation! Instead executing refreshConnection(Connection, MyCalendar).");
		executeSearchWith(connection, null);
	}

	@Override
	public void executeSearchAt(Connection connection, int firstIdx, boolean backward, int count) {
	    throw new UnsupportedOperationException("PartialSearch not implemented.");
	}
	
	/**
     * Task for loading more connections.
     */
    public class ReloadTask extends AsyncRequest {

    	public boolean forward;
    	public SearchEvent callback;

    	public ReloadTask(boolean forward) {
    		this.forward = forward;
    		this.callback = new ScrollEvent(forward);
    	}

		@Override
		public Object loadData() {
			// The cast requires target to be a RemoteConnection, as set by CreateConnectionTask.
			// scrollDown and scrollUp queue this task only while target is non-null.
			RemoteConnection src = (RemoteConnection) target;
			// Scrolls the existing object in place with a fixed second argument of 3, then returns
			// it to onResult.
			src.scroll(forward, 3);
			return src;
		}

		@Override
		public void onPreExecute() {
			callback.onEventStarted(callback.type);
		}

		@Override
		public void onResult(Object result) {
			RemoteConnection c = (RemoteConnection) result;
			// runSearch is called no matter what the scrolled connection now holds.
			callback.runSearch();
		}

	}
    
    public class CreateConnectionTask extends AsyncRequest {

        public SearchEvent callback;
        
        public CreateConnectionTask() {
            this.callback = new SearchEvent();
        }
        
        @Override
        public Object loadData() {
            // Requires searchResult to be non-null. search() ensures this by checking createResult
            // before queuing the task.
            BinaryPlanReader reader = new BinaryPlanReader(searchResult.data);
            // The reader's unavailable flag is cleared before the RemoteConnection reads from it.
            reader.unavailable = false;
            RemoteConnection c = new RemoteConnection(searchRequest, reader,
                    true, dataSource);
            // Copies the journey request's time into the connection's own request.
            c.request.setDateTime(searchRequest.requestTime);
            return c;
        }

        @Override
        public void onPreExecute() {
            callback.onEventStarted(callback.type);
        }
        
        @Override
        public void onResult(Object result) {
            // Setting target is what lets scrollDown and scrollUp queue ReloadTask later.
            target = (RemoteConnection)result;
            callback.runSearch();
        }
        
        @Override
        public void onError(Exception exception) {
            // Any exception during loading maps to P2W_FAILED, the same code search uses when
            // nothing is stored.
            callback.onError2(new RequestResult(RequestResult.ErrorCode.P2W_FAILED, null, null));
        }

    }
}
