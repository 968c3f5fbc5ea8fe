/*
 * Checked exception that carries only a message and has a fixed serial version.
 */
package app.error;

public class ValidationException extends Exception {
    public static final long serialVersionUID = -5859549638211659988L;

    public ValidationException(String msg) {
        super(msg);
    }
}
