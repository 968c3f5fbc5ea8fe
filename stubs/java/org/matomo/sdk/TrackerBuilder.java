/* Stand-in for the Matomo (Piwik) Android tracker library (not served): the tracking API address and
 * site id of one tracker. */
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;
    private final String name;

    public TrackerBuilder(String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo.getContext(), apiUrl, siteId, name);
    }
}
