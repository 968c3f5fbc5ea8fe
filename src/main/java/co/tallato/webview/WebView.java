/*
 * View contract for the web screen, through which a presenter sets the title.
 */
package co.tallato.webview;

import co.tallato.mvp.MvpView;

public interface WebView extends MvpView {

  void showTitle(String title);
}
