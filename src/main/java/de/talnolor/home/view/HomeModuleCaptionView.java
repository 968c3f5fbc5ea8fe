/*
 * Horizontal caption row that inflates its layout into itself; each of the three constructors runs
 * initView. The caption image is hidden unless the HOME_MODULE_CAPTION_SHOW_IMAGE setting is true,
 * and the text is changed through setCaptionText.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppConfig;

import de.talnolor.android.R;

public class HomeModuleCaptionView extends LinearLayout {

    public TextView captionText;

    public HomeModuleCaptionView(Context context) {
        super(context);
        initView();
    }

    public HomeModuleCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeModuleCaptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * init view.
     */
    public final void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_home_module_caption, this);

        captionText = findViewById(R.id.home_module_caption_text);

        ImageView captionImage = findViewById(R.id.home_module_caption_image);
        // In the layout editor the configuration is not read, so the image keeps the visibility
        // given in the layout.
        if (captionImage != null && !isInEditMode()) {
            if (!AppConfig.instance2.settings.getBoolean("HOME_MODULE_CAPTION_SHOW_IMAGE", false)) {
                captionImage.setVisibility(GONE);
            }
        }
    }

    public void setCaptionText(CharSequence text) {
        // Passing null text, or having no text view, leaves the current caption unchanged.
        if (captionText != null && text != null) {
            captionText.setText(text);
        }
    }
}
