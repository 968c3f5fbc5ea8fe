/*
 * Page that shows the subscription's channels as checkboxes and writes the checked ones back into
 * the subscription when accept is pressed. onCreateView inflates the layout and passes the
 * container, channelSettings, the shared checkboxes vector and the button to
 * AppUtils.populateCheckBoxes. It then wires a ChannelSaveClickListener, which later reads
 * channelSettings, checkboxes and parentScreen straight from this fragment. The listener is only
 * attached in onCreateView, so a save can only happen once the view has been built.
 */
package app.push.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.data.SubscriptionDetails;
import app.util.AppUtils;
import de.talnolor.android.R;

import java.util.List;
import java.util.Vector;

public class ChannelCheckboxFragment extends PageFragment {

	public SubscriptionDetails channelSettings;
	/**
	 * ChannelSaveClickListener reads this by position, pairing the i-th checkbox with the i-th row
	 * of the channels table.
	 */
	public Vector<CheckBox> checkboxes;
	public Button acceptButton;
	public ViewGroup rootView;
	public PageFragment parentScreen;

	public ChannelCheckboxFragment(@NonNull MainScreenHost controller, @NonNull PageFragment parent, SubscriptionDetails channelSettings) {
		super(controller);
		parentScreen = parent;
		this.channelSettings = channelSettings;
		this.checkboxes = new Vector<>();
		this.setTitle3(getContext().getString(R.string.haf_push_channels));
		setMenuPending();
		parentPage = parentScreen;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.haf_screen_checkboxes, container, false);

		acceptButton = rootView.findViewById(R.id.accept_button);
		acceptButton.setVisibility(View.VISIBLE);
		acceptButton.setText(R.string.haf_accept);

		TextView headerText = rootView.findViewById(R.id.checkboxes_header_text);
		headerText.setText(getContext().getResources().getString(R.string.haf_push_channels_description));

		LinearLayout checkboxesContainer = rootView.findViewById(R.id.checkboxes_container);
		AppUtils.populateCheckBoxes(getContext(), checkboxesContainer, channelSettings, checkboxes, acceptButton );

		// The button depends on the list only when channel selection is enabled. For example, zero
		// alternatives give size 0 and the button is disabled. Otherwise its enabled state is left
		// unchanged here.
		if (AppConfig.instance.isChannelSelectionEnabled()) {
			List<String> channelNames = channelSettings.getAlternatives();
			acceptButton.setEnabled(channelNames.size() > 0);
		}
		acceptButton.setOnClickListener(new ChannelSaveClickListener(this));

		return rootView;
	}

	@Override
	public boolean isRefreshable() {
		return true;
	}
}
