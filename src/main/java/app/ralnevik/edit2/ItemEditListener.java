/*
 * Opens the item edit page when an item view's edit action fires, passing the page currently shown
 * as the caller of the new page.
 */
package app.ralnevik.edit2;

import app.binding.PageFragment;
import app.config.MainScreenHost;
import app.ralnevik.edit.RalneVikEditFragment;

import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.ui.ralnevik.view.RalneVikItemView;

public class ItemEditListener implements RalneVikItemView.OnEditItemClickListener {

    public MainScreenHost host;

    public ItemEditListener(MainScreenHost host) {
        this.host = host;
    }


    @Override
    public void onEditItem(RalneVikItem item) {

        PageFragment caller = host.getNavigation().getCurrentPage(true);
        RalneVikEditFragment page = new RalneVikEditFragment(host, caller, item);
        host.getNavigation().navigate(page, caller, 7);

    }
}
