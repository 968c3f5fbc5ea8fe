package app.io;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers of the planner.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        app.util.AppUtils.closeQuietly(closeable);
    }

    /**
     * Decodes UTF-8, leaving out a byte order mark at the start.
     */
    public static String decodeUtf8StripBom(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8);
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }
}
