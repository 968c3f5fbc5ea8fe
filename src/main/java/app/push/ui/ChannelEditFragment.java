/*
 * Screen for renaming the user's own push channel while listing the other registered channels. The
 * constructor already loads data, so the adapter exists before onCreateView attaches it.
 * loadChannels reads every row of the channels table under the AppSupport class lock, loads the
 * own channel for the current user id and builds the adapter from all other channels. Saving goes
 * through SaveOwnChannelListener: after the user agreement it updates the channel off the main
 * thread, stores the result, then hides the keyboard and navigates to parentScreen on the main
 * thread.
 */
package app.push.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.data.AboData;
import app.hci.HciUtils;
import app.hci.request.AppSupport;
import app.push.channel.ChannelEntry;
import app.push.subscription.ui.PushChannelAdapter;
import app.ui.listener.DividerDecoration;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;
import de.talnolor.android.R;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class ChannelEditFragment extends PageFragment {

	public ViewGroup rootView;
	public RecyclerView channelList;
	public Button saveButton;
	public EditText ownChannelInput;
	/**
	 * Null when no channel is stored for the user id. loadChannels then keeps every channel in the
	 * list, and the input shows the unknown-name text.
	 */
	public AboData ownChannel;
	public List<AboData> channels;
	public PageFragment parentScreen;
	public PushChannelAdapter channelAdapter;

	public ChannelEditFragment(@NonNull MainScreenHost controller, @NonNull PageFragment parent) {
		super(controller);
		parentScreen = parent;
		loadChannels(controller.getContext());
		// Going back leads to parent and runs refreshAfterSave, which only hides the keyboard.
		setBackAction(parent, this::refreshAfterSave);
	}

	private void refreshAfterSave() {
		AppUtils.hideKeyboard(getContext(), rootView);
	}

	public class SaveOwnChannelListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// If the layout has no input view, the click does nothing.
			if (ownChannelInput != null) {
				final String newName = ownChannelInput.getText().toString();
				// An empty name is rejected with a toast before any agreement dialog or server
				// call.
				if (newName.isEmpty()) {
					Toast.makeText(getContext(), getString(R.string.haf_error_push_channel_name),
						Toast.LENGTH_SHORT).show();
					return;
				}
				HciUtils.showUserAgreement(getContext(), new Runnable() {
					@Override
					public void run() {
						// The server call and the storage run off the main thread; the screen
						// reacts on it.
						app.util.AppUtils.runInBackground(() -> {
							AboData channel = AppSupport.loadChannel(PushRegistrationHandler.getInstance().getUserId(getContext()));
							// With no stored channel nothing is updated, but the keyboard is still
							// hidden and the screen still navigates away.
							if (channel != null) {
								try {
									// The entered text is set on the loaded channel and sent
									// through updateChannel. The channel that call returns, not
									// the edited one, is what goes into both the preferences and
									// the channel storage.
									channel.setIcon(newName);
									AboData newChannel = HciUtils.updateChannel(getContext(),
										PushRegistrationHandler.getInstance().getUserId(getContext()), channel, true);
									AppSupport.storeChannelPrefs(
										PushRegistrationHandler.getInstance().getUserId(getContext()), newChannel);
									AppSupport.saveChannel(getContext(), newChannel);
								} catch (Exception ex) {
									app.util.AppUtils.runOnMainThread(() -> Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT).show());
									return;
								}
							}
							app.util.AppUtils.runOnMainThread(() -> {
								AppUtils.hideKeyboard(getContext(), rootView);
								talnolorContext.getNavigation().navigate(parentScreen, null, 9);
							});
						});
					}
				});
			}
		}

	}

	/**
	 * aktuelle eigene Channel und registrierte Channel laden
	 */
	public final void loadChannels(Context context) {
		// Same lock as the identical query in ChannelSaveClickListener, so both reads of the table
		// are serialized against each other.
		synchronized (AppSupport.class) {
			channels = AppSupport.queryChannels(context,"SELECT * FROM channels;");
		}
		ownChannel = AppSupport.loadChannel(PushRegistrationHandler.getInstance().getUserId(getContext()));

		// eigenen Channel herausnehmen
		ArrayList<ChannelEntry> channelList = new ArrayList<>();
		for (AboData channel : channels)
		{
			// Channels are matched by title. For example, with channels titled A, B and C and an
			// own title of B, the adapter gets entries for A and C. With no own channel it gets
			// all three.
			if (ownChannel == null || !channel.getTitle().equals(ownChannel.getTitle()))
			{
				ChannelEntry entry = new ChannelEntry(channel.getName(), channel.getChannel().name(), channel.getSubtitle(), channel.isActive(),channel.getTitle());
				channelList.add(entry);
			}
		}
		channelAdapter = new PushChannelAdapter(context, channelList);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated once and reused on later calls, so the adapter, decoration and
		// click listener are attached only the first time.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_push_channels, container, false);
			channelList = rootView.findViewById(R.id.push_recyclerview_channels);
			ownChannelInput = rootView.findViewById(R.id.push_edit_own_channel);
			saveButton = rootView.findViewById(R.id.push_channels_save);

			// Each view lookup is null-checked, so a layout without the list or the save button
			// still opens.
			if (channelList != null) {
				LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
				layoutManager.setOrientation(RecyclerView.VERTICAL);
				channelList.setLayoutManager(layoutManager);
				channelList.addItemDecoration(new DividerDecoration(getContext(), R.drawable.haf_divider_indent_big));
				channelList.setAdapter(channelAdapter);
			}

			ViewUtilsKt.setText(ownChannelInput, ownChannel != null ? ownChannel.getName() : getString(R.string.haf_unknown));

			if (saveButton != null) {
				saveButton.setOnClickListener(new SaveOwnChannelListener());
			}
		}
		return rootView;
	}
}
