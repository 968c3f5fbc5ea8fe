package co.tallato.generated.callback;

import android.view.View;

/**
 * The click callback that the data-binding compiler writes for an app: hands each click on to the
 * binding's _internalCallbackOnClick with the source id of the view that the layout bound.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
