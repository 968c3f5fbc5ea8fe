/*
 * Lists the subscription kinds, each tied to a string equal to its constant name and
 * SerializedName label. The static block fills the constants map from values() when the class
 * loads, so fromValue can map a string back to its constant. toString gives that same string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCISubscrType {
	@SerializedName("DETAILS_CONNECTION")
	DETAILS_CONNECTION("DETAILS_CONNECTION"),
	@SerializedName("DETAILS_INTERVAL")
	DETAILS_INTERVAL("DETAILS_INTERVAL"),
	@SerializedName("DETAILS_JOURNEY")
	DETAILS_JOURNEY("DETAILS_JOURNEY"),
	@SerializedName("FEED_RSS")
	FEED_RSS("FEED_RSS"),
	@SerializedName("FEED_TWITTER")
	FEED_TWITTER("FEED_TWITTER"),
	@SerializedName("INCOMP")
	INCOMP("INCOMP"),
	@SerializedName("STATISTICS_LINE")
	STATISTICS_LINE("STATISTICS_LINE"),
	@SerializedName("STATISTICS_ORGANISATION")
	STATISTICS_ORGANISATION("STATISTICS_ORGANISATION"),
	@SerializedName("STATISTICS_REGION")
	STATISTICS_REGION("STATISTICS_REGION"),
	@SerializedName("STATISTICS_ROUTE")
	STATISTICS_ROUTE("STATISTICS_ROUTE"),
	@SerializedName("STATISTICS_STOP")
	STATISTICS_STOP("STATISTICS_STOP"),
	@SerializedName("UNDEF")
	UNDEF("UNDEF");

	public final String value;
	public static Map<String, HCISubscrType> constants = new HashMap<String, HCISubscrType>();

	static {
		for (HCISubscrType c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCISubscrType(String value) {
		this.value = value;
	}

	/**
	 * For example, fromValue("FEED_RSS") returns FEED_RSS, while "feed_rss" or null throws
	 * IllegalArgumentException, since keys match only exactly.
	 */
	public static HCISubscrType fromValue(String value) {
		HCISubscrType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

	@Override
	public String toString() {
		return value;
	}

}
