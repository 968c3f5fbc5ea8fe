/*
 * The defaults forward to each other in pairs, so implementations override one of
 * getType/getContentType and one of getText/getUrl.
 */
package app.data;

public interface ContentSource {
    default ContentType getContentType() {
        return getType();
    }
    default String getUrl() {
        return getText();
    }

    default ContentType getType() {
        return getContentType();
    }

    default String getText() {
        return getUrl();
    }
}
