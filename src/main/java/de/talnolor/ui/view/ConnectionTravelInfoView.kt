/*
 * A FlexboxLayout that shows a one-connection summary: a config flag picks the illustrated or the
 * plain layout, and a ConnectionSummary built from the current Connection feeds its texts to the
 * child text views. setConnection stores the connection and builds the summary with the tariff's
 * formatted price. createTravelInfo rebuilds it with a caller-supplied price, but only once a
 * connection is set. Both then call updateViews. The child views are looked up lazily, so views
 * missing from the chosen layout stay null and are skipped.
 */
package de.talnolor.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.connection.details.ConnectionTextBuilder
import app.connection.details.ContentBase
import app.connection.details.SectionBase
import app.connection.summary.ConnectionSummary
import app.data.Connection
import app.util2.setPlainText as setTextOnly
import app.util.AppUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import de.talnolor.android.R

class ConnectionTravelInfoView : FlexboxLayout {
    /**
     * Property initializers run before the secondary constructor bodies, so this flag is already
     * set when initViews picks the layout.
     */
    val illustrated = AppConfig.getInstance().getBoolean("ILLUSTRATE_CONNECTION_TRAVEL_INFOS", false)
    /**
     * Lazy so the lookup runs after initViews has inflated the layout; the result is null when the
     * chosen layout lacks this id.
     */
    private val travelInfosView: TextViewWithIcons? by lazy {
        findViewById(R.id.text_connection_travel_infos_non_illustrated)
    }
    private val durationView: TextView? by lazy { findViewById(R.id.text_connection_duration) }
    private val ecoView: TextView? by lazy { findViewById(R.id.text_connection_eco) }
    private val changesView: TextView? by lazy { findViewById(R.id.text_connection_changes) }
    private val timeWorkView: TextView? by lazy { findViewById(R.id.text_connection_time_work) }
    private val priceView: TextView? by lazy { findViewById(R.id.text_connection_price) }
    private val distanceView: TextView? by lazy { findViewById(R.id.text_connection_distance) }
    private val positiveAltitudeView: TextView? by lazy { findViewById(R.id.text_connection_positive_altitude) }
    private val negativeAltitudeView: TextView? by lazy { findViewById(R.id.text_connection_negative_altitude) }
    /**
     * In plain mode this returns null without searching, so no adapter is ever attached.
     */
    private val messageListView: CustomListView? by lazy {
        if (!illustrated)
            null
        else
            findViewById(R.id.rt_connection_lower_message_list_illustrated)
    }

    private var travelInfo: ConnectionSummary? = null
    private var connection: Connection? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Does nothing until setConnection has stored a connection. The summary gets no price when
     * ignorePrices is true or priceText is null.
     */
    fun createTravelInfo(priceText: String?, ignorePrices: Boolean) {
        connection?.let {
            travelInfo = ConnectionSummary(context.applicationContext, it,
                if (priceText == null || ignorePrices) null else priceText)
            updateViews()
        }
    }

    fun initViews() {
        inflate(context, if (illustrated) R.layout.haf_view_connection_travel_infos_illustrated else R.layout.haf_view_connection_travel_infos, this)
        // In plain mode the view is capped to a single flex line.
        flexWrap = FlexWrap.WRAP
        // Illustrated mode on API 26 and later also turns focus off for this layout.
        if (illustrated) {
            // don't make this focusable
            if (Build.VERSION.SDK_INT >= 26) {
                setFocusable(View.NOT_FOCUSABLE)
            }
        } else {
            maxLine = 1
        }
    }

    fun updateViews() {
        // When travelInfo is null every field receives null, which empties the texts and the
        // content description.
        travelInfosView?.setText(travelInfo?.shortDescription)
        durationView?.text = travelInfo?.durationText
        ecoView?.setTextOnly(travelInfo?.ecoText)
        changesView?.setTextOnly(travelInfo?.changesText)
        timeWorkView?.setTextOnly(travelInfo?.usableTimeText)
        priceView?.setTextOnly(travelInfo?.priceText)
        distanceView?.setTextOnly(travelInfo?.distanceText)
        positiveAltitudeView?.setTextOnly(travelInfo?.ascendText)
        negativeAltitudeView?.setTextOnly(travelInfo?.descendText)
        // content description for accessibility services
        contentDescription = travelInfo?.fullDescription
    }

    fun setConnection(connection: Connection?) {
        this.connection = connection
        // A null connection gives a null summary, and a connection without a tariff gives a
        // summary without a price.
        travelInfo = this.connection?.let { connection ->
            ConnectionSummary(context.applicationContext, connection,
                    connection.tariff?.let { tariff -> AppUtils.formatPrice(context.applicationContext, tariff) })
        }
        updateViews()
    }

    /**
     * In illustrated mode this caps the flex lines. Children are set not to shrink, and text
     * children show one line without ellipsis, so items that do not fit wrap to another line.
     * Plain mode limits the lines of the single text view instead.
     */
    fun setFixLinesCount(linesCount: Int) {
        if (illustrated) {
            maxLine = linesCount
            for (i in 0..childCount - 1) {
                val child = getChildAt(i)
                // The cast expects every child to carry FlexboxLayout params, as children of this
                // layout get. Assigning them back at the end applies the change.
                val lp = child.layoutParams as FlexboxLayout.LayoutParams
                lp.flexShrink = 0f
                if (child is TextView) {
                    child.maxLines = 1
                    child.ellipsize = null
                }
                child.layoutParams = lp
            }
        } else {
            travelInfosView?.setMaxLines(linesCount)
        }
    }

    /**
     * Set up the adapters for each of the message views.
     * @param messageIconAdapterIllustrated adapter for the message list of the illustrated layout.
     * @param messageIconAdapterNonIllustrated adapter whose icon resource ids are shown in the non-illustrated text.
     */
    fun setMessageIconAdapters(messageIconAdapterIllustrated: ContentBase<Connection>, messageIconAdapterNonIllustrated: SectionBase<Connection>) {
        if (illustrated) {
            messageListView?.setAdapter(messageIconAdapterIllustrated)
        }

        travelInfosView?.run {
            // The non-illustrated adapter must be a ConnectionTextBuilder; its positions go to the
            // text view as icon resource ids.
            setIconsByResIds((messageIconAdapterNonIllustrated as ConnectionTextBuilder).positions)
        }
    }
}
