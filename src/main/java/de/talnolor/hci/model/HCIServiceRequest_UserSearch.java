/*
 * Extends HCIServiceRequest with one exposed list of HCIUser entries that starts empty and
 * non-null; getUserL returns that same list for in-place edits.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_UserSearch extends HCIServiceRequest {

   @Expose
   public List<HCIUser> userL = new ArrayList<>();

   public List<HCIUser> getUserL() {
      return userL;
   }

   public void setUserL(List<HCIUser> value) {
      userL = value;
   }
}
