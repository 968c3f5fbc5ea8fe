/*
 * Pairs a dir value from the three-constant leaving-direction enum with a list of Integer values
 * in groupL, which starts empty until JSON or setGroupL fills it.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCISimpleTrainCompositionOutput {

  @Expose
  public HCISimpleTrainCompositionLeavingDirection dir;
  @Expose
  public List<Integer> groupL = new ArrayList<Integer>();

  public HCISimpleTrainCompositionLeavingDirection getDir() {
    return dir;
  }

  public List<Integer> getGroupL() {
    return groupL;
  }

  public void setDir(HCISimpleTrainCompositionLeavingDirection dir) {
    this.dir = dir;
  }

  public void setGroupL(List<Integer> groupL) {
    this.groupL = groupL;
  }

}
