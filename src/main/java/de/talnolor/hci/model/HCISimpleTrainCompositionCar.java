/*
 * Describes one car of a train composition for JSON mapping: a list of attributes, number and sect
 * strings, and an Integer type that stays null when absent.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionCar {

  /**
   * Starts as an empty list so callers can iterate without a null check, though setAttrL can still
   * put null here.
   */
  @Expose
  public List<HCITrainCompositionA> attrL = new ArrayList<HCITrainCompositionA>();
  @Expose
  public String number;
  @Expose
  public String sect;
  @Expose
  public Integer type;

  public List<HCITrainCompositionA> getAttrL() {
    return attrL;
  }

  public String getNumber() {
    return number;
  }

  public String getSect() {
    return sect;
  }

  public Integer getType() {
    return type;
  }

  public void setAttrL(List<HCITrainCompositionA> attrL) {
    this.attrL = attrL;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setSect(String sect) {
    this.sect = sect;
  }

  public void setType(Integer type) {
    this.type = type;
  }

}
