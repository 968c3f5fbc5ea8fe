/*
 * Keeps an ordered list of journeys plus one selected entry, and turns them into a single styled
 * run of times and icons for a station-table row. Callers set the journeys, the departure flag,
 * searchParams and the real-time mode, then call buildText with a paint and a width budget. Every
 * choice of time, delay, platform and station wording reads the departure flag. setRealTime
 * reconfigures the shared DelayFormatter, which buildText reuses for each entry after setting that
 * entry's reference day. Subclasses change the line count, the ellipsizing and the message icon
 * mapping key by overriding the three methods at the end.
 */
package app.journeyinfo;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.connection.details.SectionItemProvider;
import app.data.Attribute;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Indexed;
import app.data.MessageInfo;
import app.screen.config.message.MessageContainer;
import app.screen.config.message.MessageMappingLoader;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.DrawableUtils;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of journeys with a selected entry and builds the text shown for them.
 */
public class JourneyInfo {

	/**
	 * setJourneys replaces this with a fresh copy, so later changes to the caller's list do not
	 * reach it.
	 */
	public List<ConnectionInfo> journeys = new ArrayList<>();

	// Config
	public final Context context;
	/**
	 * One formatter is shared by every entry's time span; setRealTime sets its display mode and
	 * icon, and buildText rewrites its reference day for each entry.
	 */
	public final DelayFormatter iconRenderer;
	/**
	 * True picks departure times, delays, platforms and the departure station template; false
	 * picks the arrival counterparts.
	 */
	public boolean departure = true;
	public boolean boardIcon;

	// State
	public int selectedIndex;
	/** Whether the row names the station of the selected journey (StationTableEntryGroupedView). */
	public boolean showStationName;
	/**
	 * Change this through setRealTime, which keeps the formatter in step; writing the field
	 * directly skips that.
	 */
	public boolean realTime;
	/**
	 * buildText sets this to true once any entry gets a message icon, and never clears it.
	 */
	public boolean hasProducts = false;
	@Nullable
	public DateTime searchParams;
	/**
	 * Edge length in pixels of the message and attribute icons drawn in buildText.
	 */
	public int iconSize;
	public int maxIconHeight;
	@Nullable
	public CharSequence label;

	public JourneyInfo(Context context) {
		this.context = context;
		this.maxIconHeight = context.getResources().getDimensionPixelSize(R.dimen.haf_stationtable_prodicon_maxheight);
		this.iconSize = AppUtils.getRealtimeIconHeight(context);

		iconRenderer = new DelayFormatter(context);
		iconRenderer.setCancelled(true);
	}

	public void setJourneys(List<ConnectionInfo> journeys) {
		this.journeys = new ArrayList<>(journeys);
	}

	@Nullable
	public String getPlatform() {
		ConnectionInfo selectedJourney = getSelectedJourney();
		if (selectedJourney == null) {
			return null;
		}
		DepartureInfo dep = selectedJourney.getDepartureInfo();
		if (dep == null) {
			return null;
		}
		// Returns null when nothing is selected or the selected journey has no departure info;
		// otherwise returns the short label of the departure or arrival platform, as the flag
		// picks.
		return AppUtils.getShortPlatformLabel(context, departure ? dep.getDeparturePlatform() : dep.getArrivalPlatform(), R.string.haf_descr_platform);
	}

	@Nullable
	public ConnectionInfo getSelectedJourney() {
		if (journeys.isEmpty()) {
			return null;
		}
		// An out-of-range selectedIndex, such as -1, or 5 with three journeys, falls back to the
		// first journey instead of throwing.
		boolean selectedInRange = selectedIndex >= 0 && selectedIndex < journeys.size();
		if (!selectedInRange) {
			return journeys.get(0);
		} else {
			return journeys.get(selectedIndex);
		}
	}

	@Nullable
	public String getStationName() {
		ConnectionInfo selectedJourney = getSelectedJourney();
		if (selectedJourney == null) {
			return null;
		}
		String station = selectedJourney.getDepartureInfo().getLocation().getName();

		// The station name always comes from the departure info; only the wording template follows
		// the departure flag.
		int template = departure ? R.string.haf_descr_departure_station : R.string.haf_descr_arrival_station;
		return context.getResources().getString(template, station);
	}

	public boolean isRealTime() {
		return realTime;
	}

	public boolean isDeparture() {
		return departure;
	}

	public boolean isBoardIconShown() {
		return boardIcon;
	}

	public void setRealTime(boolean realTime) {
		// Acts only on a change, so passing the current value leaves the formatter's mode and icon
		// untouched.
		if (this.realTime != realTime) {
			this.realTime = realTime;
			if (realTime) {
				iconRenderer.displayMode = MainConfig.DelayedTimeFormat.REAL_ICON;
			} else {
				iconRenderer.displayMode = MainConfig.instance.getDelayedTimeFormat();
				iconRenderer.resourceScope = "stationtable";
			}

			ConnectionInfo journey = getSelectedJourney();
			// The icon stays 0 when no journey is selected or the delay is negative. With a delay
			// of 0 or more it becomes the board icon in real-time mode, or when the configured
			// delayed format is itself the real-time icon.
			int icon = 0;
			if (journey != null) {
				DepartureInfo dep = journey.getDepartureInfo();
				int delay = departure ? dep.getDepartureDelay() : dep.getArrivalDelay();
				if (delay >= 0) {
					if (realTime) {
						icon = R.drawable.haf_rt_stboard;
					} else if (MainConfig.instance.getDelayedTimeFormat() == MainConfig.DelayedTimeFormat.REAL_ICON) {
						icon = R.drawable.haf_rt_stboard;
					}
				}
			}
			iconRenderer.iconRes = icon;
		}
	}

	/**
	 * Appends entries in list order until one would exceed remainingWidth, then stops, so no entry
	 * is cut midway. For example, with remainingWidth 100 and entry widths 40, 45 and 30, the
	 * first two fit (total 85), and the third would reach 115, so the loop ends. A null paint
	 * disables the limit and every entry is appended.
	 */
	public Spanned buildText(TextPaint paint, int remainingWidth) {
		SpannableStringBuilder fullText = new SpannableStringBuilder();
		int currentTextWidth = 0;

		for (int journeyIndex = 0; journeyIndex < journeys.size(); journeyIndex++) {
			SpannableStringBuilder builder = new SpannableStringBuilder();

			if (journeyIndex != 0) {
				// Five spaces separate entries; the first entry gets none, so the row starts
				// flush.
				builder.append("     ");
			}

			ConnectionInfo connection = journeys.get(journeyIndex);
			DepartureInfo seq = connection.getDepartureInfo();
			int time, delay;
			boolean isCancelled, isChanged;
			int flags;
			if (departure) {
				time = seq.getDepartureTime();
				delay = seq.getDepartureRealtime();
				isCancelled = seq.isDepartureCancelled();
				isChanged = seq.isDeparturePlatformChanged();
				flags = 0;
			} else {
				time = seq.getArrivalTime();
				delay = seq.getArrivalRealtime();
				isCancelled = seq.isArrivalCancelled();
				isChanged = seq.isArrivalPlatformChanged();
				flags = 0;
			}
			// Reference day for this entry in the shared formatter; it is 0 when the journey has
			// no departure date.
			iconRenderer.referenceTime = connection.getDepartureDate() != null ? connection.getDepartureDate().getDosDays() : 0;
			Spannable span;
			// Real-time mode uses buildSpan, otherwise buildStatusSpan, both with the time, delay
			// and status values chosen above.
			if (realTime) {
				span = iconRenderer.buildSpan(time, delay, isCancelled, isChanged, flags);
			} else {
				span = iconRenderer.buildStatusSpan(time, delay, isCancelled, isChanged, flags);
			}
			SpannableStringBuilder departureTextBuilder = new SpannableStringBuilder(span);

			boolean selectedInRange = selectedIndex >= 0 && selectedIndex < journeys.size();
			// Only an in-range selection is bolded, unlike getSelectedJourney, which falls back to
			// the first entry.
			if (selectedInRange && journeyIndex == selectedIndex) {
				departureTextBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, departureTextBuilder.length(), 0);
			}
			departureTextBuilder.append(AppUtils.isSameDeparture(connection, searchParams, departure) ? "" : context.getString(R.string.haf_note_symbol_day_of_search));
			builder.append(departureTextBuilder).append(" ");

			// Message icons configured for this info type
			SpannableStringBuilder icons = new SpannableStringBuilder();
			// The container is looked up by getTypeName, so each subclass gets its own
			// message-to-icon mapping.
			MessageContainer messageContainer = MessageMappingLoader.getInstance(context).getContainer(getTypeName());
			List<MessageInfo> messages = new SectionItemProvider(context, messageContainer).loadItems(seq);
			List<Drawable> symbols = new ArrayList<>(messages.size());
			for (MessageInfo message : messages) {
				symbols.add(DrawableUtils.getDrawableFromResource(context, DrawableUtils.getMessageIconId(context, message)));
			}
			for (Drawable symbol : symbols) {
				symbol.setBounds(0, 0, iconSize, iconSize);
			}
			if (symbols.isEmpty()) {
				icons = null;
			} else {
				for (Drawable symbol : symbols) {
					ImageSpan imageSpan = new ImageSpan(symbol, ImageSpan.ALIGN_BASELINE);
					icons.append("  ");
					// Each icon takes two characters and the image span covers only the first, so
					// the second leaves a gap before the next icon.
					icons.setSpan(imageSpan, icons.length() - 2, icons.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			if (icons != null) {
				builder.append(icons);
				hasProducts = true;
			}

			// Only the last matching attribute icon is shown
			List<Drawable> attrs = new ArrayList<>();
			Indexed<Attribute> attributes = connection.getAttributes();
			if (attributes != null) {
				for (int attrIdx = 0; attrIdx < attributes.size(); attrIdx++) {
					Attribute attribute = attributes.get(attrIdx).getValue();
					if ("b_".equals(attribute.getName())) {
						attrs.add(ContextCompat.getDrawable(context, R.drawable.haf_attr_no_wchair));
					}
				}
			}
			SpannableString wheel = null;
			for (Drawable d : attrs) {
				wheel = new SpannableString("  ");
				d.setBounds(0, 0, iconSize, iconSize);
				// The span covers the first of the two characters, the same spacing the message
				// icons use.
				wheel.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, wheel.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			builder.append(wheel == null ? "" : wheel);

			if (paint != null) {
				// The width is measured on the whole entry, including its leading separator and
				// its icons.
				float proposedLength = currentTextWidth + StaticLayout.getDesiredWidth(builder, paint);
				if (proposedLength <= remainingWidth) {
					// The cast drops the fraction, so over many entries the running total can fall
					// slightly below the true width.
					currentTextWidth = (int) proposedLength;
					fullText.append(builder);
				} else {
					break;
				}
			} else {
				fullText.append(builder);
			}
		}
		return fullText;
	}

	public int getMaxLines() {
		// No line limit by default; HomeNearbyJourneyInfo overrides this with 1.
		return Integer.MAX_VALUE;
	}

	public TextUtils.TruncateAt getEllipsize() {
		// Null means the text is not ellipsized.
		return null;
	}

	public String getTypeName() {
		return "WellaLinJourneyInfo";
	}
}
