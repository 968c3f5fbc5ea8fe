/*
 * Renders one connection as a summary card. init inflates the child layout and reads styled
 * attributes. setConnection then fills the stop names, date, eco rating, products, day change,
 * change-rating icon, sot instruction and message lists from a Connection and its JourneyRequest.
 * Methods that read the connection field (formatDate, updatePushState, the date setters) need
 * setConnection to have run first. Shared state lives in public fields: tariffText from
 * setConnection and hasTariff from setupTariffButton both feed updateTariff, the push flags
 * computed by updatePushState drive updatePushButtonImage, and walkInfoVisible is copied into each
 * new stop-time renderer. buildContentDescription gathers everything into one accessibility
 * string.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.alert.storage.PushAlertStorage;
import app.config.AppConfig;
import app.screen.config.message.MessageMappingLoader;
import app.trip.details.TripActionCallback;
import app.connection.details.ConnectionTextBuilder;
import app.connection.details.ContentBase;
import app.connection.details.ViewListAdapter;
import app.data.Attribute;
import app.data.Connection;
import app.data.ConnectionPart;
import app.data.DateTime;
import app.data.DepartureInfo;
import app.data.Holder;
import app.data.Indexed;
import app.data.Journey;
import app.data.Sot;
import app.data.TrainPart;
import app.connection.request.JourneyRequest;
import app.datetime.stoptime.AbstractStopTimeView;
import app.datetime.stoptime.BasicStopTimeView;
import app.datetime.stoptime.ExtendedStopTimeView;
import app.format.TextFormatter;
import app.util.AppUtils;
import app.util2.DelayFormatter;
import app.util2.LabelStyle;
import app.util2.TextLength;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;

public class ConnectionView extends RelativeLayout {

    public Connection connection = null;
    /**
     * Holds the showDetails argument of the long setConnection overload; the attribute hint is
     * shown only while it is false.
     */
    public boolean detailsHidden;
    /**
     * Set only by setupTariffButton (true when a consumer is given); together with a non-null
     * tariffText it decides whether the tariff button is visible.
     */
    public boolean hasTariff;
    public boolean showChangeIcon;
    /**
     * Price text formatted in setConnection; null leaves the tariff button hidden in updateTariff.
     */
    public String tariffText;
    public JourneyRequest requestContext;
    public boolean showEco;

    /**
     * Push flags filled by updatePushState; pushStateInitialized makes updatePushButtonImage
     * compute them once. setConnection leaves these flags untouched, and only calling
     * updatePushState recomputes them.
     */
    public boolean pushEnabled = true;
    public boolean sectionPush = false;
    public boolean pushStateInitialized = false;

    /**
     * Replaced on every setConnection call, with the basic or the extended variant chosen by
     * AppConfig.
     */
    public AbstractStopTimeView renderer;
    public ProductsView productsView;
    public TextView firstStopView;
    public TextView lastStopView;
    public TextView dateView;
    public TextView attrHintView;
    public TextView productsTextView;
    public TextView dayChangeView;
    public TextView sotTypeView;
    public TextView walkInfosStartView;
    public TextView walkInfosEndView;
    public TextView ecoValueView;
    public ImageView sotIconView;
    public TextView sotInstructionView;
    public Button tariffButton;
    public ConnectionTravelInfoView travelInfoView;
    /**
     * Message adapters are built only when setConnection receives the matching key; a non-null
     * adapter adds its subtitle to the content description.
     */
    public ContentBase<Connection> upperMessageAdapter;
    public CustomListView upperMessageList;
    public ContentBase<Connection> messageIconAdapter;
    public ContentBase<Connection> pushMessageAdapter;
    public CustomListView pushMessageList;
    public ImageButton pushButton;
    /**
     * Remembered here because setConnection creates a fresh renderer and copies this value into
     * it.
     */
    public boolean walkInfoVisible = true;

    public ConnectionView(Context context) {
        super(context);
        init(null);
    }

    public ConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ConnectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Inflates the layout into this view with attachToRoot true, so the findViewById calls below
     * resolve inside the inflated children. Any of the looked-up views may be null when the layout
     * lacks it, which is why later methods null-check most of them.
     */
    public void init(AttributeSet attrs) {
        setFocusable(true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.haf_view_connection, this, true);
        ViewStub productsStub = findViewById(R.id.products);
        if (productsStub != null) {
            // The stub keeps its own layout unless OVERVIEW_SHOW_ROUTE_DIAGRAM (default true)
            // selects the bar-graph layout. Either layout must inflate to a ProductsView, or the
            // cast below throws.
            if (AppConfig.instance.properties.getBoolean("OVERVIEW_SHOW_ROUTE_DIAGRAM", true)) {
                productsStub.setLayoutResource(R.layout.haf_view_bargraph_products);
            }

            productsView = (ProductsView) productsStub.inflate();
        }
        travelInfoView = findViewById(R.id.connection_travel_infos);
        firstStopView = findViewById(R.id.text_connection_first_stop);
        lastStopView = findViewById(R.id.text_connection_last_stop);
        dateView = findViewById(R.id.text_connection_date);
        sotTypeView = findViewById(R.id.text_connection_id_type);
        attrHintView = findViewById(R.id.text_connection_attr_hint);
        productsTextView = findViewById(R.id.text_connection_products);
        dayChangeView = findViewById(R.id.text_connection_daychange);
        walkInfosStartView = findViewById(R.id.text_connection_walk_infos_start);
        walkInfosEndView = findViewById(R.id.text_connection_walk_infos_end);
        ecoValueView = findViewById(R.id.eco_value_rating);

        upperMessageList = findViewById(R.id.rt_connection_upper_message_list);
        sotIconView = findViewById(R.id.icon_sot);
        sotInstructionView = findViewById(R.id.text_connection_sot_instruction);
        pushButton = findViewById(R.id.button_push_single);
        tariffButton = findViewById(R.id.button_connection_tariff);

        pushMessageList = findViewById(R.id.rt_connection_push_message_list);

        // Styled attributes are read only when the view is created from XML. setDateVisible runs
        // here before any connection is set, so its content description comes out empty.
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionView, 0, 0);
            try {
                setDateVisible(array.getBoolean(R.styleable.ConnectionView_showDate, false));
                setTextWalkInfosSingleLine(array.getBoolean(R.styleable.ConnectionView_singleLineWalkInfos, false));
                if (array.getBoolean(R.styleable.ConnectionView_showFeedbackResult, AppConfig.instance.isRealtimeFeedbackEnabled())) {
                    AppConfig.instance.isRealtimeFeedbackEnabled();
                }
                showEco = array.getBoolean(R.styleable.ConnectionView_showEco, true);
            } finally {
                // The TypedArray is recycled in finally so it is returned even if an attribute
                // read throws.
                array.recycle();
            }
        }
    }

    /**
     * shows if the push button should be dimmed
     */
    public final void updatePushState() {
        // Recomputes both flags from scratch by looking at Journey sections only. A subscribed
        // section, or any Journey while section push is disabled in AppConfig, enables push; an
        // unsubscribed Journey while section push is enabled sets sectionPush. With no Journey
        // sections, both stay false and the button shows the disabled image.
        pushEnabled = false;
        sectionPush = false;

        for (int i = 0; i < connection.getSectionCount(); i++) {
            ConnectionPart part = connection.getSection(i);
            if (part instanceof Journey) {
                if (!AppConfig.instance.isSectionPushEnabled() || part.isSubscribed()) {
                    pushEnabled = true;
                } else if (AppConfig.instance.isSectionPushEnabled() && !part.isSubscribed()) {
                    sectionPush = true;
                }
            }
        }

        pushStateInitialized = true;
    }

    /**
     * Shortcut with no block range (-1, -1), no change icon, showDetails true and no message keys,
     * so none of the message adapters are created.
     */
    public final void setConnection(JourneyRequest requestContext, Connection connection) {
        setConnection(requestContext, connection, -1, -1, false, true,
                null, null, null);
    }

    public final void setConnection(JourneyRequest requestContext, Connection connection, int firstBlock, int lastBlock, boolean showChangeIcon,
                                    boolean showDetails, String contentKey, String messageIconKey, String pushMessageKey) {
        // Stores the state that later calls read (updateTariff, buildContentDescription, click
        // handlers) before any view is updated.
        this.connection = connection;
        this.showChangeIcon = showChangeIcon;
        this.detailsHidden = showDetails;
        this.requestContext = requestContext;
        this.tariffText = TextFormatter.formatPrice(getContext(), connection.getTariff());

        travelInfoView.setConnection(connection);

        if (ecoValueView != null && this.connection != null) {
            if (shouldShowEco()) {
                Resources res = getResources();
                double ecoValue = this.connection.getEcoInfo().getValue();

                ecoValueView.setVisibility(View.VISIBLE);
                // Values of 0.1 and above use the normal string and smaller values use the
                // small-value string. For example, 0.05 picks haf_connection_eco_small.
                ecoValueView.setText(res.getString(ecoValue >= 0.1 ? R.string.haf_connection_eco : R.string.haf_connection_eco_small,
                                                         ecoValue));

                final int ecoIcon;
                String ecoRating = "";

                // A null rating becomes -1 and falls into default. Ratings 0 to 3 map to max,
                // high, medium and low; any other value gets resource 0 (no drawable) and an empty
                // rating text in the description.
                switch (this.connection.getEcoInfo().getRating() != null ? this.connection.getEcoInfo().getRating() : -1) {
                    case 0:
                        ecoIcon = R.drawable.haf_attr_co2_max;
                        ecoRating = res.getString(R.string.haf_descr_conn_eco_max);
                        break;
                    case 1:
                        ecoIcon = R.drawable.haf_attr_co2_high;
                        ecoRating = res.getString(R.string.haf_descr_conn_eco_high);
                        break;
                    case 2:
                        ecoIcon = R.drawable.haf_attr_co2_medium;
                        ecoRating = res.getString(R.string.haf_descr_conn_eco_medium);
                        break;
                    case 3:
                        ecoIcon = R.drawable.haf_attr_co2_low;
                        ecoRating = res.getString(R.string.haf_descr_conn_eco_low);
                        break;
                    default:
                        ecoIcon = 0;
                }

                // In right-to-left layouts the icon goes into the end slot so that it still leads
                // the text.
                if (AppUtils.isRtl(getContext())) {
                    ecoValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ecoIcon, 0);
                } else {
                    ecoValueView.setCompoundDrawablesWithIntrinsicBounds(ecoIcon, 0, 0, 0);
                }

                ecoValueView.setContentDescription(res.getString(R.string.haf_descr_conn_eco, ecoRating, ecoValueView.getText()));
            } else {
                ecoValueView.setContentDescription("");
                ecoValueView.setVisibility(View.GONE);
            }
        }

        // The renderer gets the walk-info visibility before its first refresh, so the stop-time
        // rows are drawn with the current setWalkInfoVisible choice.
        if (AppConfig.instance.useBasicStopTimes()) {
            renderer = new BasicStopTimeView(getContext(), this, connection, requestContext);
        } else {
            renderer = new ExtendedStopTimeView(getContext(), this, connection, requestContext);
        }
        renderer.visible = walkInfoVisible;
        renderer.refresh();
        renderer.connection = connection;

        if (productsView != null) {
            productsView.setConnection(connection, firstBlock, lastBlock);
            // Both stop-time rows get at least the product row height, so they line up with the
            // products view next to them.
            findViewById(R.id.stoptime_departure).setMinimumHeight(productsView.getProductRowHeight());
            findViewById(R.id.stoptime_arrival).setMinimumHeight(productsView.getProductRowHeight());
        }

        if (contentKey != null && upperMessageList != null) {
            // init the messages ...
            MessageMappingLoader loader = MessageMappingLoader.getInstance(getContext());

            // Upper messages are shown only when both a content key and the list view exist; the
            // mapping for the key comes from the shared MessageMappingLoader instance.
            upperMessageAdapter = new ViewListAdapter<>(getContext(), loader.mappings.get(contentKey), connection, false);
            upperMessageList.setAdapter((ViewListAdapter) upperMessageAdapter);
        }

        if (messageIconKey != null) {
            MessageMappingLoader loader = MessageMappingLoader.getInstance(getContext());
            // The same mapping feeds both the icon adapter and the text builder that
            // travelInfoView uses for its message icons.
            messageIconAdapter = new ViewListAdapter<>(getContext(), loader.mappings.get(messageIconKey), connection, false);
            ConnectionTextBuilder textBuilder = new ConnectionTextBuilder<>(getContext(), loader.mappings.get(messageIconKey), connection);
            travelInfoView.setMessageIconAdapters(messageIconAdapter, textBuilder);
        }

        // Push messages are listed only when AppConfig turns the push button off, so the list and
        // the button are alternatives.
        if (pushMessageKey != null && pushMessageList != null && !AppConfig.instance.isPushButtonEnabled()) {
            // init the push messages ...
            MessageMappingLoader loader = MessageMappingLoader.getInstance(getContext());

            pushMessageAdapter = new ViewListAdapter<>(getContext(), loader.mappings.get(pushMessageKey), connection, false);
            pushMessageList.setAdapter((ViewListAdapter) pushMessageAdapter);
        }

        if (AppConfig.instance.isRealtimeFeedbackEnabled()) {
            AppConfig.instance.isRealtimeFeedbackEnabled();
        }


        if (this.connection == null) {
            return;
        }
        travelInfoView.updateViews();
        // The block arguments are replaced here by the first and last Journey section indexes.
        // From this point the products view is the only place that used the caller's range.
        firstBlock = HciUtils.findFirstJourneyIndex(this.connection);
        lastBlock = HciUtils.findLastJourneyIndex(this.connection);

        if (renderer != null) {
            renderer.refresh();
        }

        ViewUtilsKt.setTextSafe(dateView, formatDate());

        // Stop names are shown when both indexes are found and the journeys either leave sections
        // outside them or board and alight at stops other than the request's start and target
        // names. For example, sections [walk, train, walk] give firstBlock 1, so the names appear.
        // If either index is -1, both views are hidden.
        if (firstBlock != -1 && lastBlock != -1 &&
                (firstBlock != 0 || lastBlock != this.connection.getSectionCount() - 1 ||
                        this.requestContext != null &&
                                (!this.requestContext.startLocation.getName().equals(this.connection.getSection(firstBlock).getDeparture().getLocation().getName()) ||
                                        !this.requestContext.target.getName().equals(this.connection.getSection(lastBlock).getArrival().getLocation().getName())))) {
            String firstStopName = this.connection.getSection(firstBlock).getDeparture().getLocation().getName();
            if (firstStopView != null) firstStopView.setText(firstStopName);
            String lastStopName = this.connection.getSection(lastBlock).getArrival().getLocation().getName();
            if (lastStopView != null) lastStopView.setText(lastStopName);
        } else {
            if (firstStopView != null) firstStopView.setVisibility(View.GONE);
            if (lastStopView != null) lastStopView.setVisibility(View.GONE);
        }

        if (sotTypeView != null) {
            // The connection whose id equals this literal gets the master header; every other
            // connection gets the alternatives header.
            if ("MASTERCON-0".equals(this.connection.getId())) {
                sotTypeView.setText(R.string.haf_sot_master_head);
            } else {
                sotTypeView.setText(R.string.haf_sot_alternatives_head);
            }
        }

        if (attrHintView != null) {
            boolean showAttrHint = false;

            // Scans all sections' attributes and stops at the first one whose priority lies in 0
            // to IMPORTANT_ATTRIBUTE_THRESHOLD (default 2), inclusive. A priority of 1 with the
            // default threshold shows the hint; -1 or 3 do not.
            if (AppConfig.instance.properties.getBoolean("OVERVIEW_ATTR_HINT_SHOW", true)) {
                for (int i = 0; i < this.connection.getSectionCount() && !showAttrHint; i++) {
                    Indexed<Attribute> attr = this.connection.getSection(i).getAttributes();

                    for (int j = 0; j < attr.size() && !showAttrHint; j++) {
                        Holder<Attribute> da = attr.get(j);
                        if (da.getValue().getPriority() >= 0 &&
                                da.getValue().getPriority() <= AppConfig.instance.properties.getInt("IMPORTANT_ATTRIBUTE_THRESHOLD", 2)) {
                            showAttrHint = true;
                            break;
                        }
                    }
                }
            }

            if (showAttrHint && !detailsHidden) {
                attrHintView.setVisibility(View.VISIBLE);
                attrHintView.setText(R.string.haf_conn_see_details);
            } else {
                attrHintView.setVisibility(View.GONE);
            }
        }

        if (productsTextView != null) {
            StringBuilder description = new StringBuilder();
            int count = 0;

            for (int i = 0; i < this.connection.getSectionCount(); i++) {
                ConnectionPart part = this.connection.getSection(i);
                // A section is listed when it is a Journey and is either not a TrainPart or a
                // TrainPart of WALK type. Names are joined with " - " placed before every name
                // except the first, so A and B give "A - B".
                if ((!(part instanceof TrainPart) || ((TrainPart) part).getGisType() == TalnolorDataTypes.IVGisType.WALK)
                        && part instanceof Journey) {
                    description.append((count++) > 0 ? " - " : "").append(((Journey) part).getName());
                }
            }

            productsTextView.setText(description.toString());
        }

        // Refreshes tariff visibility and travel info with the tariffText set above and the
        // hasTariff value from setupTariffButton.
        updateTariff();

        if (dayChangeView != null) {
            // The arrival time is split into hundreds and a remainder below 100; a remainder of 60
            // or more is carried into the hundreds before dividing by 2400. For example, 2375 has
            // remainder 75, giving carry 1, (2375+100-60)/2400 = 1 and the text "+1" plus the
            // plural day string. 2330 gives 0 and empty text.
            int startArrivalTime = this.connection.getArrival().getArrivalTime();
            int startArrivalDay = (startArrivalTime % 100) / 60; // offset
            startArrivalDay = (startArrivalTime + startArrivalDay * 100 - startArrivalDay * 60) / 2400;

            if (startArrivalDay > 0) {
                String days = "+" + getContext().getResources().getQuantityString(R.plurals.haf_plural_days, startArrivalDay, startArrivalDay);
                dayChangeView.setText(days);
            } else {
                dayChangeView.setText("");
            }
        }

        if (sotIconView != null && this.showChangeIcon) {
            Context ctx = getContext();
            Drawable img;

            // A null rating and ordinals other than 0, 1, 3 and 4 all show the no-info icon;
            // ordinal 2 therefore also gets it.
            TalnolorDataTypes.ChangeRating rating = this.connection.getChangeRating();
            if (rating == null) {
                img = ContextCompat.getDrawable(ctx, R.drawable.haf_sot_change_noinfo);
            } else {
                int resId;
                switch (rating.ordinal()) {
                    case 0:
                        resId = R.drawable.haf_sot_change_guaranteed;
                        break;
                    case 1:
                        resId = R.drawable.haf_sot_change_reachable;
                        break;
                    case 3:
                        resId = R.drawable.haf_sot_change_unlikely;
                        break;
                    case 4:
                        resId = R.drawable.haf_sot_change_impossible;
                        break;
                    default:
                        resId = R.drawable.haf_sot_change_noinfo;
                        break;
                }
                img = ContextCompat.getDrawable(ctx, resId);
            }
            sotIconView.setImageDrawable(img);
            sotIconView.setVisibility(VISIBLE);
        }

        // Instructions are only shown when the request carries a journey (the sot context). Modes other than the
        // three named ones hide the view.
        if (sotInstructionView != null && this.connection.getSot() != null &&
                this.requestContext != null && this.requestContext.journey != null) {
            Sot sot = this.connection.getSot();

            // In-train and passed-stop modes both tell the user to continue in the named journey.
            if (sot.getMode() == TalnolorDataTypes.SotMode.IN_TRAIN || sot.getMode() == TalnolorDataTypes.SotMode.AT_PASSED_STOP) {
                sotInstructionView.setText(getContext().getResources().
                        getString(R.string.haf_sot_continue_in, sot.getJourneyName()));
                sotInstructionView.setVisibility(VISIBLE);
            } else if (sot.getMode() == TalnolorDataTypes.SotMode.AT_CHANGE_STOP) {
                // The stop name is preferred and the alternative name is the fallback. If both are
                // null, the view keeps whatever text and visibility it had before.
                String stopText = null;
                if (sot.getStopName() != null)
                    stopText = sot.getStopName();
                else if (sot.getAlternativeStopName() != null)
                    stopText = sot.getAlternativeStopName();
                if (stopText != null) {
                    sotInstructionView.setText(getContext().getResources().
                            getString(R.string.haf_sot_change_at, stopText));
                    sotInstructionView.setVisibility(VISIBLE);
                }
            } else
                sotInstructionView.setVisibility(GONE);
        }

        // Exactly one of the push list and push button is hidden, matching the choice made when
        // the push adapter was built.
        if (AppConfig.instance.isPushButtonEnabled()) {
            pushMessageList.setVisibility(View.GONE);
        } else {
            pushButton.setVisibility(View.GONE);
        }

        // Runs last so the description sees the final visibility of the date and the adapters
        // created above.
        setContentDescription(buildContentDescription());
    }

    /**
     * count picks the plural form and is also passed as a format argument after the formatted
     * departure date.
     */
    public final void setDateText(int count) {
        if (dateView == null)
            return;

        String dateText = getContext().getResources().
                getQuantityString(R.plurals.haf_connection_date_header, count, formatDate(), count);
        dateView.setText(dateText);
    }

    public final String formatDate() {
        // Joins the connection's day count with its departure time through DateTime.fromHhmm, so a
        // connection must be set first.
        return TextFormatter.formatDateLabel(getContext(),
                new DateTime(DateTime.fromHhmm(connection.getDate().getDosDays(), connection.getDeparture().getDepartureTime())), true, LabelStyle.NORMAL);
    }

    public final void setDateVisible(boolean visible) {
        if (dateView == null) return;

        dateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The description includes the date only while dateView is visible, so it is rebuilt on
        // every visibility change.
        setContentDescription(buildContentDescription());
    }

    public void setDateColor(int color) {
        if (dateView != null)
            dateView.setTextColor(color);
    }

    public final void setSotHintVisible(boolean visible) {
        ViewUtilsKt.setVisibleOrGoneCompat(sotTypeView, visible);
    }

    public void setTextWalkInfosSingleLine(boolean singleLine) {
        // Single-line mode cuts both walk-info texts to one line with an end ellipsis; otherwise
        // the line limit is lifted and ellipsizing is turned off.
        if (singleLine) {
            if (walkInfosStartView != null) {
                walkInfosStartView.setMaxLines(1);
                walkInfosStartView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (walkInfosEndView != null) {
                walkInfosEndView.setMaxLines(1);
                walkInfosEndView.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            if (walkInfosStartView != null) {
                walkInfosStartView.setMaxLines(Integer.MAX_VALUE);
                walkInfosStartView.setEllipsize(null);
            }
            if (walkInfosEndView != null) {
                walkInfosEndView.setMaxLines(Integer.MAX_VALUE);
                walkInfosEndView.setEllipsize(null);
            }
        }
    }

    public final void updateTariff() {
        // The button is visible only with both a formatted price and a tariff consumer.
        // travelInfoView and the button text are updated either way, so a hidden button still
        // carries the current price.
        boolean showTariff = tariffText != null;

        int visibility = showTariff && hasTariff ? View.VISIBLE : View.GONE;
        ViewUtilsKt.setVisibleOrGoneCompat(tariffButton, visibility == View.VISIBLE);

        travelInfoView.createTravelInfo(tariffText, hasTariff);
        if (tariffButton != null) {
            tariffButton.setText(tariffText);
        }
    }

    public void setPushButtonVisible(boolean visible, final android.view.View.OnClickListener pushHandler) {

        if (pushButton == null) return;

        // Does nothing while AppConfig turns the push button off. Hiding the button leaves its
        // previous click listener in place.
        if (AppConfig.instance.isPushButtonEnabled()) {
            pushButton.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (visible) {
                pushButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The handler receives this ConnectionView rather than the button, so it
                        // can read the connection field.
                        pushHandler.onClick(ConnectionView.this);
                    }
                });
                updatePushButtonImage();
            }
        }
    }

    /**
     * set push button images.
     */
    public void updatePushButtonImage() {
        if (pushButton != null) {
            // Five outcomes: disabled when no Journey allows push; the active or section-active
            // image when PushAlertStorage finds an alert for this connection's checksum; otherwise
            // the plain or section image.
            if (!pushStateInitialized) {
                updatePushState();
            }

            if (!pushEnabled) {
                pushButton.setImageResource(R.drawable.haf_ic_push_disabled);
            } else if (PushAlertStorage.findIdByChecksum(getContext(), connection) != null) {
                if (!pushStateInitialized) {
                    updatePushState();
                }

                if (sectionPush) {
                    pushButton.setImageResource(R.drawable.haf_ic_push_section_active);
                } else {
                    pushButton.setImageResource(R.drawable.haf_ic_push_active);
                }
            } else {
                if (!pushStateInitialized) {
                    updatePushState();
                }

                if (sectionPush) {
                    pushButton.setImageResource(R.drawable.haf_ic_push_section);
                } else {
                    pushButton.setImageResource(R.drawable.haf_ic_push);
                }
            }
        }
    }

    public void setupTariffButton(final TripActionCallback consumer) {
        // The listener reads the connection field when clicked, so it passes whichever connection
        // was set most recently.
        hasTariff = consumer != null;

        if (tariffButton != null) {
            if (consumer != null) {
                tariffButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consumer.onResult(connection);
                    }
                });
            } else {
                tariffButton.setOnClickListener(null);
            }
        }

        // Recomputes button visibility now that hasTariff may have changed.
        updateTariff();
    }

    public void setFirstConnectionDate() {
        // Unlike setDateText, these two header setters require dateView to exist in the layout and
        // a connection to be set.
        String header = getContext().getResources().getString(R.string.haf_first_connection_header,
                formatDate());
        dateView.setText(header);
        dateView.setVisibility(VISIBLE);
    }

    public void setLastConnectionDate() {
        String header = getContext().getResources().getString(R.string.haf_last_connection_header,
                formatDate());
        dateView.setText(header);
        dateView.setVisibility(VISIBLE);
    }

    public void setTravelInfosFixLinesCount(int n) {
        travelInfoView.setFixLinesCount(n);
    }

    public void setWalkInfoVisible(boolean visible) {
        // Stored so a renderer created by a later setConnection call starts with the same
        // visibility; the current renderer is updated and redrawn right away.
        walkInfoVisible = visible;

        if (walkInfosStartView != null) {
            walkInfosStartView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (walkInfosEndView != null) {
            walkInfosEndView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (renderer != null) {
            renderer.visible = visible;
            renderer.refresh();
        }
    }

    public final boolean shouldShowEco() {
        // Needs the showEco attribute, a connection and a non-negative eco value. The last term is
        // the config flag XOR (HCI version below 1.36): with the default true, version 1.40 shows
        // eco and 1.30 hides it, and a false flag reverses both. A non-numeric version makes
        // parseDouble throw NumberFormatException.
        return showEco
                && connection != null
                && connection.getEcoInfo().getValue() >= 0
                && AppConfig.instance.properties.getBoolean("TRAVEL_INFOS_SHOW_CO2_DEFAULT", true) ^ Double.parseDouble(AppUtils.getHciVersion()) < 1.36;
    }

    public final CharSequence buildContentDescription() {
        if (connection == null) {
            return "";
        }
        // The text is built from spoken parts: optional date, then either an individual-transport
        // sentence or departure, arrival, travel info, eco and product parts, followed by message
        // subtitles, each on its own line.
        SpannableStringBuilder description = new SpannableStringBuilder();

        // Create content description for date
        if (dateView.getVisibility() == VISIBLE) {
            description.append(
                    TextFormatter.formatDateLabel(getContext(), connection.getDate(), true, LabelStyle.DESCRIPTION))
                    .append(" ");
        }

        // A single TrainPart section is described as a car, bike or otherwise walk-only trip with
        // start time, duration and distance; a duration of -1 is read as 0.
        if (connection.getSectionCount() == 1 && connection.getSection(0) instanceof TrainPart) {
            TrainPart part = (TrainPart) connection.getSection(0);
            DepartureInfo start = connection.getDeparture();

            String formattedStart = TextFormatter.formatTimeOfDay(getContext(), start.getDepartureTime(), false);
            String duration = TextFormatter.formatDurationText(getContext(), HciUtils.minutesOfDay(part.getDuration() == -1 ? 0 : part.getDuration()), TextLength.LONG);
            String distance = TextFormatter.formatDistance(getContext(), part.getDistance());

            if (connection.getGisType() == TalnolorDataTypes.ConnectionGisType.CARONLY) {
                description.append(getContext().getString(R.string.haf_descr_conn_car_only, formattedStart, duration, distance));
            } else if (connection.getGisType() == TalnolorDataTypes.ConnectionGisType.BIKEONLY) {
                description.append(getContext().getString(R.string.haf_descr_conn_bike_only, formattedStart, duration, distance));
            } else {
                description.append(getContext().getString(R.string.haf_descr_conn_walk_only, formattedStart, duration, distance));
            }

            if (shouldShowEco() && ecoValueView != null) {
                description.append(" ").append(ecoValueView.getContentDescription()).append(". ");
            }
        } else {
            DepartureInfo departure = connection.getDeparture();
            DepartureInfo arrival = connection.getArrival();

            int firstBlock = HciUtils.findFirstJourneyIndex(connection);

            // When sections come before the first Journey, the leading part is described with the
            // original departure time and the boarding stop and platform. departure is then
            // switched to the first Journey's departure, so the start time below is the boarding
            // time.
            if (firstBlock > 0) {
                String formattedDeparture = TextFormatter.formatTimeOfDay(getContext(), departure.getDepartureTime(), false);
                departure = connection.getSection(firstBlock).getDeparture();

                String stopName = departure.getLocation().getName();
                String platform = departure.getPlatform() != null ? TextFormatter.getShortPlatformLabel(getContext(), departure.getPlatform(), R.string.haf_descr_conn_platform) : "";

                description.append(" ").append(getContext().getString(R.string.haf_descr_conn_walk_block, formattedDeparture, stopName + " " + platform)).append("; ");
            }

            // departure time
            DelayFormatter df = new DelayFormatter(getContext());

            description.append(getContext().getString(R.string.haf_descr_conn_start_time_block, df.describeTime(departure.getDepartureTime(), departure.getRealtimeDepartureTime()))).append("; ");
            if (departure.isCanceled() || departure.isDepartureCancelled()) {
                description.append(getContext().getString(R.string.haf_descr_conn_connection_canceled));
            }
            description.append(". ");

            // arrival time
            description.append(getContext().getString(R.string.haf_descr_conn_arrival_time_block, df.describeTime(arrival.getArrivalTime(), arrival.getRealtimeArrivalTime()))).append("; ");
            if (arrival.isCanceled() || arrival.isArrivalCancelled()) {
                description.append(getContext().getString(R.string.haf_descr_conn_connection_canceled));
            }
            description.append(". ");

            // travel infos
            description.append(travelInfoView.getContentDescription()).append(". ");

            if (shouldShowEco() && ecoValueView != null) {
                description.append(ecoValueView.getContentDescription()).append(". ");
            }

            // products including those outside of the to-from range
            boolean withPrefix = false;
            // Products cover every Journey section, including ones outside the first and last
            // block range. The prefix string comes before the first non-empty name and the divider
            // before each later one; empty names are skipped.
            for (int i = 0; i < connection.getSectionCount(); i++) {
                if (connection.getSection(i) instanceof Journey) {
                    String product = HciUtils.splitCamelCase(connection.getSection(i).getName());

                    if (product != null && !"".equals(product)) {
                        if (!withPrefix) {
                            description.append(" ").append(getContext().getString(R.string.haf_descr_conn_product_prefix));
                            withPrefix = true;
                        } else {
                            description.append(" ").append(getContext().getString(R.string.haf_descr_conn_product_divider));
                        }

                        description.append(" ").append(product);
                    }
                }

            }
            description.append(";");

        }
        // Each non-null message adapter adds its subtitle on its own line, in the order icon,
        // push, upper.
        description.append("\n");
        if (messageIconAdapter != null) {
            description.append(messageIconAdapter.getSubtitle()).append("\n");
        }

        if (pushMessageAdapter != null) {
            description.append(pushMessageAdapter.getSubtitle()).append("\n");
        }

        if (upperMessageAdapter != null) {
            description.append(upperMessageAdapter.getSubtitle()).append("\n");
        }
        return description;
    }
}
