/*
 * Registers this device with an HCI push server and keeps the local channel and alert data in line
 * with it. With no user id, registerUser sends SUBSCR_USER_CREATE, saves the id the server returns
 * and creates a single channel. With an id, it sends SUBSCR_USER_UPDATE and, if the server echoes
 * the same id, fetches the user's channels, picks this device's android channel, updates or
 * creates it, points each stored alert at it and saves the channel list. Both branches first check
 * push setup, user agreement and whether an update is due, throwing RequestException -4, -7 or -3.
 * registerOnServer maps any exception to false.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.hci.HciUtils;
import app.config.RequestException;
import app.data.AboData;
import app.data.SubscriptionDetails;
import app.http.HttpRequest;
import app.hci.request.AppSupport;
import app.hci.request.HciTransport;
import app.alert.storage.PushAlertStorage;
import app.request2.HciConfig;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserCreate;
import de.talnolor.hci.model.HCIServiceRequest_SubscrUserUpdate;
import de.talnolor.notification.registration.PushRegistrationHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class HciPushRegistrationHandler extends PushRegistrationHandler
{

	public final boolean registerUser(Context context, String userId, String registrationString, boolean debuggable) throws Exception
	{
		// An empty or null user id takes the create branch; any other value is treated as an
		// existing user to update.
		if(TextUtils.isEmpty(userId)) {
			if(!MainConfig.instance.isPushFlagSet(Integer.MAX_VALUE)) {
				throw new RequestException(-4, context.getResources().getString(R.string.haf_error_push_not_set_up));
			}
			if(!MainConfig.instance.isPushHciEnabled()) {
				throw new Exception("Only supported with HCI push");
			}
			// check for push requirements
			if(HciUtils.needsPushAgreement(context)) {
				throw new RequestException(-7, "createUser called without user agreement.");
			}
			// A debuggable build skips the "update not due yet" check and always reaches the
			// server.
			if(!HciUtils.needsPushRegistrationUpdate(context) && !debuggable) {
				throw new RequestException(-3, context.getString(R.string.haf_error_push_reg_postponed));
			}
			HciConfig requestConfig = AppSupport.createRequestConfig(context);

			LinkedList<HCIServiceRequestFrame> svcReqL = new LinkedList<>();
			HCIServiceRequestFrame sReq = new HCIServiceRequestFrame();
			sReq.setCfg(requestConfig.createConfig());
			sReq.setMeth(HCIServiceMethod.SUBSCR_USER_CREATE);
			sReq.setReq(new HCIServiceRequest_SubscrUserCreate());
			// The request holds exactly one service frame, with id "0".
			sReq.setId("0");
			svcReqL.add(sReq);
			HCIRequest hciRequest = requestConfig.createRequest();
			hciRequest.setSvcReqL(svcReqL);

			HciTransport transport = new HciTransport(context);
			// The server's reply is parsed for the newly created user id, which becomes the name
			// used for saving, channel creation and channel prefs.
			String name = requestConfig.parser.parseUserId(transport.send(new HttpRequest(context), hciRequest, null));
			AppSupport.saveDeviceUserId(context, name);

			AboData channel = HciUtils.createChannel(context, name, registrationString, debuggable);
			ArrayList<AboData> channels = new ArrayList<>();
			channels.add(channel);

			// no old data so we just push the newest channel to storage
			AppSupport.storeChannelPrefs(name, channel);
			// Only the new channel is stored, since a newly created user has no earlier channels
			// to merge.
			AppSupport.replaceChannels(context, channels);
			return true;

		} else {

			if(!MainConfig.instance.isPushFlagSet(Integer.MAX_VALUE)) {
				throw new RequestException(-4, context.getResources().getString(R.string.haf_error_push_not_set_up));
			}
			if(!MainConfig.instance.isPushHciEnabled()) {
				throw new Exception("Only supported with HCI push");
			}
			// check for push requirements
			if(HciUtils.needsPushAgreement(context)) {
				throw new RequestException(-7, "updateUser called without user agreement.");
			}
			if(!HciUtils.needsPushRegistrationUpdate(context) && !debuggable) {
				throw new RequestException(-3, context.getString(R.string.haf_error_push_reg_postponed));
			}
			HciConfig requestConfig = AppSupport.createRequestConfig(context);

			LinkedList<HCIServiceRequestFrame> svcReqL = new LinkedList<>();
			HCIServiceRequestFrame sReq = new HCIServiceRequestFrame();
			sReq.setCfg(requestConfig.createConfig());
			sReq.setMeth(HCIServiceMethod.SUBSCR_USER_UPDATE);
			HCIServiceRequest_SubscrUserUpdate updateReq = new HCIServiceRequest_SubscrUserUpdate();
			String newName = userId;
			// Both variables hold the id that was sent; the reply is checked against
			// presumablyNewName to confirm the server kept the same user.
			String presumablyNewName = userId;
			updateReq.setUserId(newName);
			sReq.setReq(updateReq);
			sReq.setId("0");
			svcReqL.add(sReq);
			HCIRequest hciRequest = requestConfig.createRequest();
			hciRequest.setSvcReqL(svcReqL);

			HciTransport transport = new HciTransport(context);
			String name = requestConfig.parser.parseUserId(transport.send(new HttpRequest(context), hciRequest, null));
			// If the server returns a different id, the method returns false and changes no
			// channel or alert data.
			if(name.equals(presumablyNewName)) {
				// query the channels registered for the user
				List<AboData> channels = HciUtils.fetchPushChannels(context, presumablyNewName);

				// try to restore the channel data from settings
				AboData oldChannel = AppSupport.loadChannel(presumablyNewName);
				// The channel is chosen in three steps: a title match with the locally stored
				// channel, then the one android channel if there is exactly one, then an android
				// channel whose subtitle matches the stored one.
				AboData androidChannel = null;

				// try to find the stored channel in the server's list
				if(oldChannel != null && oldChannel.getTitle() != null) {
					for(AboData channel : channels) {
						if(oldChannel.getTitle().equals(channel.getTitle())) {
							androidChannel = channel;
							break;
						}
					}
				}
				// otherwise use the only android channel, if there is exactly one
				if(androidChannel == null) {
					// For example, a list with one ANDROID channel selects it; a second ANDROID
					// channel resets the choice to null and stops the loop; with none, it stays
					// null.
					for(AboData channel : channels) {
						if(channel.getChannel() == AboData.AboChannel.ANDROID) {
							if(androidChannel == null) {
								androidChannel = channel;

							} else {
								androidChannel = null;
								break;
							}
						}
					}
				}
				// otherwise match an android channel by the stored subtitle
				if(androidChannel == null && oldChannel != null && oldChannel.getSubtitle() != null) {
					for(AboData channel : channels) {
						if(channel.getChannel() == AboData.AboChannel.ANDROID) {
							if(oldChannel.getSubtitle().equals(channel.getSubtitle())) {
								androidChannel = channel;
								break;
							}
						}
					}
				}
				AboData channel;
				// changing an existing channel?
				if(androidChannel == null) {
					// no -> create entirely new channel
					channel = HciUtils.createChannel(context, name, registrationString, debuggable);
					channels.add(channel);

				} else {
					// The matched entry is taken out and the updated object returned by
					// updateChannel is added back, so the list holds the server's current version
					// once.
					channels.remove(androidChannel);

					// --- (re-)create the android channel belonging to the user ---
					// update the description and register the channel on the server
					androidChannel.setDescription(registrationString);
					// preserve client channel state
					if(oldChannel != null) {
						// The active flag from the locally stored copy overrides the one fetched
						// from the server.
						androidChannel.setActive(oldChannel.isActive());
					}
					channel = HciUtils.updateChannel(context, name, androidChannel, debuggable);

					channels.add(channel);
				}
				// The title of the chosen or created channel becomes the only alternative set on
				// every stored alert.
				String cid = channel.getTitle();

				Vector<String> keys = PushAlertStorage.getAllIds(context);
				ArrayList<String> channelIds = new ArrayList<String>();
				channelIds.add(cid);
				SubscriptionDetails alert;
				for(String key : keys) {
					alert = PushAlertStorage.loadAlert(context, key);
					// might be null
					if(alert != null) {
						alert.setAlternatives(channelIds);
						// Each alert is saved under its own subscription id, not under the key it
						// was loaded with.
						PushAlertStorage.saveAlert(context, alert.getSubscriptionId(), alert);
					}
				}
				AppSupport.storeChannelPrefs(name, channel);
				AppSupport.replaceChannels(context, channels);

				return true;
			}
			return false;
		}
	}

	@Override
	public boolean registerOnServer(Context context, String userId, String registrationString, boolean debuggable)
	{
		try {
			return registerUser(context, userId, registrationString, debuggable);

		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String loadUserId(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
		// An empty string is returned when nothing is stored, which sends registerUser into the
		// create branch.
		return prefs.getString("dm_user_id", "");
	}

}
