package app.data;

/**
 * Source given as a content type and a URL.
 */
public interface Provider2 {
    ContentType getContentType();
    String getUrl();
}
