/*
 * Enumerates the values HCILocationFilter.type can take: single names such as LID, META and PROD,
 * plus the ROU, ROUP, ROUS, SLCT, SLCTP and SLCTS families, each with suffixes A, N, S, V and Z.
 * Every constant's value string equals its name, underscore included, and toString returns it. The
 * static constants map, filled once from values(), lets fromValue turn such a string back into a
 * constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCILocationFilterType {

	@SerializedName("ATTRL")
	ATTRL("ATTRL"),
	@SerializedName("ATTRP")
	ATTRP("ATTRP"),
	@SerializedName("INFOTEXT")
	INFOTEXT("INFOTEXT"),
	@SerializedName("LID")
	LID("LID"),
	@SerializedName("META")
	META("META"),
	@SerializedName("NGR")
	NGR("NGR"),
	@SerializedName("PLATF")
	PLATF("PLATF"),
	@SerializedName("PROD")
	PROD("PROD"),
	@SerializedName("ROUP_A")
	ROUP_A("ROUP_A"),
	@SerializedName("ROUP_N")
	ROUP_N("ROUP_N"),
	@SerializedName("ROUP_S")
	ROUP_S("ROUP_S"),
	@SerializedName("ROUP_V")
	ROUP_V("ROUP_V"),
	@SerializedName("ROUP_Z")
	ROUP_Z("ROUP_Z"),
	@SerializedName("ROUS_A")
	ROUS_A("ROUS_A"),
	@SerializedName("ROUS_N")
	ROUS_N("ROUS_N"),
	@SerializedName("ROUS_S")
	ROUS_S("ROUS_S"),
	@SerializedName("ROUS_V")
	ROUS_V("ROUS_V"),
	@SerializedName("ROUS_Z")
	ROUS_Z("ROUS_Z"),
	@SerializedName("ROU_A")
	ROU_A("ROU_A"),
	@SerializedName("ROU_N")
	ROU_N("ROU_N"),
	@SerializedName("ROU_S")
	ROU_S("ROU_S"),
	@SerializedName("ROU_V")
	ROU_V("ROU_V"),
	@SerializedName("ROU_Z")
	ROU_Z("ROU_Z"),
	@SerializedName("SLCTP_A")
	SLCTP_A("SLCTP_A"),
	@SerializedName("SLCTP_N")
	SLCTP_N("SLCTP_N"),
	@SerializedName("SLCTP_S")
	SLCTP_S("SLCTP_S"),
	@SerializedName("SLCTP_V")
	SLCTP_V("SLCTP_V"),
	@SerializedName("SLCTP_Z")
	SLCTP_Z("SLCTP_Z"),
	@SerializedName("SLCTS_A")
	SLCTS_A("SLCTS_A"),
	@SerializedName("SLCTS_N")
	SLCTS_N("SLCTS_N"),
	@SerializedName("SLCTS_S")
	SLCTS_S("SLCTS_S"),
	@SerializedName("SLCTS_V")
	SLCTS_V("SLCTS_V"),
	@SerializedName("SLCTS_Z")
	SLCTS_Z("SLCTS_Z"),
	@SerializedName("SLCT_A")
	SLCT_A("SLCT_A"),
	@SerializedName("SLCT_N")
	SLCT_N("SLCT_N"),
	@SerializedName("SLCT_S")
	SLCT_S("SLCT_S"),
	@SerializedName("SLCT_V")
	SLCT_V("SLCT_V"),
	@SerializedName("SLCT_Z")
	SLCT_Z("SLCT_Z");
	public final String value;
	public static Map<String,HCILocationFilterType> constants = new HashMap<String,HCILocationFilterType>();

	static {
		// The map is filled here rather than in the constructor because enum constants are built
		// before the static field constants is initialized, so a constructor that put into it
		// would find it null.
		for (HCILocationFilterType c: HCILocationFilterType.values()) {
			constants.put(c.value, c);
		}
	}

	private HCILocationFilterType(String value) {
		this.value = value;
	}

	public String toString() {
		return this.value;
	}

	/**
	 * fromValue("ROU_A") returns ROU_A; any string that differs from every value, such as "ROU_a",
	 * throws IllegalArgumentException.
	 */
	public static HCILocationFilterType fromValue(String value) {
		HCILocationFilterType constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
