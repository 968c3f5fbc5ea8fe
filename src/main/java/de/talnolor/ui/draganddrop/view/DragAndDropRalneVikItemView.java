/*
 * Drag-and-drop list item that inflates the shared list item layout and exposes its title and icon
 * views as public fields for callers to fill; the base class supplies clickability and the
 * drag-hovered drawable state.
 */
package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import de.talnolor.android.R;

/**
 * The "Take me there" item of the drag and drop list.
 */
public class DragAndDropRalneVikItemView extends DragAndDropListItemView
{
	public TextView titleView;
	public ImageView iconView;

	public DragAndDropRalneVikItemView( Context context )
	{
		super( context );
		initView();
	}

	public DragAndDropRalneVikItemView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		initView();
	}

	public DragAndDropRalneVikItemView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		initView();
	}

	/**
	 * Inflates the layout and initializes the views
	 */
	public final void initView()
	{
		// Must run before the lookups below, because findViewById only finds the children this
		// inflation attaches to the view.
		inflateLayout( R.layout.haf_view_drag_and_drop_list_item );
		titleView = findViewById( R.id.text_history_item_title );
		iconView = findViewById( R.id.image_history_item );
	}
}
