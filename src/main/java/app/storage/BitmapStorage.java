/*
 * Stores bitmaps under int ids, loads them back and deletes them by id.
 */
package app.storage;

import android.graphics.Bitmap;

public interface BitmapStorage {
    int store(Bitmap bitmap);
    Bitmap load(int id);
    void delete(int id);
}
