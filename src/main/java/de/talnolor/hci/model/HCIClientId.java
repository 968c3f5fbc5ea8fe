/*
 * Lists the client identifiers as enum constants, each paired with the exact string used on the
 * wire. The gson annotations map each constant to that string during serialization, toString
 * returns it, and fromValue turns a string back into its constant through the constants map, which
 * the static block fills once at class load. Constant names cannot contain hyphens, so where a
 * wire string has one, the name uses an underscore instead while value keeps the hyphen.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIClientId {

    @SerializedName("ADAC")
    ADAC("ADAC"),
    @SerializedName("ARRIVA")
    ARRIVA("ARRIVA"),
    @SerializedName("AVV_AACHEN")
    AVV_AACHEN("AVV_AACHEN"),
    @SerializedName("BART")
    BART("BART"),
    @SerializedName("BVG")
    BVG("BVG"),
    @SerializedName("CDT")
    CDT("CDT"),
    @SerializedName("CFL")
    CFL("CFL"),
    @SerializedName("CMTA")
    CMTA("CMTA"),
    @SerializedName("DART")
    DART("DART"),
    @SerializedName("DB")
    DB("DB"),
    /**
     * From here on several constants differ between name and wire string: this one's name() has an
     * underscore where its value and toString have a hyphen, so valueOf with the hyphenated string
     * throws while fromValue with it returns this constant.
     */
    @SerializedName("DB-REGIO")
    DB_REGIO("DB-REGIO"),
    @SerializedName("DB-REGIO-BNAV")
    DB_REGIO_BNAV("DB-REGIO-BNAV"),
    @SerializedName("DB-REGIO-MVV")
    DB_REGIO_MVV("DB-REGIO-MVV"),
    @SerializedName("DB-REGIO-NRW")
    DB_REGIO_NRW("DB-REGIO-NRW"),
    @SerializedName("DB-REGIO-VGN")
    DB_REGIO_VGN("DB-REGIO-VGN"),
    @SerializedName("DB-REGIO-VRN")
    DB_REGIO_VRN("DB-REGIO-VRN"),
    @SerializedName("DB-REGIO-VRS")
    DB_REGIO_VRS("DB-REGIO-VRS"),
    @SerializedName("DB-REGIO-VVO")
    DB_REGIO_VVO("DB-REGIO-VVO"),
    @SerializedName("DB-REGIO-VVS")
    DB_REGIO_VVS("DB-REGIO-VVS"),
    @SerializedName("DB-UK-WEBTIS")
    DB_UK_WEBTIS("DB-UK-WEBTIS"),
    @SerializedName("DBZUGRADARNETZ")
    DBZUGRADARNETZ("DBZUGRADARNETZ"),
    @SerializedName("DK")
    DK("DK"),
    @SerializedName("DSB")
    DSB("DSB"),
    @SerializedName("DUBAI")
    DUBAI("DUBAI"),
    @SerializedName("ECONNECT")
    ECONNECT("ECONNECT"),
    @SerializedName("EMMA")
    EMMA("EMMA"),
    @SerializedName("TALNOLOR")
    TALNOLOR("TALNOLOR"),
    @SerializedName("HAPP")
    HAPP("HAPP"),
    @SerializedName("HVV")
    HVV("HVV"),
    @SerializedName("INVG")
    INVG("INVG"),
    @SerializedName("IRISHRAIL")
    IRISHRAIL("IRISHRAIL"),
    @SerializedName("JTMT")
    JTMT("JTMT"),
    @SerializedName("LOROL")
    LOROL("LOROL"),
    @SerializedName("MMILUX")
    MMILUX("MMILUX"),
    @SerializedName("MOOBILPLUS")
    MOOBILPLUS("MOOBILPLUS"),
    @SerializedName("NAHSH")
    NAHSH("NAHSH"),
    @SerializedName("NASA")
    NASA("NASA"),
    @SerializedName("NOKIA")
    NOKIA("NOKIA"),
    @SerializedName("NRI")
    NRI("NRI"),
    @SerializedName("NSB")
    NSB("NSB"),
    @SerializedName("NVV")
    NVV("NVV"),
    /**
     * Unlike the hyphenated ones, this constant's wire string keeps the underscore, so name() and
     * value are identical and valueOf would also find it.
     */
    @SerializedName("NYC_HB")
    NYC_HB("NYC_HB"),
    @SerializedName("NYC_WW")
    NYC_WW("NYC_WW"),
    @SerializedName("OEBB")
    OEBB("OEBB"),
    @SerializedName("POSTAUTO")
    POSTAUTO("POSTAUTO"),
    @SerializedName("RMV")
    RMV("RMV"),
    @SerializedName("RMV-NAMO")
    RMV_NAMO("RMV-NAMO"),
    @SerializedName("RSAG")
    RSAG("RSAG"),
    @SerializedName("SAMTRAFIKEN")
    SAMTRAFIKEN("SAMTRAFIKEN"),
    @SerializedName("SBB")
    SBB("SBB"),
    @SerializedName("SBB-HAP")
    SBB_HAP("SBB-HAP"),
    @SerializedName("SBB-ZPS")
    SBB_ZPS("SBB-ZPS"),
    @SerializedName("SITKOL")
    SITKOL("SITKOL"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("SNCB")
    SNCB("SNCB"),
    @SerializedName("SNCF")
    SNCF("SNCF"),
    @SerializedName("SNCF_LIVEMAP")
    SNCF_LIVEMAP("SNCF_LIVEMAP"),
    @SerializedName("SWO")
    SWO("SWO"),
    @SerializedName("S_BAHN_BERLIN")
    S_BAHN_BERLIN("S_BAHN_BERLIN"),
    @SerializedName("TRAFIKEN")
    TRAFIKEN("TRAFIKEN"),
    @SerializedName("TURKU")
    TURKU("TURKU"),
    @SerializedName("TWMETRO")
    TWMETRO("TWMETRO"),
    @SerializedName("VAO")
    VAO("VAO"),
    @SerializedName("VASTTRAFIK")
    VASTTRAFIK("VASTTRAFIK"),
    @SerializedName("VBB")
    VBB("VBB"),
    @SerializedName("VBN")
    VBN("VBN"),
    @SerializedName("VBZ")
    VBZ("VBZ"),
    @SerializedName("VEJ")
    VEJ("VEJ"),
    @SerializedName("VMT")
    VMT("VMT"),
    @SerializedName("VOR")
    VOR("VOR"),
    @SerializedName("VSN")
    VSN("VSN"),
    @SerializedName("VVW")
    VVW("VVW"),
    @SerializedName("ZVV")
    ZVV("ZVV"),
    @SerializedName("ZPS-SAAR")
    ZPS_SAAR("ZPS-SAAR");
    public final String value;
    /**
     * Keyed by value, not by name(), so lookups use the hyphenated wire strings; the strings are
     * all distinct, so no put overwrites another.
     */
    public static Map<String, HCIClientId> constants = new HashMap<String, HCIClientId>();

    static {
        // Runs after every constant and the empty map exist; a put from the constructor would
        // fail, since static fields are not yet set while enum constants are built.
        HCIClientId[] ids = (HCIClientId.values());
        for (HCIClientId id : ids) {
            constants.put(id.value, id);
        }
    }

    private HCIClientId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Use this in place of valueOf.
     * 
     * @param value
     *     the serialized value
     * @return
     *     The enum corresponding to the value
     */
    public static HCIClientId fromValue(String value) {
        HCIClientId constant = constants.get(value);
        // The lookup is exact: a lowercase string, the underscore form of a hyphenated value, or
        // null all miss and throw with the argument as message.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
