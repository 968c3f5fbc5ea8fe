/*
 * Data holder for a remark: a code, icon index, texts, URL, priority and type, most of them
 * exposed for serialization. The constructor gives isImp, prio and type the same values their
 * @DefaultValue annotations declare. Every other field starts null. Some fields also carry
 * @Extension annotations.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.DefaultValue;
import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIRemark {

    @Expose
    public String code;
    @Expose
    public Integer icoX;
    @Expose
    @Extension("SAM.3.0")
    @DefaultValue("false")
    public Boolean isImp;
    @Expose
    public String jid;
    /**
     * The default 100 is set in the constructor as well, and setPrio(null) can still replace it
     * with null.
     */
    @Expose
    @DefaultValue("100")
    public Integer prio;
    /**
     * Unlike prio, this index has no default value, so it remains null unless it is set.
     */
    @Expose
    @Extension({"DB.R15.06.a", "DB.R15.12.a", "DB.R15.12.b", "DB.R16.06.a", "DB.R16.08.a", "DB.R16.10.a", "DB.R16.12.a", "DB.R17.08.a", "DB.R17.10.a", "DB.R18.04.a", "DB.R18.04.b", "DB.R18.06.a", "DB.R18.06.b", "DB.R19.04.a", "DB.R19.06.a", "DB.R19.12.a"})
    public Integer sIdx;
    @Expose
    public String txtL;
    @Expose
    public String txtN;
    @Expose
    public String txtS;
    /**
     * The annotation names the default by its string "U", while the constructor assigns the
     * constant HCIRemarkType.U directly; the two must be kept in step.
     */
    @Expose
    @DefaultValue("U")
    public HCIRemarkType type;
    @Expose
    public String url;

    public HCIRemark() {
        isImp = false;
        prio = 100;
        type = HCIRemarkType.U;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public void setIcoX(final Integer icoX) {
        this.icoX = icoX;
    }

    public Boolean getIsImp() {
        return isImp;
    }

    public void setIsImp(final Boolean isImp) {
        this.isImp = isImp;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(final String jid) {
        this.jid = jid;
    }

    public Integer getPrio() {
        return prio;
    }

    public void setPrio(final Integer prio) {
        this.prio = prio;
    }

    public Integer getSIdx() {
        return sIdx;
    }

    public void setSIdx(final Integer sIdx) {
        this.sIdx = sIdx;
    }

    public String getTxtL() {
        return txtL;
    }

    public void setTxtL(final String txtL) {
        this.txtL = txtL;
    }

    public String getTxtN() {
        return txtN;
    }

    public void setTxtN(final String txtN) {
        this.txtN = txtN;
    }

    public String getTxtS() {
        return txtS;
    }

    public void setTxtS(final String txtS) {
        this.txtS = txtS;
    }

    public HCIRemarkType getType() {
        return type;
    }

    public void setType(final HCIRemarkType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

}
