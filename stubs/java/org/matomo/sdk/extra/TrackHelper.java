/* Stand-in for the Matomo (Piwik) Android tracker library (not served): builds a screen view or an
 * event as a tracking request and hands it to a tracker. */
package org.matomo.sdk.extra;

import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final String path;
        private final CustomVariables variables = new CustomVariables();
        private String title;

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        public Screen variable(int index, String name, String value) {
            variables.put(index, name, value);
            return this;
        }

        public void with(Tracker tracker) {
            TrackMe trackMe = new TrackMe().set(QueryParams.URL_PATH, path).set(QueryParams.ACTION_NAME, title);
            if (variables.size() > 0) {
                trackMe.set(QueryParams.SCREEN_SCOPE_CUSTOM_VARIABLES, variables.toString());
            }
            tracker.track(trackMe);
        }
    }

    /**
     * Only category and action reach the request, since this builder has no name or value to set,
     * unlike the Matomo library's event builder.
     */
    public static class EventBuilder {
        private final String category;
        private final String action;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set(QueryParams.EVENT_CATEGORY, category).set(QueryParams.EVENT_ACTION, action));
        }
    }
}
