package co.tallato.sdk.mvp

/**
 * The SDK screens' presenters: the app's base presenter for SDK views.
 */
open class MvpBasePresenter<V : MvpView> : co.tallato.mvp.MvpBasePresenter<V>()
