/*
 * List row for one event: initView inflates the row layout and caches its name, location and image
 * views, and setEvent then fills them from a StopInfo. The image is loaded from the event's URL
 * when one is present, otherwise an icon for the event comes from EventGroupIconLoader.
 */
package de.talnolor.ui.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.StopInfo;
import app.util.AppUtils;
import app.util2.EventGroupIconLoader;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineImageView;

/**
 * list item for the events overview list
 */
public class EventView extends RelativeLayout {
    public StopInfo event;
    public TextView nameView;
    public TextView locationNameView;
    public OnlineImageView imageView;

    /**
     * @param context the context
     */
    public EventView( Context context )
    {
        super( context );
        // The cached views exist only after this call, and setEvent and setEllipsizeLines
        // dereference them.
        initView( null );
    }

    public final void initView( AttributeSet attrs ) {
        LayoutInflater.from( getContext() ).inflate( R.layout.haf_view_event, this, true );
        nameView = findViewById( R.id.name );
        locationNameView = findViewById( R.id.location_name );
        imageView = findViewById( R.id.online_image );
        setClickable( true );
    }

    /**
     * Passing true keeps the name and the location line to one line each; false lets both wrap.
     */
    public void setEllipsizeLines( boolean enabled )
    {
        nameView.setSingleLine( enabled );
        locationNameView.setSingleLine( enabled );
    }

    /**
     * Attach a {@link StopInfo} to the view
     * @param event the event to show
     */
    public void setEvent( StopInfo event )
    {
        this.event = event;
        nameView.setText( event.getName() );
        // Joins the formatted event time and the location's name through a format string resource,
        // so the event and its location must both be non-null.
        locationNameView.setText( getResources().
                getString( R.string.haf_event_text_location,
                        AppUtils.formatTime( getContext(), event.getTime() ),
                        event.getLocation().getName()
                )
        );
        if ( event.getImageUrl() != null ) {
            imageView.setResizeBitmap( true );
            imageView.setImageUrl( event.getImageUrl() );
        } else {
            imageView.setImageDrawable( new EventGroupIconLoader(getContext()).getEventIcon(event) );
        }
    }
}
