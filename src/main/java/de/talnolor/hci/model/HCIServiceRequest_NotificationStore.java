/*
 * Request type wrapping a single HCINotification, which is null until setNotification stores the
 * given object by reference.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceRequest_NotificationStore extends HCIServiceRequest {

    @Expose
    public HCINotification notification;

    public HCINotification getNotification() {
        return notification;
    }

    public void setNotification(HCINotification notification) {
        this.notification = notification;
    }

}
