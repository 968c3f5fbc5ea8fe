/*
 * Extension helpers for Android screens: reading the action bar height from the theme, building
 * ViewModels through one-off factories, checking connectivity and showing dialogs, toggling view
 * visibility, sending accessibility announcements and focus, trimming strings, setting fragment
 * arguments, posting delayed calls and applying font spans. The functions are independent of one
 * another, except that getActionBarHeight delegates to calculateActionBarHeight and
 * navigationDrawerWidth takes that height as input. No state is kept here beyond what the
 * ViewModel store and the system services hold.
 */
package co.tallato.widgets.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.R
import co.tallato.sdk.hide
import co.tallato.sdk.show
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText

/**
 * The receiver is passed as the context argument, so the receiver of calculateActionBarHeight
 * itself is never read.
 */
fun Context.getActionBarHeight(): Int = calculateActionBarHeight(this)

fun Context.calculateActionBarHeight(context: Context): Int {
    // Fallback value, returned unchanged when the theme does not resolve actionBarSize; a resolved
    // value is converted to pixels using the display metrics.
    var actionBarHeight = 56
    val tv = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        actionBarHeight = TypedValue.complexToDimensionPixelSize(
            tv.data,
            context.resources.displayMetrics
        )
    return actionBarHeight

}

/**
 * The factory is invoked only when this fragment's ViewModel store has no instance of T yet, so
 * later calls return the retained instance and skip the factory; any other requested class raises
 * IllegalArgumentException.
 */
inline fun <reified T : ViewModel> Fragment.createViewModel(crossinline factory: () -> T): T {
    return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        val clazz = T::class.java
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass == clazz) {
                return (factory() as? T)!!
            }
            throw IllegalArgumentException("Unexpected argument: $modelClass")
        }
    })[T::class.java]
}

/**
 * Same lookup as the Fragment version but scoped to the activity's store, so fragments asking
 * through their activity share one instance.
 */
inline fun <reified T : ViewModel> FragmentActivity.createViewModel(crossinline factory: () -> T): T {
    return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        val clazz = T::class.java
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass == clazz) {
                return (factory() as? T)!!
            }
            throw IllegalArgumentException("Unexpected argument: $modelClass")
        }
    })[T::class.java]
}

/**
 * The caller builds the instance before the lookup, unlike createViewModel where construction is
 * deferred until needed.
 */
inline fun <reified T : ViewModel> Fragment.getViewModel(viewModel: T): T {
    return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        val clazz = T::class.java
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass == clazz) {
                // viewModel is returned only when no model is stored yet. Otherwise the passed instance
                // is dropped and the retained one is used.
                return (viewModel as? T)!!
            }
            throw IllegalArgumentException("Unexpected argument: $modelClass")
        }
    })[T::class.java]
}

/**
 * Returns false when there is no active network at all, not only when a network exists but is
 * disconnected.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return (networkInfo != null && networkInfo.isConnected)
}


fun Context.connectionErrorDialog(){
    MaterialDialog.Builder(this)
        .title(R.string.change_password_popup_conErrorTitle)
        .content(R.string.change_password_Popup_con_error_body)
        .positiveText(R.string.popup_dismiss)
        .show()
}

/**
 * A null receiver shows nothing; a null action leaves that button's handler doing nothing.
 */
fun Context?.showMaterialDialog(
    title: Int,
    body: Int,
    positiveButton: Int,
    negativeButton: Int = 0,
    positiveAction: ((MaterialDialog, DialogAction) -> Unit)? = null,
    negativeAction: ((MaterialDialog, DialogAction) -> Unit)? = null
) {
    this?.run {
        MaterialDialog.Builder(this)
            .title(title)
            .content(body)
            .positiveText(positiveButton)
            .onPositive { dialog, which -> positiveAction?.invoke(dialog, which) }
            .negativeText(negativeButton)
            .onNegative { dialog, which -> negativeAction?.invoke(dialog, which) }
            .show()
    }
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, while invisible keeps its space.
 */
fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * "a".addSuffix("x") gives "ax", whereas addPrefix would give "xa".
 */
fun String.addSuffix(str: String): String {
    return this + str
}

fun String.addPrefix(str: String): String {
    return str + this
}

/**
 * The event is sent only when accessibility is enabled; its class name is the runtime class of the
 * receiving context.
 */
fun Context.announce(text: String) {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled) {
        val accessibilityEvent = AccessibilityEvent.obtain()
        accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        accessibilityEvent.className = javaClass.name
        accessibilityEvent.packageName = packageName
        accessibilityEvent.text.add(text)
        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
    }
}

/**
 * For example, a 56 px action bar gives a 280 px drawer.
 */
fun Context.navigationDrawerWidth(actionBarHeight: Int) = actionBarHeight * 5


fun hideViewGroup(vararg views: View) {
    for (view in views) view.hide()
}

fun showViewGroup(vararg views: View) {
    for (view in views) view.show()
}

/**
 * "(555) 123-4567" becomes "5551234567"; a string with no digits becomes empty.
 */
fun String.getDigitsOnly(): String {
    return replace("[^0-9]".toRegex(), "")

}

/**
 * A fresh Bundle replaces any existing arguments, and the same fragment is returned so the call
 * can follow construction directly.
 */
inline fun <reified T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    val args = Bundle()
    args.argsBuilder()
    arguments = args
    return this
}

/**
 * When the fragment has no view, the call is dropped silently.
 */
fun Fragment.postDelay(delay: Long, call: () -> Unit) {
    view?.postDelayed({ call() }, delay)
}



fun postDelay(delay: Long, call: () -> Unit) {
    // Runs on the main thread whatever thread calls it; a new Handler is made each time, and no
    // handle is returned for cancelling.
    Handler(Looper.getMainLooper()).postDelayed({ call() }, delay)
}

fun Context?.setCursorForEditTextInAccessibilityMode(
    textInputEditTextList: List<TextInputEditText>
) {
    for (editText in textInputEditTextList)
        // Any earlier click listener on each field is replaced; TalkBack is checked at click time,
        // so later changes to it are honoured.
        editText.setOnClickListener {
            if (Util.isTalkBackAccessibilityEnabled(this)) {
                val length = editText.text?.length
                if (length != null) editText.setSelection(length)
            }
        }
}

inline fun SpannableStringBuilder.font(fontFamily: String, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val span = TypefaceSpan(fontFamily)
    // Start is captured before the block runs, so the span covers only text the block appends:
    // with "ab" and a block adding "cd", it spans 2 to 4.
    val start = this.length
    this.builderAction()
    setSpan(span, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


fun View.requestAccessibilityFocus() {
    this.apply {
        // Input focus is taken first, then the focus event and accessibility focus follow for
        // screen readers.
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}

fun Context.isValidContext(): Boolean {
    return if (this is Activity) {
        !this.isDestroyed && !this.isFinishing
    } else {
        true
    }
}
