/*
 * Opens a start-stop picker for a BoardingSelectionFragment. It lists stop names, maps the tapped
 * name back to a stop index, keeps the destination after the new start and refreshes the station
 * buttons.
 */
package app.push.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class StartPickerClickListener implements View.OnClickListener {

    public final BoardingSelectionFragment owner;

    public StartPickerClickListener(BoardingSelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.getContext());
        dialogBuilder.setTitle(owner.getContext().getResources().getString(R.string.haf_push_start));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.getContext(), android.R.layout.simple_list_item_1);
        // Every stop except the last one can be chosen as start
        for (int i = 0; i < owner.stops.length - 1; ++i) {
            if (owner.departureTimes != null) {
                adapter.add(owner.stops[i].getName());
            }
        }
        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The tapped name is matched against all stops from index 0, so with repeated
                // names the first stop of that name wins.
                String name = adapter.getItem(whichButton);
                if (name != null) {
                    for (int i = 0; i < owner.stops.length; i++) {
                        if (name.equals(owner.stops[i].getName())) {
                            owner.departureIndex = i;
                            break;
                        }
                    }
                }
                // Pushes the destination forward when it no longer lies after the start; for
                // example, choosing start 3 while the destination is 2 sets the destination to 4.
                // Because the last stop is never listed, index 4 still exists in a 5-stop trip.
                if (owner.arrivalIndex <= owner.departureIndex) {
                    owner.arrivalIndex = owner.departureIndex + 1;
                }
                owner.updateStationButtons();
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }
}
