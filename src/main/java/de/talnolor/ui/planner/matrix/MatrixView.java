/*
 * Draws a scrollable, zoomable timetable grid: one column per ImageEntryList, time running
 * downward in minutes, with a time-label column on the left, a three-line header row on top,
 * earlier/later buttons in the left corners and an overlay while loading or showing an error. All
 * geometry goes through the viewport rectangle, which the gesture listeners, the fling and snap
 * logic in computeScroll and the ValueAnimator-driven zoom and intro animations all change, and
 * which onDraw reads through toScreenX and toScreenY. The setMatrixConnections methods derive
 * yMin/yMax from the entries' times and xMax from the column count, and they divide by
 * contentRect's width, which onSizeChanged sets. Taps on a column open a detail screen, and taps
 * on the corner buttons start a reload, both by casting the registered listeners and reaching
 * their host fragment.
 */
package de.talnolor.ui.planner.matrix;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import app.data.Connection;
import app.data.ConnectionList;
import app.data.DateTime;
import app.planner.model.ImageEntry;
import app.planner.model.ImageEntryList;
import app.connection.view.ConnectionDetailScreen;
import app.connection.view.ConnectionOverviewFragment;
import app.connection.view.MatrixClickHolder;
import app.connection.view.MatrixHolderAdapter;
import app.connection.view.MatrixTouchHolder;
import app.util.AppUtils;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Calendar;

public class MatrixView extends RelativeLayout
{
    /**
     * Paints are built by initPaints from the color and size fields below, so changing one of
     * those fields later has no visible effect until initPaints runs again.
     */
    public Paint overlayPaint;
    public Paint backgroundPaint;
    public Paint headerColumnBackgroundPaint;
    public Paint otherDayHeaderBackgroundPaint;
    public Paint timeLabelPaint;
    public Paint headerRowBackgroundPaint;
    public Paint headerLabelPaint;
    public Paint oddColumnPaint;
    public Paint evenColumnPaint;
    public Paint separatorPaint;
    public Paint connectionPaint;
    public Paint bitmapPaint;
    public Paint conSectionLabelPaint;
    public Paint buttonBackgroundPaint;
    public Paint iconPaint;
    public Paint buttonLabelPaint;
    public Paint currentTimeLinePaint;
    public Paint currentTimeNubPaint;

    /**
     * Ascents are the absolute font-metrics top, truncated to whole pixels; onDraw uses them to
     * place baselines, often 0.4 of an ascent below a line's centre.
     */
    public float timeTextAscent;
    public float headerTextAscent;
    public float conSectionTextAscent;
    public float buttonTextAscent;
    /**
     * headerHeight also sizes the earlier/later buttons and their tap areas; it is derived in
     * initPaints, not read from attributes.
     */
    public float headerHeight;
    public float headerTextBlockHeight;

    /**
     * Minutes relative to midnight of searchDate's day, as produced by calendarToMinutes; it can
     * be negative or above 1440 for other days.
     */
    public int currentTime;
    /**
     * When true, playInitialAnimation slides the viewport in once; snapEnabled lets computeScroll
     * animate the left edge onto a column boundary once no drag or fling is active.
     */
    public boolean initialAnimation = false;
    public boolean snapEnabled = true;

    /**
     * Pinch-zoom limits compared against viewport.height(), which is a duration in minutes; 24 *
     * 60 is one full day.
     */
    public int minVisibleDurationInMinutes = 20;
    public int maxVisibleDurationInMinutes = 24 * 60;

    // size of time and header texts
    public float timeLabelTextSize = 16f;
    public float headerLabelTextSize = 17f;
    public float conSectionLabelTextSize = 18f;
    public float buttonLabelTextSize = 18f;

    // some layout properties
    public int minColumnWidth = 130;
    /**
     * Pixel sizes; the constructor replaces each one with its styled attribute when that attribute
     * is set.
     */
    public int headerColumnWidth = 70;
    public int headerRowPadding = 18;
    public int headerRowSpacing = 4;
    public int connectionPadding = 10;
    public int minConSectionHeight = 5;
    /**
     * Screen-pixel height thresholds: a section is drawn at least minConSectionHeight tall, gets
     * its title only above ...ForText and its image only above ...ForIcon.
     */
    public int minConSectionHeightForText = 30;
    public int minConSectionHeightForIcon = 50;

    // colors
    public int backgroundColor = Color.WHITE;
    public int headerColumnBackgroundColor = Color.WHITE;
    public int otherDayHeaderBackgroundColor = Color.rgb(240, 240, 240);
    public int timeLabelColor = Color.BLACK;
    public int headerRowBackgroundColor = Color.TRANSPARENT;
    public int headerLabelColor = Color.rgb(170, 170, 170);
    public int evenColumnBackgroundColor = Color.rgb(240, 240, 240);
    public int oddColumnBackgroundColor = Color.rgb(250, 250, 250);
    public int currentTimeLineColor = Color.argb(100, 255, 50, 50);
    public int currentTimeNubColor = Color.rgb(255, 50, 50);
    public int conSectionLabelColor = Color.rgb(70, 70, 70);
    public int conSectionLabelShadowColor = 0xCCFFFFFF;
    public int buttonBackgroundColor = Color.WHITE;
    public int buttonLabelColor = Color.rgb(70, 70, 70);
    public int separatorColor = Color.rgb(233, 233, 233);

    /**
     * Translucent layer drawn over the whole view while isLoading or errorShown is set.
     */
    public int overlayColor = Color.argb(80, 0, 0, 0);

    public String earlierText = "Earlier";
    public String laterText = "Later";
    public Bitmap earlierIcon = null;
    public Bitmap laterIcon = null;

    // coordinate system explanation
    //
    // The viewport describes the visible part of the matrix's
    // coordinate system (x left, right and y top, bottom).
    // Times are given in minutes, so these are not screen coordinates!
    //
    // The viewport is used to transform the MatrixView's coordinate
    // system to screen coordinates. The transform is done in toScreenX
    // and toScreenY.
    //
    // The x min and max values limit horizontal scrolling and are
    // updated when new connections are set.
    // The y min and max values limit the visible time range.
    //
    // The innerRect describes the rectangle in which the columns
    // are drawn (in screen coordinates).

    public RectF viewport = new RectF(0,0,1000,1000);
    /**
     * Unlike the rectangle above, RectF top/bottom here hold earlier/later minutes, so top <
     * bottom and height() is the visible duration. contentRect is the view minus padding, set in
     * onSizeChanged; innerRect is contentRect minus the time column and header row.
     */
    public Rect contentRect = new Rect();
    public Rect innerRect = new Rect();

    /**
     * Scroll limits in viewport units: xMax is rewritten by updateXMax from the column count,
     * yMin/yMax by computeTimeRange from the entries' times.
     */
    public float xMin = 0;
    public float xMax = 2000;
    public float yMin = 0;
    public float yMax = 2000;

    public ProgressBar loadingIndicator;
    public TextView errorView;
    /**
     * While isLoading is set, onTouchEvent swallows all input and onDraw adds the overlay.
     */
    public boolean isLoading;
    public boolean errorShown;

    public ScaleGestureDetector scaleDetector;
    public GestureDetectorCompat gestureDetector;

    /**
     * Copy of the viewport taken at touch-down and again at the start of a fling.
     */
    public RectF downViewport = new RectF();
    /**
     * Set by onScroll and cleared on ACTION_UP or ACTION_CANCEL; while it is set, computeScroll
     * does not start a snap animation.
     */
    public boolean isScrolling;

    /**
     * Reused buffer for a column's three header lines in onDraw, so no array is allocated per
     * frame.
     */
    public String[] headerTexts = { "", "", "" };
    /**
     * Total scrollable size in pixels, filled by computeScrollRange; it converts between the
     * pixel-based OverScroller and viewport units.
     */
    public Point scrollRange = new Point();

    /**
     * Column i is drawn at horizontal offset i * columnWidth from column 0.
     */
    public ArrayList<ImageEntryList> matrixConnections = new ArrayList<>();
    public Calendar searchDate = Calendar.getInstance();

    public boolean earlierVisible = true;
    public boolean laterVisible = true;

    /**
     * Pixel width of a column, recomputed in onSizeChanged so that whole columns fill innerRect.
     */
    public float columnWidth = minColumnWidth;
    /**
     * Inverts which index parity gets the even color, so shading stays with the same data when the
     * column count changes by an odd number.
     */
    public boolean switchEven;

    public Scroller scroller;
    public OverScroller overScroller;

    /**
     * Drives viewport transitions (snap, zoom to column, intro) through rectEvaluator and
     * animatorUpdateListener; each new transition replaces it.
     */
    public ValueAnimator viewportAnimator;
    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    public TypeEvaluator<RectF> rectEvaluator;

    /**
     * Keeps the intro animation to at most one run; setErrorVisible sets it too, and it is saved
     * with instance state.
     */
    public boolean initialAnimShown;

    /**
     * Span of all entries in minutes relative to the search day; the floored/ceiled copies are
     * rounded to whole hours and bound the other-day shading in the time column.
     */
    public int earliestMinute = 0;
    public int latestMinute = 0;
    public int earliestMinuteFloored = 0;
    public int latestMinuteCeiled = 0;

    public Calendar startCalendar = Calendar.getInstance();
    public Calendar searchDayCalendar = Calendar.getInstance();
    /**
     * Reused by calendarToMinutes and timeToMinutes so the per-entry conversions in onDraw
     * allocate no calendars.
     */
    public Calendar scratchCalendar = Calendar.getInstance();

    /**
     * The three listener interfaces declare no methods; onSingleTapConfirmed casts the stored
     * objects to concrete holder classes and calls into their host fragment.
     */
    public OnColumnTapListener columnTapListener;
    public OnEarlierTapListener earlierTapListener;
    public OnLaterTapListener laterTapListener;

    /**
     * Turns single-pointer gestures into viewport changes or tap actions; onTouchEvent feeds it
     * every event.
     */
    public final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener()
    {
        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            float x = e.getX();

            // Double taps inside the time column are not handled and return false.
            if(x > headerColumnWidth)
            {
                // Map the tap's pixel x into viewport units, then to the column it falls in.
                float viewportX = screenToViewportX(MatrixView.this, x);
                final int columnIndex = getColumnIndex(viewportX);

                // The zoom is posted to run 100 ms later instead of inside the gesture callback;
                // zoomToColumn ignores indices outside the column list.
                postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        zoomToColumn(columnIndex, 1000);
                    }
                }, 100);

                return true;
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e)
        {
            // A new touch records the viewport and stops any fling or scroll at once, so the
            // content halts under the finger.
            downViewport.set(viewport);
            overScroller.forceFinished(true);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(MatrixView.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // Scroller x grows as content moves left, opposite to the finger's direction, so x
            // velocity is negated; y is not, because scroller y is counted downward from yMax,
            // matching a downward fling that reveals earlier times.
            velocityX = -velocityX;

            computeScrollRange(scrollRange);

            downViewport.set(viewport);

            // Viewport position converted into the scroller's pixel space. Example: scrollRange.x
            // 3000, bounds 0..1500 and left 300 give startX 600.
            int startX = (int) (scrollRange.x * (downViewport.left - xMin) / (xMax - xMin));
            // Y counts from the latest time: a viewport bottom at yMax gives startY 0.
            int startY = (int) (scrollRange.y * (yMax - downViewport.bottom) / (yMax - yMin));

            overScroller.forceFinished(true);
            // Fling limits are the scroll range minus one screen, with half a screen of overscroll
            // allowed on each axis; computeScroll reads the positions back each frame.
            overScroller.fling(
                    startX, startY,
                    (int) velocityX, (int) velocityY,
                    0, scrollRange.x - contentRect.width(),
                    0, scrollRange.y - contentRect.height(),
                    contentRect.width()/2,
                    contentRect.height()/2);
            ViewCompat.postInvalidateOnAnimation(MatrixView.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // Marks a drag in progress so computeScroll won't start a snap animation under the
            // finger.
            isScrolling = true;

            // convert the screen distances to viewport units
            distanceX = distanceX * viewport.width() / contentRect.width();
            // Example: a 50 px vertical drag on 1000 px of content with a 120 minute viewport
            // moves the view by 6 minutes.
            distanceY = distanceY * viewport.height() / contentRect.height();

            // offset the viewport and take the confining edge into account
            scrollViewportTo(viewport.left + distanceX, viewport.bottom + distanceY);

            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            float x = e.getX();
            float y = e.getY();

            // Taps right of the time column select a column; only taps inside the time column
            // reach the two corner-button checks below.
            if(columnTapListener != null && x > headerColumnWidth)
            {
                float viewportX = screenToViewportX(MatrixView.this, x);
                int columnIndex = getColumnIndex(viewportX);

                // With an empty column list upperBound is -1 and the clamp yields 0, which the
                // check against the host's connection count then rejects when that list is empty
                // too.
                int lowerBound = 0;
                int upperBound = matrixConnections.size() - 1;

                // guard against out of bounds access
                columnIndex = Math.max(lowerBound, Math.min(upperBound, columnIndex));

                // stop ongoing animations
                cancelAnimations();

                // open the details of the tapped connection
                MatrixHolderAdapter handler = (MatrixHolderAdapter) columnTapListener;
                // The column listener is cast to MatrixHolderAdapter, and the column index is used
                // directly as the index into the host fragment's ConnectionList.
                ConnectionList connections = handler.host.connections;
                if(connections != null && columnIndex >= 0 && columnIndex < connections.getConnectionCount())
                {
                    Connection connection = connections.getConnection(columnIndex);
                    ConnectionOverviewFragment fragment = handler.host;
                    ConnectionDetailScreen screen = new ConnectionDetailScreen(fragment.talnolorContext, fragment,
                            connection, connections, fragment.searchSource, false, null);
                    fragment.talnolorContext.getNavigation().show(screen, fragment, 7);
                }

                // The tap is consumed even when no connection is opened.
                return true;
            }

            // Earlier button: x inside the time column and y within the top headerHeight pixels of
            // the view, only while the button is shown.
            if(earlierTapListener != null && x < headerColumnWidth
                    && y < headerHeight && earlierVisible)
            {
                // stop ongoing animations
                cancelAnimations();

                // The listener must be a MatrixClickHolder; other implementations fail this cast.
                MatrixClickHolder handler = (MatrixClickHolder) earlierTapListener;
                ConnectionOverviewFragment fragment = handler.host;
                // Without loaded connections nothing happens but the tap is still consumed;
                // otherwise the fragment is flagged to scroll to the start, the loading state is
                // set (which also blocks further touches) and the holder's click listener runs
                // with this view.
                if(fragment.connections != null)
                {
                    ConnectionOverviewFragment.setScrollToStart(fragment, true);
                    fragment.matrixView.setLoading(true);
                    handler.listener.onClick(fragment.matrixView);
                }
                return true;
            }

            // Later button: the bottom headerHeight band of contentRect, where onDraw paints it.
            if(laterTapListener != null && x < headerColumnWidth
                    && y > contentRect.top + contentRect.height() - headerHeight
                    && laterVisible)
            {
                // stop ongoing animations
                cancelAnimations();

                // The listener must be a MatrixTouchHolder; other implementations fail this cast.
                MatrixTouchHolder handler = (MatrixTouchHolder) laterTapListener;
                ConnectionOverviewFragment fragment = handler.host;
                if(fragment.connections != null)
                {
                    // Mirrors the earlier button, but flags scrolling to the end.
                    ConnectionOverviewFragment.setScrollToEnd(fragment, true);
                    fragment.matrixView.setLoading(true);
                    handler.listener.onClick(fragment.matrixView);
                }
                return true;
            }

            // Returning false leaves the tap unconsumed by the gesture detector.
            return false;
        }
    };

    /**
     * Pinch zoom changes only the time axis: the ratio of vertical spans between events scales the
     * viewport height while its width stays, and the viewport is placed so the minute under the
     * focus stays under the fingers.
     */
    public final ScaleGestureDetector.OnScaleGestureListener scaleListener =
            new ScaleGestureDetector.SimpleOnScaleGestureListener()
    {
        // Vertical finger span at the previous scale event, seeded in onScaleBegin.
        float lastSpan;
        PointF viewportPoint = new PointF();

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector)
        {
            float spanY = scaleGestureDetector.getCurrentSpanY();
            // Growing span means fingers spreading apart, which zooms in.
            boolean zoomIn = spanY - lastSpan > 0;
            boolean zoomOut = !zoomIn;

            // do not zoom further in or out than defined
            if(viewport.height() < minVisibleDurationInMinutes && zoomIn)
                return false;
            if(viewport.height() > maxVisibleDurationInMinutes && zoomOut)
                return false;

            float width = viewport.width();
            // New height = old height * previous span / current span. Example: span going from 200
            // to 250 px turns a 600 minute view into 480 minutes.
            float height = lastSpan / spanY * viewport.height();

            float focusX = scaleGestureDetector.getFocusX();
            float focusY = scaleGestureDetector.getFocusY();

            // Focus point in viewport units; outside contentRect screenToViewport returns false
            // and viewportPoint keeps its previous value.
            screenToViewport(MatrixView.this, focusX, focusY, viewportPoint);

            // Subtract the focus's offset at the new scale so the focus maps back to the same
            // viewport point.
            float offsetX = (focusX - contentRect.left) * width / contentRect.width();
            float left = viewportPoint.x - offsetX;

            // The offset is measured up from contentRect.bottom, matching screenToViewport, so the
            // value named bottom is the new top edge of the viewport.
            float offsetY = (contentRect.bottom - focusY) * height / contentRect.height();
            float bottom = viewportPoint.y - offsetY;

            // set(left, top, right, bottom): bottom goes into top here, and right/bottom are
            // rebuilt from the saved size next.
            viewport.set(left, bottom, 0, 0);

            // add width/height to left/top to get the right/bottom point
            viewport.right = viewport.left + width;
            viewport.bottom = viewport.top + height;

            // constrain viewport to reasonable area
            clampViewport();

            ViewCompat.postInvalidateOnAnimation(MatrixView.this);

            // The next event scales relative to this span, not to the gesture's start.
            lastSpan = spanY;

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
        {
            // Seed the span so the first onScale compares against the gesture start.
            lastSpan = scaleGestureDetector.getCurrentSpanY();
            return true;
        }
    };

    public MatrixView(Context context)
    {
        this(context, null);
    }

    public MatrixView(final Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    /**
     * Builds child views, gesture machinery and animators, then reads styled attributes;
     * initPaints runs last so the paints pick up attribute values.
     */
    public MatrixView(final Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
        // ViewGroups skip onDraw by default; clearing this flag is needed for the matrix to
        // render.
        setWillNotDraw(false);

        // Indeterminate spinner centred over the matrix, hidden until setLoading(true).
        loadingIndicator = new ProgressBar(context);
        loadingIndicator.setIndeterminate(true);
        LayoutParams loadingIndicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        loadingIndicatorParams.addRule(CENTER_IN_PARENT, loadingIndicator.getId());
        loadingIndicator.setLayoutParams(loadingIndicatorParams);
        loadingIndicator.setVisibility(GONE);
        addView(loadingIndicator);

        // Error box pinned to the top with a white background, hidden until setErrorVisible(true);
        // setErrorText supplies its text.
        errorView = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.haf_padding_content);
        errorView.setPadding(padding, padding, padding, padding);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        LayoutParams errorViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        errorViewParams.addRule(ALIGN_PARENT_TOP, errorView.getId());
        errorView.setLayoutParams(errorViewParams);
        errorView.setVisibility(GONE);
        addView(errorView);

        // onTouchEvent passes each event to the scale detector first, then to the gesture
        // detector.
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        scroller = new Scroller(getContext());
        overScroller = new OverScroller(getContext());

        // Each getter below falls back to the field's current value when the attribute is absent,
        // so the field initialisers are the defaults.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MatrixView,
                defStyle, defStyle);

        try
        {
            initialAnimation = a.getBoolean(
                    R.styleable.MatrixView_initialAnimation, initialAnimation);

            snapEnabled = a.getBoolean(
                    R.styleable.MatrixView_haf_snap, snapEnabled);

            minVisibleDurationInMinutes = a.getInteger(
                    R.styleable.MatrixView_minVisibleDurationInMinutes,
                    minVisibleDurationInMinutes);

            maxVisibleDurationInMinutes = a.getInteger(
                    R.styleable.MatrixView_maxVisibleDurationInMinutes,
                    maxVisibleDurationInMinutes);

            timeLabelTextSize = a.getDimension(
                    R.styleable.MatrixView_timeLabelTextSize, timeLabelTextSize);

            headerLabelTextSize = a.getDimension(
                    R.styleable.MatrixView_headerLabelTextSize, headerLabelTextSize);

            conSectionLabelTextSize = a.getDimension(
                    R.styleable.MatrixView_conSectionLabelTextSize,
                    conSectionLabelTextSize);

            buttonLabelTextSize = a.getDimension(
                    R.styleable.MatrixView_buttonLabelTextSize, buttonLabelTextSize);

            minColumnWidth = a.getDimensionPixelSize(
                    R.styleable.MatrixView_minColumnWidth, minColumnWidth);

            headerColumnWidth = a.getDimensionPixelSize(
                    R.styleable.MatrixView_headerColumnWidth, headerColumnWidth);

            headerRowPadding = a.getDimensionPixelSize(
                    R.styleable.MatrixView_headerRowPadding, headerRowPadding);

            headerRowSpacing = a.getDimensionPixelSize(
                    R.styleable.MatrixView_headerRowSpacing, headerRowSpacing);

            connectionPadding = a.getDimensionPixelSize(
                    R.styleable.MatrixView_connectionPadding, connectionPadding);

            minConSectionHeight = a.getDimensionPixelSize(
                    R.styleable.MatrixView_minConSectionHeight, minConSectionHeight);

            minConSectionHeightForText = a.getDimensionPixelSize(
                    R.styleable.MatrixView_minConSectionHeightForText,
                    minConSectionHeightForText);

            minConSectionHeightForIcon = a.getDimensionPixelSize(
                    R.styleable.MatrixView_minConSectionHeightForIcon,
                    minConSectionHeightForIcon);

            backgroundColor = a.getColor(
                    R.styleable.MatrixView_haf_backgroundColor, backgroundColor);

            headerColumnBackgroundColor = a.getColor(
                    R.styleable.MatrixView_headerColumnBackgroundColor,
                    headerColumnBackgroundColor);

            otherDayHeaderBackgroundColor = a.getColor(
                    R.styleable.MatrixView_headerColumnBackgroundOtherDayColor,
                    otherDayHeaderBackgroundColor);

            timeLabelColor = a.getColor(
                    R.styleable.MatrixView_headerColumnColor, timeLabelColor);

            headerRowBackgroundColor = a.getColor(
                    R.styleable.MatrixView_headerRowBackgroundColor, headerRowBackgroundColor);

            headerLabelColor = a.getColor(
                    R.styleable.MatrixView_headerRowColor, headerLabelColor);

            evenColumnBackgroundColor = a.getColor(
                    R.styleable.MatrixView_columnEvenBackgroundColor, evenColumnBackgroundColor);

            oddColumnBackgroundColor = a.getColor(
                    R.styleable.MatrixView_columnOddBackgroundColor, oddColumnBackgroundColor);

            currentTimeLineColor = a.getColor(
                    R.styleable.MatrixView_currentTimeLineColor, currentTimeLineColor);

            currentTimeNubColor = a.getColor(
                    R.styleable.MatrixView_currentTimeNubColor, currentTimeNubColor);

            conSectionLabelColor = a.getColor(
                    R.styleable.MatrixView_conSectionLabelColor, conSectionLabelColor);

            conSectionLabelShadowColor = a.getColor(
                    R.styleable.MatrixView_conSectionLabelShadowColor,
                    conSectionLabelShadowColor);

            buttonBackgroundColor = a.getColor(
                    R.styleable.MatrixView_buttonBackgroundColor, buttonBackgroundColor);

            buttonLabelColor = a.getColor(
                    R.styleable.MatrixView_buttonLabelColor, buttonLabelColor);

            separatorColor = a.getColor(
                    R.styleable.MatrixView_separatorColor, separatorColor);

            // An unset attribute yields null, in which case the default text is kept.
            String text = a.getString(R.styleable.MatrixView_earlierText);
            if(text != null)
                earlierText = text;
            text = a.getString(R.styleable.MatrixView_laterText);
            if(text != null)
                laterText = text;

            Drawable d = a.getDrawable(R.styleable.MatrixView_earlierIcon);
            // Icons are converted to bitmaps once so onDraw can draw them directly.
            if(d != null)
                earlierIcon = drawableToBitmap(d);

            d = a.getDrawable(R.styleable.MatrixView_laterIcon);
            if(d != null)
                laterIcon = drawableToBitmap(d);

        }
        finally
        {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }

        // An animator that is never started lets computeScroll's not-running check pass, so
        // snapping works before any other animation has run.
        viewportAnimator = new ValueAnimator();
        // Interpolates all four edges linearly and returns one shared RectF, overwritten on every
        // call.
        rectEvaluator = new TypeEvaluator<RectF>()
        {
            RectF result = new RectF();

            @Override
            public RectF evaluate(float fraction, RectF start, RectF end)
            {
                float left = start.left + (end.left - start.left) * fraction;
                float top = start.top + (end.top - start.top) * fraction;
                float right = start.right + (end.right - start.right) * fraction;
                float bottom = start.bottom + (end.bottom - start.bottom) * fraction;

                result.set(left, top, right, bottom);

                return result;
            }
        };

        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Copy the edges rather than keep the evaluator's shared result, which the next
                // frame overwrites.
                RectF result = (RectF) animation.getAnimatedValue();
                viewport.top = result.top;
                viewport.left = result.left;
                viewport.right = result.right;
                viewport.bottom = result.bottom;

                ViewCompat.postInvalidateOnAnimation(MatrixView.this);
            }
        };

        initPaints();
    }

    /**
     * Builds every Paint from the current fields; the text ascents and header height it derives
     * feed layout and hit-testing, so it must have run before updateInnerRect.
     */
    public final void initPaints()
    {
        overlayPaint = new Paint();
        overlayPaint.setColor(overlayColor);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        connectionPaint = new Paint();
        connectionPaint.setColor(Color.RED);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        conSectionLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        conSectionLabelPaint.setColor(conSectionLabelColor);
        conSectionLabelPaint.setTextSize(conSectionLabelTextSize);
        conSectionLabelPaint.setShadowLayer(4, 0, 0, conSectionLabelShadowColor);
        // The (int) cast truncates the ascent to whole pixels.
        conSectionTextAscent = (int) Math.abs(conSectionLabelPaint.getFontMetrics().top);

        buttonBackgroundPaint = new Paint();
        buttonBackgroundPaint.setColor(buttonBackgroundColor);

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        buttonLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buttonLabelPaint.setColor(buttonLabelColor);
        buttonLabelPaint.setTextAlign(Paint.Align.CENTER);
        buttonLabelPaint.setTextSize(buttonLabelTextSize);
        buttonTextAscent = (int) Math.abs(buttonLabelPaint.getFontMetrics().top);

        headerColumnBackgroundPaint = new Paint();
        headerColumnBackgroundPaint.setColor(headerColumnBackgroundColor);

        otherDayHeaderBackgroundPaint = new Paint();
        otherDayHeaderBackgroundPaint.setColor(otherDayHeaderBackgroundColor);

        timeLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeLabelPaint.setColor(timeLabelColor);
        timeLabelPaint.setTextAlign(Paint.Align.CENTER);
        timeLabelPaint.setTextSize(timeLabelTextSize);
        timeTextAscent = (int) Math.abs(timeLabelPaint.getFontMetrics().top);

        headerRowBackgroundPaint = new Paint();
        headerRowBackgroundPaint.setColor(headerRowBackgroundColor);

        headerLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerLabelPaint.setColor(headerLabelColor);
        headerLabelPaint.setTextAlign(Paint.Align.CENTER);
        headerLabelPaint.setTextSize(headerLabelTextSize);
        headerTextAscent = (int) Math.abs(headerLabelPaint.getFontMetrics().top);
        // Three header lines plus two gaps, then padding above and below. Example: ascent 16,
        // spacing 4, padding 18 give a block of 56 and a header of 92.
        headerTextBlockHeight = headerTextAscent * 3 + headerRowSpacing * 2;
        headerHeight = headerTextBlockHeight + headerRowPadding * 2;

        evenColumnPaint = new Paint();
        evenColumnPaint.setColor(evenColumnBackgroundColor);

        oddColumnPaint = new Paint();
        oddColumnPaint.setColor(oddColumnBackgroundColor);

        separatorPaint = new Paint();
        // Separators and the current-time line are stroked lines.
        separatorPaint.setStyle(Paint.Style.STROKE);
        separatorPaint.setStrokeWidth(2);
        separatorPaint.setColor(separatorColor);

        currentTimeNubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentTimeNubPaint.setColor(currentTimeNubColor);

        currentTimeLinePaint = new Paint();
        currentTimeLinePaint.setStyle(Paint.Style.STROKE);
        currentTimeLinePaint.setStrokeWidth(4);
        currentTimeLinePaint.setColor(currentTimeLineColor);
    }

    /**
     * Called by the framework while drawing: advances an active fling, otherwise may start a snap
     * animation, and always posts another animation frame.
     */
    @Override
    public void computeScroll()
    {
        super.computeScroll();

        if(overScroller.computeScrollOffset())
        {
            // continue an ongoing fling
            computeScrollRange(scrollRange);

            // Scroller position mapped back to viewport units, the inverse of onFling's
            // conversion. Example: currX 600 with scrollRange.x 3000 and bounds 0..1500 gives left
            // 300.
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();

            float newLeft = xMin + (xMax - xMin) * currX / scrollRange.x;
            // Y counts down from yMax.
            scrollViewportTo(newLeft, yMax - (yMax - yMin) * currY / scrollRange.y);
        }
        else if(snapEnabled && !isScrolling)
        {
            // snap the viewport to the nearest column
            ValueAnimator animator = viewportAnimator;
            if(animator != null && !animator.isRunning())
            {
                // One column's width in viewport units. Example: viewport width 1000 on 1000 px of
                // content with 250 px columns gives 250, and left 380 snaps to 500.
                float snapWidth = viewport.width() * (columnWidth / contentRect.width());
                float snappedLeft = Math.round(viewport.left / snapWidth) * snapWidth;

                // The 0.2 unit tolerance stops new snap animations once the edge is aligned.
                if(Math.abs(viewport.left - snappedLeft) > 0.2f)
                {
                    // The clamped target is found by scrolling the live viewport, then the start
                    // rect is put back so the animation begins from it.
                    RectF start = new RectF(viewport);
                    scrollViewportTo(snappedLeft, viewport.bottom);
                    RectF end = new RectF(viewport);
                    viewport = start;

                    viewportAnimator = ValueAnimator.ofObject(rectEvaluator, start, end);
                    viewportAnimator.addUpdateListener(animatorUpdateListener);
                    viewportAnimator.setDuration(300);
                    viewportAnimator.start();
                }
            }
        }

        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Called before programmatic viewport changes and tap actions so a running animation, fling or
     * scroll cannot overwrite the new viewport.
     */
    public final void cancelAnimations()
    {
        if(viewportAnimator != null)
            viewportAnimator.cancel();

        overScroller.forceFinished(true);
        scroller.forceFinished(true);
    }

    /**
     * Shifts the viewport earlier by its own height and animates it back over 800 ms; runs at most
     * once as tracked by initialAnimShown. Example: a 480..720 view starts at 240..480.
     */
    public void playInitialAnimation()
    {
        // check if initial animation should not be played
        if(!initialAnimation)
            return;

        if(initialAnimShown)
            return;

        initialAnimShown = true;

        cancelAnimations();

        RectF end = new RectF(viewport);
        float distance = -viewport.height();
        viewport = new RectF(viewport.left, viewport.top + distance,
                viewport.right, viewport.bottom + distance);

        viewportAnimator = ValueAnimator.ofObject(rectEvaluator, viewport, end);
        viewportAnimator.addUpdateListener(animatorUpdateListener);
        viewportAnimator.setDuration(800);
        viewportAnimator.start();
    }

    // ensure viewport is within bounds
    public final void clampViewport()
    {
        // Each edge is clamped on its own, so unlike scrollViewportTo this can shrink the viewport
        // when an edge passes xMax or yMax; right/bottom stay at least one ulp past left/top, so
        // width and height never reach zero in the divisions of toScreenX and toScreenY.
        viewport.left = Math.max(xMin, viewport.left);
        viewport.top = Math.max(yMin, viewport.top);
        viewport.bottom = Math.max(Math.nextUp(viewport.top), Math.min(yMax, viewport.bottom));
        viewport.right = Math.max(Math.nextUp(viewport.left), Math.min(xMax, viewport.right));
    }

    /**
     * toScreenY maps minutes into innerRect's height, so this must be rerun whenever contentRect
     * or headerHeight changes.
     */
    public final void updateInnerRect()
    {
        innerRect.set(
                contentRect.left + headerColumnWidth,
                (int) (contentRect.top + headerHeight),
                contentRect.right,
                contentRect.bottom);
    }

    /**
     * Painted back to front: background, column stripes, time lines, entry sections, time column
     * with other-day shading and labels, current-time marker, header row, corner buttons, then the
     * overlay; later layers cover content scrolled beneath the time column and header.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // clip canvas to avoid drawing in padding area
        canvas.clipRect(contentRect);

        // draw background
        canvas.drawRect(0,0, getWidth(), getHeight(), backgroundPaint);

        // paint columns
        float x = toScreenX(0) + headerColumnWidth;
        // Column 0 starts at x, and column i at x + i * columnWidth.
        int leftIndex = getFirstVisibleColumn();
        float lastVisibleOffset = getLastVisibleColumn();
        // Extends the stripe loop past the last data column so empty space to the right is still
        // striped.
        float greyCount = Math.max(0, toScreenX(viewport.width()) / columnWidth - lastVisibleOffset);
        int rightIndex = (int) (lastVisibleOffset + greyCount);

        for(int i = leftIndex; i <= rightIndex; i++)
        {
            float left = x + i * columnWidth;
            canvas.drawRect(left,0, left + columnWidth, getHeight(),
                    isEvenColumn(i) ? evenColumnPaint : oddColumnPaint);
        }

        // calculate time interval
        int interval = getTimeInterval();

        // Lines start at an hour at or before the visible top and step by getTimeInterval past the
        // bottom; lines below the view are skipped.
        for(int i = floorToHour((int) viewport.top); i <= ceilToHour((int) viewport.bottom); i += interval)
        {
            float lineY = toScreenY(i);
            if(lineY < getHeight())
            {
                canvas.drawLine(0, lineY, getWidth(), lineY, separatorPaint);
            }
        }

        // paint connections
        x = toScreenX(0) + headerColumnWidth;
        // Sections are drawn only for data columns, from one before the first visible to one after
        // the last, clamped to the list.
        leftIndex = getFirstVisibleColumn();
        rightIndex = getLastVisibleColumn();

        for(int i = leftIndex; i <= rightIndex; i++)
        {
            ImageEntryList entries = matrixConnections.get(i);

            for(int ii = 0; ii < entries.items.size(); ii++)
            {
                ImageEntry imageEntry = entries.items.get(ii);

                // Entry id and timestamp are passed to timeToMinutes as epoch milliseconds, giving
                // start and end minutes relative to the search day.
                float time1 = timeToMinutes(imageEntry.id);
                float time2 = timeToMinutes(imageEntry.timestamp);

                float left = x + i * columnWidth;
                // Width of the colored stripe at the section's left edge: one sixteenth of a
                // column.
                float height = columnWidth / 16.0f;
                float top = toScreenY(time1);
                float bottom = toScreenY(time2);

                // enforce a minimum section height
                float conHeight = Math.max(minConSectionHeight, bottom - top);

                // Two fills: the full-width body in modeLabel's color, then a narrow stripe in
                // mode's color over its left edge.
                connectionPaint.setColor(imageEntry.modeLabel);
                canvas.drawRect(
                        left + connectionPadding,
                        top,
                        left + columnWidth - connectionPadding,
                        top + conHeight,
                        connectionPaint);

                connectionPaint.setColor(imageEntry.mode);
                canvas.drawRect(
                        left + connectionPadding,
                        top,
                        left + height + connectionPadding,
                        top + conHeight,
                        connectionPaint);

                // Title and image appear only when the section is tall enough; the text baseline
                // sits 0.4 of an ascent below the section's centre.
                if(conHeight > minConSectionHeightForText)
                    canvas.drawText(imageEntry.title,
                            left + columnWidth/2f - connectionPadding + height + 2,
                            top + conHeight/2f + conSectionTextAscent*0.4f,
                            conSectionLabelPaint);

                if(conHeight > minConSectionHeightForIcon && imageEntry.image != null)
                    canvas.drawBitmap(
                            imageEntry.image,
                            left + columnWidth/2f - imageEntry.imageWidth - connectionPadding + height - 2,
                            top + conHeight/2f - imageEntry.imageHeight/2f,
                            bitmapPaint);
            }
        }

        // draw the time header column
        float extendAtBottom = computeEdgePadding(earliestMinuteFloored, latestMinuteCeiled);

        // clear the time column
        canvas.drawRect(0, 0, headerColumnWidth, getHeight(), headerColumnBackgroundPaint);

        // highlight other days
        int startMinute = earliestMinuteFloored;
        // Minutes below 0 belong to the day before the search date and minutes above 1440 to the
        // day after. Example: 23:30 on the previous day is -30.
        int endMinute = latestMinuteCeiled;

        // highlight previous day
        if(startMinute < 0)
        {
            canvas.drawRect(0, toScreenY(startMinute-extendAtBottom),
                    headerColumnWidth, toScreenY(0), otherDayHeaderBackgroundPaint);
        }
        // highlight next day
        if(endMinute > 1440)
        {
            canvas.drawRect(0, toScreenY(1440),
                    headerColumnWidth, toScreenY(endMinute+extendAtBottom), otherDayHeaderBackgroundPaint);
        }

        interval = getTimeInterval();

        for(int i = floorToHour((int) viewport.top); i <= ceilToHour((int) viewport.bottom); i += interval)
        {
            DateTime dateTime = new DateTime(1440 + i);
            String timeString = AppUtils.formatTime(getContext(), dateTime);

            float y = toScreenY(i);
            if(y < getHeight())
            {
                // Labels are centred in the time column with the baseline 0.4 of an ascent below
                // their line.
                canvas.drawText(timeString, headerColumnWidth /2, y + timeTextAscent * 0.4f, timeLabelPaint);
            }
        }

        // draw current time line
        float y = toScreenY(currentTime);
        // A line across the columns plus a dot of radius 6 at the time column's right edge mark
        // currentTime.
        canvas.drawLine(headerColumnWidth, y, getWidth(), y, currentTimeLinePaint);
        canvas.drawCircle(headerColumnWidth - 6, y, 6, currentTimeNubPaint);

        // draw the header row
        x = toScreenX(0) + headerColumnWidth;
        // Header background, then the column stripes repeated in the header so each header cell
        // matches its column's shading.
        canvas.drawRect(0, 0,
                getWidth(), headerHeight, headerRowBackgroundPaint);

        for(int i = getFirstVisibleColumn(); i <= getColumnIndex(viewport.right) + 1; i++)
        {
            float left = x + i * columnWidth;
            canvas.drawRect(left,0, left + columnWidth, headerHeight,
                    isEvenColumn(i) ? evenColumnPaint : oddColumnPaint);
        }

        leftIndex = getFirstVisibleColumn();

        // Header texts only for data columns: subtitle, departure and note, top to bottom.
        for(int i = leftIndex; i <= getLastVisibleColumn(); i++)
        {
            ImageEntryList entries = matrixConnections.get(i);
            headerTexts[0] = entries.subtitle;
            headerTexts[1] = entries.departure;
            headerTexts[2] = entries.note;

            // First baseline: two thirds of an ascent plus half the free space around the text
            // block; each further line sits an ascent plus headerRowSpacing lower.
            y = headerTextAscent / 1.5f + (headerHeight - headerTextBlockHeight) / 2.0f;
            float baseX = x + i * columnWidth + columnWidth/2f;

            for(String s : headerTexts)
            {
                canvas.drawText(s, baseX, y, headerLabelPaint);
                y += headerTextAscent + headerRowSpacing;
            }
        }

        // The earlier button covers the top-left corner where the time column meets the header
        // row.
        if(earlierVisible)
        {
            float left = contentRect.left;
            float top = contentRect.top;

            canvas.drawRect(left, top, left + headerColumnWidth,
                    top + headerHeight, buttonBackgroundPaint);

            canvas.drawText(earlierText, left + headerColumnWidth/2f,
                    top + headerHeight - buttonTextAscent/2f, buttonLabelPaint);

            if(earlierIcon != null)
                canvas.drawBitmap(earlierIcon,
                        left + headerColumnWidth/2f - earlierIcon.getWidth()/2f, top, iconPaint);
        }

        // The later button fills the bottom headerHeight band of the time column, label near its
        // top and icon at its bottom.
        if(laterVisible)
        {
            float left = contentRect.left;
            float top = contentRect.top + contentRect.height() - headerHeight;

            canvas.drawRect(left, top, left + headerColumnWidth,
                    top + headerHeight, buttonBackgroundPaint);

            canvas.drawText(laterText, left + headerColumnWidth/2f,
                    top + buttonTextAscent, buttonLabelPaint);

            if(laterIcon != null)
                canvas.drawBitmap(laterIcon,
                        left + headerColumnWidth/2f - laterIcon.getWidth()/2f,
                        top + headerHeight - laterIcon.getHeight(), iconPaint);
        }

        if(isLoading || errorShown)
        {
            // The ViewGroup draws children after onDraw, so the spinner and error text stay above
            // this overlay.
            canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        }

        super.onDraw(canvas);
    }

    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        // BitmapDrawables hand back their own bitmap; other drawables are rendered at their
        // intrinsic size into a new ARGB_8888 bitmap.
        if(drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();

        Bitmap bmp = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bmp;
    }

    public final int getFirstVisibleColumn()
    {
        // One extra column on each side so partly visible columns are drawn. With an empty list
        // getLastVisibleColumn returns -1, so loops from here to there run zero times.
        return Math.max(0, getColumnIndex(viewport.left) - 1);
    }

    public final int getLastVisibleColumn()
    {
        return Math.min(getColumnIndex(viewport.right) + 1, matrixConnections.size() - 1);
    }

    public final int ceilToHour(int time)
    {
        // Division truncates toward zero, hence separate cases for negatives. Examples: 125 gives
        // 180, an exact 120 also moves up to 180, and -30 gives 0.
        int hundredHours = time < 0 ? time / 60 : (time + 60) / 60;
        return hundredHours * 60;
    }

    public final int floorToHour(int time)
    {
        // Examples: 125 gives 120, -30 gives -60, and an exact -60 moves down to -120.
        int hundredHours = time < 0 ? (time - 60) / 60 : time / 60;
        return hundredHours * 60;
    }

    public final boolean isEvenColumn(int i)
    {
        // XOR with switchEven inverts parity. Example: column 3 counts as even while switchEven is
        // set.
        return (i % 2 == 0) ^ switchEven;
    }

    public final int getTimeInterval()
    {
        // Step for time lines and labels: a tenth of the visible minutes, rounded up to 1, 5, 10,
        // 30 or 60. Example: a 240 minute view gives 24, so 30 minute steps; 600 minutes gives
        // hourly steps.
        int interval = (int) (viewport.height() * 0.1);

        if(interval <= 1)
            return 1;
        else if(interval <= 5)
            return 5;
        else if(interval <= 10)
            return 10;
        else if(interval <= 30)
            return 30;

        return 60;
    }

    public void setErrorVisible(boolean visible)
    {
        // Showing an error also marks the intro animation as shown, so it will not play
        // afterwards.
        this.errorShown = visible;

        if(visible)
        {
            initialAnimShown = true;
            errorView.setVisibility(VISIBLE);
        }
        else
            errorView.setVisibility(GONE);
    }

    public void setLoading(boolean loading)
    {
        // isLoading also blocks touch input in onTouchEvent and adds the overlay in onDraw.
        isLoading = loading;

        if(loading)
            loadingIndicator.setVisibility(VISIBLE);
        else
            loadingIndicator.setVisibility(GONE);
    }

    public void setErrorText(CharSequence error)
    {
        errorView.setText(error);
    }

    public void setOnEarlierTapListener(OnEarlierTapListener listener)
    {
        earlierTapListener = listener;
    }

    public void setOnLaterTapListener(OnLaterTapListener listener)
    {
        laterTapListener = listener;
    }

    public void setOnColumnTapListener(OnColumnTapListener listener)
    {
        // The tap handler casts this listener to MatrixHolderAdapter.
        columnTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // While loading, every touch is consumed and ignored.
        if(isLoading)
            return true;

        // Any touch stops a running viewport animation, so user input wins over snap or zoom
        // animations.
        if(viewportAnimator != null)
            viewportAnimator.cancel();

        if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP)
        {
            // End of a drag: clearing isScrolling lets computeScroll snap again.
            isScrolling = false;
        }

        // both detectors have to receive every event
        boolean scaleDetected = scaleDetector.onTouchEvent(event);
        boolean gestureDetected = gestureDetector.onTouchEvent(event);

        boolean retVal = scaleDetected || gestureDetected;

        return retVal || super.onTouchEvent(event);
    }

    public void setCurrentTime(Calendar time)
    {
        // Converted relative to the searchDate in place now; setSearchDate does not recompute it,
        // so set the search date first.
        currentTime = calendarToMinutes(time);

        invalidate();
    }

    /**
     * Replaces the columns while keeping the current zoom; with scroll set, the viewport moves
     * right by one column per added column, or left when columns were removed.
     */
    public void setMatrixConnections(ArrayList<ImageEntryList> connections, boolean scroll)
    {
        // The old list may be null; the new one must not be, since its size is read.
        int countBefore = matrixConnections != null ?matrixConnections.size() : 0;
        int countAfter = connections.size();

        // set new connections
        matrixConnections = connections;

        cancelAnimations();

        // Order matters: time range first for yMin/yMax, then xMax from the new count, then
        // innerRect and clamping into those bounds.
        computeTimeRange();
        updateXMax();
        updateInnerRect();
        clampViewport();

        // scroll by the number of added columns
        if(scroll)
        {
            // keep the column shading stable when an odd number of columns was added
            if((countAfter - countBefore) % 2 != 0)
                switchEven = !switchEven;

            // Holds the column count difference. Example: 3 columns added flips switchEven, so the
            // old column 0, now at index 3, keeps its even shading.
            int minutesInput = countAfter - countBefore;

            // One column in viewport units. Example: viewport width 1000 on 1000 px of content
            // with 250 px columns and two new columns moves left by 500.
            float viewportDiff = viewport.width() * (columnWidth / contentRect.width());
            float centerX = viewport.left + viewportDiff * minutesInput;
            float heightY = viewport.bottom;

            scrollViewportTo(centerX, heightY);

            ViewCompat.postInvalidateOnAnimation(MatrixView.this);
        }

        clampViewport();
    }

    public void zoomToColumn(int column, int duration)
    {
        // Indices outside the column list are ignored.
        if(column >= 0 && column < matrixConnections.size())
        {
            cancelAnimations();

            RectF start = new RectF(viewport);

            // fit the time range of the column into the viewport
            ImageEntryList entries = matrixConnections.get(column);
            // The span runs from the first item's id to the last item's timestamp, so the column
            // needs at least one item.
            int firstMinute = timeToMinutes(entries.items.get(0).id);
            int lastMinute = timeToMinutes(entries.items.get(entries.items.size() - 1).timestamp);
            // Example: a 480..720 span gets padding 240 / 500 * 10 = 4.8, targeting 475.2..724.8.
            float padding = computeEdgePadding(firstMinute, lastMinute);
            viewport.top = firstMinute - padding;
            viewport.bottom = lastMinute + padding;
            clampViewport();

            // Left edge set to the column's offset in viewport units, so the column lands just
            // right of the time column.
            scrollViewportTo(viewport.width() * (columnWidth / contentRect.width()) * column, viewport.bottom);
            clampViewport();

            // Capture the target, then put the starting rect back so the animator moves from the
            // old view to the new one.
            RectF end = new RectF(viewport);
            viewport = start;

            viewportAnimator = ValueAnimator.ofObject(rectEvaluator, start, end);
            viewportAnimator.addUpdateListener(animatorUpdateListener);
            viewportAnimator.setDuration(duration);
            viewportAnimator.start();

            // xMax depends on the viewport width, so it is recomputed with the starting viewport
            // in place.
            updateXMax();
            clampViewport();
        }
    }

    public final void computeTimeRange()
    {
        // With no entries these sentinels are not replaced.
        earliestMinute = Integer.MAX_VALUE;
        latestMinute = Integer.MIN_VALUE;

        for(ImageEntryList entries : matrixConnections)
        {
            for(ImageEntry imageEntry : entries.items)
            {
                int time1 = timeToMinutes(imageEntry.id);
                int time2 = timeToMinutes(imageEntry.timestamp);

                if(time1 < earliestMinute)
                    earliestMinute = time1;

                if(time2 > latestMinute)
                    latestMinute = time2;
            }
        }

        earliestMinuteFloored = floorToHour(earliestMinute);
        latestMinuteCeiled = ceilToHour(latestMinute);

        // Padding grows by 10 minutes per 500 minutes of span. Example: entries from 360 to 1360
        // give padding 20, so yMin 340 and yMax 1380.
        float padding = computeEdgePadding(earliestMinute, latestMinute);
        yMin = earliestMinute - padding;
        yMax = latestMinute + padding;
        clampViewport();
    }

    public final float computeEdgePadding(int start, int end)
    {
        return ((end - start)/500f)*10f;
    }

    public void setMatrixConnections(ArrayList<ImageEntryList> connections)
    {
        // Full reset: bounds and viewport are first set to the content size in pixels, making one
        // horizontal unit one pixel, then replaced by the data's time range and column extent.
        matrixConnections = connections;
        cancelAnimations();

        xMin = 0;
        xMax = contentRect.width();
        yMin = 0;
        yMax = contentRect.height();

        // set viewport to content rect
        viewport = new RectF(0, 0, contentRect.width(), contentRect.height());

        clampViewport();
        // computeTimeRange clamps again into the new time bounds. Example: content height 1200 and
        // bounds 340..1380 turn a 0..1200 viewport into 340..1200.
        computeTimeRange();
        updateXMax();
        updateInnerRect();
        clampViewport();
    }

    public void setSearchDate(Calendar calendar)
    {
        // Affects only conversions made afterwards; currentTime and the stored time range keep
        // their old values.
        searchDate = calendar;
        invalidate();
    }

    public void setVisibilityEarlier(boolean visible)
    {
        // Hides the button in onDraw and disables its tap area; no redraw is requested here, and
        // setVisibilityLater does the same for the later button.
        earlierVisible = visible;
    }

    public void setVisibilityLater(boolean visible)
    {
        laterVisible = visible;
    }

    public final void updateXMax()
    {
        // Right scroll bound: all columns plus the time column, converted from pixels to viewport
        // units and floored. Example: 10 columns of 250 px, a 70 px time column and viewport width
        // equal to content width give 2570.
        float newXMax = (float) Math.floor(
                matrixConnections.size() * (viewport.width() * columnWidth / contentRect.width()) +
                viewport.width() * headerColumnWidth / contentRect.width());

        xMax = newXMax;
    }

    public final void computeScrollRange(Point size)
    {
        // Scrollable size in pixels at the current zoom: bounds times pixels per viewport unit.
        // Example: 1000 px of content height, a 240 minute viewport and bounds 340..1380 give
        // yRange 4333.
        int xRange = (int) (contentRect.width() * (xMax - xMin) / viewport.width());
        int yRange = (int) (contentRect.height() * (yMax - yMin) / viewport.height());

        size.set(xRange, yRange);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Wraps the superclass state with data, geometry, bounds and time values;
        // onRestoreInstanceState reads them back under the same keys.
        Bundle bundle = new Bundle();

        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putParcelableArrayList("matrixConnections", matrixConnections);
        bundle.putParcelable("viewport", viewport);
        bundle.putParcelable("contentRect", contentRect);
        bundle.putParcelable("innerRect", innerRect);
        bundle.putFloat("X_MIN", xMin);
        bundle.putFloat("X_MAX", xMax);
        bundle.putFloat("Y_MIN", yMin);
        bundle.putFloat("Y_MAX", yMax);
        bundle.putLong("searchDate", searchDate.getTimeInMillis());
        bundle.putInt("currentTime", currentTime);
        bundle.putInt("earliestMinute", earliestMinute);
        bundle.putInt("latestMinute", latestMinute);
        bundle.putInt("earliestMinuteFloored", earliestMinuteFloored);
        bundle.putInt("latestMinuteCeiled", latestMinuteCeiled);
        // Restore shows the view when it was visible and leaves its visibility unchanged
        // otherwise.
        bundle.putBoolean("isVisible", getVisibility() == VISIBLE);
        bundle.putBoolean("switchEven", switchEven);
        bundle.putBoolean("initialAnimShown", initialAnimShown);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // State that is not a Bundle goes straight to the superclass.
        if(state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;

            matrixConnections = bundle.getParcelableArrayList("matrixConnections");
            viewport = bundle.getParcelable("viewport");
            contentRect = bundle.getParcelable("contentRect");
            innerRect = bundle.getParcelable("innerRect");
            xMin = bundle.getFloat("X_MIN");
            xMax = bundle.getFloat("X_MAX");
            yMin = bundle.getFloat("Y_MIN");
            yMax = bundle.getFloat("Y_MAX");
            // A new Calendar in the default time zone, set to the saved instant.
            searchDate = Calendar.getInstance();
            searchDate.setTimeInMillis(bundle.getLong("searchDate"));
            currentTime = bundle.getInt("currentTime");
            earliestMinute = bundle.getInt("earliestMinute");
            latestMinute = bundle.getInt("latestMinute");
            earliestMinuteFloored = bundle.getInt("earliestMinuteFloored");
            latestMinuteCeiled = bundle.getInt("latestMinuteCeiled");

            if(bundle.getBoolean("isVisible"))
                setVisibility(VISIBLE);

            switchEven = bundle.getBoolean("switchEven");
            initialAnimShown = bundle.getBoolean("initialAnimShown");

            // The superclass gets back the nested state it produced.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Every other layout rectangle derives from contentRect, the view minus its padding.
        contentRect.set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        updateInnerRect();

        // adjust the column width to fill out space
        int totalWidth = innerRect.width();
        // Fit as many columns of at least minColumnWidth as possible, then widen them to fill
        // innerRect. Example: 700 px and a minimum of 130 give 5 columns of 140 px; narrower space
        // still gets one column of minColumnWidth.
        int columnCount = Math.max(1, totalWidth / minColumnWidth);

        columnWidth = Math.max(minColumnWidth, (int) Math.round(totalWidth * 1.0 / columnCount));

        // xMax depends on columnWidth and contentRect, so it is recomputed here.
        updateXMax();
    }

    public final void scrollViewportTo(float newLeft, float newBottom)
    {
        // keep the viewport inside the scrollable area
        float width = viewport.width();
        float height = viewport.height();

        // Moves without resizing; left is clamped to [xMin, xMax - width]. Example: xMax 2570,
        // width 1000 and a requested left of 1800 give 1570; a viewport wider than the range ends
        // at xMin.
        newLeft = Math.max(xMin, Math.min(newLeft, xMax - width));
        // When the viewport is taller than the range, yMin + height wins and the view runs past
        // yMax.
        newBottom = Math.max(yMin + height, Math.min(newBottom, yMax));

        viewport.set(newLeft, newBottom - height, newLeft + width, newBottom);
        ViewCompat.postInvalidateOnAnimation(MatrixView.this);
    }

    public static float screenToViewportX(MatrixView view, float screenX)
    {
        // Inverse of toScreenX. Example: viewport 0..1000 on 1000 px of content starting at pixel
        // 0 maps x 320 to 320.
        float left = view.viewport.left + view.viewport.width() *
                (screenX - view.contentRect.left) / view.contentRect.width();

        return left;
    }

    public static boolean screenToViewport(MatrixView view, float screenX, float screenY, PointF out)
    {
        // Points outside contentRect return false and leave out untouched.
        if(!view.contentRect.contains((int) screenX, (int) screenY))
        {
            return false;
        }

        float left = view.viewport.left + view.viewport.width() *
                (screenX - view.contentRect.left) / view.contentRect.width();

        // the distance from the bottom of the content rect is mapped
        // onto the viewport starting at its top
        float top = view.viewport.top + view.viewport.height() *
                (screenY - view.contentRect.bottom) / -view.contentRect.height();

        out.set(left, top);

        return true;
    }

    public final int calendarToMinutes(Calendar cal)
    {
        // Minutes from midnight of searchDate's day: clock minutes plus 1440 per day of
        // difference. Example: 00:30 on the day after the search date gives 1470.
        int minutes = cal.get(Calendar.HOUR_OF_DAY) * 60
                + cal.get(Calendar.MINUTE);

        // truncate both calendars to the start of their day
        startCalendar.setTimeInMillis(cal.getTimeInMillis());
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        searchDayCalendar.setTimeInMillis(searchDate.getTimeInMillis());
        searchDayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        searchDayCalendar.set(Calendar.MINUTE, 0);
        searchDayCalendar.set(Calendar.SECOND, 0);
        searchDayCalendar.set(Calendar.MILLISECOND, 0);

        // get number of days that have passed between search date and given calendar
        long day1 = searchDayCalendar.getTimeInMillis() / (1000 * 60 * 60 * 24);
        long day2 = startCalendar.getTimeInMillis() / (1000 * 60 * 60 * 24);
        long days = day2 - day1;

        minutes += ((int) days * 1440);

        return minutes;
    }

    public final int timeToMinutes(long millis)
    {
        // Routes epoch milliseconds through the shared scratch calendar into calendarToMinutes.
        scratchCalendar.setTimeInMillis(millis);
        return calendarToMinutes(scratchCalendar);
    }

    public final float toScreenX(float matrixX)
    {
        // Viewport x to pixels across contentRect; callers add headerColumnWidth themselves.
        // Example: left 500, width 1000 on content 0..1000 px maps 750 to 250.
        return contentRect.left +
                contentRect.width() * (matrixX - viewport.left) / viewport.width();
    }

    public final float toScreenY(float matrixY)
    {
        // Minutes to pixels inside innerRect, so viewport.top lands just under the header row.
        // Example: innerRect top 92, height 908 and viewport 480..720 map minute 600 to 546.
        return innerRect.top +
                innerRect.height() * (matrixY - viewport.top) / viewport.height();
    }

    public final int getColumnIndex(float matrixX)
    {
        if(matrixX < 0)
            return -1;

        // Removes the time column width, then divides by a column's width, both scaled into
        // viewport units; the result is not clamped to the list. Example: equal viewport and
        // content width, a 70 px time column and 250 px columns map x 400 to 1, and x below 70
        // truncates to 0.
        float columnWidthLocal = columnWidth / contentRect.width() * viewport.width();
        float screenX = matrixX - ((float) headerColumnWidth / contentRect.width())*viewport.width();

        return (int) (screenX / columnWidthLocal);
    }

    /**
     * The three interfaces declare no methods; MatrixView casts registered instances to concrete
     * holder types instead of calling through them.
     */
    public interface OnLaterTapListener
    {
    }

    public interface OnEarlierTapListener
    {
    }

    public interface OnColumnTapListener
    {
    }
}
