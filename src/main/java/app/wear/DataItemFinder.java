/*
 * Scans a data item buffer returned by a query for the item whose URI path equals `path`. It
 * forwards the first match to the callback, or reports error code 2 when none matches, and
 * releases the buffer in either case.
 */
package app.wear;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;

public class DataItemFinder implements OnSuccessListener {

    /**
     * Compared with `equals`, so it must match the item's URI path exactly; a prefix does not
     * count.
     */
    public final String path;
    public final WearableClient.ResultCallback callback;

    public DataItemFinder(WearableClient host, String path, WearableClient.ResultCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        DataItemBuffer buffer = (DataItemBuffer) result;
        // Guards against reporting more than once if several items share the path; only the first
        // is forwarded.
        boolean success = false;
        for (DataItem item : buffer) {
            Uri uri = item.getUri();
            String path = uri.getPath();
            if (path.equals(this.path) && !success) {
                success = true;
                if (this.callback != null) this.callback.onResult(item);
            }
        }
        // Not found is reported as code 2, distinct from the task-failure code 1 used elsewhere.
        if (this.callback != null && !success) this.callback.onError(2);
        // Release the buffer once all items were checked
        buffer.release();
    }
}
