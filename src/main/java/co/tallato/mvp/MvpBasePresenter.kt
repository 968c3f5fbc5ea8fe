package co.tallato.mvp

import java.lang.ref.WeakReference

/**
 * A default implementation of {@code Presenter} that deattaches the {@link MvpView}
 * from the presenter.
 */
open class MvpBasePresenter<V : MvpView> : MvpPresenter<V> {

    /**
     * Held weakly so the presenter never keeps a destroyed view alive.
     */
    private var viewRef: WeakReference<V>? = null

    override fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    fun getView(): V? = if (viewRef == null) null else viewRef!!.get()

    /**
     * False after detachView and also once the view has been garbage collected.
     */
    fun isViewAttached(): Boolean = viewRef != null && viewRef!!.get() != null

    override fun detachView(retainInstance: Boolean) {
        if (viewRef != null) {
            viewRef?.clear()
            viewRef = null
        }
    }

}
