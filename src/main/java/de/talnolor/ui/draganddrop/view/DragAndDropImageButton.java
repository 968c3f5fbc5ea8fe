package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.drag.DragListener;

import de.talnolor.android.R;

/**
 * {@link androidx.appcompat.widget.AppCompatImageButton} that allows items to be dragged and dropped onto it.
 */
public class DragAndDropImageButton extends AppCompatImageButton implements DragListener
{
	/**
	 * Extra drawable state that selectors can match while an item is dragged over this button.
	 */
	public static final int[] DRAG_HOVERED_STATE = { R.attr.state_drag_hovered };
	public boolean dragHovered = false;

	public DragAndDropImageButton( Context context )
	{
		super( context );
	}

	public DragAndDropImageButton( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public DragAndDropImageButton( Context context, AttributeSet attrs, int defStyleAttr )
	{
		super( context, attrs, defStyleAttr );
	}

	@Override
	public void onDragStart()
	{
		setDragHovered( false );
	}

	@Override
	public void onDragDrop()
	{
		// After a drop the button stays highlighted until onDragStart, cancelDrag or isDragEnabled
		// clears it.
		setDragHovered( true );
	}

	@Override public void onDragMove()
	{
		setDragHovered( true );
	}

	@Override
	public boolean isDragEnabled()
	{
		// Querying whether drag is enabled also clears the highlight. Drops are always accepted.
		setDragHovered( false );
		return true;
	}

	@Override
	public void cancelDrag()
	{
		setDragHovered( false );
	}

	/**
	 * to implement a "hovered" state to the view, we have to add this state to the drawable state
	 * of the view.
	 */
	@Override
	public int[] onCreateDrawableState( int extraSpace )
	{
		int[] state;
		if ( dragHovered ) {
			// One extra slot is reserved because mergeDrawableStates writes into the returned
			// array; without the +1 there is no room for the hovered state.
			state = super.onCreateDrawableState( extraSpace + 1 );
			mergeDrawableStates( state, DRAG_HOVERED_STATE );
		} else {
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
		dragHovered = hovered;
		// This triggers onCreateDrawableState, so the flag must be set before this call.
		refreshDrawableState();
	}
}
