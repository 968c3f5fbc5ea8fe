/*
 * Header row for one product group in the station table. It resolves the group's name and a tinted
 * icon once, at construction. Integer.MAX_VALUE selects the default group name and the default
 * product style drawable. Any other value is used as an index into the station table product group
 * resource array.
 */
package app.stationtable3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.util2.DrawableUtils;
import app.util2.ProductGroups;
import app.util2.ProductStyle;

import de.talnolor.android.R;

public class GroupHeaderItem implements StationTableItem {

    /**
     * Holds the raw constructor argument, including the Integer.MAX_VALUE default marker.
     */
    public final int productGroup;
    public final CharSequence groupName;
    public final Drawable icon;

    public GroupHeaderItem(Context context, int modeGroup) {
        productGroup = modeGroup;
        @DrawableRes final int groupColor;

        // Integer.MAX_VALUE is the default-group marker, so it is never used as an array index.
        if (modeGroup == Integer.MAX_VALUE) {
            groupName = context.getText(R.string.haf_stationtable_group_default_name);
            context.getString(R.string.haf_descr_header_suffix, context.getString(R.string.haf_stationtable_group_default_name));
            groupColor = ProductStyle.fromContext(context).getDrawableId();
        } else {
            // A modeGroup outside the configured product groups is passed straight to nameAt and
            // colorAt, so callers must supply a valid index.
            ProductGroups productGroups = new ProductGroups(context, R.array.haf_prodgroups_stationtable);
            groupName = productGroups.nameAt(modeGroup);
            context.getString(R.string.haf_descr_header_suffix, productGroups.nameAt(modeGroup));
            groupColor = productGroups.colorAt(modeGroup);
        }

        // The drawable is resolved and tinted once, so the icon reflects the context's theme at
        // construction time.
        icon = DrawableUtils.applyVectorTint(ContextCompat.getDrawable(context, groupColor));
    }

    @Override
    public int layoutId() {
        return R.layout.haf_view_stationtable_entry_group_header;
    }
}
