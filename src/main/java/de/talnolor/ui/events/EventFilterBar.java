package de.talnolor.ui.events;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import app.config.AppConfig;
import app.events.EventOverviewScreen;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.request.events.EventGroup;
import de.talnolor.tracking.Webbug;

import java.util.Collection;

/**
 * UI element that displays the selectable filter for event searches
 */
public class EventFilterBar extends FrameLayout
{
	public RadioGroup categoryGroup;
	public CategorySelectListener categorySelectListener;
	public FilterChangeListener filterChangeListener;
	public String selectedGroupId;
	/**
	 * One bound method reference is shared by every category button and the "all events" button.
	 */
	public OnClickListener filterClickListener = this::onFilterClicked;

	public EventFilterBar( Context context )
	{
		this( context, null );
	}

	public EventFilterBar( Context context, AttributeSet attrs )
	{
		this( context, attrs, 0 );
	}

	public EventFilterBar( Context context, AttributeSet attrs, int defStyle )
	{
		// The wrapped context decides the dark or light style. It is also the context used for all
		// inflation in setEventGroups.
		super( new FilterBarThemeWrapper( context ), attrs, defStyle );
	}

	/**
	 * handler for categories selection
	 *
	 * @param group the group the checked option belongs to
	 * @param id    id of the checked option
	 */
	private void onCategoryChecked( RadioGroup group, int id )
	{
		RadioButton button = group.findViewById( id );
		Object groupIdTag = button.getTag( R.id.tag_event_group_id );

		// show the selected category on the filter button of the screen
		String title = button.getText().toString();
		// The category listener must be an EventOverviewScreen. The cast fails for any other type,
		// and a null listener is dereferenced here.
		EventOverviewScreen screen = (EventOverviewScreen) categorySelectListener;
		Button filterButton = screen.filterButton;
		if ( filterButton != null ) {
			filterButton.setText( title );
			screen.filterButton.setContentDescription( screen.getContext().getString( R.string.haf_descr_events_filter, title ) );
		}
		// The "all events" button carries a null tag, so choosing it clears the group filter.
		selectedGroupId = groupIdTag == null ? null : groupIdTag.toString();
		if ( filterChangeListener != null ) {
			// apply the selected group to the event list of the screen
			EventOverviewScreen overview = ( (EventOverviewScreen.FilterChangeHandler) filterChangeListener ).screen;
			// Until event data is loaded, only the button text and selectedGroupId change; the
			// list is left untouched.
			if ( overview.events != null ) {
				Webbug.trackEvent( "events-category-selected" );
				overview.events.onQuery( selectedGroupId );
				// The adapter's list is replaced with the filtered events before it refreshes.
				overview.eventAdapter.events = overview.events.getStops();
				overview.eventAdapter.setEmptyMessage( overview.requireContext().getString( R.string.haf_no_event_found_due_to_restrictions ) );
				overview.eventAdapter.refresh();
				// the map's overlay shows the filtered events, without zooming
				overview.showMapScreen( false );
			}
		}
	}

	private void onFilterClicked( View button )
	{
		// Any click on an option closes the filter panel, including a click on the option that is
		// already checked.
		if ( categorySelectListener != null ) {
			( (EventOverviewScreen) categorySelectListener ).setFilterVisible( false );
		}
	}

	/**
	 * set listener for filter changes
	 *
	 * @param filterChangeListener new listener instance
	 */
	public void setOnFilterChangeListener( FilterChangeListener filterChangeListener )
	{
		this.filterChangeListener = filterChangeListener;
	}

	/**
	 * set listener for category changes
	 *
	 * @param selectListener new listener instance
	 */
	public void setCategorySelectListener( CategorySelectListener selectListener )
	{
		this.categorySelectListener = selectListener;
	}

	/**
	 * set available groups
	 *
	 * @param groups groups returned from current search
	 */
	public void setEventGroups( Collection<EventGroup> groups )
	{
		// we are re-initialising the view now, so delete previous one
		removeAllViews();

		categoryGroup = (RadioGroup) LayoutInflater.from( getContext() ).inflate( R.layout.haf_event_category_selection, this, false );
		for ( EventGroup group : groups ) {
			if ( group == null ) {
				continue;
			}
			// A divider is placed before every group button.
			categoryGroup.addView( LayoutInflater.from( getContext() ).inflate( R.layout.haf_divider_horizontal_indent_big, this, false ) );

			RadioButton button = (RadioButton) LayoutInflater.from( getContext() ).inflate( R.layout.haf_button_event_radiobutton, this, false );
			button.setText( group.name );
			// The icon comes from a theme attribute built from the group's icon name; for example,
			// iconName "music" looks up the attr haf_filter_music.
			TypedArray array = getContext().obtainStyledAttributes( new int[] { getContext().getResources().getIdentifier( "haf_filter_" + group.iconName, "attr", getContext().getPackageName() ) } );
			Drawable drawable = array.getDrawable( 0 );
			array.recycle();
			// Only the left drawable is replaced. The existing right drawable, at index 2, is
			// kept.
			button.setCompoundDrawablesWithIntrinsicBounds( drawable, null, button.getCompoundDrawables()[2], null );
			button.setOnClickListener( filterClickListener );
			button.setTag( R.id.tag_event_group_id, group.id );
			// Each button gets a fresh id so the RadioGroup can tell the inflated buttons apart
			// when tracking the checked one.
			button.setId( ViewUtilsKt.nextViewId() );

			button.setContentDescription( getContext().getString( R.string.haf_descr_events_category, button.getText() ) );

			// Restores the previous selection after a reload, which requires group.id to be
			// non-null.
			button.setChecked( group.id.equals( selectedGroupId ) );
			categoryGroup.addView( button );
		}
		// The "all events" option comes from the inflated group layout, not from the groups.
		RadioButton allCategoriesButton = categoryGroup.findViewById( R.id.radio_all_events );
		allCategoriesButton.setOnClickListener( filterClickListener );
		allCategoriesButton.setTag( R.id.tag_event_group_id, null );

		// Installed after the buttons are checked, so restoring the selection does not trigger
		// filtering again.
		categoryGroup.setOnCheckedChangeListener( this::onCategoryChecked );

		addView( categoryGroup );
	}

	/**
	 * Theme wrapper that decides if the EventFilterBar is displayed in a dark theme
	 */
	public static class FilterBarThemeWrapper extends ContextThemeWrapper
	{
		public FilterBarThemeWrapper( Context context )
		{
			// The config flag defaults to true, so the bar uses the dark style unless the flag is
			// set to false.
			super( context, AppConfig.getInstance().getBoolean( "EVENT_FILTER_BAR_DARK", true ) ? R.style.HaConTheme_DarkEventFilterBar : R.style.HaConTheme_LightEventFilterBar );
		}
	}

	/**
	 * receiver of category selections
	 */
	public interface CategorySelectListener
	{
	}

	/**
	 * receiver of filter changes
	 */
	public interface FilterChangeListener
	{
	}
}
