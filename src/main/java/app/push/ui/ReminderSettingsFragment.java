/*
 * Edits the board, change, leave and check-out offsets, in minutes, of a connection reminder. The
 * first constructor is for a new reminder, which onAttach builds from the connection and filter;
 * the second edits existing AlertSettings. Each picker writes a minute value and its enabled flag,
 * then calls updateSummaries to refresh the labels and the save button. Save schedules the
 * reminder through AlertManager according to the global pause flag, queues a snackbar on the host
 * and navigates back. Delete removes the alerts for the reminder's journey.
 */
package app.push.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.binding.PageFragment;
import app.data.Connection;
import app.connection.request.JourneyRequest;
import app.alert.AlertManager;
import app.notification.alert.AlertSettings;
import app.storage.SharedPrefsStore;
import app.storage.Storage;
import app.core.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ui.view.ComplexButton;

import java.util.ArrayList;

public class ReminderSettingsFragment extends PageFragment {
	public PageFragment host;
	public Connection connection;
	/**
	 * Set only by the first constructor, together with connection, to seed the new reminder in
	 * onAttach.
	 */
	public JourneyRequest connectionFilter;
	/**
	 * Null for a new reminder until onAttach; updateSummaries and all listeners dereference it,
	 * and onAttach runs before onCreateView.
	 */
	public AlertSettings reminder;

	public Button saveButton;
	public Button deleteButton;

	public ComplexButton boardButton;

	public ComplexButton changeButton;

	public ComplexButton leaveButton;

	public ComplexButton checkOutButton;

	/**
	 * Decides whether the reminder is built in onAttach, hides the delete button, and picks
	 * tracking code 1 or 2 and the snackbar variant.
	 */
	public boolean isNewReminder;

	public ReminderSettingsFragment(PageFragment hostFragment, Connection connectionObj, JourneyRequest hintFilter) {
		host = hostFragment;
		connection = connectionObj;
		connectionFilter = hintFilter;
		isNewReminder = true;
	}

	public ReminderSettingsFragment(PageFragment hostFragment, AlertSettings settings) {
		host = hostFragment;
		reminder = settings;
		isNewReminder = false;
	}

	@Override
	public boolean isRefreshable() {
		return true;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		setTitle(getContext().getString(R.string.haf_pushdialog_title_reminders));

		// Back returns to the host through the same navigation call that save and delete use.
		backPressAction =
				this::returnToHost;

		// Built here rather than in the constructor, because the fragment has a Context only once
		// it is attached.
		if (isNewReminder) {
			reminder = AlertSettings.fromContext(getContext(), connection, connectionFilter,
					AlertSettings.ReminderType.CONNECTION_REMINDER);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.haf_screen_reminder_settings, container, false);

		boardButton = view.findViewById(R.id.button_reminder_board);
		changeButton = view.findViewById(R.id.button_reminder_change);
		leaveButton = view.findViewById(R.id.button_reminder_leave);
		saveButton = view.findViewById(R.id.button_reminder_save);
		deleteButton = view.findViewById(R.id.button_reminder_delete);
		checkOutButton = view.findViewById(R.id.button_reminder_check_out);

		// Every button may be absent from the layout; a missing button gets no listener and is
		// skipped in updateSummaries.
		if (boardButton != null) {
			boardButton.setOnClickListener(new BoardClickListener());
		}

		if (changeButton != null) {
			changeButton.setOnClickListener(new ChangeClickListener());
		}

		if (leaveButton != null) {
			leaveButton.setOnClickListener(new LeaveClickListener());
		}

		if (saveButton != null) {
			saveButton.setOnClickListener(new SaveReminderClickListener());
		}

		if (deleteButton != null) {
			deleteButton.setOnClickListener(new DeleteReminderClickListener());
		}

		if (checkOutButton != null) {
			checkOutButton.setOnClickListener(new CheckOutClickListener());
		}

		updateSummaries();

		return view;
	}

	public final void returnToHost() {
		getNavigator().navigate(host, this, 9);
	}

	public final void updateSummaries() {
		if (boardButton != null) {
			boardButton.setSummaryText(formatMinutes(reminder.boardMinutes));
		}

		if (changeButton != null) {
			changeButton.setSummaryText(formatMinutes(reminder.changeMinutes));
		}

		if (leaveButton != null) {
			leaveButton.setSummaryText(formatMinutes(reminder.leaveMinutes));
		}

		if (saveButton != null) {
			// Save is enabled only if some offset whose button is present is positive. For
			// example, change 5 with changeButton missing and all other offsets 0 leaves save
			// disabled.
			saveButton.setEnabled(
					(boardButton != null && reminder.boardMinutes > 0) ||
							(changeButton != null && reminder.changeMinutes > 0) ||
							(leaveButton != null && reminder.leaveMinutes > 0) ||
							(checkOutButton != null && reminder.checkoutMinutes > 0));
		}

		if (deleteButton != null) {
			// Delete makes sense only for a reminder that already existed, so it is hidden for a
			// new one.
			deleteButton.setVisibility(isNewReminder ? View.GONE : View.VISIBLE);
		}

		if (checkOutButton != null) {
			checkOutButton.setSummaryText(formatMinutes(reminder.checkoutMinutes));
		}
	}

	/**
	 * Zero shows the disabled text; any other count selects the plural form and is also its format
	 * argument, so 5 is formatted with 5.
	 */
	public final String formatMinutes(int minutes) {
		if (minutes == 0) {
			return getString(R.string.haf_push_reminder_disabled);
		} else {
			return getResources().getQuantityString(R.plurals.haf_push_reminder_x_min_before, minutes, minutes);
		}
	}

	/**
	 * Labels each value of the int array resource the way formatMinutes does. The index of the
	 * chosen entry reaches clickListener as which.
	 */
	public static void showMinutesPicker(ReminderSettingsFragment self, int resArray, int resTitle, DialogInterface.OnClickListener clickListener) {
		int[] minutes = self.getContext().getResources().getIntArray(resArray);
		String[] lines = new String[minutes.length];
		for (int i = 0; i < minutes.length; i++) {
			if (minutes[i] == 0) {
				lines[i] = self.getContext().getResources().getString(R.string.haf_push_reminder_disabled);
			} else {
				lines[i] = self.getContext()
						.getResources()
						.getQuantityString(R.plurals.haf_push_reminder_x_min_before, minutes[i], minutes[i]);
			}
		}

		new AlertDialog.Builder(self.getContext())
				.setTitle(resTitle)
				.setItems(lines, clickListener).show();
	}

	public class CheckOutClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			showMinutesPicker(ReminderSettingsFragment.this,
					R.array.haf_push_reminder_time_check_out_minutes,
					R.string.haf_push_reminder_check_out,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Reads which from the same array the picker was built from, so the
							// label and the stored value match. The board, change and leave
							// pickers follow this pattern.
							int selectedMinutes = getContext().getResources().getIntArray(R.array.haf_push_reminder_time_check_out_minutes)[which];
							// Choosing 0 clears the enabled flag as well as the minutes.
							reminder.checkoutEnabled = (selectedMinutes > 0);
							reminder.checkoutMinutes = selectedMinutes;

							updateSummaries();
						}
					});
		}
	}

	public class BoardClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showMinutesPicker(ReminderSettingsFragment.this,
					R.array.haf_push_reminder_time_board_minutes,
					R.string.haf_push_reminder_board,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int selectedMinutes = getContext().getResources().getIntArray(R.array.haf_push_reminder_time_board_minutes)[which];
							reminder.boardEnabled = (selectedMinutes > 0);
							reminder.boardMinutes = selectedMinutes;

							updateSummaries();
						}
					});
		}
	}

	public class ChangeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showMinutesPicker(ReminderSettingsFragment.this,
					R.array.haf_push_reminder_time_change_minutes,
					R.string.haf_push_reminder_change,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int selectedMinutes = getContext().getResources().getIntArray(R.array.haf_push_reminder_time_change_minutes)[which];
							reminder.changeEnabled = (selectedMinutes > 0);
							reminder.changeMinutes = selectedMinutes;

							updateSummaries();
						}
					});
		}
	}

	public class LeaveClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			showMinutesPicker(ReminderSettingsFragment.this,
					R.array.haf_push_reminder_time_leave_minutes,
					R.string.haf_push_reminder_leave,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							int selectedMinutes = getContext().getResources().getIntArray(R.array.haf_push_reminder_time_leave_minutes)[which];
							reminder.leaveEnabled = (selectedMinutes > 0);
							reminder.leaveMinutes = selectedMinutes;

							updateSummaries();
						}
					});
		}
	}

	public class SaveReminderClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// This check ignores whether the buttons are present. When every offset is 0, nothing
			// is scheduled, but the snackbar and navigation below still run.
			if (reminder.boardMinutes > 0 || reminder.changeMinutes > 0
					|| reminder.leaveMinutes > 0 || reminder.checkoutMinutes > 0) {
				// An active-connection alert is saved as a plain connection reminder.
				if (reminder.reminderType == AlertSettings.ReminderType.ACTIVE_CONNECTION_ALERT) {
					reminder.reminderType = AlertSettings.ReminderType.CONNECTION_REMINDER;
				}
				AlertManager alertManager = AlertManager.getInstance(getContext());
				getContext();
				new ArrayList<>();
				new ArrayList<>();
				new ArrayList<>();
				new ArrayList<>();

				// global push pause flag
				boolean paused;
				synchronized (AlertManager.class) {
					// Read under the AlertManager class lock. Only "1" means paused; a
					// missing value counts as not paused.
					paused = "1".equals(((SharedPrefsStore) Storage.get("push")).prefs.getString("GLOBAL_PAUSE", null));
				}

				alertManager.scheduleAlert(reminder, true, true, paused);

				// Tracks 1 for a new reminder and 2 for an edited one, always with the
				// CONNECTION_REMINDER type.
				AppUtils.trackPushAction(isNewReminder ? 1 : 2, AlertSettings.ReminderType.CONNECTION_REMINDER);
			}

			// The snackbar waits until the host is resumed and shows only if the host still has a
			// view.
			host.postWhenResumed(new Runnable() {
				@Override
				public void run() {
					if (host.getView() != null) {
						AppUtils.showPushSnackbar(host.getView(), isNewReminder);
					}
				}
			});

			// Runs immediately, before the queued snackbar runnable.
			getNavigator().navigate(host, ReminderSettingsFragment.this, 9);
		}
	}

	public class DeleteReminderClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			AlertManager alertManager = AlertManager.getInstance(getContext());
			// Removal holds the AlertManager instance monitor, while save reads the pause flag
			// under the AlertManager class monitor.
			synchronized (alertManager) {
				alertManager.removeAlerts(reminder.journey);
			}

			// Uses action code 4, the same code PushRefreshClickListener records.
			AppUtils.trackPushAction(4, AlertSettings.ReminderType.CONNECTION_REMINDER);

			getNavigator().navigate(host, ReminderSettingsFragment.this, 9);
		}
	}
}
