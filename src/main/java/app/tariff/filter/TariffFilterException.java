/*
 * Unchecked exception for tariff filter configuration that the filter views cannot display.
 */
package app.tariff.filter;

public class TariffFilterException extends RuntimeException {

    public TariffFilterException(String message) {
        super(message);
    }

    public TariffFilterException(String message, Throwable cause) {
        super(message, cause);
    }

}
