/*
 * Reverses a JourneyRequest's direction in place: start and target trade places, via and
 * viaDurations are reversed together so each stop keeps its duration, the anti-via list is
 * reversed, and compactVia runs last.
 */
package app.tripplanner.viewmodel

import app.connection.request.JourneyRequest

val SwapLocationsFunction: (JourneyRequest) -> Unit = { request ->
    // swap origin and target
    val start = request.startLocation
    request.startLocation = request.target
    request.target = start
    // reverse via locations together with their paired values
    var first = 0
    var last = request.via.size - 1
    while (first < last) {
        val via = request.via
        val location = via[first]
        via[first] = via[last]
        via[last] = location
        // viaDurations shares the via indices and needs at least as many entries; with three vias,
        // slots 0 and 2 swap and 1 stays.
        val durations = request.viaDurations
        val duration = durations[first]
        durations[first] = durations[last]
        durations[last] = duration
        first++
        last--
    }
    // reverse anti-via locations
    first = 0
    last = request.antiVia.size - 1
    while (first < last) {
        val antiVia = request.antiVia
        val location = antiVia[first]
        antiVia[first] = antiVia[last]
        antiVia[last] = location
        first++
        last--
    }

    request.compactVia()
}
