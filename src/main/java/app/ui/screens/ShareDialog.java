/*
 * Builds a dialog offering to share a Connection to calendar, email or SMS; each button passes a
 * matching share action to HciUtils.exportConnection and dismisses the dialog. Button visibility
 * comes from configuration flags, and SMS also needs telephony support. The constructor builds the
 * dialog, including its view, but does not show it.
 */
package app.ui.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.Connection;
import app.hci.HciUtils;
import app.share.CalendarShareAction;
import app.share.MailShareAction;
import app.share.SmsShareAction;
import app.ui.toolbar.DialogToolbar;
import app.util2.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class ShareDialog {

	public Context context;
	public AlertDialog dialog;
	public Connection connection;
	public ViewGroup container;

	public ShareDialog(Context context, Connection connection) {
		this.context = context;
		this.connection = connection;
		// createDialogView runs inside buildDialog, so container and dialog are both set once the
		// constructor returns.
		buildDialog();
	}

	private void onCalendarClick(View src) {
		HciUtils.exportConnection(context, new CalendarShareAction(connection));
		dialog.dismiss();
	}

	private void onEmailClick(View src) {
		HciUtils.exportConnection(context, new MailShareAction(connection));
		dialog.dismiss();
	}

	private void onSmsClick(View src) {
		HciUtils.exportConnection(context, new SmsShareAction(connection));
		dialog.dismiss();
	}

	private void onCancelClick(DialogInterface dialog, int which) {
		// The parameter shadows the field, so this.dialog is the one dismissed.
		this.dialog.dismiss();
	}
	
	public final void buildDialog(){
		AlertDialog.Builder builder =  new AlertDialog.Builder(context)
		.setTitle(R.string.haf_share_connection)
		.setView(createDialogView())
		.setNegativeButton(R.string.haf_cancel, this::onCancelClick);

		// Before AppUtils is initialized the plain builder dialog is used instead of the toolbar
		// dialog.
		if (AppUtils.isInitialized) {
			this.dialog = DialogToolbar.showToolbarDialog(builder, builder.getContext().getString(R.string.haf_share_connection));
		} else {
			this.dialog = builder.create();
		}
	}
	
	public final View createDialogView() {
		ConfigStore cfg  = AppConfig.instance;
		LayoutInflater inflater = LayoutInflater.from(context);
		container = (ViewGroup) inflater.inflate(R.layout.haf_share_dialog, null);

		Button button = container.findViewById(R.id.button_calendar);
		// Each EXPORT_DIALOG_* flag defaults to true when the key is missing.
		ViewUtilsKt.setVisibleOrGoneCompat(button, cfg.properties.getBoolean("EXPORT_DIALOG_CALENDAR", true));
		// The listener is attached even when the button is gone.
		button.setOnClickListener(this::onCalendarClick);

		button = container.findViewById(R.id.button_email);
		ViewUtilsKt.setVisibleOrGoneCompat(button, cfg.properties.getBoolean("EXPORT_DIALOG_EMAIL", true));
		button.setOnClickListener(this::onEmailClick);

		button = container.findViewById(R.id.button_sms);
		// Example: EXPORT_DIALOG_SMS true on a device without telephony still hides the SMS
		// button.
		ViewUtilsKt.setVisibleOrGoneCompat(button, cfg.properties.getBoolean("EXPORT_DIALOG_SMS", true) && AppUtils.hasTelephony(context));
		button.setOnClickListener(this::onSmsClick);

		return container;
	}

}
