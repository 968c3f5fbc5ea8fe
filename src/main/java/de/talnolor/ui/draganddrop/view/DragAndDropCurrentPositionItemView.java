package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import de.talnolor.android.R;
import de.talnolor.data.Location;

/**
 * View to represent a current position in the drag and drop list
 */
public class DragAndDropCurrentPositionItemView extends DragAndDropListItemView
{
	public ImageView iconView;
	public TextView titleView;

	public DragAndDropCurrentPositionItemView( Context context )
	{
		super( context );
		initView();
	}

	public DragAndDropCurrentPositionItemView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		initView();
	}

	public DragAndDropCurrentPositionItemView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		initView();
	}

	/**
	 * Inflates the layout and initializes the views
	 */
	public final void initView()
	{
		// Uses the same layout as the other drag and drop items. Only the icon and title are bound
		// here, and the favorite button is left as the layout defines it.
		inflateLayout( R.layout.haf_view_drag_and_drop_list_item );
		iconView = findViewById( R.id.image_history_item );
		titleView = findViewById( R.id.text_history_item_title );
	}

	/**
	 * Set up the view with the values from the given location
	 *
	 * @param location The location to display in the item
	 */
	public void setLocation( Location location )
	{
		// A null location leaves the title unchanged, so a reused view can keep showing the
		// previous name.
		if ( location != null ) {
			titleView.setText( location.getName() );
		}
	}
}
