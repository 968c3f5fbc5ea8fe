/*
 * Extends HCIServiceRequest with a single exposed HCIUser field, which stays null until setUser
 * assigns one.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_UserStore extends HCIServiceRequest {

   @Expose
   public HCIUser user;

   public HCIUser getUser() {
      return user;
   }

   public void setUser(HCIUser value) {
      user = value;
   }
}
