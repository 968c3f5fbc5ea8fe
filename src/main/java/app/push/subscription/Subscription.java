/*
 * Base for push messages: subclasses supply the key names, and the constructor stores them with
 * the message map and parses the subscription id and type. It throws a plain Exception when either
 * is invalid. The type, limited to 0 through 5, drives the subclasses' text and action choices.
 */
package app.push.subscription;

import android.content.Context;

import java.util.Map;

public abstract class Subscription {
	
	// Keys in the push message bundle that provide the values, set by the subclasses
	public String sidKey;
	public String typeKey;
	public String messageKey;
	public String nosoundKey;
	
	// Parsed values
	public Map<String, String> params;
	public Context context;
	public int subscriptionId;
	public int type;
	
	public Subscription(Context context, Map<String, String> params, String sidKey, String typeKey, String messageKey,
			String nosoundKey) throws Exception {
		this.sidKey = sidKey;
		this.typeKey = typeKey;
		this.messageKey = messageKey;
		this.nosoundKey = nosoundKey;
		this.context = context;
		this.params = params;
		// The id is parsed before the type, so a message with both wrong reports the id.
		parseSubscriptionId();
		parseType();
	}

	public String getSid() {
		return params.get(sidKey);
	}
	
	public final void parseSubscriptionId() throws Exception  {		
		try {
			// A missing key gives null, which parseInt also rejects, and it is reported as Invalid
			// Subscription ID: null.
			subscriptionId = Integer.parseInt(params.get(sidKey));
		} catch (NumberFormatException e) {
			throw new Exception("Invalid Subscription ID: "+params.get(sidKey));
		}
	}
	
	public final void parseType() throws Exception {
		try {
			type = Integer.parseInt(params.get(typeKey));
			// A number outside 0 to 5, such as 7, is not a NumberFormatException, so it propagates
			// as Unknown Subscription Type: 7.
			if(type < 0 || type > 5)
				throw new Exception("Unknown Subscription Type: "+type);
		} catch (NumberFormatException e) {
			throw new Exception("Invalid Subscription Type: "+params.get(typeKey));
		}
	}
	
	public abstract String getText();
	public abstract String getTitle();
	public abstract String getAction();
}
