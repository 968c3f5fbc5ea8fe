/*
 * A ConstraintLayout used as a button that inflates a date/time layout with a start icon, an
 * expand icon and a text. Each constructor shows or hides both icons from config flags. The
 * constructors that take attrs then call init, which applies XML attributes for the start
 * drawable, text appearance, icon tint and start-icon visibility. getBaseline reports the text's
 * baseline, so the button lines up with neighbouring text in baseline-aligned parents.
 */
package de.talnolor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.AppConfig
import app.util2.setVisibleOrGone
import de.talnolor.android.R

/**
 * A button showing the current date/time selection. Makes use of two images. One is shown at the start another at the end.
 */
class DateTimeButton : ConstraintLayout {

    /**
     * Assigned in every constructor right after inflation; null if the layout has no datetime_text
     * view.
     */
    private val text: TextView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_datetime_button, this, true)
        findViewById<View>(R.id.datetime_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("REQUEST_DATETIME_ICON_SHOW", false))
        findViewById<View>(R.id.expand_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("DATETIME_EXPAND_ICON_SHOW", false))
        text = findViewById(R.id.datetime_text)
        init(attrs)
    }
    /**
     * Without attrs, init is not called, so the icons keep only the visibility set from config.
     */
    constructor(context: Context): super(context){
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_datetime_button, this, true)
        findViewById<View>(R.id.datetime_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("REQUEST_DATETIME_ICON_SHOW", false))
        findViewById<View>(R.id.expand_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("DATETIME_EXPAND_ICON_SHOW", false))
        text = findViewById(R.id.datetime_text)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs,defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_datetime_button, this, true)
        findViewById<View>(R.id.datetime_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("REQUEST_DATETIME_ICON_SHOW", false))
        findViewById<View>(R.id.expand_icon).setVisibleOrGone(AppConfig.getInstance().getBoolean("DATETIME_EXPAND_ICON_SHOW", false))
        text = findViewById(R.id.datetime_text)
        init(attrs)
    }

    override fun getBaseline(): Int {
        val textView = text
        return if(textView != null){
            // Child top inside this layout plus the text's own baseline; with top 12 and baseline
            // 20 this returns 32.
            textView.top + textView.baseline
        } else {
            super.getBaseline()
        }
    }

    fun init(attrs: AttributeSet?) {

        // get view references
        val imageStart = findViewById<ImageView>(R.id.datetime_icon)
        val imageEnd = findViewById<ImageView>(R.id.expand_icon)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DateTimeButton, 0, 0)

        try {
            // retrieve icon attributes
            val startImage = a.getDrawable(R.styleable.DateTimeButton_startImage)
            if (startImage != null && imageStart != null) {
                imageStart.setImageDrawable(startImage)
            }
            val textStyle = a.getResourceId(R.styleable.DateTimeButton_buttonTextStyle, 0)
            // A resource id of 0 means the attribute was not given, so the default text appearance
            // is kept.
            if (textStyle > 0) {
                text?.setTextAppearance(textStyle)
            }
            val imageTint = a.getColorStateList(R.styleable.DateTimeButton_imageTintColor)
            if(imageTint != null){
                // One tint is applied to both icons.
                imageStart?.imageTintList = imageTint
                imageEnd?.imageTintList = imageTint
            }
            // set visibility of start image
            imageStart.setVisibleOrGone(a.getBoolean(R.styleable.DateTimeButton_startImageVisible,
                AppConfig.config.getBoolean("REQUEST_DATETIME_ICON_SHOW", false)))
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    fun setText(text: CharSequence){
        // Does nothing when the text view was not found.
        this.text?.text = text
    }
}
