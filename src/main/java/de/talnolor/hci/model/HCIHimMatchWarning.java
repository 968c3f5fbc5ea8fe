package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

/** 
 * HIMMatch Warning
 *
 */
public class HCIHimMatchWarning {

    /**
     * 
     * Code of requested stop
     * 
     */
    @DefaultValue("0")
    @Expose
    public Integer code = 0;
    /**
     * 
     * Context number
     * 
     */
    @Expose
    public String ctx;
    /**
     * 
     * Index of unmatched HIM segment
     * 
     */
    @DefaultValue("0")
    @Expose
    public Integer idx = 0;
    /**
     * 
     * Index of polyline group used for alternative shape matching
     * 
     */
    @DefaultValue("0")
    @Expose
    public Integer puic = 0;

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getCode() {
        // The initialiser and @DefaultValue both give 0. Keep them equal so a new object and a
        // parsed one without the field agree.
        return this.code;
    }

    /**
     * 
     * 
     * @return
     *     returns String
     * 
     */
    public String getCtx() {
        return this.ctx;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getIdx() {
        // The default 0 is also a valid index, so a missing idx reads the same as a warning for
        // the first segment.
        return this.idx;
    }

    /**
     * 
     * 
     * @return
     *     returns Integer
     * 
     */
    public Integer getPuic() {
        return this.puic;
    }

    /**
     * 
     * 
     * @param code
     *     required parameter
     * 
     */
    public void setCode(Integer code) {
        // This is a boxed Integer, so null can be set here, and getCode then returns null instead
        // of 0.
        this.code = code;
    }

    /**
     * 
     * 
     * @param ctx
     *     required parameter
     * 
     */
    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    /**
     * 
     * 
     * @param idx
     *     required parameter
     * 
     */
    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    /**
     * 
     * 
     * @param puic
     *     required parameter
     * 
     */
    public void setPuic(Integer puic) {
        this.puic = puic;
    }

}
