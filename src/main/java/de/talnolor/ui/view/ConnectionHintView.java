/*
 * Shows a connection hint and a formatted date in a RelativeLayout inflated from
 * haf_view_hint_connection. Each constructor calls initViews, which makes the view focusable,
 * inflates the layout into itself and looks up both text views, so setDateText and setHintText
 * only work after construction. setHintText does nothing when the inflated layout has no hint
 * view, and the date text goes through setTextSafe instead of a direct setText.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.data.DateTime;
import app.util.AppUtils;
import app.util2.LabelStyle;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class ConnectionHintView extends RelativeLayout {
    public TextView hintText;
    public TextView dateText;

    public ConnectionHintView(Context context) {
        super(context);
        initViews();
    }

    public ConnectionHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ConnectionHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        setFocusable(true);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_hint_connection, this, true);
        dateText = findViewById(R.id.text_connection_date);
        hintText = findViewById(R.id.text_connection_hint);
    }

    public void setDateText(DateTime date) {
        ViewUtilsKt.setTextSafe(dateText, AppUtils.formatDateLabel(getContext(), date, true, LabelStyle.NORMAL));
    }

    public void setHintText(@StringRes int text) {
        if (hintText != null) {
            hintText.setText(text);
        }
    }
}
