package de.talnolor.ui.draganddrop.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.favorite.HistoryItem;
import app.favorite.StoreRegistry;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.Location;

/**
 * Location item with a favorite button in the drag and drop list.
 */
public class DragAndDropHistoryItemView extends DragAndDropListItemView
{
	public ImageButton favoriteButton;
	public TextView titleView;
	public ImageView iconView;
	public Location location;
	public HistoryItem<Location> locationStore;
	public FavoriteChangeListener favoriteListener;

	public DragAndDropHistoryItemView( Context context )
	{
		super( context );
		initView();
	}

	public DragAndDropHistoryItemView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		initView();
	}

	public DragAndDropHistoryItemView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		initView();
	}

	/**
	 * Inflates the layout and initializes the views
	 */
	public final void initView()
	{
		inflateLayout( R.layout.haf_view_drag_and_drop_list_item );
		favoriteButton = findViewById( R.id.button_favorite );
		titleView = findViewById( R.id.text_history_item_title );
		iconView = findViewById( R.id.image_history_item );
		// Unlike the other item views sharing this layout, this one explicitly makes the favorite
		// button visible.
		ViewUtilsKt.setVisibleOrGoneCompat( favoriteButton, true );
	}

	public final CharSequence buildContentDescription()
	{
		// Both location and locationStore must be set before this is called, since both are
		// dereferenced. The result is the name followed by the favorite yes/no text, which is read
		// from locationStore rather than the registry.
		return location.getName() + " " + getContext().getString( R.string.haf_descr_favorite,
			locationStore.isFavorite() ? getContext().getString( R.string.haf_yes ) : getContext().getString( R.string.haf_no ) );
	}

	/**
	 * Interface definition to listen for clicks to the favorite button
	 */
	public interface FavoriteChangeListener
	{
		/**
		 * called when the favorite button was clicked
		 *
		 * @param isFavorite whether the displayed location is a favorite now
		 */
		void onFavoriteChanged( boolean isFavorite );
	}

	/**
	 * Toggle the favorite state of the location
	 */
	public void toggleFavorite()
	{
		Location location = locationStore.value();
		// The new state is the inverse of what the registry reports now, so two calls in a row
		// restore the original state.
		boolean isFavorite = !StoreRegistry.isFavorite( locationStore.value() );
		StoreRegistry.getLocationStore().setFavorite( location, isFavorite );
		// The button is refreshed before the listener runs, so the listener already sees the new
		// icon and label.
		updateFavoriteButton();
		if ( favoriteListener != null ) {
			// The listener receives the state read back from the registry after the write, not the
			// locally computed value.
			favoriteListener.onFavoriteChanged( StoreRegistry.isFavorite( locationStore.value() ) );
		}
		setContentDescription( buildContentDescription() );
	}

	/**
	 * updates the displayed favorite state
	 */
	public final void updateFavoriteButton()
	{
		// findViewById yields null if the layout lacks the button, and then nothing is updated.
		if ( favoriteButton == null ) {
			return;
		}
		// locationStore must already be set here.
		boolean isFavorite = StoreRegistry.isFavorite( locationStore.value() );

		Drawable icon = isFavorite
			? ContextCompat.getDrawable( getContext(), R.drawable.haf_ic_fav_active )
			: ContextCompat.getDrawable( getContext(), R.drawable.haf_ic_fav );
		String label = isFavorite
			? getContext().getString( R.string.haf_descr_conn_remove_favorite )
			: getContext().getString( R.string.haf_descr_conn_add_favorite );
		favoriteButton.setImageDrawable( icon );
		favoriteButton.setContentDescription( label );
	}

	/**
	 * Register a callback for clicks on the favorite button
	 *
	 * @param listener the favorite click listener
	 */
	public void setOnFavoriteClickedListener( FavoriteChangeListener listener )
	{
		this.favoriteListener = listener;
	}
}
