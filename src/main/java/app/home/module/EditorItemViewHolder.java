/*
 * Holds the child views of one home-screen editor row. The row layout contains both a module item
 * and a section item, so one holder type serves either kind of row. The constructor looks every
 * view up once, so binding code reads fields instead of searching the tree.
 */
package app.home.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.android.R;

public class EditorItemViewHolder extends RecyclerView.ViewHolder {
    public TextView sectionTitle;
    public TextView sectionDescription;
    public TextView moduleTitle;
    public ImageView moduleAddRemove;
    public ImageView moduleHandle;
    public View moduleItem;
    public View sectionItem;
    public View dragTarget;

    public EditorItemViewHolder(View itemView) {
        super(itemView);
        // moduleItem and sectionItem must both exist in the inflated layout; their children are
        // looked up through them, so a missing one throws NullPointerException here.
        moduleItem = itemView.findViewById(R.id.view_home_screen_editor_module_item);

        sectionItem = itemView.findViewById(R.id.view_home_screen_editor_section_item);
        sectionTitle = sectionItem.findViewById(R.id.view_home_screen_editor_section_item_title);
        sectionDescription = sectionItem.findViewById(R.id.view_home_screen_editor_section_item_description);
        dragTarget = sectionItem.findViewById(R.id.view_home_screen_editor_section_item_drag_target);

        moduleTitle = moduleItem.findViewById(R.id.view_home_module_item_title);
        moduleHandle = moduleItem.findViewById(R.id.view_home_module_item_handle);
        moduleAddRemove = moduleItem.findViewById(R.id.view_home_module_item_add_remove);
    }

}
