/*
 * Opens a dialog listing lead-time labels when the view is clicked, and applies the chosen entry
 * to the owning subscribe screen. The tapped index selects both the label put on the lead-time
 * button and the minute value stored on the subscription, so the owner's leadTimeTexts and
 * leadTimeMinutes must line up index by index.
 */
package app.push.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class LeadTimeClickListener implements View.OnClickListener {

    public final PushSubscribeScreen owner;

    public LeadTimeClickListener(PushSubscribeScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
        builder.setTitle(owner.getContext().getResources().getString(R.string.haf_push_lead_time));
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(owner.getContext(), android.R.layout.simple_list_item_1);
        // Labels are read from the owner each time the dialog opens, so changes to the array show
        // on the next click.
        adapter.addAll(owner.leadTimeTexts);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                owner.leadTimeButton.setSummaryText(owner.leadTimeTexts[which]);
                owner.subscription.setLeadTime(owner.leadTimeMinutes[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
