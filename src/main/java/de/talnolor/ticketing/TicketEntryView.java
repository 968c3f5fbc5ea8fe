/*
 * A horizontal ticket row with an image, a name text and an info text, inflated from a fixed
 * layout. The text setters also make their view visible.
 */
package de.talnolor.ticketing;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class TicketEntryView extends LinearLayout {
    public ImageView imageView;
    public TextView nameText;
    public TextView infoText;

    public TicketEntryView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        setOrientation(HORIZONTAL);
        // Passing true attaches the inflated views to this row, so the lookups that follow find
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_ticket_entry, this, true);
        imageView = findViewById(R.id.image_ticket_entry);
        nameText = findViewById(R.id.text_ticket_name);
        infoText = findViewById(R.id.text_ticket_info);
    }

    public void setImageVisibility(boolean visible) {
        ViewUtilsKt.setVisibleOrGoneCompat(imageView, visible);
    }

    /**
     * Any call makes the info view visible, even with empty text, and nothing in this class hides
     * it again. The null check covers a layout without that view.
     */
    public void setInfoText(CharSequence infoText) {
        if (this.infoText != null) {
            this.infoText.setText(infoText);
            this.infoText.setVisibility(VISIBLE);
        }
    }

    public void setNameText(CharSequence nameText) {
        if (this.nameText != null) {
            this.nameText.setText(nameText);
            this.nameText.setVisibility(VISIBLE);
        }
    }
}
