package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.drag.DragListener;

import de.talnolor.android.R;

/**
 * Abstract View that adds drag and drop functionality to a view
 */
public abstract class DragAndDropListItemView extends RelativeLayout implements DragListener
{
	/**
	 * Drawable state merged in while an item hovers over a list item, so item backgrounds can
	 * highlight it.
	 */
	public static final int[] DRAG_HOVERED_STATE = { R.attr.state_drag_hovered };
	public boolean dragHovered = false;

	public DragAndDropListItemView( Context context )
	{
		super( context );
	}

	public DragAndDropListItemView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public DragAndDropListItemView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
	}

	@Override public void onDragStart()
	{
		setDragHovered( false );
	}

	@Override public void onDragDrop()
	{
		// A drop keeps the hovered look until a new drag starts or the drag is cancelled.
		setDragHovered( true );
	}

	@Override public void onDragMove()
	{
		setDragHovered( true );
	}

	@Override public boolean isDragEnabled()
	{
		// Asking whether drag is enabled resets the hovered look as a side effect. Every item
		// always accepts.
		setDragHovered( false );
		return true;
	}

	@Override public void cancelDrag()
	{
		setDragHovered( false );
	}

	/**
	 * to implement a "hovered" state to the view, we have to add this state to the drawable state
	 * of the view.
	 */
	@Override public int[] onCreateDrawableState( int extraSpace )
	{
		int[] state;
		if ( dragHovered ) {
			// The +1 gives mergeDrawableStates a free slot for the hovered state.
			state = super.onCreateDrawableState( extraSpace + 1 );
			mergeDrawableStates( state, DRAG_HOVERED_STATE );
		}
		else {
			state = super.onCreateDrawableState( extraSpace );
		}
		return state;
	}

	/**
	 * sets the current hovered state of the view
	 *
	 * @param hovered true if the item is hovered
	 */
	public void setDragHovered( boolean hovered )
	{
		// The flag must be set first, because refreshDrawableState rebuilds the state from it.
		dragHovered = hovered;
		refreshDrawableState();
	}

	/**
	 * Inflates the view
	 *
	 * @param layoutId id of the layout to inflate
	 */
	public void inflateLayout( int layoutId )
	{
		// With attachToRoot true, the layout's views become children of this item. Subclasses call
		// this from their own initView after the super constructor.
		LayoutInflater.from( getContext() ).inflate( layoutId, this, true );
		// Makes the whole item receive clicks, not only its child views.
		setClickable( true );
	}
}
