package co.tallato.sdk;

import co.tallato.sdk.mvp.MvpView;

/**
 * The web pass screen (V3HtmlViewImpl) as its presenter drives it.
 */
interface V3HtmlView extends MvpView {

    void setExpiryTask();

    void handleResponseCode(int responseCode);

    void updatePasses(Passes passes);

    void setUpViews();

    void initializeWebView();

    void passesAreReadyToActivate();

    void hideLoadingSplash();

    void showLoadingSplash();

    void showAnimationForActivatedPass();
}
