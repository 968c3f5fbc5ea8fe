package co.tallato.data.schedules.local

import co.tallato.gtfs.GtfsDb

/**
 * The GTFS schedule database that the local store reads.
 */
typealias GTFSDbHelper = GtfsDb
