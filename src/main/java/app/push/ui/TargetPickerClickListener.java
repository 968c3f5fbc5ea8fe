/*
 * Opens a destination picker for a BoardingSelectionFragment. It lists only the stops after the
 * current start, maps the tapped name back to a stop index and refreshes the station buttons.
 */
package app.push.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class TargetPickerClickListener implements View.OnClickListener {

    public final BoardingSelectionFragment owner;

    public TargetPickerClickListener(BoardingSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getContext());
        dialogBuilder.setTitle(owner.getContext().getResources().getString(R.string.haf_push_target));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.getContext(), android.R.layout.simple_list_item_1);
        // Allow selection only for stations after departure
        for (int i = owner.departureIndex + 1; i < owner.stops.length; ++i) {
            if (owner.arrivalTimes != null) {
                adapter.add(owner.stops[i].getName());
            }
        }
        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // A name that matches no stop after the start leaves arrivalIndex unchanged.
                String name = adapter.getItem(whichButton);
                if (name != null) {
                    // The name lookup scans from the stop after the start, matching the listed choices.
                    for (int i = owner.departureIndex + 1; i < owner.stops.length; i++) {
                        if (name.equals(owner.stops[i].getName())) {
                            owner.arrivalIndex = i;
                            break;
                        }
                    }
                }
                // Only the destination changes here, so the start index shown stays as it was.
                owner.updateStationButtons();
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }
}
