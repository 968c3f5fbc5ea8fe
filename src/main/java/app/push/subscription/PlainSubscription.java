/*
 * Reads push messages whose values sit under unprefixed keys such as sid and type, and passes
 * those key names to Subscription for parsing. The text and title come straight from the message,
 * while the action depends on the parsed type and two configuration flags.
 */
package app.push.subscription;

import android.content.Context;

import de.talnolor.app.MainConfig;

import java.util.Map;

public class PlainSubscription extends Subscription {

	/**
	 * Action used when a type 0 or 3 message opens connection details.
	 */
	final static String notificationAction_CONECTTION = "de.talnolor.notification.NotificationAction.SHOW_CONNECTION_DETAILS";
	
	// This format's keys, handed to the base class for each subscription
	static String sidKey, typeKey, messageKey, nosoundKey;

	static {
		sidKey = "sid";
		typeKey = "type";
		messageKey = "message";
		nosoundKey = "nosound";
	}
	
	public PlainSubscription(Context context, Map<String, String> params)
			throws Exception {
		super(context, params, sidKey, typeKey, messageKey, nosoundKey);
	}

	@Override
	public String getText() {
		return params.get(messageKey);
	}

	@Override
	public String getTitle() {
        return params.get("title");
	}

	@Override
	public String getAction() {
        // Type 0 opens the message list unless ENABLE_PUSH_LIST_OPENS_DETAILS is true (default
        // false); type 3 opens connection details unless ENABLE_PUSH_LIST_INTERVALL_OPENS_OVERVIEW
        // is false (default true).
        switch (type) {
            // Connection alert
            case 0:
            	if(!MainConfig.currentInstance.getBoolean("ENABLE_PUSH_LIST_OPENS_DETAILS",false))
            		return "de.talnolor.notification.NotificationAction.SHOW_SUBSCRIPTION_MESSAGES";
            	return notificationAction_CONECTTION;
            	
            case 3:
            	if(!MainConfig.currentInstance.getBoolean("ENABLE_PUSH_LIST_INTERVALL_OPENS_OVERVIEW",true))
            		return "de.talnolor.notification.NotificationAction.SHOW_SUBSCRIPTION_MESSAGES";
            	return notificationAction_CONECTTION;
            	
            // Types 4 and 5 always open the message list.
            case 4:
            case 5:
                return "de.talnolor.notification.NotificationAction.SHOW_SUBSCRIPTION_MESSAGES";
            	
            // Line Alert
            case 2:
                return "de.talnolor.notification.NotificationAction.SHOW_LINE_NOTIFICATION";
            	
			// RSS notification
            case 1:
                return "de.talnolor.notification.NotificationAction.SHOW_RSS_NOTIFICATION";
            
            default:
            	return null;
        }
	}
	
}
