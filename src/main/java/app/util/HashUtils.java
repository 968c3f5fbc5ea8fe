package app.util;

import app.util2.CryptoUtils;

/**
 * The checksums that HCI requests carry: the MD5 digest of the text in UTF-8, as hex.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String text) {
        return CryptoUtils.hash(text);
    }
}
