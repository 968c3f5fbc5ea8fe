/*
 * Wraps a list of PushAboImpl entries as a ResourceLookup and groups them by intervalName.
 * getEntriesFor returns a name's entries in id order, which LocalPushAbo relies on when reusing
 * entries by position. buildFilter turns those entries back into the text parameter that
 * LocalPushAbo.addItem parses. getSubscriptionId is not supported and always throws.
 */
package app.push.abo;

import app.data.DateTime;
import app.data.PushAboImpl;
import app.data.ResourceLookup;

import de.talnolor.app.MainConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubscriptionList implements ResourceLookup {

    /**
     * The list is held as given, not copied, so later changes by the caller show through.
     */
    public final List<PushAboImpl> model;

    public SubscriptionList(List<PushAboImpl> model) {
        this.model = model;
    }

    @Override
    public List<String> getChannels() {
        ArrayList<String> channels = new ArrayList<String>();

        for (PushAboImpl m : model) {
            // Each name is kept once, in order of first appearance.
            if (!channels.contains(m.intervalName))
                channels.add(m.intervalName);
        }

        return channels;
    }

    @Override
    public int size() {
        return model.size();
    }

    @Override
    public String getSubscriptionId(String channelId) {
        throw new RuntimeException("This method is only supported with CMI push!");
    }

    @Override
    public List<PushAboImpl> getEntriesFor(String channelId) {
        ArrayList<PushAboImpl> ab = new ArrayList<PushAboImpl>();
        for (PushAboImpl a : model) {
            if (channelId.equals(a.intervalName)) {
                ab.add(a);
            }
        }
        // Sorting by id gives the same order on every call, which position-based reuse in
        // LocalPushAbo needs.
        Collections.sort(ab, new Comparator<PushAboImpl>() {

            @Override
            public int compare(PushAboImpl c1, PushAboImpl c2) {
                return c1.id.compareTo(c2.id);
            }

        });
        return ab;
    }

    @Override
    public String buildFilter(String name) {
        // Returns null unless PUSHLINE_USE_FILTER is true in the configuration, where it defaults
        // to false.
        if (!MainConfig.currentInstance.getBoolean("PUSHLINE_USE_FILTER", false))
            return null;

        String resultString = null;
        List<PushAboImpl> mList = getEntriesFor(name);
        List<Schedule.TimeRange> ranges = new ArrayList<Schedule.TimeRange>();

        // The first entry must have both times, because its weekdays define the mask for all
        // entries of the name.
        if (mList.size() == 0 || mList.get(0).getStartTime() == null || mList.get(0).getLatestTime() == null) {
            return null;
        }

        // Calculate the weekdays
        StringBuilder days = new StringBuilder();

        for (boolean d : mList.get(0).weekdays) {
            days.append(d ? "1" : "0");
        }

        // Calculate timespans
        String daysString = days.toString();
        for (PushAboImpl iAbo : mList) {
            if (iAbo.getStartTime() == null || iAbo.getLatestTime() == null)
                continue;

            DateTime startAbo = iAbo.getStartTime();
            // A start at day 1, 0000 is written as 24:00; the TimeRange constructor stores it as
            // 23:59 and its toString prints 24:00 again.
            String startString = (startAbo.getDosDays() == 1 && startAbo.getHhmm() == 0) ? "24:00" : startAbo
                    .formatTime(false);

            DateTime endAbo = iAbo.getLatestTime();
            String endString = (endAbo.getDosDays() == 1 && endAbo.getHhmm() == 0) ? "24:00" : endAbo.formatTime(false);

            Schedule.TimeRange range = new Schedule.TimeRange(startString, endString);

            // Duplicate ranges are kept once, so two entries with the same times add a single
            // pair.
            if (!ranges.contains(range)) {
                ranges.add(range);
            }
        }

        if (daysString != null) {
            StringBuilder builder = new StringBuilder();

            builder.append("1").append(";").append(daysString).append(";");

            for (int i = 0; i < ranges.size(); i++) {
                builder.append(ranges.get(i).toString());
                if (i < ranges.size() - 1)
                    builder.append(";");
            }

            // Duplicate single range to dummy range
            if (ranges.size() == 1)
                builder.append(";").append(ranges.get(0).toString());

            // A single range is repeated so the result has at least two pairs. Example: mask
            // 1111100 with one range 06:00 to 09:00 gives 1;1111100;06:00;09:00;06:00;09:00.
            resultString = builder.toString();
        }

        return resultString;
    }

    @Override
    public String getSubscriptionIdFor(String journey) {
        for (PushAboImpl abo : model) {
            // Returns the name of the first entry whose id equals the given value, or null when
            // none matches.
            if (journey.equals(abo.id)) {
                return abo.intervalName;
            }
        }
        return null;
    }

}
