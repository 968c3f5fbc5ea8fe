package de.talnolor.ui.draganddrop;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout of a drag-and-drop list. The list sits inside a scrolling screen, so its own
 * vertical scrolling can be switched off (scrollEnabled) while items are dragged around.
 */
public class DragAndDropLayoutManager extends GridLayoutManager {

    public boolean scrollEnabled = true;

    public DragAndDropLayoutManager(Context context, RecyclerView recyclerView, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
