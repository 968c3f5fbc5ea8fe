/*
 * Starts a ticket purchase from an Activity, then finishes that activity. The service level goes
 * back as the result when a caller awaits one; otherwise it travels in a buy-ticket intent limited
 * to this app's package.
 */
package app.ticket.buy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import app.util.TicketAction;

/**
 * Action that starts buying a ticket.
 *
 */
public class BuyTicketAction extends TicketAction {

	/**
	 * Creates a new instance.
	 */
	public BuyTicketAction() {
		super(null);
	}

	@Override
	public void execute(Object... param) {
		if (param[0] instanceof Activity) {
			Activity activity = (Activity) param[0];
			String type = "buyPass";
			// Only a String second argument overrides buyPass, so execute(activity, 5) still sends
			// buyPass. A first argument that is not an Activity makes the call do nothing.
			if (param.length >= 2 && param[1] instanceof String) {
				type = param[1].toString();
			}

			Intent intent = new Intent();
			intent.putExtra("serviceLevel", type);
			if (activity.getCallingActivity() != null) {
				activity.setResult(Activity.RESULT_OK, intent);
			} else {
				intent.setAction("de.talnolor.android.ACTION_BUY_TICKET");
				intent.setPackage(activity.getPackageName());
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Log.e("Tallato", "Buy Intent failed", e);
				}
			}
			activity.finish();
		}
	}
}
