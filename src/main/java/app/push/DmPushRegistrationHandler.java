/*
 * Registers the device's push identity on the server through HciUtils.changeRegistrationId. When
 * the server reports a change, it re-keys the locally stored push alerts from their old ids to new
 * ones while holding a lock on PushAlertStorage.class. registerOnServer turns any exception into
 * false. loadUserId reads the user id kept in preferences and makes up a random one when none is
 * stored.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.data.SubscriptionDetails;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.alert.storage.PushAlertStorage;

import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;

public class DmPushRegistrationHandler extends PushRegistrationHandler
{
	@Override
	public boolean registerOnServer(Context context, String deviceId, String userId, boolean debuggable)
	{
		try {
			return registerAndSync(context, deviceId, userId, debuggable);

		} catch (Exception e) {
			return false;
		}
	}

	public final boolean registerAndSync(Context context, String deviceId, String userId, boolean debuggable)
		throws Exception
	{
		Hashtable<String, String> replace = new Hashtable<>();
		// replace starts empty and the loops below read it as old alert id to new alert id, so
		// changeRegistrationId is the call that fills it; with no change the map is ignored.
		boolean changed = HciUtils.changeRegistrationId(context, new HttpRequest(context), deviceId, userId, replace, debuggable);

		if(changed) {
			// The work runs in two passes, all loads and removals first and then all saves, so a
			// new id that is also another entry's old id is not deleted after being written. For
			// example, {A→B, B→C} in one pass could save A's data under B and then remove B.
			synchronized(PushAlertStorage.class) {
				Hashtable<String, SubscriptionDetails> items = new Hashtable<>();
				for(Enumeration<String> keys = replace.keys(); keys.hasMoreElements();) {
					String oldAlertId = keys.nextElement();
					String newAlertId = replace.get(oldAlertId);
					SubscriptionDetails removed = PushAlertStorage.loadAlert(context, oldAlertId);
					items.put(newAlertId, removed);
					PushAlertStorage.removeAlert(context, oldAlertId);
				}
				for(Enumeration<String> keys = replace.elements(); keys.hasMoreElements();) {
					String newAlertId = keys.nextElement();
					PushAlertStorage.saveAlert(context, newAlertId, items.get(newAlertId));
				}
			}
		}
		return changed;
	}

	@Override
	public String loadUserId(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
		// we must ensure that we always have a valid userId...
		String userId = prefs.getString("dm_user_id", "");
		// A missing or empty stored id is replaced by a random UUID, which is handed to
		// saveDeviceUserId, so the caller never gets an empty string here.
		if(TextUtils.isEmpty(userId)) {
			userId = UUID.randomUUID().toString();
			AppSupport.saveDeviceUserId(context, userId);
		}
		return userId;
	}
}
