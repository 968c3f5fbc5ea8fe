package app.navigation.journey

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.hci.HciUtils
import app.data.Connection
import app.data.ConnectionPart
import app.data.DepartureInfo
import app.data.Journey
import app.data.TrainPart
import app.data.TripInfo
import app.util.AppUtils
import app.util2.ProductStyle
import app.util2.TextLength
import de.talnolor.android.R
import de.talnolor.data.TalnolorDataTypes

/**
 * Card for one section of a connection. It also knows the check-in section directly before it, the
 * checkout section directly after it, and the next journey anywhere later in the connection.
 */
class NavigateSectionCard(
    context: Context,
    connection: Connection,
    index: Int,
    navigationProgress: LiveData<NavigationProgress>
) : SectionCard(context, connection, index, navigationProgress)
{

    /**
     * Color index of this card's line style, used for the stop lines of this section.
     */
    val colorIndex: Int = this.lineStyle.color

    /**
     * These initializers run in declaration order before the init block, so followingSection is
     * already set when isStandalone reads it.
     */
    val followingJourney: Journey? = findFollowingJourney()
    val followingJourneyIcon: Drawable? = createIcon(followingJourney)
    val followingSection: TripInfo? = followingJourney
    /**
     * Null when no later section is a Journey.
     */
    val followingDetails: DepartureInfo? = (followingSection as ConnectionPart?)?.getDeparture()

    val checkinSection: TrainPart?
    val checkinIcon: Drawable?
    val checkinText: String?

    val checkoutSection: TrainPart?
    val checkoutIcon: Drawable?
    val checkoutText: String?

    val hasCheckin: Boolean
    val hasCheckout: Boolean

    val isStandalone: Boolean

    val previousIndex: Int
    val nextIndex: Int

    /**
     * Check-in and checkout are looked for only in the directly adjacent sections.
     */
    init
    {
        checkinSection = findCheckinSection()
        checkinIcon = createIcon(checkinSection)
        checkinText = checkinSection?.let { AppUtils.getStopName(context, it) }

        checkoutSection = findCheckoutSection()
        checkoutIcon = createIcon(checkoutSection)
        checkoutText = checkoutSection?.let { AppUtils.getStopName(context, it) }

        hasCheckin = checkinSection != null
        hasCheckout = checkoutSection != null

        // Standalone means a later journey exists and neither neighbour is a check-in or checkout.
        isStandalone = followingSection != null && checkinSection == null && checkoutSection == null

        // Uses super.sectionIndex because the override returns nextIndex, which is not yet
        // assigned here. With index 3, a check-in at 2 and a checkout at 4, previousIndex is 2 and
        // nextIndex is 4.
        previousIndex = if (hasCheckin) index - 1 else super.sectionIndex
        nextIndex = if (hasCheckout) index + 1 else super.sectionIndex
    }

    /**
     * Goes through ivSection, so building the header throws if the section is not a TrainPart.
     */
    override fun buildHeaderText(state: NavigationProgress?): String
    {
        val distanceText = AppUtils.formatDistance(context, section.distance)
        return if (isWalkSection)
        {
            context.getString(R.string.haf_navigate_card_walk_head, distanceText, durationText2)
        }
        else if (index == 0 || index == connection.getSectionCount() - 1)
        {
            AppUtils.getStopName(context, section)
        }
        else
        {
            context.getString(R.string.haf_navigate_card_change_head, distanceText, durationText2)
        }
    }

    override val displayIndex: Int
        get() = previousIndex

    override val sectionIndex: Int
        get() = nextIndex

    /**
     * Returns either the checkin from his index's previous section or no section.
     */
    fun findCheckinSection(): TrainPart?
    {
        // The first section has no predecessor, so this avoids index -1.
        if (index == 0)
        {
            return null
        }
        return (connection.getSection(index - 1) as? TrainPart)?.takeIf {
            it.getGisType() === TalnolorDataTypes.IVGisType.CHECKIN
        }
    }

    /**
     * Returns either the checkout from his index's next section or no section.
     */
    fun findCheckoutSection(): TrainPart?
    {
        // The last section has no successor.
        if (index == connection.getSectionCount() - 1)
        {
            return null
        }
        return (connection.getSection(index + 1) as? TrainPart)?.takeIf {
            it.getGisType() === TalnolorDataTypes.IVGisType.CHECKOUT
        }
    }

    /**
     * Returns the next journey after this index or null if there is none.
     */
    fun findFollowingJourney(): Journey?
    {
        // The range is empty for the last section, which gives null.
        return (index + 1 until connection.getSectionCount()).firstNotNullOfOrNull {
            connection.getSection(it) as? Journey
        }
    }

    /**
     * Returns the section duration formatted for the card header.
     */
    val durationText2: String
        get() {
            // A duration of -1 is shown as 0 minutes.
            val durationInMinutes = if (section.getDuration() == -1) 0 else section.getDuration()

            // Durations of an hour or more use the short format.
            val length = if (durationInMinutes >= 60) TextLength.SHORT else TextLength.NORMAL

            val formattedDuration = AppUtils.formatDurationText(
                context,
                HciUtils.minutesOfDay(durationInMinutes),
                length
            )
            return context.getString(R.string.haf_navigate_card_head_duration_format, formattedDuration)
        }

    /**
     * Throws IllegalArgumentException unless the section is a TrainPart. isWalkSection and every
     * caller of it depend on this.
     */
    val ivSection: TrainPart
        get()
        {
            if (section !is TrainPart)
                throw IllegalArgumentException("section $index is not an IV section")
            return section
        }

    val isWalkSection: Boolean
        get()
        {
            // Transfers count as walking too.
            return ivSection.getGisType() == TalnolorDataTypes.IVGisType.WALK || ivSection.getGisType() == TalnolorDataTypes.IVGisType.TRANSFER
        }

    fun createIcon(section: ConnectionPart?): Drawable?
    {
        return section?.let { ProductStyle(context, it).getDrawable() }
    }
}
