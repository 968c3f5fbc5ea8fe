/*
 * Builds the ordered card list for a connection once, at construction: a StartCard first, then one
 * card for each Journey section or retained TrainPart section. Other section types get no card, so
 * list positions need not match section indices.
 */
package app.navigation.journey

import android.content.Context
import androidx.lifecycle.LiveData
import app.data.Connection
import app.data.Journey
import app.data.TrainPart
import de.talnolor.data.TalnolorDataTypes.IVGisType

/**
 * These classes contain information about the sections (connection parts) of a connection
 * to be used for visualization.
 */

class NavigationCards(
    val context: Context,
    val connection: Connection,
    val navigationProgress: LiveData<NavigationProgress>
    )
{
    val cards = buildCards()

    fun buildCards(): List<SectionCard> {
        val list = mutableListOf<SectionCard>()
        list.add(StartCard(context, connection, navigationProgress))

        for (i in 0..(connection.sectionCount -1)){
            val part = connection.getSection(i)
            if (part is Journey) {
                list.add(JourneyCard(context, connection, i, navigationProgress))
            }
            else if (part is TrainPart) {
                // Avoid displaying extra cards for check-in or check-out segments
                val doCheckin = part.gisType != IVGisType.CHECKIN || i >= connection.sectionCount -1 || connection.getSection(i + 1) !is TrainPart
                val doCheckout = part.gisType != IVGisType.CHECKOUT || i == 0 || connection.getSection(i - 1) !is TrainPart
                // A check-in part is dropped only when a TrainPart follows it, and a check-out
                // part only when a TrainPart precedes it; the index tests keep getSection within
                // 0..sectionCount-1. Example: sections [check-in TrainPart, TrainPart, Journey]
                // yield cards for sections 1 and 2 only.
                if (doCheckin && doCheckout) {
                        list.add(NavigateSectionCard(context, connection, i, navigationProgress))
                    }
                }
        }
        return list
    }
}
