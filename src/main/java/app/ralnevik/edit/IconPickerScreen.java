/*
 * Shows a four-column grid of selectable icons and reports the chosen key through
 * OnIconSelectedListener. The adapter builds its key list once, from all icon ids minus the keys
 * already held by other stored items, unless a config flag allows reuse; the filter never removes
 * the key passed in as currentIconKey. Each cell is a TextView with the icon's text below a scaled
 * bitmap. A tap goes through IconItemClickListener, which navigates back to parent before
 * notifying the listener.
 */
package app.ralnevik.edit;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.util2.DrawableUtils;
import app.util2.RalneVikIcons;

import de.talnolor.android.R;
import de.talnolor.data.ralnevik.RalneVikItem;
import de.talnolor.data.ralnevik.RalneVikStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IconPickerScreen extends PageFragment {

    public RecyclerView list;
    /**
     * Set by the caller; while it is null, a tap only navigates back and reports no key.
     */
    public OnIconSelectedListener listener;
    /**
     * The screen that has called this one acting as parent so we can close by
     * returning to it
     */
    public final PageFragment parent;
    /**
     * Icon key of the item being edited; it stays selectable even though that item holds it.
     */
    public final String currentIconKey;


    public IconPickerScreen(PageFragment parent, String currentIconKey) {
        this.parent = parent;
        this.currentIconKey = currentIconKey;
        setTitleLater(R.string.haf_ralnevik_image_option_icon);
        setMenuPending();
        setBackActionToChild(parent);
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The grid view is created only once and reused on later view creation, keeping the same
        // adapter and key list.
        if (list == null) {
            list = (RecyclerView) inflater.inflate(R.layout.haf_screen_ralnevik_icon_selection, container, false);
            list.setAdapter(new IconAdapter());
            list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        }
        return list;
    }


    public class IconAdapter extends RecyclerView.Adapter {

        /** The screen owning this adapter */
        public final IconPickerScreen screen = IconPickerScreen.this;
        public RalneVikIcons iconProvider;
        public List<String> iconKeys;

        public IconAdapter() {

            iconProvider = new RalneVikIcons(requireContext());

            RalneVikStore store = RalneVikStore.getInstance();
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, which
            // would reject the remove calls below.
            iconKeys = new ArrayList<>(Arrays.asList(iconProvider.getIconIds()));
            // unless icons may be reused, hide the icons used by other items
            if (!AppConfig.getConfigStore().getBoolean("RALNEVIK_ICONS_REUSE_ENABLED", false)) {
                for (int i = 0; i < store.getItemCount(); i++) {
                    RalneVikItem item = store.getItem(i);
                    if (item != null && item.getIconKey() != null) {
                        // Keys used by other items are removed. Example: ids [a, b, c], stored
                        // items holding b and c, current key c: only b is removed, so the list
                        // ends as [a, c]. remove(Object) drops the first match and does nothing if
                        // the key is absent.
                        if (!item.getIconKey().equals(getCurrentIconKey(IconPickerScreen.this))) {
                            iconKeys.remove(item.getIconKey());
                        }
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cast throws ClassCastException if the item layout's root is not a TextView;
            // IconViewHolder keeps this view as its label.
            TextView view = (TextView) LayoutInflater.from(requireContext()).inflate(
                    R.layout.haf_ralnevik_iconpicker_item, parent, false);
            view.setClickable(true);
            return new IconViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IconViewHolder h = (IconViewHolder) holder;

            h.label.setText(iconProvider.getText(iconKeys.get(position)));
            // The icon is drawn above the label and scaled to haf_ralnevik_icon_size.
            h.label.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    new BitmapDrawable(getResources(), DrawableUtils.scaleBitmap(requireContext(), DrawableUtils.toBitmap(iconProvider.getEmojiDrawable(iconKeys.get(position))),
                            (int) getResources().getDimension(R.dimen.haf_ralnevik_icon_size))),
                    null, null);

            // A new listener is set on every bind; it holds the holder rather than a position, so
            // a recycled cell reports the key it currently shows.
            h.label.setOnClickListener(new IconItemClickListener(this, h));
        }

        @Override
        public int getItemCount() {
            return iconKeys.size();
        }

        public class IconViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public IconViewHolder(TextView itemView) {
                super(itemView);
                label = itemView;
            }
        }
    }

    public static String getCurrentIconKey(IconPickerScreen iconPickerScreen) {
        return iconPickerScreen.currentIconKey;
    }

    public interface OnIconSelectedListener {
        void onIconSelected(String iconKey);
    }
}
