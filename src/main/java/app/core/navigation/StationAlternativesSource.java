package app.core.navigation;

import app.data.Journey;

/**
 * Texts of the kids navigation page at a platform: which line to take and its alternatives.
 */
public interface StationAlternativesSource {
    CharSequence buildAlternativesText(Journey selectedJourney, boolean getPlattformText);

    CharSequence getProductsText(Journey selectedJourney);

    CharSequence getInstructionText(Journey selectedJourney);

    CharSequence getSelectedPlatformText(Journey selectedJourney);
}
