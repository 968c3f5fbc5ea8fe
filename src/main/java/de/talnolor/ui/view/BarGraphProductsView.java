/*
 * A custom Android view that draws one connection as a horizontal row of sections, one per
 * displayed part, whose pixel widths are derived from each part's travel and wait durations.
 * readAttributes fixes the style flags, colours and dimensions once at construction. reload then
 * builds a Sections list from the view's connection, and each Section loads its icon, shape, label
 * and colours from its part. Sections.layout feeds that list to a RouteDiagram, which turns
 * durations and content sizes into widths, and then writes each section's width and start
 * position. onMeasure takes the row height from the first section, and onDraw lets each section
 * (bullet or bar style) paint itself with the shared paint.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.ConnectionPart;
import app.data.Journey;
import app.data.LineKey;
import app.data.ShapeType;
import app.shape.ProductSignet;
import app.util.ConnectionUtils;
import app.util2.AppUtils;
import app.util2.DrawableUtils;
import app.util2.ConnectionComparator;
import app.util2.ProductBarComparator;
import app.util2.ProductRowComparator;
import app.util2.ProductStyle;
import app.util2.RouteDiagram;
import app.util2.RouteDiagramSettings;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.TalnolorDataTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.PriorityQueue;
import java.util.Vector;

/***
 * An implementation of {@link ProductsView} that displays the products in a bar graph using
 * the RouteDiagram scheme.
 */
public class BarGraphProductsView extends ProductsView {

    /* multi-purpose flag for bar style mode which uses extra-height and fill
       color scheme.*/
    public boolean barStyle;

    /* same for signet mode. */
    public boolean withSignets;

    /**
     * When true, signet text uses the transparent-signet text colour and the signet background is
     * hidden through hideSignet.
     */
    public boolean transparentSignets;

    /**
     * One Paint shared by every section for lines, dots and bars; each draw path sets its colour
     * before use, so no section relies on the colour left by another.
     */
    public Paint paint = new Paint();

    /**
     * Created only in bar style and null otherwise; only BarSection uses it, to measure and draw
     * labels.
     */
    public Paint textPaint = null;

    /**
     * In bullet style this is the line stroke set on paint; in bar style it is the height of the
     * solid strip on top of each bar.
     */
    public float strokeWidth = 0.0F;

    /**
     * Label sizes come from attributes with dimension fallbacks; the bar size and colour go into
     * textPaint, the bullet size into each signet.
     */
    public float barLabelTextSize;
    public int barLabelTextColor;
    public float bulletLabelTextSize;

    /**
     * SINGLECOLOR paints every section in the default perl colour; MULTICOLOR uses each section's
     * own line colour.
     */
    public MainConfig.PerlMode perlColorMode;

    /** Radius of a dot for dotted lines */
    public int dotRadius;

    /** Distance between dots for dotted lines */
    public int dotDistance;

    /** dot size + dotDistance */
    public int dotStep;

    /** Minimum width of a section */
    public int sectionMinWidth;

    /** Minimum size for a dotted line */
    public int dottedMinSize;

    /**
     * Starts at the minimum icon dimension and is raised in Section.load to the tallest icon
     * loaded, so every section's height and vertical centre depend on all icons of the connection.
     */
    public int minIconHeight = 0;

    /**
     * Non-zero only in bar style, where it adds height to the bar.
     */
    public int extraHeight = 0;
    /**
     * Signet sizes are read only in bullet style with signets enabled and stay 0 otherwise,
     * including signetPaddingHorizontal, which BarSection also adds into its content width.
     */
    public int signetMinWidth;
    public int signetMinHeight;
    public int signetMargin;
    public int signetPaddingHorizontal;
    public int signetPaddingVertical;

    /** separated sections that make up this connection */
    public Sections sections;

    /** Height of the product icons */
    public int iconHeight;

    /**
     * When true, a section's position is its right edge and sections are laid out and drawn
     * leftward.
     */
    public boolean rightToLeft;

    /**
     * With null attributes only the fallback dimensions and colours in readAttributes apply.
     */
    public BarGraphProductsView(Context context) {
        super(context);
        readAttributes(null);
    }

    public BarGraphProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public BarGraphProductsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }


    /**
     * Runs from every constructor, so barStyle and the dimensions are set before reload builds
     * sections, which picks the section type from barStyle.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.BarGraphProductsView, 0, 0);
        try {
            iconHeight = a.getDimensionPixelSize(
                    R.styleable.BarGraphProductsView_iconHeight,
                    getResources().getDimensionPixelSize(R.dimen.haf_product_icon_maxheight)
            );
            bulletLabelTextSize = a.getDimensionPixelSize(
                    R.styleable.BarGraphProductsView_bulletStyleLabelTextSize,
                    getContext().getResources().getDimensionPixelSize(R.dimen.haf_t7)
            );
            barLabelTextSize = a.getDimensionPixelSize(
                    R.styleable.BarGraphProductsView_barStyleLabelTextSize,
                    getContext().getResources().getDimensionPixelSize(R.dimen.haf_t6)
            );
            barLabelTextColor = a.getColor(
                    R.styleable.BarGraphProductsView_barStyleLabelTextColor,
                    ContextCompat.getColor(getContext(), R.color.haf_text_normal)
            );
        } finally {
            // Recycling in finally releases the TypedArray even if reading a value throws.
            a.recycle();
        }

        barStyle = AppConfig.instance.settings
                .getBoolean("ROUTE_DIAGRAM_BAR_STYLE", false);

        withSignets = AppConfig.instance.settings
                .getBoolean("OVERVIEW_BULLET_STYLE_WITH_SIGNETS", false);

        transparentSignets = AppConfig.instance.settings
                .getBoolean("OVERVIEW_BULLET_STYLE_SIGNETS_TRANSPARENT", false);

        // Resets the shared minimum height; Section.load can only increase it from here.
        minIconHeight = getResources().getDimensionPixelSize(R.dimen.haf_prodicon_minheight);

        sectionMinWidth = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_section_min_width);

        ConfigStore mc = MainConfig.config;
        // SINGLECOLOR is the default, so a missing or unknown PERL_MODE_HORIZONTAL value keeps
        // single-colour drawing.
        perlColorMode = MainConfig.PerlMode.SINGLECOLOR;
        if ("SINGLECOLOR".equals(mc.getValue("PERL_MODE_HORIZONTAL"))) {
            perlColorMode = MainConfig.PerlMode.SINGLECOLOR;
        } else if ("MULTICOLOR".equals(mc.getValue("PERL_MODE_HORIZONTAL"))) {
            perlColorMode = MainConfig.PerlMode.MULTICOLOR;
        }

        // Example: a 6 px dot and 4 px distance give radius 3 and step 10; an odd 5 px dot
        // truncates to radius 2.
        int dotSize = getResources().getDimensionPixelSize(R.dimen.haf_perl_walk_dot_size);
        dotRadius = dotSize / 2;
        dotDistance = getResources().getDimensionPixelSize(R.dimen.haf_perl_walk_dot_distance);
        dotStep = dotDistance + dotSize;
        dottedMinSize = getResources().getDimensionPixelSize(R.dimen.haf_hperl_walk_dotted_min_size);

        rightToLeft = AppUtils.isRtl(getContext());


        // Bar style gets extra height, a top-strip height and a text paint; the other branch
        // configures bullet lines and, optionally, signet sizes.
        if (barStyle) {
            extraHeight = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_bar_style_view_add_height);
            strokeWidth = getResources().getDimension(R.dimen.haf_route_diagram_bar_style_stroke_width);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(barLabelTextSize);
            textPaint.setColor(barLabelTextColor);
        } else {
            // Basic bullet-style
            strokeWidth = getResources().getDimension(R.dimen.haf_route_diagram_bullet_style_stroke_width);
            // Only bullet style sets the stroke on paint, since it draws lines; bar style draws
            // filled rectangles.
            paint.setStrokeWidth(strokeWidth);

            if (withSignets) {
                signetMinWidth = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_bullet_style_signet_minwidth);
                signetMinHeight = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_bullet_style_signet_minheight);
                signetMargin = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_bullet_style_signet_margin);
                signetPaddingHorizontal = getResources()
                        .getDimensionPixelSize(R.dimen.haf_route_diagram_bullet_style_signet_padding_horizontal);
                signetPaddingVertical = getResources()
                        .getDimensionPixelSize(R.dimen.haf_route_diagram_bullet_style_signet_padding_vertical);
            }
        }
    }

    @Override
    public void reload() {
        // Sections must be rebuilt before any draw or measure, since onDraw reads sections without
        // a null check; layout does nothing while the view has no width and is repeated by
        // onLayout.
        sections = new Sections();
        Sections.layout(sections);
    }

    @Override
    public int getProductRowHeight() {
        // Reflects the tallest icon loaded by the latest reload, not only the minimum dimension.
        return minIconHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layout editor gets only the base drawing, without sections.
        if (isInEditMode()) {
            return;
        }

        for (int i = 0; i < sections.getSectionCount(); i++) {
            Section section = sections.sections.get(i);
            section.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Widths and positions depend on getWidth and padding, so they are recomputed only when
        // the bounds changed.
        if (changed) {
            Sections.layout(sections);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is kept from super; height is padding plus the first section's height, or padding
        // alone when there are no sections.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = 0;
        if (sections != null && sections.getSectionCount() != 0) {
            h = sections.sections.get(0).getHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), getPaddingTop() + h + getPaddingBottom());
    }

    /**
     * A simple section of a connection where a product is used. Each section is drawn as
     *
     *      <pre>&lt;icon&gt; [ travel-time ] [ wait time ]</pre>
     *
     * where each part according to its duration influences the width of each part.
     */
    public abstract class Section {
        /**
         * Short line name used as signet or bar text; set only when the part has a line key and is
         * a Journey or OVERVIEW_BULLET_STYLE_SIGNETS_FOR_IV is on, otherwise null.
         */
        public String label;
        public String lineName;
        public boolean dotted;
        public Bitmap icon;
        public Drawable shape;
        /**
         * Durations clamped to at least 0; they act as layout weights, and waitTime may also
         * absorb hidden parts or be folded into travelTime by Sections.
         */
        public int travelTime;
        public int waitTime;
        public int iconWidth;
        public int shapeWidth;
        public int shapeHeight;

        /**
         * color is the line colour; weight holds the icon style's colour value and is passed as
         * the first colour to the signet style.
         */
        public int color;
        public int labelColor;
        public int weight;
        public int signetWidth;

        /** Start x coordinate of the section (right edge in right-to-left layouts). */
        public int position;

        /** Width of the section in px. */
        public int width;

        /**
         * Sections calls load(Section) on the last added section with the newly added one, so this
         * field holds the section that follows; it stays null for the final section.
         */
        public Section previous;

        /**
         * When the line style info is supported, both icon and shape come from productInfo;
         * otherwise the icon comes from the start icon and the shape from the end icon.
         */
        public void load(ConnectionPart part) {
            Context context = getContext();

            WalkProductInfo productInfo = new WalkProductInfo(context, part, part.getProduct());

            ProductStyle iconStyle = WalkProductInfo.isSupported(productInfo.lineStyleInfo)
                    ? productInfo
                    : new ProductStyle(
                        productInfo.context,
                        productInfo.lineStyleInfo.getStartIcon()
                    );
            ProductStyle shapeStyle = WalkProductInfo.isSupported(productInfo.lineStyleInfo)
                    ? productInfo
                    : new ProductStyle(
                        productInfo.context,
                        productInfo.lineStyleInfo.getEndIcon()
                    );
            icon = iconStyle.getScaledBitmap(iconHeight);

            ShapeType shapeType = shapeStyle.source.getShapeType();
            if (shapeType != null) {
                // Locale.ROOT keeps the resource name independent of the device locale;
                // getIdentifier returns 0 when no such drawable exists, which leaves shape null.
                String shapeRes = "haf_icon_shape_" + shapeType.name().toLowerCase(java.util.Locale.ROOT);
                int shape = shapeStyle.context.getResources().getIdentifier(shapeRes, "drawable",
                        shapeStyle.context.getPackageName());
                if (shape > 0) {
                    this.shape = ContextCompat.getDrawable(shapeStyle.context, shape);
                    if (this.shape != null) {
                        // SRC_ATOP tints the drawable with the shape style colour while keeping
                        // its own alpha.
                        this.shape.setColorFilter(shapeStyle.getColor(), PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    this.shape = null;
                }
            } else {
                this.shape = null;
            }

            if (icon != null) {
                this.iconWidth = icon.getWidth();
                // Side effect on the outer view: the tallest icon raises minIconHeight for every
                // section.
                minIconHeight = Math.max(icon.getHeight(), minIconHeight);
            }
            if (this.shape != null) {
                // The minimum drawable size is used as the drawn size of the shape and as part of
                // the required width.
                this.shapeWidth = this.shape.getMinimumWidth();
                this.shapeHeight = this.shape.getMinimumHeight();
            }

            LineKey line = part.getLineKey();
            // A null line key leaves label null, which hides signets and bar labels for this
            // section.
            if (line != null && ((part instanceof Journey)
                    || AppConfig.instance.settings.getBoolean(
                            "OVERVIEW_BULLET_STYLE_SIGNETS_FOR_IV", false))) {
                label = line.getShortName();
            }
            this.dotted = productInfo.lineStyleInfo.getLineStyle() == TalnolorDataTypes.LineStyle.DOTTED;
            this.color = productInfo.getLineColor();

            // Precedence: transparent-signet colour, then the source's text colour if non-zero,
            // then the default signet text colour; a text colour of 0 counts as unset.
            if (transparentSignets) {
                this.labelColor = ContextCompat.getColor(getContext(), R.color.haf_transparent_product_signet_text);
            } else if (iconStyle.source.getTextColor() != 0) {
                this.labelColor = iconStyle.source.getTextColor();
            } else {
                this.labelColor = ContextCompat.getColor(getContext(), R.color.haf_product_signet_text);
            }
            this.signetWidth = iconStyle.source.getWidth();
            this.weight = iconStyle.getColor();
            if (line != null) {
                this.lineName = line.getName();
            }
        }

        public void load(Section previous) {
            // Only records the link; BulletSection overrides this to adjust signet padding.
            this.previous = previous;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Pixel width the section's label content needs; Sections reports it as the section extent
         * to the layout.
         */
        public abstract int getContentWidth();

        public abstract int getHeight();

        @Override
        public String toString() {
            return label + ", dur. " + travelTime + "/" + waitTime + ", width " + width;
        }
    }

    /**
     * Adapts the section list to RouteDiagram.SectionData: section width means duration, extent
     * means content width, and required width means icon plus shape.
     */
    public class Sections implements RouteDiagram.SectionData {
        /**
         * Minimum width for different sections enforced by a theme.
         */
        public final int minSectionWidth;
        public Vector<Section> sections = new Vector<>();
        /**
         * Sum of travel and wait durations of displayed sections, in duration units rather than
         * pixels.
         */
        public int totalWidth = 0;

        public Sections() {
            minSectionWidth = getContext().getResources().getDimensionPixelSize(R.dimen.haf_hperl_min_width);

            int waitPercentToShow =
                    AppConfig.getInstance().getInt("OVERVIEW_WAIT_PERCENT_TO_SHOW", 0);
            for (int i = 0; i < connection.getSectionCount(); i++) {
                ConnectionPart part = connection.getPart(i);
                Section section;
                // The style is fixed per view, so all sections in one list share a type.
                if (isBarStyle(BarGraphProductsView.this)) {
                    section = new BarSection();
                } else {
                    section = new BulletSection();
                }
                // Negative durations are clamped so they can't shrink a section or the total.
                section.travelTime = Math.max(ConnectionUtils.getTravelTimeAt(connection, i), 0);
                section.waitTime = Math.max(ConnectionUtils.getWaitTimeAt(connection, i), 0);

                // A hidden part's travel and wait are added to the last displayed section's wait,
                // except when nothing is displayed yet or it is the connection's last part, where
                // they are dropped. Example: displayed wait 2 plus hidden travel 5 and wait 1
                // gives wait 8.
                if (!ConnectionUtils.isDisplayedSection(connection, i)) {
                    if (sections.size() > 0
                            && i < connection.getSectionCount() - 1) {
                        sections.lastElement().waitTime += section.travelTime + section.waitTime;
                    }
                } else {
                    // Each new section is loaded before being linked, and linking calls
                    // load(Section) on the preceding displayed section with this one.
                    section.load(part);
                    if (sections.size() > 0) {
                        sections.lastElement().load(section);
                    }
                    sections.addElement(section);
                }
            }
            for (Section section : sections) {
                totalWidth += section.travelTime + section.waitTime;
            }
            // hide waiting sections below OVERVIEW_WAIT_PERCENT_TO_SHOW
            if (totalWidth > 0) {
                for (Section section : sections) {
                    // Integer percentage of the total; example: total 100, wait 4, threshold 5
                    // gives 4 < 5, so the wait is merged into travel. With the default threshold 0
                    // nothing is merged.
                    if (getTotalWidth() > 0
                            && ((section.waitTime * 100) / getTotalWidth()) < waitPercentToShow) {
                        section.travelTime += section.waitTime;
                        section.waitTime = 0;
                    }
                }
            }
        }

        /**
         * Does nothing while the available width is 0 or less. Otherwise it builds candidate width
         * entries, sorts them, links sections by bar order, computes widths by equal split or
         * best-first search, and writes width and position to every section.
         */
        public static void layout(Sections data) {
            if (data.getAvailableWidth() > 0) {
                RouteDiagram dia = new RouteDiagram(data.outerView().sections, RouteDiagramSettings.getInstance());
                int i;
                int[] widths = null;

                i = dia.data.getSectionCount() - 1;
                // When minimum widths for all sections overflow the space, the minimum is shrunk
                // so the last section keeps its diagram width and the others share the rest.
                // Example: minimum 40, 5 sections, 150 px available, last section 50 gives (150 -
                // 50) / 4 = 25.
                dia.minSectionWidth = ((Sections) dia.data).outerView().sectionMinWidth;

                // reduce minimum section width if too many sections for available space
                if (dia.minSectionWidth * dia.data.getSectionCount() > dia.data.getAvailableWidth()) {
                    // make sure the last section fits fully
                    dia.minSectionWidth = (dia.data.getAvailableWidth() - dia.getSectionWidth(i)) / (dia.data.getSectionCount() - 1);
                }
                // Clamped to at least 1 so the total duration stays positive even when all
                // durations are 0.
                dia.totalDuration = Math.max(dia.data.getTotalWidth(), 1);
                int requiredWidth = 0;
                for (i = 0; i < dia.data.getSectionCount(); i++) {
                    requiredWidth += dia.getSectionWidth(i);
                }
                // Full-width mode is chosen when the diagram widths of all sections together
                // exceed the available pixels.
                dia.useFullWidth = requiredWidth > dia.data.getAvailableWidth();

                ArrayList<RouteDiagram.Section> expanded;
                expanded = new ArrayList<RouteDiagram.Section>();
                // Full-width mode adds a minimum-width entry, omitted for a last section needing
                // more than the minimum, plus a required-width entry when required exceeds the
                // minimum. Otherwise it adds a diagram-width entry plus an extent entry when the
                // content is wider.
                for (i = 0; i < dia.data.getSectionCount(); i++) {
                    boolean lastSection = (i == dia.data.getSectionCount() - 1)
                            && dia.data.getRequiredWidth(i) > dia.minSectionWidth;
                    if (dia.useFullWidth) {
                        if (!lastSection) {
                            expanded.add(dia.new Section(i,
                                    dia.data.getSectionWidth(i),
                                    dia.minSectionWidth,
                                    false));
                        }
                        if (dia.data.getRequiredWidth(i) > dia.minSectionWidth) {
                            expanded.add(dia.new Section(i,
                                    dia.data.getSectionWidth(i),
                                    dia.data.getRequiredWidth(i),
                                    !lastSection));
                        }
                    } else {
                        expanded.add(dia.new Section(i,
                                dia.data.getSectionWidth(i),
                                dia.getSectionWidth(i),
                                false));
                        if (dia.data.getSectionExtent(i) > dia.getSectionWidth(i)
                                || (dia.data.getRequiredWidth(i) == 0
                                && dia.data.getSectionExtent(i) > dia.minSectionWidth)) {
                            expanded.add(dia.new Section(i,
                                    dia.data.getSectionWidth(i),
                                    dia.data.getSectionExtent(i),
                                    true));
                        }
                    }
                }
                Collections.sort(expanded, new ConnectionComparator(dia));
                dia.sections = expanded.toArray(new RouteDiagram.Section[expanded.size()]);

                // Section indices are sorted by ProductBarComparator and chained to their
                // neighbours in that order, with -1 at both ends. Example: order 2, 0, 1 gives
                // rightLinks[2]=0, rightLinks[0]=1, leftLinks[0]=2, leftLinks[1]=0.
                ArrayList<Integer> order = new ArrayList<Integer>();
                for (i = 0; i < dia.data.getSectionCount(); i++) {
                    order.add(i);
                }

                Collections.sort(order, new ProductBarComparator(dia));
                dia.leftLinks = new int[dia.data.getSectionCount()];
                dia.rightLinks = new int[dia.data.getSectionCount()];
                Arrays.fill(dia.leftLinks, -1);
                Arrays.fill(dia.rightLinks, -1);
                for (i = 0; i < order.size() - 1; i++) {
                    dia.leftLinks[order.get(i + 1)] = order.get(i);
                    dia.rightLinks[order.get(i)] = order.get(i + 1);
                }
                dia.nodes = null;
                if (dia.useFullWidth) {
                    // just assign equal width to everything starting from the last
                    widths = new int[dia.data.getSectionCount()];
                    // Equal split from the last section back, and the first section absorbs any
                    // rounding remainder. Example: 301 px and 3 sections give last max(its width,
                    // 100) = 100, then 201 / 2 = 100, then 101 for the first.
                    widths[widths.length - 1] = Math.max(dia.getSectionWidth(widths.length - 1),
                            dia.data.getAvailableWidth() / widths.length);
                    int usedWidth = dia.data.getAvailableWidth();
                    for (i = widths.length - 2; i >= 0; i--) {
                        usedWidth -= widths[i + 1];
                        widths[i] = usedWidth / (i + 1);
                    }
                } else {
                    // Best-first search over candidates ordered by ProductRowComparator: from the
                    // current candidate it scans later sorted entries for a section still
                    // unvisited and queues a child, then takes the best queued candidate until one
                    // has visited every section.
                    dia.candidateQueue = new PriorityQueue<RouteDiagram.Candidate>(dia.data.getSectionCount(),
                            new ProductRowComparator(dia));
                    dia.examinedCount = 0;
                    // stays false if the search runs out of candidates
                    boolean solved = true;
                    RouteDiagram.Candidate current = dia.new Candidate();
                    while (!current.unvisited.isEmpty()) {
                        for (i = current.sectionPos + 1; i < dia.sections.length; i++) {
                            if (current.unvisited.get(dia.sections[i].index)) {
                                // Compact entries get remainingDuration times the section's
                                // duration divided by remainingWidth, e.g. 200 × 30 / 60 = 100;
                                // otherwise the entry's labelWidth is used. Candidates with
                                // negative remainingDuration are dropped.
                                boolean compact = current.remainingWidth > 0
                                        && dia.isWorse(current.remainingDuration,
                                        current.remainingWidth,
                                        dia.sections[i].labelWidth,
                                        dia.sections[i].width);
                                RouteDiagram.Candidate next = dia.new Candidate(current, i, compact ?
                                        current.remainingDuration
                                                * dia.data.getSectionWidth(dia.sections[i].index)
                                                / current.remainingWidth :
                                        dia.sections[i].labelWidth);
                                if (next.remainingDuration >= 0) {
                                    dia.candidateQueue.add(next);
                                    dia.examinedCount++;
                                }
                                // The scan continues past an entry only when it was not compact
                                // and is flagged lastOne, so usually one child is queued per step.
                                if (compact || !dia.sections[i].lastOne) {
                                    break;
                                }
                            }
                        }
                        // An empty queue means no candidate can complete the row; widths then
                        // stays null and sections keep their previous widths and positions.
                        if (dia.candidateQueue.isEmpty()) {
                            solved = false;
                            break;
                        }
                        current = dia.candidateQueue.remove();
                    }
                    if (solved) {
                        // Obtain the best solution found
                        dia.nodes = new RouteDiagram.Candidate[dia.data.getSectionCount()];
                        // Walking parent links from the finished candidate back to the root, whose
                        // sectionPos is negative, recovers one width per section index.
                        widths = new int[dia.data.getSectionCount()];
                        while (current.sectionPos >= 0) {
                            dia.nodes[current.sectionIndex] = current;
                            widths[current.sectionIndex] = current.width;
                            current = current.parent;
                        }
                    }
                }
                if (widths != null) {
                    // Left-to-right positions start at the left padding and advance; right-to-left
                    // positions start at the right inner edge and move left, so position is then
                    // the section's right edge.
                    int left = data.outerView().getPaddingLeft();
                    int right = data.outerView().getWidth() - data.outerView().getPaddingRight();
                    for (int j = 0; j < widths.length; j++) {
                        data.sections.get(j).width = widths[j];
                        if (data.outerView().rightToLeft) {
                            data.sections.get(j).position = right;
                            right -= widths[j];
                        } else {
                            data.sections.get(j).position = left;
                            left += widths[j];
                        }
                    }
                    if (AppUtils.isDebugBuild()) {
                        dia.describe();
                    }
                }
            }
        }

        @Override
        public int getSectionWidth(int index) {
            // Duration, not pixels: the diagram scales these against getTotalWidth.
            return sections.get(index).travelTime + sections.get(index).waitTime;
        }

        @Override
        public int getSectionExtent(int index) {
            return sections.get(index).getContentWidth();
        }

        /**
         * @return the duration the section widths are scaled to.
         */
        @Override
        public int getTotalWidth() {
            // Uses the own sum when it exceeds connectionIndex or the full-width setting is on,
            // otherwise connectionIndex. Example: sum 90, connectionIndex 120, setting off gives
            // 120.
            return (totalWidth > connectionIndex
                    || RouteDiagramSettings.getInstance().useFullWidth)
                    ? totalWidth
                    : connectionIndex;
        }

        @Override
        public int getAvailableWidth() {
            // Inner width between paddings; layout treats 0 or less as not yet laid out.
            return getWidth() - getPaddingLeft() - getPaddingRight();
        }

        @Override
        public int getSectionCount() {
            return sections.size();
        }

        @Override
        public int getRequiredWidth(int index) {
            // Example: icon 24 px and shape 10 px give 34 plus minSectionWidth; without a shape
            // only the icon width counts.
            return sections.get(index).iconWidth + sections.get(index).shapeWidth
                    + (sections.get(index).shape == null ? 0 : minSectionWidth);
        }

        /**
         * Lets the static layout method reach the enclosing view's fields and size.
         */
        private BarGraphProductsView outerView() {
            return BarGraphProductsView.this;
        }
    }

    /*
     * BULLET STYLE
     */
    public class BulletSection extends Section {
        /**
         * Built per section in load, so it must run before getHeight, getContentWidth or draw.
         */
        public ProductSignet signet;
        public RectF signetBounds = new RectF();

        @Override
        public void load(ConnectionPart part) {
            super.load(part);

            ProductSignet.SignetStyle signetStyle =
                    new ProductSignet.SignetStyle(getContext())
                            .setColors(weight, labelColor, signetWidth);
            signetStyle.iconName = lineName;
            signetStyle.minWidth = signetMinWidth;
            signetStyle.minHeight = signetMinHeight;
            signetStyle.hideSignet = transparentSignets;
            signet = new ProductSignet(getContext(), signetStyle);
            // Horizontal padding starts at 0 and is set by load(Section) only for sections that
            // have a following section.
            signet.setPadding(0, signetPaddingVertical, 0, signetMargin);
            signet.setTextSize(bulletLabelTextSize);
        }

        @Override
        public void load(Section previous) {
            super.load(previous);
            // Padding goes on the side facing the following section: left in right-to-left
            // layouts, right otherwise.
            int horizontalPadding = rightToLeft ? signetPaddingHorizontal : 0;
            int rightPadding = !rightToLeft ? signetPaddingHorizontal : 0;
            signet.setPadding(horizontalPadding, signetPaddingVertical, rightPadding, signetMargin);
        }

        @Override
        public int getHeight() {
            // Bullet row height, plus the signet's height below it when signets are shown.
            int h = getBulletHeight();
            if (withSignets) {
                h += signet.getHeight();
            }
            return h;
        }

        @Override
        public void draw(Canvas canvas) {
            // The line runs from the icon out past the section's own width into the following
            // section's icon. Example: width 100, icon padding 8, own and next icon 20, travel 30,
            // wait 10, shape 10 gives minWidth 8, extent 108, travelExtent 75 and travelEnd 78.
            int bulletHeight = getBulletHeight();
            int pos = getPaddingTop() + bulletHeight / 2;
            int iconPadding = getResources().getDimensionPixelSize(R.dimen.haf_route_diagram_bar_style_icon_padding);
            int minWidth = Math.min(iconPadding, iconWidth);
            int extent = width + (previous != null
                    ? Math.min(iconPadding, previous.iconWidth)
                    : 0);
            if (extent < minWidth) {
                extent = minWidth;
            }
            int travelExtent = extent - minWidth;
            if (waitTime != 0) {
                travelExtent = travelExtent * travelTime / (travelTime + waitTime);
            }
            int travelEnd = travelExtent + minWidth - shapeWidth / 2;

            if (perlColorMode == MainConfig.PerlMode.SINGLECOLOR) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.haf_perl_default));
            } else {
                paint.setColor(color);
            }

            // Draw product line (two halves)
            int direction = rightToLeft ? -1 : 1;
            // direction mirrors all x offsets from position for right-to-left layouts.
            int productEnd = position + minWidth * direction;
            int end = position + travelEnd * direction;
            int waitEnd = position + direction * extent;

            // Dots are drawn only on dotted lines at least dottedMinSize plus the icon width long;
            // they start one radius past productEnd and step by dotStep until the span length is
            // reached, otherwise a solid line is drawn.
            if (Math.abs(end - productEnd) >= dottedMinSize + iconWidth && dotted) {
                Paint paint = BarGraphProductsView.this.paint;
                int sign = rightToLeft ? -1 : 1;
                float pos2 = productEnd + sign * dotRadius;
                while (sign * (pos2 - productEnd) < Math.abs(end - productEnd)) {
                    canvas.drawCircle(pos2, pos, dotRadius, paint);
                    pos2 = (pos2 + sign * dotStep);
                }
            } else {
                canvas.drawLine(productEnd, pos, end, pos, paint);
            }

            // The waiting part runs from the travel end to the extent end in the waiting colour,
            // which leaves paint recoloured until the next section sets it again.
            if (waitTime > 0) {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.haf_bargraph_waiting));
                canvas.drawLine(end, pos, waitEnd, pos, paint);
            }

            if (icon != null) {
                if (rightToLeft) {
                    // The icon sits at the section start, left of position in right-to-left
                    // layouts, and is centred on the line.
                    canvas.drawBitmap(icon, position - iconWidth, pos - icon.getHeight() / 2, null);
                } else {
                    canvas.drawBitmap(icon, position, pos - icon.getHeight() / 2, null);
                }
            }

            if (shape != null) {
                int top = pos - shapeHeight / 2;
                // The shape is centred on the travel end; an odd width shifts it one pixel.
                // Example: width 11 gives left end - 6 left-to-right and end - 4 right-to-left.
                int left = end - shapeWidth / 2 - ((rightToLeft ? -1 : 1) * (shapeWidth % 2));
                shape.setBounds(
                        left,
                        top,
                        left + shapeWidth,
                        top + shapeHeight);
                shape.draw(canvas);
            }

            if (withSignets) {
                if (label != null && !"".equals(label)) {
                    // The signet is shown when its text fits within the section width or the
                    // section has no following section; it is skipped when it would cross the
                    // padding edge, and it sits below the bullet.
                    if (getContentWidth() <= width || previous == null) {
                        float signetWidth = signet.measure(label);
                        float signetHeight = signet.getHeight();

                        if (rightToLeft) {
                            signetBounds.right = position;
                            signetBounds.left = signetBounds.right - signetWidth;
                            if (signetBounds.left < getPaddingLeft()) {
                                return;
                            }
                        } else {
                            signetBounds.left = position;
                            signetBounds.right = signetBounds.left + signetWidth;
                            if (signetBounds.right > getWidth() - getPaddingRight()) {
                                return;
                            }
                        }

                        signetBounds.top = getPaddingTop() + getBulletHeight();
                        signetBounds.bottom = signetBounds.top + signetHeight;
                        signet.drawText(canvas, label, signetBounds);
                    }
                }
            }
        }

        @Override
        public int getContentWidth() {
            // Zero unless signets are on and the label is non-empty, so such sections ask the
            // layout for no extra extent.
            if (withSignets && label != null && label.length() != 0) {
                return (int) signet.measure(label);
            } else {
                return 0;
            }
        }

        public final int getBulletHeight() {
            // Taller of the icon height and stroke, truncated to whole pixels.
            return (int) Math.max(minIconHeight, strokeWidth);
        }
    }

    /*
     * BAR STYLE
     */
    public class BarSection extends Section {

        public Rect labelBounds = new Rect();
        /**
         * Measured once with textPaint in load; stays 0 when there is no label.
         */
        public int labelWidth;

        @Override
        public void load(ConnectionPart part) {
            super.load(part);
            if (label != null && label.length() > 0) {
                this.labelWidth = (int) textPaint.measureText(label);
            }
        }

        @Override
        public int getHeight() {
            // Cast truncates; example: icon 24, stroke 2.5, extra 16 gives 42.
            return (int) (minIconHeight + strokeWidth + extraHeight);
        }

        @Override
        public void draw(Canvas canvas) {
            // Vertical centre of the bar. Example: padding 4, icon 24, extra 16, stroke 2 gives 4
            // + 20 + 2 = 26.
            int pos = (int) (getPaddingTop() + (minIconHeight + extraHeight) / 2 + strokeWidth);

            // Travel share of the width; example: width 120, travel 30, wait 10 gives 90, leaving
            // 30 for the waiting bar.
            final int playedWidth = waitTime != 0
                    ? (width * travelTime) / (travelTime + waitTime)
                    : width;
            if (rightToLeft) {
                // The travel bar is drawn from position toward the row's reading direction, then
                // the waiting bar fills the rest of the width.
                drawBar(canvas, paint, position - playedWidth, 2, position, color, pos);
                if (waitTime != 0) {
                    drawBar(canvas, paint, position - width, 2, position - playedWidth,
                            ContextCompat.getColor(getContext(), R.color.haf_bargraph_waiting), pos);
                }
            } else {
                drawBar(canvas, paint, position, 2, position + playedWidth, color, pos);
                if (waitTime != 0) {
                    drawBar(canvas, paint, position + playedWidth, 2, position + width,
                            ContextCompat.getColor(getContext(), R.color.haf_bargraph_waiting), pos);
                }
            }

            if (icon != null) {
                if (rightToLeft) {
                    // The icon is centred on pos using minIconHeight rather than its own height.
                    canvas.drawBitmap(icon, position - iconWidth, pos - minIconHeight / 2, null);
                } else {
                    canvas.drawBitmap(icon, position, pos - minIconHeight / 2, null);
                }
            }

            if (label != null) {
                // Measured bounds are used so the label is drawn only when it fits beside the
                // icon; the baseline at pos plus half its height centres it, and the local width
                // shadows the field.
                textPaint.getTextBounds(label, 0, label.length(), labelBounds);
                int width = labelBounds.width();
                int height = labelBounds.height();
                if (this.width - iconWidth > width) {
                    if (rightToLeft) {
                        canvas.drawText(label, position - iconWidth - width, pos + height / 2, textPaint);
                    } else {
                        canvas.drawText(label, position + iconWidth, pos + height / 2, textPaint);
                    }
                }
            }
        }

        @Override
        public int getContentWidth() {
            // Icon width, plus padding and label when a label was measured.
            return labelWidth > 0
                    ? iconWidth + (signetPaddingHorizontal + labelWidth)
                    : iconWidth;
        }

        /**
         * Fills a pastel rectangle from the top offset down to twice pos minus top, then draws a
         * solid strip strokeWidth high along its top edge. Example: pos 26, top 2 fills down to
         * 50; the paint parameter shadows the field.
         */
        public final void drawBar(Canvas canvas, Paint paint, int left, int top, int right, int color, int pos) {
            // pastel filled bar below a solid top edge
            if (perlColorMode == MainConfig.PerlMode.SINGLECOLOR) {
                int singleColor = ContextCompat.getColor(getContext(), R.color.haf_perl_default);
                paint.setColor(DrawableUtils.toPastelColor(singleColor));
            } else {
                paint.setColor(DrawableUtils.toPastelColor(color));
            }

            canvas.drawRect(left, getPaddingTop() + top, right, pos * 2 - top, paint);

            if (perlColorMode == MainConfig.PerlMode.SINGLECOLOR) {
                int singleColor = ContextCompat.getColor(getContext(), R.color.haf_perl_default);
                paint.setColor(singleColor);
            } else {
                paint.setColor(color);
            }

            canvas.drawRect(left, getPaddingTop() + top, right, getPaddingTop() + top + strokeWidth, paint);
        }

    }

    /**
     * Whether the ROUTE_DIAGRAM_BAR_STYLE setting is enabled for the given view.
     */
    public static boolean isBarStyle(BarGraphProductsView bgpv) {
        // Read when Sections is constructed to choose between BarSection and BulletSection.
        return bgpv.barStyle;
    }
}
