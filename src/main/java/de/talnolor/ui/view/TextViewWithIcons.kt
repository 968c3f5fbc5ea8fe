/*
 * Displays text together with a row of drawable icons, using a TextView inflated into this frame.
 * Icons arrive as drawables, as resource IDs, or through a message container that maps to resource
 * IDs; each path ends in setIconsByDrawables, which sizes the drawables and calls updateContent.
 * updateContent picks the rendering from the text view's maxLines: below two, only the first icon
 * is shown as a compound drawable at the line's end side; otherwise text and icons are merged into
 * one spannable in which each icon replaces a placeholder character. The two spacing counts, read
 * from XML attributes, control the gaps in both modes.
 */
package de.talnolor.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StyleRes

import app.screen.config.message.MessageMappingLoader
import app.data.MessageContainer
import app.connection.details.ConnectionTextBuilder
import app.util2.isRtl
import app.util2.setTextAppearanceSafe

import de.talnolor.android.R

class TextViewWithIcons : FrameLayout {
    lateinit var textView: TextView

    private var text: CharSequence? = null
    private var icons: List<Drawable>? = null
    /**
     * Number of no-break spaces put between neighbouring inline icons; stays 1 unless the
     * attribute gives a value of zero or more.
     */
    private var iconSpacing = 1
    /**
     * Multi-line mode uses this as a count of spaces between text and first icon; single-line mode
     * turns it into compound padding of 4 dp per unit.
     */
    private var textIconSpacing = 1

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Inflation runs for every constructor before the null check below, so textView is
        // initialized even when no attributes are given.
        textView = LayoutInflater.from(getContext())
            .inflate(R.layout.haf_message_view_content, this, true)
            .findViewById<TextView>(R.id.text_message)

        // Read attributes if any are given explicitly.
        attrs ?: return
        val context = context
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TextViewWithIcons, 0, 0)
        try {
            // Read style ID if any.
            val styleId = a.getResourceId(R.styleable.TextViewWithIcons_haf_style, -1)
            if (styleId > -1) {
                textView.setTextAppearanceSafe(styleId)
            }

            // Read all other attributes.
            val textIconSpacing =
                a.getInt(R.styleable.TextViewWithIcons_haf_horizontal_space_between_text_and_first_icon, -1)
            val iconSpacing =
                a.getInt(R.styleable.TextViewWithIcons_haf_horizontal_space_between_icons, -1)
            val maxLines = a.getInt(R.styleable.TextViewWithIcons_haf_maxLines, -1)
            val textColor = a.getColor(R.styleable.TextViewWithIcons_haf_textColor, 0)
            val textSize = a.getDimensionPixelSize(R.styleable.TextViewWithIcons_haf_textSize, 0)
            val text = a.getText(R.styleable.TextViewWithIcons_haf_text)
            // Reading with two different defaults tells whether the attribute is set at all.
            val focusable = a.getBoolean(R.styleable.TextViewWithIcons_haf_focusable, false)
            val focusableDefaultValue =
                a.getBoolean(R.styleable.TextViewWithIcons_haf_focusable, true)

            // Adjust view appropriately.
            if (textIconSpacing > -1) {
                this.textIconSpacing = textIconSpacing
            }
            if (iconSpacing > -1) {
                this.iconSpacing = iconSpacing
            }
            if (maxLines > -1) {
                textView.maxLines = maxLines
            }
            // A color of 0 counts as unset, so a fully transparent color cannot be applied through
            // this attribute.
            if (textColor != 0) {
                textView.setTextColor(textColor)
            }
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            if (text != null) {
                textView.text = text
            }
            // The two reads agree only when the attribute is set; when it is absent they return
            // their differing defaults, and focus is left untouched.
            if (focusable == focusableDefaultValue) {
                this.isFocusable = focusable
                textView.isFocusable = focusable
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * The description is stored only on the inner text view, not on this frame.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        textView.contentDescription = contentDescription
    }

    fun setIconsByDrawables(icons: List<Drawable>?) {
        if (icons != null) {
            for (icon in icons) {
                // Bounds must be set here: setCompoundDrawables and IconSpan both size and place
                // the drawable from its bounds, which start at the origin with intrinsic size.
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            }
        }

        this.icons = icons
        updateContent()
    }

    /**
     * The container name selects a mapping from the loader; the builder's positions are used as
     * drawable resource IDs.
     */
    fun setIconsByMessages(container: String, messageHolderWithIcons: MessageContainer) {
        setIconsByResIds(
            ConnectionTextBuilder(
                context,
                MessageMappingLoader
                    .getInstance(context)
                    .containers[container],
                messageHolderWithIcons
            ).positions
        )
    }

    /**
     * A null list becomes an empty list, so updateContent treats it as no icons; resources that
     * resolve to null are skipped.
     */
    fun setIconsByResIds(iconResIds: List<Int>?) {
        var icons = listOf<Drawable>()
        if (iconResIds != null) {
            icons = ArrayList()
            for (resId in iconResIds) {
                val icon = resources.getDrawable(resId, context.theme)
                if (icon != null) {
                    icons.add(icon)
                }
            }
        }
        setIconsByDrawables(icons)
    }

    fun setMaxLines(maxLines: Int) {
        // Going from single-line to multi-line clears compound drawables left over from
        // single-line mode, because the multi-line branch of updateContent only replaces the text.
        if (textView.maxLines == 1 && maxLines > 1) textView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        textView.maxLines = maxLines
        updateContent()
    }

    fun setText(text: CharSequence?) {
        this.text = text
        updateContent()
    }

    /**
     * A null ID leaves the appearance unchanged; content is not rebuilt here.
     */
    fun setTextAppearance(@StyleRes textAppearanceResId: Int?) {
        if (textAppearanceResId != null) {
            textView.setTextAppearanceSafe(textAppearanceResId)
        }
    }


    /**
     * Plain text is set first; the multi-line branches then replace it with the spanned version.
     */
    fun updateContent() {
        val text = this.text
        textView.setText(text)

        val icons = this.icons
        if (icons != null && icons.isNotEmpty()) {
            // Single-line text shows the first icon as a compound drawable, otherwise icons are inlined as spans.
            if (textView.maxLines < 2) {
                // With textIconSpacing 1 and density 2.0 the padding is 4*1*2+0.5 = 8.5, truncated
                // to 8 px. Density comes from the system display metrics, not from this view's
                // context.
                textView.compoundDrawablePadding =
                    (4 * textIconSpacing * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                // In right-to-left layouts the icon goes on the left, otherwise on the right, so
                // it follows the text on either side.
                if (context.isRtl)
                    textView.setCompoundDrawables(icons[0], null, null, null)
                else
                    textView.setCompoundDrawables(null, null, icons[0], null)
            } else {
                val textWithIcons = buildTextWithIcons(text, icons)
                textView.text = textWithIcons
            }
        } else {
            // Without icons, single-line mode drops any compound drawable and multi-line mode
            // rebuilds the text with no spans.
            if (textView.maxLines < 2) {
                textView.setCompoundDrawables(null, null, null, null)
            } else {
                val textWithIcons = buildTextWithIcons(text, icons)
                textView.text = textWithIcons
            }
        }
    }

    /**
     * The result is the text, then textIconSpacing plain spaces (only when text is non-null), then
     * one placeholder per icon with iconSpacing no-break spaces between them. Example: text "Go",
     * both spacings 1, two icons gives six characters: "Go", a space, a placeholder, a no-break
     * space, a placeholder.
     */
    fun buildTextWithIcons(text: CharSequence?, icons: List<Drawable>?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (text != null) {
            builder.append(text)
        }
        if (icons != null && icons.isNotEmpty()) {
            if (text != null) {
                val paddingLeft = SpannableStringBuilder()
                for (x in 0 until textIconSpacing) {
                    paddingLeft.append(" ")
                }
                builder.append(paddingLeft)
            }
            val spacing = SpannableStringBuilder()
            for (x in 0 until iconSpacing) {
                spacing.append("\u00A0")
            }
            val it = icons.iterator()
            var i = 0
            while (it.hasNext()) {
                val iconSpan = IconSpan(it.next())
                if (i > 0) {
                    builder.append(spacing)
                }
                builder.append("a")
                // The span covers only the placeholder just appended; exclusive flags keep later
                // appended text out of it.
                builder.setSpan(iconSpan, builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                i++
            }
        }
        return builder
    }

    /**
     * Draws and measures the icon so its vertical center lies on the center of the font's
     * ascent-to-descent box rather than on the baseline.
     */
    class IconSpan(icon: Drawable) : ImageSpan(icon) {
        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {

            val b = drawable
            canvas.save()

            // Calculate the center line of text.
            val fontMetricsInt = paint.fontMetricsInt
            // y is the baseline. With ascent -20, descent 5 and y 100, the font box spans 80 to
            // 105 and its center is 100+5-12 = 93.
            val transY: Int = y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2

            // Moving up by half the drawable height centers it: a 16 px tall icon gets its top at
            // 93-8 = 85.
            canvas.translate(x, (transY - (b.bounds.bottom - b.bounds.top) / 2).toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        override fun getSize(
            paint: Paint, text: CharSequence, start: Int, end: Int, fmInt: Paint.FontMetricsInt?
        ): Int {
            val d = drawable
            val bounds = d.bounds
            // When line metrics are requested, they are replaced by the icon's extent around the
            // font center, so the line height follows the icon even when it is smaller than the
            // font.
            if (fmInt != null) {
                val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
                val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
                val drHeight: Int = bounds.bottom - bounds.top
                val centerY: Int = fontMetricsInt.ascent + fontHeight / 2
                fmInt.apply {
                    top = centerY - drHeight / 2
                    ascent = top
                    descent = centerY + drHeight / 2
                    bottom = descent
                }
            }
            // The width is bounds.right, which equals the intrinsic width because bounds start at
            // zero.
            return bounds.right
        }
    }
}
