/*
 * Supplies one button per product preset. All buttons are built up front from resources instead of
 * on each createItemView call. The constructor calls loadPresets, which empties and refills
 * buttons, so getCount and createItemView work on the same list.
 */
package app.connection.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the preset product selections
 */
public class ProductPresetAdapter extends ViewProvider {
    public List<Button> buttons = new ArrayList<>();
    public Context context;

    public ProductPresetAdapter(Context context) {
        this.context = context;
        loadPresets();
    }

    @Override
    public int getCount() {
        return buttons.size();
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    /**
     * Hands out the stored button for the position instead of inflating a new view.
     */
    @Override
    public View createItemView(int position, ViewGroup parent) {
        // already created
        return buttons.get(position);
    }

    public final void loadPresets() {
        buttons.clear();
        LayoutInflater buttonFactory = LayoutInflater.from(context);

        // load definitions for product presets
        int[] presetIds = context.getResources().getIntArray(R.array.haf_prodgroups_presets);
        String[] presetNames = new String[presetIds.length];
        String[] nameArray = context.getResources().getStringArray(R.array.haf_prodgroup_names);
        for (int i = 0; i < presetIds.length; i++) {
            presetNames[i] = nameArray[presetIds[i]];
        }

        // create buttons
        for (String productName : presetNames) {
            // Inflated without a parent, so the button stays detached until createItemView hands
            // it out.
            Button button = (Button) buttonFactory.inflate(R.layout.haf_button_product_preset, null);
            button.setText(productName);
            buttons.add(button);
        }
    }
}
