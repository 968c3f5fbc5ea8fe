package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.listener.HeaderUpdater;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

/**
 * Abstract header view that is used in connection views.
 */
public abstract class ConnectionHeaderView extends RelativeLayout {
    public ImageButton favoriteButton;
    public TextView startText;
    public TextView targetText;

    public TextView dateText;
    public TextView startDescrText;
    public TextView targetDescrText;
    public TextView durationText;
    public TextView priceText;
    public TextView transfersText;

    public ConnectionHeaderView(Context context) {
        this(context, null);
    }

    public ConnectionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs inside the constructor, so a subclass override of
        // getFavoriteClickListener is called before the subclass's own fields are initialized. It
        // must not read them at that point.
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_connection_header, this, true);

        startText = findViewById(R.id.text_start);
        targetText = findViewById(R.id.text_target);
        favoriteButton = findViewById(R.id.button_favorite);

        dateText = findViewById(R.id.text_header_date);
        startDescrText = findViewById(R.id.text_header_start_descr);
        targetDescrText = findViewById(R.id.text_header_target_descr);
        durationText = findViewById(R.id.text_header_duration);
        transfersText = findViewById(R.id.text_header_transfers);
        priceText = findViewById(R.id.text_header_price);

        favoriteButton.setOnClickListener(getFavoriteClickListener());
    }

    /**
     * Returns the listener for the favorite button click.
     *
     * @return the listener for the favorite button
     */
    public View.OnClickListener getFavoriteClickListener() {
        // Returning null leaves the favorite button without a click handler unless a subclass
        // overrides this.
        return null;
    }

    /**
     * Returns whether the favorite button is visible and usable.
     *
     * @return true if button should be shown, false otherwise.
     */
    public boolean isFavoriteEnabled() {
        return false;
    }

    /**
     * Returns whether the item is favorized.
     *
     * @return true, if it is favorized
     */
    public boolean isFavorite() {
        return false;
    }

    /**
     * Updates all views in this header.
     * Method is run on UiThread.
     */
    public void updateViews() {
        // Every getter is called when the runnable runs on the UI thread, not when updateViews is
        // called. A subclass may therefore change its data right up to that point.
        post(new Runnable() {
            @Override
            public void run() {

                ViewUtilsKt.setPlainText(startDescrText, getStartDescr());
                ViewUtilsKt.setTextWithDescription(startText, getStartName(), getStartFullText());

                ViewUtilsKt.setPlainText(targetDescrText, getTargetDescr());
                ViewUtilsKt.setTextWithDescription(targetText, getTargetName(), getTargetFullText());

                ViewUtilsKt.setPlainText(dateText, getDate());
                ViewUtilsKt.setPlainText(durationText, getDuration());
                ViewUtilsKt.setPlainText(transfersText, getTransfers());
                ViewUtilsKt.setPlainText(priceText, getPrice());

                // The extra-info row is hidden only when none of price, duration and transfers is
                // visible. Nothing here makes it visible again.
                if ((priceText == null || priceText.getVisibility() != VISIBLE) && (durationText == null || durationText.getVisibility() != VISIBLE) && (transfersText == null || transfersText.getVisibility() != VISIBLE)) {
                    View extensionLayout = findViewById(R.id.conn_header_ext_info_container);
                    if (extensionLayout != null) {
                        extensionLayout.setVisibility(GONE);
                    }
                }
                // Pass update command to HeaderUpdater at the end of queue
                post(new HeaderUpdater(ConnectionHeaderView.this));

                // This reads the text already set on startText and targetText above, so it must
                // stay after those calls.
                setContentDescription(getResources().getString(R.string.haf_descr_connection_from_to, startText.getText(), targetText.getText()));
            }
        });
    }

    /**
     * Get the target name
     */
    public String getTargetName() {
        return null;
    }

    /**
     * Get the description for the target name
     */
    public String getTargetDescr() {
        return getContext().getString(R.string.haf_target_descr);
    }

    public String getTargetFullText() {
        // A null target name is appended as the literal text "null".
        return getTargetDescr() + " " + getTargetName();
    }

    /**
     * Get the date string
     */
    public String getDate() {
        return null;
    }

    /**
     * Get the start string
     */
    public String getStartName() {
        return null;
    }

    /**
     * Get the description for the start string
     */
    public String getStartDescr() {
        return getContext().getString(R.string.haf_start_descr);
    }

    public String getStartFullText() {
        // A null start name is appended as the literal text "null".
        return getStartDescr() + " " + getStartName();
    }

    /**
     * Get the duration string
     */
    public String getDuration() {
        return null;
    }

    /**
     * Returns the drawable of the favorite icon.
     *
     * @return the drawable of the favorite icon
     */
    public Drawable getFavoriteIcon() {
        // The active icon is used when isFavorite returns true. Otherwise the plain icon is used.
        return ContextCompat.getDrawable(getContext(), isFavorite() ? R.drawable.haf_ic_fav_active : R.drawable.haf_ic_fav);
    }

    /**
     * Returns the price string.
     *
     * @return the price string
     */
    public String getPrice() {
        return null;
    }

    /**
     * Returns the transfers string.
     *
     * @return the transfer string
     */
    public String getTransfers() {
        return null;
    }

}
