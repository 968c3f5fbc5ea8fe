/*
 * Shows a list dialog of delay choices for a PushSubscribeScreen. The owner's delayTexts and
 * delayMinutes are parallel arrays, so the tapped position selects both the label shown on the
 * button and the minutes written to the subscription.
 */
package app.push.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class DelayPickerClickListener implements View.OnClickListener {

    public final PushSubscribeScreen owner;


    public DelayPickerClickListener(PushSubscribeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getContext());
        dialogBuilder.setTitle(owner.getContext().getResources().getString(R.string.haf_push_delay_time));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.getContext(), android.R.layout.simple_list_item_1);
        // The list order matches delayTexts, which keeps whichButton valid as an index into both
        // arrays.
        adapter.addAll(owner.delayTexts);
        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // For example, tapping row 2 shows delayTexts[2] and sets the minimum deviation
                // interval to delayMinutes[2].
                owner.delayButton.setSummaryText(owner.delayTexts[whichButton]);
                owner.subscription.setMinDeviationInterval(owner.delayMinutes[whichButton]);
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }
}
