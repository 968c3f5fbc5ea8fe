package app.data

/** The time of a search request; a new one is now. */
typealias RequestTime = DateTime
