/*
 * Holds a database handle and three prepared write adapters for the emergency_contact table, one
 * each for insert, delete and update. Each adapter pairs a SQL string with a bind method that
 * copies an EmergencyContact's fields into the statement's numbered parameters, which count from 1
 * in the order of the ? marks. The class runs nothing itself: EmergencyContactRepository's tasks
 * call the adapters inside transactions on __db, and ContactQuery reads through the same __db.
 */
package app.emergencycontact.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

public final class ContactDaoImpl implements ContactDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EmergencyContact> __insertionAdapterOfEmergencyContact;

  public final EntityDeletionOrUpdateAdapter<EmergencyContact> __deletionAdapterOfEmergencyContact;

  public final EntityDeletionOrUpdateAdapter<EmergencyContact> __updateAdapterOfEmergencyContact;

  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmergencyContact = new EntityInsertionAdapter<EmergencyContact>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a contact that was never saved is written
        // without a fixed uid; OR REPLACE makes a row that conflicts on a key be replaced instead
        // of failing.
        return "INSERT OR REPLACE INTO `emergency_contact` (`uid`,`phone_number`,`name`,`bitmap_storage_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyContact value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getBitmapStorageId());
      }
    };
    this.__deletionAdapterOfEmergencyContact = new EntityDeletionOrUpdateAdapter<EmergencyContact>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `emergency_contact` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyContact value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfEmergencyContact = new EntityDeletionOrUpdateAdapter<EmergencyContact>(__db) {
      @Override
      public String createQuery() {
        // uid is bound twice, once as the new value (parameter 1) and once to pick the row
        // (parameter 5), so the row keeps its uid; OR ABORT fails the statement on a constraint
        // violation.
        return "UPDATE OR ABORT `emergency_contact` SET `uid` = ?,`phone_number` = ?,`name` = ?,`bitmap_storage_id` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyContact value) {
        stmt.bindLong(1, value.getUid());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getBitmapStorageId());
        stmt.bindLong(5, value.getUid());
      }
    };
  }

}
