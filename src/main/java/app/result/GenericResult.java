package app.result;

/// A result [value] that is returned with an internal [code]
public class GenericResult<T> extends ResultBase {
    /**
     * Stored as passed, with no null check, next to the code.
     */
    public T value;

    public GenericResult(int code, T value) {
        super(code);
        this.value = value;
    }
}
