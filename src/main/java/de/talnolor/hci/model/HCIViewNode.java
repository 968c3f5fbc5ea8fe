/*
 * Holds a single nullable Integer viewX with a getter and setter.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIViewNode {

    @Expose
    public Integer viewX;

    public Integer getViewX() {
        return viewX;
    }

    public void setViewX(Integer value) {
        viewX = value;
    }
}
