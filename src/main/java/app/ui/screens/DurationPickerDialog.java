/*
 * Builds an AlertDialog with an hours picker and a minutes picker for choosing a duration in
 * minutes. The caller sets value, maxMinutes, minuteStep, title, initialValue and listener before
 * calling createDialog, which clamps them and sets up the pickers. The minutes picker holds an
 * index into steps of minuteStep, not raw minutes. OK reports hours * 60 + index * minuteStep,
 * capped at maxMinutes; Reset reports initialValue, or 0 when it is null.
 */
package app.ui.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

public class DurationPickerDialog {

    /**
     * The starting duration in minutes; createDialog lowers it to maxMinutes.
     */
    public int value = 0;
    public OnDurationSelectedListener listener;
    public NumberPicker hoursPicker;
    public NumberPicker minutesPicker;

    /**
     * Reported by Reset. A null value reports 0.
     */
    public Integer initialValue;
    /**
     * createDialog clamps this to 1..5999, that is at most 99 hours and 59 minutes, which matches
     * the hours picker's top value of 99.
     */
    public int maxMinutes = 5999;
    public int minuteStep = 1;

    public String title;

    public DurationPickerDialog() {
    }

    /**
     * Walks the view tree recursively and gives each EditText a numeric input type. It is applied
     * to the minutes picker so typing there uses numbers.
     */
    public final void enableNumericInput(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                enableNumericInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private void onConfirm(DialogInterface dialog, int which) {
        hoursPicker.clearFocus();
        minutesPicker.clearFocus();
        // The hours picker allows a full last hour, so the cap is applied here. With step 15, 1
        // hour and index 3 give 60 + 45 = 105 minutes, and with maxMinutes 90 the result is 90.
        int duration = Math.min(maxMinutes, hoursPicker.getValue() * 60 + minutesPicker.getValue() * minuteStep);
        if (listener != null) {
            listener.onDurationSelected(duration);
        }
    }

    private void onReset(DialogInterface dialog, int which) {
        int duration = initialValue == null ? 0 : initialValue;
        if (listener != null) {
            listener.onDurationSelected(duration);
        }

    }

    public Dialog createDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup content = (ViewGroup) inflater.inflate(R.layout.haf_dialog_duration_picker, null);
        hoursPicker = content.findViewById(R.id.number_hours);
        minutesPicker = content.findViewById(R.id.number_minutes);
        // These default ranges stay in place only if createDialog returns early below.
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(99);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);

        final AlertDialog dialog = builder.setView(content)
                .setPositiveButton(R.string.haf_ok, this::onConfirm)
                .setNegativeButton(R.string.haf_reset, this::onReset)
                .setTitle(title)
                .create();
        // If a picker is missing, the dialog is returned without clamping any value.
        if (hoursPicker == null || minutesPicker == null) {
            return dialog;
        }
        if (maxMinutes < 1) {
            maxMinutes = 1;
        } else if (maxMinutes >= 6000) {
            maxMinutes = 5999;
        }
        if (value > maxMinutes) {
            value = maxMinutes;
        }
        // A step of 60 or more becomes 30. The loop then lowers the step until it divides 60; for
        // example, 7 drops to 6, because 60 % 7 = 4 and 60 % 6 = 0.
        if (minuteStep < 1) {
            minuteStep = 1;
        } else if (minuteStep >= 60) {
            minuteStep = 30;
        }
        while (60 % minuteStep > 0) {
            minuteStep--;
        }
        hoursPicker.setMinValue(0);
        // The top hour is maxMinutes / 60 rounded down; for example, 90 minutes gives a top hour
        // of 1.
        hoursPicker.setMaxValue(maxMinutes / 60);
        hoursPicker.setValue(value / 60);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(60 / minuteStep - 1);
        // One label per step, padded to two digits; step 15 gives "00", "15", "30" and "45".
        String[] displayedValues = new String[60 / minuteStep];
        for (int i = 0; i < 60 / minuteStep; i++) {
            int minuteValue = i * minuteStep;
            displayedValues[i] = (minuteValue < 10 ? "0" : "") + minuteValue;
        }
        minutesPicker.setDisplayedValues(displayedValues);
        enableNumericInput(minutesPicker);
        // Value 100 with step 15 gives hour 1 and index 40 / 15 = 2, so "30" is shown and 10
        // minutes are dropped.
        minutesPicker.setValue((value % 60) / minuteStep);

        return dialog;
    }

    public interface OnDurationSelectedListener {
        void onDurationSelected(int value);
    }

}
