package app.navigation.journey

/**
 * Where the traveller stands on the connection while it is navigated: whether navigation runs,
 * the index of the current section and of the current stop in that section.
 */
data class NavigationProgress(val active: Boolean, val currentSection: Int, val currentStop: Int)
