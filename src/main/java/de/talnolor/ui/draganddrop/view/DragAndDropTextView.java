package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.drag.DragListener;

import de.talnolor.android.R;

/**
 * {@link androidx.appcompat.widget.AppCompatTextView} that allows items to be dragged and dropped onto it.
 */
public class DragAndDropTextView extends AppCompatTextView implements DragListener
{
	/**
	 * Extra drawable state that lets the text view's selectors show a drag hover.
	 */
	public static final int[] DRAG_HOVERED_STATE = new int[] { R.attr.state_drag_hovered };
	public boolean dragHovered = false;

	public DragAndDropTextView( Context context )
	{
		super( context );
	}

	public DragAndDropTextView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public DragAndDropTextView( Context context, AttributeSet attrs, int defStyleAttr )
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
		// A drop leaves the hovered look on until onDragStart, cancelDrag or isDragEnabled resets
		// it.
		setDragHovered( true );
	}

	@Override
	public void onDragMove()
	{
		setDragHovered( true );
	}

	@Override
	public boolean isDragEnabled()
	{
		// Besides always returning true, this clears any leftover hover highlight.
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
			// The extra slot is where mergeDrawableStates places the hovered state.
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
		// Set before refreshing, since the refresh reads dragHovered.
		dragHovered = hovered;
		refreshDrawableState();
	}
}
