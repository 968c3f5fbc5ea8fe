/*
 * Mutable holder for one contact's display name, optional postal address and optional photo
 * bitmap.
 */
package app.contacts;

import android.graphics.Bitmap;

public class ContactInfo {

    public String name;
    public String address;
    public Bitmap photo;

    public ContactInfo(String name, String address, Bitmap bitmap) {
        this.name = name;
        this.address = address;
        this.photo = bitmap;
    }

}
