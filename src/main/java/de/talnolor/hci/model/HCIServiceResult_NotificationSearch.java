/*
 * Holds a list of HCINotification and a list of HCIUser in @Expose fields. Unlike the other
 * results in this package, it has no common field.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_NotificationSearch extends HCIServiceResult {
   @Expose
   public List<HCINotification> notificationL;
   @Expose
   public List<HCIUser> userL;

   /**
    * Both lists start empty and separate, so a result with no notifications or users reads as two
    * zero-size lists rather than null.
    */
   public HCIServiceResult_NotificationSearch() {
      this.notificationL = new ArrayList();
      this.userL = new ArrayList();
   }

   public List<HCINotification> getNotificationL() {
      return notificationL;
   }

   public List<HCIUser> getUserL() {
      return userL;
   }

   public void setNotificationL(List<HCINotification> notificationL) {
      this.notificationL = notificationL;
   }

   public void setUserL(List<HCIUser> userL) {
      this.userL = userL;
   }
}
