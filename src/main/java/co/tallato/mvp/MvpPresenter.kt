package co.tallato.mvp

/**
 * Base presenter class for attaching views
 */
interface MvpPresenter<in V: MvpView>{

    fun attachView(view: V)

    /**
     * MvpBasePresenter drops the view whatever retainInstance is.
     */
    fun detachView(retainInstance: Boolean)

}
