/* Stand-in for the Matomo (Piwik) Android tracker library (not served): the query parameters of the
 * Matomo HTTP tracking API that the tracker fills. */
package org.matomo.sdk;

public enum QueryParams {
    SITE_ID("idsite"),
    RECORD("rec"),
    API_VERSION("apiv"),
    URL_PATH("url"),
    ACTION_NAME("action_name"),
    VISITOR_ID("_id"),
    USER_ID("uid"),
    SESSION_START("new_visit"),
    RANDOM_NUMBER("rand"),
    VISIT_SCOPE_CUSTOM_VARIABLES("_cvar"),
    SCREEN_SCOPE_CUSTOM_VARIABLES("cvar"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a");

    private final String key;

    QueryParams(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
