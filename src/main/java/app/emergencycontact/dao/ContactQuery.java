/*
 * Reads every row the wrapped query returns into a list of EmergencyContact objects.
 * EmergencyContactRepository hands an instance to the invalidation tracker, which may call call()
 * again each time the table changes. The same query object is therefore reused across runs and
 * released only when this object is finalized.
 */
package app.emergencycontact.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.talnolor.emergencycontact.storage.room.EmergencyContact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ContactQuery implements Callable {


    public final ContactDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ContactQuery(ContactDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws before
            // any row is read.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int _cursorIndexOfBitmapStorageId = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap_storage_id");
            final List<EmergencyContact> _result = new ArrayList<EmergencyContact>(cursor.getCount());
            while(cursor.moveToNext()) {
                final EmergencyContact _item;
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                final int _tmpBitmapStorageId;
                _tmpBitmapStorageId = cursor.getInt(_cursorIndexOfBitmapStorageId);
                // The constructor takes name before phone number, unlike the column order; uid is
                // not a constructor argument and is set afterwards.
                _item = new EmergencyContact(_tmpName,_tmpPhoneNumber,_tmpBitmapStorageId);
                final int _tmpUid;
                _tmpUid = cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed even when mapping throws, so a failed read does not leak the cursor.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }

}
