package app.model2;

import java.util.Objects;

/**
 * A certificate pin: the digest algorithm and the Base64 digest of the public key. Equal when
 * both are equal, so a set of pins finds a certificate's digest.
 */
public class Connection {
    public final String digestType;
    public final String digest;

    public Connection(String digestType, String digest) {
        this.digestType = digestType;
        this.digest = digest != null ? digest.trim() : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Connection)) {
            return false;
        }
        Connection other = (Connection) obj;
        return Objects.equals(digestType, other.digestType) && Objects.equals(digest, other.digest);
    }

    @Override
    public int hashCode() {
        return Objects.hash(digestType, digest);
    }

    @Override
    public String toString() {
        return digestType + "/" + digest;
    }
}
