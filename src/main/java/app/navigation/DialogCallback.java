/*
 * Two-way result of a dialog: one method for confirm, one for cancel.
 */
package app.navigation;

public interface DialogCallback {

    void onConfirm();

    void onCancel();

}
