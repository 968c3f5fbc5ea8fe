package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.data.DateTime;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.MainConfig.DelayedTimeFormat;

/**
 * A class to format the departure delay and the status.
 */
public class DelayFormatter {

    public final Context context;
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int cancelIconRes;
    @StyleRes
    public int textAppearanceRes;
    @StyleRes
    public int delayTextAppearanceRes;
    /**
     * Passed with each stop time to DateTime.fromHhmm when computing countdowns.
     */
    public int referenceTime;
    /**
     * Read from the configuration once, when the formatter is created.
     */
    public DelayedTimeFormat displayMode = MainConfig.getInstance().getDelayedTimeFormat();
    public boolean showDelay = true;
    public boolean cancelled;
    // if false, the delay is put on a new line below the time
    public boolean inlineLayout = true;
    /**
     * -1 means icons keep their intrinsic size.
     */
    public int maxIconSize = -1;
    /**
     * Only buildStatusSpan uses this scope for delay colors, while buildDelaySpan always uses
     * "connection".
     */
    public String resourceScope = "connection";

    public DelayFormatter(Context context) {
        this.context = context;
    }

    /**
     * Sets whether this departure has been cancelled
     *
     * @param cancelled True if the departure has been cancelled
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Formats a countdown as text.
     *
     * @param time            the countdown in minutes
     * @param isRealtime      whether the countdown is based on a real-time value
     * @param descriptiveText whether result should be phrased for accessibility
     * @return the countdown text
     */
    public final String formatCountdown(int time, boolean isRealtime, boolean descriptiveText) {
        // The CA wording is used only for non-real-time countdowns when COUNTDOWN_MODE is "CA".
        boolean isCA = "CA".equals(MainConfig.instance.getString("COUNTDOWN_MODE", "")) && !isRealtime;

        String minutesText;
        // Negative countdowns lie in the past and use the "vor" plurals with the absolute value,
        // so -3 selects quantity 3.
        if (time < 0) {
            minutesText = context.getResources().getQuantityString(
                    isCA ? descriptiveText ? R.plurals.haf_descr_stationlist_countdown_vor_ca
                            : R.plurals.haf_format_stationlist_countdown_vor_ca_plural
                            : descriptiveText ? R.plurals.haf_descr_stationlist_countdown_vor
                            : R.plurals.haf_format_stationlist_countdown_vor_plural,
                    Math.abs(time), Math.abs(time));
        } else if (time == 0) {
            minutesText = context.getString(
                    isCA ? R.string.haf_format_stationlist_countdown_now_ca : R.string.haf_format_stationlist_countdown_now);
        } else {
            minutesText = context.getResources().getQuantityString(
                    isCA ? descriptiveText ? R.plurals.haf_descr_stationlist_countdown_in_ca
                            : R.plurals.haf_format_stationlist_countdown_in_ca
                            : descriptiveText ? R.plurals.haf_descr_stationlist_countdown_in
                            : R.plurals.haf_format_stationlist_countdown_in,
                    Math.abs(time), Math.abs(time));
        }
        return minutesText;
    }

    /**
     * return a countdown string value, optionally appended by a "realtime icon" span (checkmark icon usually)
     *
     * @param time       the countdown in minutes
     * @param isRealtime if true, a "realtime" icon will be added
     * @param includeCA  whether the countdown is based on a real-time value; also enables the cancelled styling
     * @return a countdown span
     */
    public Spannable buildCountdownSpan(int time, boolean isRealtime, boolean includeCA) {

        SpannableStringBuilder result = new SpannableStringBuilder();
        // includeCA is passed as the real-time flag, so the CA wording appears only when includeCA
        // is false.
        result.append(formatCountdown(time, includeCA, false));
        // The cancel styling covers only the countdown text, because it is applied before the icon
        // is appended.
        if (includeCA && cancelled) {
            int color = ContextCompat.getColor(context, R.color.haf_connection_cancel);
            result.setSpan(new ForegroundColorSpan(color), 0, result.length(), 0);
            result.setSpan(new StrikethroughSpan(), 0, result.length(), 0);
        }
        if (isRealtime) {
            result.append(buildIconSpan(iconRes));
        }
        return result;
    }

    /**
     * Formats only the delay of a departure or arrival
     *
     * @param scheduledTime Scheduled time
     * @param realTime      Realtime time
     * @param prefixCirca   If true, formatted delay will get a "circa" prefix if delay is not 0
     * @param longText      If true, the long version of the delay text will be formatted
     * @param delayColor    If not 0, this color will be used for text instead of the default
     *                      color-coded output
     * @return the formatted delay String
     */
    public Spannable buildDelaySpan(int scheduledTime, int realTime, boolean prefixCirca, boolean longText, int delayColor) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        if (scheduledTime >= 0 && realTime >= 0) {
            // Positive values use the "positive" formats, and negative ones are shown by their
            // absolute value.
            int delay = HciUtils.minutesBetween(realTime, scheduledTime);
            String prefix = prefixCirca ? context.getString(R.string.haf_delay_circa) : "";
            Resources resources = context.getResources();

            // A zero delay never gets the circa prefix.
            if (delay == 0) {
                result.append(longText ? context.getString(R.string.haf_kids_delay_format_intime_long) : context.getString(R.string.haf_kids_delay_format_intime_short));
            } else if (delay > 0) {
                result.append(prefix);
                result.append(longText ? resources.getQuantityString(R.plurals.haf_kids_delay_format_positive_long, delay, delay) :
                        context.getString(R.string.haf_kids_delay_format_positive_short, delay));

            } else {
                result.append(prefix);
                result.append(longText ? resources.getQuantityString(R.plurals.haf_kids_delay_format_negative_long, -delay, -delay) :
                        context.getString(R.string.haf_kids_delay_format_negative_short, -delay));
            }

            int finalColor = colorForDelay(delayColor, delay, "connection");

            result.setSpan(new ForegroundColorSpan(finalColor), 0, result.length(), 0);
        }
        return result;
    }

    /**
     * Same as {@link #buildSpan}, but always shows an icon or the absolute time if needed instead of a countdown
     *
     * @param scheduledTime Scheduled arrival/departure time
     * @param realTime      Realtime arrival/departure time
     * @param prefixCirca   If true, we append a "circa" prefix for delayed countdown
     * @param excludeCA     If true and the departure is cancelled, the time is shown as cancelled
     * @param delayColor    If not 0, use that color instead of the default delay coloring
     * @return A Span containing the formatted delay
     */
    public Spannable buildStatusSpan(int scheduledTime, int realTime, boolean prefixCirca, boolean excludeCA, int delayColor) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        // When only the real time is known, REAL_ICON is forced so that time is shown.
        DelayedTimeFormat currentFormat = scheduledTime < 0 && realTime >= 0 ? DelayedTimeFormat.REAL_ICON : displayMode;

        //based on currentFormat, either the scheduled or the real-time timestamp is shown first
        int toDescribe = currentFormat == DelayedTimeFormat.REAL_ICON && realTime >= 0 ? realTime : scheduledTime;

        result.append(AppUtils.formatStopTime(context, toDescribe, true));
        result.setSpan(new TextAppearanceSpan(context, textAppearanceRes), 0, result.length(), 0xFF0000);

        // A cancelled stop shows the struck-through time plus the cancel icon, and the delay is
        // skipped.
        if (excludeCA && cancelled) {
            int color = ContextCompat.getColor(context, R.color.haf_connection_cancel);
            result.setSpan(new ForegroundColorSpan(color), 0, result.length(), 0);
            result.setSpan(new StrikethroughSpan(), 0, result.length(), 0);
            if (!inlineLayout) {
                result.append("\n");
            }
            result.append(buildIconSpan(cancelIconRes));

        } else if (showDelay) {
            //if showDelay is false, we don't show the delay times or timestamps such as  +2 or 07:00
            String delayText;
            if (currentFormat == DelayedTimeFormat.SCHEDULED_REAL) {
                delayText = AppUtils.formatStopTime(context, realTime, false);
            } else {
                delayText = formatDelayForTimes(realTime, scheduledTime, prefixCirca);
            }

            // Missing times give empty delay text, which adds nothing, not even the line break.
            if (delayText.length() > 0) {
                if (!inlineLayout) {
                    result.append("\n");
                }
                // REAL_ICON already shows the real time, so only the icon follows it.
                if (currentFormat == DelayedTimeFormat.REAL_ICON) {
                    result.append(buildIconSpan(iconRes));
                } else {
                    if (inlineLayout && currentFormat == DelayedTimeFormat.SCHEDULED_REAL) {
                        result.append(" ");
                    }
                    result.append(delayText);
                    int delayTime = HciUtils.minutesBetween(realTime, scheduledTime);
                    int color = colorForDelay(delayColor, delayTime, resourceScope);
                    if (delayTextAppearanceRes > 0) {
                        // Both spans cover only the delay text that was just appended.
                        result.setSpan(new TextAppearanceSpan(context, delayTextAppearanceRes), result.length() - delayText.length(), result.length(), 0);
                    }
                    result.setSpan(new ForegroundColorSpan(color), result.length() - delayText.length(), result.length(), 0);
                }
            }
        }
        return result;
    }

    /**
     * Formats a delay (difference between two timestamps) as readable text
     *
     * @param delayMinutes  difference in minutes
     * @param addCircaPrefix If true, a "circa" prefix will be used for non-zero delays
     * @return the string
     */
    public String formatDelayText(int delayMinutes, boolean addCircaPrefix) {
        // The circa prefix is never used for a zero delay.
        addCircaPrefix = delayMinutes == 0 ? false : addCircaPrefix;

        Resources r = context.getResources();

        StringBuilder buf = new StringBuilder();
        if (addCircaPrefix) {
            buf.append(r.getString(R.string.haf_delay_circa));
        }
        // With DESCRIBE_NO_DELAY (default true), zero and early delays both read as on time.
        // Otherwise the signed minutes are shown, so -2 uses the negative format with 2, and 0
        // uses the positive format.
        boolean showPlus = MainConfig.instance.source.getBoolean("DESCRIBE_NO_DELAY", true);
        if (showPlus) {
            if (delayMinutes > 0) {
                buf.append(r.getString(R.string.haf_delay_format_positive, delayMinutes));
            } else {
                buf.append(r.getString(R.string.haf_delay_format_ontime));
            }
        } else if (delayMinutes >= 0) {
            buf.append(r.getString(R.string.haf_delay_format_positive, delayMinutes));
        } else {
            buf.append(r.getString(R.string.haf_delay_format_negative, -delayMinutes));
        }

        return buf.toString();
    }

    /**
     * Formats a delay (difference between two timestamps) as readable text
     *
     * @param realTime       Real-time (actual / estimated) time
     * @param scheduledTime  Scheduled time from the same day
     * @param addCircaPrefix If true, a "circa" prefix will be used for non-zero delays
     * @return the string, or an empty string if one of the times is missing
     */
    public String formatDelayForTimes(int realTime, int scheduledTime, boolean addCircaPrefix) {
        // A negative time means that time is missing.
        if (realTime >= 0 && scheduledTime >= 0) {
            return formatDelayText(HciUtils.minutesBetween(realTime, scheduledTime), addCircaPrefix);
        }
        return "";
    }

    /**
     * return a text that describes the scheduled time together with the real time or the delay,
     * depending on the display mode.
     *
     * @param scheduledTime scheduled time
     * @param realTime      real time
     * @return a descriptive string
     */
    public String describeTime(int scheduledTime, int realTime) {

        // Without a scheduled time, the real time stands in for it and realTimeText stays empty,
        // so only that time is returned.
        String scheduledTimeText = AppUtils.formatStopTime(context, scheduledTime < 0 ? realTime : scheduledTime, false);
        String realTimeText = scheduledTime < 0 ? "" : AppUtils.formatStopTime(context, realTime, false);
        int delay = scheduledTime >= 0 && realTime >= 0 ? HciUtils.minutesBetween(realTime, scheduledTime) : 0;

        if (realTimeText.isEmpty()) {
            return scheduledTimeText;
        } else if (displayMode == DelayedTimeFormat.REAL_ICON) {
            return context.getString(R.string.haf_descr_estimated_time, realTimeText);
        } else if (delay == 0 || displayMode == DelayedTimeFormat.SCHEDULED_DELAY) {

            String delayText;

            if (delay > 0) {
                delayText = context.getString(R.string.haf_descr_time_with_delay,
                        scheduledTimeText,
                        context.getString(R.string.haf_descr_delay_positive,
                                AppUtils.formatDurationText(context, delay, TextLength.LONG)));

            } else if (delay < 0) {
                delayText = context.getString(R.string.haf_descr_time_with_delay,
                        scheduledTimeText,
                        context.getString(R.string.haf_descr_delay_negative,
                                AppUtils.formatDurationText(context, -delay, TextLength.LONG)));

            } else {
                delayText = context.getString(R.string.haf_descr_time_with_delay,
                        scheduledTimeText,
                        context.getString(R.string.haf_descr_in_time) + " ");
            }
            return delayText;
        } else if (displayMode == DelayedTimeFormat.SCHEDULED_REAL) {
            return context.getString(R.string.haf_descr_scheduled_estimated_time, scheduledTimeText, realTimeText);
        }
        // Any other display mode yields an empty description.
        return "";
    }

    /**
     * Builds a string describing the time as a countdown, or as a time with delay if the countdown is too long.
     *
     * @param scheduledTime scheduled at <time> local time
     * @param realTime      realtime at <time> local time
     * @return a descriptive string describing delay, ontime or countdown
     */
    public String describe(int scheduledTime, int realTime) {
        if (scheduledTime < 0 && realTime < 0) {
            return "";
        }
        int toTime = realTime >= 0 ? realTime : scheduledTime;
        // Minutes from now until the target time. For example, a target of 14:30 at 14:12 gives
        // 18.
        int countdown = DateTime.fromHhmm(referenceTime, toTime).getMinutes() - new DateTime().getMinutes();
        if (isCountdownTooLong(countdown)) {
            return describeTime(scheduledTime, realTime);
        }
        String result = formatCountdown(countdown, realTime >= 0, true);
        if (realTime >= 0) {
            result += " " + context.getString(R.string.haf_descr_stationtable_rt_icon_status);
        }
        return result;
    }

    public final boolean isCountdownTooLong(int minutes) {
        // The comparison is strict, so with the default of 90, exactly 90 minutes is still shown
        // as a countdown.
        if (Math.abs(minutes) > MainConfig.instance.source.getInt("MAX_COUNTDOWN_TIME", 90)) {
            return true;
        }
        return false;
    }

    /**
     * Returns appropriate color based on a departure's delay according to color config.
     *
     * @param delayColor delayColor to use, if != 0, then this color will be used instead of
     *                   determining
     * @param delay      delay in minutes
     * @return a color value for the delay
     */
    public int colorForDelay(int delayColor, int delay, String resourceScope) {
        // A non-zero color from the caller is used unchanged.
        if (delayColor == 0) {
            Resources r = context.getResources();
            extendedColorCheck:
            {
                // Integer.MIN_VALUE marks an unknown delay. It gets the unknown color only if the
                // scope defines haf_time_<scope>_unknown, and the on-time color otherwise.
                if (delay == Integer.MIN_VALUE) {
                    int idPos = r.getIdentifier("haf_time_" + resourceScope + "_unknown", "integer", context.getPackageName());
                    if (idPos != 0) {
                        delayColor = ContextCompat.getColor(context, R.color.haf_connection_rt_unknown);
                        break extendedColorCheck;
                    }
                    delayColor = ContextCompat.getColor(context, R.color.haf_connection_ontime);
                    break extendedColorCheck;
                }

                int idPos = r.getIdentifier("haf_time_" + resourceScope + "_before", "integer", context.getPackageName());
                int idOntime = r.getIdentifier("haf_time_" + resourceScope + "_intime", "integer", context.getPackageName());
                int idLate = r.getIdentifier("haf_time_" + resourceScope + "_toolate", "integer", context.getPackageName());

                // By default, delays of -1 or less are early, 0 is on time, and 1 or more is too
                // late. With thresholds -2, 2 and 5, a delay of 3 is later, -2 is before, and -1
                // is on time.
                int maxEarlyTime = idPos > 0 ? r.getInteger(idPos) : -1;
                int maxOntime = idOntime > 0 ? r.getInteger(idOntime) : 0;
                int minLateTime = idLate > 0 ? r.getInteger(idLate) : 1;

                // Too late is checked first, so overlapping thresholds resolve to it.
                if (delay >= minLateTime) {
                    delayColor = ContextCompat.getColor(context, R.color.haf_connection_toolate);
                } else if (delay > maxOntime) {
                    delayColor = ContextCompat.getColor(context, R.color.haf_connection_later);
                } else if (delay <= maxEarlyTime) {
                    delayColor = ContextCompat.getColor(context, R.color.haf_connection_before);
                } else {
                    delayColor = ContextCompat.getColor(context, R.color.haf_connection_ontime);
                }
            }
        }

        return delayColor;
    }

    /**
     * @return A span to describe the time, either as countdown or timetable time.
     */
    public Spannable buildSpan(int scheduledTime, int realTime, boolean prefixCirca, boolean excludeCA, int delayColor) {
        if (scheduledTime < 0 && realTime < 0) {
            return new SpannableStringBuilder();
        }
        int toTime = realTime >= 0 ? realTime : scheduledTime;
        int countdown = DateTime.fromHhmm(referenceTime, toTime).getMinutes() - new DateTime().getMinutes();

        // Countdowns within MAX_COUNTDOWN_TIME show as a countdown, and longer ones as a time with
        // status.
        return isCountdownTooLong(countdown) ?
                buildStatusSpan(scheduledTime, realTime, prefixCirca, excludeCA, delayColor) :
                buildCountdownSpan(countdown, realTime >= 0, excludeCA);
    }

    public final Spannable buildIconSpan(int icon) {
        SpannableString empty = new SpannableString("");
        if (icon == 0) {
            return empty;
        }
        Drawable iconDrawable = ContextCompat.getDrawable(context, icon);
        if (iconDrawable == null) {
            return empty;
        }
        // Two no-break spaces: the image replaces the second one, and the first keeps a gap before
        // it. No-break spaces keep the icon on the same line as the text.
        SpannableString span = new SpannableString(Character.toString((char) 0xA0) + Character.toString((char) 0xA0));
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        // Oversized icons are forced into a maxIconSize square, which ignores their aspect ratio.
        if (maxIconSize > -1 && (iconDrawable.getIntrinsicWidth() > maxIconSize || iconDrawable.getIntrinsicHeight() > maxIconSize)) {
            iconDrawable.setBounds(0, 0, maxIconSize, maxIconSize);
        }
        span.setSpan(new ImageSpan(iconDrawable, DynamicDrawableSpan.ALIGN_BASELINE), 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
