/*
 * Adds two exposed public String fields, uName and uPass, to HCIServiceRequest. Both start null,
 * and the accessors only read or assign them.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_UserLogin extends HCIServiceRequest {

   @Expose
   public String uName;
   @Expose
   public String uPass;

   public String getUName() {
      return uName;
   }

   public String getUPass() {
      return uPass;
   }

   public void setUName(String value) {
      uName = value;
   }

   public void setUPass(String value) {
      uPass = value;
   }
}
