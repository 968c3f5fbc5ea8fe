/*
 * Base for models that wrap a MessageContainer together with a Context so that a ViewProvider can
 * render it. Subclasses can override the subtitle, which defaults to empty.
 */
package app.connection.details;

import android.content.Context;

import app.data.MessageContainer;

abstract public class ContentBase<T extends MessageContainer> extends ViewProvider {
    public Context context;
    public T model;

    public ContentBase(Context ctx, T mdl) {
        context = ctx;
        model = mdl;
    }

    public CharSequence getSubtitle() {
        return "";
    }
}
