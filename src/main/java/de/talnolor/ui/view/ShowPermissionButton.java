/*
 * Shows one permission as a row with an icon, a title, a description, an on/off label and a bottom
 * divider, inflated from a layout at construction. bind fills the fixed texts once and observes
 * the item's state, so the label text and colour follow each change while the owner is active.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.PermissionItem;
import app.util2.PermissionStatusUtil;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class ShowPermissionButton extends LinearLayout {

    public ImageView icon;
    public TextView nameView;
    public TextView descriptionView;
    public TextView onOffView;
    public View divider;

    public ShowPermissionButton(Context context) {
        super(context);
        initViews();
    }

    /*
     * Inflates the layout and looks up its views
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_show_permission_button,
                this,
                true);

        icon = findViewById(R.id.permission_button_icon);
        nameView = findViewById(R.id.permission_button_name);
        descriptionView = findViewById(R.id.permission_button_description);
        onOffView = findViewById(R.id.permission_button_onoff);
        divider = findViewById(R.id.divider_bottom);
    }

    public void bind(LifecycleOwner owner, PermissionItem permission) {
        ViewUtilsKt.setImageDrawableSafe(icon, permission.icon);
        if (nameView != null) {
            nameView.setText(permission.title);
        }
        if (descriptionView != null) {
            descriptionView.setText(permission.description);
        }
        // The observer is tied to the owner's lifecycle, so updates stop once the owner is
        // destroyed; each emitted state goes to updateOnOffText.
        permission.state.observe(
                owner,
                state -> updateOnOffText(permission, state)
        );

        // The last item hides its divider so the list does not end with a line.
        ViewUtilsKt.setVisibleOrGoneCompat(divider, !permission.isLast);
    }

    private void updateOnOffText(
            PermissionItem item,
            PermissionStatusUtil.PermissionState state
    ) {
        // A null state, or a layout without the label view, leaves the label unchanged.
        if (state == null || onOffView == null) {
            return;
        }

        int textRes;
        int colorRes;

        // Ordinal 0 shows the on label and ordinal 2 the foreground label, both in the on colour;
        // any other ordinal, such as 1, shows the off label in the off colour.
        switch (state.ordinal()) {
            case 0:
                textRes = item.onLabelRes;
                colorRes = R.color.haf_permission_on;
                break;
            case 2:
                textRes = item.foregroundLabelRes;
                colorRes = R.color.haf_permission_on;
                break;
            default:
                textRes = item.offLabelRes;
                colorRes = R.color.haf_permission_off;
                break;
        }

        onOffView.setText(getContext().getString(textRes));
        onOffView.setTextColor(
                ContextCompat.getColor(getContext(), colorRes)
        );
    }

}
