/*
 * Collects what the status panel should show, through chained calls that each store one value and
 * return the same instance. Zero resource ids and null strings are the defaults and mean that part
 * is left out, which is how EmptyStateView.setVisibility reads imageRes, circleImageRes, the texts
 * and the listener.
 */
package co.tallato.widgets.emptystateview

import android.view.View

class EmptyStateViewOptions() {
    var containerRes:Int = 0
    var progressRes:Int = 0
    var imageRes:Int = 0
    var circleImageRes:Int = 0
    var title:String? = null
    var description:String? = null
    var buttonText:String? = null
    var buttonOnClickListener:View.OnClickListener? = null

    fun containerRes(containerRes:Int) : EmptyStateViewOptions {
        this.containerRes = containerRes
        return this
    }

    fun progressRes(progressRes:Int) : EmptyStateViewOptions {
        this.progressRes = progressRes
        return this
    }

    fun imageRes(imageRes:Int) : EmptyStateViewOptions {
        this.imageRes = imageRes
        return this
    }

    /**
     * Takes the circle-border image id under a different parameter name but stores it in
     * circleImageRes.
     */
    fun circleImageRes(circleBorderImageRes: Int) : EmptyStateViewOptions {
        this.circleImageRes = circleBorderImageRes
        return this
    }

    fun title(title:String?) : EmptyStateViewOptions {
        this.title = title
        return this
    }

    fun description(description:String?) : EmptyStateViewOptions {
        this.description = description
        return this
    }

    fun buttonText(buttonText:String?) : EmptyStateViewOptions {
        this.buttonText = buttonText
        return this
    }

    fun buttonOnClickListener(buttonOnClickListener:View.OnClickListener?) : EmptyStateViewOptions {
        this.buttonOnClickListener = buttonOnClickListener
        return this
    }

}
