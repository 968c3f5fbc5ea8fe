/*
 * Holds a group of a train composition with a dest string and two lists of Integer values; both
 * lists begin empty and the setters swap in the given list as is.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionGroup {

  @Expose
  public List<Integer> carL = new ArrayList<Integer>();
  @Expose
  public String dest;
  @Expose
  public List<Integer> liXL = new ArrayList<Integer>();

  public List<Integer> getCarL() {
    return carL;
  }

  public String getDest() {
    return dest;
  }

  public List<Integer> getLiXL() {
    return liXL;
  }

  public void setCarL(List<Integer> carL) {
    this.carL = carL;
  }

  public void setDest(String dest) {
    this.dest = dest;
  }

  public void setLiXL(List<Integer> liXL) {
    this.liXL = liXL;
  }

}
