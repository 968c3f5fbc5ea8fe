package co.tallato.mvp

/**
 * The view side of a presenter (MvpPresenter): the screens' view interfaces extend it.
 */
interface MvpView
