package app.request.profile;

/**
 * Converts request profiles to a string representation of it.
 */
public interface ProfileConverter {

    /**
     * Converts a string which represents a request profile into the actual request profile.
     */
    RequestProfile parseProfile(String input);

    /**
     * Converts a given request profile into its string representation.
     */
    String formatProfile(RequestProfile input);

    /**
     * {@code ProfileConverter} related exception
     */
    class ConversionException extends RuntimeException {

        /**
         * Unchecked, so callers of parseProfile and formatProfile need not declare it; the cause
         * keeps the underlying failure.
         */
        public ConversionException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
