/*
 * Builds the texts for the enter-station step from the selected journey plus the following trips
 * listed in its frequency data. getAlternatives gathers trip and departure pairs with the selected
 * journey first, and findBestAlternative picks the index of the upcoming one.
 * buildAlternativesText and getSelectedPlatformText both run those two calls in that order. The
 * first joins all departure times with the picked one in bold, adding an optional platform line;
 * the second returns the platform line alone. getProductsText renders each distinct line name as a
 * colored badge.
 */
package app.kids.navigate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;

import app.hci.HciUtils;
import app.config.AppConfig;
import app.data.JourneyStops;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Journey;
import app.data.Stops;
import app.data.Trip;
import app.data.TripInfo;
import app.core.navigation.StationAlternativesSource;
import app.shape.ProductSignet.SignetStyle;
import app.ui.span.TextBadgeSpan;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.ProductStyle;

import de.talnolor.android.R;
import de.talnolor.data.Platform;

import java.util.ArrayList;
import java.util.List;

public class StationAlternativesTextProvider implements StationAlternativesSource {

    public Context context;
    /**
     * Shared by all calls. buildAlternativesText overwrites its referenceTime with the selected
     * journey's date before formatting each departure.
     */
    public DelayFormatter signetRenderer;


    public StationAlternativesTextProvider(Context context) {
        this.context = context;
        signetRenderer = new DelayFormatter(context);
    }

    @Override
    public CharSequence buildAlternativesText(Journey selectedJourney, boolean getPlattformText) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        // A null journey yields an empty builder.
        if (selectedJourney != null) {
            // Load connection alternatives of selected journey
            List<Pair<Trip, DepartureInfo>> alternatives = getAlternatives(selectedJourney);

            // Find the next departure
            int selectedIndex = findBestAlternative(alternatives, selectedJourney.getDepartureDate().getDosDays());

            // Concatenate alternative starting times texts
            Context context1 = context;
            SpannableStringBuilder resultDepartures = new SpannableStringBuilder();
            // Entries are joined by the divider string. The length check leaves out the divider
            // before the first entry.
            for (int i = 0; i < alternatives.size(); i++) {
                if (resultDepartures.length() > 0)
                    resultDepartures.append(context1.getString(R.string.haf_frequency_alternative_divider));

                DepartureInfo alternative = alternatives.get(i).second;
                int delayMinutes = alternative.getDepartureTime();
                int countWindow = alternative.getDepartureRealtime();
                boolean cancelled = alternative.isDepartureCancelled();
                boolean isValid = alternative.isBoarding();

                // The reference time is set on every pass, so each status span is formatted
                // against the selected journey's date.
                signetRenderer.referenceTime = selectedJourney.getDepartureDate().getDosDays();
                Spannable departureText = signetRenderer.buildStatusSpan(
                        delayMinutes, countWindow, cancelled, isValid, alternative.getDepartureTimezoneOffset());

                // Only the entry chosen by findBestAlternative is bolded. The cast works only if
                // buildStatusSpan returns a SpannableStringBuilder.
                if (i == selectedIndex) {
                    Object style = new StyleSpan(Typeface.BOLD);
                    ((SpannableStringBuilder) departureText).setSpan(style, 0, departureText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                resultDepartures.append(departureText);
            }

            // Concatenate first line and concatenated alternatives for the result
            if (resultDepartures.length() > 0) {
                // The heading names the trip of the picked alternative, and the joined departures
                // follow it directly on the same text.
                result.append(context1.getString(R.string.haf_kids_navigate_enter_station_additional_text_line_1, alternatives.get(selectedIndex).first.getName()));
                result.append(resultDepartures);
            } else {
                // When no departure text was built, the empty result is returned with no heading
                // and no platform line.
                return result;
            }

            // The platform goes on a new line only when requested and only when the picked
            // departure yields platform text.
            if (getPlattformText) {
                Spanned platformText = getPlatformInfo(alternatives.get(selectedIndex).second.getDeparturePlatform());
                if (platformText != null) {
                    result.append('\n');
                    result.append(platformText);
                }
            }
        }

        return result;
    }

    @Override
    public CharSequence getProductsText(Journey selectedJourney) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        // This method does not check selectedJourney for null. Missing frequency data or a missing
        // trip list gives empty text.
        Stops stops = selectedJourney.getFrequency();
        if (stops == null || stops.getTrips() == null)
            return result;

        List<Trip> followingJourneys = stops.getTrips();
        List<String> allLines = new ArrayList<>();
        // The selected journey's own line is seeded first, so it never gets a badge, and every
        // other line name gets one badge at most. For a selected S1 and following trips S1, S2,
        // S2, U4, the result is badges for S2 and U4.
        allLines.add(selectedJourney.getShortName());

        for (TripInfo journey : followingJourneys) {
            String lineText = journey.getShortName();
            if (!allLines.contains(lineText)) {
                allLines.add(lineText);
            } else {
                continue;
            }
            // A single space separates badges; none precedes the first.
            if (result.length() > 0)
                result.append(" ");

            ProductStyle style = new ProductStyle(context, journey);
            SignetStyle signetStyle = new SignetStyle(context);
            signetStyle.setColors(style.getColor(), style.source.getForegroundColor(), style.source.getBorderColor());
            signetStyle.iconName = style.source.getIconName();
            signetStyle.boldText = AppConfig.INSTANCE.getBoolean("PRODUCT_SIGNETS_BOLD_TEXT", false);
            // Left and right padding both take the haf_mini dimension, and vertical padding is
            // zeroed.
            int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.haf_mini);
            int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.haf_mini);
            signetStyle.paddingLeft = paddingLeft;
            signetStyle.paddingRight = paddingRight;
            signetStyle.paddingBottom = signetStyle.paddingTop = 0;
            TextBadgeSpan span = new TextBadgeSpan(context, signetStyle, null);
            // The span runs from the length before the append to the length after it, so it covers
            // exactly this line name.
            int length = result.length();
            result.append(lineText);
            result.setSpan(span, length, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return result;
    }

    @Override
    public CharSequence getInstructionText(Journey selectedJourney) {
        return context.getString(R.string.haf_kids_navigate_enter_station_instruction, selectedJourney.getName());
    }

    @Override
    public CharSequence getSelectedPlatformText(Journey selectedJourney) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        // Load connection alternatives of selected journey
        List<Pair<Trip, DepartureInfo>> alternatives = getAlternatives(selectedJourney);

        // Find the next departure
        int selectedIndex = findBestAlternative(alternatives, selectedJourney.getDepartureDate().getDosDays());

        // The index is checked against the size because findBestAlternative returns 0 even for an
        // empty list.
        Spanned platformText = selectedIndex < alternatives.size() ? getPlatformInfo(alternatives.get(selectedIndex).second.getDeparturePlatform()) : null;
        if (platformText != null) {
            result.append(platformText);
        }

        return result;
    }

    /**
     * Returns null for a null platform. Otherwise the display name is parsed as HTML, wrapped in
     * the labeled format string when AppUtils supplies a label.
     */
    public final Spanned getPlatformInfo(Platform p) {
        if (p == null) return null;

        String type = AppUtils.getPlatformLabel(p, context);

        return type == null
                ? Html.fromHtml(p.getDisplayName())
                : Html.fromHtml(
                        context.getString(R.string.haf_kids_navigate_enter_station_additional_text_line_3, type, p.getDisplayName())
                );
    }

    /**
     * Combines the selected journey with the following trips listed for it.
     *
     * @param selectedJourney The selected journey.
     * @return (List<Pair<Trip-Data, Departure-Data>>) The selected journey followed by its alternatives.
     */
    public final List<Pair<Trip, DepartureInfo>> getAlternatives(Journey selectedJourney) {
        // Create combined alternatives list consisting of pairs of trip and departure data with first one beeing the selected departure
        ArrayList<Pair<Trip, DepartureInfo>> alternatives = new ArrayList<>();

        // A null journey yields an empty list.
        if (selectedJourney != null) {
            // Add selected journey data
            alternatives.add(new Pair(selectedJourney, selectedJourney.getDepartureStop()));

            // Without frequency data or trips, the list holds only the selected journey.
            Stops stops = selectedJourney.getFrequency();
            if (stops == null || stops.getTrips() == null)
                return alternatives;

            // Add all following mentioned trips with their departure at the selected stop
            List<Trip> followingJourneys = stops.getTrips();
            for (int i = 0; i < followingJourneys.size(); i++) {
                Trip journey = followingJourneys.get(i);
                JourneyStops departures = journey.getConnectionList();

                // Trips with a missing or empty connection list are skipped, so list positions
                // after the first need not match positions in the trip list.
                if (departures != null && departures.getStopCount() != 0) {
                    // Only the first entry of the departures is used
                    alternatives.add(new Pair<>(journey, departures.getStop(0)));
                }
            }
        }

        return alternatives;
    }

    /**
     * Identifies the next upcoming passing of the selected journey or the following mentioned journey at the corresponding stop.
     *
     * @param alternatives Combined alternatives information made out of Pairs of trip information and the respective departure information
     *                     where the first element is the selected departure and the other elements are possible alternatives.
     * @param time         Time value of the selected journey's date.
     * @return Index of the Alternative in <alternatives> that departs next, or 0 if none does.
     */
    public final int findBestAlternative(List<Pair<Trip, DepartureInfo>> alternatives, int time) {

        // Elect the next departure
        DateTime firstDepartureTime = new DateTime();
        // The reference is the minute value of a DateTime made with no arguments. Each candidate
        // is compared against it.
        int firstDepartureDifference = firstDepartureTime.getMinutes();
        int departureIndex = 0;

        for (int i = 0; i < alternatives.size(); i++) {
            DepartureInfo departureData = alternatives.get(i).second;

            // Each departure's HCI time is combined with the given day value to build a DateTime
            // for comparison.
            DateTime departureTime = new DateTime(
                    DateTime.fromHhmm(time, HciUtils.toHciTime(departureData, true))
            );

            int departureDifference = departureTime.getMinutes();
            // The first entry whose minute value is positive and not below the reference wins, and
            // the loop stops there; if none qualifies, index 0 stays. With a reference of 600 and
            // entries at 590, 605 and 620, index 1 is returned.
            if (departureDifference > 0 && departureDifference >= firstDepartureDifference) {
                departureIndex = i;
                break;
            }
        }

        return departureIndex;
    }
}
