/*
 * Inflates a web-ticket layout into this frame and fills its title, price, status and validity
 * texts through setters. It also switches the status area between a progress bar, a status image
 * and an error view. The constructor runs initViews, so every setter can rely on the view fields
 * being looked up first.
 */
package de.talnolor.ticketing.web.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class TicketWebTicketView extends FrameLayout {

    public TextView titleText;
    public TextView priceText;
    public TextView validityBeginText;
    public TextView validityEndText;
    public TextView ticketStatusText;
    public ImageView ticketStatusImage;
    public ProgressBar progressBar;
    public LinearLayout errorView;

    public TicketWebTicketView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this frame, which is
     * why findViewById on this view finds them. Every setter dereferences these fields, so this
     * must run before any setter; the constructor takes care of that.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.haf_view_webticket, this, true);

        priceText = findViewById(R.id.ticketweb_price_text);
        titleText = findViewById(R.id.ticketweb_title_text);
        validityBeginText = findViewById(R.id.ticketweb_validity_begin_text);
        validityEndText = findViewById(R.id.ticketweb_validity_end_text);
        ticketStatusText = findViewById(R.id.ticketweb_ticket_status_text);
        ticketStatusImage = findViewById(R.id.ticketweb_ticket_status_img);
        progressBar = findViewById(R.id.ticketweb_progressbar);
        errorView = findViewById(R.id.ticketweb_error_view);
    }

    public void setError(boolean show) {
        ViewUtilsKt.setVisibleOrGoneCompat(errorView, show);
    }

    /**
     * A zero or negative resource id, or a missing image view, leaves everything unchanged.
     * Otherwise the image is shown and setLoading(false) hides the progress bar before the
     * drawable is loaded from resources.
     */
    public void setImageTicketStatus(int resId) {
        if (ticketStatusImage != null && resId > 0) {
            ViewUtilsKt.setVisibleOrGoneCompat(ticketStatusImage, true);
            setLoading(false);
            ticketStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
        }
    }

    /**
     * The status image and the progress bar are toggled in opposite directions, so exactly one of
     * the two is visible after each call.
     */
    public void setLoading(boolean loading) {
        ViewUtilsKt.setVisibleOrGoneCompat(ticketStatusImage, !loading);
        ViewUtilsKt.setVisibleOrGoneCompat(progressBar, loading);
    }

    public void setTextTicketPrice(String textTicketPrice) {
        priceText.setText(textTicketPrice);
    }

    public void setTextTicketStatus(String textTicketStatus) {
        ticketStatusText.setText(textTicketStatus);
    }

    public void setTextTicketTitle(String textTicketTitle) {
        titleText.setText(textTicketTitle);
    }

    public void setTextTicketValidityBegin(String textTicketValidityBegin) {
        // A null or empty value keeps whatever text the view already shows rather than clearing
        // it.
        if (textTicketValidityBegin != null && !textTicketValidityBegin.isEmpty()) {
            validityBeginText.setText(textTicketValidityBegin);
        }
    }

    public void setTextTicketValidityEnd(String textTicketValidityEnd) {
        // As with the begin date, null or empty input leaves the previous end text in place.
        if (textTicketValidityEnd != null && !textTicketValidityEnd.isEmpty()) {
            validityEndText.setText(textTicketValidityEnd);
        }
    }
}
