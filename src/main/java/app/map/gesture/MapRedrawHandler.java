/*
 * Sends result codes to the handler's thread as empty messages and redraws the view only for the
 * first ResultCode constant. A what value unknown to BY_CODE throws IllegalArgumentException.
 */
package app.map.gesture;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.map.common.ResultCode;

public class MapRedrawHandler extends Handler {

    public final View view;

    /**
     * This uses the Handler constructor with no looper, so it must be built on a thread that has
     * one.
     */
    public MapRedrawHandler(View view) {
        this.view = view;
    }

    public void sendMessageFor(ResultCode code) {
        super.sendEmptyMessage(code.code);
    }

    @Override
    public void handleMessage(Message message) {
        Integer index = message.what;
        ResultCode code = ResultCode.BY_CODE.get(index.intValue());
        if (code == null) {
            throw new IllegalArgumentException(index.toString());
        }
        // only the first result code asks for a redraw
        if (code.ordinal() == 0) {
            view.postInvalidate();
        }
    }
}
