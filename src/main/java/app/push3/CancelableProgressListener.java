/*
 * Progress listener that is also told when the operation is cancelled.
 */
package app.push3;

public interface CancelableProgressListener extends ProgressListener {
    void onCancel();
}
