/*
 * Generic callback for a request parameter object being selected or removed, limited to
 * RequestParams subtypes.
 */
package app.connection.view;

import app.request.RequestParams;

public interface ResultCallback<T extends RequestParams> {
    void onRemoved(T t);

    void onSelected(T t);
}
