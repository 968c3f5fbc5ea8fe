/*
 * Start screen of the dial search. onAttach creates the shared SearchComponents and the
 * SearchResultViewModel that loads journeys, and onCreateView wires up the circle, adapter, drag
 * callback and observers. Every search goes through startRequest: from a drag between two dial
 * views, or from a click that pairs the current position with an item. startRequest builds a
 * departure request for now and hands it to the presenter with a DialRequestCallback. On a result
 * the callback binds the request and opens the overview screen; on a message it shows a toast and
 * puts the avatar back.
 */
package app.dial.screen;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.data.DateTime;
import app.data.LoadResult;
import app.connection.request.JourneyRequest;
import app.util2.ViewUtilsKt;
import app.kids.request.ConnectionContextHolder;
import app.kids.request.ConnectionLoader;
import app.kids.request.MapContextHolder;
import app.kids.request.SearchComponents;
import app.kids.request.SearchResultViewModel;
import app.kids.overview.KidsOverviewFragment;
import app.route.model.RalneVikViewModel;
import de.talnolor.app.MainConfig;
import app.tooltip.TooltipItem;
import app.tooltip.TooltipManager;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.ShowEmergencyMenuAction;
import de.talnolor.data.Location;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.planner.request.waehlscheibe.LoadingOverlay;
import de.talnolor.ui.draganddrop.DragAndDropLayout;
import de.talnolor.ui.view.CircularLayout;

import java.util.Iterator;

/**
 * Start screen with a circle of ralneVik items around the current position. Dragging one item
 * onto another, or clicking an item, starts a journey search.
 */
public class DialRequestFragment extends PageFragment {

	public SearchComponents dialViewModels;
	public SearchResultViewModel dialRequestPresenter;
	public View rootView;
	public LoadingOverlay loadingOverlay;
	public DragAndDropLayout dragLayoutHost;
	public DialAdapter dialAdapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// New view models are made on each attach and then passed to the edit screen, so both
		// screens share one item list and one avatar.
		dialViewModels = new SearchComponents(new MapContextHolder(getContext()), new ConnectionContextHolder(getContext()));
		dialRequestPresenter = new SearchResultViewModel(talnolorContext, talnolorContext.getNavigator(), dialViewModels);
		this.setTitle(getContext().getString(R.string.haf_title_dial_request));
		this.setMenuPending();

		backPressAction = this::cancelSearch;
		addAction(R.string.haf_action_dial_edit_favorites, R.drawable.haf_ic_edit_push, 0, this::openEditScreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.haf_screen_dial_request, container, false);
		loadingOverlay = rootView.findViewById(R.id.kids_overlay_waiting);
		loadingOverlay.setText(getContext().getString(R.string.haf_kids_searching_connection));
		dragLayoutHost = rootView.findViewById(R.id.calrotro_drag_and_drop_container);

		// Without the drag host in the layout, the circle is not set up and dialAdapter stays
		// null, a case that DialItemsObserver tolerates.
		if (dragLayoutHost != null) {
			dragLayoutHost.setDragAndDropEventListener(new DialDragDropCallback(this));
			int circleItemCount = MainConfig.INSTANCE.getInt("RALNEVIK_MAX_ITEM_COUNT", 5);

			CircularLayout dragLayout = rootView.findViewById(R.id.calrotro_selection_circle);
			dragLayout.setFixedChildCount(circleItemCount);
			dragLayout.setStartAngle((360.0f / circleItemCount) / 2.0f + 270);

			dialAdapter = new DialAdapter(getContext(), circleItemCount);

			// Click search can be switched off by config; the adapter then has no listener, and
			// taps do nothing.
			if (MainConfig.INSTANCE.getBoolean("CALROTRO_ENABLE_CLICKSEARCH", true)) {
				dialAdapter.listener = new DialRequestItemListener();
			}

			dragLayout.setAdapter(dialAdapter);
			dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DialLayoutListener(this, dragLayout, dragLayoutHost));
		}

		// These observers are tied to the fragment's lifecycle, not to its view's.
		dialViewModels.getDialRequestViewModel().contentHidden.observe(this, new DialVisibilityObserver(this));

		SearchComponents viewModels = dialViewModels;
		if (viewModels.ralneVikViewModel == null) {
			viewModels.ralneVikViewModel = new RalneVikViewModel();
		}
		viewModels.ralneVikViewModel.getItems().observe(this, new DialItemsObserver(this));
		dialViewModels.getAvatarViewModel().savedAvatar.observe(this, new DialAvatarObserver(this));

		return rootView;
	}

	/**
	 * Stops any running search before leaving the screen.
	 */
	private void cancelSearch() {
		dialRequestPresenter.cancelPending();
		getNavigator().navigate(null, null, 9);
	}

	private void openEditScreen() {
		getNavigator().navigate(new DialEditFragment(this, dialViewModels), this, 7);
	}

	@Override
	public void onResume() {
		super.onResume();
		DragAndDropLayout dragLayout = this.dragLayoutHost;
		CircularLayout dragLayoutHostLayout = rootView.findViewById(R.id.calrotro_selection_circle);

		// Registered again on every resume, when the dial is set up, so the avatar is placed anew
		// after returning from another screen.
		if (dragLayout != null) {
			dragLayoutHostLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DialLayoutListener(this, dragLayoutHostLayout, dragLayout));
		}
		TooltipManager mTooltipHelper = this.getTooltipHelper();
		if (mTooltipHelper != null) {
			MenuItemModel menuItem = new ShowEmergencyMenuAction(() -> this.getContext());
			String tooltipKey = menuItem.getTooltipKey();
			// The emergency action's tooltip is queued only when the action shows in the bar, has
			// a key, and no tooltip with that key is already queued; the loop scans the whole
			// queue to decide.
			if (menuItem.getShowAsActionIfRoom() && tooltipKey != null) {
				TooltipManager mTooltipHelper2 = this.getTooltipHelper();
				if (mTooltipHelper2 != null) {
					boolean alreadyShown = false;
					Iterator i = mTooltipHelper2.queue.iterator();

					while (true) {
						if (!i.hasNext()) {
							if (!alreadyShown) {
								int itemId = menuItem.getItemId();
								mTooltipHelper2.addTooltip(tooltipKey, TooltipItem.Scope.TARGETED, (View) null, itemId, (String) null, 0);
							}
							break;
						}
						TooltipItem item = (TooltipItem) i.next();
						if (tooltipKey.equals(item.key)) {
							alreadyShown = true;
						}
					}
				}
			}

			// The screen tooltip is added on each resume, and startRequest dismisses it by the
			// same key once a search begins.
			mTooltipHelper.addScreenTooltip(this.getString(R.string.haf_tooltip_dial_screen_key), 1);
		}
	}

	@Override
	public void markPaused() {
		isResumed = false;
	}

	public class DialRequestCallback implements ConnectionLoader.LoadCallback {
		@Override
		public void onResult(JourneyRequest request, boolean trackingAvailable) {
			DialRequestFragment fragment = DialRequestFragment.this;
			SearchResultViewModel presenter = fragment.dialRequestPresenter;
			// options is set first because bindRequest and the result screen read the request back
			// from the presenter.
			presenter.options = request;
			if (request == null) {
				throw new RuntimeException("setRequestParams() must be called before any action is performed");
			}
			presenter.lastConnection = null;
			// A loading state is posted before the load starts, so observers of routeResults see
			// loading first.
			presenter.routeResults.postValue(LoadResult.loading(null));
			presenter.dependencies.getConnectionViewModel().loadConnections(presenter.routeResults);
			presenter.dependencies.getDialRequestViewModel().bindRequest(presenter.options);
			KidsOverviewFragment resultScreen = new KidsOverviewFragment(fragment, presenter.dependencies, presenter);
			presenter.viewNavigation.navigate(resultScreen, fragment, 7);
			presenter.restartSearch();
		}

		@Override
		public void onMessage(JourneyRequest request, String message) {
			if (DialRequestFragment.this.isVisible() && !TextUtils.isEmpty(message)) {
				// The toast appears only while the fragment is visible and the message is
				// non-empty, while the avatar reset below runs in every case.
				ViewUtilsKt.showToastOnUiThread(getContext(), message, Toast.LENGTH_LONG);
			}

			// Resetting the avatar changes views, so it is posted to the main thread.
			AppUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					dragLayoutHost.resetAvatarPosition();
				}
			});
		}

	}

	public class DialRequestItemListener implements DialAdapter.DialItemListener {
		@Override
		public void onItemClicked(RalneVikItem item) {
			if (item != null) {
				// Click search always starts from the current position and goes to the clicked
				// item's location.
				startRequest(DialRequestFragment.this, AppUtils.getCurrentLocation(getContext()), item.getLocation());
			}
		}

		@Override
		public void onCenterClicked() {
		}
	}

	public static void startRequest(DialRequestFragment fragment, Location fromLocation, Location toLocation) {
		TooltipManager tooltipHelper = fragment.getTooltipHelper();
		if (tooltipHelper != null) {
			tooltipHelper.dismissByKey(fragment.getString(R.string.haf_tooltip_dial_screen_key));
		}
		ConnectionLoader loader = fragment.dialRequestPresenter;
		DialRequestCallback callback = fragment.new DialRequestCallback();
		// Departure with a null time makes this a request to leave now, which bindRequest shows
		// with the "now" text.
		JourneyRequest request = new JourneyRequest(null, null, null);
		request.departure = true;
		request.startLocation = fromLocation;
		request.target = toLocation;
		request.setRequestTime((DateTime) null, false);
		// Hands the request to the presenter acting as ConnectionLoader, with a fresh
		// DialRequestCallback for this search.
		loader.request(fragment, request, false, callback);
	}

}
