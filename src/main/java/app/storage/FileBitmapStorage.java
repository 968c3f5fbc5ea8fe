/*
 * Saves each bitmap as its own file in a private app directory, with the file named for an int id,
 * and reads or deletes it by that id. store draws the id at random and reports failure as 0, which
 * its id range never produces.
 */
package app.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Random;

public class FileBitmapStorage implements BitmapStorage {

    public final Context context;

    public FileBitmapStorage(Context context) {
        this.context = context;
    }

    @Override
    public int store(Bitmap bitmap) {
        // nextInt gives 0 to 2147483645, so ids run from 1 to 2147483646.
        int id = new Random().nextInt(2147483646) + 1;
        File file = fileFor(id);
        boolean success = false;
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            success = true;
        } catch (Exception ignored) {
        } finally {
            try {
                // If opening the file threw, stream is null and close throws; that is caught, so
                // store returns 0.
                stream.close();
            } catch (Exception ignored) {
                success = false;
            }
        }
        return (success) ? id : 0;
    }

    @Override
    public Bitmap load(int id) {
        Bitmap result = null;
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(fileFor(id));
            result = BitmapFactory.decodeStream(stream);
        } catch (FileNotFoundException ignored) {
        } finally {
            AppUtils.closeQuietly(stream);
        }
        return result;
    }

    public final File fileFor(int id) {
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File bitmapDir = contextWrapper.getDir("bitmaps", Context.MODE_PRIVATE);
        // The file name is the id in hex, for example id 255 gives ff.jpg.
        return new File(bitmapDir, Integer.toHexString(id) + ".jpg");
    }


    @Override
    public void delete(int id) {
        fileFor(id).delete();
    }


}
