/*
 * Data holder for one impact entry: the strings addImpact, impact and prodCode and the integers
 * icoX, prio and products, all null until set. Every field carries the Expose mark and an
 * Extension annotation listing the same ten tag strings; on products one tag sits third instead of
 * last. The class itself does nothing with these annotations, and its getters and setters only
 * read and write the public fields.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;
import de.talnolor.gson.annotations.Extension;

public class HCIHimImpact {

    /**
     * Annotations belong to each field alone, so a new field needs its own Expose and Extension
     * lines; it inherits nothing from the fields around it.
     */
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9",
        "HCSS.1.11"
    })
    public String addImpact;
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9",
        "HCSS.1.11"
    })
    public Integer icoX;
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9",
        "HCSS.1.11"
    })
    public String impact;
    /**
     * This is a boxed Integer, so an unset priority reads as null rather than zero, and unboxing
     * it without a check throws NullPointerException.
     */
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9",
        "HCSS.1.11"
    })
    public Integer prio;
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9",
        "HCSS.1.11"
    })
    public String prodCode;
    @Expose
    @Extension({
        "DBNETZZUGRADAR.1",
        "DBNETZZUGRADAR.2",
        "HCSS.1.11",
        "POSTAUTO.3",
        "POSTAUTO.4",
        "POSTAUTO.5",
        "POSTAUTO.6",
        "POSTAUTO.7",
        "POSTAUTO.8",
        "POSTAUTO.9"
    })
    public Integer products;

    public String getAddImpact() {
        return addImpact;
    }

    public Integer getIcoX() {
        return icoX;
    }

    public String getImpact() {
        return impact;
    }

    public Integer getPrio() {
        return prio;
    }

    public String getProdCode() {
        return prodCode;
    }

    public Integer getProducts() {
        return products;
    }

    public void setAddImpact(String addImpact) {
        this.addImpact = addImpact;
    }

    public void setIcoX(Integer icoX) {
        this.icoX = icoX;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public void setPrio(Integer prio) {
        this.prio = prio;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public void setProducts(Integer products) {
        this.products = products;
    }

}
