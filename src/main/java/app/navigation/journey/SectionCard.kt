package app.navigation.journey

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.data.Connection
import app.data.ConnectionPart
import app.data.DepartureInfo
import app.util2.WalkProductInfo

/**
 * [SectionCard] repräsentiert Informationen für eine Verbindungsabschnitt
 * für die Navigations-Anzeige.
 */
abstract class SectionCard(
    val context: Context,
    val connection: Connection,
    /**
     * Index bezogen auf alle Verbindungsabschnitte
     */
    val index: Int,
    navigationProgress: LiveData<NavigationProgress>
) {
    /**
     * Defaults to the constructor index; StartCard overrides both with -1. sectionIndex is read
     * only inside the lineColor map lambda, which runs after subclass initialization, so the
     * override is seen there.
     */
    open val displayIndex: Int = index
    open val sectionIndex: Int = index
    /**
     * Resolved once at construction; StartCard passes 0, so its section is the first one.
     */
    val section: ConnectionPart = connection.getSection(index)
    val lineStyle = WalkProductInfo.create(context, section)
    /**
     * Information über Abfahrtsstop des Abschnitts
     */
    val departureStop: DepartureInfo = section.departureStop
    /**
     * Information über Ankunftsstop des Abschnitts
     */
    val arrivalStop: DepartureInfo = section.arrivalStop
    /**
     * Name des Ankunftshaltestelle des Abschnitts
     */
    val arrivalName: String = arrivalStop.location.name
    /**
     * Text zur Abschnittsbeschreibung (nur lesend).
     * Dieser Text enthält ggf. zusätzliche Information bezogen auf
     * die [NavigationProgress]-Information wie Restfahrt und Gesamtfahrt-Weg.
     */
    val headerText: LiveData<String> = Transformations.map(navigationProgress) { buildHeaderText(it) }
    /**
     * Farbe für den Abschnitt (nur lesend).
     * Falls der Abschnitt bereits passiert wurde, ist hier ein null-Wert enthalten.
     */
    val lineColor: LiveData<Int?> = Transformations.map(navigationProgress) {
        val number: Int = lineStyle.color
        // Colour is kept with no progress, while navigation is inactive, or while the current
        // section has not passed this one. For example, currentSection 3 with sectionIndex 2 gives
        // null.
        if (it==null || !it.active || it.currentSection <= sectionIndex) {
            // Abschnitt noch nicht passiert
            number
        } else {
            // abgeschlossener Abschnitt
            null
        }
    }

    /**
        Text zur Beschreibung des Abschnitts bezogen auf den Status in der [NavigationProgress]-Information
        Diese sollte die Restfahrt- und Gesamtfahrt-Information enthalten.
     */
    abstract fun buildHeaderText(progress: NavigationProgress?): String
}
