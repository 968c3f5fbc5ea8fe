/*
 * Gathers view helpers: setters that do nothing for a null view, visibility, fade and height
 * animations, HTML link parsing, touch-area growth, snackbars, toasts and hierarchy searches. Much
 * of the later code forwards to earlier functions under other names, and the ViewUtils object
 * republishes them as static methods for Java callers. idCounter is the only shared mutable state,
 * and nextViewId advances it atomically.
 */
package app.util2

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trip.details.LinkMovementProvider
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import de.talnolor.android.R
import de.talnolor.app.WebViewActivity
import java.util.concurrent.atomic.AtomicInteger

@JvmField val visibilities = intArrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)

/**
 * Shared by every nextViewId call; being atomic lets concurrent callers each receive a different
 * ID.
 */
@JvmField val idCounter: AtomicInteger = AtomicInteger(0x00000F00)

/**
 * The smart-cast receiver makes setText resolve to the TextView member, not to the setText
 * extension further down, so there is no recursion.
 */
fun TextView?.setTextSafe(text: CharSequence?) {
    if (this != null) {
        setText(text)
    }
}

fun TextView?.setTextAppearanceSafe(@StyleRes styleId: Int) {
    if (this != null) {
        setTextAppearance(styleId)
    }
}

/**
 * Returns null when the view is null or alpha already equals the target. Otherwise the fade always
 * spans the full range, so a view at alpha 0.4 fading in jumps to 0 first.
 */
fun View?.animateFade(fadeIn: Boolean): Animator? {
    if (this == null || (alpha == 1.0f && fadeIn) || (alpha == 0f && !fadeIn)) return null

    animation?.cancel()

    val animator = if (fadeIn)
        ValueAnimator.ofFloat(0.0f, 1.0f)
    else
        ValueAnimator.ofFloat(1.0f, 0.0f)

    animator.addUpdateListener { animation ->
        val alpha = animation.animatedValue as Float
        this.alpha = alpha
    }
    animator.duration = 200
    animator.start()

    return animator
}

fun View?.setViewEnabled(enabled: Boolean) {
    if (this != null) {
        isEnabled = enabled
    }
}

fun ImageView?.setImageDrawableSafe(drawable: Drawable?) {
    if (this != null) {
        setImageDrawable(drawable)
    }
}

/**
 * Style resource 0 makes the attribute resolve from the context's theme.
 */
fun View.setClickableViewBackground() {
    val typedArray = context.obtainStyledAttributes(0, intArrayOf(R.attr.clickableItemBackground))
    background = typedArray.getDrawable(0)
    typedArray.recycle()
}

fun ImageView?.setImageResourceSafe(@DrawableRes resID: Int) {
    if (this != null) {
        setImageResource(resID)
    }
}

fun View?.setClickListener(listener: View.OnClickListener?) {
    if (this != null) {
        setOnClickListener(listener)
    }
}

/**
 * The drawable goes to the start side at intrinsic size; the top, end and bottom drawables are
 * cleared.
 */
fun TextView?.setStartDrawable(@DrawableRes drawable: Int) {
    if (this != null) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
    }
}

/**
 * A hidden view gets default, which is GONE unless given; passing View.INVISIBLE keeps its space
 * in the layout.
 */
fun View?.setVisible(show: Boolean, default: Int = View.GONE) {
    if (this != null) {
        visibility = if (show) View.VISIBLE else default
    }
}

/**
 * Null text leaves the old text in place, while visibility follows teaserAvailable alone. With a
 * null receiver, setVisible also does nothing.
 */
fun TextView?.setTextAndVisibility(text: CharSequence?, teaserAvailable: Boolean) {
    if (text != null && this != null) {
        this.text = text
    }
    setVisible(teaserAvailable)
}

/**
 * Null or empty text clears both the text and the content description and hides the view as GONE.
 */
fun TextView?.setTextWithDescription(text: CharSequence?, description: CharSequence? = null) {
    val textView = this ?: return

    if (text.isNullOrEmpty()) {
        textView.text = ""
        textView.contentDescription = ""
        textView.visibility = View.GONE
    } else {
        textView.text = text
        textView.contentDescription = description
        textView.visibility = View.VISIBLE
    }
}

fun TextView?.setLinkedText(text: String) {
    if (this == null) {
        return
    }
    this.text = parseHtmlWithLinks(context, text, false)
    movementMethod = LinkMovementProvider.getInstance()
    // These lines must come after movementMethod: setting a movement method turns clickable and
    // long-clickable on, so they switch both back off.
    isClickable = false
    isLongClickable = false
}

/**
 * Copies every span of the parsed HTML onto a plain-text SpannableString at its original range and
 * swaps each URLSpan. When shouldHideWebviewParameters is set and WebViewActivity accepts the URI,
 * the link becomes a URLSpan for the value of the url query parameter. Otherwise it becomes an
 * InAppUrlSpan for the full URI.
 */
fun parseHtmlWithLinks(context: Context?, unparsedText: String, shouldHideWebviewParameters: Boolean): SpannableString {
    val spanned = Html.fromHtml(unparsedText)
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    val spannable = SpannableString(spanned.toString())


    for (span in spans) {
        val newSpan = if (span is URLSpan) {
            val uri = Uri.parse(span.url)
            if (shouldHideWebviewParameters && WebViewActivity.isWebViewUri(context, uri)) {
                URLSpan(uri.getQueryParameter("url"))
            } else {
                InAppUrlSpan(uri.toString())
            }
        } else {
            span
        }
        spannable.setSpan(newSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0)
    }

    return spannable
}

/**
 * Returns the theme's actionBarSize in pixels, truncated to Int, or 0 when the theme does not
 * define it.
 */
fun getActionBarSize(context: Context): Int {
    val typedArray = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    val value = typedArray.getDimension(0, 0f).toInt()
    typedArray.recycle()
    return value
}

fun SwipeRefreshLayout.setSwipeRefreshColors() {
    setColorSchemeResources(R.color.haf_accent)
}

/**
 * If another thread moves the counter between get and compareAndSet, the loop retries. The value
 * before the increment is returned: first 0xF00, then 0xF01. The call returning 0xFFFFFF resets
 * the counter to 0xF00.
 */
@Suppress("ReplaceGetOrSet")
fun nextViewId(): Int {
    while (true) {
        val result = idCounter.get()
        // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
        var newValue = result + 1
        if (newValue > 0x00FFFFFF) newValue = 0x00000F00; // Roll over to the start value, not 0.
        if (idCounter.compareAndSet(result, newValue)) {
            return result
        }
    }
}

/**
 * Installs a touch delegate on parent that enlarges the hit rect of view by extraDP on every side,
 * replacing any delegate parent already had. view must lie below parent, since the rect is moved
 * into parent's coordinates by walking the ancestors up to it.
 */
fun expandTouchArea(view: View, parent: View, extraDP: Int) {
    // Posting makes the delegate run after the layout was done.
    parent.post(object : Runnable {
        override fun run() {
            val rect = Rect()
            view.getHitRect(rect)

            var currentView = view.parent as View
            while (currentView != parent) {
                val x = currentView.left
                val y = currentView.top

                // Each ancestor's left and top lift the rect one level, ending in parent's
                // coordinates.
                rect.offset(x, y)

                currentView = currentView.parent as View
            }

            // A negative inset grows the rect: extraDP 8 turns a 40 by 40 rect into 56 by 56.
            rect.inset(-extraDP, -extraDP)

            parent.touchDelegate = object : TouchDelegate(rect, view) {
                override fun onTouchEvent(event: MotionEvent): Boolean {
                    // A GONE view never receives touches through the enlarged area.
                    return view.visibility != View.GONE && super.onTouchEvent(event)
                }
            }
        }
    })
}

/**
 * Constructs a snackbar from a string resource
 *
 * @param textResId The string resource that should be used.
 * @param duration See [Snackbar.LENGTH_SHORT], [Snackbar.LENGTH_LONG] and [Snackbar.LENGTH_INDEFINITE]
 */
fun View.createSnackbar(@StringRes textResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    // getText keeps any styling in the string resource, which getString would drop.
    val string = context.getText(textResId)
    return createSnackbar(string, duration)
}

fun View.createSnackbar(text: CharSequence, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    val snackbar = Snackbar.make(this, text, duration)

    snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.haf_text_snackbar_action))
    val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    textView.setTextColor(ContextCompat.getColor(snackbar.context, R.color.haf_text_snackbar))

    return snackbar
}

/**
 * Show a toast text with given text and duration.
 * @param text The text to show in a toast.
 * @param duration See [Toast.LENGTH_SHORT] and [Toast.LENGTH_LONG]
 */
fun Context?.showToastOnUiThread(text: CharSequence?, duration: Int) {
    AppUtils.runOnMainThread(object : Runnable {
        override fun run() {
            Toast.makeText(this@showToastOnUiThread, text, duration).show()
        }
    })
}

/**
 * Hit-tests screen coordinates, scanning children from last to first so that later children, drawn
 * on top by default, win. Child groups are searched recursively but are never returned themselves;
 * only leaf views are tested against their on-screen bounds.
 */
fun ViewGroup.findViewAt(x: Int, y: Int): View? {
    val viewCoords = IntArray(2)
    val rect = Rect()

    for (i in childCount - 1 downTo 0) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            val foundView = child.findViewAt(x, y)
            if (foundView != null) return foundView
        } else {
            child.getLocationOnScreen(viewCoords)
            val left = viewCoords[0]
            val top = viewCoords[1]
            rect.set(left, top, left + child.width, top + child.height)
            if (rect.contains(x, y)) return child
        }
    }
    return null
}

/**
 * Sums the tops of this view and its ancestors below parent: a view at top 10 in a group at top 30
 * inside parent gives 40. The walk also stops at a direct child of the root view, whose top is not
 * added.
 */
fun View.getTopPositionInParent(parent: View): Int {
    var height = 0
    var currentView = this
    val commonParent = rootView

    while (currentView != parent && currentView.parent != commonParent) {
        height += currentView.top
        currentView = currentView.parent as View
    }

    return height
}


fun getTextOrEmpty(editText: EditText): String {
    return editText.text?.toString() ?: ""
}


fun View.collapse(animated: Boolean) {
    // Only a VISIBLE view collapses; without animation it simply becomes GONE.
    if (this.visibility != View.VISIBLE) {
        // already hidden, skip
        return
    }

    if (!animated) {
        setVisible(false)
        return
    }

    // Starts from the last measured size; the params height is kept so the final frame can restore
    // it.
    val initialHeight = this.measuredHeight
    val initialLayoutHeight = this.layoutParams.height

    // When the animation finishes, the view is GONE and its layout height is restored.
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
                this@collapse.layoutParams.height = initialLayoutHeight
                this@collapse.requestLayout()
            } else {
                // Linear shrink: with initialHeight 300 at interpolatedTime 0.25, the height
                // becomes 300 - 75 = 225.
                val value = initialHeight - (initialHeight * interpolatedTime).toInt()
                this@collapse.layoutParams.height = value
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // 1dp/ms
    animation.duration = (initialHeight / this.context.resources.displayMetrics.density).toLong()
    // With the duration above, 300 px on a display of density 2 collapses in 150 ms.
    this.startAnimation(animation)
}

/**
 * Returns the most deeply nested view below (and including) the given view that is tagged
 * with R.id.tag_drag_and_drop_snap_to_view, or null if there is none.
 */
fun findDeepestSnapView(viewParent: View): View? {
    val snapViews = HashMap<View, Int>()
    collectSnapViews(snapViews, viewParent, 0)
    // Among views of equal depth, the result depends on HashMap iteration order, which is
    // unspecified.
    return snapViews.maxByOrNull { it.value }?.key
}

/**
 * The starting view counts as depth 1, and each level below adds one.
 */
private fun collectSnapViews(snapViews: MutableMap<View, Int>, view: View, depth: Int) {
    val childDepth = depth + 1
    if (view.getTag(R.id.tag_drag_and_drop_snap_to_view) != null) {
        snapViews[view] = childDepth
    }
    (view as? ViewGroup)?.children?.forEach { child ->
        collectSnapViews(snapViews, child, childDepth)
    }
}

/**
 * Collects all views in the hierarchy of the given view whose tag equals the given tag.
 */
fun findViewsWithTag(rootView: View, tag: String): ArrayList<View> {
    // Children are searched before the view itself, so matching descendants come before a matching
    // root in the result; tags are compared with equals.
    val views = ArrayList<View>()
    (rootView as? ViewGroup)?.children?.forEach { child ->
        views.addAll(findViewsWithTag(child, tag))
    }
    if (rootView.tag == tag) {
        views.add(rootView)
    }
    return views
}

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.hafRequireViewById(@IdRes id: Int): T {
    // Both branches throw IllegalArgumentException for a missing ID. The cast to T is unchecked,
    // so a wrong type surfaces as ClassCastException where the caller uses the result as T.
    val view: View = if (Build.VERSION.SDK_INT >= 28) {
        requireViewById<View>(id)
    } else {
        findViewById<View>(id) ?: throw IllegalArgumentException("ID does not reference a View inside this View")
    }
    return view as T
}

fun ViewGroup.removeAllViewsWithTag(tag: Any) {
    // Copy the matches first, removing while iterating the children would skip views.
    children.filter { it.tag == tag }.toList().forEach { child ->
        removeView(child)
    }
}

fun View.expand(animated: Boolean) {
    // Only a view that is not VISIBLE expands; without animation it just becomes VISIBLE.
    if (this.visibility == View.VISIBLE) {
        // already visible, skip
        return
    }

    if (!animated) {
        setVisible(true)
        return
    }

    val parentView = this.parent as? View
    // Measures at the parent's inner width, or 0 without a View parent, with unbounded height to
    // learn the full height.
    val parentWidth = if (parentView != null) parentView.width - parentView.paddingLeft - parentView.paddingRight else 0
    this.measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val finalHeight = this.measuredHeight

    // The height is set to 1 before the view is shown, so it does not appear at full size before
    // the first animation frame.
    this.layoutParams.height = 1
    setVisible(true)

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // A finalHeight of 200 at 0.5 gives 100. The last frame sets WRAP_CONTENT instead of
            // 200, replacing whatever height the params had before.
            this@expand.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (finalHeight * interpolatedTime).toInt()
            this@expand.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // 1dp/ms
    animation.duration = (finalHeight / this.context.resources.displayMetrics.density).toLong()
    // The duration in ms equals the height in dp: 200 px at density 2 takes 100 ms.
    this.startAnimation(animation)
}

/**
 * Null or empty text hides the view as GONE, since no description is passed.
 */
fun TextView?.setPlainText(text: CharSequence?) {
    setTextWithDescription(text)
}

fun View?.setVisibleOrGoneCompat(visible: Boolean) = setVisible(visible)

fun View?.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** Whether the context's layout runs right to left. */
val Context.isRtl: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * setVisible as the Java callers write a call with its default: bit 2 of mask leaves the hidden
 * state at GONE, else it is the given default.
 */
fun View?.setVisibleOrGone(visible: Boolean, default: Int, mask: Int) =
    setVisible(visible, if (mask and 2 != 0) View.GONE else default)

fun SwipeRefreshLayout.applySwipeRefreshColors() = setSwipeRefreshColors()

fun SwipeRefreshLayout.applyStyle() = setSwipeRefreshColors()

fun View.setClickableBackground() = setClickableViewBackground()

fun View.createSnackbarFromResource(@StringRes textResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar =
    createSnackbar(textResId, duration)

fun Context?.showToast(text: CharSequence?, duration: Int) = showToastOnUiThread(text, duration)

fun findDeepestTaggedView(viewParent: View): View? = findDeepestSnapView(viewParent)

fun TextView?.setTextOrGone(text: CharSequence?) = setTextWithDescription(text)

/**
 * For a non-null TextView the member setText takes precedence, so this extension is reached only
 * through a nullable receiver.
 */
fun TextView?.setText(text: CharSequence?) = setTextSafe(text)

fun View.expandView(animated: Boolean) = expand(animated)

fun View.collapseView(animated: Boolean) = collapse(animated)

/**
 * The helpers of this file under the class name that Java and Kotlin callers write, as in
 * ViewUtils.setTextSafe(view, text).
 */
object ViewUtils {
    @JvmStatic fun setVisibleOrGoneCompat(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic fun setVisibleOrGone(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic fun setViewEnabled(view: View?, enabled: Boolean) = view.setViewEnabled(enabled)

    @JvmStatic fun setTextSafe(view: TextView?, text: CharSequence?) = view.setTextSafe(text)

    @JvmStatic fun setPlainText(view: TextView?, text: CharSequence?) = view.setPlainText(text)

    @JvmStatic fun setTextOrGone(view: TextView?, text: CharSequence?) = view.setTextOrGone(text)

    @JvmStatic fun setImageDrawableSafe(view: ImageView?, drawable: Drawable?) = view.setImageDrawableSafe(drawable)

    @JvmStatic fun setImageDrawable(view: ImageView?, drawable: Drawable?) = view.setImageDrawableSafe(drawable)

    @JvmStatic fun setClickListener(view: View?, listener: View.OnClickListener?) = view.setClickListener(listener)

    @JvmStatic fun setClickableBackground(view: View) = view.setClickableViewBackground()

    @JvmStatic fun applySwipeRefreshColors(layout: SwipeRefreshLayout) = layout.setSwipeRefreshColors()

    @JvmStatic fun animateFade(view: View?, fadeIn: Boolean): Animator? = view.animateFade(fadeIn)

    @JvmStatic fun expandView(view: View, animated: Boolean) = view.expand(animated)

    @JvmStatic fun collapseView(view: View, animated: Boolean) = view.collapse(animated)

    @JvmStatic fun getTopOffsetInParent(view: View, parent: View): Int = view.getTopPositionInParent(parent)

    @JvmStatic fun findViewsByTag(rootView: View, tag: String): ArrayList<View> = findViewsWithTag(rootView, tag)

    // The package-qualified name is needed because inside this object an unqualified nextViewId()
    // would call this member itself. generateViewId draws from the same idCounter.
    @JvmStatic fun nextViewId(): Int = app.util2.nextViewId()

    @JvmStatic fun generateViewId(): Int = app.util2.nextViewId()
}
