/*
 * Handles a tap on one icon cell of the picker: it first navigates back to the picker's parent
 * screen, then hands the tapped icon key to the picker's selection listener if one is set.
 */
package app.ralnevik.edit;

import android.view.View;

public class IconItemClickListener implements View.OnClickListener {

    public final IconPickerScreen.IconAdapter adapter;
    public final IconPickerScreen.IconAdapter.IconViewHolder holder;


    public IconItemClickListener(IconPickerScreen.IconAdapter adapter, IconPickerScreen.IconAdapter.IconViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        IconPickerScreen.IconAdapter iconAdapter = this.adapter;
        (iconAdapter.screen).getNavigator().navigate((iconAdapter.screen).parent, null, 9);
        IconPickerScreen.IconAdapter iconAdapter2 = this.adapter;
        IconPickerScreen.OnIconSelectedListener listener = (iconAdapter2.screen).listener;
        if (listener != null) {
            // The position is read at click time, not bind time, so it follows the holder even if
            // the list shifted after binding.
            listener.onIconSelected(iconAdapter2.iconKeys.get(holder.getAdapterPosition()));
        }
    }
}
