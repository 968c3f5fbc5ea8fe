/*
 * Enum of 37 constants, listed alphabetically, each holding a string identical to its own name;
 * the static map lets fromValue turn such a string back into the constant, while toString gives
 * the string.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisManoeuvre {

	@SerializedName("CH")
	CH("CH"),
	@SerializedName("CIF")
	CIF("CIF"),
	@SerializedName("COF")
	COF("COF"),
	@SerializedName("EF")
	EF("EF"),
	@SerializedName("EL")
	EL("EL"),
	@SerializedName("ELD")
	ELD("ELD"),
	@SerializedName("ELU")
	ELU("ELU"),
	@SerializedName("EN")
	EN("EN"),
	@SerializedName("ER")
	ER("ER"),
	@SerializedName("ES")
	ES("ES"),
	@SerializedName("ESD")
	ESD("ESD"),
	@SerializedName("ESU")
	ESU("ESU"),
	@SerializedName("FR")
	FR("FR"),
	@SerializedName("HL")
	HL("HL"),
	@SerializedName("HR")
	HR("HR"),
	@SerializedName("KHL")
	KHL("KHL"),
	@SerializedName("KHR")
	KHR("KHR"),
	@SerializedName("KL")
	KL("KL"),
	@SerializedName("KR")
	KR("KR"),
	@SerializedName("KSL")
	KSL("KSL"),
	@SerializedName("KSR")
	KSR("KSR"),
	@SerializedName("LE")
	LE("LE"),
	@SerializedName("LF")
	LF("LF"),
	@SerializedName("LR")
	LR("LR"),
	@SerializedName("LV")
	LV("LV"),
	@SerializedName("NO")
	NO("NO"),
	@SerializedName("ON")
	ON("ON"),
	@SerializedName("RI")
	RI("RI"),
	@SerializedName("SIR")
	SIR("SIR"),
	@SerializedName("SL")
	SL("SL"),
	@SerializedName("SR")
	SR("SR"),
	@SerializedName("ST")
	ST("ST"),
	@SerializedName("STA")
	STA("STA"),
	@SerializedName("STD")
	STD("STD"),
	@SerializedName("STU")
	STU("STU"),
	@SerializedName("TO")
	TO("TO"),
	@SerializedName("UT")
	UT("UT");
	public final String value;
	/**
	 * Built by iterating values() in the static block, giving 37 entries; because put replaces on
	 * a repeated key, a new constant reusing an existing value string would leave fromValue
	 * returning only the later constant.
	 */
	public static Map<String, HCIGisManoeuvre> constants = new HashMap<String, HCIGisManoeuvre>();

	static {
		for (HCIGisManoeuvre c: values()) {
			constants.put(c.value, c);
		}
	}

	private HCIGisManoeuvre(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Exact-match lookup: fromValue("KSL") returns KSL, while "ksl" or null throws
	 * IllegalArgumentException with that value as its message.
	 */
	public static HCIGisManoeuvre fromValue(String value) {
		HCIGisManoeuvre constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
