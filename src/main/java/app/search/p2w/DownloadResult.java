/*
 * Pairs the request a download was made for with the bytes fetched for it.
 */
package app.search.p2w;

import app.request.RequestParams;

public class DownloadResult {
    public final RequestParams station;
    public byte[] data;

    @SuppressWarnings("SameParameterValue")
    public DownloadResult(RequestParams stationIn) {
        station = stationIn;
    }
}
