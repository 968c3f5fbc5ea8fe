/*
 * Passes a tap on the save button straight to the owner's saveSubscription.
 */
package app.push.ui;

import android.view.View;

public class SaveClickListener implements View.OnClickListener {

    public final BoardingSelectionFragment owner;

    public SaveClickListener(BoardingSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.saveSubscription();
    }
}
