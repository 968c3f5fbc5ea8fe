/*
 * Shows a loading label with one to three animated trailing dots until loaded text is set. A
 * main-thread Handler reposts animateRunnable every 200 ms. setState cancels every pending post
 * before switching state. The animation starts on attach while the state is PAUSED, and it stops
 * on detach unless text has loaded.
 */
package co.tallato.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatTextView
import co.tallato.R

class LoadingTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Drops the ellipsis character so only the animated dots follow the text.
     */
    private val loadingString = context.getString(R.string.loading)
            .replace("\u2026", "")
    private var animHandler: Handler? = Handler(Looper.getMainLooper())
    @LoadingState
    private var state: Int = PAUSED
    private var loadingCounter = 0
    private val animateRunnable = object: Runnable {
        override fun run() {
            // The counter wraps to 0..2 and the loop appends counter + 1 dots, giving 1, 2, 3 dots
            // and then 1 again.
            loadingCounter = loadingCounter.rem(MAX_COUNT)
            val builder = StringBuilder(loadingString)
            for (i in 0..loadingCounter) {
                builder.append('.')
            }
            text = builder.toString()
            loadingCounter++
            beginAnimation()
        }
    }

    @IntDef(LOADING, LOADED, PAUSED)
    annotation class LoadingState

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state == PAUSED) {
            beginAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing clears the pending posts, so a detached view stops rescheduling itself.
        // Attaching again restarts the loop from PAUSED.
        if (state != LOADED) {
            setState(PAUSED, null)
        }
    }

    private fun beginAnimation() {
        animHandler?.postDelayed(animateRunnable, 200)
    }

    private fun setLoading() {
        setState(LOADING, null)
    }

    /**
     * Null means the text is not loaded yet and restarts the dot animation.
     */
    fun setLoadedText(charSequence: CharSequence?) {
        if (charSequence == null) {
            setLoading()
        } else {
            setState(LOADED, charSequence)
        }
    }

    fun setLoadedText(stringRes: Int) {
        setState(LOADED, context.getString(stringRes))
    }

    private fun setState(@LoadingState state: Int, charSequence: CharSequence?) {
        animHandler?.removeCallbacksAndMessages(null)
        this.state = state
        when (state) {
            LOADING -> beginAnimation()
            LOADED -> text = charSequence
        }
    }

    companion object {
        private const val MAX_COUNT = 3
        private const val LOADING = 0
        private const val LOADED = 1
        private const val PAUSED = 2
    }
}
