/*
 * Renders the header of a tariff group: a caption line that can carry message icons, an optional
 * group icon, an optional description and, in the simple layout, two dividers. The layout is
 * chosen once at construction from the configured tariff layout mode, and the setters then fill in
 * parts of it. setCaptionText can hide the caption again, while setIcon and setTextDescription
 * only ever make their views visible and leave them unchanged on missing input.
 */
package de.talnolor.tariff;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.screen.config.message.MessageMappingLoader;
import app.data.MessageContainer;
import app.connection.details.ConnectionTextBuilder;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.TextViewWithIcons;

public class TariffCaptionView extends FrameLayout {

    public ImageView tariffGroupIcon;
    public TextViewWithIcons textWithIcons;
    public TextView descriptionText;
    public View dividerTop;
    public View dividerBottom;

    public TariffCaptionView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Any id that the chosen layout lacks leaves its field null, which is why the text setters
        // check textWithIcons before use.
        int layout = MainConfig.INSTANCE.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE ?
                R.layout.haf_view_tariff_caption_simple : R.layout.haf_view_tariff_caption;
        LayoutInflater.from(getContext()).inflate(layout, this, true);

        textWithIcons = findViewById(R.id.textWithMessagingIcons);
        tariffGroupIcon = findViewById(R.id.image_tariffgroup_icon);
        descriptionText = findViewById(R.id.text_tariff_group_desc);
        dividerTop = findViewById(R.id.divider_top_tariff_caption_simple);
        dividerBottom = findViewById(R.id.divider_bottom_tariff_caption_simple);
    }

    public void setCaptionText(CharSequence name) {
        // A null or empty name hides the whole caption container and leaves the previous text in
        // place.
        ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.container_tariff_caption), !TextUtils.isEmpty(name));
        if (textWithIcons != null && name != null) {
            textWithIcons.setText(name);
        }
    }

    public void setIcon(String icon) {
        if (icon != null) {
            // For example, icon "Ticket" looks up the drawable "haf_ticket". getIdentifier returns
            // 0 when no drawable has that name, and then the icon view is left as it was.
            String pkg = "haf_" + icon.toLowerCase(java.util.Locale.ROOT);
            int resId = getContext().getResources().getIdentifier(pkg, "drawable", getContext().getPackageName());

            if (resId > 0) {
                ViewUtilsKt.setVisibleOrGoneCompat(tariffGroupIcon, true);
                tariffGroupIcon.setImageResource(resId);
            }
        }
    }

    public void setMessages(MessageContainer messages) {
        if (textWithIcons != null) {
            MessageMappingLoader mappingLoader = MessageMappingLoader.getInstance(getContext());
            // Icon positions are computed from the "TariffDetailsFareSetHeaderInfo" mapping
            // container together with the given messages, and handed to the caption as drawable
            // resource ids.
            ConnectionTextBuilder<?> builder = new ConnectionTextBuilder<>(getContext(),
                    mappingLoader.containers.get("TariffDetailsFareSetHeaderInfo"),
                    messages);
            textWithIcons.setIconsByResIds(builder.positions);
        }
    }

    public void setTextAppearance(int resId) {
        if (textWithIcons != null) {
            textWithIcons.setTextAppearance(resId);
        }
    }

    public void setTextDescription(String description) {
        // An empty or null description leaves the view and its visibility untouched.
        if (description != null && !description.isEmpty()) {
            descriptionText.setText(description);
            ViewUtilsKt.setVisibleOrGoneCompat(descriptionText, true);
        }
    }
}
