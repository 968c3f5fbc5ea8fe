/*
 * Result that carries nothing beyond the code it passes to ResultBase.
 */
package app.result;

public class EmptyResult extends ResultBase {
    public EmptyResult(int code) {
        super(code);
    }
}
