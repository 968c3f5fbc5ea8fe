/*
 * Reads push messages whose values sit under keys prefixed with data. and hands those names to
 * Subscription for parsing. getText builds the text from the message or from format strings,
 * depending on the type, and there is no title. getAction maps types to actions as
 * PlainSubscription does, except that types 4 and 5 get none.
 */
package app.push.subscription;

import android.content.Context;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.Map;

public class PrefixedSubscription extends Subscription {

	// This format's keys, handed to the base class for each subscription
	static String sidKey, typeKey, messageKey, nosoundKey;

	static {
		sidKey = "data.sid";
		typeKey = "data.stype";
		messageKey = "data.message";
		nosoundKey = "data.nosound";
	}
	
	public PrefixedSubscription(Context context, Map<String, String> params)
			throws Exception {
		super(context, params, sidKey, typeKey, messageKey, nosoundKey);
	}

	@Override
	public String getText() {
		String text = null;
		switch (type) {
		// Connection alert
		case 0:
		case 3:
			// Types 0 and 3 prefer the message text and fall back to a format with data.origin and
			// data.destination only when no message is present.
			text = params.get(messageKey);
			if (text == null) {
				String start = params.get("data.origin");
				String end = params.get("data.destination");
				text = String.format(context.getString(R.string.haf_push_noti_text_con), start, end);
			}
			break;
		// RSS notification
		case 1:
			// RSS and line texts always come from their format strings, filled with data.feed or
			// data.text.
			text = String.format(context.getString(R.string.haf_push_noti_text_rss), params.get("data.feed"));
			break;
		// Line notification
		case 2:
			text = String.format(context.getString(R.string.haf_push_noti_text_line), params.get("data.text"));
			break;
			
		default:
			// Types 4 and 5 reach here and get an empty text, not null.
			text = "";
			break;
		}
		
		return text;
	}

	@Override
	public String getTitle() { return null; }
	
	@Override
	public String getAction() {
        // Types 4 and 5 fall to the default case and return null, unlike in PlainSubscription.
        switch (type) {
        // Connection alert
        case 0:
        	// Same flags and defaults as PlainSubscription: type 0 opens details only when
        	// enabled, and type 3 opens details unless disabled.
        	if(!MainConfig.currentInstance.getBoolean("ENABLE_PUSH_LIST_OPENS_DETAILS",false))
        		return "de.talnolor.notification.NotificationAction.SHOW_SUBSCRIPTION_MESSAGES";
        	
        	return "de.talnolor.notification.NotificationAction.SHOW_CONNECTION_DETAILS";
        	
        case 3:
        	if(!MainConfig.currentInstance.getBoolean("ENABLE_PUSH_LIST_INTERVALL_OPENS_OVERVIEW",true))
        		return "de.talnolor.notification.NotificationAction.SHOW_SUBSCRIPTION_MESSAGES";
        	
        	return "de.talnolor.notification.NotificationAction.SHOW_CONNECTION_DETAILS";
        	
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
