/*
 * Selects a subset of product groups described by parallel resource arrays of keys, names and
 * bitfields, all indexed by group number. selectedIndexes starts from a selection array. It can be
 * narrowed to groups whose bitfield overlaps a product mask, taken from a Location's products or
 * given directly. The accessors take a position within that selection, not a group number.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.data.TripInfo;

import de.talnolor.android.R;
import de.talnolor.data.Location;

import java.util.ArrayList;
import java.util.List;

public class ProductGroups {

    public final Context context;
    public int[] selectedIndexes;


    public ProductGroups(Context context, int selectionArrayId) {
        this.context = context;
        selectedIndexes = context.getResources().getIntArray(selectionArrayId);
    }

    public ProductGroups(Context context, int selectionArrayId, Location location) {
        this(context, selectionArrayId);
        // No location or no product list keeps the full selection; an empty product list gives
        // mask 0 and so an empty selection.
        if (location != null && location.getProducts() != null) {
            int productBitfield = 0;
            for (TripInfo ti : location.getProducts()) {
                productBitfield |= ti.getProductMask();
            }
            selectedIndexes = maskToIndexes(productBitfield);
        }
    }

    public ProductGroups(Context context, int selectionArrayId, int bitfield) {
        this(context, selectionArrayId);
        selectedIndexes = maskToIndexes(bitfield);
    }


    /**
     * Reads selectedIndexes, so each constructor loads the selection first. Bits a group claims
     * are removed, so a later group matches only on bits still left. For example, mask 0b0110 with
     * bitfields 0b0011, 0b0100 and 0b0110 selects groups 0 and 1, and group 2 finds nothing left.
     */
    public final int[] maskToIndexes(int bitfield) {
        int next = bitfield;
        List<Integer> indexList = new ArrayList<Integer>();
        int[] allBitfields = context.getResources().getIntArray(R.array.haf_prodgroup_bitfields);
        for (int i : selectedIndexes) {
            if ((allBitfields[i] & next) != 0) {
                indexList.add(i);
                next &= ~allBitfields[i];
            }
        }
        int[] indexArray = new int[indexList.size()];
        for (int i = 0; i < indexList.size(); i++) {
            indexArray[i] = indexList.get(i);
        }
        return indexArray;
    }

    public String keyAt(int pos) {
        // Resolves the whole array on each call and picks one entry.
        String[] names = resolveArray(R.array.haf_prodgroup_keys);
        return names[pos];
    }

    public String nameAt(int pos) {
        String[] names = resolveArray(R.array.haf_prodgroup_names);
        return names[pos];
    }


    public Drawable iconAt(int pos) {
        return new ProductStyle(context, keyAt(pos)).getDrawable();
    }

    public int colorAt(int pos) {
        return new ProductStyle(context, keyAt(pos)).getDrawableId();
    }

    /**
     * The result runs parallel to selectedIndexes, and every selected index must lie within the
     * resource array.
     */
    public final String[] resolveArray(int arrayId) {
        String[] resolved = new String[selectedIndexes.length];
        String[] array = context.getResources().getStringArray(arrayId);
        for (int i = 0; i < selectedIndexes.length; i++) {
            resolved[i] = array[selectedIndexes[i]];
        }
        return resolved;
    }

    public int[] selectedBitfields() {
        int[] resolved = new int[selectedIndexes.length];
        int[] array = context.getResources().getIntArray(R.array.haf_prodgroup_bitfields);
        for (int i = 0; i < selectedIndexes.length; i++) {
            resolved[i] = array[selectedIndexes[i]];
        }
        return resolved;
    }

}
