package app.binding;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * forwards toolbar menu clicks to the owner's options menu handling.
 */
public class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final PageFragment owner;

    public ToolbarMenuListener(PageFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The owner's result tells the Toolbar whether the click was consumed.
        return owner.onOptionsItemSelected(item);
    }
}
