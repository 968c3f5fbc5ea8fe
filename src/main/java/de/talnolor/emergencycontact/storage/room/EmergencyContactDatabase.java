package de.talnolor.emergencycontact.storage.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The Room database of emergency contacts ("emergency_contact_db"). EmergencyContactRepository
 * builds the one instance and keeps it here.
 */
@Database(entities = {EmergencyContact.class}, version = 1, exportSchema = false)
public abstract class EmergencyContactDatabase extends RoomDatabase {

    public static EmergencyContactDatabase instance;
}
