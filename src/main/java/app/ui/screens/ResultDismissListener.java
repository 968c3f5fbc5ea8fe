/*
 * When a dialog is dismissed, navigates the more screen to itself, as both target and source,
 * passing 7 as the third argument.
 */
package app.ui.screens;

import android.content.DialogInterface;

public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final MoreScreenFragment screen;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MoreScreenFragment moreScreenFragment = this.screen;
        moreScreenFragment.getNavigator().navigate(moreScreenFragment, moreScreenFragment, 7);
    }

    public ResultDismissListener(MoreScreenFragment screen) {
        this.screen = screen;
    }
}
