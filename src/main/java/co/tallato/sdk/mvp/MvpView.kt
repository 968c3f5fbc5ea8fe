package co.tallato.sdk.mvp

/**
 * The SDK screens' view side; the same contract as the app's own presenters use.
 */
interface MvpView : co.tallato.mvp.MvpView
