/*
 * Lists every row of the channels table as a toggle and marks it selected when its title is in the
 * subscription's alternatives. Saving, after the user agreement, writes the selected titles back
 * into channelSettings, runs a BatchSyncTask behind a progress dialog, and navigates to the given
 * screen on success. When AppConfig requires a channel selection, a MediatorLiveData over all item
 * states keeps the save button enabled only while some channel is selected.
 */
package app.push.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hci.HciUtils;
import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.push.abo.BatchSyncTask;
import app.push.abo.PushSyncCallback;
import app.ui.listener.DividerDecoration;
import app.push.channel.PushItemState;
import app.push.subscription.ui.RegionChannelBinder;
import app.core.util.AppUtils;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

public class RegionPushFragment extends LiveDataBinder {
	public Context context;
	public SubscriptionDetails channelSettings;
	public RegionChannelBinder adapter;
	/**
	 * The same list is handed to RegionChannelBinder, and ChannelSelectionLiveData observes it.
	 */
	public List<PushItemState> channelItems;
	public PageFragment screen;
	/**
	 * Stays null unless AppConfig requires a channel selection; when it is set, it enables the
	 * save button.
	 */
	public LiveData<Boolean> anyChannelSelected;

	/**
	 * Cached, so that layout inflation and wiring happen only on the first onCreateView of this
	 * instance.
	 */
	public ViewGroup rootView;

	public RegionPushFragment(MainScreenHost parent, PageFragment pageFragment, SubscriptionDetails connectionObj) {
		super(parent);
		this.context = parent.getContext();
		channelSettings = connectionObj;
		screen = pageFragment;

		setTitle(context.getString(R.string.haf_title_push_region_channels));
		setMenuPending();
		setBackActionToChild(pageFragment);

		// Runs in the constructor so that channelItems, adapter and anyChannelSelected exist
		// before onCreateView binds them.
		loadChannels();
	}

	public void loadChannels() {

		List<AboData> channels = null;

		// The query runs while holding the AppSupport class monitor.
		synchronized (AppSupport.class) {
			channels = AppSupport
					.queryChannels(context, "SELECT * FROM channels;");
		}

		List<PushItemState> data = new ArrayList<PushItemState>();

		for (AboData channel : channels) {
			// A channel with an empty type list counts as regional, as does one whose types
			// include STATISTICS_REGION; for example, types [] or [STATISTICS_REGION, X] give true
			// and [X] gives false.
			boolean isRegion = (channel.getTypeList().size() == 0) ||
					channel.getTypeList().contains(AboData.AboNotificationType.STATISTICS_REGION);
			// Selection is matched by channel title against the saved alternatives, not by name.
			boolean activeChannel = channelSettings.getAlternatives().contains(channel.getTitle());
			data.add(new PushItemState(channel.getName(), channel.getTitle(), activeChannel, isRegion));
		}

		channelItems = data;
		adapter = new RegionChannelBinder(data, this);

		if (AppConfig.instance.requiresChannelSelection()) {
			// Must be created after channelItems is assigned, because its constructor iterates
			// that list.
			anyChannelSelected = new ChannelSelectionLiveData();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_region_push_settings, container, false);

			Button saveButton = rootView.findViewById(R.id.push_channels_save);
			if (saveButton != null) {
				saveButton.setOnClickListener(new SaveChannelsClickListener());
				// Without the selection LiveData, the save button is never tied to the selection
				// state.
				if (anyChannelSelected != null) {
					AppUtils.bindEnabled(saveButton, this, anyChannelSelected);
				}
			}

			RecyclerView recyclerView = rootView.findViewById(R.id.push_recyclerview_channels);
			if (recyclerView != null) {
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
				linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				recyclerView.setLayoutManager(linearLayoutManager);
				recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.haf_divider_indent_big));
				recyclerView.setAdapter(adapter);
			}
		}
		return rootView;
	}

	/**
	 * Subscribes to each item's active LiveData and recomputes the combined value whenever any of
	 * them changes.
	 */
	public class ChannelSelectionLiveData extends MediatorLiveData<Boolean> {
		public ChannelSelectionLiveData() {
			for (PushItemState channelItem : channelItems) {
				addSource(channelItem.getActiveLiveData(), aBoolean -> applyChannelState(channelItem, aBoolean));
			}
		}

		// true as soon as any channel is selected
		private void applyChannelState(@NonNull PushItemState item, @Nullable Boolean activeState) {
			// Starts from the changed item's value and scans from index 0 only while that value is
			// null or false, stopping at the first true. For example, states [false, true, false]
			// give true after two reads. If none is true, the last item's value is emitted, which
			// may be null.
			for (int i = 0; (activeState == null || !activeState) && i < channelItems.size(); i++) {
				activeState = channelItems.get(i).activeLiveData.getValue();
			}
			setValue(activeState);
		}
	}

	public class SaveChannelsClickListener implements View.OnClickListener {

		private void showPushError() {
			Toast.makeText(context, R.string.haf_error_push, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onClick(View view) {
			// saveChannels runs only through the agreement callback.
			HciUtils.showUserAgreement(requireContext(), this::saveChannels);
		}

		public final void saveChannels() {
			List<PushItemState> selectedChannels = adapter.states;
			List<String> channelNames = new ArrayList<>();
			for (PushItemState item : selectedChannels) {
				// Both the LiveData value and the item's active field must be true for a channel
				// to be saved.
				if (Boolean.TRUE.equals(item.activeLiveData.getValue()) && item.active) {
					channelNames.add(item.subtitle);
				}
			}

			// channelSettings holds the new list before the sync starts, so it keeps the list even
			// if the sync fails.
			channelSettings.setAlternatives(channelNames);

			try {
				HttpRequest callbackWorker = new HttpRequest(context);

				BatchSyncTask syncTask = new BatchSyncTask(context, callbackWorker);

				ProgressDialog dialog = new ProgressDialog(getContext());
				// Cancelling the dialog cancels the HTTP request the sync task was built with.
				dialog.setOnCancelListener(dialog1 -> callbackWorker.cancel());
				syncTask.start(channelSettings, new PushSyncCallback() {
					private void showProgress(ProgressDialog progressDialog) {
						progressDialog.setMessage(requireContext().getString(R.string.haf_pushdialog_set_connection_alert));
						progressDialog.show();
					}

					private void showErrorToast() {
						Toast.makeText(context, R.string.haf_error_push, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onStart() {
						app.core.concurrent.AppUtils.runOnMainThread(() -> showProgress(dialog));
					}

					@Override
					public void onError(CharSequence cause) {
						dialog.dismiss();
						app.core.concurrent.AppUtils.runOnMainThread(this::showErrorToast);
					}

					@Override
					public void onSuccess() {
						dialog.dismiss();
						// On success it navigates to the screen passed to the constructor, with
						// null as the second argument.
						app.core.concurrent.AppUtils.runOnMainThread(() -> getNavigator().navigate(screen, null, 9));
					}
				});
			} catch (Exception ex) {
				// Any exception thrown while setting up or starting the sync shows the same push
				// error toast as a failed sync.
				app.core.concurrent.AppUtils.runOnMainThread(this::showPushError);
			}
		}
	}
}
