/*
 * Dismisses the owning HistorySyncTask's dialog once it exists, which fires that task's dismiss
 * listener.
 */
package app.startup2;

public class DismissDialogRunnable implements Runnable {
        public final HistorySyncTask owner;
        public DismissDialogRunnable(HistorySyncTask owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(owner.dialog != null) owner.dialog.dismiss();
        }
    }
