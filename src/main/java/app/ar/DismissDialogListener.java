/*
 * Dialog click listener that only dismisses the dialog; the activity passed in is stored but
 * onClick never reads it.
 */
package app.ar;

import android.content.DialogInterface;

/**
 * Simple listener to dismiss a dialog
 * 
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

	public final ArActivity activity;

	public DismissDialogListener(ArActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
