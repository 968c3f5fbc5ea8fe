/*
 * Data-binding adapters that let layout XML set visibility, image resources, focus, focus
 * listeners and click actions on views. Both visibility adapters ignore a null value and leave the
 * current visibility unchanged.
 */
package co.tallato.widgets.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("visible")
fun View.setVisible(show: Boolean?) {
    // INVISIBLE keeps the view's layout space, whereas setVisibleOrGone uses GONE, which frees
    // that space.
    show?.let { visibility = if (it) View.VISIBLE else View.INVISIBLE }
}

@BindingAdapter("setVisibleOrGone")
fun View.setVisibleOrGone(show: Boolean?) {
    show?.let { visibility = if (it) View.VISIBLE else View.GONE }
}

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("requestFocus")
fun requestFocus(editText: View, requestFocus: Boolean) {
    if (requestFocus) {
        editText.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }
}

@BindingAdapter("onFocusChange")
fun onFocusChange(editText: View, listener: View.OnFocusChangeListener) {
    editText.onFocusChangeListener = listener
}

@BindingAdapter("onClick")
fun onClick(view: View, action: (() -> Unit)?) {
    view.setOnClickListener { action?.invoke() }
}
