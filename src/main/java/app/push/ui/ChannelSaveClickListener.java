/*
 * Accept handler for ChannelCheckboxFragment. It re-reads all channel rows under the AppSupport
 * class lock and pairs the i-th row with the i-th checkbox. It then collects the titles of checked
 * rows into the subscription's alternatives and navigates to the parent screen.
 */
package app.push.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import app.data.AboData;
import app.data.SubscriptionDetails;
import app.hci.request.AppSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ChannelSaveClickListener implements View.OnClickListener {

	public final ChannelCheckboxFragment fragment;

	public ChannelSaveClickListener(ChannelCheckboxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		List<AboData> channels;
		List<String> subscription;
		int counter;

		Context context = fragment.getContext();
		SubscriptionDetails settings = fragment.channelSettings;
		Vector<CheckBox> checkBoxes = fragment.checkboxes;

		synchronized (AppSupport.class) {
			channels = AppSupport.queryChannels(context,"SELECT * FROM channels;");
		}
		subscription = new ArrayList<>();
		counter = 0;
		for (AboData channel : channels)
		{
			// For example, rows X, Y and Z with only the second box checked give the list [Y].
			if (checkBoxes.get(counter).isChecked())
			{
				subscription.add(channel.getTitle());
			}
			counter++;
		}
		settings.setAlternatives(subscription);

		fragment.talnolorContext.getNavigation().navigate(fragment.parentScreen, fragment.parentScreen, 9);
	}
}
