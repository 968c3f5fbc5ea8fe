/*
 * Shows one product check box per default product group and checks the boxes according to a
 * product bitmask. initCheckBoxes builds the boxes from the group names, icons and bitfields, and
 * applyProductMask stores a mask and checks each box whose group bits are all set in that mask.
 * Because the constructor builds the boxes while the mask is still 0, a mask is only applied by a
 * later call to applyProductMask or by rebuilding the boxes.
 */
package app.connection.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ProductGroups;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterAdapter extends ViewProvider {

    public List<ProductCheckBox> checkBoxes = new ArrayList<>();
    public Context context;

    public int productMask = 0;

    public ProductFilterAdapter(Context context) {
        this.context = context;
        initCheckBoxes();
    }

    @Override
    public int getCount() {
        return checkBoxes.size();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return checkBoxes.get(position);
    }

    @Override
    public View createHeaderView(ViewGroup parent) {
        return null;
    }

    public void applyProductMask(int productMask) {
        this.productMask = productMask;
        if (checkBoxes.isEmpty()) {
            return;
        }
        // map each shown product group to its bitfield, so the check box at a position
        // is checked by the bitfield of the product group shown there
        int[] bitfields = context.getResources().getIntArray(R.array.haf_prodgroups_default);
        int[] bitfieldValues;
        int[] mapped = new int[bitfields.length];
        for (int i = 0, len = checkBoxes.size(); i < len; i++) {
            bitfieldValues = context.getResources().getIntArray(R.array.haf_prodgroup_bitfields);
            for (int j = 0; j < bitfields.length; j++) {
                // Box i takes mapped entry i, so there must be no more boxes than default product
                // groups.
                mapped[j] = bitfieldValues[bitfields[j]];
            }
            int bitfield = mapped[i];
            // Every bit of the group must be set in the mask. Group 0b0110 is checked with mask
            // 0b0111 and unchecked with mask 0b0100.
            boolean checked = (bitfield & productMask) == bitfield;
            checkBoxes.get(i).setChecked(checked);
        }
    }

    public final void initCheckBoxes() {
        checkBoxes.clear();
        ProductGroups productGroups = new ProductGroups(context, R.array.haf_prodgroups_default);

        String[] labels = productGroups.resolveArray(R.array.haf_prodgroup_names);
        for (int i = 0; i < labels.length; i++) {
            ProductCheckBox productCheckBox = new ProductCheckBox(context);
            productCheckBox.setText(labels[i]);
            // Each box carries its group's bitfield as its tag.
            productCheckBox.setTag(productGroups.selectedBitfields()[i]);
            ViewUtilsKt.setClickableBackground(productCheckBox);
            productCheckBox.setProductIcon(productGroups.iconAt(i));
            checkBoxes.add(productCheckBox);
        }

        // A rebuild reapplies a stored positive mask; with a zero or negative mask the boxes stay
        // as they were created.
        if(productMask > 0) {
            applyProductMask(productMask);
        }
    }
}
