package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/**
 * Only subType and timeStamp have starting values. uic, index, beginDate and endDate stay null
 * until set.
 */
public class HCIPoolInfo {

    @Expose
    public Integer uic;
    @DefaultValue("U")
    @Expose
    public HCILocationType subType = HCILocationType.U;
    @Expose
    public Integer index;
    /**
     * beginDate and endDate are plain strings. This class applies no format or ordering check
     * between them.
     */
    @Expose
    public String beginDate;
    /**
     * timeStamp starts at -1 rather than null, so an unset stamp reads as -1. Test for -1, and
     * test for null only if a setter might have stored it.
     */
    @DefaultValue("-1")
    @Expose
    public Integer timeStamp = -1;
    @Expose
    public String endDate;

    /**
     * 
     * @return
     *     The uic
     */
    public Integer getUic() {
        return uic;
    }

    /**
     * 
     * @param uic
     *     The uic
     */
    public void setUic(Integer uic) {
        this.uic = uic;
    }

    /**
     * 
     * @return
     *     The subType
     */
    public HCILocationType getSubType() {
        return subType;
    }

    /**
     * 
     * @param subType
     *     The subType
     */
    public void setSubType(HCILocationType subType) {
        this.subType = subType;
    }

    /**
     * 
     * @return
     *     The index
     */
    public Integer getIndex() {
        return index;
    }

    /**
     * 
     * @param index
     *     The index
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * 
     * @return
     *     The beginDate
     */
    public String getBeginDate() {
        return beginDate;
    }

    /**
     * 
     * @param beginDate
     *     The beginDate
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * 
     * @return
     *     The timeStamp
     */
    public Integer getTimeStamp() {
        return timeStamp;
    }

    /**
     * 
     * @param timeStamp
     *     The timeStamp
     */
    public void setTimeStamp(Integer timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 
     * @param endDate
     *     The endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
