/*
 * Data holder for a match error: a code, a context string, an index and a puic value. The three
 * integers start at zero, and ctx starts as null.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;

public class HCIHimMatchError {

    /**
     * The initializer repeats the DefaultValue of zero, so a freshly built object already holds
     * it. Setters do no checks, so a later null replaces the zero.
     */
    @DefaultValue("0")
    @Expose
    public Integer code = 0;
    @Expose
    public String ctx;
    @DefaultValue("0")
    @Expose
    public Integer idx = 0;
    @DefaultValue("0")
    @Expose
    public Integer puic = 0;

    public Integer getCode() {
        return code;
    }

    public String getCtx() {
        return ctx;
    }

    public Integer getIdx() {
        return idx;
    }

    public Integer getPuic() {
        return puic;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setPuic(Integer puic) {
        this.puic = puic;
    }

}
