/*
 * Switches a vertical layout between its one content child and an inflated status panel that shows
 * a loading, empty or error message. The constructor inflates the panel into this view, caches its
 * image, text and button children, and colours them from the theme attribute; onFinishInflate then
 * takes the content child at index 1. Each public show method resolves string resources, announces
 * the text for accessibility, packs the parts into an EmptyStateViewOptions and hands it to
 * showEmptyStateView. That method hides the content and lets setVisibility show only the parts
 * that were given, while showContent swaps the content back in.
 */
package co.tallato.widgets.emptystateview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.tallato.R
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.ProgressViewLayout

class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var linearLayout:LinearLayout
    lateinit var progressViewLayout:ProgressViewLayout
    lateinit var imageView:ImageView
    lateinit var circleBorderImageView:CircleBorderImageView
    lateinit var textViewTitle:TextView
    lateinit var textViewDescription:TextView
    lateinit var button:Button

    /**
     * Holds the content child declared in the layout XML; it stays null until onFinishInflate runs
     * outside edit mode, so no show method may be called before inflation finishes.
     */
    private var view: View? = null

    init {
        // Attaching to this (true) adds the panel as child 0 before XML inflation adds the
        // children declared inside this view, which is why the content is later read at index 1.
        LayoutInflater.from(context).inflate(R.layout.empty_state_view, this, true)?.let {
            linearLayout = it.findViewById(R.id.esv_container)
            progressViewLayout = it.findViewById(R.id.esv_progress)
            imageView = it.findViewById(R.id.esv_image)
            circleBorderImageView = it.findViewById(R.id.esv_circle_border_image)
            textViewTitle = it.findViewById(R.id.esv_title)
            textViewDescription = it.findViewById(R.id.esv_description)
            button = it.findViewById(R.id.esv_button)
        }
        // Reads attribute values from the XML tag, falling back to the style referenced by
        // defStyleAttr.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, defStyleAttr, 0)
        // Index 16 of R.styleable.EmptyStateView holds the theme attribute
        val theme = typedArray.getInt(R.styleable.EmptyStateView_emptyStateTheme, Theme.BACKGROUND.ordinal)
        // The stored int is used as an ordinal into Theme, so the XML values must follow the
        // enum's declaration order; without the attribute, BACKGROUND is used.
        setTheme(Theme.values()[theme])
        // Recycled only after the theme has been read, since a recycled TypedArray must not be
        // used again.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The panel that init added is child 0. No content child passes this check, but then view
        // stays null and every show method fails at view!!.
        if (childCount > 2) {
            throw IllegalStateException("EmptyStateView can have only one child.")
        }

        // In the layout editor the method returns before the orientation is set and before view is
        // assigned.
        if (isInEditMode) {
            return
        }

        orientation = LinearLayout.VERTICAL

        // Index 1 skips the panel that init added at index 0.
        view = getChildAt(1)
    }

    /**
     * Maps the theme's colour resources onto the panel: the background colour goes to the
     * container and to setProgressColor, the accent colour to both image tints, the progress
     * colour and the button tint, the primary text colour to the title and description, and the
     * secondary text colour to the button label. It runs from init, so every lateinit field must
     * already be bound.
     */
    private fun setTheme(theme:Theme) {
        linearLayout.setBackgroundColor(getColor(theme.backgroundColor))
        progressViewLayout.setProgressColor(getColor(theme.accentColor),getColor(theme.backgroundColor))
        imageView.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        circleBorderImageView.imageTintList = ColorStateList.valueOf(getColor(theme.accentColor))
        textViewTitle.setTextColor(getColor(theme.primaryTextColor))
        textViewDescription.setTextColor(getColor(theme.primaryTextColor))
        button.setTextColor(getColor(theme.secondaryTextColor))
        button.backgroundTintList = ColorStateList.valueOf(getColor(theme.accentColor))
    }

    fun showContent() {
        // Animations on both views are cleared before their visibility changes.
        linearLayout.clearAnimation()
        view!!.clearAnimation()
        // Acts only while the panel is showing; if the panel is already gone, the content's
        // visibility is left as it is.
        if (linearLayout.visibility == View.VISIBLE) {
            linearLayout.visibility = View.GONE
            view!!.visibility = View.VISIBLE
        }
    }

    private fun showEmptyStateView(emptyStateView: EmptyStateViewOptions) {
        linearLayout.clearAnimation()
        view!!.clearAnimation()

        // When the panel is hidden, the content is hidden and the panel shown; when it is already
        // visible only its parts are refreshed, so calling show methods back to back just replaces
        // the message.
        if (linearLayout.visibility == View.GONE) {
            view!!.visibility = View.GONE
            linearLayout.visibility = View.VISIBLE
            setVisibility(emptyStateView)
        } else {
            setVisibility(emptyStateView)
        }
    }

    /**
     * Turns a colour resource id into an ARGB int; the two-argument overload takes a theme, passed
     * as null here.
     */
    private fun getColor(colorRes:Int):Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            context.resources.getColor(colorRes,null)
        } else {
            context.resources.getColor(colorRes)
        }
    }

    /**
     * A resource id of 0 and a null or empty string both mean that part is absent.
     */
    private fun setVisibility(emptyStateViewOptions: EmptyStateViewOptions) {

        // A plain image comes with the progress layout visible, which is the loading case.
        if (emptyStateViewOptions.imageRes != 0) {
            progressViewLayout.visibility = View.VISIBLE
            circleBorderImageView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(emptyStateViewOptions.imageRes)
        } else {
            progressViewLayout.visibility = View.GONE
            imageView.visibility = View.GONE
        }

        // This check runs after the plain-image check, so a circle image wins: it hides the
        // progress layout even if imageRes was set, though imageView then stays visible. Example:
        // showEmpty(id, title) leaves imageRes at 0, so the progress layout and plain image go
        // GONE and only the circle shows.
        if (emptyStateViewOptions.circleImageRes != 0) {
            circleBorderImageView.visibility = View.VISIBLE
            circleBorderImageView.setImageResource(emptyStateViewOptions.circleImageRes)
            progressViewLayout.visibility = View.GONE
        } else {
            circleBorderImageView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(emptyStateViewOptions.title)) {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = emptyStateViewOptions.title
        } else {
            textViewTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(emptyStateViewOptions.description)) {
            textViewDescription.visibility = View.VISIBLE
            textViewDescription.text = emptyStateViewOptions.description
        } else {
            // The description uses INVISIBLE rather than GONE, so it keeps its space and the
            // layout below does not shift, unlike the title.
            textViewDescription.visibility = View.INVISIBLE
        }

        // The button needs both non-empty text and a non-null listener; either one missing hides
        // it.
        if(!TextUtils.isEmpty(emptyStateViewOptions.buttonText) && emptyStateViewOptions.buttonOnClickListener != null) {
            button.visibility = View.VISIBLE
            button.text = emptyStateViewOptions.buttonText
            button.setOnClickListener(emptyStateViewOptions.buttonOnClickListener)
        } else {
            button.visibility = View.INVISIBLE
        }
    }

    /**
     * Loading is the only state built with imageRes, so the progress layout shows; the spoken text
     * joins title and description with one space.
     */
    fun showLoading(imageRes: Int, titleRes: Int, descriptionRes: Int) {
        announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes))
        showEmptyStateView(EmptyStateViewOptions().imageRes(imageRes).title(getString(titleRes)).description(getString(descriptionRes)))
    }

    fun showLoading(imageRes: Int, titleRes: Int) {
        announceForAccessibility(getString(titleRes))
        showEmptyStateView(EmptyStateViewOptions().imageRes(imageRes).title(getString(titleRes)))
    }

    /**
     * A null clickListener hides the button even when button text is given.
     */
    fun showEmpty(circleImageRes: Int, titleRes: Int, descriptionRes: Int, buttonTextRes: Int, clickListener: View.OnClickListener?) {
        announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes))
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)).description(getString(descriptionRes)).buttonText(getString(buttonTextRes)).buttonOnClickListener(clickListener))
    }

    fun showEmpty(circleImageRes: Int, titleRes: Int, descriptionRes: Int) {
        announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes))
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)).description(getString(descriptionRes)))
    }

    fun showEmpty(circleImageRes: Int, titleRes: Int) {
        announceForAccessibility(getString(titleRes))
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)))
    }

    fun showError(circleImageRes: Int, titleRes: Int, descriptionRes: Int) {
        announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes))
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)).description(getString(descriptionRes)))
    }

    /**
     * Here descriptionRes is the literal text, not a resource id, so it is announced and shown as
     * given.
     */
    fun showError(circleImageRes: Int, titleRes: Int, descriptionRes: String) {
        announceForAccessibility(getString(titleRes) + " " + descriptionRes)
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)).description(descriptionRes))
    }

    fun showError(circleImageRes: Int, titleRes: Int, descriptionRes: Int, buttonTextRes: Int, clickListener: View.OnClickListener?) {
        announceForAccessibility(getString(titleRes) + " " + getString(descriptionRes))
        showEmptyStateView(EmptyStateViewOptions().circleImageRes(circleImageRes).title(getString(titleRes)).description(getString(descriptionRes)).buttonText(getString(buttonTextRes)).buttonOnClickListener(clickListener))
    }

    private fun getString(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Loads an animation resource through AnimationUtils using this view's context.
     */
    private fun anim(animRes: Int): Animation {
        return AnimationUtils.loadAnimation(context, animRes)
    }

    /**
     * Takes ready-made strings instead of resource ids and makes no accessibility announcement; a
     * null title or description hides that line, as setVisibility does for empty text.
     */
    fun showErrorState(circleImageRes: Int,title:String?,description:String?) {
        showEmptyStateView(EmptyStateViewOptions()
            .circleImageRes(circleImageRes)
            .title(title)
            .description(description)
        )
    }

}
