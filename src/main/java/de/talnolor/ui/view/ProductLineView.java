/*
 * Renders one section of a connection in a collapsed and an expanded layout, and switches between
 * them at runtime. setSection binds the section: it fills the message lists from the message
 * mapping, sorts the section's attributes into three lists, and sets the name, frequency and
 * altitude texts. setExpanded then shows or hides the parts for each state, and for bike sections
 * it loads a height-profile page. A background MapPreviewTask creates the preview map screen and
 * then adds the section's overlays on the main thread. Attach, detach and visibility callbacks
 * keep a pending-load flag so the map is reloaded after the view comes back.
 */
package de.talnolor.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.core.DisplayUtils;
import app.config.AppConfig;
import app.config.MainScreenHost;
import app.screen.config.message.MessageMappingLoader;
import app.data.Attribute;
import app.data.Connection;
import app.data.JourneyStops;
import app.data.ConnectionPart;
import app.data.Holder;
import app.data.Journey;
import app.data.Stops;
import app.data.TrainPart;
import app.data.Trip;
import app.data.TripInfo;
import app.calrotro.HeightUrlViewModel;
import app.map.overlay2.AbstractMarkerLayer;
import app.map.overlay2.RouteMarkerOverlay;
import app.core.text.AppUtils;
import app.connection.details.AttributeFilterAdapter;
import app.connection.details.CompleteAttributeAdapter;
import app.connection.details.ConnectionDetailsAdapter;
import app.connection.details.IconAttributeAdapter;
import app.connection.details.ViewListAdapter;
import app.connection.details.ViewProvider;
import app.ui.listener.ProductLineAttach;
import app.ui.listener.ProductLineDetach;
import app.ui.listener.ProductLineWebViewClient;
import app.request.options.PartialSearchOptions;
import app.shape.ProductSignet.SignetStyle;
import app.ui.span.CenteredImageSpan;
import app.ui.span.TextBadgeSpan;
import app.util2.AttributeTextBuilder;
import app.util2.DrawableUtils;
import app.util2.ProductStyle;
import app.core.util.ThreadUtils;
import app.util2.ViewUtilsKt;
import app.util2.WalkProductInfo;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes.IVGisType;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.perl.PerlView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A view for rendering a {@link ConnectionPart} of a {@link Connection}.
 * <br><br>
 * Features:<br>
 * - actually two layouts in one: an expanded and a collapsed version, which are switched between at
 * runtime<br>
 * - capable of displaying partial search options<br>
 * <br>
 */
public class ProductLineView extends ExpandableView {

    /**
     * Context given to initialize. setSection uses it for strings, resources and the adapters it
     * builds.
     */
    public Context context;
    /**
     * Gets its line style and colour in setSection from the section's WalkProductInfo.
     */
    public PerlView perlView;
    /**
     * The view references below are looked up once in initialize. Each may be null when the
     * inflated layout has no view with that id, so the code that uses them checks for null first.
     */
    public ImageView productIcon;
    public TextView productName;
    public ProductSignetView lineSignet;
    public TextView directionText;
    public TextView infosText;
    public ImageButton rightCommandButton;
    /**
     * Filled from the mapping container for the closed journey. It is shown only while collapsed
     * and only when its adapter has items.
     */
    public CustomListView upperMessageList;
    /**
     * Filled from the mapping container for the opened journey. It is shown only while expanded
     * and only when its adapter has items.
     */
    public CustomListView lowerMessageList;
    /**
     * Shown in both states whenever its adapter has items.
     */
    public CustomListView iconizedMessageList;
    public CustomListView iconizedAttributeList;
    public CustomListView highPrioAttributeList;
    public CustomListView attributeList;
    public CustomListView trainInfoList;

    /**
     * Created in setSection from the section. setExpanded reads it without a null check, so
     * setSection has to run before the first setExpanded call.
     */
    public HeightUrlViewModel profileInfo;
    /**
     * Supplies the labels, values and default index that the partial-search dialog and its confirm
     * handler use.
     */
    public PartialSearchOptions partialSearchOptions;

    public ImageView transferIcon;
    public TextView transferName;
    public TextView cycleText;

    /**
     * The message adapters are kept as fields so buildDescription can append their subtitles.
     */
    public ViewListAdapter<ConnectionPart> upperAdapter;
    public ViewListAdapter<ConnectionPart> lowerAdapter;
    public ViewListAdapter<ConnectionPart> iconizedAdapter;

    /**
     * The section being shown, or null until setSection runs. Both hasPartialSearch and
     * shouldShowWalkPreview return false while it is null.
     */
    public ConnectionPart journey;
    /**
     * The whole connection. MapPreviewTask passes it to addSectionOverlay together with the
     * section.
     */
    public Connection sectionData;

    public View mapWalkPreview;
    /**
     * Visible only while expanded and only when partial search is offered in at least one
     * direction.
     */
    public TextView partialSearchButton;
    public TextView positiveAltitude;
    public TextView negativeAltitude;
    public TextView maximumAltitude;
    public TextView minimumAltitude;

    /**
     * Container of the altitude texts. setExpanded shows it when expanded and hides it when
     * collapsed.
     */
    public View connectionTravelInfos;

    /**
     * Holds the last value given to setExpanded. setSection, buildDescription, the lifecycle
     * callbacks and MapPreviewTask all read it.
     */
    public boolean expanded = false;
    public PartialSearchListener partialSearchListener;

    /**
     * Only setSection reads this, so setShowBottomDivider has to be called before setSection to
     * take effect.
     */
    public boolean showBottomDivider = false;
    /**
     * The runtime id given to the walk preview container, which shouldShowWalkPreview looks up
     * again. It stays at its default of 0 when the layout has no such container.
     */
    public int mapWalkPreviewId;
    /**
     * Created the first time MapPreviewTask runs and reused by later runs.
     */
    public BasicMapScreen mapScreen;
    /**
     * The overlay currently on the preview map. It is removed before a new one is added, so
     * repeated loads replace the overlay instead of stacking them.
     */
    public AbstractMarkerLayer previewOverlay;
    /**
     * This listener and the description below are stored so that MapPreviewTask can apply them to
     * a map screen created after they were set.
     */
    public View.OnClickListener previewClickListener;
    public String previewContentDescription;

    /**
     * Passed to the BasicMapScreen constructor when the preview map is created.
     */
    public MainScreenHost sectionBinder;

    /**
     * The three attribute lists are rebuilt by setSection. The remaining list holds every
     * attribute of the section except those in the highlighted and important lists.
     * buildDescription reads them in the order highlighted, important, remaining.
     */
    public List<Holder<Attribute>> highlightedAttributes = new ArrayList<>();
    public List<Holder<Attribute>> importantAttributes = new ArrayList<>();
    public List<Holder<Attribute>> remainingAttributes = new ArrayList<>();

    /**
     * Set when the view detaches or is hidden while an expanded, loaded preview applies. It is
     * taken back with compareAndSet(true, false) when the view returns, so each saved load runs
     * only once.
     */
    public AtomicBoolean needsMapLoad = new AtomicBoolean(false);

    /**
     * Set when a MapPreviewTask thread starts. It is cleared on the main thread at the start of
     * the posted block, and only then can another task be started.
     */
    private final AtomicBoolean previewTaskRunning = new AtomicBoolean(false);

    public ProductLineView(Context context) {
        // Passes a null attribute set, so initialize finds no clickable attribute and falls back
        // to true.
        this(context, null);
    }

    public ProductLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProductLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The style attribute goes to the superclass only; initialize reads clickable with no
        // default style.
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Inflates the layout with this view as the attached root, so every lookup below searches this
     * view's own children. The partial-search button must be looked up before
     * setupPartialSearchButton, which does nothing when the button is null.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_line, this, true);
        perlView = findViewById(R.id.perl);
        productIcon = findViewById(R.id.image_product_icon);
        productName = findViewById(R.id.text_product);
        lineSignet = findViewById(R.id.text_line_name);
        directionText = findViewById(R.id.text_direction);
        infosText = findViewById(R.id.text_product_infos);
        rightCommandButton = findViewById(R.id.button_right_action);
        upperMessageList = findViewById(R.id.rt_upper_message_list);
        lowerMessageList = findViewById(R.id.rt_lower_message_list);
        iconizedMessageList = findViewById(R.id.rt_iconized_message_list);
        iconizedAttributeList = findViewById(R.id.iconized_product_attr_list);
        highPrioAttributeList = findViewById(R.id.high_prio_product_attr_list);
        attributeList = findViewById(R.id.product_attr_list);
        trainInfoList = findViewById(R.id.train_info_list);
        transferIcon = findViewById(R.id.image_product_icon_transfer);
        transferName = findViewById(R.id.text_product_name_transfer);
        cycleText = findViewById(R.id.text_product_cycle);
        connectionTravelInfos = findViewById(R.id.layout_connection_travel_infos);
        positiveAltitude = findViewById(R.id.text_connection_positive_altitude);
        negativeAltitude = findViewById(R.id.text_connection_negative_altitude);
        maximumAltitude = findViewById(R.id.text_connection_maximum_altitude);
        minimumAltitude = findViewById(R.id.text_connection_minimum_altitude);
        partialSearchButton = findViewById(R.id.button_partial_search);
        setupPartialSearchButton();

        mapWalkPreview = findViewById(R.id.map_walk_preview);
        if (mapWalkPreview != null) {
            // Gives the preview container an id generated at runtime. shouldShowWalkPreview later
            // searches for the container by this id.
            mapWalkPreviewId = ViewUtilsKt.nextViewId();
            mapWalkPreview.setId(mapWalkPreviewId);
        }

        partialSearchOptions = new PartialSearchOptions(context);
        // Reads android:clickable from the XML attributes, with true when it is not given. The
        // TypedArray is recycled in finally so it is released even if reading throws.
        TypedArray attr = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable}, 0, 0);
        try {
            setClickable(attr.getBoolean(0, true));
        } finally {
            attr.recycle();
        }
    }

    /**
     * Returns whether the view has content that is only shown when it is expanded.
     */
    public boolean hasVisibleContent() {
        // The lower and upper lists hold the messages for the expanded and collapsed states.
        // Different counts mean expanding shows something new, for example 3 lower against 2
        // upper. This branch reads the upper list's adapter directly, so it expects setSection to
        // have run when both lists exist.
        if (remainingAttributes.size() > 0 || shouldShowWalkPreview()) {
            return true;
        }
        if (lowerMessageList != null) {
            ViewProvider lowerProvider = lowerMessageList.adapter;
            if (lowerProvider != null && upperMessageList != null && lowerProvider.getCount() != upperMessageList.adapter.getCount()) {
                return true;
            }
        }
        if (hasPartialSearch()) {
            return true;
        }
        return false;
    }

    public final boolean hasPartialSearch() {
        // The flag selects the direction: true asks about an earlier search and false about a
        // later one, as the dialog's radio buttons show.
        return journey != null && (journey.isPartialSearchAvailable(true) || journey.isPartialSearchAvailable(false));

    }

    public final boolean shouldShowWalkPreview() {
        // only shown if start and end of the section are at different points
        return AppConfig.INSTANCE.featureFlags.getBoolean("DETAILS_SHOW_WALK_PREVIEW_MAP", true)
                && journey instanceof TrainPart
                && findViewById(mapWalkPreviewId) != null
                && !(journey.getArrival().getLocation().getPoint().equals(journey.getDeparture().getLocation().getPoint()));
    }

    public final void setupPartialSearchButton() {
        // Returns early because layouts without the button are valid.
        if (partialSearchButton == null) return;
        partialSearchButton.setOnClickListener((view) -> showPartialSearchDialog(view));
    }

    public final void loadPreviewMap() {
        if (!shouldShowWalkPreview()) {
            return;
        }
        if (mapWalkPreview != null) {
            // The container is made visible before the map is loaded, so the task's overlay lands
            // in a visible view.
            mapWalkPreview.setVisibility(View.VISIBLE);
        }
        // Only one task runs at a time. A repeated expand while a task is still running is left
        // to that task, which reads the current fields on the main thread.
        if (previewTaskRunning.compareAndSet(false, true)) {
            new Thread(new MapPreviewTask()).start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // compareAndSet both checks the flag and clears it, so a load saved on detach runs once on
        // reattach.
        if (needsMapLoad.compareAndSet(true, false)) {
            loadPreviewMap();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A reload is saved only when the map screen was added, the view is expanded and the
        // preview still applies. Otherwise the flag is cleared. ProductLineDetach is then posted
        // to the main thread.
        boolean mapLoaded = mapScreen != null && mapScreen.isAdded();
        needsMapLoad.set(mapLoaded && expanded && shouldShowWalkPreview());
        ThreadUtils.runOnMainThread(new ProductLineDetach(this));
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // This callback also fires when an ancestor's visibility changes. INVISIBLE and GONE are
        // handled like a detach, and VISIBLE like an attach.
        super.onVisibilityChanged(changedView, visibility);

        switch (visibility) {
            case INVISIBLE:
            case GONE:
                boolean mapLoaded = mapScreen != null && mapScreen.isAdded();
                needsMapLoad.set(mapLoaded && expanded && shouldShowWalkPreview());
                ThreadUtils.runOnMainThread(new ProductLineDetach(this));
                break;
            case VISIBLE:
                if (needsMapLoad.compareAndSet(true, false)) {
                    loadPreviewMap();
                }
                break;
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Set before anything else, because loadPreviewMap, the content description and later
        // lifecycle callbacks all read it.
        this.expanded = expanded;
        if (expanded) {
            if (attributeList != null) {
                attributeList.setVisibility(View.VISIBLE);
            }
            if (upperMessageList != null) {
                upperMessageList.setVisibility(View.GONE);
            }
            if (lowerMessageList != null) {
                // Expanding swaps the message lists: the upper list is hidden and the lower list
                // is shown only when it has items.
                if (lowerMessageList.adapter != null && lowerMessageList.adapter.getCount() > 0) {
                    lowerMessageList.setVisibility(View.VISIBLE);
                } else {
                    lowerMessageList.setVisibility(View.GONE);
                }
            }
            if (connectionTravelInfos != null) {
                connectionTravelInfos.setVisibility(View.VISIBLE);
            }

            // Called after the visibilities above are set. It returns at once when no walk preview
            // applies.
            loadPreviewMap();

            ViewUtilsKt.setVisibleOrGoneCompat(partialSearchButton, hasPartialSearch());
        } else {
            if (attributeList != null) {
                attributeList.setVisibility(View.GONE);
            }
            if (upperMessageList != null) {
                // Collapsing swaps back: the upper list is shown only when it has items, and the
                // expanded-only parts, including the map container, are hidden.
                if (upperMessageList.adapter != null && upperMessageList.adapter.getCount() > 0) {
                    upperMessageList.setVisibility(View.VISIBLE);
                } else {
                    upperMessageList.setVisibility(View.GONE);
                }
            }
            if (lowerMessageList != null) {
                lowerMessageList.setVisibility(View.GONE);
            }
            if (connectionTravelInfos != null) {
                connectionTravelInfos.setVisibility(View.GONE);
            }
            if (mapWalkPreview != null) {
                mapWalkPreview.setVisibility(View.GONE);
            }

            ViewUtilsKt.setVisibleOrGoneCompat(partialSearchButton, false);
        }

        // A height profile is used only for a TrainPart with the bike GIS type and a non-empty
        // height URL. Every other section skips the block below in both states.
        boolean showBikeHeightProfile = profileInfo.connection instanceof TrainPart && ((TrainPart) profileInfo.connection).getGisType() == IVGisType.BIKE && !TextUtils.isEmpty(profileInfo.buildHeightUrl());
        if (showBikeHeightProfile) {
            if (expanded) {
                // Each expand shows the stub and container again, sets up the WebView with
                // JavaScript and DOM storage enabled, shows the progress view and loads the URL
                // again. The WebView is null-checked because it comes from the stub's layout.
                ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.viewstub_bike_height_profile), true);
                ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.container_bike_height_profile), true);
                WebView wv = findViewById(R.id.webview_bike_height_profile);
                if (wv != null) {
                    wv.getSettings().setJavaScriptEnabled(true);
                    wv.getSettings().setDomStorageEnabled(true);
                    wv.setWebViewClient(new ProductLineWebViewClient(this, getContext()));
                    ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.progress_bike_height_profile), true);
                    wv.loadUrl(profileInfo.buildHeightUrl());
                }
            } else {
                // Collapsing hides only the container. The stub and the WebView's loaded page stay
                // as they are.
                ViewUtilsKt.setVisibleOrGoneCompat(findViewById(R.id.container_bike_height_profile), false);
            }
        }
        // Both dividers change colour with the state. Their visibility is set only in setSection.
        View bottomDivider = (View) findViewById(R.id.divider_bottom);
        if (bottomDivider != null) {
            bottomDivider.setBackgroundResource(expanded ? R.color.haf_divider_expanded : R.color.haf_divider_collapsed);
        }

        View bottomDividerStart = (View) findViewById(R.id.divider_bottom_start);
        if (bottomDividerStart != null) {
            bottomDividerStart.setBackgroundResource(expanded ? R.color.haf_divider_expanded : R.color.haf_divider_collapsed);
        }
        // Rebuilt here because buildDescription depends on the state and on the visibilities set
        // above.
        setContentDescription(buildDescription());
    }

    public void setPartialSearchListener(PartialSearchListener listener) {
        // Only stored. It is read when the partial-search dialog is confirmed.
        this.partialSearchListener = listener;
    }

    public void setPreviewMapClickListener(View.OnClickListener listener) {
        // Stored for a map screen that MapPreviewTask may create later. An existing screen gets
        // the listener as a field, and its preview view gets it directly only when that screen's
        // preview is clickable.
        previewClickListener = listener;
        if (mapScreen != null) {
            mapScreen.previewClickListener = listener;
            if (mapScreen.previewClickable) {
                View previewView = mapScreen.previewView;
                if (previewView != null) {
                    previewView.setOnClickListener(listener);
                }
            }
        }
    }

    public void setPreviewMapContentDescription(String description) {
        // Unlike the click listener, the description is applied to an existing preview view
        // whether or not it is clickable.
        previewContentDescription = description;
        if (mapScreen != null) {
            mapScreen.previewContentDescription = description;
            View previewView = mapScreen.previewView;
            if (previewView != null) {
                previewView.setContentDescription(description);
            }
        }
    }

    public void setRightCommandButtonBackground(Drawable d) {
        if (rightCommandButton != null) {
            ViewCompat.setBackground(rightCommandButton, d);
        }
    }

    public void setRightCommandButtonClickable(boolean isClickable) {
        if (rightCommandButton != null) {
            rightCommandButton.setClickable(isClickable);
        }
    }

    public void setRightCommandButtonDescription(String description) {
        if (rightCommandButton != null) {
            rightCommandButton.setContentDescription(description);
        }
    }

    public void setRightCommandButtonIcon(int resourceId) {
        if (rightCommandButton != null) {
            // -1 hides the button with INVISIBLE, so its space in the layout is kept. Any other
            // value is set as the image and the button is shown.
            if (resourceId == -1) {
                rightCommandButton.setVisibility(View.INVISIBLE);
            } else {
                rightCommandButton.setImageResource(resourceId);
                rightCommandButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setRightCommandButtonListener(View.OnClickListener listener) {
        if (rightCommandButton != null) {
            rightCommandButton.setOnClickListener(listener);
        }
    }

    public final void setSection(MainScreenHost sectionBinder, ConnectionPart journey, Connection sectionData) {
        // The references are stored first, because everything below and the later map task read
        // them. The message adapters each take a named container from the shared message mapping.
        this.sectionBinder = sectionBinder;
        this.journey = journey;
        this.sectionData = sectionData;
        this.profileInfo = new HeightUrlViewModel(journey);
        MessageMappingLoader messageMapping = MessageMappingLoader.getInstance(context);
        if (upperMessageList != null) {
            upperAdapter = new ViewListAdapter<>(context, messageMapping.containers.get("ConnectionDetailsJourneyClosed"), journey, false);
            upperMessageList.setAdapter(upperAdapter);
        }
        if (lowerMessageList != null) {
            lowerAdapter = new ViewListAdapter<>(context, messageMapping.containers.get("ConnectionDetailsJourneyOpened"), journey, false);
            lowerMessageList.setAdapter(lowerAdapter);
        }
        if (iconizedMessageList != null) {
            iconizedAdapter = new ViewListAdapter<>(context, messageMapping.containers.get("ConnectionDetailsJourneyInfo"), journey, false);
            iconizedMessageList.setAdapter(iconizedAdapter);
        }
        if (trainInfoList != null) {
            // The footer adapter is not kept as a field, so buildDescription does not read its
            // subtitle.
            trainInfoList.setAdapter(new ViewListAdapter<>(context, messageMapping.containers.get("ConnectionDetailsTrainRideFooter"), journey, false));
        }
        // Cleared because setSection can run again on the same view; without this, attributes from
        // the previous section would pile up.
        highlightedAttributes.clear();
        importantAttributes.clear();
        remainingAttributes.clear();

        boolean someAttributeHasIcon = false;
        // Only sections that are not a TrainPart collect highlighted icon attributes.
        boolean showIconsOverAttributes = !(this.journey instanceof TrainPart);

        for (int i = 0; i < this.journey.getAttributes().size(); i++) {
            Holder<Attribute> a = this.journey.getAttributes().get(i);
            // An attribute is important when its priority lies between 0 and the threshold flag (2
            // by default), so a negative priority is never important. The flag is read again for
            // each attribute.
            if (a.getItem().getPriority() >= 0 && a.getItem().getPriority() <= AppConfig.INSTANCE.featureFlags.getInt("IMPORTANT_ATTRIBUTE_THRESHOLD", 2)) {
                importantAttributes.add(a);
            } else if (showIconsOverAttributes) {
                AttributeTextBuilder textBuilder = new AttributeTextBuilder(getContext(), a.getItem());
                // A drawable id of 0 (the default) means the attribute has no icon and is skipped.
                // The first four attributes with icons are highlighted. A fifth removes the fourth
                // and sets the flag, which blocks any further additions. With icons A to E, A, B
                // and C are highlighted while D and E stay in the remaining list.
                if (DrawableUtils.getDrawableIdOrDefault(textBuilder.context, textBuilder.iconName, 0) != 0) {
                    if (highlightedAttributes.size() == 4) {
                        highlightedAttributes.remove(3);
                        someAttributeHasIcon = true;
                    } else if (!someAttributeHasIcon) {
                        highlightedAttributes.add(a);
                    }
                }
            }
            // Every attribute is added here. The two removeAll calls below then take out those
            // that went to the important or highlighted list.
            remainingAttributes.add(a);
        }
        remainingAttributes.removeAll(importantAttributes);
        remainingAttributes.removeAll(highlightedAttributes);


        ProductStyle productStyle = new ProductStyle(getContext(), this.journey);
        if (productIcon != null) {
            // Scales the product bitmap to the configured maximum icon height.
            Bitmap image = productStyle.getScaledBitmap(this.context.getResources().getDimensionPixelSize(R.dimen.haf_journey_details_product_icon_maxheight));
            productIcon.setImageBitmap(image);
        }

        View bottomDivider = findViewById(R.id.divider_bottom);
        if (bottomDivider != null) {
            // The divider's visibility comes from showBottomDivider as it is at this call. Its
            // colour follows the current expanded state, as setExpanded does.
            bottomDivider.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
            bottomDivider.setBackgroundResource(expanded ? R.color.haf_divider_expanded : R.color.haf_divider_collapsed);
        }

        View bottomDividerStart = findViewById(R.id.divider_bottom_start);
        if (bottomDividerStart != null) {
            // The theme integer is an index into ViewUtilsKt.visibilities, with index 2 when
            // unset. The start divider is shown only when the bottom divider is wanted and that
            // index maps to VISIBLE. The array is recycled after reading.
            TypedArray timeVisibilityAttrArray = getContext().obtainStyledAttributes(new int[]{R.attr.perlDividerStartVisibility});
            int timeVisibility = ViewUtilsKt.visibilities[timeVisibilityAttrArray.getInteger(0, 2)];
            ViewUtilsKt.setVisibleOrGoneCompat(bottomDividerStart, showBottomDivider && timeVisibility == View.VISIBLE);
            timeVisibilityAttrArray.recycle();
            bottomDividerStart.setBackgroundResource(expanded ? R.color.haf_divider_expanded : R.color.haf_divider_collapsed);
        }

        // Layouts have either a product name text or a line signet. The first branch applies when
        // the text exists and the signet branch is used only otherwise.
        if (productName != null) {
            ProductStyle styleInfo = new ProductStyle(context, this.journey);
            final SpannableStringBuilder ssb = new SpannableStringBuilder();
            // A TripInfo uses its own name. Any other section uses its stop name.
            String journeyOrTripName = this.journey instanceof TripInfo ? ((TripInfo) this.journey).getName() : AppUtils.getStopName(context, this.journey);

            if (this.journey instanceof Journey) {


                final int signetColor = styleInfo.getColor();
                final int signetFontColor = styleInfo.source.getTextColor();
                final int signetBorderColor = styleInfo.source.getBorderColor();
                final String signetIconName = styleInfo.source.getIconName();

                // For a Journey the whole name becomes one badge span, coloured with the product's
                // fill, text and border colours and its icon. Bold text comes from a flag that is
                // off by default.
                final TextBadgeSpan restrictionSpan = new TextBadgeSpan(context, new SignetStyle(context)
                        .setColors(signetColor, signetFontColor, signetBorderColor)
                        .setIconName(signetIconName)
                        .setBoldText(AppConfig.INSTANCE.featureFlags.getBoolean("PRODUCT_SIGNETS_BOLD_TEXT", false)), null);

                ssb.append(journeyOrTripName, restrictionSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.append(journeyOrTripName);
            }

            int position = ssb.length();
            if (ssb.length() != position) {
                ssb.insert((int) position, "\u00A0");
            }
            // A trailing space separates the name from the direction part.
            ssb.append(" ");

            // show a right arrow in front of the text if it is set
            String platform = this.journey instanceof Journey ? ((Journey) this.journey).getDestination() : "";
            // When a destination exists, the arrow description text is added under a centred image
            // span showing the direction icon, then a non-breaking space and the destination, so
            // the icon stays attached to the destination.
            if (!TextUtils.isEmpty(platform)) {
                ssb.append(this.context.getString(R.string.haf_descr_arrow_right), new CenteredImageSpan(context, R.drawable.haf_ic_direction_to, -1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append("\u00A0");
                ssb.append(this.journey instanceof Journey ? ((Journey) this.journey).getDestination() : "");
            }

            productName.setText(ssb);
        } else if (lineSignet != null) {
            // A Journey gets the signet and an arrow label for its destination; the direction text
            // is hidden when there is no label. A TrainPart hides the signet and shows the stop
            // name in the walk text style. Other section types leave these views unchanged.
            if (this.journey instanceof Journey) {
                lineSignet.setProductAndVisibility(((Journey) this.journey));
                findViewById(R.id.image_arrow).setVisibility(View.GONE);
                ViewUtilsKt.setTextOrGone(directionText, AppUtils.getArrowLabel(getContext(), ((Journey) this.journey).getDestination(), true));
            } else if (this.journey instanceof TrainPart) {
                lineSignet.setVisibility(View.GONE);
                findViewById(R.id.image_arrow).setVisibility(View.GONE);
                if (directionText != null) {
                    directionText.setText(AppUtils.getStopName(context, this.journey));
                    ViewUtilsKt.setTextAppearanceSafe(directionText, R.style.HaCon_Widget_Stop_Walk);
                }
            }
        }
        // Set only for a Journey. Other section types leave the text's visibility as it is, and
        // buildDescription reads that visibility.
        if (infosText != null && this.journey instanceof Journey) {
            infosText.setText(AppUtils.formatProductInfo(getContext(), this.journey, true, true, false, true));
            infosText.setVisibility(View.VISIBLE);
        }
        if (transferIcon != null && transferName != null) {
            transferIcon.setVisibility(View.GONE);
            transferName.setVisibility(View.GONE);
        }

        // Applies the same state rule as setExpanded, so the lists match whether setSection runs
        // before or after setExpanded.
        if (upperMessageList != null) {
            if (upperMessageList.adapter != null && upperMessageList.adapter.getCount() > 0 && !expanded) {
                upperMessageList.setVisibility(View.VISIBLE);
            } else {
                upperMessageList.setVisibility(View.GONE);
            }
        }
        if (lowerMessageList != null) {
            if (lowerMessageList.adapter != null && lowerMessageList.adapter.getCount() > 0 && expanded) {
                lowerMessageList.setVisibility(View.VISIBLE);
            } else {
                lowerMessageList.setVisibility(View.GONE);
            }
        }
        if (iconizedMessageList != null) {
            if (iconizedMessageList.adapter != null && iconizedMessageList.adapter.getCount() > 0) {
                iconizedMessageList.setVisibility(View.VISIBLE);
            } else {
                iconizedMessageList.setVisibility(View.GONE);
            }
        }
        if (iconizedAttributeList != null) {
            // Receives every attribute of the section together with the highlighted subset.
            IconAttributeAdapter adapter = new IconAttributeAdapter(getContext(), this.journey.getAttributes(), highlightedAttributes);
            iconizedAttributeList.setAdapter(adapter);
        }
        if (highPrioAttributeList != null) {
            CompleteAttributeAdapter attributeAdapter;
            // JourneyStops sections use a filter adapter over the important list and bound to the
            // section. Other sections get the complete adapter, which also receives all
            // attributes. The list is hidden when nothing is important.
            if (this.journey instanceof JourneyStops) {
                AttributeFilterAdapter filterAdapter = new AttributeFilterAdapter(getContext(), importantAttributes);
                attributeAdapter = filterAdapter;
                filterAdapter.setSource((JourneyStops) this.journey);
            } else {
                attributeAdapter = new CompleteAttributeAdapter(getContext(), this.journey.getAttributes(), importantAttributes);
            }
            highPrioAttributeList.setAdapter(attributeAdapter);
            highPrioAttributeList.setVisibility(importantAttributes.size() == 0 ? View.GONE : View.VISIBLE);
        }
        if (attributeList != null) {
            CompleteAttributeAdapter attributeAdapter;
            if (this.journey instanceof JourneyStops) {
                AttributeFilterAdapter filterAdapter = new AttributeFilterAdapter(getContext(), remainingAttributes);
                attributeAdapter = filterAdapter;
                filterAdapter.setSource((JourneyStops) this.journey);
            } else {
                attributeAdapter = new CompleteAttributeAdapter(getContext(), this.journey.getAttributes(), remainingAttributes);
            }

            // Empty icons are hidden only for deviation TrainParts, and only while deviation
            // attributes are enabled.
            if (AppConfig.INSTANCE.showDeviationAttributes()) {
                attributeAdapter.hideEmptyIcons = this.journey instanceof TrainPart && ((TrainPart) this.journey).getGisType() == IVGisType.DEVIATION;
            }

            attributeList.setAdapter(attributeAdapter);
            // Hidden when the section has no attributes at all. Otherwise its visibility is left
            // as setExpanded or the layout set it.
            if (this.journey.getAttributes().size() == 0) {
                attributeList.setVisibility(View.GONE);
            }
            // A deviation TrainPart with remaining attributes shows the list even while collapsed.
            // A later setExpanded(false) hides it again.
            if (AppConfig.INSTANCE.showDeviationAttributes() && !remainingAttributes.isEmpty() && attributeList.getVisibility() != View.VISIBLE && !expanded && this.journey instanceof TrainPart && ((TrainPart) this.journey).getGisType() == IVGisType.DEVIATION) {
                attributeList.setVisibility(View.VISIBLE);
            }
        }

        if (perlView != null) {
            WalkProductInfo walkProductInfo = WalkProductInfo.create(this.context, this.journey);
            perlView.setLineStyle(walkProductInfo.lineStyleInfo.getLineStyle());
            perlView.setColor(walkProductInfo.getLineColor());
        }

        if (cycleText != null) {
            // frequency information for journeys
            String output = null;
            Context ctx = getContext();
            // A frequency with listed trips gives the first-stop departure times of each trip that
            // has stops, joined by the divider string. If no trip qualifies, the output stays
            // null. Without trips, min < max gives the span format, for example 10 and 20. Any
            // other pair gives the exact format with min, for example 15 and 15 gives 15, and 20
            // and 10 gives 20.
            if (journey instanceof Journey && ((Journey) journey).getFrequency() != null) {
                Journey j = (Journey) this.journey;
                Stops s = j.getFrequency();
                final int min = s.getShortWaitingTime();
                final int max = s.getLongWaitingTime();

                if (s.getJourneys() != null && s.getJourneys().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (Trip freq : s.getJourneys()) {
                        JourneyStops list = freq.getConnectionList();
                        if (list != null && list.getStopCount() != 0) {
                            if (builder.length() > 0) {
                                builder.append(ctx.getString(R.string.haf_frequency_alternative_divider));
                            }
                            builder.append(AppUtils.formatStopTime(ctx, list.getStop(0).getDepartureTime(), false));
                        }
                    }

                    if (builder.length() != 0) {
                        output = ctx.getString(R.string.haf_frequency_alternatives, builder.toString());
                    }
                } else if (min != max && min <= max) {
                    output = ctx.getString(R.string.haf_frequency_span, min, max);
                } else {
                    output = ctx.getString(R.string.haf_frequency_exact, min);
                }

            }
            // Non-journey sections and journeys without a frequency leave the output null. This
            // clears the text and hides the view.
            cycleText.setText(output);
            cycleText.setVisibility(TextUtils.isEmpty(output) ? View.GONE : View.VISIBLE);
        }

        if (positiveAltitude != null) {
            // Each altitude is shown only for a TrainPart with a value of 0 or more. A negative
            // value such as -1 hides the text, while 0 is shown.
            if (this.journey instanceof TrainPart && this.journey.getPositiveAltitude() >= 0) {
                positiveAltitude.setText(context.getString(R.string.haf_positive_altitude, AppUtils.formatAltitude(context, this.journey.getPositiveAltitude())));
                positiveAltitude.setVisibility(View.VISIBLE);
            } else {
                positiveAltitude.setVisibility(View.GONE);
            }
        }

        if (negativeAltitude != null) {
            if (this.journey instanceof TrainPart && this.journey.getNegativeAltitude() >= 0) {
                negativeAltitude.setText(context.getString(R.string.haf_negative_altitude, AppUtils.formatAltitude(context, this.journey.getNegativeAltitude())));
                negativeAltitude.setVisibility(View.VISIBLE);
            } else {
                negativeAltitude.setVisibility(View.GONE);
            }
        }

        if (maximumAltitude != null) {
            if (this.journey instanceof TrainPart && this.journey.getMaximumAltitude() >= 0) {
                maximumAltitude.setText(context.getString(R.string.haf_maximum_altitude, AppUtils.formatAltitude(context, this.journey.getMaximumAltitude())));
                maximumAltitude.setVisibility(View.VISIBLE);
            } else {
                maximumAltitude.setVisibility(View.GONE);
            }
        }

        if (minimumAltitude != null) {
            if (this.journey instanceof TrainPart && this.journey.getMinimumAltitude() >= 0) {
                minimumAltitude.setText(context.getString(R.string.haf_minimum_altitude, AppUtils.formatAltitude(context, this.journey.getMinimumAltitude())));
                minimumAltitude.setVisibility(View.VISIBLE);
            } else {
                minimumAltitude.setVisibility(View.GONE);
            }
        }
        // Built last because buildDescription reads the visibilities and texts set above.
        setContentDescription(buildDescription());
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        // Only stored. setSection reads it, so this call must come first to take effect.
        this.showBottomDivider = showBottomDivider;
    }

    /**
     * Builds the accessibility text in this order: block prefix for a Journey (otherwise empty, so
     * the text starts with a space), stop name split at camel case, destination, product info,
     * message subtitles, attributes and altitudes.
     */
    public final CharSequence buildDescription() {
        StringBuilder contentDescription = new StringBuilder();
        Context context = getContext();
        ConnectionPart connectionPart = this.journey;
        Resources resources = context.getResources();
        contentDescription.append((connectionPart instanceof Journey) ? resources.getString(R.string.haf_descr_section_prefix_block) : "");
        contentDescription.append(" ");
        contentDescription.append(DisplayUtils.splitCamelCase(AppUtils.getStopName(context, connectionPart)));

        if (connectionPart instanceof Journey) {
            String dirText = ((Journey) connectionPart).getDestination();
            // A null destination becomes empty and is skipped below. Otherwise the arrow string is
            // put before the destination and then replaced by the spoken arrow text with spaces
            // around it.
            dirText = dirText == null ? "" : context.getResources().getString(R.string.haf_arrow_right) + " " + dirText;
            dirText = dirText.trim();
            String productArrow = resources.getString(R.string.haf_arrow_right);
            String descrArrow = " " + resources.getString(R.string.haf_descr_arrow_right) + " ";
            if (dirText != null && dirText.length() > 0)
                contentDescription.append("; ").append(dirText.replace(productArrow, descrArrow));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(contentDescription.toString());

        // append further information if possible
        if (infosText != null && infosText.getVisibility() == VISIBLE) {
            // Added only while the info text is visible, which setSection allows only for a
            // Journey.
            ssb.append("; ").append(AppUtils.formatProductInfo(getContext(), journey, true, true, false, false));
        }
        if (iconizedAdapter != null) {
            // The iconized subtitle is appended directly, with no separator in front.
            ssb.append(iconizedAdapter.getSubtitle());
        }
        if (this.cycleText != null && this.cycleText.getVisibility() == View.VISIBLE) {
            ssb.append("; ").append(this.cycleText.getText());
        }
        // Uses the subtitle of whichever message list the current state shows.
        if (!expanded) {
            if (upperAdapter != null) {
                ssb.append("; ").append(upperAdapter.getSubtitle());
            }
        } else {
            if (lowerAdapter != null) {
                ssb.append("; ").append(lowerAdapter.getSubtitle());
            }
        }
        // The attribute prefix is written once. The first text follows after a space and the rest
        // after commas, so attributes a, b and c give the prefix followed by " a, b, c".
        if (highlightedAttributes.size() > 0 || importantAttributes.size() > 0 || remainingAttributes.size() > 0) {
            ArrayList<Holder<Attribute>> attributes = new ArrayList<>();
            attributes.addAll(highlightedAttributes);
            attributes.addAll(importantAttributes);
            attributes.addAll(remainingAttributes);

            String builder = "";
            boolean first = true;
            ssb.append("; ");

            Context context2 = getContext();
            Resources res = context2.getResources();
            if (attributes.size() > 0) {
                builder += res.getString(R.string.haf_descr_section_prefix_attribute);
            }
            for (Holder<Attribute> attribute : attributes) {
                AttributeTextBuilder aBuilder = new AttributeTextBuilder(context2, attribute.getItem());
                String text = aBuilder.buildText();

                builder += (first ? " " : ", ") + text;
                first = false;
            }
            ssb.append(builder);
        }
        // Only visible altitudes are appended, in the order positive, negative, minimum, maximum.
        // The first three end with a comma and the last with a space.
        if (positiveAltitude != null && positiveAltitude.getVisibility() == View.VISIBLE) {
            ssb.append(positiveAltitude.getText()).append(", ");
        }

        if (negativeAltitude != null && negativeAltitude.getVisibility() == View.VISIBLE) {
            ssb.append(negativeAltitude.getText()).append(", ");
        }

        if (minimumAltitude != null && minimumAltitude.getVisibility() == View.VISIBLE) {
            ssb.append(minimumAltitude.getText()).append(", ");
        }

        if (maximumAltitude != null && maximumAltitude.getVisibility() == View.VISIBLE) {
            ssb.append(maximumAltitude.getText()).append(" ");
        }

        return ssb;
    }

    private void showPartialSearchDialog(View v) {
        // The time picker is set up only under its feature flag. It runs from 0 to the options'
        // maximum index, does not wrap, shows the option labels and starts at the default index.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.haf_dialog_partialsearch, null);
        if (AppConfig.INSTANCE.featureFlags.getBoolean("PARTIAL_SEARCH_TIMECHOOSER", false)) {
            NumberPicker picker = dialogView.findViewById(R.id.picker_ps_time);
            picker.setMinValue(0);
            picker.setMaxValue(partialSearchOptions.getMaxIndex());
            picker.setWrapSelectorWheel(false);
            picker.setDisplayedValues(partialSearchOptions.getPartialSearchLabels());
            picker.setValue(partialSearchOptions.getDefaultIndex());
            picker.setVisibility(VISIBLE);
        }
        View previousLayout = dialogView.findViewById(R.id.radio_ps_earlier);
        // Each direction's radio button is shown only when that direction is available. When a
        // later search is not available, the earlier button is checked beforehand.
        ViewUtilsKt.setVisibleOrGoneCompat(previousLayout, journey.isPartialSearchAvailable(true));
        View nextLayout = dialogView.findViewById(R.id.radio_ps_later);
        ViewUtilsKt.setVisibleOrGoneCompat(nextLayout, journey.isPartialSearchAvailable(false));
        if (!journey.isPartialSearchAvailable(false)) {
            ((RadioButton) dialogView.findViewById(R.id.radio_ps_earlier)).setChecked(true);
        }
        // The cancel button has no listener, so it only closes the dialog. OK hands the dialog
        // view to onPartialSearchConfirmed.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.haf_partialsearch_button)
                .setView(dialogView)
                .setNegativeButton(R.string.haf_cancel, null)
                .setPositiveButton(R.string.haf_ok, (DialogInterface di, int which) -> onPartialSearchConfirmed(dialogView, di, which)).show();
    }

    private void onPartialSearchConfirmed(View dialogView, DialogInterface dialog, int which) {
        // Any state other than the earlier button being checked counts as later. The index is the
        // default unless the picker flag is on, in which case the picker's value is used. For
        // example, with earlier checked and index 2, value index 2 is sent with earlier set to
        // true.
        boolean partialSearchLater = !((RadioButton) dialogView.findViewById(R.id.radio_ps_earlier)).isChecked();
        int partialSearchOptionsIndex = partialSearchOptions.getDefaultIndex();
        if (AppConfig.INSTANCE.featureFlags.getBoolean("PARTIAL_SEARCH_TIMECHOOSER", false)) {
            partialSearchOptionsIndex = ((NumberPicker) dialogView.findViewById(R.id.picker_ps_time)).getValue();
        }
        int partialSearchValue = partialSearchOptions.getPartialSearchValues()[partialSearchOptionsIndex];

        // The event records the chosen direction and value before the listener is called.
        Webbug.trackEvent("partialsearch-triggered",
                new Webbug.KeyValue("type", partialSearchLater ? "later" : "earlier"),
                new Webbug.KeyValue("value", String.valueOf(partialSearchValue)));

        if (partialSearchListener != null) {
            // The listener must be a ConnectionDetailsAdapter.ProductLineCallback. Nothing
            // happens if the adapter's change listener is null.
            ConnectionDetailsAdapter.ProductLineCallback handler = (ConnectionDetailsAdapter.ProductLineCallback) partialSearchListener;
            ConnectionDetailsAdapter.ConnectionChangeListener listener = handler.adapter.changeListener;
            if (listener != null) {
                listener.onConnectionChanged(handler.connection, handler.index, !partialSearchLater, partialSearchValue);
            }
        }
    }

    /**
     * Runs on a separate thread started by loadPreviewMap. It creates the map screen only when
     * none exists; a screen that exists but is not added is reused.
     */
    public class MapPreviewTask implements Runnable {
        @Override
        public void run() {
            final long start = System.currentTimeMillis();

            final boolean needsInit = mapScreen == null || !mapScreen.isAdded();
            if (needsInit && mapScreen == null) {
                mapScreen = new BasicMapScreen("preview", sectionBinder, null, null, null, null, true);
                mapScreen.map.setMyLocationEnabled(false);
                mapScreen.bringOverlayToFront();
            }
            long elapsed = (System.currentTimeMillis() - start);
            // When setup was needed, the task waits until at least 750 ms have passed since it
            // started. If creation took 200 ms, it sleeps 550 ms. An interrupt ends the wait
            // early.
            if ((elapsed < 750) && needsInit) {
                try {
                    Thread.sleep((long) (750L - elapsed));
                } catch (InterruptedException ignored) {
                }
            }
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Cleared first so that a later expand can start a new task while this block
                    // runs.
                    previewTaskRunning.set(false);
                    if (previewOverlay != null) {
                        mapScreen.removeOverlay(previewOverlay);
                    }
                    // The stored click listener and description are applied here, which covers
                    // values set before the screen existed.
                    previewOverlay = mapScreen.addSectionOverlay(sectionData, journey);
                    mapScreen.applyPreviewSettings(previewClickListener, previewContentDescription);
                    // For a TrainPart with a route marker overlay, the walk layer is shown with
                    // the marker offset. Any other combination shows the section overlay itself.
                    if (previewOverlay instanceof RouteMarkerOverlay && journey instanceof TrainPart) {
                        mapScreen.showOverlay(app.hci.HciUtils.createWalkLayer(context, (TrainPart) journey, (app.map.MapViewListener) null), false, ((RouteMarkerOverlay) previewOverlay).getMarkerOffset(journey));
                    } else {
                        mapScreen.showOverlay(previewOverlay, false, null);
                    }
                    // ProductLineAttach is posted only after a fresh setup and only if the view is
                    // still expanded at that point.
                    if (needsInit) {
                        if (expanded) {
                            ThreadUtils.runOnMainThread(new ProductLineAttach(ProductLineView.this));
                        }
                    }
                }
            });
        }
    }

    /**
     * Declares no methods. onPartialSearchConfirmed casts the stored listener to
     * ConnectionDetailsAdapter.ProductLineCallback.
     */
    public interface PartialSearchListener {
    }
}
