package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parses the entries to create a list from the configs
 */
@SuppressWarnings("UseSparseArrays")
public final class DrawerConfigParser {

    //region Member fields

    /**
     * The resource id of the tags array to be read
     */
    public final @ArrayRes
    int tagsArrayRes;

    /**
     * The resource id of the array holding the titles for the items
     */
    public final @ArrayRes
    int titlesArrayRes;

    /**
     * The resource id of the array holding the icons for the items
     */
    public final @ArrayRes
    int iconsArrayRes;

    //endregion

    //region Lifecycle

    public DrawerConfigParser(int tagsArrayRes,
                              int titlesArrayRes,
                              int iconsArrayRes) {
        this.tagsArrayRes = tagsArrayRes;
        this.titlesArrayRes = titlesArrayRes;
        this.iconsArrayRes = iconsArrayRes;
    }

    //endregion

    //region Resource methods

    /**
     * Loads fields of a {@link TypedArray} as {@code List<Integer>}
     *
     * @param context    the context to read the values from
     * @param arrayRes   the array resource id to read
     * @param entryCount the number of entries in the tag array (used for validation)
     * @throws IllegalArgumentException if the resource array is not the same size as the tags
     */
    public final List<Integer> loadResourceIds(Context context, @ArrayRes int arrayRes, int entryCount) {
        // Example: with 5 tags, an empty array gives [0, 0, 0, 0, 0], meaning defaults for every
        // entry. getResourceId returns 0 for items that are not resource references.
        Resources res = context.getResources();
        TypedArray typedArray = res.obtainTypedArray(arrayRes);

        List<Integer> resIds = new ArrayList<>();
        if (typedArray.length() == 0) {
            for (int i = 0; i < entryCount; i++) {
                resIds.add(0);
            }
        } else {
            for (int i = 0; i < typedArray.length(); i++) {
                resIds.add(typedArray.getResourceId(i, 0));
            }
        }

        typedArray.recycle();

        // A non-empty array whose length differs from the tag count rejects the whole config.
        if (resIds.size() != entryCount) {
            throw new IllegalArgumentException("Drawer resource array "
                    + context.getResources().getResourceEntryName(arrayRes)
                    + "( was of size " + resIds.size() + ") must be same length as tag array (was " + entryCount + ")!");
        }

        return resIds;
    }

    //endregion

    //region Public methods

    /**
     * Creates the default list of drawer items
     *
     * @return the menu drawer items
     */
    public List<NavigationMenuEntry> createSideDrawerEntries(Context context) {
        List<NavigationMenuEntry> entries = new ArrayList<>();

        // Use the tag array as the validate input array
        List<String> tags = Arrays.asList(context.getResources().getStringArray(tagsArrayRes));
        // The tag array defines the entry count; every other array is validated against it.
        List<Integer> titles = loadResourceIds(context, titlesArrayRes, tags.size());
        List<Integer> icons = loadResourceIds(context, iconsArrayRes, tags.size());
        List<Integer> layouts = loadResourceIds(context, R.array.haf_nav_layouts, tags.size());
        List<Integer> backgrounds = loadResourceIds(context, R.array.haf_nav_backgrounds, tags.size());
        List<Integer> textColors = loadResourceIds(context, R.array.haf_nav_textcolors, tags.size());

        // Keep track of the dummy index
        int dummyIndex = 0;

        // Keep track of the tag
        String tag;

        // Keep track of the regular priority
        int regularPriority = 1000;

        // After validation, layouts has the same size as tags.
        for (int i = 0; i < layouts.size(); i++) {
            tag = tags.get(i);
            // A null tag is replaced by a generated tag, such as tag_dummy_0 and then tag_dummy_1,
            // so tag-based equality still tells the entries apart. These entries are made
            // non-clickable.
            boolean noTag = tag == null;
            if (tag == null) {
                tag = "tag_dummy_" + dummyIndex;
                dummyIndex += 1;
            }

            // The layout id alone selects the entry type; 0, meaning no layout, yields a
            // DefaultEntry, or a MarkerEntry for the tag push.
            if (R.layout.haf_nav_draweritem_title == layouts.get(i)) {
                // Headline
                entries.add(new HeadlineEntry(tag,
                        regularPriority,
                        backgrounds.get(i),
                        titles.get(i),
                        textColors.get(i)));
            } else if (R.layout.haf_nav_draweritem_divider == layouts.get(i)) {
                // Dividers ignore the background, title, icon and text color arrays.
                entries.add(new DividerLineEntry(tag,
                        regularPriority,
                        ContextCompat.getColorStateList(context, R.color.haf_divider)));
            } else if (R.layout.haf_nav_draweritem_expandable == layouts.get(i)) {
                // Any expandable or child layout rejects the whole config.
                throw new IllegalArgumentException("Expandable entries are not yet supported with this parser!");
            } else if (R.layout.haf_nav_draweritem_child == layouts.get(i)) {
                throw new IllegalArgumentException("Child entries are not yet supported with this parser!");
            } else if ((R.layout.haf_nav_draweritem == layouts.get(i) || layouts.get(i) == 0)
                    && tag.equals("push")) {
                // Always clickable, since a generated dummy tag never equals push. Starts with no
                // badge and no highlight.
                entries.add(new MarkerEntry(tag,
                        regularPriority,
                        backgrounds.get(i),
                        titles.get(i),
                        textColors.get(i),
                        icons.get(i),
                        null,
                        !noTag,
                        MarkerEntry.BADGE_OFF,
                        false));
            } else {
                // Default entry, including the entries without any layout
                entries.add(new DefaultEntry(tag,
                        regularPriority,
                        backgrounds.get(i),
                        titles.get(i),
                        textColors.get(i),
                        icons.get(i),
                        null,
                        !noTag));
            }

            // Priorities run 1000, 2000, 3000 in array order, leaving room to insert other entries
            // at priority + 1.
            regularPriority += NavigationMenuEntry.ENTRY_INDEX_DEFAULT_STEP_SIZE;
        }

        return entries;
    }

    //endregion

}
