package app.wrap;

import app.data.LineKey;
import app.data.SeatInfo;

/**
 * Punctuality statistics of a product read back from storage: journeys counted, on time,
 * cancelled, the share predicted on time, and the HIM and realtime texts and icons.
 */
public class ProductStatisticsModel implements SeatInfo {
    public int journeyCount;
    public int journeyOnTime;
    public int journeyCancelled;
    public int predictedOnTime;
    public String himText;
    public String rtText;
    public LineKey himIcon;
    public LineKey rtIcon;

    @Override
    public int getJourneyCount() {
        return journeyCount;
    }

    @Override
    public int getJourneyOnTime() {
        return journeyOnTime;
    }

    @Override
    public int getJourneyCancelled() {
        return journeyCancelled;
    }

    @Override
    public int getPredictedOnTime() {
        return predictedOnTime;
    }

    @Override
    public String getHimText() {
        return himText;
    }

    @Override
    public String getRtText() {
        return rtText;
    }

    @Override
    public LineKey getHimIcon() {
        return himIcon;
    }

    @Override
    public LineKey getRtIcon() {
        return rtIcon;
    }
}
