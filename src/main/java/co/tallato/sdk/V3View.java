/*
 * Commands the pass screen takes: show passes, handle response codes or messages, warn before
 * activation, and set footer text from expiry date and time or from time alone.
 */
package co.tallato.sdk;

import co.tallato.sdk.mvp.MvpView;

/**
 * The pass screen (V3ViewImpl) as its presenter drives it.
 */
public interface V3View extends MvpView {

    void setExpiryTask();

    void handleResponseCode(int responseCode);

    void updatePasses(Passes passes);

    void showActivationWarning();

    void setPassLabelsTextSize(int textSize);

    void hideSplashScreen();

    void setUpViews();

    void setFooterText(String expirationDate, String expirationTime);

    void setFooterText(String expirationTime);

    void handleResponseMessage(String message);
}
