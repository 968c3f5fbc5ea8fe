/*
 * Base class for results, holding a public, mutable integer code set at construction.
 */
package app.result;

public abstract class ResultBase {

    public int code;

    public ResultBase(final int code) {
        this.code = code;
    }
}
