/*
 * Push center page hosting up to two tabs, subscriptions and message history, chosen and ordered
 * by the PUSH_CENTER_TABS config array. initTabs builds the tab fragments in the constructor,
 * before any view exists. onCreateView hands them to the TabHostView and starts a first,
 * non-forced channel load. Refreshes from a swipe or from the optional menu action call
 * ChannelLoader.loadChannels(true). setLoading keeps the menu item and both tabs' refresh
 * indicators in step. Toasts and tab refreshes are posted to a main-looper handler.
 */
package app.push.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.MenuItemModel;
import app.binding.PageFragment;
import app.config.AppConfig;
import de.talnolor.app.MainConfig;
import app.config.MainScreenHost;
import app.push.channel.ChannelLoader;
import app.ui.TabDefinition;
import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.TabHostView;

import java.util.ArrayList;
import java.util.List;

public class PushCenterFragment extends PageFragment implements ChannelLoader.ChannelLoaderListener {
	public TabHostView tabHost;
	public List<TabDefinition> tabDefinitions;
	/**
	 * Initialized after the super constructor and before initTabs runs, with this page as its
	 * listener.
	 */
	public ChannelLoader pushController = new ChannelLoader(getContext(), this);
	public HistoryFragment messagesScreen;
	public SubscriptionsFragment subscriptionsScreen;
	public Handler handler = new Handler(Looper.getMainLooper());
	public MenuItemModel refreshItem;

	public PushCenterFragment(@NonNull MainScreenHost controller, @NonNull PageFragment parent) {
		super(controller);

		// Must run before onCreateView, which hands tabDefinitions to the tab host.
		initTabs();
		parentPage = null;
		setMenuPending();

		// The refresh menu item exists only when button refresh is configured. Otherwise
		// refreshItem stays null and setLoading skips it.
		if (AppConfig.getInstance2().usesButtonRefresh()) {
			refreshItem = addMenuAction(new RefreshMenuAction(0, this::onRefresh2));
		}
		if (MainConfig.currentInstance.isPushChannelManagementEnabled()) {
			addAction(R.string.haf_push_manage_region_channels, 5, this::openChannelSettings)
				.setShowAsActionIfRoom(false);
		}
	}

	/**
	 * Passed to the tab fragments so they can ask which tab is currently showing.
	 */
	private String currentTabTag() {
		return tabHost.getCurrentTabTag();
	}

	private String currentTag() {
		return tabHost.getCurrentTabTag();
	}

	private void refreshCurrentTab() {
		// Clears all loading indicators before the visible tab reloads.
		setLoading(false);
		// Before onCreateView the tab host is null and nothing happens. A tag other than the two
		// known ones is ignored.
		if (tabHost != null && tabHost.getCurrentTabTag() != null) {
			switch (tabHost.getCurrentTabTag()) {
				case "MESSAGES":
					messagesScreen.viewModel.refresh(false);
					break;
				case "SUBSCRIPTIONS":
					subscriptionsScreen.refreshSubscriptions();
					break;
			}
		}
	}

	private void startLoading() {
		setLoading(true);
	}

	private void showToast(CharSequence message) {
		// Ends the loading state first, so showing a message also re-enables the refresh action.
		setLoading(false);
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	private void onTabChanged(String newTabTag) {
		switch (newTabTag) {
			case "MESSAGES":
				messagesScreen.setHistoryVisible(true);
				break;
			// Tracks the screen, forces a reload of the subscriptions and hides the history, if
			// the history tab exists.
			case "SUBSCRIPTIONS":
				Webbug.trackScreen(subscriptionsScreen.requireActivity(), "pushcenter-main");
				subscriptionsScreen.viewModel.reload(true);
				if (messagesScreen != null) {
					messagesScreen.setHistoryVisible(false);
				}
				break;
			default:
				// Nothing to do
		}
	}

	/**
	 * Tab einrichten / initialisieren
	 */
	public final void initTabs() {
		// One listener is shared by both tabs, so a swipe in either forces a channel reload.
		RefreshListener refreshListener = new RefreshListener();

		tabDefinitions = new ArrayList<>();
		// Tabs follow the array order and unknown entries are skipped. For example, MESSAGES then
		// SUBSCRIPTIONS puts history first. A repeated entry replaces the stored fragment but adds
		// a second tab definition.
		String[] tabs = AppConfig.instance.getStringArray("PUSH_CENTER_TABS", "");

		for (String tab : tabs) {
			switch (tab) {
				case "SUBSCRIPTIONS":
					subscriptionsScreen = new SubscriptionsFragment(
						talnolorContext,
						PushCenterFragment.this,
						refreshListener,
						this::currentTabTag
					);
					tabDefinitions.add(new TabDefinition("SUBSCRIPTIONS", R.string.haf_title_push_subscriptions_screen, 0, subscriptionsScreen));
					break;
				case "MESSAGES":
					messagesScreen = new HistoryFragment(
						talnolorContext,
						PushCenterFragment.this,
						refreshListener,
						this::currentTag
					);
					tabDefinitions.add(new TabDefinition("MESSAGES", R.string.haf_title_push_messages_screen, 0, messagesScreen));
					break;
			}
		}
	}

	public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh() {
			// Unlike onRefresh2, this does not set the loading state itself.
			pushController.loadChannels(true);
		}
	}

	public final void onRefresh2() {
		setLoading(true);
		pushController.loadChannels(true);
	}

	/**
	 * Posted so the tab fragments are touched on the UI thread.
	 */
	public void refreshTabs() {
		handler.post(this::refreshCurrentTab);
	}

	public void stopLoading() {
		handler.post(this::startLoading);
	}

	public final void openChannelSettings() {
		ChannelEditFragment screen = new ChannelEditFragment(talnolorContext, this);
		getNavigator().navigate(screen, this, 7);
	}

	/**
	 * Each part is null-checked because the menu item and either tab may be absent, depending on
	 * configuration.
	 */
	public final void setLoading(boolean isLoading) {
		if (refreshItem != null) {
			refreshItem.setEnabled(!isLoading);
		}
		if (subscriptionsScreen != null) {
			subscriptionsScreen.setRefreshing(isLoading);
		}
		if (messagesScreen != null) {
			messagesScreen.postRefreshing(isLoading);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.haf_screen_push_center_main, container, false);

		tabHost = view.findViewById(R.id.tab_host_view_push_center);
		tabHost.setup(TabHostView.TabType.TEXT, getChildFragmentManager());
		tabHost.setTabDefinitions(tabDefinitions);
		tabHost.setOnTabChangeListener(this::onTabChanged);

		// Passes false, so the first load is not forced, unlike the refresh paths.
		pushController.loadChannels(false);

		return view;
	}

	@Override
	public void markResumed() {
		super.markResumed();
		Webbug.trackScreen(getActivity(), "push-center-main");
	}

	public void showMessage(final CharSequence message) {
		handler.post(() -> showToast(message));
	}
}
