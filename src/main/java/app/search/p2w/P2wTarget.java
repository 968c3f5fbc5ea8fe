/*
 * Holds a P2W result: the request it belongs to, its url and the parsed availability time.
 */
package app.search.p2w;

import app.data.DateTime;
import app.request.RequestParams;

public class P2wTarget {
    public final RequestParams station;
    public String url;
    public DateTime time;

    public P2wTarget(RequestParams station, String url, DateTime time) {
        this.station = station;
        this.url = url;
        this.time = time;
    }
}
