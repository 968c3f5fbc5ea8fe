/*
 * Base layer that draws a route as polylines plus location and stopover marker bitmaps. onPreInit
 * prepares the shared paints and colour. buildMarkers asks the subclass for polylines and
 * locations, and onPostInit posts a loading notification that waits on those locations. Two
 * helpers turn connection parts into polylines: addRouteLine joins stop coordinates directly,
 * while addLocationMarkers fills in missing section styles and merges matching sections through
 * addStyledPolylines. The paints are shared by all markers, so createStopoverMarker resets
 * strokePaint's colour on every call.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import app.data.Connectable;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.LineStyleInfo;
import app.data.PointList;
import app.data.Section;
import app.data.TrainPart;
import app.map.LineStyle;
import app.map.MapViewListener;
import app.map.RoutePolyline;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ProductStyle;
import app.util2.WalkProductInfo;
import app.wrap.DefaultLineStyleInfo;
import app.wrap.DefaultStyle;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class RouteOverlay extends AbstractMarkerLayer {

	public int backgroundColor;

	public Paint fillPaint;

	public Paint strokePaint;

	public Paint bitmapPaint;

	public float outlineWidth;

	public Vector<Connectable> locations;

	public RouteOverlay(Context context, MapViewListener listener) {
		super(context, listener);
	}

	@Override
	public void onPreInit() {
		// These paints and outlineWidth must exist before createStopoverMarker or
		// createLocationMarker draws anything.
		backgroundColor = ContextCompat.getColor(context, R.color.haf_map_route_background);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setColor(Color.WHITE);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlineWidth = context.getResources().getDimension(R.dimen.haf_map_marker_stopover_outline);
		strokePaint.setStrokeWidth(outlineWidth);
		strokePaint.setStyle(Paint.Style.STROKE);
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	public void onPostInit() {
		showLoadingNotification();
	}

	@Override
	public void buildMarkers() {
		// Subclasses supply both lists. locations has to be set here because onPostInit reads it
		// through showLoadingNotification.
		markers = createPolylines();
		locations = createLocations();
	}

	public void showLoadingNotification() {
		// Nothing is posted when there is no listener or there are no locations.
		if (listener == null || locations == null || locations.size() <= 0) {
			return;
		}

		// The waiter is given this layer together with the locations.
		listener.postAction(R.string.haf_map_notification_loading, new BatchCompletionWaiter(context, locations, this));
	}

	public boolean isLineBackgroundEnabled(ConnectionPart part) {
		return true;
	}

	public Bitmap createStopoverMarker(int color) {
		int d = context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_stopover_diameter);
		Bitmap b = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		// The radius leaves half the outline width on each side, so the stroke, which is centred
		// on the circle, stays inside the bitmap. For example, d = 20 and an outline of 2 give
		// radius 9, with the stroke spanning 8 to 10 from the centre. The circle is filled white
		// first, then stroked in the given colour.
		c.drawCircle(d / 2f, d / 2f, (d - outlineWidth) / 2, fillPaint);
		strokePaint.setColor(color);
		c.drawCircle(d / 2f, d / 2f, (d - outlineWidth) / 2, strokePaint);
		return b;
	}

	public boolean isLocationMarkerOnTop() {
		return false;
	}

	/** The drawable of a route's start marker: the theme's mapLocationMarkerStart. */
	public int getDefaultIconId() {
		return AppUtils.resolveThemeAttribute(context, R.attr.mapLocationMarkerStart);
	}

	/** The colour of a part's stopover markers (createStopoverMarker): its product's colour. */
	public int getStopoverIconId(ConnectionPart part) {
		return new ProductStyle(context, part).getColor();
	}

	public Bitmap createLocationMarker(int drawableResId) {
		Bitmap marker;
		Bitmap image;
		RectF dst;
		// The on-top style needs both the remote flag and the subclass opting in through
		// isLocationMarkerOnTop.
		if (MainConfig.instance.remoteConfig.getBoolean("MAP_ROUTE_SHOW_LOCATION_MARKER_ON_TOP", false) && isLocationMarkerOnTop()) {
			int overlaySize = this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_diameter);
			int outline = this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_outline);
			int markerColorId = AppUtils.resolveThemeAttribute(this.context, R.attr.mapProdMarkerA);
			marker = DrawableUtils.decodeScaledBitmap(this.context, markerColorId, this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_marker_diameter));
			image = DrawableUtils.decodeScaledBitmap(this.context, drawableResId, overlaySize - outline * 2);
			// Centres the overlay square inside the marker bitmap, which may be larger. For
			// example, a 40 px marker, a 30 px overlay and a 3 px outline give an offset of 5, a
			// destination from 8 to 32, and an image scaled to 24 px.
			float leftOffset = (marker.getWidth() - overlaySize) / 2f;
			float topOffset = (marker.getHeight() - overlaySize) / 2f;
			dst = new RectF(outline + leftOffset, outline + topOffset, marker.getWidth() - outline - leftOffset, marker.getHeight() - outline - topOffset);
			Bitmap result = Bitmap.createBitmap(marker.getWidth(), marker.getHeight(), marker.getConfig());
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(image, null, dst, bitmapPaint);
			// In this branch the marker is drawn after the image, so it covers the image wherever
			// the marker is opaque.
			canvas.drawBitmap(marker, 0f, 0f, null);
			return result;
		} else {
			int diameter = this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_diameter);
			int outline = this.context.getResources().getDimensionPixelSize(R.dimen.haf_map_marker_start_outline);
			int markerBackgroundId = AppUtils.resolveThemeAttribute(this.context, R.attr.mapLocationMarkerStartBlanko);
			marker = DrawableUtils.decodeScaledBitmap(this.context, markerBackgroundId, diameter);
			image = DrawableUtils.decodeScaledBitmap(this.context, drawableResId, diameter - outline * 2);
			// The image fills the marker minus the outline on each side and is drawn over the
			// blank background.
			dst = new RectF(outline, outline, marker.getWidth() - outline, marker.getHeight() - outline);
			Bitmap result = Bitmap.createBitmap(marker.getWidth(), marker.getHeight(), marker.getConfig());
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(marker, 0f, 0f, null);
			canvas.drawBitmap(image, null, dst, bitmapPaint);
			return result;
		}
	}

	public abstract Vector<RoutePolyline> createPolylines();

	public boolean isDisplayable(ConnectionPart connection) {
		// A part is drawable only if it has a stop sequence, and then either the real graph is
		// enabled or the part is a TrainPart.
		return connection.getStopSequence() != null && (MainConfig.instance.isRealGraphEnabled() || connection instanceof TrainPart);
	}

	public abstract Vector<Connectable> createLocations();

	public void addLocationMarkers(ConnectionPart part, Vector<RoutePolyline> polylines) {
		WalkProductInfo wpi = new WalkProductInfo(context, part, part.getProduct());
		// The WalkProductInfo is the ProductStyle used to fill sections that have no style. The
		// sections are then added in full colour, since greyed is false.
		fillSectionDetails(wpi, part.getProduct().getLineStyle(), part.getStopSequence().getSectionList());
		addStyledPolylines(part.getStopSequence().getSectionList(), polylines, false);
	}

	public void addRouteLine(ConnectionPart connection, Vector<RoutePolyline> polylines) {
		ArrayList<GeoPoint> points = new ArrayList<>();
		points.add(connection.getDeparture().getLocation().getPoint());
		if (connection instanceof Journey) {
			Journey journey = (Journey) connection;
			// Only a Journey adds intermediate stops, at indices 1 to count-2; with 5 stops, i
			// runs from 1 to 3. Departure and arrival are added separately.
			int j = journey.getStopCount() - 1;
			for (int i = 1; i < j; ++i) {
				points.add(journey.getStop(i).getLocation().getPoint());
			}
		}
		points.add(connection.getArrival().getLocation().getPoint());

		ProductStyle style = new ProductStyle(context, connection);
		int backgroundColor = style.source.getBackgroundColor();
		// If the line background is disabled, the colour becomes 0. Otherwise a product background
		// of 0, or the remote flag, switches to this layer's resource colour.
		if (!isLineBackgroundEnabled(connection)) {
			backgroundColor = 0;
		} else if (backgroundColor == 0 || MainConfig.instance.remoteConfig.getBoolean("MAP_LINEBACKGROUND_FROM_RESOURCE", false)) {
			backgroundColor = this.backgroundColor;
		}

		RoutePolyline polyline = new RoutePolyline(new PointList(points), backgroundColor, getLineColor(connection));
		if (connection.getProduct().getLineStyle() == TalnolorDataTypes.LineStyle.DOTTED) {
			polyline.style = LineStyle.DOTTED_STROKED;
		}
		polylines.add(polyline);
	}

	public int getLineColor(ConnectionPart part) {
		return new ProductStyle(context, part).getColor();
	}

	public final void fillSectionDetails(ProductStyle productStyle, TalnolorDataTypes.LineStyle lineStyle, List<Section> sections) {
		// sections without a line style get one built from productStyle
		for (int i = 0; i < sections.size(); ++i) {
			Section section = sections.get(i);
			if (section.style == null) {
				// The style's and the key's colours go under their LineMetrics names: background is
				// maxIndex and bgColor, foreground minIndex and fgColor, weight borderColor.
				DefaultLineStyleInfo lsi = new DefaultLineStyleInfo();
				lsi.style = lineStyle;
				lsi.maxIndex = productStyle.source.getBackgroundColor();
				// When getColor() is -1, which as an ARGB int is opaque white, minIndex takes the
				// background colour instead.
				lsi.minIndex = productStyle.getColor() == -1 ? productStyle.source.getBackgroundColor() : productStyle.getColor();
				lsi.weight = productStyle.source.getWeight();
				DefaultStyle ds = new DefaultStyle(productStyle.source);
				ds.bgColor = productStyle.source.getBackgroundColor();
				ds.fgColor = productStyle.getColor();
				ds.borderColor = productStyle.source.getWeight();
				if (!productStyle.keyMissing) {
					ds.res = productStyle.productKey;
				}
				lsi.startRef = ds;
				// The finished info is copied into a new DefaultLineStyleInfo before it is
				// assigned.
				section.style = new DefaultLineStyleInfo(lsi);
			}
		}
	}

	public final int applyAlpha(int color, int alpha) {
		int resultAlpha = Color.alpha(color);
		// alpha is a percentage; a negative value keeps the colour's own alpha. For example, 50
		// gives round(127.5) = 128, and any value above 100 is capped at 255.
		if (alpha >= 0) {
			resultAlpha = Math.min(Math.round(alpha * 255f / 100f), 255);
		}
		return Color.argb(resultAlpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	public final void addStyledPolylines(List<Section> sections, Vector<RoutePolyline> newPolylines, boolean greyed) {
		List<Section> temp = new ArrayList<>();
		GeoPoint lastSectionEnd = null;
		LineStyleInfo lastLineStyle = null;
		Vector<GeoPoint> currentPoints = null;

		// merge consecutive sections that connect and share the same line style
		for (int i = 0; i < sections.size(); ++i) {
			Section section = sections.get(i);
			List<GeoPoint> points = section.points;
			LineStyleInfo lineStyleInfo = section.style;

			// The first section always starts a new run, because its first point never equals
			// null. A run continues only when a section starts exactly at the previous end point
			// and has an equal style; the shared point is then kept twice. Every section needs at
			// least one point.
			if (!points.get(0).equals(lastSectionEnd) || !LineStyleInfo.areEqual(lineStyleInfo, lastLineStyle)) {
				if (currentPoints != null) {
					temp.add(new Section(currentPoints, lastLineStyle));
				}
				currentPoints = new Vector<>();
			}

			currentPoints.addAll(points);
			lastSectionEnd = points.get(points.size() - 1);
			lastLineStyle = lineStyleInfo;

			// The open run is flushed after the last section, so an empty section list yields no
			// polylines.
			if (i == sections.size() - 1) {
				temp.add(new Section(currentPoints, lineStyleInfo));
			}
		}

		for (Section section : temp) {
			// A greyed route drops its background and draws its foreground at 50% alpha, which is
			// 128.
			int backgroundColor = greyed ? Color.TRANSPARENT : section.style.getBackgroundColor();
			int foregroundColor = section.style.getForegroundColor();
			if (greyed) {
				foregroundColor = applyAlpha(foregroundColor, 50);
			}
			// For HCI versions below 1.24, a transparent background on a normal route gets the
			// signet text colour. Then the remotely configured alpha percentages apply; their
			// default of -1 leaves alpha unchanged.
			if (Double.parseDouble(AppUtils.getHciVersion()) < 1.24) {
				if (!greyed && backgroundColor == Color.TRANSPARENT) {
					backgroundColor = ContextCompat.getColor(this.context, R.color.haf_product_signet_text);
				}
				backgroundColor = applyAlpha(backgroundColor, MainConfig.instance.remoteConfig.getInt("MAP_POLYLINE_BACKGROUND_ALPHA_PERCENTAGE", -1));
				foregroundColor = applyAlpha(foregroundColor, MainConfig.instance.remoteConfig.getInt("MAP_POLYLINE_FOREGROUND_ALPHA_PERCENTAGE", -1));
			}
			RoutePolyline rp = new RoutePolyline(section.points, backgroundColor, foregroundColor);
			rp.greyed = greyed;
			if (section.style.getLineStyle() == TalnolorDataTypes.LineStyle.DOTTED) {
				rp.style = LineStyle.DOTTED_STROKED;
			} else {
				rp.style = LineStyle.SOLID_STROKED;
			}
			// The polyline's dashIndex takes the style's z-index.
			rp.dashIndex = section.style.getZIndex();
			newPolylines.add(rp);
		}
	}
}
