/*
 * Click handler that opens a time picker seeded with the subscription's start time. The chosen
 * time is applied with adjustAfter, bounded by the maximum interval setting and by the
 * PUSH_MIN_INTERVALL_MINUTES feature flag, which is read with 5 as the default argument. The
 * fragment's summaries are then redrawn.
 */
package app.push.ui;

import android.view.View;

import app.config.AppSettings;
import app.data.DateTime;
import app.push3.ResultListener;
import app.ui.screens.TimePickerDialog;

public class MonitorIntervalClickListener implements View.OnClickListener {
    public final PushIntervalFragment fragment;
    
    public MonitorIntervalClickListener(PushIntervalFragment pushFragment) {
        fragment = pushFragment;
    }
    
    @Override
    public void onClick(View v) {
    	
    	TimePickerDialog dialog = new TimePickerDialog(fragment, new ResultListener() {
			@Override
			public void onResult(DateTime time, boolean departure) {
				fragment.pushInfo.adjustAfter(time, AppSettings.INSTANCE.getPushMaxIntervalMinutes(), AppSettings.INSTANCE.featureFlags.getInt("PUSH_MIN_INTERVALL_MINUTES", 5));
				fragment.updateSummaries();
			}
		}, fragment.pushInfo.getStartTime(), false);
    	
		fragment.talnolorContext.getNavigation().remove(dialog);
    }
}
