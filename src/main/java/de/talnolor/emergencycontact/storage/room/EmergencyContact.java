/*
 * Holds one emergency contact as Room maps it to the emergency_contact table: name, phone number
 * and the id of its stored photo, plus an in-memory drawable that Room never writes. Room builds
 * rows through the unannotated constructor, while the others serve code that has a drawable or
 * needs a copy.
 */
package de.talnolor.emergencycontact.storage.room;

import android.graphics.drawable.Drawable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A row of emergency_contact. The photo is kept as a file of the bitmap store under
 * bitmapStorageId; the drawable itself is not stored.
 */
@Entity(tableName = "emergency_contact")
public class EmergencyContact {

    /**
     * Starts at 0 when no value is set, and with autoGenerate Room treats 0 as unset and lets
     * SQLite assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "bitmap_storage_id")
    private int bitmapStorageId;

    @Ignore
    private Drawable drawable;

    public EmergencyContact(String name, String phoneNumber, int bitmapStorageId) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.bitmapStorageId = bitmapStorageId;
    }

    /**
     * Leaves uid and bitmapStorageId at 0 until they are set.
     */
    @Ignore
    public EmergencyContact(String name, String phoneNumber, Drawable drawable) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.drawable = drawable;
    }

    /**
     * Copies every field, uid included, and the drawable object is shared with the source rather
     * than duplicated.
     */
    @Ignore
    public EmergencyContact(EmergencyContact other) {
        this.uid = other.uid;
        this.name = other.name;
        this.phoneNumber = other.phoneNumber;
        this.bitmapStorageId = other.bitmapStorageId;
        this.drawable = other.drawable;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBitmapStorageId() {
        return bitmapStorageId;
    }

    public void setBitmapStorageId(int bitmapStorageId) {
        this.bitmapStorageId = bitmapStorageId;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
