/*
 * Wraps a constraint layout so that its ordinary children can be swapped for one overlay panel
 * that shows a loading, empty, success or error message. The overlay is inflated once in the
 * initializer and tagged, so the overridden addView keeps it out of the content list. It is then
 * colored from a theme read from the XML attributes. Every public show method turns its resource
 * ids into a drawable and strings and passes them to switchState, which hides or shows the content
 * views through setContentVisibility and fills in the overlay's image, texts and two buttons. The
 * overlay's subviews are held as nullable fields, so any step on a view that was not found is
 * skipped without error.
 */
package co.tallato.widgets.emptystateview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.tallato.R
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.util.invisible

/**
 * Children declared in XML or added later through addView count as content; the overlay is the
 * only child kept apart, and its tag is what marks it.
 */
class EmptyStateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Only the overridden addView fills this list, in insertion order. Nothing here removes
     * entries, so a child later removed from the layout stays listed.
     */
    private val contentViews: MutableList<View> = mutableListOf()
    private var emptyStateLayout: FrameLayout? = null
    private var progressLayout: ProgressViewLayout? = null
    private var progressImageView: ImageView? = null
    private var circularImageView: ImageView? = null
    private var titleTextView: TextView? = null
    private var contentTextView: TextView? = null
    private var positiveActionButton: Button? = null
    private var negativeActionButton: TextView? = null
    private var layoutParams: LayoutParams? = null
    private var state: State = State.CONTENT
    private val TAG_EMPTY_STATE = "EmptyStateActivity.TAG" // Give this tag to any view that is considered empty state view

    var inflater: LayoutInflater

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with attachToRoot false so that it can be added below with
        // explicit match-parent params through this class's own addView.
        val view = inflater.inflate(R.layout.progress_frame_layout_loading_view, this, false)
        // get views from layout
        if (view != null) {
            emptyStateLayout = view.findViewById(R.id.frame_layout_loading)
            // The tag must be set before the addView call below. Otherwise the override would
            // record the overlay as a content view and hide it along with the content.
            emptyStateLayout?.tag = TAG_EMPTY_STATE

            progressLayout = view.findViewById(R.id.progress_view_layout_loading)
            progressImageView = view.findViewById(R.id.image_view_loading)
            circularImageView = view.findViewById(R.id.circle_border_empty)
            titleTextView = view.findViewById(R.id.title_loading)
            contentTextView = view.findViewById(R.id.content_loading)
            positiveActionButton = view.findViewById(R.id.button_loading)
            negativeActionButton = view.findViewById(R.id.btnNegativeAction)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ViewGroup's two-argument addView forwards to the three-argument override, which sees
            // the tag and leaves contentViews unchanged.
            addView(emptyStateLayout, layoutParams)
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateLayout)
        // The attribute holds an ordinal of Theme, and BACKGROUND is used when it is absent. A
        // value outside the indices of Theme.values() makes the lookup on the next line throw.
        val themeOrdinal = typedArray.getInt(R.styleable.EmptyStateLayout_emptyStateTheme, Theme.BACKGROUND.ordinal)
        setTheme(Theme.values()[themeOrdinal])
        typedArray.recycle()
        // At this point contentViews is empty, because only the tagged overlay has been added, so
        // the only effect is to hide the overlay. Children added later from XML keep their own
        // visibility.
        setContentVisibility(true, emptyList())
    }

    /**
     * Applies the colors of the given theme to the empty state views
     */
    private fun setTheme(theme: Theme) {
        // Each Theme field is a color resource id resolved through getColor. The accent color
        // drives the progress view, the tint of both images, the positive button's background and
        // the negative button's text.
        emptyStateLayout?.setBackgroundColor(getColor(theme.backgroundColor))
        progressLayout?.setProgressColor(getColor(theme.accentColor), getColor(theme.backgroundColor))
        progressImageView?.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        circularImageView?.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        titleTextView?.setTextColor(getColor(theme.primaryTextColor))
        contentTextView?.setTextColor(getColor(theme.primaryTextColor))
        positiveActionButton?.apply {
            setTextColor(getColor(theme.secondaryTextColor))
            backgroundTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        }
        negativeActionButton?.setTextColor(getColor(theme.accentColor))
    }

    /**
     * Resolves a color resource id against this view's context. An unknown id throws
     * Resources.NotFoundException.
     */
    private fun getColor(colorRes: Int) = ContextCompat.getColor(context, colorRes)

    /**
     * Child views other than Empty state are considered as content
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Any untagged child, or one with a different tag, becomes content; only the overlay
        // carries TAG_EMPTY_STATE.
        if (child.tag == null || child.tag != TAG_EMPTY_STATE) {
            contentViews.add(child)
        }
    }

    /**
     * Shows only original content view
     */
    fun showContent() {
        switchState(State.CONTENT)
    }

    /**
     * Shows only original content view
     * Ignores any views with id passed in [list]
     */
    fun showContent(list: List<Int>) {
        // Views whose id is in the list keep their current visibility. For example, after
        // showError, skipping one id leaves that view GONE while every other content view becomes
        // visible again.
        switchState(State.CONTENT, skipIds = list)
    }

    /**
     * Shows loading layout
     */
    @JvmOverloads
    fun showLoading(@DrawableRes emptyImageDrawable: Int = 0, emptyTextTitle: String? = null, emptyTextContent: String? = null) {
        // A drawable id of 0 becomes a null image. Null texts leave the title empty and hide the
        // content line and the positive button.
        switchState(State.LOADING, emptyImageDrawable.getDrawable(), emptyTextTitle, emptyTextContent)
    }

    /**
     * The title here is a string resource id, and no content text is passed, so the content line
     * is hidden.
     */
    fun showLoading(@DrawableRes emptyImageDrawable: Int, emptyTextTitle: Int) {
        switchState(State.LOADING, emptyImageDrawable.getDrawable(), emptyTextTitle.getString())
    }


    /**
     * Shows Empty state layout
     */
    @JvmOverloads
    fun showEmpty(@DrawableRes emptyImageDrawable: Int = 0, @StringRes emptyTextTitle: Int = 0, @StringRes emptyTextContent: Int = 0) {
        // Each 0 id becomes a null image or an empty string, which switchState treats as absent.
        // For example, showEmpty() shows the overlay with no image, an empty title, and the
        // content line and positive button hidden.
        switchState(State.EMPTY, emptyImageDrawable.getDrawable(), emptyTextTitle.getString(), emptyTextContent.getString())
    }

    /**
     * Shows Empty state layout
     */
    fun showEmpty(@DrawableRes emptyImageDrawable: Int, emptyTextTitle: String?, emptyTextContent: String? = null, emptyBtnText: String? = null, clickListener: ((view: View) -> Unit)? = null) {
        // Passing button text without a listener shows the button but leaves the click listener
        // from any earlier call attached.
        switchState(State.EMPTY, emptyImageDrawable.getDrawable(), emptyTextTitle, emptyTextContent, emptyBtnText, clickListener)
    }

    /**
     * Shows success state layout
     */
    fun showSuccess(@DrawableRes imageDrawable: Int, @StringRes textTitle: Int, textContent: String? = null) {
        switchState(State.SUCCESS, imageDrawable.getDrawable(), textTitle.getString(), textContent)
    }

    /**
     * Shows success state layout
     */
    fun showSuccess(@DrawableRes imageDrawable: Int, textTitle: String?, textContent: String?, errorButtonText: String?, onClickListener: ((view: View) -> Unit)?) {
        switchState(State.SUCCESS, imageDrawable.getDrawable(), textTitle, textContent, errorButtonText, onClickListener)
    }

    /**
     * Shows success state layout
     */
    @JvmOverloads
    fun showSuccess(@DrawableRes imageDrawable: Int, @StringRes textTitle: Int, @StringRes textContent: Int, @StringRes errorButtonText: Int = 0, onClickListener: ((view: View) -> Unit)? = null) {
        // errorButtonText defaults to 0, which becomes an empty string and hides the positive
        // button.
        switchState(State.SUCCESS, imageDrawable.getDrawable(), textTitle.getString(), textContent.getString(), errorButtonText.getString(), onClickListener)
    }

    /**
     * Shows error layout
     */
    fun showError(@DrawableRes errorImageDrawable: Int, @StringRes errorTextTitle: Int, errorTextContent: String? = null) {
        switchState(State.ERROR, errorImageDrawable.getDrawable(), errorTextTitle.getString(), errorTextContent)
    }

    /**
     * Shows error layout
     */
    fun showError(@DrawableRes errorImageDrawable: Int, errorTextTitle: String?, errorTextContent: String?, errorButtonText: String?, onClickListener: ((view: View) -> Unit)?) {
        switchState(State.ERROR, errorImageDrawable.getDrawable(), errorTextTitle, errorTextContent, errorButtonText, onClickListener)
    }

    /**
     * Shows error layout
     */
    @JvmOverloads
    fun showError(@DrawableRes errorImageDrawable: Int, @StringRes errorTextTitle: Int, @StringRes errorTextContent: Int, @StringRes errorButtonText: Int = 0, onClickListener: ((view: View) -> Unit)? = null) {
        switchState(State.ERROR, errorImageDrawable.getDrawable(), errorTextTitle.getString(), errorTextContent.getString(), errorButtonText.getString(), onClickListener)
    }


    /**
     * Shows state layout
     * [State] chooses the emptystate layout
     *
     */
    fun show(state: State = State.EMPTY, @DrawableRes drawable: Int, title: String, message: String, positiveButtonText: String? = null, positiveActionListener: ((view: View) -> Unit)? = null, negativeButtonText: String? = null, negativeActionListener: ((view: View) -> Unit)? = null) {
        // Because state comes first and has a default, Kotlin callers can skip it only by using
        // named arguments. Passing CONTENT ignores every other argument and just shows the content
        // views.
        switchState(state, drawable.getDrawable(), title, message, positiveButtonText, positiveActionListener, negativeButtonText, negativeActionListener)
    }

    /**
     * Make state transition
     */
    private fun switchState(state: State, drawable: Drawable? = null, titleText: String? = null, messageText: String? = null, positiveButtonText: String? = null, positiveActionListener: ((view: View) -> Unit)? = null, negativeButtonText: String? = null, negativeActionListener: ((view: View) -> Unit)? = null, skipIds: List<Int> = listOf()) {
        this.state = state
        when (state) {
            State.CONTENT -> {
                setContentVisibility(true, skipIds)
            }

            // Loading shows the progress view, hides the circular image with INVISIBLE, and places
            // the drawable in the progress image instead.
            State.LOADING -> {
                // Makes the overlay visible and hides every content view, including any whose id
                // was skipped by an earlier showContent.
                showEmptyStateView()
                progressLayout?.visibility = View.VISIBLE
                circularImageView?.visibility = View.INVISIBLE
                progressImageView?.setImageDrawable(drawable)
                // A null title clears the text rather than keeping the previous one.
                titleTextView?.setText(titleText)
                // TextUtils.isEmpty is true for both null and an empty string. An unset string
                // resource, which getString turns into an empty string, therefore hides the
                // content line just as a null message does.
                if (!TextUtils.isEmpty(messageText)) {
                    contentTextView?.visibility = View.VISIBLE
                    contentTextView?.text = messageText
                } else {
                    // INVISIBLE keeps the line's space in the overlay layout, while the negative
                    // button below uses GONE and gives up its space.
                    contentTextView?.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(positiveButtonText)) {
                    positiveActionButton?.visibility = View.VISIBLE
                    positiveActionButton?.text = positiveButtonText
                    // The listener is set only when one is given; passing null leaves the listener
                    // from an earlier call attached to the button.
                    positiveActionListener?.let { positiveActionButton?.setOnClickListener { it -> positiveActionListener(it) } }
                } else {
                    positiveActionButton?.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(negativeButtonText)) {
                    negativeActionButton?.visibility = View.VISIBLE
                    negativeActionButton?.text = negativeButtonText
                    negativeActionListener?.let { negativeActionButton?.setOnClickListener { it -> negativeActionListener(it) } }
                } else {
                    negativeActionButton?.visibility = View.GONE
                }
            }

            // These three states share one layout and differ only in the drawable, texts and
            // listeners passed in.
            State.SUCCESS,
            State.EMPTY,
            State.ERROR -> {
                showEmptyStateView()
                progressLayout?.visibility = View.INVISIBLE
                circularImageView?.visibility = View.VISIBLE
                // The image goes into the circular view rather than the progress image, and a null
                // drawable clears it.
                circularImageView?.setImageDrawable(drawable)
                titleTextView?.setText(titleText)
                if (!TextUtils.isEmpty(messageText)) {
                    contentTextView?.visibility = View.VISIBLE
                    contentTextView?.text = messageText
                } else {
                    contentTextView?.visibility = View.INVISIBLE
                }
                if (!TextUtils.isEmpty(positiveButtonText)) {
                    positiveActionButton?.visibility = View.VISIBLE
                    positiveActionButton?.text = positiveButtonText
                    // As in the loading branch, a null listener keeps whatever listener the button
                    // already had.
                    positiveActionListener?.let { positiveActionButton?.setOnClickListener { it -> positiveActionListener(it) } }
                } else {
                    positiveActionButton?.invisible()
                }
                if (!TextUtils.isEmpty(negativeButtonText)) {
                    negativeActionButton?.visibility = View.VISIBLE
                    negativeActionButton?.text = negativeButtonText
                    negativeActionListener?.let { negativeActionButton?.setOnClickListener { it -> negativeActionListener(it) } }
                } else {
                    negativeActionButton?.visibility = View.GONE
                }


            }
        }
    }

    /**
     * With visible true, every non-skipped content view becomes VISIBLE and the overlay is hidden.
     * With false, those views become GONE and showing the overlay is left to the caller. A null
     * skipIds does nothing at all, not even hide the overlay.
     */
    private fun setContentVisibility(visible: Boolean, skipIds: List<Int>?) {
        // Show or hide content views
        skipIds?.let {
            // Matching is by view id, so one skipped id applies to every content view that shares
            // it.
            val contentList = contentViews.filter { it.id !in skipIds }
            for (view in contentList) {
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }
            if (visible) {
                hideEmptyStateView()
            }
        }
    }

    private fun hideEmptyStateView() {
        emptyStateLayout?.visibility = View.GONE
    }

    private fun showEmptyStateView() {
        emptyStateLayout?.visibility = View.VISIBLE
        // The skip list is empty, so every content view goes GONE whatever ids were passed to an
        // earlier showContent.
        setContentVisibility(false, listOf())
    }

    @DrawableRes
    private fun Int.getDrawable(): Drawable? {
        // 0 means no image and returns null instead of looking up resource 0, which would throw.
        return if (this == 0) null else ContextCompat.getDrawable(context, this)
    }

    @StringRes
    private fun Int.getString(): String {
        // 0 returns an empty string so callers can leave text resources unset; switchState then
        // treats the text as absent.
        return if (this == 0) "" else context.getString(this)
    }

}
