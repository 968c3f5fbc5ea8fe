/*
 * A shared, stateless dialog click listener whose onClick ignores both the dialog and the pressed
 * button.
 */
package app.map.livemap;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {}
}
