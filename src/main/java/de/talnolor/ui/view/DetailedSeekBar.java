/*
 * Builds a header row above a SeekBar in code. The title takes the row's spare width through its
 * weight, which pushes the value text to the end, and it stays hidden until setTitle gives it
 * text. Nothing here links the bar's progress to the value text, so callers set both.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar with a title above it and the text of its current value beside the title.
 */
public class DetailedSeekBar extends LinearLayout {

    public final TextView titleView;
    public final TextView valueView;
    public final SeekBar seekBar;

    public DetailedSeekBar(Context context) {
        this(context, null);
    }

    public DetailedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        header.addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null title removes the view from the row again, which leaves the value text at the
        // row's start.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A LinearLayout does not pass its enabled state on to its children, so the bar has to be
        // enabled or disabled explicitly.
        seekBar.setEnabled(enabled);
    }
}
