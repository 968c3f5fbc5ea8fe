/*
 * Maps the tag strings found in serialized messages to enum constants and back. Each constant
 * carries its wire string twice: once in the SerializedName annotation, which decides what JSON
 * text maps to the constant, and once in the value field, which toString returns. The value field
 * is also the key in the lookup table built when the class is initialised. fromValue resolves a
 * string through that table and rejects anything it does not hold. The annotation text and the
 * constructor argument must therefore stay identical, or JSON handling and manual lookup would
 * accept different spellings for the same constant.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Declaration order fixes ordinal(), compareTo, and the iteration order of values() and of any
 * EnumSet or EnumMap over this type. Inserting a constant in the middle shifts the ordinal of
 * every constant after it, so anything keyed on ordinals rather than on value would then read
 * different constants. UNDEF is declared last.
 */
public enum HCIMessageTagType {

    /**
     * Every constant repeats one string in two places. The annotation governs the JSON mapping,
     * and the constructor argument governs toString and the key stored in constants. If the two
     * ever differed for a constant, JSON reading would accept one spelling while fromValue
     * accepted the other.
     */
    @SerializedName("RES_CON_FTR")
    RES_CON_FTR("RES_CON_FTR"),
    /**
     * Constant names with a numbered suffix put an underscore before the digit (RES_CON_FTR_H_1),
     * while the wire value does not (RES_CON_FTR_H1), so name() and value differ for these.
     * Enum.valueOf("RES_CON_FTR_H1") throws because no constant has that name, whereas
     * fromValue("RES_CON_FTR_H1") returns RES_CON_FTR_H_1. Strings taken from messages therefore
     * need fromValue, not valueOf.
     */
    @SerializedName("RES_CON_FTR_H1")
    RES_CON_FTR_H_1("RES_CON_FTR_H1"),
    @SerializedName("RES_CON_FTR_H2")
    RES_CON_FTR_H_2("RES_CON_FTR_H2"),
    @SerializedName("RES_CON_FTR_H3")
    RES_CON_FTR_H_3("RES_CON_FTR_H3"),
    /**
     * For constants without a digit, like this one, name() and value are identical, so valueOf and
     * fromValue both succeed. A caller relying on valueOf would work for these and only fail once
     * it met a numbered tag such as RES_CON_FTR_L's neighbour RES_CON_HDR_H1.
     */
    @SerializedName("RES_CON_FTR_L")
    RES_CON_FTR_L("RES_CON_FTR_L"),
    @SerializedName("RES_CON_HDR")
    RES_CON_HDR("RES_CON_HDR"),
    @SerializedName("RES_CON_HDR_H1")
    RES_CON_HDR_H_1("RES_CON_HDR_H1"),
    @SerializedName("RES_CON_HDR_H2")
    RES_CON_HDR_H_2("RES_CON_HDR_H2"),
    @SerializedName("RES_CON_HDR_H3")
    RES_CON_HDR_H_3("RES_CON_HDR_H3"),
    @SerializedName("RES_CON_HDR_L")
    RES_CON_HDR_L("RES_CON_HDR_L"),
    @SerializedName("RES_FLY_JNY")
    RES_FLY_JNY("RES_FLY_JNY"),
    @SerializedName("RES_FLY_JNY_H1")
    RES_FLY_JNY_H_1("RES_FLY_JNY_H1"),
    @SerializedName("RES_FLY_JNY_H2")
    RES_FLY_JNY_H_2("RES_FLY_JNY_H2"),
    @SerializedName("RES_FLY_JNY_H3")
    RES_FLY_JNY_H_3("RES_FLY_JNY_H3"),
    @SerializedName("RES_FLY_JNY_L")
    RES_FLY_JNY_L("RES_FLY_JNY_L"),
    @SerializedName("RES_FLY_LOC")
    RES_FLY_LOC("RES_FLY_LOC"),
    @SerializedName("RES_FLY_LOC_H1")
    RES_FLY_LOC_H_1("RES_FLY_LOC_H1"),
    @SerializedName("RES_FLY_LOC_H2")
    RES_FLY_LOC_H_2("RES_FLY_LOC_H2"),
    @SerializedName("RES_FLY_LOC_H3")
    RES_FLY_LOC_H_3("RES_FLY_LOC_H3"),
    @SerializedName("RES_FLY_LOC_L")
    RES_FLY_LOC_L("RES_FLY_LOC_L"),
    /**
     * Not every prefix has the H1 to H3 and L variants. RES_GEO_FLY_WEB stands alone, and the
     * WEB-suffixed tags such as RES_LOC_WEB_FTR have no numbered forms. A tag name built by
     * appending a suffix is not guaranteed to exist: fromValue("RES_GEO_FLY_WEB_H1") throws
     * because no constant carries that value.
     */
    @SerializedName("RES_GEO_FLY_WEB")
    RES_GEO_FLY_WEB("RES_GEO_FLY_WEB"),
    @SerializedName("RES_GLB_FTR")
    RES_GLB_FTR("RES_GLB_FTR"),
    @SerializedName("RES_GLB_FTR_H1")
    RES_GLB_FTR_H_1("RES_GLB_FTR_H1"),
    @SerializedName("RES_GLB_FTR_H2")
    RES_GLB_FTR_H_2("RES_GLB_FTR_H2"),
    @SerializedName("RES_GLB_FTR_H3")
    RES_GLB_FTR_H_3("RES_GLB_FTR_H3"),
    @SerializedName("RES_GLB_FTR_L")
    RES_GLB_FTR_L("RES_GLB_FTR_L"),
    @SerializedName("RES_GLB_HDR")
    RES_GLB_HDR("RES_GLB_HDR"),
    @SerializedName("RES_GLB_HDR_H1")
    RES_GLB_HDR_H_1("RES_GLB_HDR_H1"),
    @SerializedName("RES_GLB_HDR_H2")
    RES_GLB_HDR_H_2("RES_GLB_HDR_H2"),
    @SerializedName("RES_GLB_HDR_H3")
    RES_GLB_HDR_H_3("RES_GLB_HDR_H3"),
    @SerializedName("RES_GLB_HDR_L")
    RES_GLB_HDR_L("RES_GLB_HDR_L"),
    @SerializedName("RES_JNY")
    RES_JNY("RES_JNY"),
    @SerializedName("RES_JNY_DTL")
    RES_JNY_DTL("RES_JNY_DTL"),
    @SerializedName("RES_JNY_DTL_H1")
    RES_JNY_DTL_H_1("RES_JNY_DTL_H1"),
    @SerializedName("RES_JNY_DTL_H2")
    RES_JNY_DTL_H_2("RES_JNY_DTL_H2"),
    @SerializedName("RES_JNY_DTL_H3")
    RES_JNY_DTL_H_3("RES_JNY_DTL_H3"),
    @SerializedName("RES_JNY_DTL_L")
    RES_JNY_DTL_L("RES_JNY_DTL_L"),
    @SerializedName("RES_JNY_H1")
    RES_JNY_H_1("RES_JNY_H1"),
    @SerializedName("RES_JNY_H2")
    RES_JNY_H_2("RES_JNY_H2"),
    @SerializedName("RES_JNY_H3")
    RES_JNY_H_3("RES_JNY_H3"),
    @SerializedName("RES_JNY_L")
    RES_JNY_L("RES_JNY_L"),
    @SerializedName("RES_LOC")
    RES_LOC("RES_LOC"),
    @SerializedName("RES_LOC_CAP_L")
    RES_LOC_CAP_L("RES_LOC_CAP_L"),
    @SerializedName("RES_LOC_DTL")
    RES_LOC_DTL("RES_LOC_DTL"),
    @SerializedName("RES_LOC_DTL_H1")
    RES_LOC_DTL_H_1("RES_LOC_DTL_H1"),
    @SerializedName("RES_LOC_DTL_H2")
    RES_LOC_DTL_H_2("RES_LOC_DTL_H2"),
    @SerializedName("RES_LOC_DTL_H3")
    RES_LOC_DTL_H_3("RES_LOC_DTL_H3"),
    @SerializedName("RES_LOC_DTL_L")
    RES_LOC_DTL_L("RES_LOC_DTL_L"),
    @SerializedName("RES_LOC_FLY_WEB")
    RES_LOC_FLY_WEB("RES_LOC_FLY_WEB"),
    @SerializedName("RES_LOC_H1")
    RES_LOC_H_1("RES_LOC_H1"),
    @SerializedName("RES_LOC_H2")
    RES_LOC_H_2("RES_LOC_H2"),
    @SerializedName("RES_LOC_H3")
    RES_LOC_H_3("RES_LOC_H3"),
    @SerializedName("RES_LOC_L")
    RES_LOC_L("RES_LOC_L"),
    @SerializedName("RES_LOC_WEB")
    RES_LOC_WEB("RES_LOC_WEB"),
    @SerializedName("RES_LOC_WEB_FTR")
    RES_LOC_WEB_FTR("RES_LOC_WEB_FTR"),
    @SerializedName("RES_LOC_WEB_HDR")
    RES_LOC_WEB_HDR("RES_LOC_WEB_HDR"),
    @SerializedName("RES_NAV")
    RES_NAV("RES_NAV"),
    @SerializedName("RES_NAV_H1")
    RES_NAV_H_1("RES_NAV_H1"),
    @SerializedName("RES_NAV_H2")
    RES_NAV_H_2("RES_NAV_H2"),
    @SerializedName("RES_NAV_H3")
    RES_NAV_H_3("RES_NAV_H3"),
    @SerializedName("RES_NAV_L")
    RES_NAV_L("RES_NAV_L"),
    @SerializedName("RES_PROD_FTR")
    RES_PROD_FTR("RES_PROD_FTR"),
    @SerializedName("RES_PROD_FTR_H1")
    RES_PROD_FTR_H_1("RES_PROD_FTR_H1"),
    @SerializedName("RES_PROD_FTR_H2")
    RES_PROD_FTR_H_2("RES_PROD_FTR_H2"),
    @SerializedName("RES_PROD_FTR_H3")
    RES_PROD_FTR_H_3("RES_PROD_FTR_H3"),
    @SerializedName("RES_PROD_FTR_L")
    RES_PROD_FTR_L("RES_PROD_FTR_L"),
    @SerializedName("RES_PROD_HDR")
    RES_PROD_HDR("RES_PROD_HDR"),
    @SerializedName("RES_PROD_HDR_H1")
    RES_PROD_HDR_H_1("RES_PROD_HDR_H1"),
    @SerializedName("RES_PROD_HDR_H2")
    RES_PROD_HDR_H_2("RES_PROD_HDR_H2"),
    @SerializedName("RES_PROD_HDR_H3")
    RES_PROD_HDR_H_3("RES_PROD_HDR_H3"),
    @SerializedName("RES_PROD_HDR_L")
    RES_PROD_HDR_L("RES_PROD_HDR_L"),
    @SerializedName("RES_PROD_ICON_L")
    RES_PROD_ICON_L("RES_PROD_ICON_L"),
    /**
     * RES_PUSH_L, like RES_LOC_CAP_L and RES_PROD_ICON_L, exists only in its L form. Its plain,
     * H1, H2 and H3 spellings would all be rejected by fromValue.
     */
    @SerializedName("RES_PUSH_L")
    RES_PUSH_L("RES_PUSH_L"),
    @SerializedName("RES_SEC_FTR")
    RES_SEC_FTR("RES_SEC_FTR"),
    @SerializedName("RES_SEC_FTR_H1")
    RES_SEC_FTR_H_1("RES_SEC_FTR_H1"),
    @SerializedName("RES_SEC_FTR_H2")
    RES_SEC_FTR_H_2("RES_SEC_FTR_H2"),
    @SerializedName("RES_SEC_FTR_H3")
    RES_SEC_FTR_H_3("RES_SEC_FTR_H3"),
    @SerializedName("RES_SEC_FTR_L")
    RES_SEC_FTR_L("RES_SEC_FTR_L"),
    @SerializedName("RES_SEC_HDR")
    RES_SEC_HDR("RES_SEC_HDR"),
    @SerializedName("RES_SEC_HDR_H1")
    RES_SEC_HDR_H_1("RES_SEC_HDR_H1"),
    @SerializedName("RES_SEC_HDR_H2")
    RES_SEC_HDR_H_2("RES_SEC_HDR_H2"),
    @SerializedName("RES_SEC_HDR_H3")
    RES_SEC_HDR_H_3("RES_SEC_HDR_H3"),
    @SerializedName("RES_SEC_HDR_L")
    RES_SEC_HDR_L("RES_SEC_HDR_L"),
    @SerializedName("RES_SEC_WEB")
    RES_SEC_WEB("RES_SEC_WEB"),
    @SerializedName("RES_SEC_WEB_FTR")
    RES_SEC_WEB_FTR("RES_SEC_WEB_FTR"),
    @SerializedName("RES_SEC_WEB_HDR")
    RES_SEC_WEB_HDR("RES_SEC_WEB_HDR"),
    @SerializedName("RES_STB")
    RES_STB("RES_STB"),
    @SerializedName("RES_STB_H1")
    RES_STB_H_1("RES_STB_H1"),
    @SerializedName("RES_STB_H2")
    RES_STB_H_2("RES_STB_H2"),
    @SerializedName("RES_STB_H3")
    RES_STB_H_3("RES_STB_H3"),
    @SerializedName("RES_STB_L")
    RES_STB_L("RES_STB_L"),
    @SerializedName("RES_TRF_BOX_FTR")
    RES_TRF_BOX_FTR("RES_TRF_BOX_FTR"),
    @SerializedName("RES_TRF_BOX_FTR_H1")
    RES_TRF_BOX_FTR_H_1("RES_TRF_BOX_FTR_H1"),
    @SerializedName("RES_TRF_BOX_FTR_H2")
    RES_TRF_BOX_FTR_H_2("RES_TRF_BOX_FTR_H2"),
    @SerializedName("RES_TRF_BOX_FTR_H3")
    RES_TRF_BOX_FTR_H_3("RES_TRF_BOX_FTR_H3"),
    @SerializedName("RES_TRF_BOX_FTR_L")
    RES_TRF_BOX_FTR_L("RES_TRF_BOX_FTR_L"),
    @SerializedName("RES_TRF_BOX_HDR")
    RES_TRF_BOX_HDR("RES_TRF_BOX_HDR"),
    @SerializedName("RES_TRF_BOX_HDR_H1")
    RES_TRF_BOX_HDR_H_1("RES_TRF_BOX_HDR_H1"),
    @SerializedName("RES_TRF_BOX_HDR_H2")
    RES_TRF_BOX_HDR_H_2("RES_TRF_BOX_HDR_H2"),
    @SerializedName("RES_TRF_BOX_HDR_H3")
    RES_TRF_BOX_HDR_H_3("RES_TRF_BOX_HDR_H3"),
    @SerializedName("RES_TRF_BOX_HDR_L")
    RES_TRF_BOX_HDR_L("RES_TRF_BOX_HDR_L"),
    @SerializedName("RES_TRF_BOX_WEB_FTR")
    RES_TRF_BOX_WEB_FTR("RES_TRF_BOX_WEB_FTR"),
    @SerializedName("RES_TRF_BOX_WEB_HDR")
    RES_TRF_BOX_WEB_HDR("RES_TRF_BOX_WEB_HDR"),
    @SerializedName("RES_TRF_FARE_FTR")
    RES_TRF_FARE_FTR("RES_TRF_FARE_FTR"),
    @SerializedName("RES_TRF_FARE_FTR_H1")
    RES_TRF_FARE_FTR_H_1("RES_TRF_FARE_FTR_H1"),
    @SerializedName("RES_TRF_FARE_FTR_H2")
    RES_TRF_FARE_FTR_H_2("RES_TRF_FARE_FTR_H2"),
    @SerializedName("RES_TRF_FARE_FTR_H3")
    RES_TRF_FARE_FTR_H_3("RES_TRF_FARE_FTR_H3"),
    @SerializedName("RES_TRF_FARE_FTR_L")
    RES_TRF_FARE_FTR_L("RES_TRF_FARE_FTR_L"),
    @SerializedName("RES_TRF_FARE_HDR")
    RES_TRF_FARE_HDR("RES_TRF_FARE_HDR"),
    @SerializedName("RES_TRF_FARE_HDR_H1")
    RES_TRF_FARE_HDR_H_1("RES_TRF_FARE_HDR_H1"),
    @SerializedName("RES_TRF_FARE_HDR_H2")
    RES_TRF_FARE_HDR_H_2("RES_TRF_FARE_HDR_H2"),
    @SerializedName("RES_TRF_FARE_HDR_H3")
    RES_TRF_FARE_HDR_H_3("RES_TRF_FARE_HDR_H3"),
    @SerializedName("RES_TRF_FARE_HDR_L")
    RES_TRF_FARE_HDR_L("RES_TRF_FARE_HDR_L"),
    @SerializedName("RES_TRF_FARE_WEB_FTR")
    RES_TRF_FARE_WEB_FTR("RES_TRF_FARE_WEB_FTR"),
    @SerializedName("RES_TRF_FARE_WEB_HDR")
    RES_TRF_FARE_WEB_HDR("RES_TRF_FARE_WEB_HDR"),
    @SerializedName("RES_TRF_FSET_FTR")
    RES_TRF_FSET_FTR("RES_TRF_FSET_FTR"),
    @SerializedName("RES_TRF_FSET_FTR_H1")
    RES_TRF_FSET_FTR_H_1("RES_TRF_FSET_FTR_H1"),
    @SerializedName("RES_TRF_FSET_FTR_H2")
    RES_TRF_FSET_FTR_H_2("RES_TRF_FSET_FTR_H2"),
    @SerializedName("RES_TRF_FSET_FTR_H3")
    RES_TRF_FSET_FTR_H_3("RES_TRF_FSET_FTR_H3"),
    @SerializedName("RES_TRF_FSET_FTR_L")
    RES_TRF_FSET_FTR_L("RES_TRF_FSET_FTR_L"),
    @SerializedName("RES_TRF_FSET_HDR")
    RES_TRF_FSET_HDR("RES_TRF_FSET_HDR"),
    @SerializedName("RES_TRF_FSET_HDR_H1")
    RES_TRF_FSET_HDR_H_1("RES_TRF_FSET_HDR_H1"),
    @SerializedName("RES_TRF_FSET_HDR_H2")
    RES_TRF_FSET_HDR_H_2("RES_TRF_FSET_HDR_H2"),
    @SerializedName("RES_TRF_FSET_HDR_H3")
    RES_TRF_FSET_HDR_H_3("RES_TRF_FSET_HDR_H3"),
    @SerializedName("RES_TRF_FSET_HDR_L")
    RES_TRF_FSET_HDR_L("RES_TRF_FSET_HDR_L"),
    @SerializedName("RES_TRF_FSET_WEB_FTR")
    RES_TRF_FSET_WEB_FTR("RES_TRF_FSET_WEB_FTR"),
    @SerializedName("RES_TRF_FSET_WEB_HDR")
    RES_TRF_FSET_WEB_HDR("RES_TRF_FSET_WEB_HDR"),
    @SerializedName("RES_TRF_FTR")
    RES_TRF_FTR("RES_TRF_FTR"),
    @SerializedName("RES_TRF_FTR_H1")
    RES_TRF_FTR_H_1("RES_TRF_FTR_H1"),
    @SerializedName("RES_TRF_FTR_H2")
    RES_TRF_FTR_H_2("RES_TRF_FTR_H2"),
    @SerializedName("RES_TRF_FTR_H3")
    RES_TRF_FTR_H_3("RES_TRF_FTR_H3"),
    @SerializedName("RES_TRF_FTR_L")
    RES_TRF_FTR_L("RES_TRF_FTR_L"),
    @SerializedName("RES_TRF_HDR")
    RES_TRF_HDR("RES_TRF_HDR"),
    @SerializedName("RES_TRF_HDR_H1")
    RES_TRF_HDR_H_1("RES_TRF_HDR_H1"),
    @SerializedName("RES_TRF_HDR_H2")
    RES_TRF_HDR_H_2("RES_TRF_HDR_H2"),
    @SerializedName("RES_TRF_HDR_H3")
    RES_TRF_HDR_H_3("RES_TRF_HDR_H3"),
    @SerializedName("RES_TRF_HDR_L")
    RES_TRF_HDR_L("RES_TRF_HDR_L"),
    /**
     * Only what is listed resolves, and the sets are not mirrored between prefixes.
     * RES_TRF_WEB_FTR has no RES_TRF_WEB_HDR counterpart here, while SUM_TRF_WEB_HDR further down
     * has no SUM_TRF_WEB_FTR. Code that maps a RES_ tag to a SUM_ tag by swapping the prefix
     * cannot assume the result is a member.
     */
    @SerializedName("RES_TRF_WEB_FTR")
    RES_TRF_WEB_FTR("RES_TRF_WEB_FTR"),
    @SerializedName("SUM_CLU_FTR")
    SUM_CLU_FTR("SUM_CLU_FTR"),
    @SerializedName("SUM_CLU_FTR_H1")
    SUM_CLU_FTR_H_1("SUM_CLU_FTR_H1"),
    @SerializedName("SUM_CLU_FTR_H2")
    SUM_CLU_FTR_H_2("SUM_CLU_FTR_H2"),
    @SerializedName("SUM_CLU_FTR_H3")
    SUM_CLU_FTR_H_3("SUM_CLU_FTR_H3"),
    @SerializedName("SUM_CLU_FTR_L")
    SUM_CLU_FTR_L("SUM_CLU_FTR_L"),
    @SerializedName("SUM_CLU_HDR")
    SUM_CLU_HDR("SUM_CLU_HDR"),
    @SerializedName("SUM_CLU_HDR_H1")
    SUM_CLU_HDR_H_1("SUM_CLU_HDR_H1"),
    @SerializedName("SUM_CLU_HDR_H2")
    SUM_CLU_HDR_H_2("SUM_CLU_HDR_H2"),
    @SerializedName("SUM_CLU_HDR_H3")
    SUM_CLU_HDR_H_3("SUM_CLU_HDR_H3"),
    @SerializedName("SUM_CLU_HDR_L")
    SUM_CLU_HDR_L("SUM_CLU_HDR_L"),
    @SerializedName("SUM_CON_CAP_L")
    SUM_CON_CAP_L("SUM_CON_CAP_L"),
    @SerializedName("SUM_CON_FTR")
    SUM_CON_FTR("SUM_CON_FTR"),
    @SerializedName("SUM_CON_FTR_H1")
    SUM_CON_FTR_H_1("SUM_CON_FTR_H1"),
    @SerializedName("SUM_CON_FTR_H2")
    SUM_CON_FTR_H_2("SUM_CON_FTR_H2"),
    @SerializedName("SUM_CON_FTR_H3")
    SUM_CON_FTR_H_3("SUM_CON_FTR_H3"),
    @SerializedName("SUM_CON_FTR_L")
    SUM_CON_FTR_L("SUM_CON_FTR_L"),
    @SerializedName("SUM_CON_HDR")
    SUM_CON_HDR("SUM_CON_HDR"),
    @SerializedName("SUM_CON_HDR_H1")
    SUM_CON_HDR_H_1("SUM_CON_HDR_H1"),
    @SerializedName("SUM_CON_HDR_H2")
    SUM_CON_HDR_H_2("SUM_CON_HDR_H2"),
    @SerializedName("SUM_CON_HDR_H3")
    SUM_CON_HDR_H_3("SUM_CON_HDR_H3"),
    @SerializedName("SUM_CON_HDR_L")
    SUM_CON_HDR_L("SUM_CON_HDR_L"),
    @SerializedName("SUM_GLB_FTR")
    SUM_GLB_FTR("SUM_GLB_FTR"),
    @SerializedName("SUM_GLB_FTR_H1")
    SUM_GLB_FTR_H_1("SUM_GLB_FTR_H1"),
    @SerializedName("SUM_GLB_FTR_H2")
    SUM_GLB_FTR_H_2("SUM_GLB_FTR_H2"),
    @SerializedName("SUM_GLB_FTR_H3")
    SUM_GLB_FTR_H_3("SUM_GLB_FTR_H3"),
    @SerializedName("SUM_GLB_FTR_L")
    SUM_GLB_FTR_L("SUM_GLB_FTR_L"),
    @SerializedName("SUM_GLB_HDR")
    SUM_GLB_HDR("SUM_GLB_HDR"),
    @SerializedName("SUM_GLB_HDR_H1")
    SUM_GLB_HDR_H_1("SUM_GLB_HDR_H1"),
    @SerializedName("SUM_GLB_HDR_H2")
    SUM_GLB_HDR_H_2("SUM_GLB_HDR_H2"),
    @SerializedName("SUM_GLB_HDR_H3")
    SUM_GLB_HDR_H_3("SUM_GLB_HDR_H3"),
    @SerializedName("SUM_GLB_HDR_L")
    SUM_GLB_HDR_L("SUM_GLB_HDR_L"),
    @SerializedName("SUM_HOME_CON_L")
    SUM_HOME_CON_L("SUM_HOME_CON_L"),
    @SerializedName("SUM_HOME_JNY_L")
    SUM_HOME_JNY_L("SUM_HOME_JNY_L"),
    @SerializedName("SUM_HOME_LOC_L")
    SUM_HOME_LOC_L("SUM_HOME_LOC_L"),
    @SerializedName("SUM_HOME_STB_L")
    SUM_HOME_STB_L("SUM_HOME_STB_L"),
    @SerializedName("SUM_JNY")
    SUM_JNY("SUM_JNY"),
    @SerializedName("SUM_JNY_H1")
    SUM_JNY_H_1("SUM_JNY_H1"),
    @SerializedName("SUM_JNY_H2")
    SUM_JNY_H_2("SUM_JNY_H2"),
    @SerializedName("SUM_JNY_H3")
    SUM_JNY_H_3("SUM_JNY_H3"),
    @SerializedName("SUM_JNY_L")
    SUM_JNY_L("SUM_JNY_L"),
    @SerializedName("SUM_LOC")
    SUM_LOC("SUM_LOC"),
    @SerializedName("SUM_LOC_H1")
    SUM_LOC_H_1("SUM_LOC_H1"),
    @SerializedName("SUM_LOC_H2")
    SUM_LOC_H_2("SUM_LOC_H2"),
    @SerializedName("SUM_LOC_H3")
    SUM_LOC_H_3("SUM_LOC_H3"),
    @SerializedName("SUM_LOC_L")
    SUM_LOC_L("SUM_LOC_L"),
    @SerializedName("SUM_PROD_ICON_L")
    SUM_PROD_ICON_L("SUM_PROD_ICON_L"),
    @SerializedName("SUM_SEC")
    SUM_SEC("SUM_SEC"),
    @SerializedName("SUM_SEC_H1")
    SUM_SEC_H_1("SUM_SEC_H1"),
    @SerializedName("SUM_SEC_H2")
    SUM_SEC_H_2("SUM_SEC_H2"),
    @SerializedName("SUM_SEC_H3")
    SUM_SEC_H_3("SUM_SEC_H3"),
    @SerializedName("SUM_SEC_L")
    SUM_SEC_L("SUM_SEC_L"),
    @SerializedName("SUM_STB")
    SUM_STB("SUM_STB"),
    @SerializedName("SUM_STB_H1")
    SUM_STB_H_1("SUM_STB_H1"),
    @SerializedName("SUM_STB_H2")
    SUM_STB_H_2("SUM_STB_H2"),
    @SerializedName("SUM_STB_H3")
    SUM_STB_H_3("SUM_STB_H3"),
    @SerializedName("SUM_STB_L")
    SUM_STB_L("SUM_STB_L"),
    /**
     * The SUM_SUB_CLU families, like SUM_TRF_GROUP below, have H1 to H3 variants but no L variant,
     * unlike SUM_CLU_FTR and SUM_CLU_HDR above. fromValue("SUM_SUB_CLU_FTR_L") throws.
     */
    @SerializedName("SUM_SUB_CLU_FTR")
    SUM_SUB_CLU_FTR("SUM_SUB_CLU_FTR"),
    @SerializedName("SUM_SUB_CLU_FTR_H1")
    SUM_SUB_CLU_FTR_H_1("SUM_SUB_CLU_FTR_H1"),
    @SerializedName("SUM_SUB_CLU_FTR_H2")
    SUM_SUB_CLU_FTR_H_2("SUM_SUB_CLU_FTR_H2"),
    @SerializedName("SUM_SUB_CLU_FTR_H3")
    SUM_SUB_CLU_FTR_H_3("SUM_SUB_CLU_FTR_H3"),
    @SerializedName("SUM_SUB_CLU_HDR")
    SUM_SUB_CLU_HDR("SUM_SUB_CLU_HDR"),
    @SerializedName("SUM_SUB_CLU_HDR_H1")
    SUM_SUB_CLU_HDR_H_1("SUM_SUB_CLU_HDR_H1"),
    @SerializedName("SUM_SUB_CLU_HDR_H2")
    SUM_SUB_CLU_HDR_H_2("SUM_SUB_CLU_HDR_H2"),
    @SerializedName("SUM_SUB_CLU_HDR_H3")
    SUM_SUB_CLU_HDR_H_3("SUM_SUB_CLU_HDR_H3"),
    @SerializedName("SUM_TRF_BOX_FTR")
    SUM_TRF_BOX_FTR("SUM_TRF_BOX_FTR"),
    @SerializedName("SUM_TRF_BOX_FTR_H1")
    SUM_TRF_BOX_FTR_H_1("SUM_TRF_BOX_FTR_H1"),
    @SerializedName("SUM_TRF_BOX_FTR_H2")
    SUM_TRF_BOX_FTR_H_2("SUM_TRF_BOX_FTR_H2"),
    @SerializedName("SUM_TRF_BOX_FTR_H3")
    SUM_TRF_BOX_FTR_H_3("SUM_TRF_BOX_FTR_H3"),
    @SerializedName("SUM_TRF_BOX_FTR_L")
    SUM_TRF_BOX_FTR_L("SUM_TRF_BOX_FTR_L"),
    @SerializedName("SUM_TRF_BOX_HDR")
    SUM_TRF_BOX_HDR("SUM_TRF_BOX_HDR"),
    @SerializedName("SUM_TRF_BOX_HDR_H1")
    SUM_TRF_BOX_HDR_H_1("SUM_TRF_BOX_HDR_H1"),
    @SerializedName("SUM_TRF_BOX_HDR_H2")
    SUM_TRF_BOX_HDR_H_2("SUM_TRF_BOX_HDR_H2"),
    @SerializedName("SUM_TRF_BOX_HDR_H3")
    SUM_TRF_BOX_HDR_H_3("SUM_TRF_BOX_HDR_H3"),
    @SerializedName("SUM_TRF_BOX_HDR_L")
    SUM_TRF_BOX_HDR_L("SUM_TRF_BOX_HDR_L"),
    @SerializedName("SUM_TRF_BOX_WEB_FTR")
    SUM_TRF_BOX_WEB_FTR("SUM_TRF_BOX_WEB_FTR"),
    @SerializedName("SUM_TRF_BOX_WEB_HDR")
    SUM_TRF_BOX_WEB_HDR("SUM_TRF_BOX_WEB_HDR"),
    @SerializedName("SUM_TRF_FTR")
    SUM_TRF_FTR("SUM_TRF_FTR"),
    @SerializedName("SUM_TRF_FTR_H1")
    SUM_TRF_FTR_H_1("SUM_TRF_FTR_H1"),
    @SerializedName("SUM_TRF_FTR_H2")
    SUM_TRF_FTR_H_2("SUM_TRF_FTR_H2"),
    @SerializedName("SUM_TRF_FTR_H3")
    SUM_TRF_FTR_H_3("SUM_TRF_FTR_H3"),
    @SerializedName("SUM_TRF_FTR_L")
    SUM_TRF_FTR_L("SUM_TRF_FTR_L"),
    @SerializedName("SUM_TRF_GROUP_FTR")
    SUM_TRF_GROUP_FTR("SUM_TRF_GROUP_FTR"),
    @SerializedName("SUM_TRF_GROUP_FTR_H1")
    SUM_TRF_GROUP_FTR_H_1("SUM_TRF_GROUP_FTR_H1"),
    @SerializedName("SUM_TRF_GROUP_FTR_H2")
    SUM_TRF_GROUP_FTR_H_2("SUM_TRF_GROUP_FTR_H2"),
    @SerializedName("SUM_TRF_GROUP_FTR_H3")
    SUM_TRF_GROUP_FTR_H_3("SUM_TRF_GROUP_FTR_H3"),
    @SerializedName("SUM_TRF_GROUP_HDR")
    SUM_TRF_GROUP_HDR("SUM_TRF_GROUP_HDR"),
    @SerializedName("SUM_TRF_GROUP_HDR_H1")
    SUM_TRF_GROUP_HDR_H_1("SUM_TRF_GROUP_HDR_H1"),
    @SerializedName("SUM_TRF_GROUP_HDR_H2")
    SUM_TRF_GROUP_HDR_H_2("SUM_TRF_GROUP_HDR_H2"),
    @SerializedName("SUM_TRF_GROUP_HDR_H3")
    SUM_TRF_GROUP_HDR_H_3("SUM_TRF_GROUP_HDR_H3"),
    @SerializedName("SUM_TRF_GROUP_WEB_FTR")
    SUM_TRF_GROUP_WEB_FTR("SUM_TRF_GROUP_WEB_FTR"),
    @SerializedName("SUM_TRF_GROUP_WEB_HDR")
    SUM_TRF_GROUP_WEB_HDR("SUM_TRF_GROUP_WEB_HDR"),
    @SerializedName("SUM_TRF_HDR")
    SUM_TRF_HDR("SUM_TRF_HDR"),
    @SerializedName("SUM_TRF_HDR_H1")
    SUM_TRF_HDR_H_1("SUM_TRF_HDR_H1"),
    @SerializedName("SUM_TRF_HDR_H2")
    SUM_TRF_HDR_H_2("SUM_TRF_HDR_H2"),
    @SerializedName("SUM_TRF_HDR_H3")
    SUM_TRF_HDR_H_3("SUM_TRF_HDR_H3"),
    @SerializedName("SUM_TRF_HDR_L")
    SUM_TRF_HDR_L("SUM_TRF_HDR_L"),
    @SerializedName("SUM_TRF_WEB_HDR")
    SUM_TRF_WEB_HDR("SUM_TRF_WEB_HDR"),
    /**
     * UNDEF is an ordinary constant whose value is the string "UNDEF". fromValue returns it only
     * for exactly that string and never uses it as a fallback, so an unrecognised tag still throws
     * rather than mapping here.
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF");
    /**
     * Holds every constant keyed by its value, filled once by the static block below and read by
     * fromValue. Enum constants are created first, then static fields and blocks run in textual
     * order, so this map exists before the block fills it. Lookups are exact and case-sensitive
     * HashMap gets: "sum_jny" finds nothing even though SUM_JNY exists.
     */
    public static Map<String, HCIMessageTagType> constants = new HashMap<String, HCIMessageTagType>();

    static {
        // The constructor cannot add each constant to the map itself, because constants are
        // created before this field is assigned and the field is still null at that point. Filling
        // the map here, after values() is available, avoids that. values() yields the constants in
        // declaration order, so if two constants were ever given the same value, the later put
        // would overwrite the earlier one and leave it unreachable through fromValue.
        for (HCIMessageTagType c : values()) {
            constants.put(c.value, c);
        }
    }

    /**
     * The wire string for the constant. It is final and set only by the constructor, so it cannot
     * change after class initialisation. It is both the key under which the constant sits in
     * constants and the result of toString.
     */
    public final String value;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances. The
     * argument is stored without checks, and every constant shown passes a non-null string
     * literal, so value is never null.
     */
    HCIMessageTagType(String value) {
        this.value = value;
    }

    /**
     * Returns value rather than name(), so string concatenation and logging produce the wire
     * spelling: RES_JNY_H_1 prints as RES_JNY_H1. Passing toString() output back into fromValue
     * returns the same constant. Passing it to valueOf fails for any numbered tag, because the
     * printed text lacks the underscore that name() has.
     */
    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Resolves a message tag by a single HashMap lookup in constants, returning the matching
     * constant or throwing IllegalArgumentException whose message is the rejected string. A null
     * argument matches no key and also ends in IllegalArgumentException, not NullPointerException.
     * For example, fromValue("SUM_STB_H2") finds the entry stored for SUM_STB_H_2 and returns it,
     * while fromValue("SUM_STB_H_2") misses because stored keys have no underscore before the
     * digit.
     */
    public static HCIMessageTagType fromValue(String value) {
        HCIMessageTagType constant = constants.get(value);
        // There is no default result. A caller that must tolerate unknown tags has to catch the
        // exception, or choose UNDEF or another substitute itself; the method never does so.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            // The returned constant is the same shared instance that the static block stored.
            // Callers can compare it with == against the constants above.
            return constant;
        }
    }

}
