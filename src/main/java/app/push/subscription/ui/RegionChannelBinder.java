/*
 * Binds region channel rows from a list of PushItemState, one row per state, with the title and a
 * checkbox. Active rows get their checkbox bound to the state's live data under the lifecycle
 * owner given at construction.
 */
package app.push.subscription.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.list.binding.LayoutAdapter;
import app.push.channel.PushItemState;
import app.util.AppUtils;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

import java.util.List;

public class RegionChannelBinder extends LayoutAdapter {

    public List<PushItemState> states;

    public RegionChannelBinder(List<PushItemState> states, LifecycleOwner lifecycleOwner) {
        super(R.layout.haf_view_region_settings_entry);

        this.states = states;

        setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void bindItem(@NonNull View view, int position) {
        PushItemState state = states.get(position);

        TextView textView = view.findViewById(R.id.text_region_channel_name);
        ViewUtilsKt.setTextSafe(textView, (CharSequence) state.title);

        CheckBox checkBox = view.findViewById(R.id.checkbox_region_channel);
        if (checkBox != null) {
            // Inactive rows get a disabled checkbox and no live-data binding.
            checkBox.setEnabled(state.active);
            if (state.active) {
                LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
                if (lifecycleOwner != null) {
                    AppUtils.bindCompoundButton(checkBox, lifecycleOwner, state.activeLiveData);
                } else {
                    // An active row bound after the base class's owner reference has been cleared
                    // throws instead of leaving the checkbox unbound.
                    throw new IllegalStateException("LifecycleOwner must not be null");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return states.size();
    }
}
