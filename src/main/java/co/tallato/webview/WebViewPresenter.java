/*
 * Presenter for the WebView contract, adding nothing to MvpBasePresenter.
 */
package co.tallato.webview;

import co.tallato.mvp.MvpBasePresenter;

class WebViewPresenter extends MvpBasePresenter<WebView> {

}
