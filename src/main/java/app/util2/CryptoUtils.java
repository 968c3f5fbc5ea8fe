package app.util2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests as lower-case hex text.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * @return the digest of the text in the given charset, as hex
     */
    public static String digest(String algorithm, String text, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] d = md.digest(text.getBytes(Charset.forName(charset)));
            StringBuilder hex = new StringBuilder(d.length * 2);
            for (byte b : d) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the bytes in Base64, on one line
     */
    public static String encodeBase64(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * @return the MD5 digest of the text in UTF-8, as hex
     */
    public static String hash(String text) {
        return digest("MD5", text, StandardCharsets.UTF_8.name());
    }
}
