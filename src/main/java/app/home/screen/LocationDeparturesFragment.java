/*
 * One page of a nearby-departures pager for a single location. It shows a location header with
 * distance, a short departure list, and loading or error states, and starts a departure search
 * when its view is first created. Search results are posted to the main thread, stored in the
 * adapter and run through applyFilter, which picks list or message through showMessage and
 * ResultVisibilityUpdater. Tapping the page or a row opens the full departure table.
 * measureHeaderHeight estimates a page's height from sample data without creating a fragment.
 */
package app.home.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.hci.HciUtils;
import app.config.MainScreenHost;
import app.config.NavigationController;
import app.config.AppConfig;
import app.connection.summary.FavoriteLocationItem;
import app.data.StationBoardResult;
import app.data.DateTime;
import app.favorite.StoreRegistry;
import app.location2.service.DefaultLocationService;
import home.modules.HomeModule.ModuleCallback;
import app.home.modules.NearbyDeparturesAdapter;
import app.location2.LocationFix;
import app.location2.LocationProvider.FixCallback;
import app.request.LocationResolver;
import app.request.RequestParams;
import app.request.RequestResult;
import app.request.ResolveStatus;
import app.search.online.SearchHandlerBase;
import app.search.online.SearchResultListener;
import app.search.online.WellaLinRequest;
import app.search.online.StationInputHandler;
import app.search.online.WellaLinService;
import app.stationtable.LocationOverviewFragment;
import app.stub.StubRegistry;
import app.util.ErrorMessages;
import app.util2.AppUtils;
import app.util2.FragmentRegistry;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.view.LocationView;

public class LocationDeparturesFragment extends Fragment {
	
	public ViewGroup pageView;
	
	public LocationView header;
	public View loadingView;
	public TextView errorText;


	public ListView productList;
	public NearbyDeparturesAdapter adapter;
	public FrameLayout noListLayout;
	public MainScreenHost host;
	public FavoriteLocationItem viewModel;
	public Location location;

	public ModuleCallback callback;
	
	/**
	 * Feature flags are read once, when the class loads. listCount defaults to 2 and controls both
	 * the adapter's row limit and the row count in the height estimate.
	 */
	public static boolean countdownEnabled = AppConfig.features.getBoolean("HOME_MODUL_NEARBY_DEPARTURES_COUNTDOWN_DEPARTURES", false); 
	public static int listCount = AppConfig.features.getInt("HOME_MODUL_NEARBY_DEPARTURES_LIST_COUNT", 2);
	

	public LocationDeparturesFragment(MainScreenHost host, Location location, ModuleCallback callback) {
		this.host = host;
		this.location = location;
		this.callback = callback;
		// The adapter is built from the host's context because the constructor runs before the
		// fragment is attached.
		adapter = new NearbyDeparturesAdapter(host.getContext(), countdownEnabled);
		adapter.setMaxCount(listCount);
		FragmentRegistry.getInstance().register(this);
	}
	
	/**
	 * The estimate adds the header's natural height, one divider dimension, listCount rows sized
	 * like sample row 0, and listCount - 1 list dividers. Example: header 120, divider 1, row 60,
	 * list divider 1 and listCount 2 give 120 + 1 + 120 + 1 = 242. Rows are counted only when the
	 * sample data yields at least one item. The float divider is truncated by the compound
	 * assignment.
	 */
	public static int measureHeaderHeight(Context context) {
		// inflate view
		LinearLayout pageView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.haf_fragment_location_departures_page, null);

		LocationView header = (LocationView) pageView.findViewById(R.id.location_head);
		int sum = (header != null) ? measureViewHeight(header) : 0;
		// add divider height
		sum += context.getResources().getDimension(R.dimen.haf_divider_height_normal);
		
		// select list view
		ListView productList = (ListView) pageView.findViewById(R.id.list_location_products);
		if (productList != null) {
			productList.setVisibility(View.VISIBLE);
			
			// create adapter
			NearbyDeparturesAdapter adapter = new NearbyDeparturesAdapter(context, countdownEnabled);
			adapter.setJourneys(StubRegistry.sampleData);
			productList.setAdapter(adapter);
			
			// measure adapter items
			if (adapter.getCount() > 0) {
				View testView = adapter.getView(0, null, productList);
				sum += listCount * measureViewHeight(testView);
				sum += (listCount - 1) * productList.getDividerHeight();
			}
		}

		
		return sum;
	}
	
	
	private static int measureViewHeight(View view) {
		// UNSPECIFIED for both dimensions makes the view report its natural size, with no parent
		// constraint.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// pageView is kept across view recreation, so inflation, header setup and the search
		// happen once per fragment instance; later calls return the same view.
		if (pageView == null) {
			pageView = (ViewGroup) inflater.inflate(R.layout.haf_fragment_location_departures_page, container, false);
			
			if (pageView != null) {
				pageView.setOnClickListener(new ContainerClickListener());
			}

			
			// set location head
			header = (LocationView) pageView.findViewById(R.id.location_head);
			if (header != null) {
				viewModel = new FavoriteLocationItem(getContext(), location);
				viewModel.hotspotClick = callback;
				header.setViewModel(viewModel);
				
				// wrapCallback(...).run() requests a location fix. Each fix refreshes the header's
				// distance; a null fix clears the stored point.
				DefaultLocationService.getLocationProvider(getContext()).wrapCallback(new FixCallback() {
					@Override
					public void onFix(LocationFix fix) {
						viewModel.geoPoint = (fix == null) ? null : fix.getPoint();
						if (header != null) {
							header.updateDistanceDisplay();
						}
					}
				}).run();
			}
			
			productList = (ListView) pageView.findViewById(R.id.list_location_products);
			if (productList != null) {
				productList.setAdapter(adapter);
				productList.setOnItemClickListener(new DepartureItemClickListener());
			}
			
			noListLayout = (FrameLayout) pageView.findViewById(R.id.layout_no_list);
			if (noListLayout != null) {
				// The empty layout and loading view start visible; ResultVisibilityUpdater hides
				// them once a result or error arrives.
				noListLayout.setVisibility(View.VISIBLE);
			}
			
			loadingView = pageView.findViewById(R.id.list_empty_loading);
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}
			
			errorText = (TextView) pageView.findViewById(R.id.text_stationtable_error);
			
			// start search
			WellaLinRequest request = new WellaLinRequest(location, new DateTime(), true);
			SearchHandlerBase searchHandler = new WellaLinService(host.getContext(), request);
			SearchStateListener listener = new SearchStateListener();
			// The listener is added under the handler's monitor and before restartSearch, so no
			// result can be reported before it is registered.
			synchronized (searchHandler) {
				searchHandler.listeners.add(listener);
			}
			searchHandler.restartSearch();
		}
		
		return pageView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Posted to the main thread because search callbacks may arrive on other threads.
	 */
	public static void showMessage(LocationDeparturesFragment fragment, boolean hasResult, CharSequence message) {
		AppUtils.runOnMainThread(new ResultVisibilityUpdater(fragment, hasResult, message));
	}
	
	/**
	 * The filter is stored and visible indices are recomputed on the main thread. If no row passes
	 * the filter, the page shows the no-match hint. Otherwise the list is shown, with an empty
	 * message.
	 */
	public synchronized void applyFilter(final int filterStates) {
		AppUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				boolean hasResult;
				// The filter change, index update and count are done under the adapter's lock, so
				// hasResult matches the indices just computed.
				synchronized (adapter) {
					adapter.productFilter = filterStates;
					adapter.updateVisibleIndices();
					adapter.notifyDataSetChanged();
					hasResult = adapter.visibleIndices.size() > 0;
				}

				
				if (hasResult) {
					showMessage(LocationDeparturesFragment.this, true, "");
				}
				else {
					showMessage(LocationDeparturesFragment.this, false, host.getContext().getResources().getString(R.string.haf_hint_stationlist_no_result_matching_filter));
				}
			}
		});
	}

	public class SearchStateListener implements SearchResultListener {
		
		@Override
		public void onResultsChanged(StationBoardResult data) {
			
		}

		@Override
		public void onResultsFound(final StationBoardResult data) {
			AppUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					adapter.setJourneys(data);
					// Reapplying the current filter to the new data also updates the list or
					// message visibility.
					applyFilter(adapter.productFilter);
				}
			});
		}

		@Override
		public void onError2(RequestResult error) {
			// Errors replace the list with a message built from the request result.
			showMessage(LocationDeparturesFragment.this, false, ErrorMessages.getErrorText(host.getContext(), error));
		}

		@Override
		public void onData(byte[] data) {
			return;
		}

		@Override
		public void onComplete() {
			return;
		}

		@Override
		public void onCancel() {
			// A cancelled search shows the cancelled text in place of the list.
			showMessage(LocationDeparturesFragment.this, false, host.getContext().getString(R.string.haf_search_cancelled));
		}

	}	
	
	/**
	 * When cancelCurrent is true and the location type is not 102, the location is first added to
	 * the location store. The departure request for the current time is then resolved on a new
	 * thread by StationInputHandler, which reports to JourneyRequestCallback.
	 */
	public static void loadDepartures(LocationDeparturesFragment sender, boolean cancelCurrent) {
		// store location
		if (cancelCurrent && (sender.location.getType() != 102)) {
			StoreRegistry.getLocationStore().add(sender.location);
		}
		
		// request departures
		WellaLinRequest request = new WellaLinRequest(sender.location, new DateTime(), true);
		// requireContext throws if the fragment is not attached when the page is tapped.
		JourneyRequestCallback callback = new JourneyRequestCallback(sender.requireContext(), sender.host.getNavigation());
		StationInputHandler handler = new StationInputHandler(sender.getActivity(), sender.host.getNavigation(), sender.host.getSearchHost(), request, callback, sender.host.getNavigation().getRootScreen(true), null);
		(new Thread(handler)).start();
	}

	public class DepartureItemClickListener implements AdapterView.OnItemClickListener {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The module callback is notified before the departure lookup starts.
			if (callback != null) {
				callback.onAction();
			}
			
			loadDepartures(LocationDeparturesFragment.this, true);
		}
	}

	public class ContainerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (callback != null) {
				callback.onAction();
			}

			loadDepartures(LocationDeparturesFragment.this, true);
		}
	}
	

	public static class JourneyRequestCallback implements LocationResolver.ResolveCallback {
		
		public final NavigationController provider;
		public final Context context;

		public JourneyRequestCallback(Context context, NavigationController provider) {
			this.context = context;
			this.provider = provider;
		}

		/**
		 * The cast assumes a successful resolve always delivers a WellaLinRequest. The resulting
		 * overview fragment is opened from the root screen.
		 */
		@Override
		public void onResolved(RequestParams params) {
			// resolve succeeded, open the departure table
	        LocationOverviewFragment fragment = HciUtils.createInfoScreen(context, provider.getRootScreen(true), null, (WellaLinRequest) params, false);
	        provider.navigate(fragment, provider.getRootScreen(true), 7);
		}

		@Override
		public void onResolveFailed(RequestParams params, ResolveStatus status, Location location) {
			String text = ErrorMessages.getValidationMessage(context, status, null);
			// A cancelled resolve and an empty validation message both stay silent; any other
			// failure shows a short toast.
			if (status != ResolveStatus.CANCELED && !TextUtils.isEmpty(text)) {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		}

	}
}
