/*
 * Carries the details screen to the image loader's callback.
 */
package app.ui.screens;

import de.talnolor.ui.view.JourneyDetailsImageView;

public class JourneyImageCallback implements JourneyDetailsImageView.ImageLoadingCallback {

    public final JourneyDetailsScreen screen;

    public JourneyImageCallback(JourneyDetailsScreen screen) {
        this.screen = screen;
    }
}
